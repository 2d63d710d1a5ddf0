package com.galvalio.common.bean;

/**
 * One answer row under a question of the help list.
 */
public class ChildItem {
    private String content;

    public ChildItem(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
