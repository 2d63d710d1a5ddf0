// Stand-in for the barcode scanner screen (a camera device; none here): it finishes at once with
// RESULT_CANCELED and no scan, so the caller keeps what was typed.
package com.github.shenyuanqing.zxingsimplify.zxing.Activity;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
