/*
 * Extension on ApiHost that returns a new ForumActions on every call.
 */
package app.circle2

import app.api.ApiHost

fun ApiHost.createForumActions(cls: Class<out ForumApi>) = ForumActions()
