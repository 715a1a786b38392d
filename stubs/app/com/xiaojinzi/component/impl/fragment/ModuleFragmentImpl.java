// Stand-in for the component router's base of the generated <Host>FragmentGenerated tables.
package com.xiaojinzi.component.impl.fragment;

import android.app.Application;

import java.util.HashSet;

public abstract class ModuleFragmentImpl {
    public abstract String getHost();

    /** Subclasses register their fragments here. */
    public void onCreate(Application application) {
    }

    public void onDestroy() {
    }

    public abstract HashSet<String> getFragmentNameSet();
}
