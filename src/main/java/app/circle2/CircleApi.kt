/*
 * Declares a Retrofit GET endpoint that returns a wrapped list of circles for an integer source
 * query value.
 */
package app.circle2

import app.model.CircleInfo
import app.result.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface CircleApi {
    @GET("/circle/api/circle/v1/myCircles")
    suspend fun getMyCircles(@Query("source") source: Int): Response<List<CircleInfo>>
}
