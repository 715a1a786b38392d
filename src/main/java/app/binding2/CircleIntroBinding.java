/*
 * Binds the circle introduction form, which has an avatar image, a title label, a clear button and
 * an introduction input. executeBindings reads eventModel's introduction and coverUri observable
 * fields, registers for their changes, and pushes text, avatar and visibilities into the views.
 * Edits in the input flow back into eventModel.introduction through textCallback. Setters and
 * observable callbacks only set bits in mDirtyFlags and request a rebind; executeBindings takes
 * the bits under the lock and refreshes just the views whose masks they hit.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.community.circle.BR;
import com.ixlalor.community.circle.R;

import callback.ClickActionHandler;
import circle.ui.CircleFormUtilsKt;
import circle.ui.Refreshable;
import app.comment.ObservableCircleInfo;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CircleIntroBinding extends EditInputBinding implements ClickActionHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the two views without binding expressions are mapped by id; the four bound views
        // are found through their binding tags.
        sViewsWithIds.put(R.id.labelIntro, 5);
        sViewsWithIds.put(R.id.intro_limit_tips, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CircleIntroBinding(@NonNull androidx.databinding.DataBindingComponent _bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, the four bound views at 1 to 4 and the two id-mapped labels
        // at 5 and 6.
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CircleIntroBinding(androidx.databinding.DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 watches eventModel.introduction and slot 1 watches
        // eventModel.coverUri, matching the ids used by updateRegistration and onFieldChange.
        super(_bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[1]
            , (com.ixlalor.community.common.ui.widget.DisableEnterEditText) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.titleView.setTag(null);
        this.clearButton.setTag(null);
        this.avatarView.setTag(null);
        this.inputField.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new ClickActionHandler(this, 1);
        secondClickListener = new ClickActionHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only bit 0x40 set, and every mask tested in executeBindings contains
                // 0x40, so the first pass reads all values and attaches every listener.
                mDirtyFlags = 0x40L;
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
        if (BR.userModel == variableId) {
            setUserModel((Refreshable) variable);
        }
        else if (BR.text == variableId) {
            setText((java.lang.String) variable);
        }
        else if (BR.itemId == variableId) {
            // setItemId takes a primitive long, so a null value for BR.itemId throws
            // NullPointerException when the Long is unboxed.
            setItemId((java.lang.Long) variable);
        }
        else if (BR.eventModel == variableId) {
            setEventModel((ObservableCircleInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores its value, sets its own bit under the lock, notifies observers, then
     * schedules a rebind. For example, setText sets 0x8, which only the avatar mask 0x7e contains,
     * so only bindAvatar reruns.
     */
    @Override
    public void setUserModel(@Nullable Refreshable UserModel) {
        this.userModel = UserModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.userModel);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }
    @Override
    public void setItemId(long ItemId) {
        this.itemId = ItemId;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.itemId);
        super.requestRebind();
    }
    @Override
    public void setEventModel(@Nullable ObservableCircleInfo EventModel) {
        this.eventModel = EventModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.eventModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the two registered slots reach this method; any other localFieldId is reported as
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeImage((ObservableField<android.net.Uri>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<java.lang.String> Title, int fieldId) {
        // ObservableField.set notifies with BR._all, so only that id marks the introduction bit
        // 0x1; returning true tells the framework a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImage(ObservableField<android.net.Uri> Image, int fieldId) {
        // The cover image follows the same rule: a change sets 0x2, which selects the visibility
        // and avatar work but not the input text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock lets setters that run during this pass
            // queue a fresh rebind instead of losing their bits.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleGetValue = null;
        Refreshable userModelValue = userModel;
        java.lang.String textValue = text;
        long itemIdValue = itemId;
        android.net.Uri imageGetValue = null;
        int imageClearButtonInitialDrawable2VISIBLEViewGONE = 0;
        int mboundView3VISIBLEViewGONE = 0;
        ObservableCircleInfo eventModelValue = eventModel;
        ObservableField<android.net.Uri> imageEventModelGetCoverUri = null;
        ObservableField<java.lang.String> titleEventModelGetIntroduction = null;
        boolean imageGetValueAndroidDatabindingBaseObservableFieldsObservableFieldNull = false;

        if ((dirtyFlags & 0x7fL) != 0) {

                // Mask 0x61 is introduction, eventModel or a full invalidate; the field is re-read
                // and re-registered because a new eventModel brings a different ObservableField.
                if ((dirtyFlags & 0x61L) != 0) {
                        if (eventModelValue != null) {
                            // read eventModel.introduction
                            titleEventModelGetIntroduction = eventModelValue.getIntroduction();
                        }
                        // updateRegistration moves listener slot 0 onto the current field and
                        // drops the old one; a null field just unregisters, so a null eventModel
                        // leaves the input with null text.
                        updateRegistration(0, titleEventModelGetIntroduction);

                        if (titleEventModelGetIntroduction != null) {
                            // read eventModel.introduction.get()
                            titleGetValue = titleEventModelGetIntroduction.get();
                        }
                }
                // Mask 0x7e is every bit except introduction, because the cover image feeds both
                // the avatar call and the visibility pair.
                if ((dirtyFlags & 0x7eL) != 0) {

                        if (eventModelValue != null) {
                            // read eventModel.coverUri
                            imageEventModelGetCoverUri = eventModelValue.getCoverUri();
                        }
                        updateRegistration(1, imageEventModelGetCoverUri);

                        if (imageEventModelGetCoverUri != null) {
                            // read eventModel.coverUri.get()
                            imageGetValue = imageEventModelGetCoverUri.get();
                        }

                        // read eventModel.coverUri.get() != null
                        imageGetValueAndroidDatabindingBaseObservableFieldsObservableFieldNull = (imageGetValue) != (null);
                    // Visibility depends only on whether a cover exists, so mask 0x62 is cover,
                    // eventModel or invalidate. A set cover shows clearButton and hides titleView;
                    // a null cover does the reverse.
                    if ((dirtyFlags & 0x62L) != 0) {
                        if(imageGetValueAndroidDatabindingBaseObservableFieldsObservableFieldNull) {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                        }

                            // read eventModel.coverUri.get() != null ? View.GONE : View.VISIBLE
                            imageClearButtonInitialDrawable2VISIBLEViewGONE = ((imageGetValueAndroidDatabindingBaseObservableFieldsObservableFieldNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                            // read eventModel.coverUri.get() != null ? View.VISIBLE : View.GONE
                            mboundView3VISIBLEViewGONE = ((imageGetValueAndroidDatabindingBaseObservableFieldsObservableFieldNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
                }
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Uses the same 0x62 mask as the computation above, so these locals are never applied
            // while still at their default 0, which equals View.VISIBLE.
            this.clearButton.setVisibility(mboundView3VISIBLEViewGONE);
            this.titleView.setVisibility(imageClearButtonInitialDrawable2VISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The listeners and the text watcher are attached only on a full invalidate, since
            // they do not change after construction; textCallback is the after-change hook, so
            // every edit runs the write-back.
            this.clearButton.setOnClickListener(secondClickListener);
            this.avatarView.setOnClickListener(firstClickListener);
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, textCallback);
        }
        if ((dirtyFlags & 0x7eL) != 0) {

            // bindAvatar receives every input together, so a change to the cover, userModel, text,
            // itemId or eventModel redraws the avatar.
            CircleFormUtilsKt.bindAvatar(this.avatarView, itemIdValue, textValue, imageGetValue, userModelValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // After a write-back, introduction changes and this line runs again; the adapter skips
            // setText when the content is unchanged, which stops an edit loop.
            TextViewBindingAdapter.setText(this.inputField, titleGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // userModel
        Refreshable userModel = this.userModel;
        // userModel != null
        boolean userModelJavaLangObjectNull = false;

        // Both sources do the same thing: they refresh userModel when one is set, and a null
        // userModel makes the click a no-op.
        switch(sourceId) {
            case 1: {
                userModelJavaLangObjectNull = (userModel) != (null);
                if (userModelJavaLangObjectNull) {
                    userModel.refresh();
                }
                break;
            }
            case 2: {
                userModelJavaLangObjectNull = (userModel) != (null);
                if (userModelJavaLangObjectNull) {
                    userModel.refresh();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener textCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into eventModel.introduction
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(inputField);
            // eventModel.introduction != null
            boolean eventModelIntroductionJavaLangObjectNull = false;
            // eventModel.introduction
            ObservableField<java.lang.String> eventModelIntroduction = null;
            // eventModel
            ObservableCircleInfo eventModel = CircleIntroBinding.this.eventModel;

            // Each link of eventModel.introduction is null-checked, so an edit made before
            // eventModel or its introduction is set is dropped.
            eventModelIntroductionJavaLangObjectNull = (eventModel) != (null);
            if (eventModelIntroductionJavaLangObjectNull) {

                eventModelIntroduction = eventModel.getIntroduction();
                eventModelIntroductionJavaLangObjectNull = (eventModelIntroduction) != (null);
                if (eventModelIntroductionJavaLangObjectNull) {

                    // Setting the field notifies slot 0, which sets 0x1 and schedules the rebind
                    // that pushes the text back to the input.
                    eventModelIntroduction.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // Listeners
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
      /* flag mapping
          0x1L: eventModel.introduction
          0x2L: eventModel.coverUri
          0x4L: userModel
          0x8L: text
          0x10L: itemId
          0x20L: eventModel
          0x40L: all (invalidateAll)
          0x80L, 0x200L: eventModel.coverUri.get() != null
          0x100L, 0x400L: eventModel.coverUri.get() == null
      flag mapping end*/
}
