/*
 * Gson-mapped per-option poll result holding an option id, a vote count and a rate, with value
 * equality over all three fields.
 */
package app.model

import com.google.gson.annotations.SerializedName

//投票选项结果
class ResultOption {
    /**
     * 选项对应id
     */
    @SerializedName("id")
    var id: Long = 0

    /**
     * 这个是获取到已选择的数量
     */
    @SerializedName("vote")
    var vote = 0

    /**
     * 选择找到占比
     */
    @SerializedName("rate")
    var rate = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResultOption) return false

        if (id != other.id) return false
        if (vote != other.vote) return false
        if (rate != other.rate) return false

        return true
    }

    /**
     * Mixes the same three fields as equals with multiplier 31; for example, id 1, vote 2 and rate
     * 3 give (1*31+2)*31+3 = 1026.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + vote.hashCode()
        result = 31 * result + rate.hashCode()
        return result
    }

    /**
     * Prints vote as count and rate as ratio.
     */
    override fun toString(): String {
        return "ResultOption(id=$id, count=$vote, ratio=$rate)"
    }
}
