/*
 * Declares a row type, tagged for the hey_config table, with an id and twenty string columns.
 */
package app.condition

/**
 * Every column defaults to an empty string and _id defaults to 0, so an instance can be built with
 * no arguments.
 */
@ui.ConfigTable(addedVersion = 0, tableName = "hey_config")
data class CoreEntity(
    var _id: Long = 0L,
    @ui.ConfigColumn var data1: String = "",
    @ui.ConfigColumn var data2: String = "",
    @ui.ConfigColumn var data3: String = "",
    @ui.ConfigColumn var data4: String = "",
    @ui.ConfigColumn var data5: String = "",
    @ui.ConfigColumn var data6: String = "",
    @ui.ConfigColumn var data7: String = "",
    @ui.ConfigColumn var data8: String = "",
    @ui.ConfigColumn var data9: String = "",
    @ui.ConfigColumn var data10: String = "",
    @ui.ConfigColumn var data11: String = "",
    @ui.ConfigColumn var data12: String = "",
    @ui.ConfigColumn var data13: String = "",
    @ui.ConfigColumn var data14: String = "",
    @ui.ConfigColumn var data15: String = "",
    @ui.ConfigColumn var data16: String = "",
    @ui.ConfigColumn var data17: String = "",
    @ui.ConfigColumn var data18: String = "",
    @ui.ConfigColumn var data19: String = "",
    @ui.ConfigColumn var data20: String = "",
) {
    /**
     * The empty companion object gives code a place to declare extension members on
     * CoreEntity.Companion.
     */
    companion object
}
