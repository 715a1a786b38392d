package chat

/**
 * The follow list held by the fragment_system_message binding; the binding only stores it.
 */
class FollowListData
