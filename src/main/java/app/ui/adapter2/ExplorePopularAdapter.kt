/*
 * Shows popular items as cards, each bound through data binding, with two buttons drawn from the
 * item's followStateManager. A tap on either button first checks for a current user. Without one,
 * it calls hideEmptyState on the handler. Otherwise it begins a pending change, redraws the
 * buttons and asks the handler to run a request, whose Result comes back through applyResult. The
 * adapter is also the binding's ExploreListener and forwards card clicks to
 * handler.onPopularClick. Margins are converted from dp once and cached in fields.
 */
package app.ui.adapter2

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseApp
import app.binding.AbstractCircleCardBinding
import app.explore.ExploreCallbacks
import app.explore.listener.ExploreListener
import app.model.ExplorePopularDto
import app.result.Result
import app.util.dpToPx
import app.util.handleError
import com.ixlalor.community.common.ui.R
import network.error.MessageException

class ExplorePopularAdapter(private var handler: ExploreCallbacks?): RecyclerView.Adapter<ExplorePopularAdapter.ExplorePopularViewHolder>(), ExploreListener{

    private val items: MutableList<ExplorePopularDto> = mutableListOf()
    private var firstItemMargin = 0
    private var itemMargin = 0

    /**
     * A null or empty list is ignored, so the cards already shown stay in place and this method
     * cannot clear the list.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<ExplorePopularDto>?) {
        if (items.isNullOrEmpty()) return
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExplorePopularViewHolder {

        // Zero marks a margin not yet computed. It is converted once with the first parent's
        // context and then reused for every holder.
        if (firstItemMargin == 0) {
            firstItemMargin = parent.context.dpToPx(20f)
        }

        if (itemMargin == 0) {
            itemMargin = parent.context.dpToPx(8f)
        }

        val binding = DataBindingUtil.inflate<AbstractCircleCardBinding>(
            LayoutInflater.from(parent.context),
            R.layout.layout_explore_item_popular, parent, false)

        return ExplorePopularViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ExplorePopularViewHolder, position: Int) {
        val item = items[position]
        // Margins are set on each bind because a recycled holder can move between the first,
        // middle and last positions.
        holder.applyMargins(position, items.size, firstItemMargin, itemMargin)
        holder.bind(item, position, this)
        holder.bindListeners(item, position)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Called through the binding's actions variable, and dropped while handler is null.
     */
    override fun onPopularItemClick(explorePopularDto: ExplorePopularDto, position: Int) {
        handler?.onPopularClick(explorePopularDto, position)
    }

    inner class ExplorePopularViewHolder(val binding: AbstractCircleCardBinding): RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ExplorePopularDto, position: Int, listener: ExploreListener) {
            binding.setIndex(position)
            binding.setItem(item)
            binding.setActions(listener)
        }

        /**
         * Begins a transition on the item's state manager and redraws at once, so the buttons show
         * the expected state while the request runs. applyResult later applies or reverts it.
         */
        private fun bindLikeState(item: ExplorePopularDto) {
            item.followStateManager().beginTransition()
            item.followStateManager().updateButtons(binding.leftButton, binding.rightButton)

        }

        /**
         * Without a current user, no request runs and the handler's hideEmptyState is called
         * instead. The holder passed in is this same holder.
         */
        private fun onFollowClicked(adapter: ExplorePopularAdapter, holder: ExplorePopularViewHolder, item: ExplorePopularDto, position: Int, view: View?) {
            if (!BaseApp.getInstance().hasCurrentUser()) {
                adapter.handler?.hideEmptyState()
            } else {
                holder.onFollowClick(item, position)
            }
        }

        /**
         * The pending state is drawn before the request. If handler is null, no request runs and
         * applyResult is never called.
         */
        private fun onFollowClick(item: ExplorePopularDto, position: Int) {
            bindLikeState(item)
            handler?.loadPopularPage(item, position){ result ->
                applyResult(result, item)
            }
        }

        /**
         * Listeners are replaced on each bind so they capture the item and position now shown. The
         * tint and button state are redrawn too, because a recycled holder keeps the previous
         * item's look.
         */
        fun bindListeners(item: ExplorePopularDto, position: Int) {

            var holder = this;
            var adapter = this@ExplorePopularAdapter

            with(binding){

                leftButton.setDrawableColor(leftButton.context.getColor(R.color.color_primary))
                item.followStateManager().updateButtons(leftButton, rightButton)

                // The left button leads to loadPopular through onLikeClicked, and the right button
                // leads to loadPopularPage through onFollowClicked.
                leftButton.setOnClickListener { view->
                    onLikeClicked(adapter, holder, item, position, view)
                }

                rightButton.setOnClickListener { view->
                    onFollowClicked(adapter, holder, item, position, view)
                }
            }
        }

        /**
         * Same user check as onFollowClicked, leading to onLikeClick instead.
         */
        private fun onLikeClicked(adapter: ExplorePopularAdapter, holder: ExplorePopularViewHolder, item: ExplorePopularDto, position: Int, view: View?) {
            if (!BaseApp.getInstance().hasCurrentUser()) {
                adapter.handler?.hideEmptyState()
            } else {
                holder.onLikeClick(item, position)
            }
        }

        /**
         * Same flow as onFollowClick, but the request goes to handler.loadPopular.
         */
        private fun onLikeClick(item: ExplorePopularDto, position: Int) {
            bindLikeState(item)
            handler?.loadPopular(item, position){ result ->
                applyResult(result, item)
            }
        }

        /**
         * Called with the request result. Success applies the pending change and an error reverts
         * it. The buttons are redrawn for every result, including ones that are neither, while this
         * holder still shows the item.
         */
        private fun applyResult(result: Result<Boolean>, item: ExplorePopularDto) {

            when(result) {
                is Result.Success -> {
                    item.followStateManager().applyPending()
                }
                is Result.Error -> {
                    item.followStateManager().revertPending()
                    val error = result.exception
                    // error code 10431 is answered by toggling the state instead of reporting it
                    if (error is MessageException && error.code == 10431) {
                        item.followStateManager().toggle()
                    } else{
                        handleError(result)
                    }
                }

                else -> {
                    //ignore
                }
            }

            // Once the holder is recycled or the list is replaced, adapterPosition can point at
            // another item or be -1, for which getOrNull gives null. The identity check stops the
            // result from redrawing a card that now shows something else.
            if (items.getOrNull(adapterPosition) === item) {
                item.followStateManager().updateButtons(binding.leftButton, binding.rightButton)
            }
        }

        /**
         * For three items with margins of 20 and 8 dp: position 0 gets start 20 and end 0,
         * position 1 gets start 8 and end 0, and position 2 gets start 8 and end 20. A single item
         * takes only the first branch, so it gets no end margin.
         */
        fun applyMargins(position: Int, itemSize: Int, firstItemMargin: Int, itemMargin: Int) {

            val layoutParams = (binding.cardView.layoutParams as ViewGroup.MarginLayoutParams)

            if (position == 0) {
                layoutParams.marginStart = firstItemMargin
                layoutParams.marginEnd = 0
            }  else {
                if (position == itemSize-1) {
                    layoutParams.marginStart = itemMargin
                    layoutParams.marginEnd = firstItemMargin
                } else {
                    layoutParams.marginStart = itemMargin
                    layoutParams.marginEnd = 0
                }
            }

            binding.cardView.layoutParams = layoutParams
        }
    }
}
