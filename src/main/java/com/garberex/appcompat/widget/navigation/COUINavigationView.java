/*
 * Hosts a centred navigation menu view inside a FrameLayout and styles it from attributes:
 * colours, text size, item background, tips and item layout type. A NavigationMenu holds the
 * items, and a NavigationPresenter links that menu to the menu view. The menu's callback sends
 * each item selection to the selected or reselected listener. When XML gives no background, one is
 * picked by navigationType and a divider view is added. Two alpha animators fade the whole view in
 * or out and report the end to an OnAnimatorListener, and a nested SavedState carries the
 * presenter's selected item id across state saving.
 */
package com.garberex.appcompat.widget.navigation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.TintTypedArray;

import coui.support.appcompat.R;

import util.PollRequest;
import util.TextScaleUtils;
import util.ViewUtils;

public class COUINavigationView extends FrameLayout {

    private static final int[] CHECKED_STATE_SET = new int[]{android.R.attr.state_checked};
    private static final int[] DISABLED_STATE_SET = new int[]{-android.R.attr.state_enabled};
    private OnNavigationItemSelectedListener selectedListener;
    private OnNavigationItemReselectedListener reselectedListener;
    private final NavigationPresenter presenter;
    private final NavigationMenu menu;
    private final COUINavigationMenuView menuView;
    private MenuInflater menuInflater;
    /**
     * Zero selects the tool style; any other value takes the tab branch when backgrounds are
     * chosen.
     */
    private int navigationType;
    /**
     * Stays null when a background was already set, because the divider is only created together
     * with the default background.
     */
    private View dividerView;
    //animator
    private OnAnimatorListener animatorListener;
    private Animator showAnimator;
    private Animator hideAnimator;
    private final float minAlpha = 0.0f;
    private final float maxAlpha = 1.0f;
    /**
     * Zero picks the regular item height; any other value picks the default-height dimension in
     * updateItemHeight.
     */
    private int itemLayoutType;

    private int displayType;

    public interface OnNavigationItemSelectedListener {

        /**
         * Return true to accept the selection; false makes the menu callback report the item as
         * handled, so setSelectedItemId leaves it unchecked.
         */
        boolean onItemSelected(@NonNull MenuItem item);
    }

    public interface OnNavigationItemReselectedListener {

        /**
         * Used instead of the selected listener when one is set and the item's id equals the
         * current selected id.
         */
        void onItemReselected(@NonNull MenuItem item);
    }

    /**
     * Both methods run from the end of the matching fade animator started by setAnimationType.
     */
    public interface OnAnimatorListener {

        void onShow();

        void onHide();
    }

    /**
     * Falls back to couiNavigationViewStyle as the default style attribute.
     */
    public COUINavigationView(Context context, AttributeSet set) {
        this(context, set, R.attr.couiNavigationViewStyle);
    }

