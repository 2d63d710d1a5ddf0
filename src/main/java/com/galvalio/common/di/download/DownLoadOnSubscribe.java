package com.galvalio.common.di.download;

import com.galvalio.common.CommonApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import okhttp3.ResponseBody;

/**
 * Writes a downloaded body to path/fileName and emits the saved File. Without a path the app's
 * cache directory is used; without a file name one is made from the current time.
 */
public class DownLoadOnSubscribe implements ObservableOnSubscribe<Object> {
    private final ResponseBody responseBody;
    private final String mPath;
    private final String mFileName;

    public DownLoadOnSubscribe(ResponseBody responseBody, String path, String fileName) {
        this.responseBody = responseBody;
        this.mPath = path;
        this.mFileName = fileName;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
        File dir = mPath != null ? new File(mPath) : CommonApplication.getContext().getCacheDir();
        dir.mkdirs();
        File file = new File(dir, mFileName != null ? mFileName : "download_" + System.currentTimeMillis());
        try (InputStream in = responseBody.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (Exception e) {
            emitter.tryOnError(e);
            return;
        }
        emitter.onNext(file);
        emitter.onComplete();
    }
}
