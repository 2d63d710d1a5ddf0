package com.galvalio.common.utils;

/**
 * Wraps an HTML fragment from the server into a page for WebView.loadDataWithBaseURL, scaled to
 * the screen width with images no wider than the screen.
 */
public class HtmlData {

    /**
     * A null body gives an empty page.
     */
    public static String getHtmlData(String bodyHTML) {
        String head = "<head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> "
                + "<style>img{max-width: 100%; width:auto; height:auto;}</style>"
                + "</head>";
        return "<html>" + head + "<body>" + (bodyHTML == null ? "" : bodyHTML) + "</body></html>";
    }
}
