/*
 * Retrofit service that GETs any absolute URL. @Streaming leaves the body unbuffered, so large
 * files can be consumed as they arrive.
 */
package com.galvalio.common.di.download;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 下载的Service接口
 */

public interface DownLoadService {

    @GET
    @Streaming
    Observable<ResponseBody> startDownLoad(@Url String url);

}
