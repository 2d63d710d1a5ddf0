/*
 * Wraps a single list of strings with a getter and setter; the list is null until set.
 */
package com.galvalio.common.bean;

import java.util.List;

public class TelephoneResultBean {

    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
