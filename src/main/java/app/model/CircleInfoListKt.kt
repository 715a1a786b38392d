package app.model

/** Turns the default id -1 into 0, so that isIdUnset reports these circles as unset. */
fun List<CircleInfo>.toResetUnsetIds() {
    forEach { if (it.id == -1L) it.id = 0L }
}
