/*
 * Holds only a nested entry type with a tag name and an integer enabled value. The outer class has
 * no fields or methods of its own.
 */
package com.galvalio.common.bean;

public class LabelListBean {

    public static class DataBean {

        private String tagName;
        private int isEnabled;

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        public int getIsEnabled() {
            return isEnabled;
        }

        public void setIsEnabled(int isEnabled) {
            this.isEnabled = isEnabled;
        }
    }
}
