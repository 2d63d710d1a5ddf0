/*
 * Contract for producing a configured Retrofit; DefaultRetrofitBuilder is one implementation.
 */
package com.galvalio.common.di.download.Builder;

import retrofit2.Retrofit;

public interface RetrofitBuilder {

    Retrofit initRetrofit();

}
