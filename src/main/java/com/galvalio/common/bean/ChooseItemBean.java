/*
 * One picker option that pairs an int code with its display label, both set in the constructor and
 * changeable later through the setters.
 */
package com.galvalio.common.bean;

/**
 * One choice of a picker list: its code and its label.
 */
public class ChooseItemBean {
    /**
     * Not checked for uniqueness, so two items may share a code.
     */
    private int chooseId;
    private String chooseName;

    public ChooseItemBean(int chooseId, String chooseName) {
        this.chooseId = chooseId;
        this.chooseName = chooseName;
    }

    public int getChooseId() {
        return chooseId;
    }

    public void setChooseId(int chooseId) {
        this.chooseId = chooseId;
    }

    public String getChooseName() {
        return chooseName;
    }

    public void setChooseName(String chooseName) {
        this.chooseName = chooseName;
    }
}
