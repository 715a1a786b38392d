/*
 * Holds optional app and device attributes as an immutable protobuf message, and converts them to
 * and from the wire format through the Wire runtime. The companion ADAPTER writes each field under
 * a fixed tag from 1 to 11 and skips null fields. It decodes by reading tags until the message
 * ends, keeping unrecognized tags as raw bytes so they are written back unchanged. equals compares
 * all eleven fields plus those unknown bytes, and hashCode caches a hash of the named fields in
 * the base class. Instances come only from the constructor, because no builder is offered.
 */
package app.condition

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import okio.ByteString

/**
 * 系统条件
 */
class SystemCondition(
    packageName: String? = null,
    versionCode: Int? = null,
    buildNumber: String? = null,
    channelId: String? = null,
    platformBrand: String? = null,
    platformOsVersion: String? = null,
    platformAndroidVersion: Int? = null,
    model: String? = null,
    regionCode: String? = null,
    adgModel: Int? = null,
    preview: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SystemCondition, Nothing>(ADAPTER, unknownFields) {

    /**
     * 应用包名
     */
    val packageName: String? = packageName

    /**
     * 应用版本号 版本号
     */
    val versionCode: Int? = versionCode

    /**
     * 应用构建版本
     */
    val buildNumber: String? = buildNumber

    /**
     * 安装包渠道 渠道包
     */
    val channelId: String? = channelId

    /**
     * 手机品牌 xiaomi
     */
    val platformBrand: String? = platformBrand

    /**
     * 手机系统版本 miui10
     */
    val platformOsVersion: String? = platformOsVersion

    /**
     * 手机系统版本 android sdk int
     */
    val platformAndroidVersion: Int? = platformAndroidVersion

    /**
     * 手机型号 小米11
     */
    val model: String? = model

    /**
     * 地区代码
     */
    val regionCode: String? = regionCode

    /**
     * 硬件型号
     */
    val adgModel: Int? = adgModel

    /**
     * 是否是预览版
     */
    val preview: Int? = preview

    /**
     * Any caller asking for a builder gets an AssertionError, so a changed value must be made by
     * calling the constructor with every field again.
     */
    override fun newBuilder(): Nothing = throw AssertionError()

    /**
     * Nullable String and Int values are compared with ==, which compares contents and treats two
     * nulls as equal. Two messages that differ only in unrecognized tags are therefore not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SystemCondition) return false
        return unknownFields == other.unknownFields
                && packageName == other.packageName
                && versionCode == other.versionCode
                && buildNumber == other.buildNumber
                && channelId == other.channelId
                && platformBrand == other.platformBrand
                && platformOsVersion == other.platformOsVersion
                && platformAndroidVersion == other.platformAndroidVersion
                && model == other.model
                && regionCode == other.regionCode
                && adgModel == other.adgModel
                && preview == other.preview
    }

    override fun hashCode(): Int {
        // The base class keeps the cached hash, and 0 means it has not been computed yet. If the
        // computed hash itself comes out as 0, it is recomputed on every call, but the result
        // stays the same.
        var result = super.hashCode
        if (result == 0) {
            // unknown fields are not part of the hash
            result = packageName?.hashCode() ?: 0
            // Each step multiplies by 37 and adds the next field's hash, and Int overflow simply
            // wraps. For example, if only packageName is set, with hash h, the result is h times
            // 37 to the tenth power.
            result = result * 37 + (versionCode?.hashCode() ?: 0)
            result = result * 37 + (buildNumber?.hashCode() ?: 0)
            result = result * 37 + (channelId?.hashCode() ?: 0)
            result = result * 37 + (platformBrand?.hashCode() ?: 0)
            result = result * 37 + (platformOsVersion?.hashCode() ?: 0)
            result = result * 37 + (platformAndroidVersion?.hashCode() ?: 0)
            result = result * 37 + (model?.hashCode() ?: 0)
            result = result * 37 + (regionCode?.hashCode() ?: 0)
            result = result * 37 + (adgModel?.hashCode() ?: 0)
            result = result * 37 + (preview?.hashCode() ?: 0)
            // The hash can be cached only because every field is a val that never changes after
            // construction.
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // Only non-null fields are listed, under their snake_case wire names. For example,
        // versionCode = 5 and model = "x" print as SystemCondition{version_code=5, model=x}, and a
        // message with no fields set prints SystemCondition{}. Unknown fields are never shown.
        val result = mutableListOf<String>()
        if (packageName != null) result += ("package_name=$packageName")
        if (versionCode != null) result += ("version_code=$versionCode")
        if (buildNumber != null) result += ("build_number=$buildNumber")
        if (channelId != null) result += ("channel_id=$channelId")
        if (platformBrand != null) result += ("platform_brand=$platformBrand")
        if (platformOsVersion != null) result += ("platform_os_version=$platformOsVersion")
        if (platformAndroidVersion != null) result += ("platform_android_version=$platformAndroidVersion")
        if (model != null) result += ("model=$model")
        if (regionCode != null) result += ("region_code=$regionCode")
        if (adgModel != null) result += ("adg_model=$adgModel")
        if (preview != null) result += ("preview=$preview")
        return result.joinToString(prefix = "SystemCondition{", separator = ", ", postfix = "}")
    }


    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SystemCondition> = object : ProtoAdapter<SystemCondition>(
            FieldEncoding.LENGTH_DELIMITED,
            SystemCondition::class.java
        ) {

            // The sum must match exactly the bytes that encode writes, because a parent writer
            // uses it as the length prefix. A null field adds 0. versionCode = 5 adds 2 bytes, one
            // key byte for tag 2 and one varint byte, while a negative INT32 takes a 10-byte
            // varint.
            override fun encodedSize(value: SystemCondition): Int = value.run {
                ProtoAdapter.STRING.encodedSizeWithTag(1, packageName) +
                        ProtoAdapter.INT32.encodedSizeWithTag(2, versionCode) +
                        ProtoAdapter.STRING.encodedSizeWithTag(3, buildNumber) +
                        ProtoAdapter.STRING.encodedSizeWithTag(4, channelId) +
                        ProtoAdapter.STRING.encodedSizeWithTag(5, platformBrand) +
                        ProtoAdapter.STRING.encodedSizeWithTag(6, platformOsVersion) +
                        ProtoAdapter.INT32.encodedSizeWithTag(7, platformAndroidVersion) +
                        ProtoAdapter.STRING.encodedSizeWithTag(8, model) +
                        ProtoAdapter.STRING.encodedSizeWithTag(9, regionCode) +
                        ProtoAdapter.INT32.encodedSizeWithTag(10, adgModel) +
                        ProtoAdapter.INT32.encodedSizeWithTag(11, preview) +
                        unknownFields.size
            }

            // Fields are written in ascending tag order, and any preserved unknown bytes are
            // appended raw at the end. Each write here must have a matching term in encodedSize.
            override fun encode(writer: ProtoWriter, value: SystemCondition) = value.run {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, packageName)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, versionCode)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, buildNumber)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, channelId)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, platformBrand)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, platformOsVersion)
                ProtoAdapter.INT32.encodeWithTag(writer, 7, platformAndroidVersion)
                ProtoAdapter.STRING.encodeWithTag(writer, 8, model)
                ProtoAdapter.STRING.encodeWithTag(writer, 9, regionCode)
                ProtoAdapter.INT32.encodeWithTag(writer, 10, adgModel)
                ProtoAdapter.INT32.encodeWithTag(writer, 11, preview)
                writer.writeBytes(unknownFields)
            }

            // Returns the same instance unchanged, so nothing is stripped when a redacted copy is
            // requested.
            override fun redact(value: SystemCondition) = value

            override fun decode(reader: ProtoReader): SystemCondition {
                // Every local starts as null, so a tag that never appears in the input leaves its
                // property null.
                var packageName: String? = null
                var versionCode: Int? = null
                var buildNumber: String? = null
                var channelId: String? = null
                var platformBrand: String? = null
                var platformOsVersion: String? = null
                var platformAndroidVersion: Int? = null
                var model: String? = null
                var regionCode: String? = null
                var adgModel: Int? = null
                var preview: Int? = null

                // forEachTag keeps reading until the end of this message and returns the bytes
                // gathered by readUnknownField. If a known tag appears twice, the later value
                // overwrites the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> packageName = ProtoAdapter.STRING.decode(reader)
                        2 -> versionCode = ProtoAdapter.INT32.decode(reader)
                        3 -> buildNumber = ProtoAdapter.STRING.decode(reader)
                        4 -> channelId = ProtoAdapter.STRING.decode(reader)
                        5 -> platformBrand = ProtoAdapter.STRING.decode(reader)
                        6 -> platformOsVersion = ProtoAdapter.STRING.decode(reader)
                        7 -> platformAndroidVersion = ProtoAdapter.INT32.decode(reader)
                        8 -> model = ProtoAdapter.STRING.decode(reader)
                        9 -> regionCode = ProtoAdapter.STRING.decode(reader)
                        10 -> adgModel = ProtoAdapter.INT32.decode(reader)
                        11 -> preview = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Passing the collected unknown bytes into the new instance lets a later encode
                // write them back, so unrecognized fields survive a decode and re-encode round
                // trip.
                return SystemCondition(
                    packageName,
                    versionCode,
                    buildNumber,
                    channelId,
                    platformBrand,
                    platformOsVersion,
                    platformAndroidVersion,
                    model,
                    regionCode,
                    adgModel,
                    preview,
                    unknownFields
                )
            }
        }
    }
}
