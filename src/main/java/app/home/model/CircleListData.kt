package app.home.model

import app.model.CircleJoinedData

/**
 * 圈子列表数据
 */
class CircleListData(val circles: List<CircleJoinedData>? = null)
