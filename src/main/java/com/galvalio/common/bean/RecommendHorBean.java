package com.galvalio.common.bean;

/**
 * My首页  推荐列表
 */
public class RecommendHorBean {
}
