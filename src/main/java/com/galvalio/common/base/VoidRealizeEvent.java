/*
 * An empty class with no data, so any use of it can carry only its type.
 */
package com.galvalio.common.base;

public class VoidRealizeEvent {
}
