/*
 * Wraps one config item of a check-update answer as a Wire protobuf message, also reachable under
 * the ConfigItem alias. The companion ADAPTER is given to Message, and its size, encode and decode
 * steps share tags 1 to 5, so they must change together. Unknown tags are kept in unknownFields
 * and written back on encode.
 */
package app.condition

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import okio.ByteString

/** One item of a check-update answer, the config item the download and clean-up steps work on. */
typealias ConfigItem = UpdateConfigItem

/**
 * Wire message: 1 config_code, 2 config_type (1 database, 2 file, 3 plugin directory), 3 version (>0 the
 * newest, -1 removed, -2 invalid, 0 disabled), 4 network_type (1 Wi-Fi only), 5 source_url.
 */
class UpdateConfigItem(
    val configCode: String? = null,
    val configType: Int? = null,
    val version: Int? = null,
    val networkType: Int? = null,
    val sourceUrl: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdateConfigItem, Nothing>(ADAPTER, unknownFields) {
    /**
     * configId and configVersion are read-only aliases of configCode and version, so both names
     * always agree.
     */
    val configId: String? get() = configCode
    val configVersion: Int? get() = version

    /**
     * No builder is offered; this always throws AssertionError.
     */
    override fun newBuilder(): Nothing = throw AssertionError()

    /**
     * Equal only when all five fields and the unknown bytes match.
     */
    override fun equals(other: Any?): Boolean = other is UpdateConfigItem && unknownFields == other.unknownFields &&
        configCode == other.configCode && configType == other.configType && version == other.version &&
        networkType == other.networkType && sourceUrl == other.sourceUrl

    /**
     * Leaves unknownFields out of the hash, which still agrees with equals since equal items share
     * the five fields.
     */
    override fun hashCode(): Int = listOf(configCode, configType, version, networkType, sourceUrl).hashCode()

    override fun toString(): String =
        "UpdateConfigItem{config_code=$configCode, config_type=$configType, version=$version, network_type=$networkType, source_url=$sourceUrl}"

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<UpdateConfigItem> = object : ProtoAdapter<UpdateConfigItem>(
            FieldEncoding.LENGTH_DELIMITED, UpdateConfigItem::class.java
        ) {
            // Sums the tagged size of each field plus the unknown bytes; it must match what encode
            // writes, and a null field counts zero.
            override fun encodedSize(value: UpdateConfigItem): Int =
                STRING.encodedSizeWithTag(1, value.configCode) + INT32.encodedSizeWithTag(2, value.configType) +
                    INT32.encodedSizeWithTag(3, value.version) + INT32.encodedSizeWithTag(4, value.networkType) +
                    STRING.encodedSizeWithTag(5, value.sourceUrl) + value.unknownFields.size

            override fun encode(writer: ProtoWriter, value: UpdateConfigItem) {
                STRING.encodeWithTag(writer, 1, value.configCode)
                INT32.encodeWithTag(writer, 2, value.configType)
                INT32.encodeWithTag(writer, 3, value.version)
                INT32.encodeWithTag(writer, 4, value.networkType)
                STRING.encodeWithTag(writer, 5, value.sourceUrl)
                writer.writeBytes(value.unknownFields)
            }

            // Every field starts at null, so a tag absent from the input stays null; e.g. bytes
            // with only tag 3 give a set version and a null configCode.
            override fun decode(reader: ProtoReader): UpdateConfigItem {
                var code: String? = null
                var type: Int? = null
                var version: Int? = null
                var network: Int? = null
                var url: String? = null
                // Other tags go through readUnknownField and come back in the returned bytes; a
                // tag seen twice keeps its last value.
                val unknown = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> code = STRING.decode(reader)
                        2 -> type = INT32.decode(reader)
                        3 -> version = INT32.decode(reader)
                        4 -> network = INT32.decode(reader)
                        5 -> url = STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return UpdateConfigItem(code, type, version, network, url, unknown)
            }

            // Redaction returns the item unchanged.
            override fun redact(value: UpdateConfigItem) = value
        }
    }
}
