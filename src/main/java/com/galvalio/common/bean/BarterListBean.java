/*
 * Pairs a text with a boolean select flag, which starts false until setSelect is called.
 */
package com.galvalio.common.bean;

public class BarterListBean {

    private String text;
    private boolean select;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
