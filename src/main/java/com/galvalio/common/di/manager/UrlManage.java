/*
 * Static lookups of server base addresses. Each getter reads the same system property, so once
 * that property is set every getter returns that one value, and only while it is absent does each
 * return its own default.
 */
package com.galvalio.common.di.manager;

/**
 * 用于管理其他Url地址
 * 静态对象
 */
public class UrlManage {

    public static final boolean isUrlConfig = false;

    /**
     * 基础地址
     */
    public static String getUrl() {
        // Example: with app.server.url unset this returns its default, but with it set this and
        // the other four getters all return that value.
        return System.getProperty("app.server.url", "https://api.service.example/");
    }

    /**
     * 接口服务
     */
    public static String getUrlS() {
        return System.getProperty("app.server.url", "https://apigw.service.example/");
    }

    /**
     * 微信接口API
     */
    public static String getWXUrlS(){
        return System.getProperty("app.server.url", "https://api.weixin.qq.com/");
    }

    /**
     * 错误接口
     */
    public static String getErrorUrlS(){
        return System.getProperty("app.server.url", "http://config.service.example/");
    }

    /**
     * 号码归属地查询
     */
    public static String getIp138Url(){
        return System.getProperty("app.server.url", "https://api.ip138.com/");
    }

}
