package app.source

import java.io.Serializable

/**
 * A line and column pair; NO_POSITION sets both to -1.
 */
data class Position(
    val line: Int,
    val column: Int
) : Serializable {

    companion object {
        val NO_POSITION = Position(-1, -1)
    }
}
