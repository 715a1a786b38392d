// Stand-in for the component router's Navigator: builds a route to an Activity and starts it.
package com.xiaojinzi.component.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.bean.RouterBean;
import com.xiaojinzi.component.support.Action;

import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

public class Navigator extends BundleBuilder<Navigator> {
    private static final AtomicInteger resultKeys = new AtomicInteger();
    private static final Random random = new Random();

    private final Context context;
    private String url;
    private Integer requestCode;
    private Action afterAction;

    Navigator(Context context) {
        this.context = context;
    }

    public Navigator hostAndPath(String hostAndPath) {
        url = Component.getConfig().getDefaultScheme() + "://" + hostAndPath;
        return this;
    }

    /** Starts the page with startActivityForResult; the code must fit in 16 bits. */
    public Navigator requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public Navigator requestCodeRandom() {
        return requestCode(1 + random.nextInt(0xfffe));
    }

    /** Runs after the page has been started. */
    public Navigator afterAction(Action action) {
        afterAction = action;
        return this;
    }

    public void forward() {
        forward(null);
    }

    public void forward(Callback callback) {
        RouterRequest request = new RouterRequest(context, url, bundle, requestCode);
        try {
            Intent intent = intent(request);
            Activity activity = request.getActivity();
            if (requestCode != null) {
                if (activity == null) throw new IllegalStateException("a request code needs an Activity context");
                activity.startActivityForResult(intent, requestCode);
            } else {
                if (activity == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                (activity == null ? context : activity).startActivity(intent);
            }
        } catch (Exception e) {
            RouterErrorResult error = new RouterErrorResult(request, e);
            if (callback != null) callback.onError(error);
            else Log.e("Router", error.toString(), e);
            return;
        }
        if (afterAction != null) afterAction.run();
        if (callback != null) callback.onSuccess(new RouterResult(request));
    }

    /**
     * Starts the page for a result and hands its data Intent (an empty one when the page set none,
     * e.g. on back) to onSuccess. onCancel runs when the calling Activity is destroyed first.
     */
    public void forwardForIntent(BiCallback<Intent> callback) {
        RouterRequest request = new RouterRequest(context, url, bundle, requestCode);
        Activity activity = request.getActivity();
        Intent intent;
        try {
            if (!(activity instanceof ComponentActivity)) throw new IllegalStateException("a result needs a ComponentActivity context");
            intent = intent(request);
        } catch (Exception e) {
            callback.onError(new RouterErrorResult(request, e));
            return;
        }
        ComponentActivity host = (ComponentActivity) activity;
        Lifecycle lifecycle = host.getLifecycle();
        @SuppressWarnings("unchecked")
        ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
        LifecycleEventObserver observer = (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY && !host.isChangingConfigurations()) {
                launcher[0].unregister();
                callback.onCancel(request);
            }
        };
        launcher[0] = host.getActivityResultRegistry().register("router#" + resultKeys.incrementAndGet(),
            new ActivityResultContracts.StartActivityForResult(), result -> {
                launcher[0].unregister();
                lifecycle.removeObserver(observer);
                Intent data = result.getData();
                callback.onSuccess(new RouterResult(request), data == null ? new Intent() : data);
            });
        try {
            launcher[0].launch(intent);
        } catch (Exception e) {
            launcher[0].unregister();
            callback.onError(new RouterErrorResult(request, e));
            return;
        }
        lifecycle.addObserver(observer);
        if (afterAction != null) afterAction.run();
    }

    private Intent intent(RouterRequest request) throws Exception {
        if (url == null) throw new IllegalStateException("no hostAndPath given");
        RouterBean bean = Router.find(url);
        if (bean == null) throw new IllegalStateException("no route for " + url);
        // Only the route's own page interceptors run here, in list order on the calling thread;
        // unlike the library, this stub has no global or per-request interceptors.
        for (RouterInterceptor interceptor : bean.getPageInterceptors()) interceptor.intercept(request);
        // Only the builder's bundle becomes extras; a query in the url is cut off by Router.find,
        // not turned into extras as the library does.
        return new Intent(context, bean.getTargetClass()).putExtras(bundle);
    }
}
