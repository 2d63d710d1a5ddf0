package com.galvalio.common.bean;

/**
 * Reply of GET hmkj/member/user/vipOrder/getTemplateList.
 */
public class getTemplateListBean {
}
