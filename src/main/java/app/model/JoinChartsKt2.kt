/*
 * Turns a login result into a JoinCharts with rank 0, leaving out the inviter name for code type
 * 1, and wraps a JoinCharts in a Bundle.
 */
package app.model

import android.os.Bundle

// codeType 为1时不带邀请人名称
fun LoginResult.joinCharts() = JoinCharts(
        rank = 0,
        speciallyUser = if (_codeType != 1) inviterName else null,
        totalInvite = totalNumber,
        codeType = _codeType
)

fun JoinCharts.toBundle(): Bundle {
    return Bundle().apply { putParcelable("key-join-charts", this@toBundle) }
}
