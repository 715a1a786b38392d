/*
 * Exposes the web browser screen's toolbar and WebView container, and inflates that layout.
 */
package com.ixlalor.community.jsbridge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.community.jsbridge.R;

/**
 * Binding of activity_web_browser: the toolbar and the container the WebView is added to.
 */
public abstract class ActivityWebBrowserBinding extends ViewDataBinding
{
    public final FrameLayout flWebViewContainer;

    public final Toolbar toolbar;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks.
     */
    protected ActivityWebBrowserBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flWebViewContainer, Toolbar toolbar)
    {
        super(_bindingComponent,_root,_localFieldCount);
        this.flWebViewContainer = flWebViewContainer;
        this.toolbar = toolbar;
    }

    public static ActivityWebBrowserBinding inflate(LayoutInflater inflater)
    {
        // Inflates with no parent and no attach, using the default binding component, and returns
        // the concrete binding the data binding library creates for the layout.
        return ViewDataBinding.<ActivityWebBrowserBinding>inflateInternal(inflater, R.layout.activity_web_browser, null, false, null);
    }
}
