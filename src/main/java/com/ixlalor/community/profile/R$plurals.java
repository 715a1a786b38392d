/*
 * Maps each plural resource name to a fixed int id held as a static final constant, so callers
 * refer to the resource by name. Because each value is a compile-time constant, Java copies it
 * into every class that reads it, and changing a value means rebuilding those classes. The class
 * has no state and no methods.
 */
package com.ixlalor.community.profile;

public final class R$plurals {
    /**
     * Ids run consecutively, one per name, from 2131820544 here to 2131820564 at the last entry,
     * so no two names share a value.
     */
    public static final int check_in_consecutive_days = 2131820544;
    public static final int check_in_total_days = 2131820545;
    public static final int exo_controls_fastforward_by_amount_description = 2131820546;
    public static final int exo_controls_rewind_by_amount_description = 2131820547;
    public static final int home_my_circle_articles_count = 2131820548;
    public static final int mtrl_badge_content_description = 2131820549;
    public static final int nova_community_circle_members_count = 2131820550;
    public static final int nova_community_like_count = 2131820551;
    public static final int nova_community_medals_awarded_count = 2131820552;
    public static final int nova_community_publisher_select_image_limit_hints = 2131820553;
    public static final int nova_community_publisher_select_video_link_limit_hints = 2131820554;
    public static final int nova_community_publisher_select_video_normal_limit_hints = 2131820555;
    public static final int nova_community_remaining_time_days = 2131820556;
    public static final int nova_community_remaining_time_hours = 2131820557;
    public static final int nova_community_remaining_time_minutes = 2131820558;
    public static final int nova_community_task_points_award_value = 2131820559;
    public static final int nova_community_text_exceeded = 2131820560;
    public static final int nova_community_total_votes = 2131820561;
    public static final int nova_community_view_all_replies = 2131820562;
    public static final int publisher_poll_select_time = 2131820563;
    public static final int red_dot_with_number_description = 2131820564;
    
    /**
     * Private and empty, so this holder of static constants is never instantiated.
     */
    private R$plurals() {
    }
}
