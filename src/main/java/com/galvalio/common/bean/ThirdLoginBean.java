package com.galvalio.common.bean;

/**
 * Reply of POST hmkj/app/openapi/user/nativeThirdIdLogin.
 */
public class ThirdLoginBean {
}
