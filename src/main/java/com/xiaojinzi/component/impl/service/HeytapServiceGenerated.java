/*
 * Binds the AccountService key in ServiceManager to a SingletonCallable yielding
 * HeyTapAccountService while the "heytap" host is active. onDestroy drops that binding using the
 * same key.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import androidx.annotation.Keep;

import app.invitation.provider.AccountService;

import com.ixlalor.community.account.heytap.HeyTapAccountService;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.SingletonCallable;

@ComponentGeneratedAnno
@Keep
public final class HeytapServiceGenerated extends ModuleServiceImpl {

    @Override
    public String getHost() {
        return "heytap";
    }

    @Override
    public void onCreate(Application application) {
        super.onCreate(application);
            // Callers look this up by the AccountService key. A HeyTapAccountService is only
            // built when getRaw runs.
            ServiceManager.register(
                AccountService.class,
                new SingletonCallable<HeyTapAccountService>() {
                    @Override
                    protected HeyTapAccountService getRaw() {
                        return new HeyTapAccountService();
                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
            // Uses the same class key as onCreate, so it removes the binding registered there
            // rather than any other.
            ServiceManager.unregister(AccountService.class);

    }

}
