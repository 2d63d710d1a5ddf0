/*
 * Tap callbacks: onTabSelect for another page, onTabReselect for the current one.
 */
package com.galvalio.common.widget.tablayout;

public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
