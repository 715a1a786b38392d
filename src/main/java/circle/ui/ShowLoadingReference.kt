package circle.ui

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ShowLoadingReference(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, ArticleFragment::class.java, "showLoading", "showLoading(Z)V", 0),
    (Boolean) -> Unit {
    /**
     * Receiver must be an ArticleFragment, otherwise the cast throws ClassCastException.
     */
    override fun invoke(p1: Boolean) { (this.receiver as ArticleFragment).showLoading(p1) }
}
