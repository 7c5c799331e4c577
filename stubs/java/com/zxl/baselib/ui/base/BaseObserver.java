// Stand-in for the unavailable com.zxl.baselib base library: an rx Observer whose failures
// arrive already converted by ExceptionHandle.
package com.zxl.baselib.ui.base;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        Log.e("BaseObserver", "request failed", e);
        onError(ExceptionHandle.handleException(e));
    }

    @Override
    public void onComplete() {
    }

    public abstract void onError(ExceptionHandle.ResponseException exception);
}
