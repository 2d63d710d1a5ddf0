package com.galvalio.common.bean;

/**
 * Reply of POST huanmakj/user/syncUserInfo.
 */
public class SaveInfoBean {
}
