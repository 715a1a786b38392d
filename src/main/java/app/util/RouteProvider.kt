package app.util

/** A route handler: builds the Navigator for a link's parameters, or null. */
typealias RouteProvider = NavigatorFactory
