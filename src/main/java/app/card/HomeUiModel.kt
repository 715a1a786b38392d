/*
 * Lists each kind of home list card with its layout resource id. The item classes pass one of
 * these constants to HomeUiItem, and each view holder hands the same layout id to
 * HandlerBindingViewHolder, so a card kind and its holder share one layout.
 */
package app.card

import com.ixlalor.community.common.ui.R

enum class HomeUiModel(val layoutId: Int) {
    Banner(R.layout.layout_home_banner_item),
    Circle(R.layout.layout_circle_joined_item),
    UserHeader(R.layout.layout_home_profile_header_item),
    Article(R.layout.layout_circle_thread_article_item),
    Moment(R.layout.layout_circle_thread_moment_item),
    MomentSpecial(R.layout.layout_circle_thread_moment_specical_item),
    SmallBanner(R.layout.layout_home_small_banner_item),
    TopCreator(R.layout.layout_explore_top_creator),
    ActiveRank(R.layout.layout_explore_active_rank),
    EMPTY(R.layout.layout_empty_view),
    EMPTY_CIRCLES(R.layout.layout_empty_circles_view),
    DELETE(R.layout.layout_delete_article_item),
    INVITE(R.layout.layout_profile_invite_friend)
    ;
}
