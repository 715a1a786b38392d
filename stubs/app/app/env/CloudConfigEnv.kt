// Stand-in for the vendor cloud-config env module (its per-region config hosts): every region uses the
// app's own configured server.
package app.env

import app.api.ApiHost

object CloudConfigEnv {
    fun cnUrl(): String = ApiHost.api

    fun regionUrl(code: String): String = ApiHost.api
}
