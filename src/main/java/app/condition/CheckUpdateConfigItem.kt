package app.condition

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import okio.ByteString

/**
 * Wire message with field 1, config_code (string), and field 2, version (uint32). Unrecognised
 * tags are kept in unknownFields and written back on encode.
 */
class CheckUpdateConfigItem(
    val config_code: String? = null,

    val version: Int? = null,

    unknownFields: ByteString = ByteString.EMPTY
) : Message<CheckUpdateConfigItem, Nothing>(
    ADAPTER,
unknownFields
) {
    val configCode: String? get() = config_code

    override fun newBuilder(): Nothing = throw AssertionError()

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CheckUpdateConfigItem) return false
        return unknownFields == other.unknownFields
                && config_code == other.config_code
                && version == other.version
    }

    override fun hashCode(): Int {
        // The hash is cached in Message's hashCode field, where 0 means not yet computed. A
        // message whose hash really is 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = config_code?.hashCode() ?: 0
            // Example: a null code with version 5 gives 0 * 37 + 5 = 5.
            result = result * 37 + (version?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // Null fields are left out, so an empty item prints CheckUpdateConfigItem{}.
        return mutableListOf<String>().apply {
            config_code?.let { add("config_code=$it") }
            version?.let { add("version=$it") }
        }.joinToString(
            prefix = "CheckUpdateConfigItem{",
            separator = ", ",
            postfix = "}"
        )
    }

    companion object {
        @JvmField
        val ADAPTER = object : ProtoAdapter<CheckUpdateConfigItem>(
            FieldEncoding.LENGTH_DELIMITED,
            CheckUpdateConfigItem::class.java
        ) {
            // A null field adds nothing to the size. Each term must match one write in encode.
            override fun encodedSize(value: CheckUpdateConfigItem): Int = value.let {
                ProtoAdapter.STRING.encodedSizeWithTag(1, it.config_code) +
                        ProtoAdapter.UINT32.encodedSizeWithTag(2, it.version) +
                        it.unknownFields.size
            }

            override fun encode(writer: ProtoWriter, value: CheckUpdateConfigItem) = value.let {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, it.config_code)
                ProtoAdapter.UINT32.encodeWithTag(writer, 2, it.version)
                writer.writeBytes(it.unknownFields)
            }

            override fun redact(value: CheckUpdateConfigItem) = value

            override fun decode(reader: ProtoReader): CheckUpdateConfigItem {
                var config_code: String? = null
                var version: Int? = null
                // If a tag repeats, the last value read wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> config_code = ProtoAdapter.STRING.decode(reader)
                        // UINT32 is read into an Int, so values above Int.MAX_VALUE come back
                        // negative.
                        2 -> version = ProtoAdapter.UINT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CheckUpdateConfigItem(config_code, version, unknownFields)
            }
        }
    }
}
