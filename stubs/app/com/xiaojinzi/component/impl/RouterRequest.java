// Stand-in for the component router's RouterRequest: what one navigation asked for.
package com.xiaojinzi.component.impl;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

public final class RouterRequest {
    public final Context context;
    public final String url;
    public final Bundle bundle;
    /** Null when the page is started without a request code. */
    public final Integer requestCode;

    RouterRequest(Context context, String url, Bundle bundle, Integer requestCode) {
        this.context = context;
        this.url = url;
        this.bundle = bundle;
        this.requestCode = requestCode;
    }

    /** The Activity behind the context, unwrapping ContextWrappers, or null. */
    public Activity getActivity() {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    @Override
    public String toString() {
        return "RouterRequest{url=" + url + ", requestCode=" + requestCode + ", bundle=" + bundle + "}";
    }
}
