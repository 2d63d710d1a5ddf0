/*
 * Holds a reply whose result carries a token, an integer id and a phone string. Unlike most
 * replies here, it has no success, code or message fields.
 */
package com.galvalio.common.bean;

/**
 * Reply of POST hmkj/app/openapi/user/nativeExecCheckVerifyCode, POST hmkj/app/openapi/user/nativeLogin.
 */
public class LoginInfoBean {

    private ResultDTO result;

    public ResultDTO getResult() {
        return result;
    }

    public void setResult(ResultDTO result) {
        this.result = result;
    }

    public static class ResultDTO {

        private String token;
        private int id;
        /**
         * Phone has only a getter, so code outside this class cannot set it through an accessor.
         */
        private String phone;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPhone() {
            return phone;
        }
    }
}
