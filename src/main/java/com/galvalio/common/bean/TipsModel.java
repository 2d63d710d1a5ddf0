/*
 * Wraps one text string, fixed at construction because no setter exists.
 */
package com.galvalio.common.bean;

public class TipsModel {
    private String content;

    public TipsModel(String content){
        this.content =content;
    }

    public String getContent() {
        return content;
    }
}
