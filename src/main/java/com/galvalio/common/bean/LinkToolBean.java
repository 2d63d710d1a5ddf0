package com.galvalio.common.bean;

/**
 * 链接工具: a link type and its params, kept as JSON text and parsed when read.
 */
public class LinkToolBean {
    private int type;
    private String params;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public LinkToolParamsBean getParams() {
        return ParseLinkToolBean.parseLinkToolParamsBean(params);
    }

    public void setParams(String params) {
        this.params = params;
    }
}
