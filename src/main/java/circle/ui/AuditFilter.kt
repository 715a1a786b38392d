/*
 * Maps an audit flag to one of two view ids and back: true gives R.id.noAudit, and only that id
 * reads back as true.
 */
package circle.ui

import com.ixlalor.community.circle.R

// 筛选工具类
object AuditFilter {
    @JvmStatic
    fun toAuditId(auditStatus: Boolean): Int {
        return if (auditStatus) {
            R.id.noAudit
        } else {
            R.id.needAudit
        }
    }

    @JvmStatic
    fun isNoAudit(checkedId: Int): Boolean = checkedId == R.id.noAudit
}
