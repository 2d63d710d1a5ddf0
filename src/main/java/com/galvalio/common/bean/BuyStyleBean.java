package com.galvalio.common.bean;

/**
 * Reply of POST hmkj/mall/hmpay/comm/getPayChannelList/card.
 */
public class BuyStyleBean {
}
