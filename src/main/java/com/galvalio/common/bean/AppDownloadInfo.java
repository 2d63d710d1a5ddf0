package com.galvalio.common.bean;

/**
 * Reply of GET api/upgrade.
 */
public class AppDownloadInfo {
}
