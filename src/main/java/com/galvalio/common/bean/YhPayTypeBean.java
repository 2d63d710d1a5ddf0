package com.galvalio.common.bean;

/**
 * Reply of POST hmkj/trade-user/payment/getPayChannelList, GET hmkj/trade-user/payment/getPayChannelList/APP.
 */
public class YhPayTypeBean {
}
