/*
 * Sets up the long-press menu for a member row in the circle member-management list.
 * setupContextMenu decides whether a row gets a menu at all. On long press, showMemberMenu asks
 * buildMenuItems for entries based on the viewer's permission bits and the member's role. Each
 * entry is paired with an action. The chosen action calls ManageMembersViewModel to change the
 * role or remove the member, dismisses the dialog and logs a "change_user_status" analytics event.
 */
package com.ixlalor.community.circle

import android.view.View
import app.analytics.Analytics
import app.comment.Identity
import app.comment.Member
import app.util.dpToPx
import com.ixlalor.community.circle.ui.viewmodel.ManageMembersViewModel
import app.common.contextmenu.ContextMenuDialog
import app.common.contextmenu.ContextMenuItem

fun setupContextMenu(itemView: View, member: Member, viewModel: ManageMembersViewModel) {
    // Founders never get a menu, and neither do rows shown to a viewer who cannot manage members.
    if (viewModel.canManageMembers() && !member.isFounder) {
        itemView.setOnCreateContextMenuListener { _, _, _ ->
            showMemberMenu(member, itemView, viewModel)
        }
    } else {
        // Both branches set state on the same view, so a view that earlier opened a menu for a
        // manageable member stops doing so here.
        itemView.setOnCreateContextMenuListener(null)
        itemView.isLongClickable = false
    }
}

private fun buildMenuItems(
    viewModel: ManageMembersViewModel,
    member: Member,
    itemView: View
): List<Pair<ContextMenuItem, ((menu: ContextMenuDialog) -> Unit)?>> {
    // Each entry pairs a displayed item with a nullable action, and shares its index with the
    // position reported by the dialog's click listener.
    val menuItems = mutableListOf<Pair<ContextMenuItem, ((menu: ContextMenuDialog) -> Unit)?>>()

    // Permission bit that allows changing a member's role
    if (viewModel.hasPermission(1099511627776L)) {
        // Assistants get a demote entry and civilians a promote entry; a member with neither flag
        // gets no role entry.
        if (member.isAssistant) {
            menuItems += ContextMenuItem(
                icon = null,
                title = itemView.context.getString(R.string.nova_community_action_set_civilian),
                isShowAsAction = false,
                isChecked = false,
                isEnabled = true
            ) to { menu -> menu.applyAdminChange(member, viewModel) }
        } else if (member.isCivilian) {
            menuItems += ContextMenuItem(
                icon = null,
                title = itemView.context.getString(R.string.nova_community_action_set_assistant),
                isShowAsAction = false,
                isChecked = false,
                isEnabled = true
            ) to { menu -> menu.applyAdminChange(member, viewModel) }
        }
    }

    // Permission bit that allows removing a member
    val canRemoveMembers = viewModel.hasPermission(2199023255552L)
    if (canRemoveMembers) {
        // With remove permission alone, only civilians can be removed; a viewer who also holds the
        // role-change bit can remove assistants as well.
        if (viewModel.hasPermission(1099511627776L) || member.isCivilian) {
            menuItems += ContextMenuItem(
                icon = null,
                title = itemView.context.getString(R.string.nova_community_action_remove_from_circle),
                isShowAsAction = false,
                isChecked = false,
                isEnabled = true
            ) to { menu -> menu.removeMember(viewModel, member) }
        }
    }

    return menuItems
}

private fun ContextMenuDialog.applyAdminChange(
    member: Member,
    viewModel: ManageMembersViewModel
) {
    if (member.isAssistant) {
        viewModel.changeManagementPermission(member, false)
    } else if (member.isCivilian) {
        // A viewer without member-management rights can still promote a civilian, but only when
        // their own circle identity is at least FOUNDER; otherwise nothing changes, though the
        // dialog still closes and the event is still logged.
        if (!viewModel.canManageMembers()) {
            val currentUser = viewModel.getCircleUser()
            if (currentUser != null && currentUser.isAtLeast(Identity.FOUNDER)) {
                viewModel.changeManagementPermission(member, true)
            }
        } else {
            viewModel.changeManagementPermission(member, true)
        }
    }

    dismiss()
    Analytics.logEvent("change_user_status") {
        putString("screen_name", "Circle_ManageUserDetails")
        putObject("circle_id", viewModel.circleId)
        putObject("circle_name", viewModel.getCircleName())
        // The label is chosen from member.isAssistant as read here, after the permission change
        // was requested.
        putString("action", if (member.isAssistant) "Cancel administrator" else "Set as administrator")
    }
}

private fun ContextMenuDialog.removeMember(
    viewModel: ManageMembersViewModel,
    member: Member
) {
    viewModel.removeMember(member)
    dismiss()
    Analytics.logEvent("change_user_status") {
        putString("screen_name", "Circle_ManageUserDetails")
        putObject("circle_id", viewModel.circleId)
        putObject("circle_name", viewModel.getCircleName())
        putString("action", "Remove member")
    }
}

private fun showMemberMenu(
    member: Member,
    itemView: View,
    viewModel: ManageMembersViewModel
) {
    val muItemList = buildMenuItems(viewModel, member, itemView)
    // An empty list means no dialog is shown, so the long press does nothing.
    if (muItemList.isNotEmpty()) {
        val menu = ContextMenuDialog(itemView.context)
        menu.setItems(muItemList.map { it.first })
        menu.setNeedClip(true)
        menu.setOnItemClickListener { _, _, position, _ ->
            muItemList.getOrNull(position)?.second?.invoke(menu)
        }
        // The dialog is shown next to the row, offset 70dp.
        menu.setOffset(0, 0, itemView.context.dpToPx(70f), 0)
        menu.showAt(itemView)
    }
}
