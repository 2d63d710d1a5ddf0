package com.galvalio.common.bean;

/**
 * Reply of GET hmkj/recycle-server/user/order/getOperationID.
 * The reply envelope with a text result.
 */
public class OperIdBean extends StringResultBean {
}
