/*
 * Poll status, either Open or Closed, each a singleton object.
 */
package app.article

sealed class PollState {
    object Open : PollState()
    object Closed : PollState()
}
