package server

/** The app's API server, as this package names it. */
typealias ApiHost = app.api.ApiHost
