package app.condition

/**
 * Every data column defaults to an empty string and _id to 0, so a no-argument instance has no
 * nulls.
 */
@ui.a_2(addedVersion = 0, tableName = "hey_config")
data class CoreEntity(
    var _id: Long = 0L,
    @ui.b_2 var data1: String = "",
    @ui.b_2 var data2: String = "",
    @ui.b_2 var data3: String = "",
    @ui.b_2 var data4: String = "",
    @ui.b_2 var data5: String = "",
    @ui.b_2 var data6: String = "",
    @ui.b_2 var data7: String = "",
    @ui.b_2 var data8: String = "",
    @ui.b_2 var data9: String = "",
    @ui.b_2 var data10: String = "",
    @ui.b_2 var data11: String = "",
    @ui.b_2 var data12: String = "",
    @ui.b_2 var data13: String = "",
    @ui.b_2 var data14: String = "",
    @ui.b_2 var data15: String = "",
    @ui.b_2 var data16: String = "",
    @ui.b_2 var data17: String = "",
    @ui.b_2 var data18: String = "",
    @ui.b_2 var data19: String = "",
    @ui.b_2 var data20: String = "",
) {
    /**
     * The empty companion lets extensions be declared on CoreEntity.Companion.
     */
    companion object
}
