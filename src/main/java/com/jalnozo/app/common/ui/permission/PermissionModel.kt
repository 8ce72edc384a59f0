package com.jalnozo.app.common.ui.permission

class PermissionModel {
    /**
     * A section header (title) or one permission: a Manifest permission or a Settings action.
     */
    data class Permission(val title: String? = null, val permission: String? = null)
}
