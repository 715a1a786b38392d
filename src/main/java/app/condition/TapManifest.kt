/*
 * Carries a plugin directory's manifest as a Wire protobuf message and converts it to and from
 * bytes through the companion ADAPTER, which the constructor also hands to Message. Size, encode
 * and decode use the same six tag numbers, so a field added to one of them must be added to the
 * other two. Tags the adapter does not know are kept in unknownFields on decode and written back
 * on encode, so a decode and encode round trip keeps them.
 */
package app.condition

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import okio.ByteString

/**
 * Wire message of a plugin-directory config's "TapManifest" file: 1 config_id, 2 error_code, 3 entries
 * (the directory's files), 4 loaded_at_ms, 5 success, 6 error_round.
 */
class TapManifest(
    val configId: String? = null,
    val errorCode: Int? = null,
    val entries: List<ManifestEntry> = emptyList(),
    val loadedAtMs: Long? = null,
    val success: Boolean? = null,
    val errorRound: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<TapManifest, Nothing>(ADAPTER, unknownFields) {

    /**
     * No builder is offered; calling this always throws, and copy is the way to change fields.
     */
    override fun newBuilder(): Nothing = throw AssertionError()

    /**
     * Returns a new message with the given fields changed and the same unknownFields, so unread
     * tags survive the change.
     */
    fun copy(
        configId: String? = this.configId, errorCode: Int? = this.errorCode, entries: List<ManifestEntry> = this.entries,
        loadedAtMs: Long? = this.loadedAtMs, success: Boolean? = this.success, errorRound: Int? = this.errorRound,
    ) = TapManifest(configId, errorCode, entries, loadedAtMs, success, errorRound, unknownFields)

    /**
     * Equal only when all six fields and the unknown bytes match; entries compare as lists, so
     * their order counts.
     */
    override fun equals(other: Any?): Boolean = other is TapManifest && unknownFields == other.unknownFields &&
        configId == other.configId && errorCode == other.errorCode && entries == other.entries &&
        loadedAtMs == other.loadedAtMs && success == other.success && errorRound == other.errorRound

    /**
     * Hashes the six fields but not unknownFields, which still agrees with equals because equal
     * messages share those six fields.
     */
    override fun hashCode(): Int = listOf(configId, errorCode, entries, loadedAtMs, success, errorRound).hashCode()

    override fun toString(): String =
        "TapManifest{config_id=$configId, error_code=$errorCode, entries=$entries, success=$success, error_round=$errorRound}"

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TapManifest> = object : ProtoAdapter<TapManifest>(
            FieldEncoding.LENGTH_DELIMITED, TapManifest::class.java
        ) {
            // Must give exactly the byte count encode writes; a null field adds zero, since Wire
            // writes nothing for it.
            override fun encodedSize(value: TapManifest): Int =
                STRING.encodedSizeWithTag(1, value.configId) + INT32.encodedSizeWithTag(2, value.errorCode) +
                    ManifestEntry.ADAPTER.asRepeated().encodedSizeWithTag(3, value.entries) +
                    INT64.encodedSizeWithTag(4, value.loadedAtMs) + BOOL.encodedSizeWithTag(5, value.success) +
                    INT32.encodedSizeWithTag(6, value.errorRound) + value.unknownFields.size

            override fun encode(writer: ProtoWriter, value: TapManifest) {
                STRING.encodeWithTag(writer, 1, value.configId)
                INT32.encodeWithTag(writer, 2, value.errorCode)
                ManifestEntry.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.entries)
                INT64.encodeWithTag(writer, 4, value.loadedAtMs)
                BOOL.encodeWithTag(writer, 5, value.success)
                INT32.encodeWithTag(writer, 6, value.errorRound)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): TapManifest {
                var configId: String? = null
                var errorCode: Int? = null
                val entries = mutableListOf<ManifestEntry>()
                var loadedAtMs: Long? = null
                var success: Boolean? = null
                var errorRound: Int? = null
                // forEachTag reads every tag and returns the bytes of those passed to
                // readUnknownField; each tag 3 appends one entry, while a scalar tag seen twice
                // keeps its last value.
                val unknown = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> configId = STRING.decode(reader)
                        2 -> errorCode = INT32.decode(reader)
                        3 -> entries.add(ManifestEntry.ADAPTER.decode(reader))
                        4 -> loadedAtMs = INT64.decode(reader)
                        5 -> success = BOOL.decode(reader)
                        6 -> errorRound = INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TapManifest(configId, errorCode, entries, loadedAtMs, success, errorRound, unknown)
            }

            override fun redact(value: TapManifest) = value
        }
    }
}
