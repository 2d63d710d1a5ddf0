// Replacement for the picker library's options picker (not served): a bottom dialog with up to three linked
// wheels (WheelView replacements; a column's items depend on the items chosen before it). Confirm ("确定")
// hands the chosen indices to the OnOptionsSelectListener; cancel ("取消") just closes. The city and address
// picker replacements in stubs/ show their lists through it as well.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {

    private final OptionsPickerBuilder options;
    private List<T> items1 = new ArrayList<>();
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private final int[] selected = new int[3];
    private final WheelView[] wheels = new WheelView[3];
    private Dialog dialog;

    public OptionsPickerView(OptionsPickerBuilder options) {
        this.options = options;
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items != null ? options1Items : new ArrayList<>();
        items2 = options2Items;
        items3 = options3Items;
        selected[0] = selected[1] = selected[2] = 0;
    }

    /** The indices shown first (clamped to the lists). */
    public void setSelectOptions(int option1, int option2, int option3) {
        selected[0] = option1;
        selected[1] = option2;
        selected[2] = option3;
    }

    public void show() {
        // show() builds a new dialog and a new set of wheels on every call, whereas the picker
        // library builds its view once and by default attaches it to the activity's window instead
        // of using a dialog.
        dialog = new Dialog(options.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(options.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(options.bgColor);

        LinearLayout bar = new LinearLayout(options.context);
        bar.setBackgroundColor(options.titleBgColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = button("取消", options.cancelColor);
        TextView title = new TextView(options.context);
        title.setText(options.title);
        title.setGravity(Gravity.CENTER);
        TextView submit = button("确定", options.submitColor);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);

        View divider = new View(options.context);
        divider.setBackgroundColor(options.dividerColor);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout row = new LinearLayout(options.context);
        for (int i = 0; i < wheels.length; i++) {
            final int column = i;
            WheelView wheel = new WheelView(options.context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            // Text size and centre colour reach the wheels only on Android 10 and later, whereas
            // the picker library applies them on every Android version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.contentTextSize,
                        options.context.getResources().getDisplayMetrics()));
                wheel.setTextColor(options.textColorCenter);
            }
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> onWheelMoved(column, newVal));
            wheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(row);
        fill(0);

        cancel.setOnClickListener(v -> {
            dialog.dismiss();
            if (options.cancelListener != null) options.cancelListener.onClick(v);
        });
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            if (options.selectListener != null) options.selectListener.onOptionsSelect(selected[0], selected[1], selected[2], v);
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    private TextView button(String text, int color) {
        TextView button = new TextView(options.context);
        button.setText(text);
        button.setTextColor(color);
        int pad = Math.round(12 * options.context.getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        return button;
    }

    private void onWheelMoved(int column, int value) {
        selected[column] = value;
        if (options.restoreItem) {
            for (int i = column + 1; i < selected.length; i++) selected[i] = 0;
        }
        fill(column + 1);
        if (options.changeListener != null) options.changeListener.onOptionsSelectChanged(selected[0], selected[1], selected[2]);
    }

    /** Refills the wheels from the given column on, keeping each selection inside its list. */
    private void fill(int fromColumn) {
        for (int column = fromColumn; column < wheels.length; column++) {
            List<T> items = itemsOf(column);
            selected[column] = items.isEmpty() ? 0 : Math.max(0, Math.min(selected[column], items.size() - 1));
            WheelView wheel = wheels[column];
            wheel.setVisibility(column == 0 || !items.isEmpty() ? View.VISIBLE : View.GONE);
            wheel.setData(items);
            wheel.setValue(selected[column]);
        }
    }

    private List<T> itemsOf(int column) {
        if (column == 0) return items1;
        if (column == 1) return pick(items2, selected[0]);
        List<List<T>> level = pick(items3, selected[0]);
        return pick(level, selected[1]);
    }

    private static <E> List<E> pick(List<List<E>> lists, int index) {
        if (lists == null || index >= lists.size() || lists.get(index) == null) return Collections.emptyList();
        return lists.get(index);
    }
}
