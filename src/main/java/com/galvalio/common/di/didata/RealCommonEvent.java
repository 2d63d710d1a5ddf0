/*
 * Holds one eagerly created shared instance, which NetErrorException posts on the event bus for
 * type 4032.
 */
package com.galvalio.common.di.didata;

public class RealCommonEvent {


    /**
     * 单例
     */
    public static RealCommonEvent instance() {
        return INSTANCE;
    }


    private static final RealCommonEvent INSTANCE = new RealCommonEvent();

    /**
     * 私有构造
     */
    private RealCommonEvent() {
    }
}
