package com.galvalio.common.bean;

/**
 * Reply of POST hmkj/trade-user/openapi/tradeSpu/getTradeSpuDetail/{id}.
 */
public class YhConfirmInfoBean {
}
