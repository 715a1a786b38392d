package app.config

/** A config service interface that is answered by the config client's own file service, not by a proxy. */
interface CloudService
