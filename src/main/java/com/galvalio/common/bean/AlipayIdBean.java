package com.galvalio.common.bean;

/**
 * Reply of POST hmkj/app/openapi/user/getNativeAlipayId.
 */
public class AlipayIdBean {
}
