package com.galvalio.common.bean;

/**
 * Reply of GET hmkj/member/user/vipOrder/status/{orderId}.
 * The reply envelope with a number result.
 */
public class PayStatusBean extends BaseBean {
}
