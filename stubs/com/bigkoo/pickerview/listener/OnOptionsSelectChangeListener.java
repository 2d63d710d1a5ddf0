// Replacement for the picker library's scroll listener (not served): the indices whenever a column moves.
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
