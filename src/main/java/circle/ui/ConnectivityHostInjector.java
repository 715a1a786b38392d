package circle.ui;

/**
 * Component contract that fills the injected fields of a CommentDetailFragment.
 */
public interface ConnectivityHostInjector
{
    void injectCommentDetailFragment(CommentDetailFragment fragment);
}
