// Stands in for the vendor UI widget library (COUI), which no registry serves.
package com.garberex.appcompat.widget.navigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuView;

/**
 * The row of COUINavigationItemViews for a NavigationMenu. Item clicks go through the menu, so the
 * navigation view's callback decides whether the item becomes checked.
 */
public class COUINavigationMenuView extends ViewGroup implements MenuView {
    private static final ColorStateList DEFAULT_TEXT_COLOR = new ColorStateList(
            new int[][]{{android.R.attr.state_selected}, {}}, new int[]{0xFF2F74FF, Color.GRAY});
    private NavigationPresenter presenter;
    private MenuBuilder menu;
    private ColorStateList iconTintList;
    private ColorStateList itemTextColor;
    private int itemTextSize;
    private int itemBackgroundRes;
    private int itemHeight;
    private int itemLayoutType;
    private int selectedItemId;
    private boolean needTextAnim;
    private int tipsNumber;
    private int tipsType = -1;
    private final OnClickListener itemClick = v -> {
        MenuItemImpl item = ((COUINavigationItemView) v).getItemData();
        if (!menu.performItemAction(item, presenter, 0)) {
            item.setChecked(true);
            updateCheckedState();
        }
    };

    public COUINavigationMenuView(Context context) {
        this(context, null);
    }

    public COUINavigationMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initialize(MenuBuilder menu) {
        this.menu = menu;
    }

    @Override
    public int getWindowAnimations() {
        return 0;
    }

    public void setPresenter(NavigationPresenter presenter) {
        this.presenter = presenter;
    }

    public void buildMenuView() {
        removeAllViews();
        if (menu == null) {
            return;
        }
        for (int i = 0; i < menu.size(); i++) {
            MenuItemImpl item = (MenuItemImpl) menu.getItem(i);
            // Items are made checkable here, without the presenter rebuilding the view meanwhile.
            presenter.setUpdateSuspended(true);
            item.setCheckable(true);
            presenter.setUpdateSuspended(false);
            COUINavigationItemView view = new COUINavigationItemView(getContext(), itemLayoutType);
            view.setTextColor(itemTextColor != null ? itemTextColor : DEFAULT_TEXT_COLOR);
            if (itemTextSize > 0) {
                view.setTextSize(itemTextSize);
            }
            view.setItemBackground(itemBackgroundRes);
            view.setItemPosition(i);
            view.initialize(item, 0);
            view.setIconTintList(iconTintList);
            view.setOnClickListener(itemClick);
            addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        if (menu.size() > 0 && selectedItemIndex() < 0) {
            presenter.setUpdateSuspended(true);
            menu.getItem(0).setChecked(true);
            presenter.setUpdateSuspended(false);
        }
        updateCheckedState();
        if (tipsType >= 0) {
            initItemTips(tipsNumber, tipsType);
        }
    }

    public void updateMenuView() {
        if (menu == null || getChildCount() != menu.size()) {
            buildMenuView();
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            ((COUINavigationItemView) getChildAt(i)).initialize((MenuItemImpl) menu.getItem(i), 0);
        }
        updateCheckedState();
    }

    private int selectedItemIndex() {
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).isChecked()) {
                return i;
            }
        }
        return -1;
    }

    /** Reads the checked item from the menu and shows it; the label colour fades when text animation is on. */
    public void updateCheckedState() {
        if (menu == null) {
            return;
        }
        int previous = selectedItemId;
        int index = selectedItemIndex();
        if (index >= 0) {
            selectedItemId = menu.getItem(index).getItemId();
        }
        boolean animate = needTextAnim && previous != 0 && previous != selectedItemId;
        for (int i = 0; i < getChildCount() && i < menu.size(); i++) {
            COUINavigationItemView view = (COUINavigationItemView) getChildAt(i);
            MenuItem item = menu.getItem(i);
            if (animate && i == index) {
                view.startSelectedAnimation();
            } else if (animate && item.getItemId() == previous) {
                view.startUnselectedAnimation();
            }
            view.setChecked(item.isChecked());
        }
    }

    /** Called before the navigation view's listeners decide; the selection itself changes in updateCheckedState. */
    public void handleItemSelected(MenuItem item) {
        if (item != null && item.isCheckable()) {
            sendAccessibilityEvent(android.view.accessibility.AccessibilityEvent.TYPE_VIEW_SELECTED);
        }
    }

    public void restoreSelectedItemId(int itemId) {
        if (menu == null) {
            return;
        }
        MenuItem item = menu.findItem(itemId);
        if (item != null) {
            item.setChecked(true);
            updateCheckedState();
        }
    }

    public int getSelectedItemId() {
        return selectedItemId;
    }

    public void clearItems() {
        removeAllViews();
        selectedItemId = 0;
    }

    /** type: 1 dot, 2 number, 3 hide; position is the item's index. */
    public void showItemTips(int type, int position, int number) {
        if (position >= 0 && position < getChildCount()) {
            ((COUINavigationItemView) getChildAt(position)).updateBadge(number, type);
        }
    }

    /** The tips declared in XML go on every item, now and after each rebuild. */
    public void initItemTips(int number, int type) {
        tipsNumber = number;
        tipsType = type;
        for (int i = 0; i < getChildCount(); i++) {
            ((COUINavigationItemView) getChildAt(i)).updateBadge(number, type);
        }
    }

    public void setIconTintList(ColorStateList tint) {
        iconTintList = tint;
        for (int i = 0; i < getChildCount(); i++) {
            ((COUINavigationItemView) getChildAt(i)).setIconTintList(tint);
        }
    }

    public ColorStateList getIconTintList() {
        return iconTintList;
    }

    public void setItemTextColor(ColorStateList color) {
        itemTextColor = color;
        for (int i = 0; i < getChildCount(); i++) {
            ((COUINavigationItemView) getChildAt(i)).setTextColor(color);
        }
    }

    public ColorStateList getItemTextColor() {
        return itemTextColor;
    }

    public void setItemTextSize(int size) {
        itemTextSize = size;
        for (int i = 0; i < getChildCount(); i++) {
            ((COUINavigationItemView) getChildAt(i)).setTextSize(size);
        }
    }

    public void setItemBackgroundRes(int res) {
        itemBackgroundRes = res;
        for (int i = 0; i < getChildCount(); i++) {
            ((COUINavigationItemView) getChildAt(i)).setItemBackground(res);
        }
    }

    public int getItemBackgroundRes() {
        return itemBackgroundRes;
    }

    public void setItemHeight(int height) {
        itemHeight = height;
        requestLayout();
    }

    public int getItemHeight() {
        return itemHeight;
    }

    /** A new type rebuilds the items, since each inflates its layout by type. */
    public void setItemLayoutType(int type) {
        if (itemLayoutType != type) {
            itemLayoutType = type;
            if (getChildCount() > 0) {
                buildMenuView();
            }
        }
    }

    public int getItemLayoutType() {
        return itemLayoutType;
    }

    public void setNeedTextAnim(boolean needTextAnim) {
        this.needTextAnim = needTextAnim;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = itemHeight > 0 ? itemHeight : MeasureSpec.getSize(heightMeasureSpec);
        int each = count == 0 ? 0 : width / count;
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(each, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /** Children side by side from the start edge (the end edge in RTL), centred vertically. */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        int width = r - l;
        int height = b - t;
        int used = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            int top = (height - h) / 2;
            int left = rtl ? width - used - w : used;
            child.layout(left, top, left + w, top + h);
            used += w;
        }
    }
}
