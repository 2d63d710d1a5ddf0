package com.galvalio.common.bean;

/**
 * Reply of POST hmkj/app/openapi/user/nativeThirdIdLogin.
 * A login; no result when the id is bound to no account yet.
 */
public class ThirdLoginBean extends LoginInfoBean {
}
