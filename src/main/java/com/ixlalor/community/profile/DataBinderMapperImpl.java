/*
 * Resolves this module's data-binding layouts for the androidx DataBinding library, in both
 * directions. A static table turns each R.layout id into a local index from 1 to 21, and
 * getDataBinder switches on that index to build the binding class for the layout. Before building,
 * it checks that the root view's tag equals the expected "layout/<name>_0" string. getLayoutId
 * maps such a tag back to its R.layout id, and convertBrIdToString maps binding variable ids to
 * names, each through a nested holder table. collectDependencies hands the framework the mappers
 * of other modules, so layouts missing from this table can still be resolved.
 */
package com.ixlalor.community.profile;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import binding.AboutFragmentBindingImpl;
import binding.EditProfileBindingImpl;
import binding.FollowersItemBinding;
import binding.FollowersListBinding;
import binding.FollowingItemBinding;
import binding.FollowingListBinding;
import binding.FragmentContainerBindingImpl;
import binding.RefreshListBinding;
import binding.RefreshListToolbarBinding;
import binding.ToolbarBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout resource ids and values are dense indexes 1 to 21 that drive the switch in
   * getDataBinder. SparseIntArray.get returns 0 for an absent key, so no layout may use index 0,
   * which means "not a layout of this module".
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(21);

  static {
    // Each index here must match a case in getDataBinder and a tag entry in LayoutTagLookup.
    // Adding a layout means touching all three, or lookups for it silently return null or 0.
    layoutIds.put(R.layout.about_activity, 1);
    layoutIds.put(R.layout.about_fragment, 2);
    layoutIds.put(R.layout.activity_open_source, 3);
    layoutIds.put(R.layout.activity_other_profile, 4);
    layoutIds.put(R.layout.edit_profile_activity, 5);
    layoutIds.put(R.layout.favorite_activity, 6);
    layoutIds.put(R.layout.favorite_fragment, 7);
    layoutIds.put(R.layout.followers_activity, 8);
    layoutIds.put(R.layout.followers_fragment, 9);
    layoutIds.put(R.layout.followers_item, 10);
    layoutIds.put(R.layout.following_activity, 11);
    layoutIds.put(R.layout.following_fragment, 12);
    layoutIds.put(R.layout.following_item, 13);
    layoutIds.put(R.layout.fragment_edit_profile, 14);
    layoutIds.put(R.layout.fragment_nav_host_profile, 15);
    layoutIds.put(R.layout.fragment_other_profile, 16);
    layoutIds.put(R.layout.fragment_profile, 17);
    layoutIds.put(R.layout.notification_settings_activity, 18);
    layoutIds.put(R.layout.settings_activity, 19);
    layoutIds.put(R.layout.user_profile_activity, 20);
    layoutIds.put(R.layout.user_profile_fragment, 21);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six mappers added below; their order is the order in which the
    // framework receives them.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.ixlalor.community.common.DataBinderMapperImpl());
    result.add(new com.ixlalor.community.common.ui.DataBinderMapperImpl());
    result.add(new com.ixlalor.community.publisher.DataBinderMapperImpl());
    result.add(new com.oplus.microfiche.DataBinderMapperImpl());
    return result;
  }

  /**
   * Single-root lookup, traced: R.layout.followers_item gives index 10, the tag must equal
   * "layout/followers_item_0", and the result is a new FollowersItemBinding. A layout not in the
   * table returns null, so the caller can try the dependency mappers instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // An index of 0 comes from SparseIntArray's default for missing keys, so unknown layouts skip
    // straight to the null return.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag throws a RuntimeException, while a tag present but different from the
      // expected string throws an IllegalArgumentException that names the layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Several layouts share one binding class. Indexes 1, 3, 5, 6, 8, 11, 18 and 19 all build
        // ToolbarBindingImpl, 16, 17 and 21 build RefreshListToolbarBinding, and 4 and 20 build
        // ContainerBinding, so the tag check is what ties a view to its layout.
        case  1: {
          if ("layout/about_activity_0".equals(tag)) {
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for about_activity is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/about_fragment_0".equals(tag)) {
            return new AboutFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for about_fragment is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_open_source_0".equals(tag)) {
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_open_source is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_other_profile_0".equals(tag)) {
            // ContainerBinding is written with its full package name because it is not among the
            // imports.
            return new social.binding.ContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_other_profile is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/edit_profile_activity_0".equals(tag)) {
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_profile_activity is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/favorite_activity_0".equals(tag)) {
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for favorite_activity is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/favorite_fragment_0".equals(tag)) {
            return new RefreshListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for favorite_fragment is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/followers_activity_0".equals(tag)) {
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for followers_activity is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/followers_fragment_0".equals(tag)) {
            return new FollowersListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for followers_fragment is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/followers_item_0".equals(tag)) {
            return new FollowersItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for followers_item is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/following_activity_0".equals(tag)) {
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for following_activity is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/following_fragment_0".equals(tag)) {
            return new FollowingListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for following_fragment is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/following_item_0".equals(tag)) {
            return new FollowingItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for following_item is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/fragment_edit_profile_0".equals(tag)) {
            return new EditProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/fragment_nav_host_profile_0".equals(tag)) {
            return new FragmentContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nav_host_profile is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/fragment_other_profile_0".equals(tag)) {
            return new RefreshListToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_other_profile is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new RefreshListToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/notification_settings_activity_0".equals(tag)) {
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_settings_activity is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/settings_activity_0".equals(tag)) {
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_activity is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/user_profile_activity_0".equals(tag)) {
            return new social.binding.ContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for user_profile_activity is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/user_profile_fragment_0".equals(tag)) {
            return new RefreshListToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for user_profile_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from layoutIds, since every index from 1 to 21 has a
    // case that either returns or throws.
    return null;
  }

  /**
   * A null tag or an unknown tag both yield 0, the same "not found" value used by layoutIds. For
   * example, "layout/fragment_profile_0" yields R.layout.fragment_profile.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagLookup.layoutTagIds.get(tag);
    // The map holds boxed Integers, so the null check must come before unboxing to avoid a
    // NullPointerException for unknown tags.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Multi-root lookup. A null or empty array returns null. For a known layout, only the first
   * view's tag is checked, and a missing tag throws. Because no layout here is handled through
   * this path, the method returns null in every other case.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if (views == null || views.length == 0) {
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

  /**
   * Returns the variable name for a binding id, or null when the id is absent, which is
   * SparseArray's default. For example, 25 gives "userInfo" and 0 gives "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    return BrIdLookup.brIdNames.get(localId);
  }

  /**
   * Holder class: its static table is built only when getLayoutId first touches it, following JVM
   * class-initialization rules. Its keys must be exactly the tag strings compared in
   * getDataBinder.
   */
  private static class LayoutTagLookup {
    static final HashMap<String, Integer> layoutTagIds;
    static {
      // The capacity of 21 matches the number of layouts in layoutIds.
      layoutTagIds  = new HashMap<>(21);
      layoutTagIds.put("layout/about_activity_0", R.layout.about_activity);
      layoutTagIds.put("layout/about_fragment_0", R.layout.about_fragment);
      layoutTagIds.put("layout/activity_open_source_0", R.layout.activity_open_source);
      layoutTagIds.put("layout/activity_other_profile_0", R.layout.activity_other_profile);
      layoutTagIds.put("layout/edit_profile_activity_0", R.layout.edit_profile_activity);
      layoutTagIds.put("layout/favorite_activity_0", R.layout.favorite_activity);
      layoutTagIds.put("layout/favorite_fragment_0", R.layout.favorite_fragment);
      layoutTagIds.put("layout/followers_activity_0", R.layout.followers_activity);
      layoutTagIds.put("layout/followers_fragment_0", R.layout.followers_fragment);
      layoutTagIds.put("layout/followers_item_0", R.layout.followers_item);
      layoutTagIds.put("layout/following_activity_0", R.layout.following_activity);
      layoutTagIds.put("layout/following_fragment_0", R.layout.following_fragment);
      layoutTagIds.put("layout/following_item_0", R.layout.following_item);
      layoutTagIds.put("layout/fragment_edit_profile_0", R.layout.fragment_edit_profile);
      layoutTagIds.put("layout/fragment_nav_host_profile_0", R.layout.fragment_nav_host_profile);
      layoutTagIds.put("layout/fragment_other_profile_0", R.layout.fragment_other_profile);
      layoutTagIds.put("layout/fragment_profile_0", R.layout.fragment_profile);
      layoutTagIds.put("layout/notification_settings_activity_0", R.layout.notification_settings_activity);
      layoutTagIds.put("layout/settings_activity_0", R.layout.settings_activity);
      layoutTagIds.put("layout/user_profile_activity_0", R.layout.user_profile_activity);
      layoutTagIds.put("layout/user_profile_fragment_0", R.layout.user_profile_fragment);
    }
  }

  /**
   * Holder for the binding variable names, also built on first use. It holds ids 0 through 28 with
   * no gaps, and the capacity of 29 matches that count.
   */
  private static class BrIdLookup {
    static final SparseArray<String> brIdNames;
    static {
      brIdNames = new SparseArray<>(29);
      brIdNames.put(0, "_all");
      brIdNames.put(1, "album");
      brIdNames.put(2, "applyHighlight");
      brIdNames.put(3, "callback");
      brIdNames.put(4, "data");
      brIdNames.put(5, "follower");
      brIdNames.put(6, "following");
      brIdNames.put(7, "galleryViewModel");
      brIdNames.put(8, "gif");
      brIdNames.put(9, "handler");
      brIdNames.put(10, "immersionHandler");
      brIdNames.put(11, "isAdd");
      brIdNames.put(12, "item");
      brIdNames.put(13, "loadState");
      brIdNames.put(14, "media");
      brIdNames.put(15, "mediaSelectionTracker");
      brIdNames.put(16, "onRetry");
      brIdNames.put(17, "originalImageSupport");
      brIdNames.put(18, "owner");
      brIdNames.put(19, "position");
      brIdNames.put(20, "selected");
      brIdNames.put(21, "showCircleEntrance");
      brIdNames.put(22, "state");
      brIdNames.put(23, "states");
      brIdNames.put(24, "uiModel");
      brIdNames.put(25, "userInfo");
      brIdNames.put(26, "userMedals");
      brIdNames.put(27, "viewHolder");
      brIdNames.put(28, "viewModel");
    }
  }
}
