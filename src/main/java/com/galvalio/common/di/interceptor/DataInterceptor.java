package com.galvalio.common.di.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Data step of the client chain. The common headers are added by SignInterceptor, so requests and
 * responses pass through unchanged.
 */
public class DataInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
