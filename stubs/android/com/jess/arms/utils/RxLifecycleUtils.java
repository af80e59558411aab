// Stands in for MVPArms' RxLifecycleUtils.
package com.jess.arms.utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.mvp.IView;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

/**
 * Ends a stream when its Activity or Fragment leaves the state it was in at subscription (resumed
 * -> pause, started -> stop, else destroy).
 */
public final class RxLifecycleUtils {

    private RxLifecycleUtils() {
    }

    /**
     * This stub takes any androidx LifecycleOwner and returns a plain ObservableTransformer;
     * MVPArms asks for its own Lifecycleable views and returns RxLifecycle's LifecycleTransformer.
     */
    public static <T> ObservableTransformer<T, T> bindToLifecycle(IView view) {
        if (!(view instanceof LifecycleOwner)) {
            throw new IllegalArgumentException("view isn't an Activity or a Fragment (LifecycleOwner)");
        }
        final Lifecycle lifecycle = ((LifecycleOwner) view).getLifecycle();
        return upstream -> upstream.takeUntil(Observable.defer(() -> untilEnd(lifecycle)));
    }

    private static Observable<Lifecycle.Event> untilEnd(final Lifecycle lifecycle) {
        final Lifecycle.State state = lifecycle.getCurrentState();
        if (state == Lifecycle.State.DESTROYED) {
            return Observable.just(Lifecycle.Event.ON_DESTROY);
        }
        final Lifecycle.Event end = state == Lifecycle.State.RESUMED ? Lifecycle.Event.ON_PAUSE
                : state == Lifecycle.State.STARTED ? Lifecycle.Event.ON_STOP : Lifecycle.Event.ON_DESTROY;
        return Observable.create(emitter -> {
            LifecycleObserver observer = new LifecycleObserver() {
                @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
                public void onEvent(LifecycleOwner owner, Lifecycle.Event event) {
                    if (event == end || event == Lifecycle.Event.ON_DESTROY) {
                        emitter.onNext(event);
                    }
                }
            };
            ArmsUtils.onMainThread(() -> lifecycle.addObserver(observer));
            emitter.setCancellable(() -> ArmsUtils.onMainThread(() -> lifecycle.removeObserver(observer)));
        });
    }
}
