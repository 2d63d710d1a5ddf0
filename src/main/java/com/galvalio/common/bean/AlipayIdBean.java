package com.galvalio.common.bean;

/**
 * Reply of POST hmkj/app/openapi/user/getNativeAlipayId.
 * The reply envelope with a text result: the Alipay id.
 */
public class AlipayIdBean extends StringResultBean {
}
