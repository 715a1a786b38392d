/*
 * Declares the binding for a sheet with a title, a close button, a filter icon, three text inputs,
 * two radio buttons, seven labels and three spacers. It holds two nullable variables, a sort view
 * model typed ObservableCircleInfo and a filter view model typed Refreshable, whose setters a
 * subclass implements. The view fields are final, assigned once in the constructor.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

import com.garberex.appcompat.widget.COUIEditText;

import app.comment.ObservableCircleInfo;
import circle.ui.Refreshable;

public abstract class FilterSheetBinding extends ViewDataBinding {

  @Nullable
  protected ObservableCircleInfo sortViewModel;

  @Nullable
  protected Refreshable filterViewModel;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageFilterView filterIcon;

  @NonNull
  public final COUIEditText nameInput;

  @NonNull
  public final COUIEditText phoneInput;

  @NonNull
  public final COUIEditText emailInput;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final TextView labelSix;

  @NonNull
  public final RadioButton radioMale;

  @NonNull
  public final RadioButton radioFemale;

  @NonNull
  public final Space spaceMiddle;

  @NonNull
  public final TextView labelSeven;

  /**
   * Views are assigned by position, so a subclass must pass each argument in this exact order with
   * the declared type.
   */
  protected FilterSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageButton closeButton, TextView subtitleText, ImageFilterView filterIcon,
      COUIEditText nameInput, COUIEditText phoneInput, COUIEditText emailInput, Space spaceTop,
      TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour,
      TextView labelFive, Space spaceBottom, TextView labelSix, RadioButton radioMale,
      RadioButton radioFemale, Space spaceMiddle, TextView labelSeven) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.closeButton = closeButton;
    this.subtitleText = subtitleText;
    this.filterIcon = filterIcon;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.emailInput = emailInput;
    this.spaceTop = spaceTop;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.spaceBottom = spaceBottom;
    this.labelSix = labelSix;
    this.radioMale = radioMale;
    this.radioFemale = radioFemale;
    this.spaceMiddle = spaceMiddle;
    this.labelSeven = labelSeven;
  }

  public abstract void setSortViewModel(@Nullable ObservableCircleInfo sortViewModel);

  public abstract void setFilterViewModel(@Nullable Refreshable filterViewModel);
}
