package com.dorrovio.jisuban.hm.base;

/**
 * An app-wide EventBus message; the type says what happened (e.g. Constants.EVENTBUS_RELOGIN).
 */
public class MessageEvent {
    private final int type;

    public MessageEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
