/*
 * Connects the social module's layouts to their data-binding classes. layoutIds turns each of 18
 * layout resource IDs into a local case number from 1 to 18. getDataBinder switches on that
 * number, compares the root view's tag with the exact tag expected for the layout, and constructs
 * the matching binding. getLayoutId looks up the resource ID for a tag string, convertBrIdToString
 * names binding-field IDs, and collectDependencies lists the four other mappers that cover layouts
 * outside this module.
 */
package com.ixlalor.community.social;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import social.binding.CommentItemBinding;
import social.binding.ContainerBinding;
import social.binding.CountItemBinding;
import social.binding.FragmentFollowListBindingImpl;
import social.binding.FragmentNavHostBindingImpl;
import social.binding.FragmentRecyclerRefreshBindingImpl;
import social.binding.FragmentStateRefreshBindingImpl;
import social.binding.FragmentSystemMessageBindingImpl;
import social.binding.ItemMessageCardBindingImpl;
import social.binding.ItemSocialMessageBindingImpl;
import social.binding.ItemSystemMessageBindingImpl;
import social.binding.MessageItemBinding;
import social.binding.NotificationsBinding;
import social.binding.PostItemBinding;
import social.binding.PostListBinding;
import social.binding.ThreadDetailBinding;
import social.binding.ThreadItemBinding;
import social.binding.ToolbarLayoutBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Case numbers begin at 1 because layoutIds.get yields 0 for any ID not stored, and 0 must mean
   * the layout is unknown here.
   */
  private static final int LAYOUT_ACTIVITYCHAT = 1;

  private static final int LAYOUT_ACTIVITYCOMMUNITYMESSAGE = 2;

  private static final int LAYOUT_FRAGMENTCHAT = 3;

  private static final int LAYOUT_FRAGMENTCOMMUNITYMESSAGE = 4;

  private static final int LAYOUT_FRAGMENTMESSAGE = 5;

  private static final int LAYOUT_FRAGMENTNAVHOSTSOCIAL = 6;

  private static final int LAYOUT_FRAGMENTSOCIAL = 7;

  private static final int LAYOUT_FRAGMENTSYSTEMMESSAGE = 8;

  private static final int LAYOUT_LAYOUTITEMCHATNORMALMINE = 9;

  private static final int LAYOUT_LAYOUTITEMCHATNORMALOTHER = 10;

  private static final int LAYOUT_LAYOUTITEMCONVERSATION = 11;

  private static final int LAYOUT_LAYOUTITEMEMPTY = 12;

  private static final int LAYOUT_LAYOUTITEMFOLEWMESSAGECONTENT = 13;

  private static final int LAYOUT_LAYOUTITEMHEADER = 14;

  private static final int LAYOUT_LAYOUTITEMMESSAGECONTENT = 15;

  private static final int LAYOUT_LAYOUTITEMSIMAPLELIKEDMESSAGECONTENT = 16;

  private static final int LAYOUT_LAYOUTITEMSIMPLEMESSAGECONTENT = 17;

  private static final int LAYOUT_LAYOUTITEMSYSTEMMESSAGE = 18;

  /**
   * Sized for the 18 entries below; a duplicate key would overwrite an earlier one, so each layout
   * resource maps to one case.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(18);

  static {
    // Each resource ID maps to the case constant of the same name; for example,
    // R.layout.fragment_social maps to 7, which selects the LAYOUT_FRAGMENTSOCIAL case.
    layoutIds.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    layoutIds.put(R.layout.activity_community_message, LAYOUT_ACTIVITYCOMMUNITYMESSAGE);
    layoutIds.put(R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    layoutIds.put(R.layout.fragment_community_message, LAYOUT_FRAGMENTCOMMUNITYMESSAGE);
    layoutIds.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    layoutIds.put(R.layout.fragment_nav_host_social, LAYOUT_FRAGMENTNAVHOSTSOCIAL);
    layoutIds.put(R.layout.fragment_social, LAYOUT_FRAGMENTSOCIAL);
    layoutIds.put(R.layout.fragment_system_message, LAYOUT_FRAGMENTSYSTEMMESSAGE);
    layoutIds.put(R.layout.layout_item_chat_normal_mine, LAYOUT_LAYOUTITEMCHATNORMALMINE);
    layoutIds.put(R.layout.layout_item_chat_normal_other, LAYOUT_LAYOUTITEMCHATNORMALOTHER);
    layoutIds.put(R.layout.layout_item_conversation, LAYOUT_LAYOUTITEMCONVERSATION);
    layoutIds.put(R.layout.layout_item_empty, LAYOUT_LAYOUTITEMEMPTY);
    layoutIds.put(R.layout.layout_item_follew_message_content, LAYOUT_LAYOUTITEMFOLEWMESSAGECONTENT);
    layoutIds.put(R.layout.layout_item_header, LAYOUT_LAYOUTITEMHEADER);
    layoutIds.put(R.layout.layout_item_message_content, LAYOUT_LAYOUTITEMMESSAGECONTENT);
    layoutIds.put(R.layout.layout_item_simaple_liked_message_content, LAYOUT_LAYOUTITEMSIMAPLELIKEDMESSAGECONTENT);
    layoutIds.put(R.layout.layout_item_simple_message_content, LAYOUT_LAYOUTITEMSIMPLEMESSAGECONTENT);
    layoutIds.put(R.layout.layout_item_system_message, LAYOUT_LAYOUTITEMSYSTEMMESSAGE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The returned mappers supply bindings and field names for layouts outside this module;
    // capacity 4 matches the four entries.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.ixlalor.community.common.DataBinderMapperImpl());
    result.add(new com.ixlalor.community.common.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_chat gives 1 and enters the switch, while a resource ID from
    // another module gives 0 and falls through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only positive values are stored, so this test separates this module's layouts from all
    // others.
    if(localizedLayoutId > 0) {
      // Read only after the layout is recognised; a recognised layout whose root has no tag is
      // treated as an error, not as a miss.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case pairs one layout with one binding class and one tag. Adding a layout needs a new
      // constant, a layoutIds entry, a case here and a LayoutIdLookup entry.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHAT: {
          // Tags are compared with equals on the exact string, so any differing tag throws
          // IllegalArgumentException naming the layout and the received value.
          if ("layout/activity_chat_0".equals(tag)) {
            // The binding class chosen for a case need not share the layout's name; activity_chat
            // is bound by ContainerBinding.
            return new ContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMUNITYMESSAGE: {
          if ("layout/activity_community_message_0".equals(tag)) {
            return new ToolbarLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_community_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHAT: {
          if ("layout/fragment_chat_0".equals(tag)) {
            return new PostListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMUNITYMESSAGE: {
          if ("layout/fragment_community_message_0".equals(tag)) {
            // Some cases construct Impl classes directly and others the plain binding classes; the
            // switch returns whichever class each case names.
            return new FragmentSystemMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_community_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGE: {
          if ("layout/fragment_message_0".equals(tag)) {
            return new FragmentStateRefreshBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNAVHOSTSOCIAL: {
          if ("layout/fragment_nav_host_social_0".equals(tag)) {
            return new FragmentNavHostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nav_host_social is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSOCIAL: {
          if ("layout/fragment_social_0".equals(tag)) {
            return new FragmentRecyclerRefreshBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_social is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSYSTEMMESSAGE: {
          if ("layout/fragment_system_message_0".equals(tag)) {
            return new FragmentFollowListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_system_message is invalid. Received: " + tag);
        }
        // The two chat row layouts, mine and other, each have their own case and their own binding
        // class.
        case  LAYOUT_LAYOUTITEMCHATNORMALMINE: {
          if ("layout/layout_item_chat_normal_mine_0".equals(tag)) {
            return new ItemSocialMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_chat_normal_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMCHATNORMALOTHER: {
          if ("layout/layout_item_chat_normal_other_0".equals(tag)) {
            return new ItemMessageCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_chat_normal_other is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMCONVERSATION: {
          if ("layout/layout_item_conversation_0".equals(tag)) {
            return new PostItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_conversation is invalid. Received: " + tag);
        }
        // layout_item_empty still needs its exact tag, and it is bound by CountItemBinding.
        case  LAYOUT_LAYOUTITEMEMPTY: {
          if ("layout/layout_item_empty_0".equals(tag)) {
            return new CountItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMFOLEWMESSAGECONTENT: {
          // Tag strings keep the layout names exactly as spelled, including follew. Renaming the
          // layout file means changing this tag, the constant and both lookup tables together.
          if ("layout/layout_item_follew_message_content_0".equals(tag)) {
            return new MessageItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_follew_message_content is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMHEADER: {
          if ("layout/layout_item_header_0".equals(tag)) {
            return new NotificationsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMMESSAGECONTENT: {
          if ("layout/layout_item_message_content_0".equals(tag)) {
            return new ThreadDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_message_content is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMSIMAPLELIKEDMESSAGECONTENT: {
          if ("layout/layout_item_simaple_liked_message_content_0".equals(tag)) {
            return new CommentItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_simaple_liked_message_content is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMSIMPLEMESSAGECONTENT: {
          if ("layout/layout_item_simple_message_content_0".equals(tag)) {
            return new ThreadItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_simple_message_content is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMSYSTEMMESSAGE: {
          if ("layout/layout_item_system_message_0".equals(tag)) {
            // The last case covers layout_item_system_message, whose constant 18 is the highest
            // value layoutIds holds.
            return new ItemSystemMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_system_message is invalid. Received: " + tag);
        }
      }
    }
    // Only reached for layouts missing from layoutIds, because each of the 18 cases returns or
    // throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag short-circuits to 0, the same value an unknown tag gives.
    if (tag == null) {
      return 0;
    }
    // For example, layout/fragment_chat_0 yields R.layout.fragment_chat, while a tag from another
    // module is absent and yields 0.
    Integer tmpVal = LayoutIdLookup.layoutIdMap.get(tag);
    // Unboxing happens only after the null check, so a missing key cannot raise a
    // NullPointerException here.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // This overload never returns a binding. A null or empty array returns null at once; otherwise
    // the method only checks the first view's tag for a known layout before returning null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the other views in the array are not read.
      final Object tag = views[0].getTag();
      // Throws before the null return, so a tagless first view of a known layout fails even though
      // no binding would be made.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an unknown ID; for example, 11 gives now and 25 gives null,
    // since the names stop at 24.
    return BrIdLookup.brNames.get(localId);
  }

  private static class BrIdLookup {
    /**
     * Holds 25 names under consecutive IDs 0 to 24; the nested class keeps the table from being
     * built until convertBrIdToString first runs.
     */
    static final SparseArray<String> brNames = new SparseArray<String>(25);

    static {
      // The numbering belongs to this module: state is 18 here but 21 in the search mapper, so IDs
      // must not be compared across mappers.
      brNames.put(0, "_all");
      brNames.put(1, "album");
      brNames.put(2, "applyHighlight");
      brNames.put(3, "data");
      brNames.put(4, "galleryViewModel");
      brNames.put(5, "handler");
      brNames.put(6, "immersionHandler");
      brNames.put(7, "item");
      brNames.put(8, "loadState");
      brNames.put(9, "media");
      brNames.put(10, "mediaSelectionTracker");
      brNames.put(11, "now");
      brNames.put(12, "onRetry");
      brNames.put(13, "originalImageSupport");
      brNames.put(14, "owner");
      brNames.put(15, "position");
      brNames.put(16, "selected");
      brNames.put(17, "showCircleEntrance");
      brNames.put(18, "state");
      brNames.put(19, "states");
      brNames.put(20, "uiModel");
      brNames.put(21, "userInfo");
      brNames.put(22, "userMedals");
      brNames.put(23, "viewHolder");
      brNames.put(24, "viewModel");
    }
  }

  private static class LayoutIdLookup {
    /**
     * Tag-to-resource table used by getLayoutId; each key is the same string the matching
     * getDataBinder case compares against, so both must change together.
     */
    static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(18);

    static {
      // Every tag ends in _0, the form each getDataBinder comparison in this class expects.
      layoutIdMap.put("layout/activity_chat_0", R.layout.activity_chat);
      layoutIdMap.put("layout/activity_community_message_0", R.layout.activity_community_message);
      layoutIdMap.put("layout/fragment_chat_0", R.layout.fragment_chat);
      layoutIdMap.put("layout/fragment_community_message_0", R.layout.fragment_community_message);
      layoutIdMap.put("layout/fragment_message_0", R.layout.fragment_message);
      layoutIdMap.put("layout/fragment_nav_host_social_0", R.layout.fragment_nav_host_social);
      layoutIdMap.put("layout/fragment_social_0", R.layout.fragment_social);
      layoutIdMap.put("layout/fragment_system_message_0", R.layout.fragment_system_message);
      layoutIdMap.put("layout/layout_item_chat_normal_mine_0", R.layout.layout_item_chat_normal_mine);
      layoutIdMap.put("layout/layout_item_chat_normal_other_0", R.layout.layout_item_chat_normal_other);
      layoutIdMap.put("layout/layout_item_conversation_0", R.layout.layout_item_conversation);
      layoutIdMap.put("layout/layout_item_empty_0", R.layout.layout_item_empty);
      layoutIdMap.put("layout/layout_item_follew_message_content_0", R.layout.layout_item_follew_message_content);
      layoutIdMap.put("layout/layout_item_header_0", R.layout.layout_item_header);
      layoutIdMap.put("layout/layout_item_message_content_0", R.layout.layout_item_message_content);
      layoutIdMap.put("layout/layout_item_simaple_liked_message_content_0", R.layout.layout_item_simaple_liked_message_content);
      layoutIdMap.put("layout/layout_item_simple_message_content_0", R.layout.layout_item_simple_message_content);
      layoutIdMap.put("layout/layout_item_system_message_0", R.layout.layout_item_system_message);
    }
  }
}
