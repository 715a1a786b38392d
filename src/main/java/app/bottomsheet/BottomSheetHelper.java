/*
 * Builds a bottom-sheet choice dialog behind an AlertDialog.Builder-style API. The builder's
 * setters only record the title, items, summaries, checked state, buttons and listeners in fields.
 * build() then creates the COUIBottomSheetDialog, configures the inflated list and toolbar, and
 * wires a ChoiceListAdapter. The adapter's item callback is translated into the DialogInterface
 * listener of the active mode. build() returns a BottomSheetHelper that holds the dialog so
 * dismiss() can close it; setters must run before build(), since nothing reads them afterwards.
 */
package app.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.COUIPanelPreferenceLinearLayoutManager;
import androidx.recyclerview.widget.COUIRecyclerView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garberex.appcompat.dialog.panel.COUIBottomSheetDialog;
import com.garberex.appcompat.widget.toolbar.COUIToolbar;

import coui.support.appcompat.R;

/**
 * AlertDialog For bottom sheet, it will use {@link COUIBottomSheetDialog}
 * to implement it. And in addition to support style that used in bottom
 * sheet, it will also support a list that used style in PreferenceDialog.
 */
public class BottomSheetHelper {

    /**
     * Null until build() assigns it, so dismiss() does nothing before then.
     */
    private COUIBottomSheetDialog dialog;
    public BottomSheetHelper() {
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Setters override AlertDialog.Builder's and return this type for chaining. They store values
     * in these fields without calling the base class, so only build() consumes them.
     */
    public static class BottomSheetBuilder extends AlertDialog.Builder {

        private BottomSheetHelper dialogHolder;
        private Context context;
        private View contentView;
        private CharSequence title;
        private CharSequence[] items;
        /**
         * -1 means no preselected row in single-choice mode; the adapter compares it with row
         * positions.
         */
        public int checkedItem = -1;
        private CharSequence[] summaries;
        public boolean[] checkedItems;
        private String positiveButtonText;
        private String neutralButtonText;
        private String negativeButtonText;
        private View.OnClickListener positiveButtonListener;
        private View.OnClickListener neutralButtonListener;
        private View.OnClickListener negativeButtonListener;
        public DialogInterface.OnClickListener singleChoiceListener;
        public DialogInterface.OnMultiChoiceClickListener multiChoiceListener;
        /**
         * Set by the latest setSingleChoiceItems or setMultiChoiceItems call. Whichever was called
         * last decides the row layout, the adapter state and which listener fires.
         */
        private boolean multiChoiceMode = false;
        private boolean draggable;
        private int peekHeight;


        /**
         * The holder and the list layout are created once per builder, before any setter runs.
         */
        public BottomSheetBuilder(Context context) {
            super(context);
            dialogHolder = new BottomSheetHelper();
            initView(context);
        }

        private void initView(Context context) {
            this.context = context;
            contentView = LayoutInflater.from(context)
                    .inflate(R.layout.coui_list_bottom_sheet_dialog_layout, null);
        }

        public BottomSheetHelper build() {
            // Each build() call creates a new dialog and stores it in the same holder.
            dialogHolder.dialog = new COUIBottomSheetDialog(context, R.style.DefaultBottomSheetDialog);
            dialogHolder.dialog.setContentView(contentView);
            dialogHolder.dialog.setDraggable(draggable);
            dialogHolder.dialog.setPeekHeight(peekHeight);
            COUIRecyclerView listView = dialogHolder.dialog.findViewById(R.id.select_dialog_listview);

            LinearLayoutManager layoutManager = new COUIPanelPreferenceLinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            listView.setLayoutManager(layoutManager);
            // With no item animator, the old selected row that the adapter rebinds through
            // notifyItemChanged updates without a change animation.
            listView.setItemAnimator(null);
            COUIToolbar toolbar = dialogHolder.dialog.findViewById(R.id.toolbar);
            toolbar.setTitle(title);
            toolbar.setIsTitleCenterStyle(true);
            ChoiceListAdapter adapter;
            if (multiChoiceMode) {
                // Only multi-choice mode shows the button bar; in single-choice mode the stored
                // button texts and listeners are not used.
                dialogHolder.dialog.setBottomButtonBar(true, positiveButtonText, positiveButtonListener,
                        neutralButtonText, neutralButtonListener, negativeButtonText,
                        negativeButtonListener);

                // 多选模式下底部有按钮显示，需要调整一下margin
                LinearLayout.LayoutParams layoutParams =
                        (LinearLayout.LayoutParams) listView.getLayoutParams();
                layoutParams.bottomMargin = 0;

                // Passes -1 as the selected index. The adapter copies the true entries of
                // checkedItems into its own set, so clicks don't update the caller's array; the
                // listener is how changes are reported.
                adapter = new ChoiceListAdapter(context,
                        R.layout.coui_select_dialog_multichoice, items, summaries, -1, checkedItems, true);
            } else {
                adapter = new ChoiceListAdapter(context,
                        R.layout.coui_select_dialog_singlechoice, items, summaries, checkedItem);
            }

            // INVISIBLE hides the drag handle but keeps its space in the layout.
            dialogHolder.dialog.getDragableLinearLayout().getDragView().setVisibility(View.INVISIBLE);

            listView.setAdapter(adapter);
            adapter.setOnItemChoiceListener(new ChoiceListAdapter.OnItemChoiceListener() {
                @Override
                public void onItemChoice(View itemView, int positon, int flag) {
                    // In multi-choice mode the flag becomes isChecked (flag 2). In single-choice
                    // mode the flag is dropped, so a repeated click on the selected row (flag 0)
                    // also reaches singleChoiceListener.
                    if (multiChoiceMode) {
                        if (multiChoiceListener != null) {
                            // flag 为 2 表示选中
                            multiChoiceListener.onClick(dialogHolder.dialog, positon, flag == 2);
                        }
                    } else {
                        if (singleChoiceListener != null) {
                            singleChoiceListener.onClick(dialogHolder.dialog, positon);
                        }
                    }
                }
            });
            return dialogHolder;
        }

        @Override
        public BottomSheetBuilder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        @Override
        public BottomSheetBuilder setTitle(int titleId) {
            // Resolves the string immediately with the builder's context.
            this.title = context.getString(titleId);
            return this;
        }

        @Override
        public BottomSheetBuilder setSingleChoiceItems(int itemsId, int checkedItem,
                                                       DialogInterface.OnClickListener listener) {
            // getTextArray resolves the array resource to CharSequence[] at call time; summaries
            // are matched to these items by index.
            items = context.getResources().getTextArray(itemsId);
            singleChoiceListener = listener;
            this.checkedItem = checkedItem;
            multiChoiceMode = false;
            return this;
        }

        @Override
        public BottomSheetBuilder setSingleChoiceItems(CharSequence[] items, int checkedItem,
                                                       DialogInterface.OnClickListener listener) {
            this.items = items;
            singleChoiceListener = listener;
            this.checkedItem = checkedItem;
            multiChoiceMode = false;
            return this;
        }

        @Override
        public BottomSheetBuilder setMultiChoiceItems(int itemsId,
                                                      boolean[] checkedItems,
                                                      DialogInterface.OnMultiChoiceClickListener listener) {
            items = context.getResources().getTextArray(itemsId);
            this.checkedItems = checkedItems;
            multiChoiceMode = true;
            multiChoiceListener = listener;
            return this;
        }

        @Override
        public BottomSheetBuilder setMultiChoiceItems(CharSequence[] items, boolean[] checkedItemsm,
                                                      DialogInterface.OnMultiChoiceClickListener listener) {
            this.items = items;
            this.checkedItems = checkedItemsm;
            multiChoiceMode = true;
            multiChoiceListener = listener;
            return this;
        }

        /**
         * Summaries pair with items by index; a shorter array leaves the later rows without a
         * summary.
         */
        public BottomSheetBuilder setItemSummaries(CharSequence[] summaries) {
            this.summaries = summaries;
            return this;
        }

        /**
         * Returns null until build() has run.
         */
        public Dialog getBottomSheetDialog() {
            return dialogHolder.dialog;
        }

        /**
         * Takes a View.OnClickListener rather than a DialogInterface listener; it is handed to the
         * bottom button bar in multi-choice mode.
         */
        public BottomSheetBuilder setNegativeButton(String negativeText, View.OnClickListener onClickListener) {
            this.negativeButtonText = negativeText;
            this.negativeButtonListener = onClickListener;
            return this;
        }

        public BottomSheetBuilder setPositiveButton(String positiveText, View.OnClickListener onClickListener) {
            this.positiveButtonText = positiveText;
            this.positiveButtonListener = onClickListener;
            return this;
        }
    }
}
