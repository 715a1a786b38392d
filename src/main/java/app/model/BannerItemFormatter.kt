package app.model

/** The destination of a banner as analytics reports it: its link, else its thread id. */
object BannerItemFormatter {
    fun format(item: BannerItem): String = item.appLink ?: item.threadId.toString()
}
