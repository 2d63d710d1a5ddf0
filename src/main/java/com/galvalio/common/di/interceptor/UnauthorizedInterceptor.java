package com.galvalio.common.di.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Last step of the client chain. An unauthorized session is reported by the converter, whose
 * NetErrorException posts UnauthorizedEvent, so responses pass through unchanged.
 */
public class UnauthorizedInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
