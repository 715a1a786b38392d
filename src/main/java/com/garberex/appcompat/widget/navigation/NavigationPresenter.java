/*
 * Connects a MenuBuilder to a COUINavigationMenuView. Menu changes arrive in updateMenuView and
 * become either a full rebuild or a refresh of the view. Saving and restoring state carries only
 * the selected item id in a PresenterState. The menu view must be set with setMenuView before
 * initForMenu or updateMenuView runs, and action views, submenus and close events are not handled.
 */
package com.garberex.appcompat.widget.navigation;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.MenuView;
import androidx.appcompat.view.menu.SubMenuBuilder;

public class NavigationPresenter implements MenuPresenter {

    private MenuBuilder menu;

    private COUINavigationMenuView menuView;

    private int id;

    /**
     * While true, updateMenuView ignores every notice; the caller must reset it and request an
     * update itself, as inflateMenu does.
     */
    private boolean updateSuspended = false;

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {

    }

    @Override
    public void updateMenuView(boolean cleared) {
        if (updateSuspended) {
            return;
        }
        if (cleared) {
            menuView.buildMenuView();
        } else {
            menuView.updateMenuView();
        }
    }

    @Override
    public boolean flagActionItems() {
        return false;
    }

    @Override
    public boolean expandItemActionView(MenuBuilder menu, MenuItemImpl itemImpl) {
        return false;
    }

    @Override
    public boolean collapseItemActionView(MenuBuilder menu, MenuItemImpl itemImpl) {
        return false;
    }

    @Override
    public MenuView getMenuView(ViewGroup root) {
        return menuView;
    }

    @Override
    public void setCallback(Callback callback) {
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public void initForMenu(Context context, MenuBuilder menu) {
        this.menu = menu;
        menuView.initialize(this.menu);
    }

    @Override
    public boolean onSubMenuSelected(SubMenuBuilder subMenu) {
        return false;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        PresenterState presenterState = new PresenterState();
        presenterState.selectedItemId = menuView.getSelectedItemId();
        return presenterState;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof PresenterState) {
            menuView.restoreSelectedItemId(((PresenterState) state).selectedItemId);
        }
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMenuView(COUINavigationMenuView menuView) {
        this.menuView = menuView;
    }

    public void setUpdateSuspended(boolean updateSuspended) {
        this.updateSuspended = updateSuspended;
    }

    /**
     * The parcel holds a single int, written and read in the same order.
     */
    static class PresenterState implements Parcelable {
        int selectedItemId;
        public static final Parcelable.Creator<PresenterState> CREATOR = new Parcelable.Creator<PresenterState>() {
            @Override
            public PresenterState createFromParcel(Parcel in) {
                return new PresenterState(in);
            }

            @Override
            public PresenterState[] newArray(int size) {
                return new PresenterState[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.selectedItemId);
        }

        PresenterState(Parcel in) {
            this.selectedItemId = in.readInt();
        }

        PresenterState() {
        }
    }
}
