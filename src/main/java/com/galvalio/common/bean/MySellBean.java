package com.galvalio.common.bean;

/**
 * Reply of POST hmkj/trade-user/buyerOrder/querySellerOrderPage: a page of the same order rows as the
 * buyer's list, seen from the seller's side.
 */
public class MySellBean extends MyBuyListBean {
}
