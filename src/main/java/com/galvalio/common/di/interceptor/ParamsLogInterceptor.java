package com.galvalio.common.di.interceptor;

import com.orhanobut.logger.Logger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs the method and URL of each request, then passes it on unchanged.
 */
public class ParamsLogInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Logger.d("request " + request.method() + " " + request.url());
        return chain.proceed(request);
    }
}
