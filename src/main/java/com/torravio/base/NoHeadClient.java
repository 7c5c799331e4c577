/*
 * Holds one OkHttp client with default settings and no interceptors, so its requests carry no
 * authorization header.
 */
package com.torravio.base;

import okhttp3.OkHttpClient;

public class NoHeadClient {

    private final OkHttpClient mClient;

    public OkHttpClient getClient() {
        return mClient;
    }

    public NoHeadClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        mClient = builder.build();
    }

}
