/*
 * Turns each downloaded response body into a new Observable driven by DownLoadOnSubscribe. That
 * observable receives the body together with the stored directory and file name, so a request
 * stream can be composed straight into download progress or result events.
 */
package com.galvalio.common.di.download;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

/**
 * 下载 Transformer
 */
public class DownLoadTransformer implements ObservableTransformer<ResponseBody, Object> {

    private String mPath;
    private String mFileName;

    /**
     * Either argument may be null; RetrofitManager.download(url) passes null for both.
     */
    public DownLoadTransformer(String mPath, String mFileName) {
        this.mPath = mPath;
        this.mFileName = mFileName;
    }


    @Override
    public ObservableSource<Object> apply(Observable<ResponseBody> upstream) {
        // flatMap creates one inner observable per emitted body, and the transformer's output
        // comes from those inner observables.
        return upstream.flatMap(new Function<ResponseBody, ObservableSource<?>>() {
            @Override
            public ObservableSource<Object> apply(ResponseBody responseBody) throws Exception {
                return Observable.create(new DownLoadOnSubscribe(responseBody,mPath,mFileName));
            }
        });
    }
}
