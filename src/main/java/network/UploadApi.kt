/*
 * Retrofit interface for uploads: two calls post entity lists to fixed paths, and one sends a raw
 * file body with PUT.
 */
package network

import app.result.Response
import okhttp3.RequestBody
import okhttp3.ResponseBody
import oss.model.OssAttachment
import oss.model.OssAws
import oss.model.OssRequestEntity
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

interface UploadApi {

    @POST("/ocs/api/upload/v1/gets")
    suspend fun getPresignUrls(
        @Body body: List<OssRequestEntity>
    ) : Response<out List<OssAws>>


    @POST("/ugc/api/attachment/v1/create")
    suspend fun createAttachment(
        @Body body: List<OssAttachment>
    ) : Response<out List<String>>

    @PUT
    suspend fun uploadFile(
        @Url url:String,
        @Body fileBody: RequestBody
    ) : retrofit2.Response<ResponseBody>

}
