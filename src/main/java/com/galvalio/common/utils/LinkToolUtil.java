package com.galvalio.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.galvalio.common.bean.LinkToolParamsBean;

/**
 * Follows a link from server text (SpannableUtil). A link whose params carry a webUrl opens that
 * page; other links have no target in this library and do nothing.
 */
public class LinkToolUtil {
    private Context context;

    public LinkToolUtil with(Context context) {
        this.context = context;
        return this;
    }

    public void setLinkType(int type, LinkToolParamsBean params) {
        if (context == null || params == null || TextUtils.isEmpty(params.getWebUrl())) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(params.getWebUrl()));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
