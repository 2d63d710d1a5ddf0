package com.galvalio.common.bean;

/**
 * Reply of POST hmkj/recycle-server/user/recycleInfo/recycleTotalCount.
 * The reply envelope with a text result.
 */
public class HmNumBean extends StringResultBean {
}
