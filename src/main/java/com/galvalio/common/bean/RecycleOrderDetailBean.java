package com.galvalio.common.bean;

/**
 * Reply of POST hmkj/recycle-server/user/order/getMeRecycleDetails.
 */
public class RecycleOrderDetailBean {
}
