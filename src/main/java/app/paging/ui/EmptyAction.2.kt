package app.paging.ui

/**
 * Shared no-op used as the default for optional click handlers.
 */
internal object EmptyAction {
    fun doNothing() {}
}
