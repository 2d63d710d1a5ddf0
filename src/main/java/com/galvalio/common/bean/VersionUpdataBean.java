package com.galvalio.common.bean;

/**
 * Reply of POST huanmakj/app/checkNativeSysVersion.
 */
public class VersionUpdataBean {
}
