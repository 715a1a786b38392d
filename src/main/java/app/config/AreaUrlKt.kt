/*
 * Builds a region's check-update URL by appending a fixed path to its base URL.
 */
package app.config

fun AreaCode.areaUrl(): String = this.resolveBaseUrl() + "/v2/checkUpdate"
