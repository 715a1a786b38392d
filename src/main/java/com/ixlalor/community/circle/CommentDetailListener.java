/*
 * Single callback that is handed a CommentDetailActivity to act on.
 */
package com.ixlalor.community.circle;

public interface CommentDetailListener {

    void injectCommentDetailActivity(CommentDetailActivity activity);
}
