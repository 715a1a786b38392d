/*
 * A protobuf message with four optional fields, hand-written against the Wire runtime. The
 * companion ADAPTER writes the fields under tags 1 to 4 and collects any other tags into
 * unknownFields. Those unknown fields are written back out on encode, so they survive a decode and
 * encode round trip. Instances are immutable: there is no builder, and changes go through copy.
 */
package app.condition

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import okio.ByteString

class ManifestEntry(
    val pluginName: String? = null,
    val md5: String? = null,
    val size: Long? = null,
    val path: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ManifestEntry, Nothing>(ADAPTER, unknownFields) {

    /**
     * No builder type exists for this message (the builder type is Nothing), so this always
     * throws. Use copy to derive modified instances.
     */
    override fun newBuilder(): Nothing = throw AssertionError()

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ManifestEntry) return false
        return unknownFields == other.unknownFields
                && pluginName == other.pluginName
                && md5 == other.md5
                && size == other.size
                && path == other.path
    }

    override fun hashCode(): Int {
        // The hash is cached in the base Message field, where 0 means "not computed yet". A hash
        // that really works out to 0 is therefore recomputed on every call. unknownFields is left
        // out of the hash, but equal objects still get equal hashes.
        var result = super.hashCode
        if (result == 0) {
            result = pluginName.hashCode()
            result = result * 37 + md5.hashCode()
            result = result * 37 + size.hashCode()
            result = result * 37 + path.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (pluginName != null) result += """pluginName=$pluginName"""
        if (md5 != null) result += """md5=$md5"""
        if (size != null) result += """size=$size"""
        if (path != null) result += """path=$path"""
        // Only non-null fields appear. For example, pluginName "a" and size 3 with the rest null
        // gives "PluginInfo{pluginName=a, size=3}".
        return result.joinToString(prefix = "PluginInfo{", separator = ", ", postfix = "}")
    }

    fun copy(
        pluginName: String? = this.pluginName,
        md5: String? = this.md5,
        size: Long? = this.size,
        path: String? = this.path,
        unknownFields: ByteString = this.unknownFields
    ): ManifestEntry = ManifestEntry(pluginName, md5, size, path, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ManifestEntry> = object : ProtoAdapter<ManifestEntry>(
            FieldEncoding.LENGTH_DELIMITED,
            ManifestEntry::class.java
        ) {
            // Wire's encodedSizeWithTag returns 0 for a null value, so absent fields add nothing.
            // The raw unknown bytes are counted as they stand.
            override fun encodedSize(value: ManifestEntry): Int =
                STRING.encodedSizeWithTag(1, value.pluginName) +
                        STRING.encodedSizeWithTag(2, value.md5) +
                        INT64.encodedSizeWithTag(3, value.size) +
                        STRING.encodedSizeWithTag(4, value.path) +
                        value.unknownFields.sizes()

            // Null fields are skipped by encodeWithTag. Known tags go first, in tag order, then
            // the retained unknown bytes are appended verbatim.
            override fun encode(writer: ProtoWriter, value: ManifestEntry) {
                STRING.encodeWithTag(writer, 1, value.pluginName)
                STRING.encodeWithTag(writer, 2, value.md5)
                INT64.encodeWithTag(writer, 3, value.size)
                STRING.encodeWithTag(writer, 4, value.path)
                writer.writeBytes(value.unknownFields)
            }

            // Redaction returns the message unchanged.
            override fun redact(value: ManifestEntry) = value

            override fun decode(reader: ProtoReader): ManifestEntry {
                var pluginName: String? = null
                var md5: String? = null
                var size: Long? = null
                var path: String? = null
                // forEachTag visits every tag in the message and returns the bytes captured by
                // readUnknownField for unrecognised tags. If a known tag repeats, the last value
                // wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> pluginName = STRING.decode(reader)
                        2 -> md5 = STRING.decode(reader)
                        3 -> size = INT64.decode(reader)
                        4 -> path = STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ManifestEntry(pluginName, md5, size, path, unknownFields)
            }
        }
    }

}
