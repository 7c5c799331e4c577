/*
 * Builds OkHttp clients that add the cached authorization token to every request. When a reply
 * comes back with HTTP 401, the client clears the user cache and restarts the app at the login
 * screen. getClient reads the token only when it is called, so a client built before login never
 * gets the header interceptor; callers need a fresh client once the token exists. The interceptor
 * only starts doLogout and still returns the 401 response to the caller.
 */
package com.torravio.base;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.torravio.model.cache.UserCache;
import com.torravio.ui.activity.base.LoginActivity;
import com.zxl.baselib.baseapp.AppManager;
import com.zxl.baselib.ui.base.BaseObserver;
import com.zxl.baselib.ui.base.ExceptionHandle;
import com.zxl.baselib.util.ui.UIUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class WithHeadClient {

    private static final String TAG = "WithHeadClient";
    private String token = "";

    public OkHttpClient getClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder().readTimeout(60, TimeUnit.SECONDS);

        // The token is kept in a field, and the interceptor lambda reads that field, so an older
        // client sends whatever token the latest getClient call stored.
        token = UserCache.getAuthorization();
        Log.e("全局", "getClient: " + (TextUtils.isEmpty(token) ? "no token" : "token set"));

        // With an empty token no interceptor is added, so such a client also never triggers the
        // logout on 401.
        if (!TextUtils.isEmpty(token)) {
            builder.addInterceptor(chain -> {
                Request.Builder request = chain.request().newBuilder();
                request.addHeader("Authorization", token);
                Log.e("拦截器", "intercept: token set");

                Response proceed = chain.proceed(request.build());
                if (isTokenExpired(proceed)) {
                    Log.e("拦截器", "=====重新登录====");
                    doLogout();
                }
                return proceed;
            });
        }
        return builder.build();
    }

    private void doLogout() {
        // The interceptor runs on an OkHttp worker thread, so the cache is cleared on an IO thread
        // and the activity work is moved to the main thread.
        Observable.create((ObservableEmitter<Boolean> emitter) -> {
            UserCache.clear();
            emitter.onNext(true);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        AppManager.getAppManager().finishAllActivity();
                        Intent intent = new Intent(UIUtils.getContext(), LoginActivity.class);
                        // NEW_TASK is required because the activity is started from an application
                        // context, not from an activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        UIUtils.getContext().startActivity(intent);
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {

                    }
                });

    }

    private boolean isTokenExpired(Response response) {
        Log.e("状态码", response.code() + "---------------------");
        Log.e("状态码", "我在这里啊...---------------------");
        // Only 401 counts as an expired token; every other status passes through with no logout.
        return response.code() == 401;
    }
}
