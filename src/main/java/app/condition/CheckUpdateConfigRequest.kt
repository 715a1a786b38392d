package app.condition

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import okio.ByteString

/**
 * custom_params has no default, so every caller must pass a map, even an empty one.
 */
class CheckUpdateConfigRequest (
    val item_list: List<CheckUpdateConfigItem> = emptyList(),

    val product_id: String? = null,

    val system_condition: SystemCondition? = null,

    val custom_params: Map<String, String>,

    unknownFields: ByteString = ByteString.EMPTY
) : Message<CheckUpdateConfigRequest, Nothing>(
    ADAPTER,
    unknownFields
) {
    class CheckUpdateConfigRequestAdapter(
        fieldEncoding: FieldEncoding,
        type: Class<*>,
    ) : ProtoAdapter<CheckUpdateConfigRequest>(fieldEncoding, type) {

        /**
         * The map adapter for field 4 is built once per adapter instance and reused for size,
         * encode and decode.
         */
        private val custom_paramsAdapter: ProtoAdapter<Map<String, String>> =
            ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)

        override fun encodedSize(value: CheckUpdateConfigRequest): Int {
            return value.run {
                // Each term mirrors one write in encode. A new field must be added to both, or the
                // length prefix will not match the bytes.
                CheckUpdateConfigItem.ADAPTER.asRepeated().encodedSizeWithTag(1, item_list) +
                        ProtoAdapter.STRING.encodedSizeWithTag(2, product_id) +
                        SystemCondition.ADAPTER.encodedSizeWithTag(3, system_condition) +
                        custom_paramsAdapter.encodedSizeWithTag(4, custom_params) +
                        unknownFields.size
            }
        }

        override fun encode(writer: ProtoWriter, value: CheckUpdateConfigRequest) = value.run {
            // Each item is written as its own tag-1 record.
            CheckUpdateConfigItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, item_list)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, product_id)
            SystemCondition.ADAPTER.encodeWithTag(writer, 3, system_condition)
            // Each map entry is written as a separate tag-4 record.
            custom_paramsAdapter.encodeWithTag(writer, 4, custom_params)
            writer.writeBytes(unknownFields)
        }

        override fun redact(value: CheckUpdateConfigRequest) = value

        override fun decode(reader: ProtoReader): CheckUpdateConfigRequest {
            val itemList = mutableListOf<CheckUpdateConfigItem>()
            var productId: String? = null
            var systemCondition: SystemCondition? = null
            val customParams = mutableMapOf<String, String>()
            val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                    // Each tag-1 record appends one item, so wire order is kept.
                    1 -> itemList.add(CheckUpdateConfigItem.ADAPTER.decode(reader))
                    2 -> productId = ProtoAdapter.STRING.decode(reader)
                    3 -> systemCondition = SystemCondition.ADAPTER.decode(reader)
                    // Entries accumulate across tag-4 records, and a repeated key keeps the later
                    // value.
                    4 -> customParams.putAll(custom_paramsAdapter.decode(reader))
                    else -> reader.readUnknownField(tag)
                }
            }
            return CheckUpdateConfigRequest(
                itemList, productId, systemCondition, customParams, unknownFields
            )
        }
    }

    override fun newBuilder(): Nothing = throw AssertionError()

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CheckUpdateConfigRequest) return false
        return unknownFields == other.unknownFields
                && item_list == other.item_list
                && product_id == other.product_id
                && system_condition == other.system_condition
                && custom_params == other.custom_params
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = item_list.hashCode()
            result = result * 37 + (product_id?.hashCode() ?: 0)
            result = result * 37 + (system_condition?.hashCode() ?: 0)
            // Example: an empty list (hash 1), null product_id and system_condition, and an empty
            // map (hash 0) give 1 → 37 → 1369 → 50653.
            result = result * 37 + custom_params.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        return mutableListOf<String>().apply {
            // Empty collections and null fields are left out, so a request with only empty values
            // prints CheckUpdateConfigRequest{}.
            if (item_list.isNotEmpty()) add("item_list=$item_list")
            product_id?.let { add("product_id=$it") }
            system_condition?.let { add("system_condition=$it") }
            if (custom_params.isNotEmpty()) add("custom_params=$custom_params")
        }.joinToString(
            prefix = "CheckUpdateConfigRequest{",
            separator = ", ",
            postfix = "}"
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CheckUpdateConfigRequest> =
            CheckUpdateConfigRequestAdapter(
                FieldEncoding.LENGTH_DELIMITED,
                javaClass
            )
    }
}
