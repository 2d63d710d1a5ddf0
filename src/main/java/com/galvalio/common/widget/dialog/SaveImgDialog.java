package com.galvalio.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog type of PhotoViewFragment's (unused) save-image field; nothing constructs it.
 */
public class SaveImgDialog extends Dialog {

    public SaveImgDialog(Context context) {
        super(context);
    }
}