    @SuppressLint("RestrictedApi")
    public COUINavigationView(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
        presenter = new NavigationPresenter();
        setWillNotDraw(false);
        // Every attribute read below must happen before the recycle at the end of the constructor.
        TintTypedArray a = TintTypedArray.obtainStyledAttributes(context, set, R.styleable.COUINavigationMenuView, defStyleAttr, 0);
        navigationType = a
                .getInt(R.styleable.COUINavigationMenuView_navigationType, 0);
        menu = new NavigationMenu(context);
        // The tool variant is used whatever navigationType says.
        menuView = new COUIToolNavigationMenuView(context);
        FrameLayout.LayoutParams layoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        menuView.setLayoutParams(layoutParams);
        // The presenter needs its menu view before it is attached, because addMenuPresenter and
        // initForMenu hand the menu to menuView.initialize.
        presenter.setMenuView(menuView);
        // A positive id lets MenuBuilder save and restore this presenter's state under that key.
        presenter.setId(3);
        menuView.setPresenter(presenter);
        menu.addMenuPresenter(presenter);
        presenter.initForMenu(getContext(), menu);
        menuView.setIconTintList(
                a.getColorStateList(R.styleable.COUINavigationMenuView_couiNaviIconTint));
        menuView.setItemTextColor(
                a.getColorStateList(R.styleable.COUINavigationMenuView_couiNaviTextColor));
        int defaultTextSize = getResources()
                .getDimensionPixelSize(R.dimen.coui_navigation_item_text_size);
        int textSize = a
                .getDimensionPixelSize(R.styleable.COUINavigationMenuView_couiNaviTextSize, defaultTextSize);
        // 限制仅在2.0的字体上进行限制
        textSize = (int) TextScaleUtils
                .scaleTextSize(textSize, getResources().getConfiguration().fontScale, 2);
        // With navigationType 0 and no attribute, the tool item background is the default; other
        // types default to 0, meaning no resource.
        int background = a.getResourceId(R.styleable.COUINavigationMenuView_couiNaviBackground,
                navigationType == 0 ? R.drawable.coui_bottom_tool_navigation_item_bg : 0);
        // The fallbacks -1 and 0 apply when the tip attributes are absent, and these values are
        // only used if a menu attribute is present below.
        int tipsType = a.getInteger(R.styleable.COUINavigationMenuView_couiNaviTipsType, -1);
        int tipsNumber = a.getInteger(R.styleable.COUINavigationMenuView_couiNaviTipsNumber, 0);
        menuView.setItemTextSize(textSize);
        displayType = PollRequest.getDisplayType(context);
        // itemLayoutType is still 0 here, so this first pass uses the regular height;
        // setItemLayoutType near the end recomputes it.
        updateItemHeight();
        // 只有工具导航支持背景问题
        if (navigationType == 0) {
            menuView.setItemBackgroundRes(background);
        }
        // Tips are initialised after inflation so the menu view already holds its items.
        if (a.hasValue(R.styleable.COUINavigationMenuView_couiNaviMenu)) {
            inflateMenu(a.getResourceId(R.styleable.COUINavigationMenuView_couiNaviMenu, 0));
            menuView.initItemTips(tipsNumber, tipsType);
        }

        addView(menuView, layoutParams);

        //init backgroundview
        int toolBackground = a.getResourceId(R.styleable.COUINavigationMenuView_couiToolNavigationViewBg, 0);
        int tabBackground = a.getResourceId(R.styleable.COUINavigationMenuView_couiTabNavigationViewBg, 0);
        // A background supplied in XML wins, and then no divider is added, so getDividerView can
        // return null.
        if (getBackground() == null) {
            if (navigationType == 0) {
                setBackgroundResource(toolBackground);
            } else {
                setBackgroundResource(tabBackground);
            }
            addDividerView(context);
        }

        //set menu listener
        menu.setCallback(new MenuBuilder.Callback() {
            @Override
            public void onMenuModeChange(MenuBuilder menu) {
                //do nothing
            }

            @Override
            public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
                // This runs before the reselection test, so getSelectedItemId there reads whatever
                // id the menu view holds after this call.
                menuView.handleItemSelected(item);
                if (reselectedListener != null
                        && item.getItemId() == getSelectedItemId()) {
                    reselectedListener.onItemReselected(item);
                    return true;
                }
                return selectedListener != null && !selectedListener.onItemSelected(item);
            }
        });
        // Also refreshes the item height for the chosen layout type.
        setItemLayoutType(a.getInteger(R.styleable.COUINavigationMenuView_couiItemLayoutType, 0));
        a.recycle();
        setupAnimators();
    }

    /**
     * Builds a full-width strip whose height is the shadow-height dimension. FrameLayout places a
     * child without gravity at the top, and since it is added after menuView it draws above it.
     */
    private void addDividerView(Context context) {
        dividerView = new View(context);
        ViewUtils.setForceDarkAllow(dividerView, false);
        dividerView.setBackgroundColor(
                getResources().getColor(R.color.coui_navigation_divider_color));
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.coui_navigation_shadow_height));
        dividerView.setLayoutParams(layoutParams);
        addView(dividerView);
    }

    /**
     * Both animators drive this view's ALPHA linearly over 100 ms and notify only at the end.
     * Animator also calls onAnimationEnd after a cancel, so a cancelled fade still reports onShow
     * or onHide.
     */
    private void setupAnimators() {
        showAnimator = ObjectAnimator.ofFloat(this, View.ALPHA, minAlpha, maxAlpha);
        showAnimator.setInterpolator(new LinearInterpolator());
        showAnimator.setDuration(100);
        showAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (animatorListener != null) {
                    animatorListener.onShow();
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationStart(Animator animation) {
            }
        });
        hideAnimator = ObjectAnimator.ofFloat(this, View.ALPHA, maxAlpha, minAlpha);
        hideAnimator.setInterpolator(new LinearInterpolator());
        hideAnimator.setDuration(100);
        hideAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (animatorListener != null) {
                    animatorListener.onHide();
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationStart(Animator animation) {
            }
        });
    }

    /**
     * Creates the support inflater on first use and reuses it afterwards.
     */
    private MenuInflater getMenuInflater() {
        if (menuInflater == null) {
            menuInflater = new androidx.appcompat.view.SupportMenuInflater(getContext());
        }
        return menuInflater;
    }

    /**
     * Re-reads the dimension on every call so a configuration change can alter it. Runs from the
     * constructor, onConfigurationChanged and setItemLayoutType.
     */
    private void updateItemHeight() {
        int itemHeight = getResources()
                .getDimensionPixelSize(R.dimen.coui_tool_navigation_item_height);
        if (itemLayoutType != 0) {
            itemHeight = getResources().getDimensionPixelSize(
                    R.dimen.coui_tool_navigation_item_default_height);
        }
        menuView.setItemHeight(itemHeight);
    }

    @SuppressLint("RestrictedApi")
    public void inflateMenu(int resId) {
        presenter.setUpdateSuspended(true);
        if (menu.size() > 0) {
            menu.clear();
            menuView.clearItems();
        }
        getMenuInflater().inflate(resId, menu);
        // Must be reset before updateMenuView, which returns early while updates are suspended.
        presenter.setUpdateSuspended(false);
        presenter.updateMenuView(true);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateItemHeight();
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        // MenuBuilder hands each presenter the state stored under its id; for this presenter that
        // is the selected item id.
        menu.restorePresenterStates(savedState.menuState);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SavedState savedState = new SavedState(super.onSaveInstanceState());
        savedState.menuState = new Bundle();
        menu.savePresenterStates(savedState.menuState);
        return savedState;
    }

    /**
     * 1 fades in, 2 fades out, and any other value does nothing.
     */
    public void setAnimationType(int type) {
        if (type == 1) {
            showAnimator.start();
        } else if (type == 2) {
            hideAnimator.start();
        }
    }

    public void setItemLayoutType(int itemLayoutType) {
        this.itemLayoutType = itemLayoutType;
        menuView.setItemLayoutType(itemLayoutType);
        updateItemHeight();
    }

    /**
     * Unknown ids are ignored. The item is checked only when performItemAction returns false,
     * which means the menu callback let the selection through.
     */
    public void setSelectedItemId(int itemId) {
        MenuItem item = menu.findItem(itemId);
        if (item != null) {
            if (!menu.performItemAction(item, presenter, 0)) {
                item.setChecked(true);
                menuView.updateCheckedState();
            }
        }
    }

    public View getDividerView() {
        return dividerView;
    }

    public int getItemBackgroundResource() {
        return menuView.getItemBackgroundRes();
    }

    @Nullable
    public ColorStateList getItemIconTintList() {
        return menuView.getIconTintList();
    }

    @Nullable
    public ColorStateList getItemTextColor() {
        return menuView.getItemTextColor();
    }

    /**
     * Fixed at five, the size of the itemWidths array that COUIToolNavigationMenuView measures
     * into.
     */
    public int getMaxItemCount() {
        return 5;
    }

    @NonNull
    public Menu getMenu() {
        return menu;
    }

    @IdRes
    public int getSelectedItemId() {
        return menuView.getSelectedItemId();
    }

    public void setItemTips(int type, int tipPosition, int number) {
        menuView.showItemTips(type, tipPosition, number);
    }

    /**
     * Always reports the touch as consumed, so touches that reach this view are not passed on to
     * views behind it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        return true;
    }

    public void setItemBackgroundResource(@DrawableRes int resId) {
        menuView.setItemBackgroundRes(resId);
    }

    @Deprecated
    public void setItemIconTintList(@Nullable ColorStateList tint) {
        menuView.setIconTintList(tint);
    }

    public void setItemTextColor(@Nullable ColorStateList textColors) {
        menuView.setItemTextColor(textColors);
    }

    public void setNeedTextAnim(boolean isAnim) {
        menuView.setNeedTextAnim(isAnim);
    }

    public void setOnAnimatorListener(OnAnimatorListener listener) {
        this.animatorListener = listener;
    }

    public void setOnNavigationItemReselectedListener(@Nullable
            OnNavigationItemReselectedListener listener) {
        reselectedListener = listener;
    }

    public void setOnNavigationItemSelectedListener(@Nullable
            OnNavigationItemSelectedListener listener) {
        selectedListener = listener;
    }

    /**
     * Carries the menu presenters' Bundle alongside the superclass state.
     */
    static class SavedState extends androidx.customview.view.AbsSavedState {

        /**
         * As a ClassLoaderCreator it lets the bundle be read with the caller's class loader; the
         * one-argument form passes null.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.ClassLoaderCreator<SavedState>() {
            @Override
            public COUINavigationView.SavedState createFromParcel(Parcel parcel) {
                return new COUINavigationView.SavedState(parcel, null);
            }

            @Override
            public COUINavigationView.SavedState createFromParcel(Parcel parcel,
                    ClassLoader classLoader) {
                return new COUINavigationView.SavedState(parcel, classLoader);
            }

            @Override
            public COUINavigationView.SavedState[] newArray(int size) {
                return new COUINavigationView.SavedState[size];
            }
        };
        Bundle menuState;

        public SavedState(Parcelable parcelable) {
            super(parcelable);
        }

        /**
         * Writes the superclass state before the bundle; the parcel constructor reads them in the
         * same order, so both sides must change together.
         */
        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeBundle(menuState);
        }

        public SavedState(Parcel parcel, ClassLoader classLoader) {
            super(parcel, classLoader);
            readMenuState(parcel, classLoader);
        }

        private void readMenuState(Parcel parcel, ClassLoader classLoader) {
            menuState = parcel.readBundle(classLoader);
        }
    }
}
