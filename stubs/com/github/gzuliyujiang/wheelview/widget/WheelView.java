// Replacement for the wheel library's WheelView (not served): a platform NumberPicker showing the items' text;
// getCurrentItem is the item under the selection, or null when there are none.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends NumberPicker {

    private List<?> data = new ArrayList<>();

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(List<?> data) {
        this.data = data != null ? data : new ArrayList<>();
        String[] labels = new String[Math.max(1, this.data.size())];
        labels[0] = "";
        for (int i = 0; i < this.data.size(); i++) labels[i] = String.valueOf(this.data.get(i));
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(labels.length - 1);
        setDisplayedValues(labels);
        setWrapSelectorWheel(false);
        setValue(0);
    }

    public Object getCurrentItem() {
        return data.isEmpty() ? null : data.get(getValue());
    }
}
