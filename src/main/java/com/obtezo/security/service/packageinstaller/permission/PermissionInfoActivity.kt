/*
 * Lists the risky permissions requested by a package that arrives as the PackageInfo extra
 * "pkg_info". The requested permissions are matched against two string-array resources, turned
 * into label and description items, and grouped under section headers, with the security group
 * first. The result is shown in a RecyclerView through PermissionAdapter2, and an empty-state text
 * appears when nothing matches.
 */
package com.obtezo.security.service.packageinstaller.permission

import android.content.pm.PackageInfo
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ddu.security.R
import com.tallalix.sc.common.buried.C_GlobalActivity
import w7.PermissionAdapter2
import w7.PermissionItem

class PermissionInfoActivity : C_GlobalActivity() {
  lateinit var list: RecyclerView
  lateinit var riskPrivacy: Array<String>
  lateinit var riskSecurity: Array<String>

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    setContentView(R.layout.pi_permission_info)
    // Both arrays must be loaded before buildPermissionItems runs, because it reads them and
    // lateinit would throw.
    riskPrivacy = resources.getStringArray(R.array.permission_risk_privacy)
    riskSecurity = resources.getStringArray(R.array.permission_risk_security)

    // Without the extra, the activity stops here after the layout is set, leaving the list without
    // an adapter.
    val info = intent.getParcelableExtra<PackageInfo>("pkg_info") ?: return
    buildPermissionItems(info)

    list = findViewById(R.id.permission_list)
    val items = buildPermissionItems(info)
    findViewById<TextView>(R.id.empty_info).visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
    list.adapter = PermissionAdapter2(items.toList())
  }

  fun buildPermissionItems(info: PackageInfo): ArrayList<PermissionItem> {
    val permissions = info.requestedPermissions
    val privacyList = arrayListOf<PermissionItem>()
    val securityList = arrayListOf<PermissionItem>()
    // requestedPermissions is null when the package requests no permissions.
    if (!permissions.isNullOrEmpty()) {
      for (permission in permissions) {
        // A permission listed in both arrays lands only in the privacy group, because privacy is
        // checked first.
        if (riskPrivacy.contains(permission)) {
          val permissionInfo = packageManager.getPermissionInfo(permission, 0)
          val name = permissionInfo.loadLabel(packageManager).toString()
          val description = permissionInfo.loadDescription(packageManager)
          // Permissions that have no description are left out.
          if (description != null) {
            // Type 2 marks a permission row; type 1 is used for section headers.
            privacyList.add(PermissionItem(2, name, description.toString()))
          }
        } else if (riskSecurity.contains(permission)) {
          val permissionInfo = packageManager.getPermissionInfo(permission, 0)
          val name = permissionInfo.loadLabel(packageManager).toString()
          val description = permissionInfo.loadDescription(packageManager)
          if (description != null) {
            securityList.add(PermissionItem(2, name, description.toString()))
          }
        }
      }
    }
    if (!privacyList.isEmpty()) {
      val titleString = getString(R.string.pi_privacy_related)
      // A header is inserted at index 0 only when its group has entries.
      privacyList.add(0, PermissionItem(1, titleString, ""))
    }
    if (!securityList.isEmpty()) {
      val titleString = getString(R.string.pi_safety_related)
      securityList.add(0, PermissionItem(1, titleString, ""))
    }
    // Example: two security permissions and one privacy permission give [security header, s1, s2,
    // privacy header, p1], five items.
    securityList.addAll(privacyList)
    return securityList
  }
}
