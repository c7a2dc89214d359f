/*
 * Gson model carrying the HTTP server address from the http_server key.
 */
package vchat.common.entity

import com.google.gson.annotations.SerializedName

class HostInfo(
    @SerializedName("http_server")
    var httpServer: String
)
