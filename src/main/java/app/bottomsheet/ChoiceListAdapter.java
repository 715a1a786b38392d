/*
 * Binds choice rows, each with a title, an optional summary and either a radio button or a
 * checkbox, and reports clicks through OnItemChoiceListener. Single-choice state is one
 * selectedIndex; multi-choice state is a set of checked positions seeded from a boolean array at
 * construction. Rows are recycled, so every bind resets the control, the summary visibility and
 * the title alignment from that state. Each bind also installs a click handler that updates the
 * state and the control, then calls the listener with a flag.
 */
package app.bottomsheet;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garberex.appcompat.widget.COUICheckBox;

import coui.support.appcompat.R;

import java.util.HashSet;

class ChoiceListAdapter extends RecyclerView.Adapter<ChoiceListAdapter.ChoiceViewHolder> {
    private int selectedIndex = -1;
    private Context context;
    private int itemLayoutRes;
    private CharSequence[] items;
    private CharSequence[] itemSummaries;
    private OnItemChoiceListener itemListener;
    /**
     * After construction, this set is the only record of multi-choice state; clicks add and remove
     * positions here.
     */
    private HashSet<Integer> checkedPositions;
    /**
     * Fixed at construction; it decides which widget the view holder looks up and which bind and
     * click logic runs.
     */
    private boolean multiChoice;

    public ChoiceListAdapter(Context context, int itemLayoutRes, CharSequence[] items,
                             CharSequence[] itemSummaries, int selectedIndex) {
        this(context, itemLayoutRes, items, itemSummaries, selectedIndex, null, false);
    }

    public ChoiceListAdapter(Context context, int itemLayoutRes, CharSequence[] items,
                             CharSequence[] itemSummaries, int selectedIndex, boolean[] checkedItems, boolean multiChoice) {
        this.context = context;
        this.itemLayoutRes = itemLayoutRes;
        this.items = items;
        this.itemSummaries = itemSummaries;
        this.multiChoice = multiChoice;
        checkedPositions = new HashSet<>();
        this.selectedIndex = selectedIndex;
        if (checkedItems != null) {
            initCheckedPositions(checkedItems);
        }
    }

    /**
     * Only true entries are added, e.g. {true, false, true} gives {0, 2}.
     */
    private void initCheckedPositions(boolean[] checkedItems) {
        for (int i = 0; i < checkedItems.length; i++) {
            if (checkedItems[i]) {
                checkedPositions.add(i);
            }
        }
    }

    public CharSequence getItemText(int position) {
        // A position past the array's end returns null instead of throwing.
        if (items != null && position < items.length) {
            return items[position];
        }
        return null;
    }

    public CharSequence getItemSummary(int position) {
        if (itemSummaries != null && position < itemSummaries.length) {
            return itemSummaries[position];
        }
        return null;
    }

    public void setOnItemChoiceListener(OnItemChoiceListener listener) {
        itemListener = listener;
    }

    @Override
    public int getItemCount() {
        // The row count comes from items alone; summaries may be shorter or absent.
        return items == null ? 0 : items.length;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(final ChoiceViewHolder holder, int position) {
        if (multiChoice) {
            // 复选框状态：2 为选中，0 为未选中
            int flag = checkedPositions.contains(position) ? COUICheckBox.SELECT_ALL : COUICheckBox.SELECT_NONE;
            holder.checkBox.setState(flag);
        } else {
            // Unchecking every other row matters because a reused holder may still show an old
            // check.
            holder.radioButton.setChecked(selectedIndex == position);
        }

        CharSequence title = getItemText(position);
        CharSequence summary = getItemSummary(position);
        holder.titleView.setText(title);
        // TextUtils.isEmpty treats null and "" alike, so a missing summary hides the summary view
        // and centres the title vertically.
        if (TextUtils.isEmpty(summary)) {
            holder.summaryView.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams =
                    (RelativeLayout.LayoutParams) holder.titleView.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            holder.titleView.setLayoutParams(layoutParams);
        } else {
            holder.summaryView.setVisibility(View.VISIBLE);
            holder.summaryView.setText(summary);
            RelativeLayout.LayoutParams layoutParams =
                    (RelativeLayout.LayoutParams) holder.titleView.getLayoutParams();
            // A value of 0 removes the rule, so on a recycled row the title sits above the summary
            // again.
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, 0);
            holder.titleView.setLayoutParams(layoutParams);
        }

        if (itemListener != null) {
            // A new click listener replaces the old one on every bind and captures this bind's
            // position. Rows bound while no listener is set get no click handler.
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (multiChoice) {
                        // 多选模式的点击回调：在选中与未选中之间切换
                        int state = 0;
                        // The toggle reads the checkbox's displayed state, then derives the new
                        // state from the set.
                        if (holder.checkBox.getState() != COUICheckBox.SELECT_ALL) {
                            checkedPositions.add(position);
                        } else {
                            checkedPositions.remove(position);
                        }
                        state = checkedPositions.contains(position) ? COUICheckBox.SELECT_ALL : COUICheckBox.SELECT_NONE;
                        holder.checkBox.setState(state);
                        itemListener.onItemChoice(v, position, state);
                    } else {
                        // 单选模式的点击回调
                        if (position == selectedIndex) {
                            // 重复点击同一项
                            itemListener.onItemChoice(v, position, 0);
                            return;
                        }

                        // The clicked row is not selectedIndex, so its radio is normally
                        // unchecked; this gives flag 1 and checks it.
                        boolean checked = holder.radioButton.isChecked();
                        int flag = checked ? 0 : 1;
                        holder.radioButton.setChecked(!checked);

                        // The rebind runs on a later layout pass, when selectedIndex already
                        // points at the new row, so the old row binds unchecked.
                        notifyItemChanged(selectedIndex);
                        selectedIndex = position;
                        itemListener.onItemChoice(v, position, flag);
                    }
                }
            });
        }
    }

    @Override
    public ChoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(itemLayoutRes, parent, false);
        ChoiceViewHolder choiceViewHolder = new ChoiceViewHolder(view);
        return choiceViewHolder;
    }

    /**
     * Flag values: in multi-choice, 2 means checked and 0 unchecked; in single-choice, 1 is a new
     * selection and 0 is a repeat or otherwise.
     */
    public interface OnItemChoiceListener {
        void onItemChoice(View itemView, int positon, int flag);
    }

    class ChoiceViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView summaryView;
        RadioButton radioButton;
        COUICheckBox checkBox;
        View itemView;

        public ChoiceViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(android.R.id.text1);
            summaryView = itemView.findViewById(R.id.summary_text2);
            // Only the widget for the current mode is looked up and the other stays null, so the
            // row layout passed in must match the mode.
            if (multiChoice) {
                checkBox = itemView.findViewById(R.id.checkbox);
            } else {
                radioButton = itemView.findViewById(R.id.radio_button);
            }
            itemView.setBackground(context.getDrawable(R.drawable.coui_list_selector_background));
            this.itemView = itemView;
        }
    }
}
