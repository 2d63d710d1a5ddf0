/*
 * Holds a token plus a nested user object with only an id; both classes are Serializable and hold
 * only Strings and that nested type.
 */
package com.galvalio.common.bean.response;

import java.io.Serializable;

public class UserInfo implements Serializable {

    /**
     * Null until set; reading getUserVo().getId() without a check can throw.
     */
    private UserVoDTO userVo;
    private String token;

    public UserVoDTO getUserVo() {
        return userVo;
    }

    public void setUserVo(UserVoDTO userVo) {
        this.userVo = userVo;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public static class UserVoDTO implements Serializable {

        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
