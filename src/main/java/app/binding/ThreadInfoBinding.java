/*
 * Binds an article's title and HTML content into two text views and shows or hides a cover image
 * depending on whether the article has media. setExpanded and setThread each set a dirty bit and
 * request a rebind. executeBindings recomputes only what the set bits require, so a change to the
 * expanded flag re-renders the text without reloading the image.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.post.attachment.BindingAdapters;
import app.post.attachment.HtmlTextViewKt;
import app.model.AttachmentInfo;
import app.model.CircleArticle;

import com.ixlalor.community.common.ui.BR;

public class ThreadInfoBinding extends CircleCardBindingBase {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 1 is the expanded flag, bit 2 the article and bit 4 a full refresh.
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    public ThreadInfoBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includedLayouts, sViewsWithIds));
    }

    @Override
    public void setExpanded(boolean z) {
        this.expanded = z;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.expanded);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean expanded = this.expanded;
        CircleArticle circleArticle = this.thread;
        AttachmentInfo attachmentInfo = null;
        String content = null;
        String title;
        int i;
        boolean isVideo;
        // Mask 7 covers any change, because both texts depend on the article and on the expanded
        // flag.
        if ((j & 7) != 0) {
            if (circleArticle != null) {
                title = circleArticle.getTitle();
                // The poll flag becomes the third setHtmlText argument for the title only. The
                // content is rendered with false in that position.
                isVideo = circleArticle.isPoll();
                content = circleArticle.getContent();
            } else {
                title = null;
                content = null;
                isVideo = false;
            }
            // Mask 6 means a new article or a full refresh, since the image depends only on the
            // article. For example, after setExpanded(true) alone j is 1, 1 & 6 is 0, and
            // visibility and cover are left untouched.
            long j2 = j & 6;
            if (j2 != 0) {
                boolean hasFirstMedia;
                if (circleArticle != null) {
                    attachmentInfo = circleArticle.getFirstMedia();
                    hasFirstMedia = circleArticle.getHasMedia();
                } else {
                    hasFirstMedia = false;
                }
                if (j2 != 0) {
                    j |= hasFirstMedia ? 16 : 8;
                }
                // 8 is View.GONE and 0 is View.VISIBLE, so an article without media, or a null
                // article, hides the image.
                if (!hasFirstMedia) {
                    i = 8;
                } else {
                    i = 0;
                }
            } else {
                i = 0;
            }
        } else {
            title = null;
            attachmentInfo = null;
            i = 0;
            isVideo = false;
        }
        if ((j & 7) != 0) {
            HtmlTextViewKt.setHtmlText(this.countView, content, false, expanded);
            HtmlTextViewKt.setHtmlText(this.titleView, title, isVideo, expanded);
        }
        if ((j & 6) != 0) {
            this.avatarView.setVisibility(i);
            // The cover loader is still called, with a null attachment, when there is no media or
            // no article.
            BindingAdapters.loadVideoCover(this.avatarView, attachmentInfo);
        }
    }

    @Override
    public void setThread(CircleArticle circleArticle) {
        this.thread = circleArticle;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.thread);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        if (BR.expanded == i) {
            // The Boolean is unboxed for setExpanded, so a null value throws NullPointerException.
            setExpanded((Boolean) obj);
        } else if (BR.thread != i) {
            return false;
        } else {
            setThread((CircleArticle) obj);
        }
        return true;
    }

    private ThreadInfoBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (TextView) bindings[2], (ImageFilterView) bindings[3], (TextView) bindings[1]);
        this.countView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(view);
        // Setting the flags to 4 makes the first pass bind both texts and the image.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
