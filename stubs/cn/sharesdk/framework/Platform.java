// Stand-in for a ShareSDK share target (no WeChat client here): share() reports to the app's listener, on the
// main thread, that the share could not be done.
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

public class Platform {

    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    public static final int SHARE_WXMINIPROGRAM = 11;
    private static final int ACTION_SHARE = 9;

    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onError(this, ACTION_SHARE, new IllegalStateException(name + " client is not installed"));
            }
        });
    }

    /** What to share. Nothing is sent without WeChat, so the values are not kept. */
    public static class ShareParams {

        public void setTitle(String title) {
        }

        public void setTitleUrl(String titleUrl) {
        }

        public void setText(String text) {
        }

        public void setImageUrl(String imageUrl) {
        }

        public void setUrl(String url) {
        }

        public void setImageData(Bitmap imageData) {
        }

        public void setWxUserName(String wxUserName) {
        }

        public void setWxPath(String wxPath) {
        }

        public void setShareType(int shareType) {
        }
    }
}
