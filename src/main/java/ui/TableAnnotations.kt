package ui

/** A config database table: its name and the database version that added it. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class ConfigTable(val addedVersion: Int = 0, val tableName: String = "")

/** A column of a config database table (TEXT, named after the field). */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class ConfigColumn
