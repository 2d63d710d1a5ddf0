/*
 * Modal AlertDialog whose title, message and button labels are passed to the constructor and
 * applied when the dialog is created. Every way out of it (confirm, cancel or the back key)
 * dismisses it and calls the single setonclick callback. Outside taps and normal cancelling are
 * turned off, so only those routes close it.
 */
package com.dorrovio.jisuban.hm.pop;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorrovio.jisuban.hm.R;

public class LongRestrictDialog extends AlertDialog {

    private String Title;
    private String Comment;
    private String Cancel;
    private String Define;
    private setOnclick onclick;

    Activity mActivity;

    /**
     * The views do not exist until onCreate, so the strings wait in fields until then.
     */
    public LongRestrictDialog(Activity activity, String title, String comment, String cancel, String define,setOnclick onclick) {
        super(activity, R.style.dialog_custom);
        mActivity=activity;
        Title=title;
        Comment=comment;
        Cancel=cancel;
        Define=define;
        this.onclick=onclick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_long_dialog);
        TextView title=findViewById(R.id.tv_title);
        TextView comment=findViewById(R.id.tv_comment);
        TextView cancel=findViewById(R.id.tv_cancel);
        TextView define=findViewById(R.id.tv_define);

        // A null or empty string leaves the layout's own text. Cancel and confirm are made visible
        // only when they have a nonempty label; otherwise they keep the layout's visibility.
        if (!TextUtils.isEmpty(Title)){
            title.setText(Title);
        }
        if (!TextUtils.isEmpty(Comment)){
            comment.setText(Comment);
        }
        if (!TextUtils.isEmpty(Cancel)){
            cancel.setVisibility(View.VISIBLE);
            cancel.setText(Cancel);
        }
        if (!TextUtils.isEmpty(Define)){
            define.setVisibility(View.VISIBLE);
            define.setText(Define);
        }


        //确定
        if (define!=null){
            // Confirm runs the callback before dismissing, while cancel and back dismiss first.
            // The callback gets no argument, so it cannot tell which exit was used.
            define.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onclick!=null){
                        onclick.setonclick();
                    }
                    dismiss();
                }
            });
        }

        //取消
        if (cancel!=null){
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                    if (onclick!=null){
                        onclick.setonclick();
                    }
                }
            });
        }
        // A transparent window background, so only the layout's own shape is visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Clearing this flag lets the soft keyboard appear over the dialog.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        setCanceledOnTouchOutside(false);
        // Because the dialog is not cancelable, the back key would do nothing here; the key
        // listener below supplies that behavior.
        setCancelable(false);
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the back key so the default handling does not also run;
                // other keys pass through.
                if(event.getKeyCode()== KeyEvent.KEYCODE_BACK){
                    dismiss();
                    if (onclick!=null){
                        onclick.setonclick();
                    }
                    return true;
                }else {
                    return false;
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Dismisses whichever view is passed.
     */
    public void close(View view){
        dismiss();
    }

    public interface setOnclick{
        void setonclick();
    }
}
