/*
 * Builds binding objects for the single layout activity_web_browser and names two other mappers
 * through collectDependencies. getDataBinder first turns the global layout id into a local number
 * through INTERNAL_LAYOUT_ID_LOOKUP, where 0 means unknown, and then checks the root view's tag
 * before building ActivityWebBrowserBindingImpl. getLayoutId goes the other way, from a tag string
 * to a layout id, through LayoutIdLookup, and convertBrIdToString turns BR ids back into names
 * through BrIdLookup.
 */
package com.ixlalor.community.jsbridge;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;

import com.ixlalor.community.jsbridge.databinding.ActivityWebBrowserBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ACTIVITYWEBBROWSER = 1;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_browser, LAYOUT_ACTIVITYWEBBROWSER);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 2 matches the two mappers added, and each call returns a new list with new
        // mapper instances.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.ixlalor.community.common.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, so any layout other than
        // activity_web_browser skips the block and gets null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYWEBBROWSER: {
                    // The tag must equal the same string that LayoutIdLookup uses as its key, so
                    // the two must change together; any other non-null tag throws here.
                    if("layout/activity_web_browser_0".equals(tag)) {
                        return new ActivityWebBrowserBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_web_browser is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // A tag that is null or unknown gives 0, while "layout/activity_web_browser_0" gives
        // R.layout.activity_web_browser.
        Integer tmpVal = LayoutIdLookup.layoutIdsByName.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Only views[0] is checked; once a known layout's tag passes, the empty switch means this
        // overload still returns null.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
            }
        }
        return null;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for absent keys, so BR.viewModel (55) gives null and only 0
        // gives "_all".
        return BrIdLookup.brNamesById.get(localId);
    }

    private static class BrIdLookup {
        static final SparseArray<String> brNamesById = new SparseArray<String>(1);
        static {
            brNamesById.put(0, "_all");
        }
    }

    private static class LayoutIdLookup {
        static final HashMap<String, Integer> layoutIdsByName = new HashMap<String, Integer>(1);
        static {
            layoutIdsByName.put("layout/activity_web_browser_0", R.layout.activity_web_browser);
        }
    }
}
