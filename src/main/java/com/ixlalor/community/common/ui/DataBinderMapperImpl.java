/*
 * Maps this package's layout resources to their data-binding classes. A resource id is first
 * turned into a small local number through layoutIds. A switch on that number then checks the root
 * view's tag and builds the matching binding object. getLayoutId goes the other way, from a root
 * tag string back to the resource id, and convertBrIdToString turns a binding-variable id into its
 * name. Both reverse tables live in nested holder classes whose static blocks run on first use,
 * and collectDependencies lists four further mappers that sit beside this one.
 */
package com.ixlalor.community.common.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ActionButtonsBinding;
import app.binding.AvatarItemBinding;
import app.binding.BannerBindingImpl;
import app.binding.LayoutExploreItemBannerBindingImpl;
import app.binding.CardItemBindingImpl;
import app.binding.CircleDetailsCardBinding;
import app.binding.CircleIntroBinding;
import app.binding.CircleThreadBinding;
import app.binding.LayoutCircleThreadArticleTagPinItemBindingImpl;
import app.binding.LayoutCircleThreadMomentSpecicalItemBindingImpl;
import app.binding.CircleThreadHeaderBinding;
import app.binding.CircleThreadMomentBinding;
import app.binding.CommentLikeBinding;
import app.binding.CommonViewModelBinding;
import app.binding.ContainerBinding;
import app.binding.CreateCircleBinding;
import app.binding.CreatorCardBinding;
import app.binding.EditTextBinding;
import app.binding.EmptyBinding;
import app.binding.EmptyStateBinding;
import app.binding.ErrorBinding;
import app.binding.FollowingListBinding;
import app.binding.FragmentCommonReportSubmitBinding;
import app.binding.FragmentCommonReportTypesBinding;
import app.binding.GalleryBindingImpl;
import app.binding.HiddenCountItemBinding;
import app.binding.InviteBinding;
import app.binding.LayoutCommonCircleThreadMomentContentBinding;
import app.binding.LayoutGalleryImageBinding;
import app.binding.LayoutStateLayoutBinding;
import app.binding.LinearContainerBinding;
import app.binding.LoadStateBinding;
import app.binding.LoadingStateBinding;
import app.binding.LayoutListEmptyViewBindingImpl;
import app.binding.LayoutListLoadMoreBindingImpl;
import app.binding.PlayPauseBinding;
import app.binding.PostActionBinding;
import app.binding.PostAuthorBinding;
import app.binding.ProfileBinding;
import app.binding.ActionItemBinding;
import app.binding.RankingItemBinding;
import app.binding.RecommendedBinding;
import app.binding.SelectableBinding;
import app.binding.StateViewBinding;
import app.binding.TabPageBindingImpl;
import app.binding.ThreadDetailBinding;
import app.binding.LayoutCircleThreadMomentSpecicalTagPinItemBindingImpl;
import app.binding.ThreadInfoBinding;
import app.binding.ThreadInfoItemBinding;
import app.binding.ThreadTextBinding;
import app.binding.ToolbarBinding;
import app.binding.TopCreatorsBinding;
import app.binding.UserFollowBinding;
import app.binding.UserHeaderBinding;
import app.binding.VolumeBinding;
import app.binding.VoteItemBinding;
import app.binding.WebPageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no per-instance state: every method only reads the static tables below and creates new
 * objects, so one instance can serve any number of lookups.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers run from 1 to 57 without gaps, one per layout, in alphabetical order of
   * the layout file names. 0 is never assigned, which keeps it free to mean "not a layout of this
   * mapper", the value SparseIntArray.get returns for a missing key. A new layout needs four
   * edits: a number here, an entry in layoutIds, a case in the switch of getDataBinder and a tag
   * entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYBROWSER = 1;

  private static final int LAYOUT_ACTIVITYIMAGEGALLERY = 2;

  private static final int LAYOUT_ACTIVITYLARGEAVATAR = 3;

  private static final int LAYOUT_CIRCLEHOMEITEMHEADER = 4;

  private static final int LAYOUT_CIRCLEITEMCOMMENTANDLIKE = 5;

  private static final int LAYOUT_CIRCLEITEMIMAGES = 6;

  private static final int LAYOUT_CIRCLEITEMPOSTBY = 7;

  private static final int LAYOUT_CIRCLEITEMTITLEANDCONTENT = 8;

  private static final int LAYOUT_CIRCLELISTITEMHEADER = 9;

  private static final int LAYOUT_CIRCLEMIXWITHIMAGE = 10;

  private static final int LAYOUT_COMMONREPORTTYPEITEM = 11;

  private static final int LAYOUT_DIALOGBOTTOMSHEETEDITTEXTLAYOUT = 12;

  private static final int LAYOUT_FRAGMENTCOMMONREPORTSUBMIT = 13;

  private static final int LAYOUT_FRAGMENTCOMMONREPORTTYPES = 14;

  private static final int LAYOUT_FRAGMENTWEBBROWSER = 15;

  private static final int LAYOUT_LAYOUTADAPTEREMPTYVIEW = 16;

  private static final int LAYOUT_LAYOUTCIRCLEJOINEDITEM = 17;

  private static final int LAYOUT_LAYOUTCIRCLETHREADARTICLEITEM = 18;

  private static final int LAYOUT_LAYOUTCIRCLETHREADARTICLETAGPINITEM = 19;

  private static final int LAYOUT_LAYOUTCIRCLETHREADMOMENTITEM = 20;

  private static final int LAYOUT_LAYOUTCIRCLETHREADMOMENTSPECICALITEM = 21;

  private static final int LAYOUT_LAYOUTCIRCLETHREADMOMENTSPECICALTAGPINITEM = 22;

  private static final int LAYOUT_LAYOUTCIRCLETHREADMOMENTTAGPINITEM = 23;

  private static final int LAYOUT_LAYOUTCOMMONCIRCLETHREADARTICLECONTENT = 24;

  private static final int LAYOUT_LAYOUTCOMMONCIRCLETHREADCOMMENTANDLIKE = 25;

  private static final int LAYOUT_LAYOUTCOMMONCIRCLETHREADHEADER = 26;

  private static final int LAYOUT_LAYOUTCOMMONCIRCLETHREADMOMENTCONTENT = 27;

  private static final int LAYOUT_LAYOUTCOMMONCIRCLETHREADMOMENTIMAGES = 28;

  private static final int LAYOUT_LAYOUTCOMMONCIRCLETHREADMOMENTIMAGESSPECIAL = 29;

  private static final int LAYOUT_LAYOUTCOMMONLOADSTATE = 30;

  private static final int LAYOUT_LAYOUTCOMMONTHREADCIRCLETAGPINHEADER = 31;

  private static final int LAYOUT_LAYOUTDELETEARTICLEITEM = 32;

  private static final int LAYOUT_LAYOUTEMPTYCIRCLESVIEW = 33;

  private static final int LAYOUT_LAYOUTEMPTYVIEW = 34;

  private static final int LAYOUT_LAYOUTEXPLOREACTIVERANK = 35;

  private static final int LAYOUT_LAYOUTEXPLOREITEMBANNER = 36;

  private static final int LAYOUT_LAYOUTEXPLOREITEMPOPULAR = 37;

  private static final int LAYOUT_LAYOUTEXPLOREITEMSMALLBANNER = 38;

  private static final int LAYOUT_LAYOUTEXPLORETOPCREATOR = 39;

  private static final int LAYOUT_LAYOUTGALLERYIMAGE = 40;

  private static final int LAYOUT_LAYOUTHOMEBANNERITEM = 41;

  private static final int LAYOUT_LAYOUTHOMEPROFILEHEADERITEM = 42;

  private static final int LAYOUT_LAYOUTHOMESMALLBANNERITEM = 43;

  private static final int LAYOUT_LAYOUTLISTEMPTYVIEW = 44;

  private static final int LAYOUT_LAYOUTLISTEMPTYVIEWCIRCLE = 45;

  private static final int LAYOUT_LAYOUTLISTLOADEND = 46;

  private static final int LAYOUT_LAYOUTLISTLOADFAIL = 47;

  private static final int LAYOUT_LAYOUTLISTLOADMORE = 48;

  private static final int LAYOUT_LAYOUTMYCIRCLECREATECIRCLELAYOUT = 49;

  private static final int LAYOUT_LAYOUTMYCIRCLEFOLLOWINGCIRCLELAYOUT = 50;

  /**
   * One of three layouts, with LAYOUT_LAYOUTSTATELAYOUT and LAYOUT_LAYOUTVOLUMEVIEW, that the
   * View[] overload of getDataBinder also accepts; the single-view overload wraps a lone root into
   * a one-element array for these.
   */
  private static final int LAYOUT_LAYOUTPLAYANDPAUSEVIEW = 51;

  private static final int LAYOUT_LAYOUTPROFILEINVITEFRIEND = 52;

  /**
   * Also has a case in the View[] overload; see LAYOUT_LAYOUTPLAYANDPAUSEVIEW.
   */
  private static final int LAYOUT_LAYOUTSTATELAYOUT = 53;

  private static final int LAYOUT_LAYOUTTABPAGE = 54;

  private static final int LAYOUT_LAYOUTUSERHEADERITEM = 55;

  /**
   * Also has a case in the View[] overload; see LAYOUT_LAYOUTPLAYANDPAUSEVIEW.
   */
  private static final int LAYOUT_LAYOUTVOLUMEVIEW = 56;

  /**
   * Highest number, equal to the number of layouts, which is also the initial capacity passed to
   * layoutIds and to the tag map in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_PUBLISHERITEMSELECT = 57;

  /**
   * Translates an R.layout resource id into a local number above. get on a missing key returns 0,
   * which is how getDataBinder tells that a resource id is not one of these layouts: such an id
   * yields 0, fails the > 0 test and goes straight to the null return.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(57);

  static {
    // Runs once at class initialisation, so the table is complete before any method reads it. Each
    // resource id is put once; putting the same id twice would keep only the later local number.
    layoutIds.put(R.layout.activity_browser, LAYOUT_ACTIVITYBROWSER);
    layoutIds.put(R.layout.activity_image_gallery, LAYOUT_ACTIVITYIMAGEGALLERY);
    layoutIds.put(R.layout.activity_large_avatar, LAYOUT_ACTIVITYLARGEAVATAR);
    layoutIds.put(R.layout.circle_home_item_header, LAYOUT_CIRCLEHOMEITEMHEADER);
    layoutIds.put(R.layout.circle_item_comment_and_like, LAYOUT_CIRCLEITEMCOMMENTANDLIKE);
    layoutIds.put(R.layout.circle_item_images, LAYOUT_CIRCLEITEMIMAGES);
    layoutIds.put(R.layout.circle_item_post_by, LAYOUT_CIRCLEITEMPOSTBY);
    layoutIds.put(R.layout.circle_item_title_and_content, LAYOUT_CIRCLEITEMTITLEANDCONTENT);
    layoutIds.put(R.layout.circle_list_item_header, LAYOUT_CIRCLELISTITEMHEADER);
    layoutIds.put(R.layout.circle_mix_with_image, LAYOUT_CIRCLEMIXWITHIMAGE);
    layoutIds.put(R.layout.common_report_type_item, LAYOUT_COMMONREPORTTYPEITEM);
    layoutIds.put(R.layout.dialog_bottom_sheet_edit_text_layout, LAYOUT_DIALOGBOTTOMSHEETEDITTEXTLAYOUT);
    layoutIds.put(R.layout.fragment_common_report_submit, LAYOUT_FRAGMENTCOMMONREPORTSUBMIT);
    layoutIds.put(R.layout.fragment_common_report_types, LAYOUT_FRAGMENTCOMMONREPORTTYPES);
    layoutIds.put(R.layout.fragment_web_browser, LAYOUT_FRAGMENTWEBBROWSER);
    layoutIds.put(R.layout.layout_adapter_empty_view, LAYOUT_LAYOUTADAPTEREMPTYVIEW);
    layoutIds.put(R.layout.layout_circle_joined_item, LAYOUT_LAYOUTCIRCLEJOINEDITEM);
    layoutIds.put(R.layout.layout_circle_thread_article_item, LAYOUT_LAYOUTCIRCLETHREADARTICLEITEM);
    layoutIds.put(R.layout.layout_circle_thread_article_tag_pin_item, LAYOUT_LAYOUTCIRCLETHREADARTICLETAGPINITEM);
    layoutIds.put(R.layout.layout_circle_thread_moment_item, LAYOUT_LAYOUTCIRCLETHREADMOMENTITEM);
    layoutIds.put(R.layout.layout_circle_thread_moment_specical_item, LAYOUT_LAYOUTCIRCLETHREADMOMENTSPECICALITEM);
    layoutIds.put(R.layout.layout_circle_thread_moment_specical_tag_pin_item, LAYOUT_LAYOUTCIRCLETHREADMOMENTSPECICALTAGPINITEM);
    layoutIds.put(R.layout.layout_circle_thread_moment_tag_pin_item, LAYOUT_LAYOUTCIRCLETHREADMOMENTTAGPINITEM);
    layoutIds.put(R.layout.layout_common_circle_thread_article_content, LAYOUT_LAYOUTCOMMONCIRCLETHREADARTICLECONTENT);
    layoutIds.put(R.layout.layout_common_circle_thread_comment_and_like, LAYOUT_LAYOUTCOMMONCIRCLETHREADCOMMENTANDLIKE);
    layoutIds.put(R.layout.layout_common_circle_thread_header, LAYOUT_LAYOUTCOMMONCIRCLETHREADHEADER);
    layoutIds.put(R.layout.layout_common_circle_thread_moment_content, LAYOUT_LAYOUTCOMMONCIRCLETHREADMOMENTCONTENT);
    layoutIds.put(R.layout.layout_common_circle_thread_moment_images, LAYOUT_LAYOUTCOMMONCIRCLETHREADMOMENTIMAGES);
    layoutIds.put(R.layout.layout_common_circle_thread_moment_images_special, LAYOUT_LAYOUTCOMMONCIRCLETHREADMOMENTIMAGESSPECIAL);
    layoutIds.put(R.layout.layout_common_load_state, LAYOUT_LAYOUTCOMMONLOADSTATE);
    layoutIds.put(R.layout.layout_common_thread_circle_tag_pin_header, LAYOUT_LAYOUTCOMMONTHREADCIRCLETAGPINHEADER);
    layoutIds.put(R.layout.layout_delete_article_item, LAYOUT_LAYOUTDELETEARTICLEITEM);
    layoutIds.put(R.layout.layout_empty_circles_view, LAYOUT_LAYOUTEMPTYCIRCLESVIEW);
    layoutIds.put(R.layout.layout_empty_view, LAYOUT_LAYOUTEMPTYVIEW);
    layoutIds.put(R.layout.layout_explore_active_rank, LAYOUT_LAYOUTEXPLOREACTIVERANK);
    layoutIds.put(R.layout.layout_explore_item_banner, LAYOUT_LAYOUTEXPLOREITEMBANNER);
    layoutIds.put(R.layout.layout_explore_item_popular, LAYOUT_LAYOUTEXPLOREITEMPOPULAR);
    layoutIds.put(R.layout.layout_explore_item_small_banner, LAYOUT_LAYOUTEXPLOREITEMSMALLBANNER);
    layoutIds.put(R.layout.layout_explore_top_creator, LAYOUT_LAYOUTEXPLORETOPCREATOR);
    layoutIds.put(R.layout.layout_gallery_image, LAYOUT_LAYOUTGALLERYIMAGE);
    layoutIds.put(R.layout.layout_home_banner_item, LAYOUT_LAYOUTHOMEBANNERITEM);
    layoutIds.put(R.layout.layout_home_profile_header_item, LAYOUT_LAYOUTHOMEPROFILEHEADERITEM);
    layoutIds.put(R.layout.layout_home_small_banner_item, LAYOUT_LAYOUTHOMESMALLBANNERITEM);
    layoutIds.put(R.layout.layout_list_empty_view, LAYOUT_LAYOUTLISTEMPTYVIEW);
    layoutIds.put(R.layout.layout_list_empty_view_circle, LAYOUT_LAYOUTLISTEMPTYVIEWCIRCLE);
    layoutIds.put(R.layout.layout_list_load_end, LAYOUT_LAYOUTLISTLOADEND);
    layoutIds.put(R.layout.layout_list_load_fail, LAYOUT_LAYOUTLISTLOADFAIL);
    layoutIds.put(R.layout.layout_list_load_more, LAYOUT_LAYOUTLISTLOADMORE);
    layoutIds.put(R.layout.layout_my_circle_create_circle_layout, LAYOUT_LAYOUTMYCIRCLECREATECIRCLELAYOUT);
    layoutIds.put(R.layout.layout_my_circle_following_circle_layout, LAYOUT_LAYOUTMYCIRCLEFOLLOWINGCIRCLELAYOUT);
    layoutIds.put(R.layout.layout_play_and_pause_view, LAYOUT_LAYOUTPLAYANDPAUSEVIEW);
    layoutIds.put(R.layout.layout_profile_invite_friend, LAYOUT_LAYOUTPROFILEINVITEFRIEND);
    layoutIds.put(R.layout.layout_state_layout, LAYOUT_LAYOUTSTATELAYOUT);
    layoutIds.put(R.layout.layout_tab_page, LAYOUT_LAYOUTTABPAGE);
    layoutIds.put(R.layout.layout_user_header_item, LAYOUT_LAYOUTUSERHEADERITEM);
    layoutIds.put(R.layout.layout_volume_view, LAYOUT_LAYOUTVOLUMEVIEW);
    layoutIds.put(R.layout.publisher_item_select, LAYOUT_PUBLISHERITEMSELECT);
  }

  /**
   * Builds a fresh list on every call, holding a new instance of each of the four dependency
   * mappers in a fixed order; the list's initial capacity matches that count.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // Mapper of the data-binding base adapters library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.ixlalor.community.common.DataBinderMapperImpl());
    result.add(new com.oplus.microfiche.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single inflated root. The resource id becomes a local number, the
   * root's tag must be non-null, and the case for that number accepts only the exact tag string of
   * its layout. Example: layoutId R.layout.layout_tab_page gives 54, the case LAYOUT_LAYOUTTABPAGE
   * runs, and a root tagged layout/layout_tab_page_0 yields a new TabPageBindingImpl built from
   * the component and the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A result of 0 means the resource id is not in layoutIds.
    int localizedLayoutId = layoutIds.get(layoutId);
    // The tag is read only for layouts of this mapper; for any other id the view is never touched
    // and null comes back.
    if(localizedLayoutId > 0) {
      // Every case below decides by comparing this tag with one fixed string, so a missing tag is
      // rejected here with a RuntimeException before any case runs.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The cases are not in numeric order, which is harmless because a switch selects by value.
      // Each case calls equals on its constant string, so a tag that is not a String, or differs
      // in any character, never matches. Such a tag ends in an IllegalArgumentException whose
      // message names the layout and echoes the received tag.
      switch(localizedLayoutId) {
        // A root of layout_circle_joined_item becomes a FollowingListBinding. Binding class names
        // here often do not echo the layout name, so this switch is the place to look up which
        // class serves a layout.
        case  LAYOUT_LAYOUTCIRCLEJOINEDITEM: {
          if ("layout/layout_circle_joined_item_0".equals(tag)) {
            return new FollowingListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_circle_joined_item is invalid. Received: " + tag);
        }
        // publisher_item_select, local number 57, is served by ActionItemBinding.
        case  LAYOUT_PUBLISHERITEMSELECT: {
          if ("layout/publisher_item_select_0".equals(tag)) {
            return new ActionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for publisher_item_select is invalid. Received: " + tag);
        }
        // layout_state_layout is one of the three layouts whose binding takes a View[]. The single
        // root is wrapped in a one-element array so the same constructor serves both getDataBinder
        // overloads.
        case  LAYOUT_LAYOUTSTATELAYOUT: {
          if ("layout/layout_state_layout_0".equals(tag)) {
            return new LayoutStateLayoutBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_state_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTABPAGE: {
          if ("layout/layout_tab_page_0".equals(tag)) {
            return new TabPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tab_page is invalid. Received: " + tag);
        }
        // Banner layouts map as follows: layout_explore_item_small_banner to CreatorCardBinding,
        // layout_home_banner_item to BannerBindingImpl, layout_explore_item_banner to
        // LayoutExploreItemBannerBindingImpl and layout_home_small_banner_item to
        // RecommendedBinding. Their tags share prefixes, but equals needs the whole string, so no
        // banner tag is accepted by another banner's case.
        case  LAYOUT_LAYOUTEXPLOREITEMSMALLBANNER: {
          if ("layout/layout_explore_item_small_banner_0".equals(tag)) {
            return new CreatorCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_explore_item_small_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEBANNERITEM: {
          if ("layout/layout_home_banner_item_0".equals(tag)) {
            return new BannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_banner_item is invalid. Received: " + tag);
        }
        // fragment_web_browser is served by WebPageBindingImpl, while activity_browser, further
        // down, gets ContainerBinding.
        case  LAYOUT_FRAGMENTWEBBROWSER: {
          if ("layout/fragment_web_browser_0".equals(tag)) {
            return new WebPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_browser is invalid. Received: " + tag);
        }
        // layout_gallery_image gets LayoutGalleryImageBinding; the separate activity_image_gallery
        // layout is served by GalleryBindingImpl.
        case  LAYOUT_LAYOUTGALLERYIMAGE: {
          if ("layout/layout_gallery_image_0".equals(tag)) {
            return new LayoutGalleryImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_gallery_image is invalid. Received: " + tag);
        }
        // Thread article content is bound by ThreadInfoItemBinding, while circle_mix_with_image
        // further down uses ThreadInfoBinding. The two class names differ only by the Item suffix,
        // so check the tag string before moving either one.
        case  LAYOUT_LAYOUTCOMMONCIRCLETHREADARTICLECONTENT: {
          if ("layout/layout_common_circle_thread_article_content_0".equals(tag)) {
            return new ThreadInfoItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_common_circle_thread_article_content is invalid. Received: " + tag);
        }
        // layout_common_circle_thread_header becomes an AvatarItemBinding, and
        // layout_common_thread_circle_tag_pin_header further down becomes a
        // CircleThreadHeaderBinding.
        case  LAYOUT_LAYOUTCOMMONCIRCLETHREADHEADER: {
          if ("layout/layout_common_circle_thread_header_0".equals(tag)) {
            return new AvatarItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_common_circle_thread_header is invalid. Received: " + tag);
        }
        // layout_common_circle_thread_moment_images maps to CardItemBindingImpl, and its _special
        // variant further down maps to ActionButtonsBinding. The special tag only adds a suffix,
        // yet equals compares whole strings, so each case accepts only its own tag.
        case  LAYOUT_LAYOUTCOMMONCIRCLETHREADMOMENTIMAGES: {
          if ("layout/layout_common_circle_thread_moment_images_0".equals(tag)) {
            return new CardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_common_circle_thread_moment_images is invalid. Received: " + tag);
        }
        // circle_list_item_header is served by CircleDetailsCardBinding, and
        // circle_home_item_header, further down, by CircleIntroBinding.
        case  LAYOUT_CIRCLELISTITEMHEADER: {
          if ("layout/circle_list_item_header_0".equals(tag)) {
            return new CircleDetailsCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for circle_list_item_header is invalid. Received: " + tag);
        }
        // Thread item layouts map as follows: article item to CircleThreadBinding, article tag pin
        // item to LayoutCircleThreadArticleTagPinItemBindingImpl, moment item to
        // ThreadDetailBinding and moment tag pin item to CircleThreadMomentBinding. The specical
        // item maps to LayoutCircleThreadMomentSpecicalItemBindingImpl, and the specical tag pin
        // item to LayoutCircleThreadMomentSpecicalTagPinItemBindingImpl.
        case  LAYOUT_LAYOUTCIRCLETHREADARTICLEITEM: {
          if ("layout/layout_circle_thread_article_item_0".equals(tag)) {
            return new CircleThreadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_circle_thread_article_item is invalid. Received: " + tag);
        }
        // Empty-state layouts map as follows: layout_empty_view to EmptyBinding,
        // layout_list_empty_view to LayoutListEmptyViewBindingImpl, layout_adapter_empty_view to
        // LoadingStateBinding, layout_empty_circles_view to EmptyStateBinding and
        // layout_list_empty_view_circle to StateViewBinding.
        case  LAYOUT_LAYOUTEMPTYVIEW: {
          if ("layout/layout_empty_view_0".equals(tag)) {
            return new EmptyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty_view is invalid. Received: " + tag);
        }
        // The two my-circle layouts map as follows: create_circle to CreateCircleBinding, and
        // following_circle, further down, to PostActionBinding.
        case  LAYOUT_LAYOUTMYCIRCLECREATECIRCLELAYOUT: {
          if ("layout/layout_my_circle_create_circle_layout_0".equals(tag)) {
            return new CreateCircleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_my_circle_create_circle_layout is invalid. Received: " + tag);
        }
        // circle_item_title_and_content is bound by SelectableBinding.
        case  LAYOUT_CIRCLEITEMTITLEANDCONTENT: {
          if ("layout/circle_item_title_and_content_0".equals(tag)) {
            return new SelectableBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for circle_item_title_and_content is invalid. Received: " + tag);
        }
        // The report flow spans three layouts: common_report_type_item gets
        // CommonViewModelBinding, while the two report fragments get
        // FragmentCommonReportTypesBinding and FragmentCommonReportSubmitBinding.
        case  LAYOUT_COMMONREPORTTYPEITEM: {
          if ("layout/common_report_type_item_0".equals(tag)) {
            return new CommonViewModelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for common_report_type_item is invalid. Received: " + tag);
        }
        // dialog_bottom_sheet_edit_text_layout is served by EditTextBinding.
        case  LAYOUT_DIALOGBOTTOMSHEETEDITTEXTLAYOUT: {
          if ("layout/dialog_bottom_sheet_edit_text_layout_0".equals(tag)) {
            return new EditTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_sheet_edit_text_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTADAPTEREMPTYVIEW: {
          if ("layout/layout_adapter_empty_view_0".equals(tag)) {
            return new LoadingStateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_adapter_empty_view is invalid. Received: " + tag);
        }
        // The common thread comment-and-like layout gets VoteItemBinding, whereas
        // circle_item_comment_and_like, further down, gets CommentLikeBinding.
        case  LAYOUT_LAYOUTCOMMONCIRCLETHREADCOMMENTANDLIKE: {
          if ("layout/layout_common_circle_thread_comment_and_like_0".equals(tag)) {
            return new VoteItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_common_circle_thread_comment_and_like is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMMONTHREADCIRCLETAGPINHEADER: {
          if ("layout/layout_common_thread_circle_tag_pin_header_0".equals(tag)) {
            return new CircleThreadHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_common_thread_circle_tag_pin_header is invalid. Received: " + tag);
        }
        // layout_delete_article_item is bound by ThreadTextBinding.
        case  LAYOUT_LAYOUTDELETEARTICLEITEM: {
          if ("layout/layout_delete_article_item_0".equals(tag)) {
            return new ThreadTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_delete_article_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEXPLOREITEMBANNER: {
          if ("layout/layout_explore_item_banner_0".equals(tag)) {
            return new LayoutExploreItemBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_explore_item_banner is invalid. Received: " + tag);
        }
        // Explore sections map as follows: active rank to RankingItemBinding, item popular to
        // UserFollowBinding and top creator to TopCreatorsBinding.
        case  LAYOUT_LAYOUTEXPLOREACTIVERANK: {
          if ("layout/layout_explore_active_rank_0".equals(tag)) {
            return new RankingItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_explore_active_rank is invalid. Received: " + tag);
        }
        // Activity layouts map as follows: activity_browser to ContainerBinding,
        // activity_image_gallery to GalleryBindingImpl and activity_large_avatar to
        // ToolbarBinding.
        case  LAYOUT_ACTIVITYBROWSER: {
          if ("layout/activity_browser_0".equals(tag)) {
            return new ContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_browser is invalid. Received: " + tag);
        }
        // The profile header layouts cross over: layout_home_profile_header_item is bound by
        // UserHeaderBinding, while layout_user_header_item is bound by ProfileBinding.
        case  LAYOUT_LAYOUTHOMEPROFILEHEADERITEM: {
          if ("layout/layout_home_profile_header_item_0".equals(tag)) {
            return new UserHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_profile_header_item is invalid. Received: " + tag);
        }
        // List footers map as follows: layout_list_load_more to LayoutListLoadMoreBindingImpl,
        // layout_list_load_end to LinearContainerBinding and layout_list_load_fail to
        // ErrorBinding.
        case  LAYOUT_LAYOUTLISTLOADMORE: {
          if ("layout/layout_list_load_more_0".equals(tag)) {
            return new LayoutListLoadMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_list_load_more is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCIRCLETHREADMOMENTSPECICALTAGPINITEM: {
          if ("layout/layout_circle_thread_moment_specical_tag_pin_item_0".equals(tag)) {
            return new LayoutCircleThreadMomentSpecicalTagPinItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_circle_thread_moment_specical_tag_pin_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMMONCIRCLETHREADMOMENTIMAGESSPECIAL: {
          if ("layout/layout_common_circle_thread_moment_images_special_0".equals(tag)) {
            return new ActionButtonsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_common_circle_thread_moment_images_special is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCIRCLETHREADARTICLETAGPINITEM: {
          if ("layout/layout_circle_thread_article_tag_pin_item_0".equals(tag)) {
            return new LayoutCircleThreadArticleTagPinItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_circle_thread_article_tag_pin_item is invalid. Received: " + tag);
        }
        // layout_common_load_state gets LoadStateBinding, which is a different class from the
        // LoadingStateBinding used for layout_adapter_empty_view.
        case  LAYOUT_LAYOUTCOMMONLOADSTATE: {
          if ("layout/layout_common_load_state_0".equals(tag)) {
            return new LoadStateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_common_load_state is invalid. Received: " + tag);
        }
        // circle_item_images is bound by HiddenCountItemBinding.
        case  LAYOUT_CIRCLEITEMIMAGES: {
          if ("layout/circle_item_images_0".equals(tag)) {
            return new HiddenCountItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for circle_item_images is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMMONCIRCLETHREADMOMENTCONTENT: {
          if ("layout/layout_common_circle_thread_moment_content_0".equals(tag)) {
            return new LayoutCommonCircleThreadMomentContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_common_circle_thread_moment_content is invalid. Received: " + tag);
        }
        case  LAYOUT_CIRCLEMIXWITHIMAGE: {
          if ("layout/circle_mix_with_image_0".equals(tag)) {
            return new ThreadInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for circle_mix_with_image is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCIRCLETHREADMOMENTTAGPINITEM: {
          if ("layout/layout_circle_thread_moment_tag_pin_item_0".equals(tag)) {
            return new CircleThreadMomentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_circle_thread_moment_tag_pin_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLISTLOADEND: {
          if ("layout/layout_list_load_end_0".equals(tag)) {
            return new LinearContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_list_load_end is invalid. Received: " + tag);
        }
        // layout_profile_invite_friend is served by InviteBinding.
        case  LAYOUT_LAYOUTPROFILEINVITEFRIEND: {
          if ("layout/layout_profile_invite_friend_0".equals(tag)) {
            return new InviteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_profile_invite_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLISTEMPTYVIEWCIRCLE: {
          if ("layout/layout_list_empty_view_circle_0".equals(tag)) {
            return new StateViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_list_empty_view_circle is invalid. Received: " + tag);
        }
        case  LAYOUT_CIRCLEHOMEITEMHEADER: {
          if ("layout/circle_home_item_header_0".equals(tag)) {
            return new CircleIntroBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for circle_home_item_header is invalid. Received: " + tag);
        }
        case  LAYOUT_CIRCLEITEMCOMMENTANDLIKE: {
          if ("layout/circle_item_comment_and_like_0".equals(tag)) {
            return new CommentLikeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for circle_item_comment_and_like is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLISTLOADFAIL: {
          if ("layout/layout_list_load_fail_0".equals(tag)) {
            return new ErrorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_list_load_fail is invalid. Received: " + tag);
        }
        case  LAYOUT_CIRCLEITEMPOSTBY: {
          if ("layout/circle_item_post_by_0".equals(tag)) {
            return new PostAuthorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for circle_item_post_by is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCIRCLETHREADMOMENTSPECICALITEM: {
          if ("layout/layout_circle_thread_moment_specical_item_0".equals(tag)) {
            return new LayoutCircleThreadMomentSpecicalItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_circle_thread_moment_specical_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLISTEMPTYVIEW: {
          if ("layout/layout_list_empty_view_0".equals(tag)) {
            return new LayoutListEmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_list_empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMONREPORTTYPES: {
          if ("layout/fragment_common_report_types_0".equals(tag)) {
            return new FragmentCommonReportTypesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_common_report_types is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCIRCLETHREADMOMENTITEM: {
          if ("layout/layout_circle_thread_moment_item_0".equals(tag)) {
            return new ThreadDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_circle_thread_moment_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEXPLOREITEMPOPULAR: {
          if ("layout/layout_explore_item_popular_0".equals(tag)) {
            return new UserFollowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_explore_item_popular is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMYCIRCLEFOLLOWINGCIRCLELAYOUT: {
          if ("layout/layout_my_circle_following_circle_layout_0".equals(tag)) {
            return new PostActionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_my_circle_following_circle_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMESMALLBANNERITEM: {
          if ("layout/layout_home_small_banner_item_0".equals(tag)) {
            return new RecommendedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_small_banner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEMPTYCIRCLESVIEW: {
          if ("layout/layout_empty_circles_view_0".equals(tag)) {
            return new EmptyStateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty_circles_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEXPLORETOPCREATOR: {
          if ("layout/layout_explore_top_creator_0".equals(tag)) {
            return new TopCreatorsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_explore_top_creator is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEGALLERY: {
          if ("layout/activity_image_gallery_0".equals(tag)) {
            return new GalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLARGEAVATAR: {
          if ("layout/activity_large_avatar_0".equals(tag)) {
            return new ToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_large_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMONREPORTSUBMIT: {
          if ("layout/fragment_common_report_submit_0".equals(tag)) {
            return new FragmentCommonReportSubmitBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_common_report_submit is invalid. Received: " + tag);
        }
        // Like layout_state_layout, this binding's constructor takes a View[], so the single root
        // is wrapped in a one-element array.
        case  LAYOUT_LAYOUTPLAYANDPAUSEVIEW: {
          if ("layout/layout_play_and_pause_view_0".equals(tag)) {
            return new PlayPauseBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_play_and_pause_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUSERHEADERITEM: {
          if ("layout/layout_user_header_item_0".equals(tag)) {
            return new ProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_user_header_item is invalid. Received: " + tag);
        }
        // The third multi-view layout, wrapped the same way.
        case  LAYOUT_LAYOUTVOLUMEVIEW: {
          if ("layout/layout_volume_view_0".equals(tag)) {
            return new VolumeBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_volume_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a resource id missing from layoutIds. Every local number from 1 to 57 has a
    // case that either returns a binding or throws, so a known layout never gets here.
    return null;
  }

  /**
   * Reverse lookup from a root tag to its resource id, returning 0 when the tag is null or
   * unknown. Example: layout/layout_volume_view_0 returns R.layout.layout_volume_view, and passing
   * that id to getDataBinder with a root carrying the same tag builds a VolumeBinding.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 before touching InnerLayoutIdLookup, so a null tag never causes that holder class
    // to load.
    if (tag == null) {
      return 0;
    }
    // The first access initialises InnerLayoutIdLookup and fills its map; later calls only read
    // it.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map stores boxed Integers, and a missing key gives null; that null is turned into 0 here
    // rather than being unboxed into a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for a binding spread over several root views. Only layout_play_and_pause_view,
   * layout_state_layout and layout_volume_view have a case here. Every other layout of this
   * mapper, even a valid one, falls through to null, so those are built only by the single-view
   * overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below always exists; a null or empty array returns null
    // without consulting layoutIds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the remaining views are handed to the binding
      // constructor unexamined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTPLAYANDPAUSEVIEW: {
          if ("layout/layout_play_and_pause_view_0".equals(tag)) {
            return new PlayPauseBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_play_and_pause_view is invalid. Received: " + tag);
        }
        // Uses the same tag string as the single-view case, so both overloads accept the same
        // inflated roots.
        case  LAYOUT_LAYOUTSTATELAYOUT: {
          if ("layout/layout_state_layout_0".equals(tag)) {
            return new LayoutStateLayoutBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_state_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVOLUMEVIEW: {
          if ("layout/layout_volume_view_0".equals(tag)) {
            return new VolumeBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_volume_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the layout is unknown or has none of the three multi-view cases.
    return null;
  }

  /**
   * Turns a binding-variable id into its name through InnerBrLookup, loading that holder on first
   * call. An id outside 0 to 23 gives null, since SparseArray.get returns null for a missing key.
   * Example: 17 gives state and 18 gives states.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holder for the id-to-name table, filled by its static block the first time convertBrIdToString
   * reads sKeys. It has 24 entries with ids 0 to 23 and no gaps, and the names ascend in the same
   * order as the ids.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(24);

    static {
      // In the data-binding library, id 0, named _all, stands for every property at once; ids from
      // 1 up name single variables.
      sKeys.put(0, "_all");
      sKeys.put(1, "album");
      sKeys.put(2, "applyHighlight");
      sKeys.put(3, "data");
      sKeys.put(4, "galleryViewModel");
      sKeys.put(5, "handler");
      sKeys.put(6, "immersionHandler");
      sKeys.put(7, "item");
      sKeys.put(8, "loadState");
      sKeys.put(9, "media");
      sKeys.put(10, "mediaSelectionTracker");
      sKeys.put(11, "onRetry");
      sKeys.put(12, "originalImageSupport");
      sKeys.put(13, "owner");
      sKeys.put(14, "position");
      sKeys.put(15, "selected");
      sKeys.put(16, "showCircleEntrance");
      sKeys.put(17, "state");
      sKeys.put(18, "states");
      sKeys.put(19, "uiModel");
      sKeys.put(20, "userInfo");
      sKeys.put(21, "userMedals");
      sKeys.put(22, "viewHolder");
      sKeys.put(23, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-resource-id map read by getLayoutId, filled on first access. It covers
   * the same 57 layouts as layoutIds, each keyed by the exact tag string that the matching case in
   * getDataBinder accepts. The two stay consistent only if both are edited together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(57);

    static {
      // Each key is the prefix layout/, then the layout name, then the suffix _0. A tag missing
      // from this map makes getLayoutId return 0, even when getDataBinder would accept that tag.
      sKeys.put("layout/activity_browser_0", R.layout.activity_browser);
      sKeys.put("layout/activity_image_gallery_0", R.layout.activity_image_gallery);
      sKeys.put("layout/activity_large_avatar_0", R.layout.activity_large_avatar);
      sKeys.put("layout/circle_home_item_header_0", R.layout.circle_home_item_header);
      sKeys.put("layout/circle_item_comment_and_like_0", R.layout.circle_item_comment_and_like);
      sKeys.put("layout/circle_item_images_0", R.layout.circle_item_images);
      sKeys.put("layout/circle_item_post_by_0", R.layout.circle_item_post_by);
      sKeys.put("layout/circle_item_title_and_content_0", R.layout.circle_item_title_and_content);
      sKeys.put("layout/circle_list_item_header_0", R.layout.circle_list_item_header);
      sKeys.put("layout/circle_mix_with_image_0", R.layout.circle_mix_with_image);
      sKeys.put("layout/common_report_type_item_0", R.layout.common_report_type_item);
      sKeys.put("layout/dialog_bottom_sheet_edit_text_layout_0", R.layout.dialog_bottom_sheet_edit_text_layout);
      sKeys.put("layout/fragment_common_report_submit_0", R.layout.fragment_common_report_submit);
      sKeys.put("layout/fragment_common_report_types_0", R.layout.fragment_common_report_types);
      sKeys.put("layout/fragment_web_browser_0", R.layout.fragment_web_browser);
      sKeys.put("layout/layout_adapter_empty_view_0", R.layout.layout_adapter_empty_view);
      sKeys.put("layout/layout_circle_joined_item_0", R.layout.layout_circle_joined_item);
      sKeys.put("layout/layout_circle_thread_article_item_0", R.layout.layout_circle_thread_article_item);
      sKeys.put("layout/layout_circle_thread_article_tag_pin_item_0", R.layout.layout_circle_thread_article_tag_pin_item);
      sKeys.put("layout/layout_circle_thread_moment_item_0", R.layout.layout_circle_thread_moment_item);
      sKeys.put("layout/layout_circle_thread_moment_specical_item_0", R.layout.layout_circle_thread_moment_specical_item);
      sKeys.put("layout/layout_circle_thread_moment_specical_tag_pin_item_0", R.layout.layout_circle_thread_moment_specical_tag_pin_item);
      sKeys.put("layout/layout_circle_thread_moment_tag_pin_item_0", R.layout.layout_circle_thread_moment_tag_pin_item);
      sKeys.put("layout/layout_common_circle_thread_article_content_0", R.layout.layout_common_circle_thread_article_content);
      sKeys.put("layout/layout_common_circle_thread_comment_and_like_0", R.layout.layout_common_circle_thread_comment_and_like);
      sKeys.put("layout/layout_common_circle_thread_header_0", R.layout.layout_common_circle_thread_header);
      sKeys.put("layout/layout_common_circle_thread_moment_content_0", R.layout.layout_common_circle_thread_moment_content);
      sKeys.put("layout/layout_common_circle_thread_moment_images_0", R.layout.layout_common_circle_thread_moment_images);
      sKeys.put("layout/layout_common_circle_thread_moment_images_special_0", R.layout.layout_common_circle_thread_moment_images_special);
      sKeys.put("layout/layout_common_load_state_0", R.layout.layout_common_load_state);
      sKeys.put("layout/layout_common_thread_circle_tag_pin_header_0", R.layout.layout_common_thread_circle_tag_pin_header);
      sKeys.put("layout/layout_delete_article_item_0", R.layout.layout_delete_article_item);
      sKeys.put("layout/layout_empty_circles_view_0", R.layout.layout_empty_circles_view);
      sKeys.put("layout/layout_empty_view_0", R.layout.layout_empty_view);
      sKeys.put("layout/layout_explore_active_rank_0", R.layout.layout_explore_active_rank);
      sKeys.put("layout/layout_explore_item_banner_0", R.layout.layout_explore_item_banner);
      sKeys.put("layout/layout_explore_item_popular_0", R.layout.layout_explore_item_popular);
      sKeys.put("layout/layout_explore_item_small_banner_0", R.layout.layout_explore_item_small_banner);
      sKeys.put("layout/layout_explore_top_creator_0", R.layout.layout_explore_top_creator);
      sKeys.put("layout/layout_gallery_image_0", R.layout.layout_gallery_image);
      sKeys.put("layout/layout_home_banner_item_0", R.layout.layout_home_banner_item);
      sKeys.put("layout/layout_home_profile_header_item_0", R.layout.layout_home_profile_header_item);
      sKeys.put("layout/layout_home_small_banner_item_0", R.layout.layout_home_small_banner_item);
      sKeys.put("layout/layout_list_empty_view_0", R.layout.layout_list_empty_view);
      sKeys.put("layout/layout_list_empty_view_circle_0", R.layout.layout_list_empty_view_circle);
      sKeys.put("layout/layout_list_load_end_0", R.layout.layout_list_load_end);
      sKeys.put("layout/layout_list_load_fail_0", R.layout.layout_list_load_fail);
      sKeys.put("layout/layout_list_load_more_0", R.layout.layout_list_load_more);
      sKeys.put("layout/layout_my_circle_create_circle_layout_0", R.layout.layout_my_circle_create_circle_layout);
      sKeys.put("layout/layout_my_circle_following_circle_layout_0", R.layout.layout_my_circle_following_circle_layout);
      sKeys.put("layout/layout_play_and_pause_view_0", R.layout.layout_play_and_pause_view);
      sKeys.put("layout/layout_profile_invite_friend_0", R.layout.layout_profile_invite_friend);
      sKeys.put("layout/layout_state_layout_0", R.layout.layout_state_layout);
      sKeys.put("layout/layout_tab_page_0", R.layout.layout_tab_page);
      sKeys.put("layout/layout_user_header_item_0", R.layout.layout_user_header_item);
      sKeys.put("layout/layout_volume_view_0", R.layout.layout_volume_view);
      sKeys.put("layout/publisher_item_select_0", R.layout.publisher_item_select);
    }
  }
}
