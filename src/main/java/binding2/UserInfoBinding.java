/*
 * Binds a CircleInfo into a row showing an avatar, a title and a subtitle, and opens that circle's
 * plaza through PublishNavigator when the row is tapped. setItem registers the item as observed
 * local field 0, so a whole-object change on it sets the same dirty bit as calling setItem again.
 * executeBindings reads the avatar URL, name and introduction from the item, wraps the URL as an
 * attachment for loadMedia and renders both texts as HTML. The click listener is attached only on
 * full invalidation.
 */
package binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.post.attachment.PublishNavigator;
import com.ixlalor.community.search.BR;

public class UserInfoBinding extends UserInfoBaseBinding implements callback.CircleClickListener.ClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout container;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    public UserInfoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 the container, 1 the avatar, 2 the subtitle, 3 the title. There are no
        // includes or id table, so all four come from layout tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private UserInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, which is the observed item.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.avatar.setTag(null);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new callback.CircleClickListener(this, 1);
        // Full invalidation so the first pass binds the item and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit. The 0x5 mask in executeBindings covers it
                // together with the item bit 0x1.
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
        // Index and item ids go to their setters; any other id returns false.
        if (BR.index == variableId) {
            setIndex((java.lang.Integer) variable);
        }
        else if (BR.item == variableId) {
            setItem((app.model.CircleInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIndex(@Nullable java.lang.Integer index) {
        this.index = index;
    }
    public void setItem(@Nullable app.model.CircleInfo item) {
        // Moves the observer in slot 0 from the previous item to this one, so later changes on the
        // new object reach onItemChange. Passing null only removes the old registration.
        updateRegistration(0, item);
        this.item = item;
        synchronized(this) {
            // 0x1 marks the item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0 exists. Any other id returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onItemChange((app.model.CircleInfo) object, fieldId);
        }
        return false;
    }
    private boolean onItemChange(app.model.CircleInfo item, int fieldId) {
        // A whole-object change reuses item bit 0x1, so executeBindings rereads every property.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a concurrent setItem marks bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.model.CircleInfo item = this.item;
        boolean itemJavaLangObjectNull = false;
        java.lang.String imageUrl = null;
        java.lang.String circleName = null;
        java.lang.String circleIntro = null;
        app.model.AttachmentInfo avatarImage = null;

        // 0x5 is the item bit 0x1 plus full invalidation 0x4. With a null item the three strings
        // stay null and fromUrl is still called with null.
        if ((dirtyFlags & 0x5L) != 0) {
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                imageUrl = item.getAvatar();
                circleName = item.getName();
                circleIntro = item.getIntroduction();
            }

            avatarImage = app.model.AttachmentInfo.fromUrl(imageUrl);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The title view receives the introduction and the subtitle view the name, both with
            // the same pair of flags.
            app.post.attachment.BindingAdapters.loadMedia(this.avatar, avatarImage, null, null, null);
            app.post.attachment.HtmlTextViewKt.setHtmlText(this.title, circleIntro, false, true);
            app.post.attachment.HtmlTextViewKt.setHtmlText(this.subtitle, circleName, false, true);
        }
        // The listener depends on no variable, so it is attached only on full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            this.container.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The item is read at tap time, so the click uses the currently bound circle.
        app.model.CircleInfo item = this.item;
        boolean itemJavaLangObjectNull = false;
        boolean itemJavaLangObjectNull1 = false;
        long itemGetId = 0L;

        itemJavaLangObjectNull = (item) != (null);
        // The non-short-circuit & evaluates both sides. The plaza opens only when the navigator
        // singleton and the item are both non-null, passing the item's id.
        itemJavaLangObjectNull1 = PublishNavigator.INSTANCE != null & itemJavaLangObjectNull;
        if (itemJavaLangObjectNull1) {
            itemGetId = item.getId();

            PublishNavigator.INSTANCE.openCirclePlaza(getRoot().getContext(), itemGetId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
