// Stand-in for the component router's base of the generated <Host>ServiceGenerated tables.
package com.xiaojinzi.component.impl.service;

import android.app.Application;

public abstract class ModuleServiceImpl {
    public abstract String getHost();

    /** Subclasses register their services here. */
    public void onCreate(Application application) {
    }

    public void onDestroy() {
    }
}
