// Stand-in for the unavailable com.zxl.baselib base library: a small event bus between screens.
// One RxManager belongs to each screen; events posted under a tag through any of them reach
// every consumer registered under that tag, on the main thread, until its screen clears them.
package com.zxl.baselib.rx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class RxManager {

    /**
     * tag -> one subject per registered consumer, shared by all screens.
     */
    private static final Map<String, List<Subject<Object>>> BUS = new HashMap<>();

    /**
     * This screen's registrations, so clear() can remove exactly them.
     */
    private final Map<String, List<Subject<Object>>> mSubjects = new HashMap<>();
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * Sends the event to every consumer registered under the tag.
     */
    public void post(String tag, Object content) {
        List<Subject<Object>> subjects;
        synchronized (BUS) {
            List<Subject<Object>> registered = BUS.get(tag);
            if (registered == null) {
                return;
            }
            subjects = new ArrayList<>(registered);
        }
        for (Subject<Object> subject : subjects) {
            subject.onNext(content);
        }
    }

    /**
     * Registers a consumer for the tag; it runs on the main thread for each event posted.
     */
    @SuppressWarnings("unchecked")
    public <T> void on(String tag, Consumer<T> consumer) {
        Subject<Object> subject = PublishSubject.create().toSerialized();
        synchronized (BUS) {
            List<Subject<Object>> registered = BUS.get(tag);
            if (registered == null) {
                registered = new ArrayList<>();
                BUS.put(tag, registered);
            }
            registered.add(subject);
        }
        List<Subject<Object>> mine = mSubjects.get(tag);
        if (mine == null) {
            mine = new ArrayList<>();
            mSubjects.put(tag, mine);
        }
        mine.add(subject);
        mDisposables.add(subject.observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> consumer.accept((T) event)));
    }

    /**
     * Drops this screen's consumers.
     */
    public void clear() {
        mDisposables.clear();
        synchronized (BUS) {
            for (Map.Entry<String, List<Subject<Object>>> entry : mSubjects.entrySet()) {
                List<Subject<Object>> registered = BUS.get(entry.getKey());
                if (registered != null) {
                    registered.removeAll(entry.getValue());
                    if (registered.isEmpty()) {
                        BUS.remove(entry.getKey());
                    }
                }
            }
        }
        mSubjects.clear();
    }
}
