package com.galvalio.common.di.didata;

/**
 * Posted through EventBus when the session is no longer valid (token expired, kicked off, number
 * or device blocked); every post sends the same shared instance.
 */
public class UnauthorizedEvent {

    /**
     * 单例
     */
    public static UnauthorizedEvent instance() {
        return INSTANCE;
    }

    private static final UnauthorizedEvent INSTANCE = new UnauthorizedEvent();

    /**
     * 私有构造
     */
    private UnauthorizedEvent() {
    }
}
