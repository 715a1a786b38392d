/*
 * Tracks one user's follow status for a pair of follow and unfollow buttons, and publishes every
 * state it sets on a StateFlow. An instance starts as Followed or Unfollowed through
 * CreateManager. beginTransition then moves it to a PendingState holding a target status, after
 * which applyPending switches to that target and revertPending returns to its opposite.
 * updateButtons asks the current State to set the buttons' clickability, loading animation and
 * visibility, with visibility routed through the lambda given at creation.
 */
package app.model

import android.view.View
import app.base.BaseApp
import com.garberex.appcompat.widget.COUILoadingButton
import com.ixlalor.community.common.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class FollowState private constructor(private val visibilityModifier: (View, Boolean) -> Unit) {
    /**
     * Lazy, so it is first built inside setCurrentState after currentStateValue is assigned; built
     * earlier, reading currentState would throw UninitializedPropertyAccessException.
     */
    private val stateFlow: MutableStateFlow<State> by lazy { MutableStateFlow(currentState) }
    private val readOnlyStateFlow: StateFlow<State> by lazy { stateFlow }
    private var currentStateValue: State? = null
    private val currentState: State
        get() = currentStateValue
            ?: throw UninitializedPropertyAccessException("\"currentState\" was queried before being initialized")
    val states get() = readOnlyStateFlow

    /**
     * The assignment must precede the emits because the first emit triggers the lazy flow, which
     * reads currentState. runBlocking holds the caller until the emit finishes; the launched emit
     * sends the same value again later, and a StateFlow ignores a value equal to its current one.
     */
    private fun setCurrentState(state: State) {
        this.currentStateValue = state
        // Emit right away, then again on the application scope
        runBlocking {
            stateFlow.emit(state)
        }
        BaseApp.instance.applicationScope.launch {
            stateFlow.emit(state)
        }
    }

    /**
     * Flips Followed to Unfollowed and back; a PendingState is set again unchanged. Returns the
     * state after the change.
     */
    fun toggle() = currentState.let {
        setCurrentState(
            when (it) {
                is State.Followed -> State.Unfollowed
                is State.Unfollowed -> State.Followed
                else -> currentState
            }
        )
        currentState
    }

    /**
     * Switches to PendingState. Each transition stages its target in a PendingState of its own, so
     * FollowState instances pending at once keep their own targets.
     */
    fun beginTransition() = currentState
        .transition(this)
        .also { state -> setCurrentState(state) }

    /**
     * Returns null and changes nothing unless the current state is pending. Example: Followed,
     * beginTransition stages Unfollowed, revertPending sets Followed again.
     */
    fun revertPending() = (currentState as? State.PendingState)?.undo(this)

    /**
     * Example: Followed, beginTransition stages Unfollowed, applyPending sets Unfollowed. Returns
     * null when not pending.
     */
    fun applyPending() = (currentState as? State.PendingState)?.commit(this)

    /**
     * Either button may be null; each State skips a missing one.
     */
    fun updateButtons(
        followButton: COUILoadingButton?,
        unfollowButton: COUILoadingButton?
    ) = currentState.apply(
        followButton,
        unfollowButton,
        visibilityModifier
    )

    sealed class State {

        object Followed : State() {
            override fun apply(
                followButton: COUILoadingButton?,
                unfollowButton: COUILoadingButton?,
                visibilityModifier: (View, Boolean) -> Unit
            ) {
                // Only unfollowButton's clickability is restored here, since followButton gets
                // hidden.
                unfollowButton?.isClickable = true

                // Reset button state
                followButton?.stopLoading()
                unfollowButton?.stopLoading()

                followButton?.let { visibilityModifier(it, false) }
                unfollowButton?.let { visibilityModifier(it, true) }
            }

            override fun transition(state: FollowState) = PendingState().stage(this)
        }

        object Unfollowed : State() {
            override fun apply(
                followButton: COUILoadingButton?,
                unfollowButton: COUILoadingButton?,
                visibilityModifier: (View, Boolean) -> Unit
            ) {
                followButton?.isClickable = true

                // Restores the follow button's drawable color to color_primary before showing it.
                followButton?.setDrawableColor(followButton.context.getColor(R.color.color_primary))

                // Reset button state
                followButton?.stopLoading()
                unfollowButton?.stopLoading()

                followButton?.let { visibilityModifier(it, true) }
                unfollowButton?.let { visibilityModifier(it, false) }
            }

            override fun transition(state: FollowState) = PendingState().stage(this)
        }

        class PendingState : State() {
            /**
             * Holds the status this transition targets: commit switches to it and undo to its
             * opposite. It is null after either call, or when staged from a PendingState.
             */
            private var previousState: State? = null
            override fun apply(
                followButton: COUILoadingButton?,
                unfollowButton: COUILoadingButton?,
                visibilityModifier: (View, Boolean) -> Unit
            ) {

                // Disable clicking
                followButton?.isClickable = false
                unfollowButton?.isClickable = false

                // Begin loading animation
                followButton?.startLoading()
                unfollowButton?.startLoading()

                // Show the button matching the pending state
                followButton?.let { visibilityModifier(it, pendingState is Followed) }
                // The target's button stays visible with its spinner: target Followed shows
                // followButton and hides unfollowButton; a null target hides both.
                unfollowButton?.let { visibilityModifier(it, pendingState is Unfollowed) }
            }

            /**
             * Reuses this PendingState and flips its target, e.g. target Unfollowed becomes
             * Followed; with no target it throws IllegalArgumentException.
             */
            override fun transition(state: FollowState) =
                when (previousState) {
                    is Followed -> Unfollowed
                    is Unfollowed -> Followed
                    else -> throw IllegalArgumentException("State can only be one of Followed or Unfollowed.")
                }.let { newState -> apply { previousState = newState } }

            /**
             * Sets the opposite of the target, which is the status held before beginTransition,
             * then clears the target; with no target the current state stays this PendingState.
             */
            fun undo(state: FollowState) {
                previousState?.let { newState ->
                    state.setCurrentState(
                        when (newState) {
                            is Followed -> Unfollowed
                            else -> Followed
                        }
                    )
                }
                previousState = null
            }

            /**
             * Clearing the target afterwards makes a second commit or undo on this object do
             * nothing.
             */
            fun commit(state: FollowState) {
                previousState?.let { newState -> state.setCurrentState(newState) }
                previousState = null
            }

            /**
             * Stores the opposite of the given state as the target: staging Followed targets
             * Unfollowed, and staging a PendingState leaves the target null.
             */
            fun stage(state: State) = apply {
                previousState = when (state) {
                    is Followed -> Unfollowed
                    is Unfollowed -> Followed
                    else -> null
                }
            }

            val pendingState get() = previousState
        }

        abstract fun apply(
            followButton: COUILoadingButton?,
            unfollowButton: COUILoadingButton?,
            visibilityModifier: (View, Boolean) -> Unit
        )

        // Followed and Unfollowed return a new PendingState; a PendingState returns itself with
        // its target flipped.
        abstract fun transition(state: FollowState): PendingState
    }

    data class CreateManager(private val visibilityModifier: (View, Boolean) -> Unit) {
        /**
         * Only Followed or Unfollowed are accepted as a starting state; a PendingState throws
         * IllegalArgumentException.
         */
        fun create(state: State) = FollowState(visibilityModifier).apply {
            setCurrentState(
                when (state) {
                    is State.Followed -> State.Followed
                    is State.Unfollowed -> State.Unfollowed
                    else -> throw IllegalArgumentException("State can only be one of Followed or Unfollowed.")
                }
            )
        }
    }

    companion object {
        fun createManager(visibilityModifier: (View, Boolean) -> Unit) =
            CreateManager(visibilityModifier)

        /**
         * Visibility changes apply only when CircleMember.isCurrentUser(userId) is false; for the
         * current user the buttons keep their visibility. Hidden means GONE, not INVISIBLE.
         */
        fun create(userId: Long, state: State) =
            createManager { view, visible ->
                if (!CircleMember.isCurrentUser(userId)) {
                    view.visibility = if (visible) View.VISIBLE else View.GONE
                }
            }.create(state)

        /**
         * Aliases, so callers such as relationToFollowState can write FollowState.Followed instead
         * of FollowState.State.Followed.
         */
        val Followed = State.Followed

        val Unfollowed = State.Unfollowed
    }
}
