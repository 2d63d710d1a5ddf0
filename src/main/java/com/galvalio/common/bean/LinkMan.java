/*
 * Empty class: no fields or methods, so instances carry no data.
 */
package com.galvalio.common.bean;

public class LinkMan {
}
