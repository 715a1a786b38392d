package app.model

/**
 * A null receiver lacks every permission, including 0, which a non-null instance always has.
 */
fun CommentPermissions?.hasPermissionOrFalse(permission: Long) = this?.hasPermission(permission)
    ?: false
