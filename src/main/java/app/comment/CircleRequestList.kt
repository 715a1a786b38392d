package app.comment

import app.model.CommonListData

/**
 * Wraps each row, in order, as a RequestItem; empty rows give an empty list.
 */
fun CommonListData<CircleRequest>.toRequestList(): List<CircleListItem> {
    return rows.map(CircleListItem::RequestItem)
}
