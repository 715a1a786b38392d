/*
 * Maps the search module's layout resources to their data-binding classes and back. A static table
 * turns each layout resource ID into a local case number from 1 to 9. getDataBinder uses that
 * number to pick a binding class after checking the view's tag, and getLayoutId does the reverse
 * lookup from a tag string to a resource ID. Layouts outside this module are left to the four
 * mappers returned by collectDependencies, and convertBrIdToString resolves numeric binding-field
 * IDs to their names.
 */
package com.ixlalor.community.search;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding2.ActivitySearchBinding;
import binding2.CircleItemTitleAndContentBinding;
import binding2.CircleListItemBinding;
import binding2.CirclePostBinding;
import binding2.FragmentHotTopicsBinding;
import binding2.FragmentSearchBinding;
import binding2.PostDetailBinding;
import binding2.TabsPagerBinding;
import binding2.UserInfoBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local case numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * means the layout does not belong to this mapper.
   */
  private static final int LAYOUT_ACTIVITYSEARCH = 1;

  private static final int LAYOUT_FRAGMENTHOTTOPICS = 2;

  private static final int LAYOUT_FRAGMENTSEARCH = 3;

  private static final int LAYOUT_FRAGMENTSEARCHHOST = 4;

  private static final int LAYOUT_ITEMARTICLERESULT = 5;

  private static final int LAYOUT_ITEMCIRCLERESULT = 6;

  private static final int LAYOUT_ITEMMOMENTRESULT = 7;

  private static final int LAYOUT_ITEMMOMENTRESULT2 = 8;

  private static final int LAYOUT_ITEMUSERRESULT = 9;

  /**
   * Keyed by layout resource ID and valued by the local case number; sized for the nine entries
   * put in the static block.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(9);

  static {
    layoutIds.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    layoutIds.put(R.layout.fragment_hot_topics, LAYOUT_FRAGMENTHOTTOPICS);
    layoutIds.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    layoutIds.put(R.layout.fragment_search_host, LAYOUT_FRAGMENTSEARCHHOST);
    layoutIds.put(R.layout.item_article_result, LAYOUT_ITEMARTICLERESULT);
    layoutIds.put(R.layout.item_circle_result, LAYOUT_ITEMCIRCLERESULT);
    layoutIds.put(R.layout.item_moment_result, LAYOUT_ITEMMOMENTRESULT);
    layoutIds.put(R.layout.item_moment_result2, LAYOUT_ITEMMOMENTRESULT2);
    layoutIds.put(R.layout.item_user_result, LAYOUT_ITEMUSERRESULT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Holds four mappers from other modules and libraries that handle layouts this mapper does not
    // know; the capacity matches the four additions.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.ixlalor.community.common.DataBinderMapperImpl());
    result.add(new com.ixlalor.community.common.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource ID not in the table yields 0, which skips the switch and returns null, meaning
    // this mapper makes no binding.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The view's tag must equal the expected layout tag; a missing tag throws a RuntimeException
      // rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSEARCH: {
          // The tag must equal the exact string for this layout. For example, a view from
          // activity_search tagged layout/activity_search_0 yields an ActivitySearchBinding, and
          // any other tag throws IllegalArgumentException.
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOTTOPICS: {
          if ("layout/fragment_hot_topics_0".equals(tag)) {
            return new FragmentHotTopicsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hot_topics is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        // Each case constructs the binding class listed for it, whose name can differ from the
        // layout's; here fragment_search_host yields a TabsPagerBinding.
        case  LAYOUT_FRAGMENTSEARCHHOST: {
          if ("layout/fragment_search_host_0".equals(tag)) {
            return new TabsPagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_host is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMARTICLERESULT: {
          if ("layout/item_article_result_0".equals(tag)) {
            return new CirclePostBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_article_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCIRCLERESULT: {
          if ("layout/item_circle_result_0".equals(tag)) {
            return new UserInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_circle_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOMENTRESULT: {
          if ("layout/item_moment_result_0".equals(tag)) {
            return new CircleListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_moment_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOMENTRESULT2: {
          if ("layout/item_moment_result2_0".equals(tag)) {
            return new PostDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_moment_result2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERRESULT: {
          if ("layout/item_user_result_0".equals(tag)) {
            return new CircleItemTitleAndContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_result is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout ID is not in the table, because every matched case either
    // returns or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 serves as the not-found value for both a null tag and an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, layout/item_user_result_0 gives R.layout.item_user_result; a tag absent from
    // LayoutIdLookup gives null, which is turned into 0 below.
    Integer tmpVal = LayoutIdLookup.layoutIdMap.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // This multi-view variant returns null for every input. For a layout in the table it still
    // requires the first view to carry a tag, and it throws if that tag is null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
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
    // SparseArray.get returns null for an ID with no entry; for example, 18 gives searchViewModel
    // and 28 gives null.
    return BrIdLookup.brNames.get(localId);
  }

  private static class BrIdLookup {
    /**
     * Holds 28 names under IDs 0 to 27; keeping it in a nested class means the table is built only
     * when it is first accessed.
     */
    static final SparseArray<String> brNames = new SparseArray<String>(28);

    static {
      brNames.put(0, "_all");
      brNames.put(1, "album");
      brNames.put(2, "applyHighlight");
      brNames.put(3, "data");
      brNames.put(4, "galleryViewModel");
      brNames.put(5, "handler");
      brNames.put(6, "history");
      brNames.put(7, "hotTopics");
      brNames.put(8, "hotTopicsViewModel");
      brNames.put(9, "immersionHandler");
      brNames.put(10, "item");
      brNames.put(11, "loadState");
      brNames.put(12, "media");
      brNames.put(13, "mediaSelectionTracker");
      brNames.put(14, "onRetry");
      brNames.put(15, "originalImageSupport");
      brNames.put(16, "owner");
      brNames.put(17, "position");
      brNames.put(18, "searchViewModel");
      brNames.put(19, "selected");
      brNames.put(20, "showCircleEntrance");
      brNames.put(21, "state");
      brNames.put(22, "states");
      brNames.put(23, "uiModel");
      brNames.put(24, "userInfo");
      brNames.put(25, "userMedals");
      brNames.put(26, "viewHolder");
      brNames.put(27, "viewModel");
    }
  }

  private static class LayoutIdLookup {
    /**
     * The inverse of layoutIds, keyed by tag strings; each key is the tag that getDataBinder
     * compares against for the same layout.
     */
    static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(9);

    static {
      layoutIdMap.put("layout/activity_search_0", R.layout.activity_search);
      layoutIdMap.put("layout/fragment_hot_topics_0", R.layout.fragment_hot_topics);
      layoutIdMap.put("layout/fragment_search_0", R.layout.fragment_search);
      layoutIdMap.put("layout/fragment_search_host_0", R.layout.fragment_search_host);
      layoutIdMap.put("layout/item_article_result_0", R.layout.item_article_result);
      layoutIdMap.put("layout/item_circle_result_0", R.layout.item_circle_result);
      layoutIdMap.put("layout/item_moment_result_0", R.layout.item_moment_result);
      layoutIdMap.put("layout/item_moment_result2_0", R.layout.item_moment_result2);
      layoutIdMap.put("layout/item_user_result_0", R.layout.item_user_result);
    }
  }
}
