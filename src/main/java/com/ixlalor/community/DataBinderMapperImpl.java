/*
 * Maps this module's two data-binding layouts to their binding classes and keeps lookup tables
 * from binding ids to property names and from view tags to layout ids. getDataBinder first turns a
 * resource layout id into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP, then checks
 * the root view's tag before it constructs FragmentContainerBinding or HomeBinding. getLayoutId
 * runs the other way, from tag to layout id. collectDependencies lists the mappers of other
 * modules, which handle the layouts not found here.
 */
package com.ixlalor.community;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.bbs.beta.R;

import binding.home.FragmentContainerBinding;
import binding.home.HomeBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_FRAGMENTMAIN = 2;

  /**
   * Keyed by R.layout id. The values are the local constants 1 and 2, so a missing key reads as 0
   * and means the layout is not handled here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 13 matches the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(13);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.ixlalor.community.circle.DataBinderMapperImpl());
    result.add(new com.ixlalor.community.common.DataBinderMapperImpl());
    result.add(new com.ixlalor.community.common.ui.DataBinderMapperImpl());
    result.add(new com.ixlalor.community.invitation.DataBinderMapperImpl());
    result.add(new com.ixlalor.community.jsbridge.DataBinderMapperImpl());
    result.add(new com.ixlalor.community.profile.DataBinderMapperImpl());
    result.add(new com.ixlalor.community.publisher.DataBinderMapperImpl());
    result.add(new com.ixlalor.community.search.DataBinderMapperImpl());
    result.add(new com.ixlalor.community.social.DataBinderMapperImpl());
    result.add(new com.oplus.microfiche.DataBinderMapperImpl());
    result.add(new com.oplus.reward.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an unknown id, which fails the > 0 test and makes the method
    // return null. For example, R.layout.fragment_main maps to 2 and, with the tag
    // layout/fragment_main_0, yields a HomeBinding.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view without a tag cannot be matched to a layout variant, so it raises an error
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // The activity_main layout is bound by FragmentContainerBinding, and only the tag ending
          // in _0 is accepted.
          if("layout/activity_main_0".equals(tag)) {
            return new FragmentContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if("layout/fragment_main_0".equals(tag)) {
            return new HomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0, the same value returned for any tag that is missing from
    // InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null at once. Otherwise only the first view's tag is checked,
    // and the method returns null for every layout, including the two handled above.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 55.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Nested holder class, so the 56-entry table is built only when convertBrIdToString first
   * touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(56);

    static {
      // Id 0 is the _all entry, and ids 1 to 55 follow the property names in alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "album");
      sKeys.put(2, "applyHighlight");
      sKeys.put(3, "article");
      sKeys.put(4, "bottomMargin");
      sKeys.put(5, "callback");
      sKeys.put(6, "charts");
      sKeys.put(7, "checkInfo");
      sKeys.put(8, "circleId");
      sKeys.put(9, "circleInfo");
      sKeys.put(10, "circleName");
      sKeys.put(11, "comment");
      sKeys.put(12, "commentSet");
      sKeys.put(13, "commentViewModel");
      sKeys.put(14, "data");
      sKeys.put(15, "dateFormat");
      sKeys.put(16, "follower");
      sKeys.put(17, "following");
      sKeys.put(18, "galleryViewModel");
      sKeys.put(19, "gif");
      sKeys.put(20, "handler");
      sKeys.put(21, "history");
      sKeys.put(22, "hotTopics");
      sKeys.put(23, "hotTopicsViewModel");
      sKeys.put(24, "imageHandler");
      sKeys.put(25, "immersionHandler");
      sKeys.put(26, "invitation");
      sKeys.put(27, "isAdd");
      sKeys.put(28, "item");
      sKeys.put(29, "listener");
      sKeys.put(30, "loadState");
      sKeys.put(31, "media");
      sKeys.put(32, "mediaSelectionTracker");
      sKeys.put(33, "now");
      sKeys.put(34, "numberFormat");
      sKeys.put(35, "onRetry");
      sKeys.put(36, "originalImageSupport");
      sKeys.put(37, "owner");
      sKeys.put(38, "paletteCallBack");
      sKeys.put(39, "paletteRect");
      sKeys.put(40, "pollOption");
      sKeys.put(41, "pollState");
      sKeys.put(42, "position");
      sKeys.put(43, "record");
      sKeys.put(44, "reply");
      sKeys.put(45, "searchViewModel");
      sKeys.put(46, "selected");
      sKeys.put(47, "showAllButton");
      sKeys.put(48, "showCircleEntrance");
      sKeys.put(49, "state");
      sKeys.put(50, "states");
      sKeys.put(51, "uiModel");
      sKeys.put(52, "userInfo");
      sKeys.put(53, "userMedals");
      sKeys.put(54, "viewHolder");
      sKeys.put(55, "viewModel");
    }
  }

  /**
   * Reverse of the tag check in getDataBinder: each tag maps to the resource id whose binding
   * accepts that tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_main_0", com.ixlalor.bbs.beta.R.layout.activity_main);
      sKeys.put("layout/fragment_main_0", com.ixlalor.bbs.beta.R.layout.fragment_main);
    }
  }
}
