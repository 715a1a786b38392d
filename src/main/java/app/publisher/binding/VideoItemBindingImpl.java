/*
 * Binds one video attachment item: a thumbnail, a video player view, a spacer and a circular
 * progress indicator. Variables arrive through setVariable or the setters, which record a dirty
 * bit and request a rebind. Three ObservableBoolean values from the item's attachment are watched
 * in slots 0 to 2 and report changes through onFieldChange. executeBindings reads the dirty bits
 * once and recomputes only the visibilities that depend on them. It then passes the attachment,
 * lifecycle owner and listener to VideoBindings.bindVideoPlayer, and a click on the thumbnail asks
 * the listener to remove the item.
 */
package app.publisher.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.article.ArticleEditListener;
import app.model.Attachment;
import app.model.RichArticleItem;
import app.publisher.ui.VideoBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ixlalor.community.common.ui.view.VideoPlayerView;

import variables.BindingVariables;
import callback.ClickCallbacks;

public class VideoItemBindingImpl extends VideoPlayerBindingBase implements ClickCallbacks.ClickHandler {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout constraintRoot;
    @NonNull
    private final View spacerView;
    @NonNull
    private final CircularProgressIndicator progressIndicator;
    @NonNull
    private final View.OnClickListener clickListener;
    /**
     * Bits 1, 2 and 4 are the observed error, uploading and progress flags (slots 0 to 2). Bit 8
     * is the lifecycle owner, 16 the listener, 32 the item and 64 a full invalidation. Higher bits
     * are set only on the local copy inside executeBindings. The starting value -1 marks every bit
     * dirty.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        // No views are matched by id, so all five slots are filled from the layout's binding tags.
        sViewsWithIds = null;
    }

    public VideoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private VideoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // 3 is the number of observable slots (error, uploading, progress); bindings[4] is the
        // thumbnail and bindings[1] the video player.
        super(bindingComponent, root, 3, (ImageView) bindings[4], (VideoPlayerView) bindings[1]);
        this.thumbnail.setTag(null);
        this.constraintRoot = (ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.spacerView = (View) bindings[2];
        this.spacerView.setTag(null);
        this.progressIndicator = (CircularProgressIndicator) bindings[3];
        this.progressIndicator.setTag(null);
        this.videoPlayer.setTag(null);
        setRootTag(root);
        // Built once with source id 1; executeBindings attaches it to the thumbnail only when bit
        // 64 is set.
        this.clickListener = new ClickCallbacks(this, 1);
        invalidateAll();
    }

    /**
     * Slot 0 holds the error-visible observable. Only a change reported under
     * BindingVariables._all marks bit 1; any other field id returns false.
     */
    private boolean onChangeItemState(ObservableBoolean item, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, the uploading flag: a whole-object change marks bit 2.
     */
    private boolean onChangeItemVisibility(ObservableBoolean item, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, the progress-visible flag: a whole-object change marks bit 4.
     */
    private boolean onChangeItemEnabled(ObservableBoolean item, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, leaving only bit 64. Every mask tested in executeBindings
            // includes 64, so every view is refreshed.
            this.dirtyFlags = 64L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Ids are checked in the order lifecycleOwner, callback, bean; any other id returns false and
     * changes nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingVariables.lifecycleOwner == variableId) {
            setOwner((LifecycleOwner) variable);
        } else if (BindingVariables.callback == variableId) {
            setPresenter((ArticleEditListener) variable);
        } else if (BindingVariables.bean != variableId) {
            return false;
        } else {
            setViewModel((RichArticleItem) variable);
        }
        return true;
    }

    /**
     * Each setter stores its value, ORs in its own bit (8, 16 or 32) under the lock, notifies
     * observers and requests a rebind. Several setter calls therefore accumulate bits for the next
     * pass.
     */
    public void setOwner(@Nullable LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(BindingVariables.lifecycleOwner);
        super.requestRebind();
    }

    public void setPresenter(@Nullable ArticleEditListener presenter) {
        this.mListener = presenter;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(BindingVariables.presenter);
        super.requestRebind();
    }

    public void setViewModel(@Nullable RichArticleItem viewModel) {
        this.mItem = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 is the error
        // flag, 1 uploading, 2 progress.
        switch (localFieldId) {
            case 0:
                return onChangeItemState((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeItemVisibility((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeItemEnabled((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so changes that arrive during this
            // pass set fresh bits instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        ArticleEditListener presenter = this.mListener;
        RichArticleItem viewModel = this.mItem;
        ObservableBoolean errorObservable = null;
        ObservableBoolean progressObservable = null;
        int spacerVisibility = 0;
        Attachment attachment;
        boolean baseErrorVisible;
        int errorBoxVisibility;
        int progressBoxVisibility;
        boolean progressVisible;
        // 0x7f covers bits 1 through 64. Any of them means the attachment is re-read from the
        // item; it is null when no item is set.
        if ((dirtyFlags & 0x7fL) != 0) {
            if (viewModel != null) {
                attachment = viewModel.getAttachmentUiModel();
            } else {
                attachment = null;
            }
            // 0x61 means the error flag, the item or a full invalidation changed. Registering slot
            // 0 moves the listener to the current attachment's observable, or drops it when that
            // is null.
            if ((dirtyFlags & 0x61L) != 0) {
                if (attachment != null) {
                    errorObservable = attachment.getErrorVisible();
                }
                updateRegistration(0, errorObservable);
                if (errorObservable != null) {
                    baseErrorVisible = errorObservable.get();
                } else {
                    baseErrorVisible = false;
                }
                if ((dirtyFlags & 0x61L) != 0) {
                    if (baseErrorVisible) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // 0 and 8 are View.VISIBLE and View.GONE, so the thumbnail shows only while the
                // error flag is true.
                errorBoxVisibility = baseErrorVisible ? 0 : 8;
            } else {
                baseErrorVisible = false;
                errorBoxVisibility = 0;
            }
            // 0x62 means the uploading flag, the item or a full invalidation changed; slot 1
            // tracks the uploading observable.
            if ((dirtyFlags & 0x62L) != 0) {
                ObservableBoolean uploadingObservable;
                if (attachment != null) {
                    uploadingObservable = attachment.getUploadingState();
                } else {
                    uploadingObservable = null;
                }
                updateRegistration(1, uploadingObservable);
                boolean uploading;
                if (uploadingObservable != null) {
                    uploading = uploadingObservable.get();
                } else {
                    uploading = false;
                }
                if ((dirtyFlags & 0x62L) != 0) {
                    dirtyFlags |= uploading ? 256L : 128L;
                }
                // The indicator is visible only while uploading; a missing attachment counts as
                // not uploading and hides it.
                if (!uploading) {
                    progressBoxVisibility = 8;
                } else {
                    progressBoxVisibility = 0;
                }
            } else {
                progressBoxVisibility = 0;
            }
            // 0x65 means the error or progress flag, the item or a full invalidation changed;
            // these are the spacer's inputs.
            if ((dirtyFlags & 0x65L) != 0) {
                if (attachment != null) {
                    progressObservable = attachment.getProgressVisible();
                }
                updateRegistration(2, progressObservable);
                if (progressObservable != null) {
                    progressVisible = progressObservable.get();
                } else {
                    progressVisible = false;
                }
                if ((dirtyFlags & 0x65L) != 0) {
                    if (progressVisible) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            } else {
                progressVisible = false;
            }
        } else {
            baseErrorVisible = false;
            errorBoxVisibility = 0;
            progressVisible = false;
            progressBoxVisibility = 0;
            attachment = null;
        }
        // Without visible progress, the spacer depends on the error flag, which may not have been read yet
        if ((dirtyFlags & 0x2000L) != 0) {
            // This re-read matters when only bit 4 is dirty: the 0x61 block was skipped and
            // baseErrorVisible was preset to false.
            ObservableBoolean itemErrorVisible = attachment != null ? attachment.getErrorVisible() : errorObservable;
            updateRegistration(0, itemErrorVisible);
            if (itemErrorVisible != null) {
                baseErrorVisible = itemErrorVisible.get();
            }
            if ((dirtyFlags & 0x61L) != 0) {
                dirtyFlags |= !baseErrorVisible ? 0x800L : 0x1000L;
            }
        }
        // The spacer shows when progress or error is visible. With progress false and error true,
        // bit 0x2000 is set, the error flag is re-read as true and spacerVisibility becomes 0.
        // With both false it is 8.
        if ((dirtyFlags & 0x65L) != 0) {
            if (progressVisible) {
                baseErrorVisible = true;
            }
            if ((dirtyFlags & 0x65L) != 0) {
                dirtyFlags |= baseErrorVisible ? 1024L : 512L;
            }
            spacerVisibility = baseErrorVisible ? 0 : 8;
        }
        // Bit 64 comes only from the initial -1 or from invalidateAll, so the listener is attached
        // on the first pass and after full invalidations.
        if ((dirtyFlags & 64) != 0) {
            this.thumbnail.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 97) != 0) {
            this.thumbnail.setVisibility(errorBoxVisibility);
        }
        if ((dirtyFlags & 101) != 0) {
            this.spacerView.setVisibility(spacerVisibility);
        }
        if ((dirtyFlags & 98) != 0) {
            this.progressIndicator.setVisibility(progressBoxVisibility);
        }
        // 120 covers the lifecycle owner, listener, item or a full invalidation; changes to the
        // observed flags alone do not rebind the player.
        if ((dirtyFlags & 120) != 0) {
            VideoBindings.bindVideoPlayer(this.videoPlayer, attachment, lifecycleOwner, presenter);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        boolean hasListener = true;
        ArticleEditListener presenter = this.mListener;
        RichArticleItem viewModel = this.mItem;
        if (presenter == null) {
            hasListener = false;
        }
        if (hasListener) {
            presenter.removeAttachment(viewModel);
        }
    }
}
