package com.galvalio.common.bean;

/**
 * Reply of POST hmkj/trade-user/sellerOrder/getStoreOrderDetail/{id}: the same order record as the
 * buyer's detail, seen from the seller's side.
 */
public class SellOrderInfoBean extends MyBuyInfoBean {
}
