package com.galvalio.common.di.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Base URL step of the client chain. The base URL is chosen by MoreBaseUrlInterceptor (urlname
 * header) and Retrofit, so requests pass through unchanged.
 */
public class BaseUrlInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
