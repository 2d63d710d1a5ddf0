package com.galvalio.common.bean;

/**
 * Reply of POST hmkj/live-server/livingCosts/queryDianFeiArea.
 * The reply envelope with a text result.
 */
public class ElectricAddressBean extends StringResultBean {
}
