// Replacement for the picker library's options picker builder (not served): collects the look and listeners.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {

    public final Context context;
    public final OnOptionsSelectListener selectListener;
    public OnOptionsSelectChangeListener changeListener;
    public View.OnClickListener cancelListener;
    public String title = "";
    public int contentTextSize = 18;
    public int dividerColor = 0xFFD5D5D5;
    public int bgColor = 0xFFFFFFFF;
    public int titleBgColor = 0xFFF5F5F5;
    public int cancelColor = 0xFF057DFF;
    public int submitColor = 0xFF057DFF;
    public int textColorCenter = 0xFF2A2A2A;
    public boolean restoreItem;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.selectListener = listener;
    }

    public OptionsPickerBuilder setTitleText(String title) {
        this.title = title;
        return this;
    }

    /** In sp. */
    public OptionsPickerBuilder setContentTextSize(int size) {
        this.contentTextSize = size;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int color) {
        this.dividerColor = color;
        return this;
    }

    public OptionsPickerBuilder setBgColor(int color) {
        this.bgColor = color;
        return this;
    }

    public OptionsPickerBuilder setTitleBgColor(int color) {
        this.titleBgColor = color;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        this.cancelColor = color;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        this.submitColor = color;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int color) {
        this.textColorCenter = color;
        return this;
    }

    /** When true, moving a column puts the columns after it back on their first item. */
    public OptionsPickerBuilder isRestoreItem(boolean restoreItem) {
        this.restoreItem = restoreItem;
        return this;
    }

    public OptionsPickerBuilder setOptionsSelectChangeListener(OnOptionsSelectChangeListener listener) {
        this.changeListener = listener;
        return this;
    }

    public OptionsPickerBuilder addOnCancelClickListener(View.OnClickListener listener) {
        this.cancelListener = listener;
        return this;
    }

    /**
     * Passes this builder itself to the view as its settings, whereas the picker library's builder
     * keeps them in a separate PickerOptions object and passes that.
     */
    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(this);
    }
}
