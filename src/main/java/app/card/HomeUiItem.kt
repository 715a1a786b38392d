/*
 * Base list item pairing a HomeUiModel kind with its replaceable data payload.
 */
package app.card

open class HomeUiItem<T>(val homeUiModel: HomeUiModel, var data: T)
