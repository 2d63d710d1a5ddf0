package com.galvalio.common.bean.response;

/**
 * Reply of POST api/user/login.
 */
public class LoginInfo {
}
