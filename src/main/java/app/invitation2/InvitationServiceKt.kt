/*
 * ApiHost extension that returns a new InvitationService on each call.
 */
package app.invitation2

import app.api.ApiHost

/**
 * Service 扩展 - 简化服务创建
 */
fun ApiHost.createInvitationService(cls: Class<out InvitationApi>): InvitationService {
    return InvitationService()
}
