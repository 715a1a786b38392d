// Stand-in for the config server's check-update call (the cloud config client's GET /v2/checkUpdate), part
// of the backend stand-in. The request's "body" is URL-safe Base64 of a gzipped protobuf {1 item_list
// {1 config_code, 2 version}, 2 product_id, ...}; the answer is a gzipped protobuf {1 error_code, 2 item_list
// {1 config_code, 2 config_type, 3 version, 4 network_type, 5 source_url}, 3 product_id, 4 product_max_version}.
// Items the server holds answer their version and download URL; others answer -2 (no such item).
package stubs.server

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.sun.net.httpserver.HttpExchange
import okio.Buffer
import okio.GzipSink
import okio.GzipSource
import okio.buffer
import java.util.Base64

class ConfigChecks {
    class Item(val type: Int, val version: Int, val url: String?, val networkType: Int = 0)

    /** Items by product id and config code. */
    val items = HashMap<String, MutableMap<String, Item>>()

    /** Each check asked: product id and the codes with the client's versions. */
    val checks = mutableListOf<Pair<String, Map<String, Int>>>()

    fun answer(ex: HttpExchange, query: Map<String, String>) {
        val request = GzipSource(Buffer().write(Base64.getUrlDecoder().decode(query["body"].orEmpty()))).buffer().readByteArray()
        var product = ""
        val asked = LinkedHashMap<String, Int>()
        val reader = ProtoReader(Buffer().write(request))
        reader.forEachTag { tag ->
            when (tag) {
                1 -> {
                    var code = ""
                    var version = 0
                    val item = ProtoReader(Buffer().write(ProtoAdapter.BYTES.decode(reader)))
                    item.forEachTag { t -> if (t == 1) code = ProtoAdapter.STRING.decode(item) else if (t == 2) version = ProtoAdapter.UINT32.decode(item) else item.readUnknownField(t) }
                    asked[code] = version
                }
                2 -> product = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        val answer = Buffer()
        synchronized(this) {
            checks += product to asked
            val held = items[product].orEmpty()
            val writer = ProtoWriter(answer)
            ProtoAdapter.INT32.encodeWithTag(writer, 1, 200)
            asked.keys.forEach { code ->
                val it = held[code]
                val item = Buffer()
                ProtoWriter(item).let { w ->
                    ProtoAdapter.STRING.encodeWithTag(w, 1, code)
                    ProtoAdapter.INT32.encodeWithTag(w, 2, it?.type ?: 0)
                    ProtoAdapter.INT32.encodeWithTag(w, 3, it?.version ?: -2)
                    ProtoAdapter.INT32.encodeWithTag(w, 4, it?.networkType ?: 0)
                    ProtoAdapter.STRING.encodeWithTag(w, 5, it?.url)
                }
                ProtoAdapter.BYTES.encodeWithTag(writer, 2, item.readByteString())
            }
            ProtoAdapter.STRING.encodeWithTag(writer, 3, product)
            ProtoAdapter.INT32.encodeWithTag(writer, 4, held.values.maxOfOrNull { it.version } ?: 0)
        }
        val zipped = Buffer()
        GzipSink(zipped).buffer().use { it.writeAll(answer) }
        val bytes = zipped.readByteArray()
        ex.responseHeaders.set("Content-Type", "application/x-protobuf")
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }
}
