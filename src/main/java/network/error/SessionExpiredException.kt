/*
 * Signals an expired session; FavoriteRepositoryImpl reacts by calling onTokenInvalid.
 */
package network.error

class SessionExpiredException : Exception()
