package com.galvalio.common.bean;

/**
 * Reply of POST hmkj/recycle-server/user/recycleInfo/getPrice.
 * The reply envelope with a number result.
 */
public class RecyclePriceBean extends BaseBean {
}
