/*
 * Maps the invitation module's layout resource ids and root-view tags to data binding classes, and
 * binding-variable ids to their names. getDataBinder turns a resource id into a local number from
 * 1 to 8 through layoutIdMap. It then checks the root view's tag against the expected
 * "layout/name_0" string and builds the matching binding. getLayoutId runs the other way, from tag
 * to resource id, and convertBrIdToString turns a variable id into its name. A lookup that misses
 * yields null or 0, and collectDependencies supplies four further mappers alongside this one.
 */
package com.ixlalor.community.invitation;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.invitation.databinding.ActivateFragmentBindingImpl;
import app.invitation.databinding.GreetingFragmentBindingImpl;
import app.invitation.databinding.InvitationFragmentBindingImpl;
import app.invitation.databinding.InvitedRecordHeaderBindingImpl;
import app.invitation.databinding.InvitedRecordItemBindingImpl;
import app.invitation.databinding.InvitedRulesItemBindingImpl;
import app.invitation.databinding.TicketFragmentBindingImpl;
import app.invitation.databinding.TicketItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  /**
   * Maps a resource id to a local case number. SparseIntArray.get returns 0 for an absent key, so
   * 0 means "not handled here" and the local numbers start at 1.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(8);

  static {
    layoutIdMap.put(R.layout.activate_fragment, 1);
    layoutIdMap.put(R.layout.greeting_fragment, 2);
    layoutIdMap.put(R.layout.invitation_available, 3);
    layoutIdMap.put(R.layout.invitation_disabled, 4);
    layoutIdMap.put(R.layout.invitation_fragment, 5);
    layoutIdMap.put(R.layout.invited_record_header, 6);
    layoutIdMap.put(R.layout.invited_record_item, 7);
    layoutIdMap.put(R.layout.invited_rules_item, 8);
  }

  /**
   * Each call creates fresh instances of four other mappers, returned in the order they are added
   * below.
   */
  @Override
  public List<androidx.databinding.DataBinderMapper> collectDependencies() {
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.ixlalor.community.common.DataBinderMapperImpl());
    result.add(new com.ixlalor.community.common.ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Example: layoutId R.layout.greeting_fragment maps to 2, the root tag must equal
   * "layout/greeting_fragment_0", and a GreetingFragmentBindingImpl is returned; any other tag
   * throws IllegalArgumentException naming the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // An unknown layout id skips every check, never reads the view's tag, and falls through to
    // return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag fails here with a plain RuntimeException, before any
      // per-layout comparison.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the _0 tag for its layout and either returns or throws, so no case
      // falls through to the next.
      switch(localizedLayoutId) {
        case  1: {
          // Calling equals on the literal needs no cast of the Object tag; a tag that is not a
          // String simply fails the comparison.
          if("layout/activate_fragment_0".equals(tag)) {
            return new ActivateFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activate_fragment is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/greeting_fragment_0".equals(tag)) {
            return new GreetingFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for greeting_fragment is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/invitation_available_0".equals(tag)) {
            return new TicketFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for invitation_available is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/invitation_disabled_0".equals(tag)) {
            return new TicketItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for invitation_disabled is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/invitation_fragment_0".equals(tag)) {
            return new InvitationFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for invitation_fragment is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/invited_record_header_0".equals(tag)) {
            return new InvitedRecordHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for invited_record_header is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/invited_record_item_0".equals(tag)) {
            return new InvitedRecordItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for invited_record_item is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/invited_rules_item_0".equals(tag)) {
            return new InvitedRulesItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for invited_rules_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from layoutIdMap.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: for example "layout/invited_rules_item_0" gives
   * R.layout.invited_rules_item, while a null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The null check guards the unboxing, because HashMap.get returns null for a missing key.
    Integer tmpVal = LayoutIds.idsByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
        return null;
    }
    // A known layout id still requires a tag on the first view or this throws; every other path
    // returns null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int id) {
    // For example id 9 gives "invitation"; an id outside 0 to 27 gives null, because
    // SparseArray.get returns null for an absent key.
    return BrNames.namesById.get(id);
  }


  /**
   * Holder class: Java fills its static table on the first access to namesById, not when the
   * mapper itself loads.
   */
  private static class BrNames {
    static final SparseArray<String> namesById = new SparseArray<String>(28);
    static {
      // Ids run without gaps from 0 to 27, in alphabetical order of name.
      namesById.put(0, "_all");
      namesById.put(1, "album");
      namesById.put(2, "applyHighlight");
      namesById.put(3, "charts");
      namesById.put(4, "data");
      namesById.put(5, "dateFormat");
      namesById.put(6, "galleryViewModel");
      namesById.put(7, "handler");
      namesById.put(8, "immersionHandler");
      namesById.put(9, "invitation");
      namesById.put(10, "item");
      namesById.put(11, "loadState");
      namesById.put(12, "media");
      namesById.put(13, "mediaSelectionTracker");
      namesById.put(14, "onRetry");
      namesById.put(15, "originalImageSupport");
      namesById.put(16, "owner");
      namesById.put(17, "position");
      namesById.put(18, "record");
      namesById.put(19, "selected");
      namesById.put(20, "showCircleEntrance");
      namesById.put(21, "state");
      namesById.put(22, "states");
      namesById.put(23, "uiModel");
      namesById.put(24, "userInfo");
      namesById.put(25, "userMedals");
      namesById.put(26, "viewHolder");
      namesById.put(27, "viewModel");
    }
  }


  /**
   * Uses the same lazy holder arrangement as BrNames and is read only by getLayoutId.
   */
  private static class LayoutIds {
    static final HashMap<String, Integer> idsByName = new HashMap<String, Integer>(8);

    static {
      // Keys must match the tag strings compared in getDataBinder exactly, or a tag that binds
      // there would map to 0 here.
      idsByName.put("layout/activate_fragment_0", R.layout.activate_fragment);
      idsByName.put("layout/greeting_fragment_0", R.layout.greeting_fragment);
      idsByName.put("layout/invitation_available_0", R.layout.invitation_available);
      idsByName.put("layout/invitation_disabled_0", R.layout.invitation_disabled);
      idsByName.put("layout/invitation_fragment_0", R.layout.invitation_fragment);
      idsByName.put("layout/invited_record_header_0", R.layout.invited_record_header);
      idsByName.put("layout/invited_record_item_0", R.layout.invited_record_item);
      idsByName.put("layout/invited_rules_item_0", R.layout.invited_rules_item);
    }
  }
}
