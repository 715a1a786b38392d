/*
 * AppConfig is another name for ForumConfig, not a separate type.
 */
package config

typealias AppConfig = app.common.util.ForumConfig
