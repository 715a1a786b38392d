package app.ui.list

import androidx.compose.foundation.lazy.LazyListState

/** True once the list has scrolled away from its first item's top. */
fun isListScrolled(state: LazyListState): Boolean =
    state.firstVisibleItemIndex > 0 || state.firstVisibleItemScrollOffset > 0

/** True when the list cannot scroll any further forward. */
fun LazyListState.isScrollToEnd(): Boolean = !canScrollForward
