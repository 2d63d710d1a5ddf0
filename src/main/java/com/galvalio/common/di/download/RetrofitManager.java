/*
 * Keeps one Retrofit, created lazily from DefaultRetrofitBuilder, and makes service proxies from
 * it. The download path builds a DownLoadService, requests the URL as a stream, and composes a
 * DownLoadTransformer onto it. Callers then subscribe to the resulting Observable of download
 * events.
 */
package com.galvalio.common.di.download;

import com.galvalio.common.di.download.Builder.DefaultRetrofitBuilder;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;

/**
 * RetrofitManager
 */

public class RetrofitManager {

    private static Retrofit mRetrofit;

    public static Retrofit getRetrofit(){

        // The Retrofit is built on the first call and reused afterwards, so every service shares
        // one client and base URL.
        if(mRetrofit == null){
            DefaultRetrofitBuilder builder = new DefaultRetrofitBuilder();
            mRetrofit = builder.initRetrofit();
        }

        return mRetrofit;
    }

    /***
     *  创建service实例
     */
    public static <T> T createService(Class<T> clazz) {
        return getRetrofit().create(clazz);
    }

    /*****************************************  下载文件 *****************************************/

    public static Observable<Object> download(String url ) {
        // Null directory and file name are passed through unchanged to DownLoadOnSubscribe.
        return download(url,null,null);
    }

    /***
     * 文件下载
     */
    public static Observable<Object> download(String url, String path, String fileName) {
        DownLoadService downLoadService = createService(DownLoadService.class);
        // The request runs only when the returned Observable is subscribed.
        return downLoadService.startDownLoad(url).compose(handleDownload(url, path, fileName));
    }

    public static ObservableTransformer<ResponseBody, Object> handleDownload(String url, String path, String fileName) {
        return new DownLoadTransformer(path, fileName);
    }
}
