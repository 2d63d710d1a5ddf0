/*
 * Declares how the HTTP stack is built. Seven interceptors and a Gson feed an OkHttpClient, and
 * that client, the Gson and the base URL given to the constructor feed a Retrofit. Every provider
 * is marked Singleton, so within one component each object is made once and the client and
 * Retrofit share those instances. The base URL is fixed at construction, so a different URL needs
 * a new module.
 */
package com.galvalio.common.di.module;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.galvalio.common.di.didata.customgson.CustomGsonConverterFactory;
import com.galvalio.common.di.interceptor.BaseUrlInterceptor;
import com.galvalio.common.di.interceptor.DataInterceptor;
import com.galvalio.common.di.interceptor.MoreBaseUrlInterceptor;
import com.galvalio.common.di.interceptor.ParamsLogInterceptor;
import com.galvalio.common.di.interceptor.SafeGuardedInterceptor;
import com.galvalio.common.di.interceptor.SignInterceptor;
import com.galvalio.common.di.interceptor.UnauthorizedInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

@Module
public class RetrofitModule {

    /**
     * Connect timeout in seconds; read and write timeouts are not set here and keep OkHttp's
     * defaults.
     */
    private static final int DEFAULT_TIMEOUT = 10;
    public static final int UPLOAD_TIMEOUT = 120;
    /**
     * Passed unchanged to Retrofit, whose builder throws if it is null or unparseable or if its
     * path does not end in a slash. The error therefore appears when the Retrofit is first
     * provided.
     */
    private final String baseUrl;

    public RetrofitModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Singleton
    @Provides
    Gson providesGson() {
        // Default Gson with no registered adapters; the custom converter in providesRetrofit wraps
        // this same instance.
        return new GsonBuilder()
                .create();
    }

    @Singleton
    @Provides
    OkHttpClient providesOkHttpClient(BaseUrlInterceptor baseUrlInterceptor, SignInterceptor signInterceptor,
                                      DataInterceptor dataInterceptor,
                                      SafeGuardedInterceptor safeGuardedInterceptor,
                                      UnauthorizedInterceptor unauthorizedInterceptor,
                                      MoreBaseUrlInterceptor moreBaseUrlInterceptor,
                                      ParamsLogInterceptor paramsLogInterceptor) {
        // Application interceptors run in the order added on the way out and in reverse on the way
        // back. moreBaseUrl sees each request first and unauthorized sees it last, so reordering
        // changes which rewrites each one observes. The Stetho interceptor sits at the network
        // layer after all of them and sees the request as actually sent.
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder()
                .addInterceptor(moreBaseUrlInterceptor)
                .addInterceptor(paramsLogInterceptor)
                .addInterceptor(signInterceptor)
                .addInterceptor(baseUrlInterceptor)
                .addInterceptor(safeGuardedInterceptor)
                .addInterceptor(dataInterceptor)
                .addInterceptor(unauthorizedInterceptor)
                .addNetworkInterceptor(new StethoInterceptor());
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        return builder.build();
    }

    @Singleton
    @Provides
    UnauthorizedInterceptor providesUnauthorizedInterceptor() {
        return new UnauthorizedInterceptor();
    }

    @Singleton
    @Provides
    DataInterceptor providesDataInterceptor() {
        return new DataInterceptor();
    }

    @Singleton
    @Provides
    SignInterceptor providesSignInterceptor() {
        return new SignInterceptor();
    }

    @Singleton
    @Provides
    SafeGuardedInterceptor providesSafeGuardedInterceptor() {
        return new SafeGuardedInterceptor();
    }

    @Singleton
    @Provides
    MoreBaseUrlInterceptor providesMoreBaseUrlInterceptor() {
        return new MoreBaseUrlInterceptor();
    }

    @Singleton
    @Provides
    BaseUrlInterceptor providesBaseUrlInterceptor() {
        return new BaseUrlInterceptor();
    }

    @Singleton
    @Provides
    ParamsLogInterceptor providesBaseLogInterceptor() {
        return new ParamsLogInterceptor();
    }

    @Singleton
    @Provides
    Retrofit providesRetrofit(OkHttpClient okHttpClient, Gson gson) {
        // Retrofit consults converter and adapter factories in the order they are added, so any
        // factory added later only handles types these decline. The RxJava2 adapter lets interface
        // methods return RxJava types.
        return new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(CustomGsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();
    }
}
