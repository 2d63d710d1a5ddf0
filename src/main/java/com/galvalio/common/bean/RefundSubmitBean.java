package com.galvalio.common.bean;

/**
 * Reply of POST huanmakj/order/refund/submit, POST huanmakj/cart/addCartItem, POST huanmakj/favorite/create, POST huanmakj/favorite/delete.
 */
public class RefundSubmitBean {
}
