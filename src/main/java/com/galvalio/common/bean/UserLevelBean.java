package com.galvalio.common.bean;

/**
 * Reply of POST hmkj/app/user/getUserLevel.
 * The reply envelope with a number result.
 */
public class UserLevelBean extends BaseBean {
}
