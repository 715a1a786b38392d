package app.mention

/** Asks the page to open the mention picker for a post type. */
class ContentInfo(val mentionType: Int)
