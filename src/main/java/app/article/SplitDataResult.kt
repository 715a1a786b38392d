/*
 * Holds two character sequences, firstText and secondText, as one result.
 */
package app.article

data class SplitDataResult(
    val firstText: CharSequence,
    val secondText: CharSequence
)
