package com.galvalio.common.utils;

public class Constants {

    /**
     * Link shared to WeChat from the share pop (the app's download page).
     */
    public static final String CODE_URL = "https://www.service.example/";

    /**
     * MessageEvent type that asks the tab fragments to show the re-login dialog.
     */
    public static final int EVENTBUS_RELOGIN = 1001;
}
