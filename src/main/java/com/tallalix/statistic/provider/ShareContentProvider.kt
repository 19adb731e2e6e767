package com.tallalix.statistic.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import com.tallalix.statistic.service.SharedPref

/**
 * Shares the launcher's (desk's) statistics ids with the other apps as one row (fid, udid,
 * activeTime) at content://com.ddu.provider.shareProvider/info. Only the desk app registers it.
 */
class ShareContentProvider : ContentProvider() {
    companion object {
        const val AUTHORITY = "com.ddu.provider.shareProvider"
        const val FID = "fid"
        const val UDID = "udid"
        const val ACTIVE_TIME = "activeTime"
    }

    override fun onCreate(): Boolean = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?,
                       selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        val ctx = context!!
        val fid by SharedPref(ctx, FID, "")
        val udid by SharedPref(ctx, UDID, "")
        val activeTime by SharedPref(ctx, ACTIVE_TIME, "")
        return MatrixCursor(arrayOf(FID, UDID, ACTIVE_TIME)).apply { addRow(arrayOf(fid, udid, activeTime)) }
    }

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0
}
