/*
 * Bottom-sheet fragment base that picks its theme and finds the sheet view in the dialog window to
 * get its BottomSheetBehavior. It stores default peek and max heights for subclasses to read and
 * passes dismissal on to an optional listener. mBehavior is set in onStart and again on each
 * getBottomSheetBehavior call, so it stays null until one of them finds the sheet view.
 */
package com.galvalio.common.base;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;

import com.galvalio.common.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class FullSheetDialogFragment extends BottomSheetDialogFragment {
    private OnDismissListener onDismissListener;
    protected BottomSheetBehavior mBehavior;
    private int mDefaultPeekHeight;
    private int mDefaultMaxHeight;

    @Override
    public int getTheme() {
        // Uses the activity theme's bottomSheetDialogTheme attribute if the theme defines it, and
        // falls back to bottom_sheet_dialog otherwise. getActivity must not be null here.
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = getActivity().getTheme();
        if (theme.resolveAttribute(R.attr.bottomSheetDialogTheme, typedValue, true)) {
            return typedValue.resourceId;
        }
        return R.style.bottom_sheet_dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // design_bottom_sheet is the Material library's id for the sheet container. The lookup is
        // done in onStart, after the dialog has been shown.
        View view = getDialog().getWindow().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (view != null) {
            mBehavior = BottomSheetBehavior.from(view);
        }
    }

    public void doclick(View view) {
        // This requires mBehavior, which onStart or getBottomSheetBehavior sets first.
        mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }



    public int getPeekHeight() {
        return mDefaultPeekHeight;
    }

    public int getMaxHeight() {
        return mDefaultMaxHeight;
    }

    public BottomSheetBehavior getBottomSheetBehavior() {
        // Returns null when either the window or the sheet view is missing. Otherwise it also
        // caches the behavior in mBehavior.
        Window window = getDialog().getWindow();
        if (window == null) {
            return null;
        }

        View view = window.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (view == null) {
            return null;
        }
        mBehavior = BottomSheetBehavior.from(view);
        return mBehavior;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener is optional and is notified after the parent has handled the dismissal.
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    public void setDefaultPeekHeight(int height) {
        mDefaultPeekHeight = height;
    }

    public void setDefaultMaxHeight(int height) {
        mDefaultMaxHeight = height;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
