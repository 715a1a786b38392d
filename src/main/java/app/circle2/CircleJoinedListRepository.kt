/*
 * Contract for loading joined circles as a Result rather than a raw server response.
 */
package app.circle2

import app.model.CircleInfo
import app.model.CircleParams
import app.result.Result

interface CircleJoinedListRepository {
    suspend fun getJoinedCircles(circleParams: CircleParams): Result<List<CircleInfo>>
}
