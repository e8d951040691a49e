/*
 * Retrofit converter factory that returns an ExGsonResponseBodyConverter, built from the held Gson
 * and the requested type, for every response type. requestBodyConverter is not overridden, so the
 * base Factory's behaviour applies to request bodies.
 */
package com.garletro.muniu.factory;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 使用 ExGsonResponseBodyConverter 解析返回数据的转换工厂
 */
public class ExGsonConverterFactory extends Converter.Factory {

    private final Gson gson;

    private ExGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    /**
     * The constructor is private, so this method is the only way to get a factory.
     */
    public static ExGsonConverterFactory create(Gson gson) {
        return new ExGsonConverterFactory(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new ExGsonResponseBodyConverter<>(gson, type);
    }
}
