/*
 * Configures itself in the constructor as a centred numeric field with a done action, capped at
 * six characters, then forwards edits and the editor action to one PasswordListener.
 * afterTextChanged reports the full text on every change, then, by length, either clear (empty) or
 * complete (exactly six). Without a listener, both callbacks do nothing.
 */
package com.galvalio.common.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Input for a 6-digit verification code. The listener hears every change, the moment the code is
 * complete, the clearing of the field and the keyboard's done/enter key.
 */
public class PasswordView extends AppCompatEditText {
    private static final int PASSWORD_LENGTH = 6;
    private PasswordListener passwordListener;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // LengthFilter rejects input past six characters, so afterTextChanged never sees a longer
        // text, and complete fires each time the length reaches six.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        setGravity(Gravity.CENTER);
        setLetterSpacing(0.8f);
        setImeOptions(EditorInfo.IME_ACTION_DONE);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (passwordListener == null) {
                    return;
                }
                String password = s.toString();
                passwordListener.passwordChange(password);
                // passwordChange always comes first, then at most one of clear or complete;
                // deleting the only digit of "1" gives passwordChange("") and then passwordClear.
                if (password.isEmpty()) {
                    passwordListener.passwordClear();
                } else if (password.length() == PASSWORD_LENGTH) {
                    passwordListener.passwordComplete();
                }
            }
        });
        setOnEditorActionListener(new OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (passwordListener != null) {
                    String password = getPassword();
                    // isComplete is true only for exactly six characters; "1234" gives false.
                    passwordListener.keyEnterPress(password, password.length() == PASSWORD_LENGTH);
                }
                // Returning false lets TextView still run its default handling of the action.
                return false;
            }
        });
    }

    public String getPassword() {
        // Never returns null; a null text gives "".
        return getText() == null ? "" : getText().toString();
    }

    public void setPasswordListener(PasswordListener passwordListener) {
        this.passwordListener = passwordListener;
    }

    public interface PasswordListener {
        void passwordChange(String changeText);

        void passwordComplete();

        void keyEnterPress(String password, boolean isComplete);

        void passwordClear();
    }
}
