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

/**
 * Resolves this module's layouts, by resource id or by root tag, to binding classes. Layouts from
 * other modules go through the mappers listed in collectDependencies().
 */
public class DataBinderMapperImpl
  extends DataBinderMapper
{
  /**
   * Maps a layout id to a case index from 1 to 19 for the switch in getDataBinder.
   * SparseIntArray.get returns 0 for an unknown id, so 0 must never be used as an index. The
   * capacity of 19 equals the number of entries.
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
    // The capacity of 5 equals the number of mappers added below.
    ArrayList<DataBinderMapper> localArrayList = new ArrayList<>(5);
    localArrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    localArrayList.add(new com.chad.library.DataBinderMapperImpl());
    localArrayList.add(new com.ixlalor.community.common.DataBinderMapperImpl());
    localArrayList.add(new com.ixlalor.community.common.ui.DataBinderMapperImpl());
    localArrayList.add(new com.oplus.microfiche.DataBinderMapperImpl());
    return localArrayList;
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent paramDataBindingComponent, View paramView, int paramInt)
  {
    // From here paramInt holds the case index, not the layout id. An id this module does not know
    // gives 0 and falls through to return null.
    paramInt = layoutIndexes.get(paramInt);
    if (paramInt > 0)
    {
      // The root view's tag must equal "layout/<name>_0" for the layout the index came from. Any
      // other tag throws IllegalArgumentException naming the tag received.
      Object localObject = paramView.getTag();
      if (localObject != null) {
        switch (paramInt)
        {
        // Reached only if layoutIndexes held an index outside 1 to 19.
        default: 
          return null;
        // Cases run from 19 down to 1. Their order has no effect on which one matches.
        case 19: 
          if ("layout/item_image_picker_0".equals(localObject)) {
            return new VideoArticleItemBinding(paramDataBindingComponent, paramView);
          }
          throw new IllegalArgumentException("The tag for item_image_picker is invalid. Received: " + localObject);
        case 18: 
          if ("layout/item_circle_info_0".equals(localObject)) {
            return new CheckableItemBinding(paramDataBindingComponent, paramView);
          }
          throw new IllegalArgumentException("The tag for item_circle_info is invalid. Received: " + localObject);
        case 17: 
          if ("layout/fragment_rich_text_editor_0".equals(localObject)) {
            return new RichEditorLayoutBinding(paramDataBindingComponent, paramView);
          }
          throw new IllegalArgumentException("The tag for fragment_rich_text_editor is invalid. Received: " + localObject);
        case 16: 
          if ("layout/fragment_publish_article_0".equals(localObject)) {
            return new PublishArticleBinding(paramDataBindingComponent, paramView);
          }
          throw new IllegalArgumentException("The tag for fragment_publish_article is invalid. Received: " + localObject);
        case 15: 
          if ("layout/fragment_poll_editor_0".equals(localObject)) {
            return new PollBinding(paramDataBindingComponent, paramView);
          }
          throw new IllegalArgumentException("The tag for fragment_poll_editor is invalid. Received: " + localObject);
        case 14: 
          if ("layout/fragment_moment_editor_0".equals(localObject)) {
            return new ArticlePublisherBinding(paramDataBindingComponent, paramView);
          }
          throw new IllegalArgumentException("The tag for fragment_moment_editor is invalid. Received: " + localObject);
        case 13: 
          if ("layout/dialog_selected_circle_0".equals(localObject)) {
            return new SelectDialogBindingImpl(paramDataBindingComponent, paramView);
          }
          throw new IllegalArgumentException("The tag for dialog_selected_circle is invalid. Received: " + localObject);
        case 12: 
          if ("layout/dialog_bottom_sheet_insert_video_url_layout_0".equals(localObject)) {
            return new BottomSheetInsertVideoUrlBindingImpl(paramDataBindingComponent, paramView);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_sheet_insert_video_url_layout is invalid. Received: " + localObject);
        case 11: 
          if ("layout/adapter_item_article_youtube_0".equals(localObject)) {
            return new VideoPlayerBindingImpl(paramDataBindingComponent, paramView);
          }
          throw new IllegalArgumentException("The tag for adapter_item_article_youtube is invalid. Received: " + localObject);
        case 10: 
          if ("layout/adapter_item_article_video_0".equals(localObject)) {
            return new VideoItemBindingImpl(paramDataBindingComponent, paramView);
          }
          throw new IllegalArgumentException("The tag for adapter_item_article_video is invalid. Received: " + localObject);
        case 9: 
          if ("layout/adapter_item_article_title_0".equals(localObject)) {
            return new EditorBinding(paramDataBindingComponent, paramView);
          }
          throw new IllegalArgumentException("The tag for adapter_item_article_title is invalid. Received: " + localObject);
        case 8: 
          if ("layout/adapter_item_article_poll_tool_0".equals(localObject)) {
            return new PollOptionBinding(paramDataBindingComponent, paramView);
          }
          throw new IllegalArgumentException("The tag for adapter_item_article_poll_tool is invalid. Received: " + localObject);
        case 7: 
          if ("layout/adapter_item_article_poll_timer_0".equals(localObject)) {
            return new ArticleTitleBinding(paramDataBindingComponent, paramView);
          }
          throw new IllegalArgumentException("The tag for adapter_item_article_poll_timer is invalid. Received: " + localObject);
        case 6: 
          if ("layout/adapter_item_article_poll_option_0".equals(localObject)) {
            return new ArticleEditorBinding(paramDataBindingComponent, paramView);
          }
          throw new IllegalArgumentException("The tag for adapter_item_article_poll_option is invalid. Received: " + localObject);
        case 5: 
          if ("layout/adapter_item_article_poll_add_0".equals(localObject)) {
            return new AddItemBinding(paramDataBindingComponent, paramView);
          }
          throw new IllegalArgumentException("The tag for adapter_item_article_poll_add is invalid. Received: " + localObject);
        case 4: 
          if ("layout/adapter_item_article_image_0".equals(localObject)) {
            return new MediaItemProgressBinding(paramDataBindingComponent, paramView);
          }
          throw new IllegalArgumentException("The tag for adapter_item_article_image is invalid. Received: " + localObject);
        case 3: 
          if ("layout/adapter_item_article_content_0".equals(localObject)) {
            return new RichEditTextBinding(paramDataBindingComponent, paramView);
          }
          throw new IllegalArgumentException("The tag for adapter_item_article_content is invalid. Received: " + localObject);
        case 2: 
          if ("layout/adapter_item_article_choose_circle_0".equals(localObject)) {
            return new CircleChooserItemBinding(paramDataBindingComponent, paramView);
          }
          throw new IllegalArgumentException("The tag for adapter_item_article_choose_circle is invalid. Received: " + localObject);
        case 1: 
          if ("layout/activity_publish_article_0".equals(localObject)) {
            return new FrameContainerBinding(paramDataBindingComponent, paramView);
          }
          throw new IllegalArgumentException("The tag for activity_publish_article is invalid. Received: " + localObject);
        }
      }
      // A known layout with an untagged root view is an error, while an unknown layout just yields
      // null.
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent paramDataBindingComponent, View[] paramArrayOfView, int paramInt)
  {
    // This overload never returns a binding. A known layout whose first view has no tag throws.
    // Everything else yields null, including a null or empty array.
    if ((paramArrayOfView != null) && (paramArrayOfView.length != 0) && (layoutIndexes.get(paramInt) > 0) && (paramArrayOfView[0].getTag() == null)) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }
  
  @Override
  public int getLayoutId(String paramString)
  {
    // A null tag or an unknown tag yields 0, which means no layout in this module.
    int i = 0;
    if (paramString == null) {
      return 0;
    }
    Integer localInteger = DataBinderMapperImpl.LayoutIdLookup.layoutTags.get(paramString);
    if (localInteger != null) {
      i = localInteger.intValue();
    }
    return i;
  }
  
  @Override
  public String convertBrIdToString(int paramInt)
  {
    // An id outside 0 to 26 yields null, the default of SparseArray.get.
    return DataBinderMapperImpl.BrIdLookup.brIdNames.get(paramInt);
  }
  
  /**
   * A nested holder class, so the table is built only on the first convertBrIdToString call.
   */
  private static class BrIdLookup
  {
    /**
     * Ids run from 0 to 26 with no gaps, so the capacity of 27 fits. Names are in alphabetical
     * order with "_all" first, so adding a name in between shifts every later id.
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
  
  /**
   * A nested holder class, so the map is built only on the first getLayoutId call.
   */
  private static class LayoutIdLookup
  {
    /**
     * The inverse of the tag checks in getDataBinder. Each "layout/<name>_0" key maps to that
     * layout's resource id. There are 19 entries, matching layoutIndexes.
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
