/*
 * Receives the click from the highlighted privacy text built by SpannableUtil.formatBlandPrivacy.
 */
package com.galvalio.common.utils.span;

public interface SpannableCallBack {
    void onPrivacyClick();
}
