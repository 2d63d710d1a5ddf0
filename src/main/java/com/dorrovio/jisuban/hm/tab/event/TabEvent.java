package com.dorrovio.jisuban.hm.tab.event;

/**
 * Asks MainActivity to switch to a bottom tab; key 0 means no change.
 */
public class TabEvent {
    private final int tabKey;

    public TabEvent(int tabKey) {
        this.tabKey = tabKey;
    }

    public int getTabKey() {
        return tabKey;
    }
}
