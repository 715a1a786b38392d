// Stand-in for the component router's base of the generated <Host>ModuleAppGeneratedDefault tables.
package com.xiaojinzi.component.impl.application;

import android.app.Application;

public abstract class ModuleApplicationImpl {
    public abstract String getHost();

    /** Higher priorities are created first. */
    public int getPriority() {
        return 0;
    }

    /** Subclasses add the module's own start-up here; the app's modules add none. */
    public void initList() {
    }

    public void onCreate(Application application) {
        initList();
    }

    public void onDestroy() {
    }
}
