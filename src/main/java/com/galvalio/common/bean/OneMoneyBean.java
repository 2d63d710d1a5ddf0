package com.galvalio.common.bean;

/**
 * Reply of GET hmkj/live-server/oneMoney/getDouYinUrl.
 * The reply envelope with a text result.
 */
public class OneMoneyBean extends StringResultBean {
}
