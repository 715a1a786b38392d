/*
 * Empty cloneable generic type that the call adapter factory matches by raw type.
 */
package app.forum2

interface ForumCall<T : Any?> : Cloneable {

}
