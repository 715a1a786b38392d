/*
 * Binds a UserCheckInDto to the check-in layout by tracking pending work in a bit mask of dirty
 * flags. setData and invalidateAll set a bit and request a rebind; executeBindings then takes and
 * clears the mask under the object's lock, derives the plural day strings, the status text and the
 * status icon from the data, and pushes them to the views. The mask is read and written only
 * inside synchronized blocks, while mData is assigned outside them.
 */
package app.checkin;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.community.common.ui.widget.StateLayout;
import com.oplus.reward.R;
import com.oplus.reward.ui.checkin.CheckInTextHelper;

import app.BR;
import app.reward.UserCheckInDto;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CheckInBindingImpl extends CheckInBaseBinding {
   private static final IncludedLayouts sIncludes = null;
   /**
    * Maps layout view ids to slots 6 through 9 of the bindings array; slots below 6 hold the views
    * whose tags the constructor clears.
    */
   private static final SparseIntArray sViewIdMap = new SparseIntArray();
   private long mDirtyFlags;
   /**
    * Status icon view from slot 2, kept only here because the base class has no field for it.
    */
   private final ImageView mboundView2;

   static {
      sViewIdMap.put(R.id.consecutive_day_label, 6);
      sViewIdMap.put(R.id.total_day_label, 7);
      sViewIdMap.put(R.id.divider, 8);
      sViewIdMap.put(R.id.ok, 9);
   }

   public CheckInBindingImpl(DataBindingComponent bindingComponent, View root) {
      // Collects ten views into one array, which the private constructor then casts by slot index.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewIdMap));
   }

   private CheckInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (TextView)bindings[3], (TextView)bindings[6], (View)bindings[8], (TextView)bindings[7], (TextView)bindings[9], (StateLayout)bindings[0], (TextView)bindings[1], (TextView)bindings[4], (TextView)bindings[5]);
      // All bits are set only briefly, since invalidateAll, called last, replaces the mask with
      // the full-rebind bit 2.
      this.mDirtyFlags = -1L;
      this.consecutiveDaysText.setTag((Object)null);
      this.totalDaysText.setTag((Object)null);
      this.mboundView2 = (ImageView)bindings[2];
      this.mboundView2.setTag((Object)null);
      this.stateLayout.setTag((Object)null);
      this.statusText.setTag((Object)null);
      this.successText.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      // Snapshot and clear the mask under the lock, so a setData arriving during binding sets a
      // fresh bit and schedules another pass instead of being lost.
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      UserCheckInDto data = this.mData;
      // Bit 1 (setData) and bit 2 (invalidateAll) both mean the data-derived values must be
      // recomputed.
      long dataDirty = dirtyFlags & 3L;
      int displayTotal;
      String totalDaysString;
      String consecutiveDaysString;
      int alreadyCheckedIn;
      Drawable statusDrawable;
      int displayCount;
      if (dataDirty != 0L) {
         Boolean alreadyCheckedInValue;
         int totalDays;
         int consecutiveDays;
         // With null data every count becomes 0 and the checked flag null, which safeUnbox turns
         // into false, so the views show the not-yet-checked branch with zero values.
         if (data != null) {
            alreadyCheckedInValue = data.getChecked();
            displayTotal = data.getExtCoins();
            totalDays = data.getTotalDays();
            displayCount = data.getExtCheckDays();
            consecutiveDays = data.getContinuousDays();
         } else {
            displayTotal = 0;
            totalDays = 0;
            displayCount = 0;
            consecutiveDays = 0;
            alreadyCheckedInValue = null;
         }
         boolean alreadyChecked = ViewDataBinding.safeUnbox(alreadyCheckedInValue);
         Resources totalDaysResources = this.successText.getResources();
         int totalDaysPlural = R.plurals.check_in_total_days;
         totalDaysResources.getQuantityString(totalDaysPlural, totalDays, Integer.valueOf(totalDays));
         totalDaysString = this.successText.getResources().getQuantityString(totalDaysPlural, totalDays, Integer.valueOf(totalDays));
         Resources consecutiveDaysResources = this.consecutiveDaysText.getResources();
         int consecutiveDaysPlural = R.plurals.check_in_consecutive_days;
         consecutiveDaysResources.getQuantityString(consecutiveDaysPlural, consecutiveDays, Integer.valueOf(consecutiveDays));
         consecutiveDaysString = this.consecutiveDaysText.getResources().getQuantityString(consecutiveDaysPlural, consecutiveDays, Integer.valueOf(consecutiveDays));
         if (alreadyChecked) {
            alreadyCheckedIn = 1;
         } else {
            alreadyCheckedIn = 0;
         }
         if (dataDirty != 0L) {
            // Mark which branch of the status text and icon is in use
            long branchFlags;
            long iconFlag;
            // Bit 8 marks the already-checked branch and bit 4 the success branch; bit 4 is what
            // the next block tests to build the reward text, while bits 16 and 32 are only
            // recorded. Example: getChecked() true after setData gives a mask of 1|8|32 = 41, so
            // bit 4 is clear and no success string is built.
            if (alreadyCheckedIn != 0) {
               branchFlags = dirtyFlags | 8L;
               iconFlag = 32L;
            } else {
               branchFlags = dirtyFlags | 4L;
               iconFlag = 16L;
            }
            dirtyFlags = branchFlags | iconFlag;
         }
         statusDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView2.getContext(),
                 alreadyCheckedIn != 0 ? R.drawable.ic_check_in_already : R.drawable.ic_check_in_success);
      } else {
         // No relevant bit is set, so these defaults are never written, because the final block
         // checks the same mask.
         alreadyCheckedIn = 0;
         displayCount = 0;
         displayTotal = 0;
         totalDaysString = null;
         consecutiveDaysString = null;
         statusDrawable = null;
      }
      String successString;
      // Only the not-checked branch needs the success message, formatted with getReceiverCoins, or
      // with 0 for null data.
      if ((4L & dirtyFlags) != 0L) {
         int rewardPoints = data != null ? data.getReceiverCoins() : 0;
         successString = this.statusText.getResources().getString(R.string.check_in_success, Integer.valueOf(rewardPoints));
      } else {
         successString = null;
      }
      long bindDirty = dirtyFlags & 3L;
      // Picks the already-checked string or the success string built above, and stays null when
      // nothing needs rebinding.
      String statusString = bindDirty != 0L ? alreadyCheckedIn != 0 ? this.statusText.getResources().getString(R.string.check_in_already) : successString : null;
      if (bindDirty != 0L) {
         TextViewBindingAdapter.setText(this.consecutiveDaysText, consecutiveDaysString);
         // The helper gets the extra check-day count and the extra coins, not the total or
         // consecutive days.
         CheckInTextHelper.setRedCoinsText(this.totalDaysText, displayCount, displayTotal);
         ImageViewBindingAdapter.setImageDrawable(this.mboundView2, statusDrawable);
         TextViewBindingAdapter.setText(this.statusText, statusString);
         TextViewBindingAdapter.setText(this.successText, totalDaysString);
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         // True from setData or invalidateAll until executeBindings clears the mask.
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Replaces rather than ORs the mask, dropping any pending bits; bit 2 alone is enough
         // because executeBindings treats it like a data change.
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are registered, since the base constructor gets a local field count
      // of 0, so nothing is ever marked dirty here.
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Any other variable id returns false to signal it was not handled by this layout.
      if (BR.data == variableId) {
         this.setData((UserCheckInDto)variable);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public void setData(UserCheckInDto data) {
      // mData is written before the bit is set, so the pass triggered by that bit reads the new
      // value.
      this.mData = data;
      synchronized (this) {
         this.mDirtyFlags |= 1L;
      }
      this.notifyPropertyChanged(BR.data);
      super.requestRebind();
   }
}
