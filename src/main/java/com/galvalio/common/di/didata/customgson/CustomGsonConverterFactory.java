/*
 * Retrofit converter factory that builds JSON converters from one shared Gson. For each request or
 * reply type, it asks Gson for a TypeAdapter and wraps it in the matching custom body converter.
 */
package com.galvalio.common.di.didata.customgson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson converter factory like Retrofit's GsonConverterFactory, but replies go through
 * CustomGsonResponseBodyConverter, which turns a non-zero "code" into a NetErrorException.
 */
public final class CustomGsonConverterFactory extends Converter.Factory {
    private final Gson gson;

    public static CustomGsonConverterFactory create(Gson gson) {
        // A null Gson fails here, when the factory is built, rather than later on the first call.
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        return new CustomGsonConverterFactory(gson);
    }

    private CustomGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Gson caches adapters by TypeToken, so this lookup stays cheap on repeated calls for the
        // same type.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        // This factory never returns null, so Retrofit passes every type to it and never to any
        // converter factory added after it.
        return new CustomGsonResponseBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new CustomGsonRequestBodyConverter<>(gson, adapter);
    }
}
