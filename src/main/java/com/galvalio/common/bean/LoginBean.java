/*
 * Declares an empty type with no fields or methods.
 */
package com.galvalio.common.bean;

public class LoginBean {
}
