/*
 * Ties two fragment names to factories in FragmentManager for the "reward-system" host. onCreate
 * registers each factory, onDestroy unregisters the same names, and getFragmentNameSet reports
 * them. The three methods must use identical strings, or a name could be reported or left
 * registered without a matching factory.
 */
package com.xiaojinzi.component.impl.fragment;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.Keep;

import app.reward2.RedCoinsAgreementFragment;

import com.oplus.reward.ui.checkin.CheckInFragment;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.Function1;

import java.util.HashSet;

@ComponentGeneratedAnno
@Keep
public final class Reward_systemFragmentGenerated extends ModuleFragmentImpl {

    @Override
    public String getHost() {
        return "reward-system";
    }

    @Override
    public void onCreate(Application application) {
        super.onCreate(application);
            FragmentManager.register("CheckInFragment", new Function1<Bundle, CheckInFragment>() {
            @Override
            public CheckInFragment apply(Bundle bundle) {
                // A null bundle is replaced by an empty Bundle, so the fragment always receives
                // non-null arguments.
                Bundle args = bundle == null ? new Bundle() : bundle;

                CheckInFragment fragment = new CheckInFragment();
                fragment.setArguments(args);
                return fragment;
            }
        });
            FragmentManager.register("RedCoinsAgreementFragment", new Function1<Bundle, RedCoinsAgreementFragment>() {
            @Override
            public RedCoinsAgreementFragment apply(Bundle bundle) {
                Bundle args = bundle == null ? new Bundle() : bundle;

                // Unlike CheckInFragment, building the fragment and attaching args are both left
                // to the companion newInstance.
                RedCoinsAgreementFragment fragment = RedCoinsAgreementFragment.Companion.newInstance(args);
                return fragment;
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
            FragmentManager.unregister("CheckInFragment");
            FragmentManager.unregister("RedCoinsAgreementFragment");

    }

    @Override
    public HashSet<String> getFragmentNameSet() {
        // A fresh set is built on each call, so a caller that changes it does not alter later
        // results.
        HashSet<String> fragmentNameSet = new HashSet<>();
        fragmentNameSet.add("CheckInFragment");
        fragmentNameSet.add("RedCoinsAgreementFragment");
        return fragmentNameSet;
    }

}
