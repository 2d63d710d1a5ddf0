/*
 * Builds the default Retrofit used by RetrofitManager. It uses an OkHttp client with 60-second
 * connect and read timeouts that retries on connection failure. The base URL comes from UrlManage,
 * and the RxJava2 adapter makes service methods return Observables. The stock Gson converter is
 * used, so CustomGsonResponseBodyConverter's code and message check does not apply to services
 * built here.
 */
package com.galvalio.common.di.download.Builder;

import com.galvalio.common.di.manager.UrlManage;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 默认的RetrofitBuilder
 */

public class DefaultRetrofitBuilder implements RetrofitBuilder{


    @Override
    public Retrofit initRetrofit() {

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(UrlManage.getUrl())           //设置网络地址
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
        return retrofit;
    }
}
