/*
 * A single entry of a navigation menu: a FrameLayout that inflates one of two item layouts, each
 * holding an icon, a label and a red-dot badge, and fills them from a MenuItemImpl through
 * initialize. The checked state flows from setChecked into the selected states of the icon and
 * label, and into the view's drawable state as state_checked. Label color changes can be animated
 * by color animators that are built on first use from textColor, so setTextColor has to run before
 * either start method. Text size and the last badge request are stored so that
 * onConfigurationChanged, which rebuilds the child views, can reapply them. onLayout centers the
 * badge on the icon's top corner on the end side.
 */
package com.garberex.appcompat.widget.navigation;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuView;
import androidx.appcompat.widget.TooltipCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.PointerIconCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.garberex.appcompat.widget.COUIHintRedDot;

import coui.support.appcompat.R;

public class COUINavigationItemView extends FrameLayout implements MenuView.ItemView {

    private final float minValue = 0.0f;
    private final float maxValue = 1.0f;
    private final float lowFraction = 0.3f;
    private final float midFraction = 0.5f;
    /**
     * Shared by both color animators, so selecting and unselecting ease the same way.
     */
    private static final Interpolator colorInterpolator = PathInterpolatorCompat.create(0.33f, 0f, 0.67f, 1f);

    private ColorStateList textColor;
    private MenuItemImpl itemData;
    private ImageView iconView;
    private ColorStateList iconTintList;
    private TextView textView;
    private COUIHintRedDot hintRedDot;
    private ScaleAnimation hideAnimation;
    private ValueAnimator selectedAnimator, unselectedAnimator;
    /**
     * Stays -1 until setItemPosition is called.
     */
    private int itemPosition = -1;
    /**
     * Merged into the drawable state by onCreateDrawableState when the bound item is checkable and
     * checked.
     */
    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
    /**
     * A value of 0 picks coui_navigation_item_layout; any other value picks the default layout.
     */
    private int itemLayoutType;
    /**
     * Recorded by updateBadge so the badge can be restored after the child views are rebuilt.
     */
    private int lastBadgeNumber;
    private int lastBadgeType;

    /**
     * Held in pixels so a rebuild can set it again on the new label.
     */
    private int textSize;

    public COUINavigationItemView(@NonNull Context context, int type) {
        super(context, null, 0);
        itemLayoutType = type;
        initViews();
    }

