// Replacement for the JsBridge handler (not served): receives one call from the page.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
