package com.galvalio.common.bean;

/**
 * Reply of POST hmkj/app/openapi/user/updatePassword.
 */
public class UpDatePswdBean {
}
