/*
 * Binds a form of three text inputs, an audit radio group, an image view, a title and a close
 * button to an ObservableCircleInfo held as sortViewModel, in both directions. executeBindings
 * reads five observable fields, registers each at local ids 0–4 so their change notices come back
 * through onFieldChange, and writes the values into the views. Edits flow the other way: the text
 * watchers and radio-group listener attached on a full rebind run the InverseBindingListeners,
 * which set the observables, which mark dirty bits and schedule the next pass. Close-button clicks
 * reach onClick, which asks the Refreshable filterViewModel to refresh.
 */
package app.binding2;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.garberex.appcompat.widget.COUIEditText;
import com.ixlalor.community.circle.BR;
import com.ixlalor.community.circle.R;

import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.comment.ObservableCircleInfo;
import callback.ClickCallback;
import circle.ui.AuditFilter;
import circle.ui.CircleFormUtilsKt;
import circle.ui.Refreshable;

public class AuditFormBinding extends FilterSheetBinding implements ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // These ids belong to views with no bindings; mapBindings puts them at slots 8–20 of the
        // 21-slot array, after the eight bound views at slots 0–7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.labelName, 8);
        sViewsWithIds.put(R.id.name_anchor, 9);
        sViewsWithIds.put(R.id.name_limit_tips, 10);
        sViewsWithIds.put(R.id.errorName, 11);
        sViewsWithIds.put(R.id.labelIntro, 12);
        sViewsWithIds.put(R.id.intro_anchor, 13);
        sViewsWithIds.put(R.id.intro_limit_tips, 14);
        sViewsWithIds.put(R.id.labelReason, 15);
        sViewsWithIds.put(R.id.reason_anchor, 16);
        sViewsWithIds.put(R.id.reason_limit_tips, 17);
        sViewsWithIds.put(R.id.labelAudit, 18);
        sViewsWithIds.put(R.id.noAudit, 19);
        sViewsWithIds.put(R.id.needAudit, 20);
    }

    private final NestedScrollView scrollView;
    private final RadioGroup auditGroup;
    /**
     * Built once in the constructor with this binding as its listener and source id 1, and
     * attached to the close button only on a full rebind.
     */
    private final View.OnClickListener clickListener;

    // Writes the edited name back to sortViewModel.name
    private InverseBindingListener nameListener =
            new InverseBindingListener() {
                @Override
                public void onChange() {
                    // getTextString reads the current text. With no view model or no name field
                    // the edit is dropped, so nothing is written back until a view model is set.
                    final String nameInputTextValue = TextViewBindingAdapter.getTextString(nameInput);
                    final ObservableField<String> sortViewModelName = sortViewModel != null ? sortViewModel.getName() : null;
                    boolean sortViewModelNameJavaLangObjectNull = false;
                    sortViewModelNameJavaLangObjectNull = (sortViewModelName) != (null);
                    if (sortViewModelNameJavaLangObjectNull) {
                        sortViewModelName.set(nameInputTextValue);
                    }
                }
            };
    // Writes the edited introduction back to sortViewModel.introduction
    private InverseBindingListener introListener =
            new InverseBindingListener() {
                @Override
                public void onChange() {
                    final String phoneInputTextValue = TextViewBindingAdapter.getTextString(phoneInput);
                    final ObservableField<String> sortViewModelIntroduction = sortViewModel != null ? sortViewModel.getIntroduction() : null;
                    boolean sortViewModelIntroductionJavaLangObjectNull = false;
                    sortViewModelIntroductionJavaLangObjectNull = (sortViewModelIntroduction) != (null);
                    if (sortViewModelIntroductionJavaLangObjectNull) {
                        sortViewModelIntroduction.set(phoneInputTextValue);
                    }
                }
            };
    // Writes the edited reason back to sortViewModel.reasons
    private InverseBindingListener reasonListener =
            new InverseBindingListener() {
                @Override
                public void onChange() {
                    final String emailInputTextValue = TextViewBindingAdapter.getTextString(emailInput);
                    final ObservableField<String> sortViewModelReasons = sortViewModel != null ? sortViewModel.getReasons() : null;
                    boolean sortViewModelReasonsJavaLangObjectNull = false;
                    sortViewModelReasonsJavaLangObjectNull = (sortViewModelReasons) != (null);
                    if (sortViewModelReasonsJavaLangObjectNull) {
                        sortViewModelReasons.set(emailInputTextValue);
                    }
                }
            };
    // Writes the checked audit option back to sortViewModel.getPublic()
    private InverseBindingListener auditListener =
            new InverseBindingListener() {
                @Override
                public void onChange() {
                    final int checkedId = auditGroup.getCheckedRadioButtonId();
                    final ObservableBoolean sortViewModelIsPublic = sortViewModel != null ? sortViewModel.getPublic() : null;
                    boolean sortViewModelIsPublicJavaLangObjectNull = false;
                    sortViewModelIsPublicJavaLangObjectNull = (sortViewModelIsPublic) != (null);
                    if (sortViewModelIsPublicJavaLangObjectNull) {
                        // AuditFilter.isNoAudit turns the checked button id into the public flag,
                        // and executeBindings maps the flag back with AuditFilter.toAuditId. If
                        // the two disagree, the rebind that follows a write-back checks a
                        // different button than the one the user chose.
                        final boolean isNoAudit = AuditFilter.isNoAudit(checkedId);
                        sortViewModelIsPublic.set(isNoAudit);
                    }
                }
            };
    // Bits 0x1-0x10 track the observable fields, 0x20/0x40 the variables, 0x80 a full rebind
    private long mDirtyFlags = -1;

    public AuditFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private AuditFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 5 reserves registration slots 0–4 for the five observables
        // watched in executeBindings.
        super(bindingComponent, root, 5,
                (TextView) bindings[2], (ImageButton) bindings[3], (TextView) bindings[11], (ImageFilterView) bindings[1], (COUIEditText) bindings[5], (COUIEditText) bindings[4], (COUIEditText) bindings[6], (Space) bindings[13], (TextView) bindings[14], (TextView) bindings[18], (TextView) bindings[12], (TextView) bindings[8], (TextView) bindings[15], (Space) bindings[9], (TextView) bindings[10], (RadioButton) bindings[20], (RadioButton) bindings[19], (Space) bindings[16], (TextView) bindings[17]);
        this.titleText.setTag(null);
        this.closeButton.setTag(null);
        this.filterIcon.setTag(null);
        this.nameInput.setTag(null);
        this.phoneInput.setTag(null);
        this.emailInput.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.auditGroup = (RadioGroup) bindings[7];
        this.auditGroup.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the listener already exists when the first full rebind
        // attaches it.
        clickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x80, which every mask in executeBindings includes, so the next pass
            // rereads all fields and reattaches every listener.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than sortViewModel and listener returns false. The Refreshable arrives
        // under BR.listener and is stored as filterViewModel.
        if (BR.sortViewModel == variableId) {
            setSortViewModel((ObservableCircleInfo) variable);
        } else if (BR.listener == variableId) {
            setFilterViewModel((Refreshable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSortViewModel(ObservableCircleInfo SortViewModel) {
        this.sortViewModel = SortViewModel;
        synchronized (this) {
            // Bit 0x20 is in every mask except the listener-attaching block, so a new view model
            // rereads all five observables and moves their registrations onto the new object's
            // fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.sortViewModel);
        super.requestRebind();
    }

    @Override
    public void setFilterViewModel(Refreshable FilterViewModel) {
        this.filterViewModel = FilterViewModel;
        synchronized (this) {
            // Bit 0x40 appears only in mask 0xe8, so swapping the Refreshable re-runs bindAvatar
            // and nothing else; onClick reads the field itself at click time.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateRegistration calls in executeBindings: 0 name, 1 public flag,
        // 2 introduction, 3 cover Uri, 4 reasons. The casts hold only while that order is kept.
        // Any other id returns false.
        switch (localFieldId) {
            case 0:
                return onNameChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onAuditChanged((ObservableBoolean) object, fieldId);
            case 2:
                return onIntroChanged((ObservableField<String>) object, fieldId);
            case 3:
                return onImageUriChanged((ObservableField<Uri>) object, fieldId);
            case 4:
                return onReasonChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onNameChanged(ObservableField<String> sortViewModelName, int fieldId) {
        // Only whole-object notifications (BR._all) mark the field dirty. Any other property id is
        // ignored and returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onAuditChanged(ObservableBoolean sortViewModelIsPublic, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onIntroChanged(ObservableField<String> sortViewModelIntroduction, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onImageUriChanged(ObservableField<Uri> sortViewModelCoverUri, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onReasonChanged(ObservableField<String> sortViewModelReasons, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are copied into locals once, so the whole pass works on one consistent
        // pair even if a setter runs meanwhile.
        ObservableCircleInfo sortViewModel = this.sortViewModel;
        Refreshable filterViewModel = this.filterViewModel;
        String sortViewModelNameGet = null;
        int sortViewModelIsPublicAuditId = 0;
        String sortViewModelIntroductionGet = null;
        Uri sortViewModelCoverUriGet = null;
        int closeButtonVisibility = 0;
        int titleTextVisibility = 0;
        String sortViewModelReasonsGet = null;

        // Mask 0xff covers every defined bit, so this block is skipped only on a pass with no
        // dirty bits.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xa1L) != 0) {
                ObservableField<String> sortViewModelName = null;
                if (sortViewModel != null) {
                    sortViewModelName = sortViewModel.getName();
                }
                // Passing the current observable, or null when there is no view model, moves the
                // local-id-0 listener onto it, so later name changes reach onNameChanged. The
                // other four blocks do the same for their ids.
                updateRegistration(0, sortViewModelName);
                if (sortViewModelName != null) {
                    sortViewModelNameGet = sortViewModelName.get();
                }
            }
            if ((dirtyFlags & 0xa2L) != 0) {
                ObservableBoolean sortViewModelIsPublic = null;
                if (sortViewModel != null) {
                    sortViewModelIsPublic = sortViewModel.getPublic();
                }
                updateRegistration(1, sortViewModelIsPublic);
                boolean sortViewModelIsPublicGet = false;
                if (sortViewModelIsPublic != null) {
                    sortViewModelIsPublicGet = sortViewModelIsPublic.get();
                }
                // The boolean becomes the radio button id that is checked further down. With no
                // view model or no field, the value is toAuditId(false).
                sortViewModelIsPublicAuditId = AuditFilter.toAuditId(sortViewModelIsPublicGet);
            }
            if ((dirtyFlags & 0xa4L) != 0) {
                ObservableField<String> sortViewModelIntroduction = null;
                if (sortViewModel != null) {
                    sortViewModelIntroduction = sortViewModel.getIntroduction();
                }
                updateRegistration(2, sortViewModelIntroduction);
                if (sortViewModelIntroduction != null) {
                    sortViewModelIntroductionGet = sortViewModelIntroduction.get();
                }
            }
            // Mask 0xe8 adds bit 0x40 to the cover's own bits because bindAvatar also takes the
            // Refreshable, while the inner 0xa8 test leaves visibility out. Example:
            // setFilterViewModel alone gives 0x40. Since 0x40 & 0xe8 is nonzero but 0x40 & 0xa8 is
            // zero, the cover is reread and rebound while the title and close button keep their
            // visibility.
            if ((dirtyFlags & 0xe8L) != 0) {
                ObservableField<Uri> sortViewModelCoverUri = null;
                if (sortViewModel != null) {
                    sortViewModelCoverUri = sortViewModel.getCoverUri();
                }
                updateRegistration(3, sortViewModelCoverUri);
                if (sortViewModelCoverUri != null) {
                    sortViewModelCoverUriGet = sortViewModelCoverUri.get();
                }

                if ((dirtyFlags & 0xa8L) != 0) {
                    boolean sortViewModelCoverUriGetJavaLangObjectNull = (sortViewModelCoverUriGet) == (null);
                    if (sortViewModelCoverUriGetJavaLangObjectNull) {
                        dirtyFlags |= 0x200L | 0x800L;
                    } else {
                        dirtyFlags |= 0x100L | 0x400L;
                    }
                    // Without a cover the title shows and the close button hides
                    closeButtonVisibility = ((sortViewModelCoverUriGetJavaLangObjectNull) ? (View.GONE) : (View.VISIBLE));
                    titleTextVisibility = ((sortViewModelCoverUriGetJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
                }
            }
            if ((dirtyFlags & 0xb0L) != 0) {
                ObservableField<String> sortViewModelReasons = null;
                if (sortViewModel != null) {
                    sortViewModelReasons = sortViewModel.getReasons();
                }
                updateRegistration(4, sortViewModelReasons);
                if (sortViewModelReasons != null) {
                    sortViewModelReasonsGet = sortViewModelReasons.get();
                }
            }
        }

        if ((dirtyFlags & 0xa8L) != 0) {
            this.titleText.setVisibility(titleTextVisibility);
            this.closeButton.setVisibility(closeButtonVisibility);
        }

        // Watchers and the click listener are attached only on a full rebind. A new view model
        // does not reattach them; they look up sortViewModel through the binding field at each
        // edit.
        if ((dirtyFlags & 0x80L) != 0) {
            this.closeButton.setOnClickListener(clickListener);
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, nameListener);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, introListener);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, reasonListener);
            RadioGroupBindingAdapter.setListeners(this.auditGroup, null, auditListener);
        }

        if ((dirtyFlags & 0xe8L) != 0) {
            CircleFormUtilsKt.bindAvatar(this.filterIcon, null, null, sortViewModelCoverUriGet, filterViewModel);
        }

        // Text is pushed only when the name field, the view model or a full rebind is dirty, so an
        // edit in one input does not rewrite the others. Example: typing in nameInput sets the
        // name observable, whose notice uses BR._all. onNameChanged then sets 0x1, and only the
        // 0xa1 blocks run next pass.
        if ((dirtyFlags & 0xa1L) != 0) {
            TextViewBindingAdapter.setText(this.nameInput, sortViewModelNameGet);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            TextViewBindingAdapter.setText(this.phoneInput, sortViewModelIntroductionGet);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, sortViewModelReasonsGet);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            RadioGroupBindingAdapter.setCheckedButton(this.auditGroup, sortViewModelIsPublicAuditId);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        boolean filterViewModelJavaLangObjectNull = false;
        Refreshable filterViewModel = this.filterViewModel;

        filterViewModelJavaLangObjectNull = (filterViewModel) != (null);
        if (filterViewModelJavaLangObjectNull) {
            filterViewModel.refresh();
        }
    }
}
