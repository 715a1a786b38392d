/*
 * Declares the abstract binding for the check-in result layout: it holds the final view references
 * that a generated subclass passes in through the constructor, plus the current UserCheckInDto in
 * mData. The subclass implements setData and reads mData when it rebinds the views.
 */
package app.checkin;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixlalor.community.common.ui.widget.StateLayout;

import app.reward.UserCheckInDto;

public abstract class CheckInBaseBinding extends ViewDataBinding {
   public final TextView consecutiveDayLabel;
   public final TextView consecutiveDaysText;
   public final View divider;
   public final TextView okButton;
   public final StateLayout stateLayout;
   /**
    * Protected and non-final so the subclass's setData can replace it; the subclass reads it on
    * each rebind, and a null value there binds zero counts.
    */
   protected UserCheckInDto mData;
   public final TextView statusText;
   public final TextView successText;
   public final TextView totalDayLabel;
   public final TextView totalDaysText;

   protected CheckInBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView consecutiveDaysText, TextView consecutiveDayLabel, View divider, TextView totalDayLabel, TextView okButton, StateLayout stateLayout, TextView statusText, TextView successText, TextView totalDaysText) {
      super(bindingComponent, root, localFieldCount);
      this.consecutiveDaysText = consecutiveDaysText;
      this.consecutiveDayLabel = consecutiveDayLabel;
      this.divider = divider;
      this.totalDayLabel = totalDayLabel;
      this.okButton = okButton;
      this.stateLayout = stateLayout;
      this.statusText = statusText;
      this.successText = successText;
      this.totalDaysText = totalDaysText;
   }

   public abstract void setData(UserCheckInDto data);
}
