/*
 * Receives one record per name lookup, with its file path, position, scope name, scope kind and
 * looked-up name. NoTracker reports inactive and ignores every record.
 */
package app.source

interface LookupTracker {

    fun record(
        filePath: String,
        position: Position,
        scopeFqName: String,
        scopeKind: ScopeKind,
        name: String
    )

    val isActive: Boolean

    object NoTracker : LookupTracker {
        override val isActive: Boolean
            get() = false

        override fun record(
            filePath: String,
            position: Position,
            scopeFqName: String,
            scopeKind: ScopeKind,
            name: String
        ) {

        }

    }
}
