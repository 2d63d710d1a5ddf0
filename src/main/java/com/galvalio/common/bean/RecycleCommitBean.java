/*
 * Holds only a message string, null until set; there is no success flag or code.
 */
package com.galvalio.common.bean;

/**
 * Reply of POST hmkj/recycle-server/user/order/commit.
 */
public class RecycleCommitBean {

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