    /**
     * Shrinks the badge from full size to zero around its center over 400 ms, then sets it GONE so
     * it stays hidden after the animation. It is built on the first type 3 request.
     */
    private void initHideAnimation() {
        hideAnimation = new ScaleAnimation(1.0f, minValue, 1.0f, minValue,ScaleAnimation.RELATIVE_TO_SELF,
                midFraction,ScaleAnimation.RELATIVE_TO_SELF, midFraction);
            hideAnimation.setDuration(400);
            hideAnimation.setInterpolator(PathInterpolatorCompat.create(1.0f, 0.4f, 0.0f, 0.0f));
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                hintRedDot.setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Because the layout is attached to this view, the returned view is this one. Each rebuild
     * replaces the icon, label and badge fields with the new children.
     */
    private void initViews() {
        int layout = itemLayoutType == 0? R.layout.coui_navigation_item_layout : R.layout.coui_navigation_item_default_layout;
        View view = LayoutInflater.from(getContext()).inflate(layout, this, true);
        iconView = view.findViewById(R.id.icon);
        textView = view.findViewById(R.id.normalLable);
        hintRedDot = view.findViewById(R.id.tips);
    }

    /**
     * The selected color is textColor's color for state_selected, or black if the list gives none;
     * the unselected color is its default. Both animators run 0 to 1 and blend per channel, so a
     * fraction of 0.5 gives the color halfway between the two. Both are built together, so one
     * null check in either start method is enough.
     */
    private void initColorAnimators() {
        int selectedColor = textColor.getColorForState(new int[]{android.R.attr.state_selected}, Color.BLACK);
        int unselectedColor = textColor.getDefaultColor();
        ArgbEvaluator argbEvaluator = new ArgbEvaluator();
        ArgbEvaluator argbEvaluator_reverse = new ArgbEvaluator();

        selectedAnimator = new ValueAnimator();
        selectedAnimator.setInterpolator(colorInterpolator);
        selectedAnimator.setDuration(180);
        selectedAnimator.setFloatValues(minValue, maxValue);
        selectedAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float) animation.getAnimatedValue();
                int color = (int) argbEvaluator.evaluate(fraction, unselectedColor, selectedColor);
                textView.setTextColor(color);
            }
        });

        unselectedAnimator = new ValueAnimator();
        unselectedAnimator.setInterpolator(colorInterpolator);
        unselectedAnimator.setDuration(180);
        unselectedAnimator.setFloatValues(minValue, maxValue);
        unselectedAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float) animation.getAnimatedValue();
                int color = (int) argbEvaluator_reverse.evaluate(fraction, selectedColor, unselectedColor);
                textView.setTextColor(color);
            }
        });
    }

    /**
     * Pushes each property of the item into the views; setChecked runs before setIcon, and setIcon
     * reads itemData, which is assigned first.
     */
    @Override
    public void initialize(MenuItemImpl itemData, int menuType) {
        this.itemData = itemData;

        setCheckable(itemData.isCheckable());
        setChecked(itemData.isChecked());
        setEnabled(itemData.isEnabled());
        setIcon(itemData.getIcon());
        setTitle(itemData.getTitle());
        setId(itemData.getItemId());

        setContentDescription(itemData.getContentDescription());

        TooltipCompat.setTooltipText(this, itemData.getTooltipText());
    }

    // badgeType: 1 = point, 2 = number, 3 = hide with animation
    public void updateBadge(int number, int badgeType) {
        // Negative types return before being recorded, so the stored badge state is unchanged.
        if (badgeType < 0) {
            return;
        }
        lastBadgeNumber = number;
        lastBadgeType = badgeType;
        // Already hidden: returning here avoids replaying the shrink on a badge that is not shown.
        if (badgeType == 3) {
            if (hintRedDot.getVisibility() == View.GONE) {
                return;
            }
            if (hideAnimation == null) {
                initHideAnimation();
            }
            hintRedDot.startAnimation(hideAnimation);
        } else if (badgeType == 1) {
            hintRedDot.setPointMode(1);
            hintRedDot.setVisibility(View.VISIBLE);
        } else if (badgeType == 2) {
            // The number is set before the mode changes to number mode.
            hintRedDot.setPointNumber(number);
            hintRedDot.setPointMode(2);
            hintRedDot.setVisibility(View.VISIBLE);
        }
    }

    public void startSelectedAnimation() {
        if (selectedAnimator == null) {
            initColorAnimators();
        }
        selectedAnimator.start();
    }

    public void startUnselectedAnimation() {
        if (unselectedAnimator == null) {
            initColorAnimators();
        }
        unselectedAnimator.start();
    }

    /**
     * Rebuilds the children so layout resources reload for the new configuration. A pending type 3
     * hide is applied as GONE directly rather than by replaying the animation.
     */
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        removeAllViews();
        initViews();
        initialize(itemData, 0);
        textView.setTextColor(textColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        if (lastBadgeType == 3) {
            hintRedDot.setVisibility(View.GONE);
        } else {
            updateBadge(lastBadgeNumber, lastBadgeType);
        }
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // The one extra slot leaves room for state_checked when it is merged.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (itemData != null && itemData.isCheckable() && itemData.isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        // When the item is already selected, the node is reported as not clickable and loses its
        // click action.
        if (textView.isSelected()) {
            info.setClickable(false);
            info.removeAction(AccessibilityNodeInfo.ACTION_CLICK);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        int iconOffset_X;
        int iconOffset_Y;

        // Example: icon left 40, width 24, badge width 10. In LTR, x = 40 - 5 + 24 = 59, so the
        // badge spans 59 to 69, centered on the icon's right edge at 64. In RTL it is centered on
        // the left edge.
        if (isRtl(getContext())) {
            iconOffset_X = iconView.getLeft() - hintRedDot.getWidth() / 2;
        } else {
            iconOffset_X = iconView.getLeft() - hintRedDot.getWidth() / 2 + iconView.getWidth();
        }
        iconOffset_Y = iconView.getTop() - hintRedDot.getHeight() / 2;

        hintRedDot.layout(iconOffset_X, iconOffset_Y, iconOffset_X + hintRedDot.getWidth(),
                iconOffset_Y + hintRedDot.getHeight());

    }

    @Override
    public void setChecked(boolean checked) {
        // The checked flag is not stored here; onCreateDrawableState reads it from itemData.
        refreshDrawableState();
        iconView.setSelected(checked);
        textView.setSelected(checked);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        iconView.setEnabled(enabled);
        textView.setEnabled(enabled);
        if (enabled) {
            // Enabled items show a hand pointer for mouse input; disabled items fall back to the
            // default pointer.
            ViewCompat.setPointerIcon(this, PointerIconCompat.getSystemIcon(getContext(), PointerIconCompat.TYPE_HAND));
        } else {
            ViewCompat.setPointerIcon(this, null);
        }
    }

    @Override
    public void setIcon(Drawable icon) {
        if (icon != null) {
            iconView.setVisibility(View.VISIBLE);
            if (icon instanceof StateListDrawable) {
                // A negative state id in a StateListDrawable state set means the state must be
                // absent, so the sign picks the checked or unchecked image.
                int[] checkedState = { android.R.attr.state_checked * (itemData.isChecked() ? 1 : -1) };
                iconView.setImageState(checkedState, true);
            }
            // With an icon the label gets one line; without one it may wrap to two.
            textView.setMaxLines(1);
        } else {
            iconView.setVisibility(View.GONE);
            textView.setMaxLines(2);
        }
        iconView.setImageDrawable(icon);

    }

    /**
     * Reapplies the current icon only when an item is bound.
     */
    @Deprecated
    public void setIconTintList(ColorStateList tintList) {
        iconTintList = tintList;
        if (itemData != null) {
            setIcon(itemData.getIcon());
        }
    }

    /**
     * A value of 0 clears the background instead of looking up a resource.
     */
    public void setItemBackground(int background) {
        Drawable backgroundDrawable =
                background == 0 ? null : ContextCompat.getDrawable(getContext(), background);
        ViewCompat.setBackground(this, backgroundDrawable);
    }

    /**
     * Rebuilds the children with the new layout type and reapplies the item, text color and text
     * size.
     */
    public void setItemLayoutType(int type) {
        itemLayoutType = type;
        removeAllViews();
        initViews();
        initialize(itemData, 0);
        textView.setTextColor(textColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    /**
     * A null list is ignored, so the previous color and the animator source stay in place.
     */
    public void setTextColor(ColorStateList color) {
        if (color == null) {
            return;
        }
        textColor = color;
        textView.setTextColor(color);
    }

    public void setTextSize(int size) {
        textSize = size;
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    @Override
    public void setTitle(CharSequence title) {
        // A null or empty title hides the label.
        if (title == null || title.toString().isEmpty()) {
            textView.setVisibility(View.GONE);
            return;
        }
        textView.setVisibility(View.VISIBLE);
        textView.setText(title);
    }

    /**
     * Replaces only the field reference and does not add the view to this layout; onLayout uses
     * this reference to position the badge.
     */
    public void setIcon(ImageView iconView) {
        this.iconView = iconView;
    }

    /**
     * Reads the layout direction from the context's configuration, not from this view.
     */
    private  boolean isRtl(Context context) {
        if (context == null) {
            return false;
        }
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    @Override
    public boolean prefersCondensedTitle() {
        return false;
    }

    @Override
    public boolean showsIcon() {
        return true;
    }

    public ImageView getIcon() {
        return iconView;
    }

    @Override
    public MenuItemImpl getItemData() {
        return itemData;
    }

    public int getItemPosition() {
        return itemPosition;
    }

    public TextView getTextView() {
        return textView;
    }

    @Override
    public void setCheckable(boolean checkable) {
        refreshDrawableState();
    }

    public void setItemPosition(int position) {
        itemPosition = position;
    }

    @Override
    public void setShortcut(boolean showShortcut, char shortcutKey) {

    }

    /**
     * Zero or negative widths are ignored, leaving the current maximum in place.
     */
    public void setMaxTextWidth(int maxWidth) {
        if (maxWidth <= 0) {
            return;
        }
        textView.setMaxWidth(maxWidth);
    }
}
