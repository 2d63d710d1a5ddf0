/*
 * Wraps any Throwable as an IOException that keeps the given message and cause, so it can be
 * thrown where only IOException is declared.
 */
package com.galvalio.common.di.interceptor;

import java.io.IOException;

public class ExceptionWrapper extends IOException {
    private String message;
    private Throwable throwable;

    public ExceptionWrapper(String message, Throwable throwable) {
        super(message, throwable);
        this.message =message;
        this.throwable = throwable;
    }

}
