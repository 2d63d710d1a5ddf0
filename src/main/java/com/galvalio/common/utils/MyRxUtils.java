package com.galvalio.common.utils;

import com.galvalio.common.di.exception.NetErrorException;
import com.galvalio.common.di.module.ResultBean.BaseResponse;

import org.reactivestreams.Publisher;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

/**
 * Transformers for the presenters' request streams.
 */
public class MyRxUtils {

    /**
     * Subscribes on the given scheduler and delivers on the main thread.
     */
    public static <T> FlowableTransformer<T, T> toMain(final Scheduler scheduler) {
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                return upstream.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Unwraps a BaseResponse: a successful reply emits its result (nothing when the result is
     * null), an unsuccessful one fails with a NetErrorException carrying the server's message and
     * code (a code that is not a number becomes NetErrorException.OTHER).
     */
    public static <T> FlowableTransformer<BaseResponse<T>, T> handResult() {
        return new FlowableTransformer<BaseResponse<T>, T>() {
            @Override
            public Publisher<T> apply(Flowable<BaseResponse<T>> upstream) {
                return upstream.flatMap(new Function<BaseResponse<T>, Publisher<T>>() {
                    @Override
                    public Publisher<T> apply(BaseResponse<T> response) {
                        if (response.isSuccess()) {
                            T result = response.getResult();
                            return result == null ? Flowable.<T>empty() : Flowable.just(result);
                        }
                        int code;
                        try {
                            code = Integer.parseInt(response.getCode());
                        } catch (NumberFormatException e) {
                            code = NetErrorException.OTHER;
                        }
                        return Flowable.error(new NetErrorException(response.getMessage(), code));
                    }
                });
            }
        };
    }
}
