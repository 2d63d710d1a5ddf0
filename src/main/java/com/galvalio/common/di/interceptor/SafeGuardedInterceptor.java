/*
 * Runs the rest of the chain and turns any Throwable, runtime errors included, into an IOException
 * naming the request URL, after logging its message.
 */
package com.galvalio.common.di.interceptor;

import com.orhanobut.logger.Logger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class SafeGuardedInterceptor implements Interceptor {

    private static final String TAG = SafeGuardedInterceptor.class.getSimpleName();

    @Override
    public Response intercept(Chain chain) throws IOException {
        try {
            return chain.proceed(chain.request());
        } catch (Throwable t) {
            Logger.d(TAG, "Throwable --->" + t.getMessage());
            throw new ExceptionWrapper("SafeGuarded when requesting " + chain.request().url(), t);
        }
    }
}
