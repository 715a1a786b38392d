/*
 * Binds a CircleRequest to a row with an avatar, three texts and two buttons, and wires one click
 * listener to both buttons. setClickListener and setReplyItem each store their value, OR their bit
 * (0x1 or 0x2) and request a rebind; invalidateAll sets 0x4. executeBindings copies and clears the
 * bits under lock, then uses mask 0x5 for the listener work and 0x6 for the request data, so
 * changing one variable leaves the other group of views alone. The caller's listener is wrapped in
 * one cached OnClickListenerImpl that forwards each click.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.community.circle.BR;

public class ReplyBarBinding extends LoadingButtonsBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.TextView subtitleView;
    // listeners
    private OnClickListenerImpl clickListenerCache;

    public ReplyBarBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root, 1, 2, 5 and 6 go to the base class, and 3 and 4 are kept
        // here as titleView and subtitleView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ReplyBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.garberex.appcompat.widget.COUILoadingButton) bindings[6]
            , (com.garberex.appcompat.widget.COUILoadingButton) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[1]
            );
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[3];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[4];
        this.subtitleView.setTag(null);
        this.titleText.setTag(null);
        this.avatarImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 sits in both masks 0x5 and 0x6, so a full invalidate sets the listeners and
                // the request data together.
                mDirtyFlags = 0x4L;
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
        // Any id other than clickListener and item returns false.
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.item == variableId) {
            setReplyItem((app.comment.CircleRequest) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Overrides the base setter; stores into the inherited mClickListener and sets bit 0x1, which
     * only reaches mask 0x5.
     */
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    public void setReplyItem(@Nullable app.comment.CircleRequest ReplyItem) {
        // A null request is allowed: texts become null, status stays 0 so both buttons end up
        // enabled, and loadAvatar receives null.
        this.mViewModel = ReplyItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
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
        android.view.View.OnClickListener clickListener = this.mClickListener;
        app.comment.CircleRequest viewModel = this.mViewModel;
        java.lang.String viewModelAuthorId = null;
        java.lang.String viewModelReason = null;
        int viewModelStatus = 0;
        java.lang.String viewModelUserId = null;
        java.lang.String viewModelUserNickname = null;
        boolean viewModelStatusEqualsZero = false;
        android.view.View.OnClickListener clickListenerAndroidViewViewOnClickListener = null;

        // 0x5 is the listener bit or invalidate-all; 0x6 is the request bit or invalidate-all.
        boolean dirtyFlagsX0x5L = (dirtyFlags & 0x5L) != 0;
        boolean dirtyFlagsX0x6L = (dirtyFlags & 0x6L) != 0;


        if (dirtyFlagsX0x5L) {



                // A null listener leaves the wrapped value null, so both buttons get
                // setOnClickListener(null). The forwarder is created on first use and reused on
                // later binds.
                if (clickListener != null) {
                    // wrap the listener in the cached forwarding listener
                    clickListenerAndroidViewViewOnClickListener = (((clickListenerCache == null) ? (clickListenerCache = new OnClickListenerImpl()) : clickListenerCache).wrap(clickListener));
                }
        }
        if (dirtyFlagsX0x6L) {



                if (viewModel != null) {
                    // Values cross over to differently named views: getAvatar feeds loadAvatar,
                    // getIntroduce goes to titleView and getUserName to titleText.
                    viewModelUserId = viewModel.getAvatar();
                    viewModelReason = viewModel.getReason();
                    viewModelStatus = viewModel.getStatus();
                    viewModelAuthorId = viewModel.getIntroduce();
                    viewModelUserNickname = viewModel.getUserName();
                }


                // the buttons are only enabled while the status is 0
                viewModelStatusEqualsZero = viewModelStatus == 0;
        }
        // Views are written only after every value has been read, under the same 0x6 mask.
        if (dirtyFlagsX0x6L) {

            this.primaryButton.setEnabled(viewModelStatusEqualsZero);
            this.secondaryButton.setEnabled(viewModelStatusEqualsZero);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelAuthorId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewModelReason);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelUserNickname);
            app.post.attachment.BindingAdapters.loadAvatar(this.avatarImage, viewModelUserId);
        }
        if (dirtyFlagsX0x5L) {

            // Both buttons share the one forwarder, so the caller's listener learns which button
            // was tapped only through its view argument.
            this.primaryButton.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
            this.secondaryButton.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * Holds the current target; wrap replaces it in place, so the instance already set on the
         * buttons starts forwarding to the new listener.
         */
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl wrap(android.view.View.OnClickListener value) {
            this.value = value;
            // Returns null for a null target, so no forwarder is installed when there is no
            // listener to reach.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the tapped view through unchanged to the wrapped listener.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: clickListener
        0x2L: item
        0x4L: invalidate all
    flag mapping end*/
}
