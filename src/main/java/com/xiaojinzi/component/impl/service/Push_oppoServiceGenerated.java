/*
 * Binds the PushServiceKey class in ServiceManager to a SingletonCallable yielding
 * OPlusPushServiceImpl for the "push-oppo" host. onDestroy removes that binding by the same key.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import androidx.annotation.Keep;

import com.ixlalor.community.push.opush.OPlusPushServiceImpl;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.SingletonCallable;

import push.PushServiceKey;

@ComponentGeneratedAnno
@Keep
public final class Push_oppoServiceGenerated extends ModuleServiceImpl {

    @Override
    public String getHost() {
        return "push-oppo";
    }

    @Override
    public void onCreate(Application application) {
        super.onCreate(application);
            // Lookups go through PushServiceKey, not OPlusPushServiceImpl. The concrete object is
            // created only when getRaw is invoked.
            ServiceManager.register(
                PushServiceKey.class,
                new SingletonCallable<OPlusPushServiceImpl>() {
                    @Override
                    protected OPlusPushServiceImpl getRaw() {
                        return new OPlusPushServiceImpl();
                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
            // Must match the key registered in onCreate so that this binding is the one removed.
            ServiceManager.unregister(PushServiceKey.class);

    }

}
