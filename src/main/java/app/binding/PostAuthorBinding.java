/*
 * Shows who wrote a post. setPost stores the post in the inherited item field and marks it dirty.
 * executeBindings then formats the post_by string resource with the author's nickname into
 * titleView. There are no nested bindings and no observed fields, and the container view is kept
 * private.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlalor.community.common.ui.BR;

public class PostAuthorBinding extends HeaderBaseBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout container;

    public PostAuthorBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two slots, both found by tag because no ids are registered: slot 0 is the
        // container and slot 1 is the title view passed to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PostAuthorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This leaves only 0x2, replacing the all-ones start value. 0x2 lies in the 0x3
                // mask, so the title is formatted even before any post is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.post == variableId) {
            setPost((app.model.CircleArticle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPost(@Nullable app.model.CircleArticle Post) {
        // The post is stored in item, the field that executeBindings reads.
        this.item = Post;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.post);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String postUserInfoNickname = null;
        app.model.CircleArticle post = this.item;
        java.lang.String viewResourcesGetStringPostByPostUserInfoNicknameOrEmpty = null;
        app.model.UserInfo postUserInfo = null;

        // Mask 0x3 covers both the post bit and the invalidate bit.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null post or a null userInfo leaves the nickname null, and the string is still
                // formatted with that null argument.
                if (post != null) {
                    // read post.userInfo
                    postUserInfo = post.getUserInfo();
                }
                if (postUserInfo != null) {
                    // read post.userInfo.nicknameOrEmpty
                    postUserInfoNickname = postUserInfo.getNicknameOrEmpty();
                }


                // read @{string/post_by(post.userInfo.nicknameOrEmpty)}
                viewResourcesGetStringPostByPostUserInfoNicknameOrEmpty = titleView.getResources().getString(com.ixlalor.community.common.ui.R.string.post_by, postUserInfoNickname);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewResourcesGetStringPostByPostUserInfoNicknameOrEmpty);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): post
        flag 1 (0x2L): null
    flag mapping end*/
}
