package app.model

/** Permission flags of a circle member, as parsed by CommentPermissions. */
typealias CirclePermission = CommentPermissions
