// Replacement for the JsBridge web view (not served): after each page loads it defines
// window.WebViewJavascriptBridge.callHandler(name, data, callback) in the page; a call reaches the handler
// registered under that name on the main thread, and the handler's answer goes back to the page's callback.
// dispatchMessage is the same entry from Java (a test can stand in for the page with it).
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {

    private static final String NATIVE = "__bridgeNative";
    private static final String PAGE_SIDE = "(function(){if(window.WebViewJavascriptBridge)return;var calls={},next=0;"
            + "window.WebViewJavascriptBridge={callHandler:function(name,data,callback){var id='';"
            + "if(callback){id='cb'+(++next);calls[id]=callback;}"
            + NATIVE + ".send(name,typeof data==='string'?data:JSON.stringify(data),id);},"
            + "_answer:function(id,data){var callback=calls[id];delete calls[id];if(callback)callback(data);}};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void send(String handlerName, String data, String callbackId) {
                mainThread.post(() -> dispatchMessage(handlerName, data, answer -> {
                    if (callbackId == null || callbackId.isEmpty()) return;
                    evaluateJavascript("WebViewJavascriptBridge._answer(" + JSONObject.quote(callbackId) + ","
                            + JSONObject.quote(answer) + ")", null);
                }));
            }
        }, NATIVE);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                evaluateJavascript(PAGE_SIDE, null);
            }
        });
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        handlers.put(handlerName, handler);
    }

    /** Delivers one page call to the handler registered under handlerName; false when there is none. */
    public boolean dispatchMessage(String handlerName, String data, CallBackFunction function) {
        BridgeHandler handler = handlers.get(handlerName);
        if (handler == null) return false;
        handler.handler(data, function);
        return true;
    }
}
