/*
 * Serializable type with no fields or methods, so it holds no data.
 */
package com.galvalio.common.bean;

import java.io.Serializable;

public class NewsFeedBean implements Serializable {
}
