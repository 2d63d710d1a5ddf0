/*
 * Declares an empty bean class with no fields, methods or stored state.
 */
package com.galvalio.common.bean;

public class EletricAddressListBean  {

}
