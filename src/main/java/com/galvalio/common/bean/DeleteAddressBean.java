package com.galvalio.common.bean;

/**
 * Reply of POST huanmakj/address/delete.
 */
public class DeleteAddressBean {
}
