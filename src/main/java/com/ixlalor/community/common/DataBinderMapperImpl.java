/*
 * Gives this module's data binding lookups empty answers: no binding for any view or layout id, no
 * layout for any tag, and a name only for variable id 0.
 */
package com.ixlalor.community.common;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The common module binds no layouts of its own: they are bound by com.ixlalor.community.common.ui. */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Id 0 is the data binding id that stands for all properties, named "_all"; any other id
        // gets null.
        return id == 0 ? "_all" : null;
    }
}
