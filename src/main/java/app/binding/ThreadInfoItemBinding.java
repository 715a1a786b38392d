/*
 * Binds one article row: the content converted from HTML to plain text, the built title text, and
 * a cover image shown only when the article has media. A click on the row reports the article and
 * its position to the callbacks. The setters for the article, callbacks and position each set a
 * dirty bit and request a rebind, but only the article and a full refresh make executeBindings
 * touch the views. The click reads all three values when it happens, so the callbacks and position
 * need no view work.
 */
package app.binding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.post.attachment.BindingAdapters;
import callback.ClickHandler;
import app.explore.ExploreCallbacks;
import app.model.AttachmentInfo;
import app.model.CircleArticle;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixlalor.community.common.ui.BR;

public class ThreadInfoItemBinding extends AbstractThreadBinding implements ClickHandler.Listener {
    private static final SparseIntArray sIncludes = null;
    private static final ViewDataBinding.IncludedLayouts sViewsWithIds = null;
    /**
     * Bit 1 is the callbacks, bit 2 the position, bit 4 the article and bit 8 a full refresh. The
     * value stays -1 until the constructor's invalidateAll sets 8.
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener mCallback;

    public ThreadInfoItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sViewsWithIds, sIncludes));
    }

    /**
     * Forwards the current article and position, either of which may be null. With no callbacks
     * set, the click is dropped.
     */
    @Override
    public final void onClick(int i, View view) {
        ExploreCallbacks exploreCallbacks = this.presenter;
        Integer num = this.position;
        CircleArticle circleArticle = this.thread;
        if (exploreCallbacks != null) {
            exploreCallbacks.onArticleClick(circleArticle, num);
        }
    }

    @Override
    public void setThread(CircleArticle circleArticle) {
        this.thread = circleArticle;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CircleArticle circleArticle = this.thread;
        // 12 is 8 + 4: a full refresh or a new article. For example, setPosition alone leaves j at
        // 2, 2 & 12 is 0, and no view is touched.
        long j2 = j & 12;
        String str = null;
        int i = 0;
        SpannableStringBuilder titleText;
        AttachmentInfo firstMedia;
        if (j2 != 0) {
            boolean hasFirstMedia;
            if (circleArticle != null) {
                hasFirstMedia = circleArticle.getHasMedia();
                // buildTitleText needs a Context, which is taken from the root view.
                titleText = circleArticle.buildTitleText(getRoot().getContext());
                // The HTML conversion runs only for non-null content; null content gives a null
                // string.
                str = circleArticle.getContent() != null ? html.HtmlFacade.INSTANCE.fromHtml(circleArticle.getContent(), false, false, false).getText() : null;
                firstMedia = circleArticle.getFirstMedia();
            } else {
                firstMedia = null;
                titleText = null;
                str = null;
                hasFirstMedia = false;
            }
            if (j2 != 0) {
                j |= hasFirstMedia ? 32 : 16;
            }
            // Without media, or with no article, the image becomes GONE (8); otherwise it stays
            // VISIBLE (0).
            if (!hasFirstMedia) {
                i = 8;
            }
        } else {
            firstMedia = null;
            titleText = null;
        }
        if ((12 & j) != 0) {
            // The converted content goes into titleView, and the built title goes into
            // subtitleView.
            TextViewBindingAdapter.setText(this.titleView, str);
            this.avatarView.setVisibility(i);
            BindingAdapters.loadVideoCover(this.avatarView, firstMedia);
            TextViewBindingAdapter.setText(this.subtitleView, titleText);
        }
        // The listener is attached only on a full refresh, once for each invalidateAll.
        if ((j & 8) != 0) {
            this.rootLayout.setOnClickListener(this.mCallback);
        }
    }

    @Override
    public void setActions(ExploreCallbacks exploreCallbacks) {
        this.presenter = exploreCallbacks;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public void setPosition(Integer num) {
        this.position = num;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.position);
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
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // A value of the wrong type throws ClassCastException, and ids not listed return false.
        if (BR.presenter == i) {
            setActions((ExploreCallbacks) obj);
        } else if (BR.position == i) {
            setPosition((Integer) obj);
        } else if (BR.item != i) {
            return false;
        } else {
            setThread((CircleArticle) obj);
        }
        return true;
    }

    private ThreadInfoItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (TextView) bindings[2], (ImageFilterView) bindings[3], (TextView) bindings[1]);
        this.titleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(view);
        // The listener is built before invalidateAll so the first pass has one to attach.
        this.mCallback = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
