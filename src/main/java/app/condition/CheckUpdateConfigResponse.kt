/*
 * Models a protobuf message, built on the Wire library, that carries an optional error code, a
 * list of update config items, an optional product id and an optional product max version. The
 * companion ADAPTER turns it into wire bytes and back. Decoding gathers fields tag by tag into
 * local variables and then builds one new instance. Encoding writes tags 1 to 4 in order and then
 * copies any unknown bytes unchanged. There is no builder, so callers build instances directly
 * with named arguments.
 */
package app.condition

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import okio.ByteString

class CheckUpdateConfigResponse(
    val errorCode: Int? = null,
    val itemList: List<UpdateConfigItem> = listOf(),
    val productId: String? = null,
    val productMaxVersion: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CheckUpdateConfigResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * The builder type parameter is Nothing, so this method can only throw, and any call to it
     * fails.
     */
    override fun newBuilder(): Nothing = throw AssertionError()

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CheckUpdateConfigResponse) return false
        // Preserved unknown bytes count for equality, so two messages whose known fields match but
        // whose extra bytes differ are not equal.
        if (unknownFields != other.unknownFields) return false
        if (errorCode != other.errorCode) return false
        if (itemList != other.itemList) return false
        if (productId != other.productId) return false
        if (productMaxVersion != other.productMaxVersion) return false
        return true
    }

    // Cached in the base message; unknown fields are not part of the hash.
    override fun hashCode(): Int {
        // The cached value 0 means the hash has not been computed yet. A message whose real hash
        // is 0 is therefore recomputed on every call.
        var result = hashCode
        if (result == 0) {
            // A null field hashes to 0, so a message with all fields null and an empty list still
            // gets a deterministic value.
            result = errorCode.hashCode()
            result = result * 37 + itemList.hashCode()
            result = result * 37 + productId.hashCode()
            result = result * 37 + productMaxVersion.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields and an empty list are left out. For example, errorCode 0 and productId "p"
        // print as CheckUpdateConfigResponse{error_code=0, product_id=p}.
        if (errorCode != null) result += """error_code=$errorCode"""
        if (itemList.isNotEmpty()) result += """item_list=$itemList"""
        if (productId != null) result += """product_id=$productId"""
        if (productMaxVersion != null) result += """product_max_version=$productMaxVersion"""

        return result.joinToString(prefix = "CheckUpdateConfigResponse{", separator = ", ", postfix = "}")
    }

    companion object {
        /**
         * This exposes ADAPTER to Java as a static field instead of through a Companion getter.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<CheckUpdateConfigResponse> = object :
            ProtoAdapter<CheckUpdateConfigResponse>(
                FieldEncoding.LENGTH_DELIMITED,
                CheckUpdateConfigResponse::class,
            ) {
            // The size must equal exactly what encode writes, including the unknown bytes. Null
            // fields and an empty list add nothing.
            override fun encodedSize(value: CheckUpdateConfigResponse): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.errorCode)
                size += UpdateConfigItem.ADAPTER.asRepeated().encodedSizeWithTag(2, value.itemList)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.productId)
                size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.productMaxVersion)
                return size
            }

            override fun encode(writer: ProtoWriter, value: CheckUpdateConfigResponse) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.errorCode)
                UpdateConfigItem.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.itemList)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.productId)
                ProtoAdapter.INT32.encodeWithTag(writer, 4, value.productMaxVersion)
                // Unknown bytes are written last, after the known fields, so fields this code does
                // not recognise survive a decode and re-encode.
                writer.writeBytes(value.unknownFields)
            }

            // No field is stripped when redacting, so the same instance is returned.
            override fun redact(value: CheckUpdateConfigResponse) = value

            override fun decode(reader: ProtoReader): CheckUpdateConfigResponse {
                var errorCode: Int? = null
                val itemList = mutableListOf<UpdateConfigItem>()
                var productId: String? = null
                var productMaxVersion: Int? = null
                // forEachTag reads fields until the message ends and returns the bytes of every
                // tag that was skipped as unknown.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If a scalar tag appears more than once, the last value read wins.
                        1 -> errorCode = ProtoAdapter.INT32.decode(reader)
                        // Each occurrence of tag 2 decodes one item and appends it, which keeps
                        // the items in wire order.
                        2 -> itemList.add(UpdateConfigItem.ADAPTER.decode(reader))
                        3 -> productId = ProtoAdapter.STRING.decode(reader)
                        4 -> productMaxVersion = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CheckUpdateConfigResponse(
                    errorCode = errorCode,
                    itemList = itemList,
                    productId = productId,
                    productMaxVersion = productMaxVersion,
                    unknownFields = unknownFields
                )
            }
        }
    }
}
