/*
 * Creates one OkHttpClient with the builder's default settings at construction and returns that
 * same client from every getClient() call.
 */
package com.torravio.base;

import okhttp3.OkHttpClient;

public class BaseClient {

    private final OkHttpClient mClient;

    public OkHttpClient getClient() {
        return mClient;
    }


    public BaseClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        mClient = builder.build();
    }
}
