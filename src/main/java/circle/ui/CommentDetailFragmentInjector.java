/*
 * Declares the single call that injects dependencies into a CommentDetailFragment.
 */
package circle.ui;

public interface CommentDetailFragmentInjector
{
    void injectCommentDetailFragment(CommentDetailFragment fragment);
}
