/*
 * Turns a layout resource id and its inflated root view into the binding object for that layout,
 * and also maps tag strings to layout ids and variable ids to names. A static SparseIntArray gives
 * each of 60 layout resources a dense local number from 1 to 60. getDataBinder reads the view's
 * tag, picks one of two switch methods by dividing that number into blocks of 50, and the chosen
 * method checks the tag against the one string it expects before constructing the binding.
 * getLayoutId runs the other way, from a tag string to the resource id, through a HashMap in a
 * nested class, and convertBrIdToString reads names from a second nested table. All three tables
 * are written only in static initializers, so no setup call is needed before any lookup.
 */
package com.ixlalor.community.circle;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding2.ArticleBinding;
import app.binding2.ArticleDetailBindingImpl;
import app.binding2.ArticleTitleBinding;
import app.binding2.AuditFormBinding;
import app.binding2.CircleArticleBinding;
import app.binding2.CircleContainerBindingImpl;
import app.binding2.CircleFrameBindingImpl;
import app.binding2.CircleHeaderBinding;
import app.binding2.CircleImageBindingImpl;
import app.binding2.CircleIntroBinding;
import app.binding2.CircleItemBindingImpl;
import app.binding2.CircleListBinding;
import app.binding2.CircleListBindingImpl;
import app.binding2.CircleNavHostBinding;
import app.binding2.CirclePagerBindingImpl;
import app.binding2.CirclePlazaFragmentBindingImpl;
import app.binding2.CirclePostDetailBindingImpl;
import app.binding2.CirclePostItemBindingImpl;
import app.binding2.CircleRecyclerBindingImpl;
import app.binding2.CircleReplyButtonBindingImpl;
import app.binding2.CircleTextBindingImpl;
import app.binding2.CircleDisplayCategoryListItemBindingImpl;
import app.binding2.CircleTitleBinding;
import app.binding2.CircleToolbarBindingImpl;
import app.binding2.FragmentCommentDetailBindingImpl;
import app.binding2.CommentHeadlineBindingImpl;
import app.binding2.CommentItemBinding;
import app.binding2.LayoutReplyItemBindingImpl;
import app.binding2.CommentTextBindingImpl;
import app.binding2.DividerLayoutBinding;
import app.binding2.EmptyViewBinding;
import app.binding2.FrameLayoutBinding;
import app.binding2.HomeNavHostBinding;
import app.binding2.ImageActionBinding;
import app.binding2.JoinCircleReasonBinding;
import app.binding2.ManageMembersBindingImpl;
import app.binding2.RecyclerListBinding;
import app.binding2.RefreshListBindingImpl;
import app.binding2.ReplyBarBinding;
import app.binding2.SimpleTextBinding;
import app.binding2.TextItemBindingImpl;
import app.binding2.LayoutArticleCircleEntranceBindingImpl;
import app.binding2.ToolbarContainerBinding;
import app.binding2.EditCircleActivityBindingImpl;
import app.binding2.CreateCircleActivityBindingImpl;
import app.binding2.UrlEditBinding;
import app.binding2.VideoItemBinding;
import app.binding2.VideoPlayerBinding;
import app.binding2.ArticleItemVideoNormalBindingImpl;
import app.binding2.ArticleItemVideoYoutubeBindingImpl;
import app.binding2.VisibilityBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key;
   * getDataBinder treats 0 as "not a layout of this mapper", so no real layout may be given 0.
   */
  private static final int LAYOUT_ACTIVITYCIRCLEDISPLAYLIST = 1;

  private static final int LAYOUT_ADDLINKACTIVITY = 2;

  private static final int LAYOUT_ADDLINKFRAGMENT = 3;

  private static final int LAYOUT_ARTICLEITEMHEADER = 4;

  private static final int LAYOUT_ARTICLEITEMIMAGE = 5;

  private static final int LAYOUT_ARTICLEITEMTEXT = 6;

  private static final int LAYOUT_ARTICLEITEMTITLE = 7;

  private static final int LAYOUT_ARTICLEITEMVIDEONORMAL = 8;

  private static final int LAYOUT_ARTICLEITEMVIDEOYOUTUBE = 9;

  private static final int LAYOUT_ARTICLEMOMENTLAYOUT = 10;

  private static final int LAYOUT_CIRCLEALLLISTITEM = 11;

  private static final int LAYOUT_CIRCLEARTICLEACTIVITY = 12;

  private static final int LAYOUT_CIRCLECOMMENTDETAILACTIVITY = 13;

  private static final int LAYOUT_CIRCLEDISPLAYCATEGORYLISTITEM = 14;

  private static final int LAYOUT_CIRCLEDISPLAYCONTENTLISTITEM = 15;

  /**
   * Each constant is used twice: as the value stored in INTERNAL_LAYOUT_ID_LOOKUP and as a case
   * label in one of the two bind methods. A number stored in the table but missing from the
   * switches makes getDataBinder return null.
   */
  private static final int LAYOUT_CIRCLEPLAZAACTIVITY = 16;

  private static final int LAYOUT_CIRCLEPLAZAFRAGMENT = 17;

  private static final int LAYOUT_CIRCLEPLAZAHEADER = 18;

  private static final int LAYOUT_CIRCLEREQUESTACTIVITY = 19;

  private static final int LAYOUT_CIRCLEREQUESTITEM = 20;

  private static final int LAYOUT_CREATECIRCLEACTIVITY = 21;

  private static final int LAYOUT_CREATECIRCLEFRAGMENT = 22;

  private static final int LAYOUT_DIALOGJOINCIRCLELAYOUT = 23;

  private static final int LAYOUT_EDITCIRCLEACTIVITY = 24;

  private static final int LAYOUT_EDITCIRCLEFRAGMENT = 25;

  private static final int LAYOUT_FRAGMENTARTICLE = 26;

  private static final int LAYOUT_FRAGMENTCIRCLEDISPLAYLIST = 27;

  private static final int LAYOUT_FRAGMENTCIRCLEHOME = 28;

  private static final int LAYOUT_FRAGMENTCIRCLELIST = 29;

  private static final int LAYOUT_FRAGMENTCIRCLEMINE = 30;

  private static final int LAYOUT_FRAGMENTCIRCLEREQUESTDETAIL = 31;

  private static final int LAYOUT_FRAGMENTCIRCLEREQUESTLIST = 32;

  private static final int LAYOUT_FRAGMENTCOMMENTDETAIL = 33;

  private static final int LAYOUT_FRAGMENTEXPLORE = 34;

  private static final int LAYOUT_FRAGMENTNAVHOSTCIRCLE = 35;

  private static final int LAYOUT_FRAGMENTNAVHOSTHOME = 36;

  /**
   * The numbers follow the alphabetical order of the layout names. That order has no effect on
   * lookups, but the block split depends on the number alone: numbers 1 to 50 are bound in the
   * first method and 51 to 60 in the second.
   */
  private static final int LAYOUT_LAYOUTARTICLECIRCLEENTRANCE = 37;

  private static final int LAYOUT_LAYOUTCOMMENTDETAILDIVIDER = 38;

  private static final int LAYOUT_LAYOUTCOMMENTDETAILFOOTER = 39;

  private static final int LAYOUT_LAYOUTCOMMENTDETAILHEADER = 40;

  private static final int LAYOUT_LAYOUTCOMMENTDETAILITEMIMAGE = 41;

  private static final int LAYOUT_LAYOUTCOMMENTDETAILITEMTEXT = 42;

  private static final int LAYOUT_LAYOUTCOMMENTDETAILITEMVIDEONORMAL = 43;

  private static final int LAYOUT_LAYOUTCOMMENTDETAILITEMVIDEOYOUTUBE = 44;

  private static final int LAYOUT_LAYOUTCOMMENTDETIALREPLYITEM = 45;

  private static final int LAYOUT_LAYOUTCOMMENTITEM = 46;

  private static final int LAYOUT_LAYOUTCOMMENTSHEADLINE = 47;

  private static final int LAYOUT_LAYOUTCOMMONPAGEEND = 48;

  private static final int LAYOUT_LAYOUTMANAGERLABEL = 49;

  private static final int LAYOUT_LAYOUTMEMBEREVERYMAN = 50;

  private static final int LAYOUT_LAYOUTMEMBERMANAGER = 51;

  private static final int LAYOUT_LAYOUTMEMBERSEPARATOR = 52;

  private static final int LAYOUT_LAYOUTMENTIONITEM = 53;

  private static final int LAYOUT_LAYOUTREPLYITEM = 54;

  private static final int LAYOUT_LAYOUTTOALLREPLIES = 55;

  private static final int LAYOUT_MANAGEMEMBERSACTIVITY = 56;

  private static final int LAYOUT_POLLFOOTERINFOLAYOUT = 57;

  private static final int LAYOUT_POLLHEADERSPACELAYOUT = 58;

  private static final int LAYOUT_POLLOPTIONDIALOGCONTENT = 59;

  /**
   * 60 is the highest number and equals the entry count of both lookup tables. A new layout would
   * take 61 and still fall in block 1, since (61 - 1) / 50 = 1, so its case belongs in
   * bindLayoutsSecondGroup, plus a put in both tables.
   */
  private static final int LAYOUT_POLLOPTIONLAYOUT = 60;

  /**
   * Maps an R.layout resource id to its local number. The initial capacity of 60 matches the
   * number of puts in the static block below, so filling the table does not grow it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(60);

  static {
    // Each put pairs one layout resource with its constant. A layout left out here is never bound
    // by this mapper, even if a switch case exists for it, because the lookup yields 0 and
    // getDataBinder returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_circle_display_list, LAYOUT_ACTIVITYCIRCLEDISPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_link_activity, LAYOUT_ADDLINKACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_link_fragment, LAYOUT_ADDLINKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_item_header, LAYOUT_ARTICLEITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_item_image, LAYOUT_ARTICLEITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_item_text, LAYOUT_ARTICLEITEMTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_item_title, LAYOUT_ARTICLEITEMTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_item_video_normal, LAYOUT_ARTICLEITEMVIDEONORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_item_video_youtube, LAYOUT_ARTICLEITEMVIDEOYOUTUBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_moment_layout, LAYOUT_ARTICLEMOMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.circle_all_list_item, LAYOUT_CIRCLEALLLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.circle_article_activity, LAYOUT_CIRCLEARTICLEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.circle_comment_detail_activity, LAYOUT_CIRCLECOMMENTDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.circle_display_category_list_item, LAYOUT_CIRCLEDISPLAYCATEGORYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.circle_display_content_list_item, LAYOUT_CIRCLEDISPLAYCONTENTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.circle_plaza_activity, LAYOUT_CIRCLEPLAZAACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.circle_plaza_fragment, LAYOUT_CIRCLEPLAZAFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.circle_plaza_header, LAYOUT_CIRCLEPLAZAHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.circle_request_activity, LAYOUT_CIRCLEREQUESTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.circle_request_item, LAYOUT_CIRCLEREQUESTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_circle_activity, LAYOUT_CREATECIRCLEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_circle_fragment, LAYOUT_CREATECIRCLEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_join_circle_layout, LAYOUT_DIALOGJOINCIRCLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_circle_activity, LAYOUT_EDITCIRCLEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_circle_fragment, LAYOUT_EDITCIRCLEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_article, LAYOUT_FRAGMENTARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_circle_display_list, LAYOUT_FRAGMENTCIRCLEDISPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_circle_home, LAYOUT_FRAGMENTCIRCLEHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_circle_list, LAYOUT_FRAGMENTCIRCLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_circle_mine, LAYOUT_FRAGMENTCIRCLEMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_circle_request_detail, LAYOUT_FRAGMENTCIRCLEREQUESTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_circle_request_list, LAYOUT_FRAGMENTCIRCLEREQUESTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comment_detail, LAYOUT_FRAGMENTCOMMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_explore, LAYOUT_FRAGMENTEXPLORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nav_host_circle, LAYOUT_FRAGMENTNAVHOSTCIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nav_host_home, LAYOUT_FRAGMENTNAVHOSTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_article_circle_entrance, LAYOUT_LAYOUTARTICLECIRCLEENTRANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_comment_detail_divider, LAYOUT_LAYOUTCOMMENTDETAILDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_comment_detail_footer, LAYOUT_LAYOUTCOMMENTDETAILFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_comment_detail_header, LAYOUT_LAYOUTCOMMENTDETAILHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_comment_detail_item_image, LAYOUT_LAYOUTCOMMENTDETAILITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_comment_detail_item_text, LAYOUT_LAYOUTCOMMENTDETAILITEMTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_comment_detail_item_video_normal, LAYOUT_LAYOUTCOMMENTDETAILITEMVIDEONORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_comment_detail_item_video_youtube, LAYOUT_LAYOUTCOMMENTDETAILITEMVIDEOYOUTUBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_comment_detial_reply_item, LAYOUT_LAYOUTCOMMENTDETIALREPLYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_comment_item, LAYOUT_LAYOUTCOMMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_comments_headline, LAYOUT_LAYOUTCOMMENTSHEADLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_common_page_end, LAYOUT_LAYOUTCOMMONPAGEEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_manager_label, LAYOUT_LAYOUTMANAGERLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_member_everyman, LAYOUT_LAYOUTMEMBEREVERYMAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_member_manager, LAYOUT_LAYOUTMEMBERMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_member_separator, LAYOUT_LAYOUTMEMBERSEPARATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mention_item, LAYOUT_LAYOUTMENTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_reply_item, LAYOUT_LAYOUTREPLYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_to_all_replies, LAYOUT_LAYOUTTOALLREPLIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.manage_members_activity, LAYOUT_MANAGEMEMBERSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.poll_footer_info_layout, LAYOUT_POLLFOOTERINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.poll_header_space_layout, LAYOUT_POLLHEADERSPACELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.poll_option_dialog_content, LAYOUT_POLLOPTIONDIALOGCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.poll_option_layout, LAYOUT_POLLOPTIONLAYOUT);
  }

  /**
   * Binds local numbers 1 to 50. Each case accepts only the exact tag string of its layout and
   * then constructs one binding class over the view, passing the component through. Any other tag
   * throws IllegalArgumentException naming the received value. A number with no case here falls
   * out of the switch and returns null.
   */
  private final ViewDataBinding bindLayoutsFirstGroup(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Example: a view inflated from activity_circle_display_list has local number 1. The
      // getDataBinder check gives (1 - 1) / 50 = 0, which routes here. If the view's tag equals
      // the string below, the binding is built; otherwise the throw fires.
      case  LAYOUT_ACTIVITYCIRCLEDISPLAYLIST: {
        // equals is called on the string literal, so the comparison cannot itself throw. The tag
        // is already known to be non-null, because getDataBinder checks it before calling this
        // method.
        if ("layout/activity_circle_display_list_0".equals(tag)) {
          return new CircleToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_circle_display_list is invalid. Received: " + tag);
      }
      // The same binding class is also constructed for circle_comment_detail_activity (number 13),
      // so a change to that class affects both layouts.
      case  LAYOUT_ADDLINKACTIVITY: {
        if ("layout/add_link_activity_0".equals(tag)) {
          return new CircleFrameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_link_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDLINKFRAGMENT: {
        if ("layout/add_link_fragment_0".equals(tag)) {
          return new UrlEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for add_link_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ARTICLEITEMHEADER: {
        if ("layout/article_item_header_0".equals(tag)) {
          return new ArticleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for article_item_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ARTICLEITEMIMAGE: {
        if ("layout/article_item_image_0".equals(tag)) {
          return new ImageActionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for article_item_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ARTICLEITEMTEXT: {
        if ("layout/article_item_text_0".equals(tag)) {
          return new CommentTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_item_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ARTICLEITEMTITLE: {
        if ("layout/article_item_title_0".equals(tag)) {
          return new TextItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_item_title is invalid. Received: " + tag);
      }
      // The two video item layouts (numbers 8 and 9) bind to two different classes, each built
      // only when its own tag string matches.
      case  LAYOUT_ARTICLEITEMVIDEONORMAL: {
        if ("layout/article_item_video_normal_0".equals(tag)) {
          return new ArticleItemVideoNormalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_item_video_normal is invalid. Received: " + tag);
      }
      case  LAYOUT_ARTICLEITEMVIDEOYOUTUBE: {
        if ("layout/article_item_video_youtube_0".equals(tag)) {
          return new ArticleItemVideoYoutubeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_item_video_youtube is invalid. Received: " + tag);
      }
      case  LAYOUT_ARTICLEMOMENTLAYOUT: {
        if ("layout/article_moment_layout_0".equals(tag)) {
          return new ArticleMomentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_moment_layout is invalid. Received: " + tag);
      }
      // Several cases construct classes without an Impl suffix, such as SimpleTextBinding here.
      // The mapper treats them no differently: it passes the same component and view and returns
      // the result as a ViewDataBinding.
      case  LAYOUT_CIRCLEALLLISTITEM: {
        if ("layout/circle_all_list_item_0".equals(tag)) {
          return new SimpleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for circle_all_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CIRCLEARTICLEACTIVITY: {
        if ("layout/circle_article_activity_0".equals(tag)) {
          return new FrameLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for circle_article_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_CIRCLECOMMENTDETAILACTIVITY: {
        if ("layout/circle_comment_detail_activity_0".equals(tag)) {
          return new CircleFrameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for circle_comment_detail_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_CIRCLEDISPLAYCATEGORYLISTITEM: {
        if ("layout/circle_display_category_list_item_0".equals(tag)) {
          return new CircleDisplayCategoryListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for circle_display_category_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CIRCLEDISPLAYCONTENTLISTITEM: {
        if ("layout/circle_display_content_list_item_0".equals(tag)) {
          return new CircleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for circle_display_content_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CIRCLEPLAZAACTIVITY: {
        if ("layout/circle_plaza_activity_0".equals(tag)) {
          return new CircleContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for circle_plaza_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_CIRCLEPLAZAFRAGMENT: {
        if ("layout/circle_plaza_fragment_0".equals(tag)) {
          return new CirclePlazaFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for circle_plaza_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CIRCLEPLAZAHEADER: {
        if ("layout/circle_plaza_header_0".equals(tag)) {
          return new CircleHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for circle_plaza_header is invalid. Received: " + tag);
      }
      case  LAYOUT_CIRCLEREQUESTACTIVITY: {
        if ("layout/circle_request_activity_0".equals(tag)) {
          return new ToolbarContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for circle_request_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_CIRCLEREQUESTITEM: {
        if ("layout/circle_request_item_0".equals(tag)) {
          return new ArticleTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for circle_request_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CREATECIRCLEACTIVITY: {
        if ("layout/create_circle_activity_0".equals(tag)) {
          return new CreateCircleActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for create_circle_activity is invalid. Received: " + tag);
      }
      // The tag strings differ only in the layout name before the _0 suffix, so the tag of a
      // create_circle_activity view can never pass this create_circle_fragment check. A view with
      // a mismatched tag throws IllegalArgumentException instead of silently getting the wrong
      // binding.
      case  LAYOUT_CREATECIRCLEFRAGMENT: {
        if ("layout/create_circle_fragment_0".equals(tag)) {
          return new AuditFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for create_circle_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGJOINCIRCLELAYOUT: {
        if ("layout/dialog_join_circle_layout_0".equals(tag)) {
          return new JoinCircleReasonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_join_circle_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_EDITCIRCLEACTIVITY: {
        if ("layout/edit_circle_activity_0".equals(tag)) {
          return new EditCircleActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_circle_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_EDITCIRCLEFRAGMENT: {
        if ("layout/edit_circle_fragment_0".equals(tag)) {
          return new CircleIntroBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_circle_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTARTICLE: {
        if ("layout/fragment_article_0".equals(tag)) {
          return new CircleArticleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_article is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCIRCLEDISPLAYLIST: {
        if ("layout/fragment_circle_display_list_0".equals(tag)) {
          return new CircleRecyclerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_circle_display_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCIRCLEHOME: {
        if ("layout/fragment_circle_home_0".equals(tag)) {
          return new CirclePagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_circle_home is invalid. Received: " + tag);
      }
      // fragment_circle_list (29) gets CircleListBindingImpl, while fragment_circle_mine (30) gets
      // CircleListBinding, which is a distinct class. Keep the two apart when editing either case.
      case  LAYOUT_FRAGMENTCIRCLELIST: {
        if ("layout/fragment_circle_list_0".equals(tag)) {
          return new CircleListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_circle_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCIRCLEMINE: {
        if ("layout/fragment_circle_mine_0".equals(tag)) {
          return new CircleListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_circle_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCIRCLEREQUESTDETAIL: {
        if ("layout/fragment_circle_request_detail_0".equals(tag)) {
          return new ReplyBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_circle_request_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCIRCLEREQUESTLIST: {
        if ("layout/fragment_circle_request_list_0".equals(tag)) {
          return new RecyclerListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_circle_request_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMENTDETAIL: {
        if ("layout/fragment_comment_detail_0".equals(tag)) {
          return new FragmentCommentDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_comment_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEXPLORE: {
        if ("layout/fragment_explore_0".equals(tag)) {
          return new RefreshListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_explore is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNAVHOSTCIRCLE: {
        if ("layout/fragment_nav_host_circle_0".equals(tag)) {
          return new CircleNavHostBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_nav_host_circle is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNAVHOSTHOME: {
        if ("layout/fragment_nav_host_home_0".equals(tag)) {
          return new HomeNavHostBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_nav_host_home is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTARTICLECIRCLEENTRANCE: {
        if ("layout/layout_article_circle_entrance_0".equals(tag)) {
          return new LayoutArticleCircleEntranceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_article_circle_entrance is invalid. Received: " + tag);
      }
      // The binding is created only when the view's tag string matches; every case has no other
      // precondition in this method.
      case  LAYOUT_LAYOUTCOMMENTDETAILDIVIDER: {
        if ("layout/layout_comment_detail_divider_0".equals(tag)) {
          return new EmptyViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_comment_detail_divider is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMENTDETAILFOOTER: {
        if ("layout/layout_comment_detail_footer_0".equals(tag)) {
          return new CirclePostDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_comment_detail_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMENTDETAILHEADER: {
        if ("layout/layout_comment_detail_header_0".equals(tag)) {
          return new CirclePostItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_comment_detail_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMENTDETAILITEMIMAGE: {
        if ("layout/layout_comment_detail_item_image_0".equals(tag)) {
          return new CircleImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_comment_detail_item_image is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMENTDETAILITEMTEXT: {
        if ("layout/layout_comment_detail_item_text_0".equals(tag)) {
          return new CircleTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_comment_detail_item_text is invalid. Received: " + tag);
      }
      // The comment-detail video layouts (43 and 44) bind to VideoItemBinding and
      // VideoPlayerBinding, not to the article video classes used for numbers 8 and 9.
      case  LAYOUT_LAYOUTCOMMENTDETAILITEMVIDEONORMAL: {
        if ("layout/layout_comment_detail_item_video_normal_0".equals(tag)) {
          return new VideoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_comment_detail_item_video_normal is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMENTDETAILITEMVIDEOYOUTUBE: {
        if ("layout/layout_comment_detail_item_video_youtube_0".equals(tag)) {
          return new VideoPlayerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_comment_detail_item_video_youtube is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMENTDETIALREPLYITEM: {
        if ("layout/layout_comment_detial_reply_item_0".equals(tag)) {
          return new CommentItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_comment_detial_reply_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMENTITEM: {
        if ("layout/layout_comment_item_0".equals(tag)) {
          return new ArticleDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_comment_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMENTSHEADLINE: {
        if ("layout/layout_comments_headline_0".equals(tag)) {
          return new CommentHeadlineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_comments_headline is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMONPAGEEND: {
        if ("layout/layout_common_page_end_0".equals(tag)) {
          return new VisibilityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_common_page_end is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMANAGERLABEL: {
        if ("layout/layout_manager_label_0".equals(tag)) {
          return new CircleTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_manager_label is invalid. Received: " + tag);
      }
      // Number 50 is the last one handled here: (50 - 1) / 50 = 0 still routes it to this method.
      case  LAYOUT_LAYOUTMEMBEREVERYMAN: {
        if ("layout/layout_member_everyman_0".equals(tag)) {
          return new ItemTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_member_everyman is invalid. Received: " + tag);
      }
    }
    // Reached for any number without a case in this switch, including 51 to 60. The caller returns
    // whatever comes back here, so such a number yields null rather than an exception.
    return null;
  }

  /**
   * Binds local numbers 51 to 60 with the same tag check and exception rule as the first group.
   */
  private final ViewDataBinding bindLayoutsSecondGroup(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // 51 is the first number of this block: (51 - 1) / 50 = 1.
      case  LAYOUT_LAYOUTMEMBERMANAGER: {
        if ("layout/layout_member_manager_0".equals(tag)) {
          return new UserIdentityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_member_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMEMBERSEPARATOR: {
        if ("layout/layout_member_separator_0".equals(tag)) {
          return new DividerLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_member_separator is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMENTIONITEM: {
        if ("layout/layout_mention_item_0".equals(tag)) {
          return new TagSelectedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mention_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREPLYITEM: {
        if ("layout/layout_reply_item_0".equals(tag)) {
          return new LayoutReplyItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_reply_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTOALLREPLIES: {
        if ("layout/layout_to_all_replies_0".equals(tag)) {
          return new CircleReplyButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_to_all_replies is invalid. Received: " + tag);
      }
      case  LAYOUT_MANAGEMEMBERSACTIVITY: {
        if ("layout/manage_members_activity_0".equals(tag)) {
          return new ManageMembersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for manage_members_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_POLLFOOTERINFOLAYOUT: {
        if ("layout/poll_footer_info_layout_0".equals(tag)) {
          return new VoteCountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for poll_footer_info_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_POLLHEADERSPACELAYOUT: {
        if ("layout/poll_header_space_layout_0".equals(tag)) {
          return new SingleViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for poll_header_space_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_POLLOPTIONDIALOGCONTENT: {
        if ("layout/poll_option_dialog_content_0".equals(tag)) {
          return new PollOptionDialogContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for poll_option_dialog_content is invalid. Received: " + tag);
      }
      // 60, the highest number, also lands here: (60 - 1) / 50 = 1.
      case  LAYOUT_POLLOPTIONLAYOUT: {
        if ("layout/poll_option_layout_0".equals(tag)) {
          return new PollOptionLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for poll_option_layout is invalid. Received: " + tag);
      }
    }
    // Reached only for a number outside 51 to 60; the null passes straight back through
    // getDataBinder.
    return null;
  }

  /**
   * Returns a new list of six mapper instances on each call, so layouts that belong to other
   * modules can be resolved by their own mappers rather than this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six add calls below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // The first entry is the mapper of the androidx data binding base adapters library. The other
    // five come from separate module packages.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.ixlalor.community.common.DataBinderMapperImpl());
    result.add(new com.ixlalor.community.common.ui.DataBinderMapperImpl());
    result.add(new com.ixlalor.community.publisher.DataBinderMapperImpl());
    result.add(new com.oplus.microfiche.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Translates the global resource id into this mapper's local number. An id not registered in
    // the static table yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is checked and a group chosen only for layouts this mapper knows. Any other id skips
    // to the final return null, so unrelated layouts never raise an error here.
    if(localizedLayoutId > 0) {
      // The tag is read once here and passed down, because every case in both bind methods
      // compares it.
      final Object tag = view.getTag();
      // A missing tag is rejected with a RuntimeException before any group is chosen, whatever the
      // layout; only a non-null tag that fails to match reaches the IllegalArgumentException in
      // the cases.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into groups of 50, one binding method per group.
      switch((localizedLayoutId - 1) / 50) {
        // Subtracting 1 before dividing keeps 50 in block 0: 50 gives 49 / 50 = 0, and 51 gives 50
        // / 50 = 1. Numbers 1 to 60 produce only blocks 0 and 1, so no third case is needed.
        case 0: {
          return bindLayoutsFirstGroup(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return bindLayoutsSecondGroup(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Maps a tag string such as the ones compared in the bind methods back to its R.layout id,
   * returning 0 when there is no match.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map, the same result as an unknown tag, so callers
    // only need to test for 0.
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup runs its static block and fills the map. Storing the
    // result as an Integer and testing it for null avoids a NullPointerException from
    // auto-unboxing when the key is absent.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for a layout whose root is several views. Null or empty arrays return null at once,
   * and only the tag of the first view is inspected.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // The same resource-to-local lookup as the single-view method; 0 means the layout is not one
    // of this mapper's.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] must carry a tag. A missing tag throws, while a present tag leads to a null
      // return, since no case here binds a multi-view layout.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      return null;
    }
    return null;
  }

  /**
   * Returns the variable name stored for a numeric id. SparseArray.get gives null for any id
   * outside 0 to 44, and that null is returned unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holding the table in a nested class means its static block runs only when sKeys is first read,
   * that is, on the first convertBrIdToString call rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 45 covers ids 0 to 44, one put each below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(45);

    static {
      // Ids are contiguous from 0 and the names are in ascending character order, entry 0
      // included. A name added in the middle would renumber every id after it, and each such
      // number is also used elsewhere, so appending is the only change that leaves existing ids as
      // they are.
      sKeys.put(0, "_all");
      sKeys.put(1, "album");
      sKeys.put(2, "applyHighlight");
      sKeys.put(3, "article");
      sKeys.put(4, "bottomMargin");
      sKeys.put(5, "callback");
      sKeys.put(6, "circleId");
      sKeys.put(7, "circleInfo");
      sKeys.put(8, "circleName");
      sKeys.put(9, "comment");
      sKeys.put(10, "commentSet");
      sKeys.put(11, "commentViewModel");
      sKeys.put(12, "data");
      sKeys.put(13, "galleryViewModel");
      sKeys.put(14, "gif");
      sKeys.put(15, "handler");
      sKeys.put(16, "imageHandler");
      sKeys.put(17, "immersionHandler");
      sKeys.put(18, "isAdd");
      sKeys.put(19, "item");
      sKeys.put(20, "listener");
      sKeys.put(21, "loadState");
      sKeys.put(22, "media");
      sKeys.put(23, "mediaSelectionTracker");
      sKeys.put(24, "now");
      sKeys.put(25, "numberFormat");
      sKeys.put(26, "onRetry");
      sKeys.put(27, "originalImageSupport");
      sKeys.put(28, "owner");
      sKeys.put(29, "paletteCallBack");
      sKeys.put(30, "paletteRect");
      sKeys.put(31, "pollOption");
      sKeys.put(32, "pollState");
      sKeys.put(33, "position");
      sKeys.put(34, "reply");
      sKeys.put(35, "selected");
      sKeys.put(36, "showAllButton");
      sKeys.put(37, "showCircleEntrance");
      sKeys.put(38, "state");
      sKeys.put(39, "states");
      sKeys.put(40, "uiModel");
      sKeys.put(41, "userInfo");
      sKeys.put(42, "userMedals");
      sKeys.put(43, "viewHolder");
      // 44 is the last id; convertBrIdToString returns null from 45 upward.
      sKeys.put(44, "viewModel");
    }
  }

  /**
   * Loaded on the first getLayoutId call with a non-null tag; until then its map is not built.
   */
  private static class InnerLayoutIdLookup {
    /**
     * One key per layout, 60 in all, the same layouts registered in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(60);

    static {
      // Each key must equal, character for character, the string its switch case compares. Round
      // trip: the tag "layout/fragment_explore_0" gives R.layout.fragment_explore here, the outer
      // table turns that into 34, and (34 - 1) / 50 = 0 routes to the first method. There the same
      // string matches and RefreshListBindingImpl is built. Editing a tag on only one side breaks
      // the round trip.
      sKeys.put("layout/activity_circle_display_list_0", R.layout.activity_circle_display_list);
      sKeys.put("layout/add_link_activity_0", R.layout.add_link_activity);
      sKeys.put("layout/add_link_fragment_0", R.layout.add_link_fragment);
      sKeys.put("layout/article_item_header_0", R.layout.article_item_header);
      sKeys.put("layout/article_item_image_0", R.layout.article_item_image);
      sKeys.put("layout/article_item_text_0", R.layout.article_item_text);
      sKeys.put("layout/article_item_title_0", R.layout.article_item_title);
      sKeys.put("layout/article_item_video_normal_0", R.layout.article_item_video_normal);
      sKeys.put("layout/article_item_video_youtube_0", R.layout.article_item_video_youtube);
      sKeys.put("layout/article_moment_layout_0", R.layout.article_moment_layout);
      sKeys.put("layout/circle_all_list_item_0", R.layout.circle_all_list_item);
      sKeys.put("layout/circle_article_activity_0", R.layout.circle_article_activity);
      sKeys.put("layout/circle_comment_detail_activity_0", R.layout.circle_comment_detail_activity);
      sKeys.put("layout/circle_display_category_list_item_0", R.layout.circle_display_category_list_item);
      sKeys.put("layout/circle_display_content_list_item_0", R.layout.circle_display_content_list_item);
      sKeys.put("layout/circle_plaza_activity_0", R.layout.circle_plaza_activity);
      sKeys.put("layout/circle_plaza_fragment_0", R.layout.circle_plaza_fragment);
      sKeys.put("layout/circle_plaza_header_0", R.layout.circle_plaza_header);
      sKeys.put("layout/circle_request_activity_0", R.layout.circle_request_activity);
      sKeys.put("layout/circle_request_item_0", R.layout.circle_request_item);
      sKeys.put("layout/create_circle_activity_0", R.layout.create_circle_activity);
      sKeys.put("layout/create_circle_fragment_0", R.layout.create_circle_fragment);
      sKeys.put("layout/dialog_join_circle_layout_0", R.layout.dialog_join_circle_layout);
      sKeys.put("layout/edit_circle_activity_0", R.layout.edit_circle_activity);
      sKeys.put("layout/edit_circle_fragment_0", R.layout.edit_circle_fragment);
      sKeys.put("layout/fragment_article_0", R.layout.fragment_article);
      sKeys.put("layout/fragment_circle_display_list_0", R.layout.fragment_circle_display_list);
      sKeys.put("layout/fragment_circle_home_0", R.layout.fragment_circle_home);
      sKeys.put("layout/fragment_circle_list_0", R.layout.fragment_circle_list);
      sKeys.put("layout/fragment_circle_mine_0", R.layout.fragment_circle_mine);
      sKeys.put("layout/fragment_circle_request_detail_0", R.layout.fragment_circle_request_detail);
      sKeys.put("layout/fragment_circle_request_list_0", R.layout.fragment_circle_request_list);
      sKeys.put("layout/fragment_comment_detail_0", R.layout.fragment_comment_detail);
      sKeys.put("layout/fragment_explore_0", R.layout.fragment_explore);
      sKeys.put("layout/fragment_nav_host_circle_0", R.layout.fragment_nav_host_circle);
      sKeys.put("layout/fragment_nav_host_home_0", R.layout.fragment_nav_host_home);
      sKeys.put("layout/layout_article_circle_entrance_0", R.layout.layout_article_circle_entrance);
      sKeys.put("layout/layout_comment_detail_divider_0", R.layout.layout_comment_detail_divider);
      sKeys.put("layout/layout_comment_detail_footer_0", R.layout.layout_comment_detail_footer);
      sKeys.put("layout/layout_comment_detail_header_0", R.layout.layout_comment_detail_header);
      sKeys.put("layout/layout_comment_detail_item_image_0", R.layout.layout_comment_detail_item_image);
      sKeys.put("layout/layout_comment_detail_item_text_0", R.layout.layout_comment_detail_item_text);
      sKeys.put("layout/layout_comment_detail_item_video_normal_0", R.layout.layout_comment_detail_item_video_normal);
      sKeys.put("layout/layout_comment_detail_item_video_youtube_0", R.layout.layout_comment_detail_item_video_youtube);
      sKeys.put("layout/layout_comment_detial_reply_item_0", R.layout.layout_comment_detial_reply_item);
      sKeys.put("layout/layout_comment_item_0", R.layout.layout_comment_item);
      sKeys.put("layout/layout_comments_headline_0", R.layout.layout_comments_headline);
      sKeys.put("layout/layout_common_page_end_0", R.layout.layout_common_page_end);
      sKeys.put("layout/layout_manager_label_0", R.layout.layout_manager_label);
      sKeys.put("layout/layout_member_everyman_0", R.layout.layout_member_everyman);
      sKeys.put("layout/layout_member_manager_0", R.layout.layout_member_manager);
      sKeys.put("layout/layout_member_separator_0", R.layout.layout_member_separator);
      sKeys.put("layout/layout_mention_item_0", R.layout.layout_mention_item);
      sKeys.put("layout/layout_reply_item_0", R.layout.layout_reply_item);
      sKeys.put("layout/layout_to_all_replies_0", R.layout.layout_to_all_replies);
      sKeys.put("layout/manage_members_activity_0", R.layout.manage_members_activity);
      sKeys.put("layout/poll_footer_info_layout_0", R.layout.poll_footer_info_layout);
      sKeys.put("layout/poll_header_space_layout_0", R.layout.poll_header_space_layout);
      sKeys.put("layout/poll_option_dialog_content_0", R.layout.poll_option_dialog_content);
      // The last of the 60 entries; a layout added to the outer table needs its tag added here as
      // well, or getLayoutId returns 0 for it.
      sKeys.put("layout/poll_option_layout_0", R.layout.poll_option_layout);
    }
  }
}
