package app.condition

class CheckUpdateConfigResponse(
    val errorCode: Int? = null,
    val itemList: List<UpdateConfigItem> = listOf(),
    val productId: String? = null,
    val productMaxVersion: Int? = null,
    unknownFields: op.f_2 = op.f_2.u,
) : aj.b_2<CheckUpdateConfigResponse>(ADAPTER, unknownFields) {
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CheckUpdateConfigResponse) return false
        // Unknown fields count toward equality but not the hash. Equal messages still hash alike.
        if (unknownFields != other.unknownFields) return false
        if (errorCode != other.errorCode) return false
        if (itemList != other.itemList) return false
        if (productId != other.productId) return false
        if (productMaxVersion != other.productMaxVersion) return false
        return true
    }

    // Cached in the base message; unknown fields are not part of the hash.
    override fun hashCode(): Int {
        // A stored 0 counts as not yet computed, so a hash that really is 0 is recomputed on every
        // call. Example: errorCode 1, an empty list and the other fields null give 1, then 38,
        // 1406 and 52022.
        var result = t
        if (result == 0) {
            result = errorCode.hashCode()
            result = result * 37 + itemList.hashCode()
            result = result * 37 + productId.hashCode()
            result = result * 37 + productMaxVersion.hashCode()
            t = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (errorCode != null) result += """error_code=$errorCode"""
        // Null fields and an empty list are left out, so absent and default print the same.
        if (itemList.isNotEmpty()) result += """item_list=$itemList"""
        if (productId != null) result += """product_id=$productId"""
        if (productMaxVersion != null) result += """product_max_version=$productMaxVersion"""

        return result.joinToString(prefix = "CheckUpdateConfigResponse{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: aj.d_2<CheckUpdateConfigResponse> = object :
            aj.d_2<CheckUpdateConfigResponse>(
                aj.a_2.LENGTH_DELIMITED,
                CheckUpdateConfigResponse::class,
            ) {
            override fun j(value: CheckUpdateConfigResponse): Int {
                // This must count exactly what the encoder below writes, unknown fields included,
                // or the size will not match the written bytes.
                var size = value.unknownFields.sizeInBytes()
                size += aj.d_2.e.k(1, value.errorCode)
                size += UpdateConfigItem.ADAPTER.a().k(2, value.itemList)
                size += aj.d_2.q.k(3, value.productId)
                size += aj.d_2.e.k(4, value.productMaxVersion)
                return size
            }

            override fun f(writer: aj.f_2, value: CheckUpdateConfigResponse) {
                aj.d_2.e.i(writer, 1, value.errorCode)
                UpdateConfigItem.ADAPTER.a().i(writer, 2, value.itemList)
                aj.d_2.q.i(writer, 3, value.productId)
                aj.d_2.e.i(writer, 4, value.productMaxVersion)
                // Unknown fields kept from decoding are written after the known ones, so they
                // survive a round trip.
                writer.k(value.unknownFields)
            }

            override fun c(reader: aj.e_2): CheckUpdateConfigResponse {
                var errorCode: Int? = null
                val itemList = mutableListOf<UpdateConfigItem>()
                var productId: String? = null
                var productMaxVersion: Int? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If a single-value tag repeats, the last value read wins. Tag 2 instead
                        // appends each item, keeping wire order.
                        1 -> errorCode = aj.d_2.e.c(reader)
                        2 -> itemList.add(UpdateConfigItem.ADAPTER.c(reader))
                        3 -> productId = aj.d_2.q.c(reader)
                        4 -> productMaxVersion = aj.d_2.e.c(reader)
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
