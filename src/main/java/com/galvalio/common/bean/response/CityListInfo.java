/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.galvalio.common.bean.response;

public class CityListInfo {
}
