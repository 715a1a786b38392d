package app.paging.ui

// No-op used as the header action when none is given.
internal object EmptyAction : () -> Unit {
    override operator fun invoke() {
        noOp()
    }

    /**
     * A single shared object, so every header with an omitted action gets the same instance.
     */
    private fun noOp() {}

    fun doNothing() {}
}
