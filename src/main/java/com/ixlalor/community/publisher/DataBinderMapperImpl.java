/*
 * Resolves data-binding classes for the layouts of this module. A layout id is first turned into a
 * dense case index through layoutIndexes. The root view's tag, which must read "layout/<layout
 * name>_0", is then checked before the matching binding class is built around the view.
 * getLayoutId runs the other way, from tag string to layout id, through LayoutIdLookup, and
 * convertBrIdToString names bindable property ids through BrIdLookup. collectDependencies lists
 * the mappers of other modules and libraries, which can resolve layouts not known here.
 */
package com.ixlalor.community.publisher;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.publisher.binding.AddItemBinding;
import app.publisher.binding.ArticleEditorBinding;
import app.publisher.binding.ArticlePublisherBinding;
import app.publisher.binding.ArticleTitleBinding;
import app.publisher.binding.BottomSheetInsertVideoUrlBindingImpl;
import app.publisher.binding.CheckableItemBinding;
import app.publisher.binding.CircleChooserItemBinding;
import app.publisher.binding.EditorBinding;
import app.publisher.binding.FrameContainerBinding;
import app.publisher.binding.MediaItemProgressBinding;
import app.publisher.binding.PollBinding;
import app.publisher.binding.PollOptionBinding;
import app.publisher.binding.PublishArticleBinding;
import app.publisher.binding.RichEditTextBinding;
import app.publisher.binding.RichEditorLayoutBinding;
import app.publisher.binding.SelectDialogBindingImpl;
import app.publisher.binding.VideoArticleItemBinding;
import app.publisher.binding.VideoItemBindingImpl;
import app.publisher.binding.VideoPlayerBindingImpl;

