/*
 * Forwards a show or hide loading flag to the receiver, cast to ArticleFragment.
 */
package circle.ui

internal class ShowLoadingReference(private val receiver: Any?) : (Boolean) -> Unit {
    /**
     * The cast throws if the receiver is null or not an ArticleFragment.
     */
    override fun invoke(show: Boolean) { (this.receiver as ArticleFragment).showLoading(show) }
}
