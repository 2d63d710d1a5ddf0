/*
 * Subclasses the push SDK's PushService without adding any behaviour.
 */
package com.dorrovio.jisuban.hm.service;

import com.igexin.sdk.PushService;

/**
 * 个推推送服务
 */
public class DemoPushService extends PushService {

  public DemoPushService() {

  }
}