public class DataBinderMapperImpl
  extends DataBinderMapper
{
  /**
   * Maps each R.layout id of this module to a case index from 1 to 19. SparseIntArray.get returns
   * 0 for an absent key, so 0 means the layout is not handled here.
   */
  private static final SparseIntArray layoutIndexes = new SparseIntArray(19);
  
  static
  {
    layoutIndexes.put(R.layout.activity_publish_article, 1);
    layoutIndexes.put(R.layout.adapter_item_article_choose_circle, 2);
    layoutIndexes.put(R.layout.adapter_item_article_content, 3);
    layoutIndexes.put(R.layout.adapter_item_article_image, 4);
    layoutIndexes.put(R.layout.adapter_item_article_poll_add, 5);
    layoutIndexes.put(R.layout.adapter_item_article_poll_option, 6);
    layoutIndexes.put(R.layout.adapter_item_article_poll_timer, 7);
    layoutIndexes.put(R.layout.adapter_item_article_poll_tool, 8);
    layoutIndexes.put(R.layout.adapter_item_article_title, 9);
    layoutIndexes.put(R.layout.adapter_item_article_video, 10);
    layoutIndexes.put(R.layout.adapter_item_article_youtube, 11);
    layoutIndexes.put(R.layout.dialog_bottom_sheet_insert_video_url_layout, 12);
    layoutIndexes.put(R.layout.dialog_selected_circle, 13);
    layoutIndexes.put(R.layout.fragment_moment_editor, 14);
    layoutIndexes.put(R.layout.fragment_poll_editor, 15);
    layoutIndexes.put(R.layout.fragment_publish_article, 16);
    layoutIndexes.put(R.layout.fragment_rich_text_editor, 17);
    layoutIndexes.put(R.layout.item_circle_info, 18);
    layoutIndexes.put(R.layout.item_image_picker, 19);
  }
  
  @Override
  public List<DataBinderMapper> collectDependencies()
  {
    // Returns mappers from the data-binding base adapters, an adapter library, two common modules
    // and a media module. A fresh list is built on each call, with room for all five entries.
    ArrayList<DataBinderMapper> result = new ArrayList<>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.ixlalor.community.common.DataBinderMapperImpl());
    result.add(new com.ixlalor.community.common.ui.DataBinderMapperImpl());
    result.add(new com.oplus.microfiche.DataBinderMapperImpl());
    return result;
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId)
  {
    // From here layoutId holds the case index, not the layout id. An id this module does not know
    // gives 0 and falls through to return null.
    layoutId = layoutIndexes.get(layoutId);
    // Example: R.layout.fragment_poll_editor maps to 15. A tag of "layout/fragment_poll_editor_0"
    // then yields a PollBinding, and any other tag throws IllegalArgumentException.
    if (layoutId > 0)
    {
      // The tag written on the layout's root view is what tells the expected layout apart from a
      // view that only shares the id lookup.
      Object tag = view.getTag();
      if (tag != null) {
        switch (layoutId)
        {
        // Indexes 1 to 19 each have their own case below; default covers any other value and
        // returns null.
        default: 
          return null;
        // Cases pair each layout with the binding class constructed here. The class names do not
        // always follow the layout name, for example item_image_picker builds
        // VideoArticleItemBinding.
        case 19: 
          if ("layout/item_image_picker_0".equals(tag)) {
            return new VideoArticleItemBinding(component, view);
          }
          // A known layout whose root carries a different tag is an error, not a fallthrough to
          // null.
          throw new IllegalArgumentException("The tag for item_image_picker is invalid. Received: " + tag);
        case 18: 
          if ("layout/item_circle_info_0".equals(tag)) {
            return new CheckableItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_circle_info is invalid. Received: " + tag);
        case 17: 
          if ("layout/fragment_rich_text_editor_0".equals(tag)) {
            return new RichEditorLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rich_text_editor is invalid. Received: " + tag);
        case 16: 
          if ("layout/fragment_publish_article_0".equals(tag)) {
            return new PublishArticleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_publish_article is invalid. Received: " + tag);
        case 15: 
          if ("layout/fragment_poll_editor_0".equals(tag)) {
            return new PollBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_poll_editor is invalid. Received: " + tag);
        case 14: 
          if ("layout/fragment_moment_editor_0".equals(tag)) {
            return new ArticlePublisherBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_moment_editor is invalid. Received: " + tag);
        case 13: 
          if ("layout/dialog_selected_circle_0".equals(tag)) {
            return new SelectDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_selected_circle is invalid. Received: " + tag);
        case 12: 
          if ("layout/dialog_bottom_sheet_insert_video_url_layout_0".equals(tag)) {
            return new BottomSheetInsertVideoUrlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_sheet_insert_video_url_layout is invalid. Received: " + tag);
        case 11: 
          if ("layout/adapter_item_article_youtube_0".equals(tag)) {
            return new VideoPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_article_youtube is invalid. Received: " + tag);
        case 10: 
          if ("layout/adapter_item_article_video_0".equals(tag)) {
            return new VideoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_article_video is invalid. Received: " + tag);
        case 9: 
          if ("layout/adapter_item_article_title_0".equals(tag)) {
            return new EditorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_article_title is invalid. Received: " + tag);
        case 8: 
          if ("layout/adapter_item_article_poll_tool_0".equals(tag)) {
            return new PollOptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_article_poll_tool is invalid. Received: " + tag);
        case 7: 
          if ("layout/adapter_item_article_poll_timer_0".equals(tag)) {
            return new ArticleTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_article_poll_timer is invalid. Received: " + tag);
        case 6: 
          if ("layout/adapter_item_article_poll_option_0".equals(tag)) {
            return new ArticleEditorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_article_poll_option is invalid. Received: " + tag);
        case 5: 
          if ("layout/adapter_item_article_poll_add_0".equals(tag)) {
            return new AddItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_article_poll_add is invalid. Received: " + tag);
        case 4: 
          if ("layout/adapter_item_article_image_0".equals(tag)) {
            return new MediaItemProgressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_article_image is invalid. Received: " + tag);
        case 3: 
          if ("layout/adapter_item_article_content_0".equals(tag)) {
            return new RichEditTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_article_content is invalid. Received: " + tag);
        case 2: 
          if ("layout/adapter_item_article_choose_circle_0".equals(tag)) {
            return new CircleChooserItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_article_choose_circle is invalid. Received: " + tag);
        case 1: 
          if ("layout/activity_publish_article_0".equals(tag)) {
            return new FrameContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_publish_article is invalid. Received: " + tag);
        }
      }
      // Reached only for a known layout whose root view has no tag at all.
      throw new RuntimeException("view must have a tag");
    }
    // Unknown layout ids return null rather than throwing, so another mapper can answer for them.
    return null;
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId)
  {
    // Never builds a binding for several root views. It throws only when the layout is known here
    // and the first view has no tag; a null or empty array, an unknown layout or a tagged first
    // view all return null.
    if ((views != null) && (views.length != 0) && (layoutIndexes.get(layoutId) > 0) && (views[0].getTag() == null)) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }
  
  @Override
  public int getLayoutId(String tag)
  {
    // Reverse lookup from tag string to R.layout id; a null or unrecognised tag gives 0.
    int i = 0;
    if (tag == null) {
      return 0;
    }
    Integer layoutIdValue = DataBinderMapperImpl.LayoutIdLookup.layoutTags.get(tag);
    if (layoutIdValue != null) {
      i = layoutIdValue.intValue();
    }
    return i;
  }
  
  @Override
  public String convertBrIdToString(int localId)
  {
    // SparseArray.get returns null for an id with no entry, so any id outside 0 to 26 yields null.
    return DataBinderMapperImpl.BrIdLookup.brIdNames.get(localId);
  }
  
  private static class BrIdLookup
  {
    /**
     * Bindable property ids 0 to 26 in alphabetical order of name, with 0 kept for "_all".
     */
    static final SparseArray<String> brIdNames = new SparseArray<>(27);
    
    static
    {
      brIdNames.put(0, "_all");
      brIdNames.put(1, "album");
      brIdNames.put(2, "applyHighlight");
      brIdNames.put(3, "callback");
      brIdNames.put(4, "data");
      brIdNames.put(5, "galleryViewModel");
      brIdNames.put(6, "gif");
      brIdNames.put(7, "handler");
      brIdNames.put(8, "immersionHandler");
      brIdNames.put(9, "isAdd");
      brIdNames.put(10, "item");
      brIdNames.put(11, "loadState");
      brIdNames.put(12, "media");
      brIdNames.put(13, "mediaSelectionTracker");
      brIdNames.put(14, "onRetry");
      brIdNames.put(15, "originalImageSupport");
      brIdNames.put(16, "owner");
      brIdNames.put(17, "position");
      brIdNames.put(18, "selected");
      brIdNames.put(19, "showCircleEntrance");
      brIdNames.put(20, "state");
      brIdNames.put(21, "states");
      brIdNames.put(22, "uiModel");
      brIdNames.put(23, "userInfo");
      brIdNames.put(24, "userMedals");
      brIdNames.put(25, "viewHolder");
      brIdNames.put(26, "viewModel");
    }
  }
  
  private static class LayoutIdLookup
  {
    /**
     * Holds the same 19 layouts as layoutIndexes, keyed by their root-view tag string instead of
     * by layout id.
     */
    static final HashMap<String, Integer> layoutTags = new HashMap<>(19);
    
    static
    {
      layoutTags.put("layout/activity_publish_article_0", Integer.valueOf(R.layout.activity_publish_article));
      layoutTags.put("layout/adapter_item_article_choose_circle_0", Integer.valueOf(R.layout.adapter_item_article_choose_circle));
      layoutTags.put("layout/adapter_item_article_content_0", Integer.valueOf(R.layout.adapter_item_article_content));
      layoutTags.put("layout/adapter_item_article_image_0", Integer.valueOf(R.layout.adapter_item_article_image));
      layoutTags.put("layout/adapter_item_article_poll_add_0", Integer.valueOf(R.layout.adapter_item_article_poll_add));
      layoutTags.put("layout/adapter_item_article_poll_option_0", Integer.valueOf(R.layout.adapter_item_article_poll_option));
      layoutTags.put("layout/adapter_item_article_poll_timer_0", Integer.valueOf(R.layout.adapter_item_article_poll_timer));
      layoutTags.put("layout/adapter_item_article_poll_tool_0", Integer.valueOf(R.layout.adapter_item_article_poll_tool));
      layoutTags.put("layout/adapter_item_article_title_0", Integer.valueOf(R.layout.adapter_item_article_title));
      layoutTags.put("layout/adapter_item_article_video_0", Integer.valueOf(R.layout.adapter_item_article_video));
      layoutTags.put("layout/adapter_item_article_youtube_0", Integer.valueOf(R.layout.adapter_item_article_youtube));
      layoutTags.put("layout/dialog_bottom_sheet_insert_video_url_layout_0", Integer.valueOf(R.layout.dialog_bottom_sheet_insert_video_url_layout));
      layoutTags.put("layout/dialog_selected_circle_0", Integer.valueOf(R.layout.dialog_selected_circle));
      layoutTags.put("layout/fragment_moment_editor_0", Integer.valueOf(R.layout.fragment_moment_editor));
      layoutTags.put("layout/fragment_poll_editor_0", Integer.valueOf(R.layout.fragment_poll_editor));
      layoutTags.put("layout/fragment_publish_article_0", Integer.valueOf(R.layout.fragment_publish_article));
      layoutTags.put("layout/fragment_rich_text_editor_0", Integer.valueOf(R.layout.fragment_rich_text_editor));
      layoutTags.put("layout/item_circle_info_0", Integer.valueOf(R.layout.item_circle_info));
      layoutTags.put("layout/item_image_picker_0", Integer.valueOf(R.layout.item_image_picker));
    }
  }
}
