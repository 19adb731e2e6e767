/*
 * Opens the system document picker so the user can pick files, first asking for a runtime
 * permission when one is set. A Builder fills in one Chooser, and its show passes straight to
 * Chooser.show. The picked result returns to the activity's onActivityResult under requestCode.
 */
package com.tallalix.privatealbum.select

import android.app.Activity
import android.content.Intent
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

class Chooser {
    internal var allowMultiple = false
    internal var requestCode = 0
    internal var message: String? = null
    internal var mimeType: String? = null
    internal var permission: String? = null
    internal var permissionRequestCode = 0
    fun show(activity: Activity) {
        val requiredPermission = permission
        // If a permission is set but not yet granted, only the permission request runs and the
        // picker does not open; both callbacks are empty, so show must be called again after the
        // user grants it.
        if (requiredPermission != null && !XXPermissions.isGranted(activity, requiredPermission)) {
            val request = XXPermissions.with(activity)
            request.permission(permission)
            request.request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, allGranted: Boolean) {}
                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {}
            })
        } else {
            // CATEGORY_OPENABLE keeps results to documents that can be opened as streams, and the
            // picker is wrapped in a system chooser titled by message.
            val browseIntent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            browseIntent.setType(mimeType)
            browseIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple)
            browseIntent.addCategory(Intent.CATEGORY_OPENABLE)
            activity.startActivityForResult(Intent.createChooser(browseIntent, message), requestCode)
        }
    }

    class Builder {
        private val chooser: Chooser = Chooser()

        /**
         * This can only turn multiple selection on; the default is single selection.
         */
        fun allowMultiple(): Builder {
            chooser.allowMultiple = true
            return this
        }

        fun requestCode(requestCode: Int): Builder {
            chooser.requestCode = requestCode
            return this
        }

        fun message(message: String): Builder {
            chooser.message = message
            return this
        }

        fun permission(permission: String): Builder {
            chooser.permission = permission
            return this
        }

        fun permissionCode(permissionRequestCode: Int): Builder {
            chooser.permissionRequestCode = permissionRequestCode
            return this
        }

        fun mimeType(mimeType: String): Builder {
            chooser.mimeType = mimeType
            return this
        }

        fun show(activity: Activity) {
            chooser.show(activity)
        }
    }
}
