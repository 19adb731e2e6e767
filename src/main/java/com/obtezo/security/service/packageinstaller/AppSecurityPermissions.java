/*
 * Builds, for one package, the permission lists an install screen can show, grouped and sorted.
 * The constructor asks collectPermissions to gather the permissions requested by the package and,
 * when it has a shared user id, by each package under that uid. collectPermissions filters each
 * permission through shouldShowPermission and registers a MyPermissionGroupInfo per group in
 * permissionGroups. The constructor then files each visible permission into its group's lists with
 * addPermissionSorted, labels every group, and copies the groups into groupList ordered by
 * PermissionGroupComparator. All of this runs once in the constructor; callers read the public
 * lists afterwards.
 */
package com.obtezo.security.service.packageinstaller;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionGroupInfo;
import android.content.pm.PermissionInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ddu.security.R;
import com.tallalix.sc.common.utils.log.CommonLog;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;

public final class AppSecurityPermissions {
    /**
     * Holds every permission kept by collectPermissions, in HashSet iteration order and unsorted.
     */
    public final ArrayList<MyPermissionInfo> permissions = new ArrayList<MyPermissionInfo>();

    // Map to hold permission groups. This is the intermediate data structure
    // used while constructing groupList.
    public final HashMap permissionGroups = new HashMap();

    // List of PermissionGroupInfos which is sorted once all groups are collected.
    public final ArrayList groupList = new ArrayList();
    public final PermissionGroupComparator groupComparator = new PermissionGroupComparator();
    public final PermissionInfoLabelComparator permissionComparator = new PermissionInfoLabelComparator();

    public String[] criticalPermissions = {"android.permission.SEND_SMS",
    		"android.permission.READ_PHONE_STATE",
    		"android.permission.CALL_PHONE",
    		"android.permission.CHANGE_WIFI_STATE"
    };
    public String[] sensitivePermissions = {
    		"android.permission.ACCESS_FINE_LOCATION",
    		"android.permission.READ_CONTACTS",
    		"android.permission.READ_SMS",
    		"android.permission.CAMERA",
    		"android.permission.RECORD_AUDIO",
    		"android.permission.BLUETOOTH_ADMIN"
    };

    public final PackageManager packageManager;

    /**
     * Maps a group name to a drawable resource id; it is built once by initPermissionGroupIcons
     * and shared by all instances.
     */
    public static HashMap<String, Integer> permissionGroupIcons = null;

    /**
     * packageManager is assigned before the null check, so even an instance built from a null
     * PackageInfo can resolve labels. Its lists, however, stay empty.
     */
    public AppSecurityPermissions(Context context, PackageInfo info) {
        LayoutInflater inflater = (LayoutInflater) context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        packageManager = context.getPackageManager();
        CharSequence newPermPrefix = context.getText(R.string.perms_new_perm_prefix);
        initPermissionGroupIcons();
        // Convert to some abstract list of permission related info so that
        // this can be used to drive presentation logic.

        // First pull out permission list into a set.
        HashSet<MyPermissionInfo> permSet = new HashSet<MyPermissionInfo>();
        // Returning here leaves permissions, permissionGroups and groupList all empty.
        if (info == null) {
            return;
        }
        initPermissionGroupIcons();
        // Collect permissions
        String installerPackageName = info.packageName;
        PackageInfo installedPackageInfo = null;
        // The copy already on the device, if any, lets collectPermissions mark newly added
        // permissions. When the lookup fails, installedPackageInfo stays null and no permission
        // counts as new.
        if (info.requestedPermissions != null) {
            try {
                // Get permission info that was previously requested by this package.
                // It is null if the package is not installed yet.
                installedPackageInfo = packageManager.getPackageInfo(
                        installerPackageName, PackageManager.GET_PERMISSIONS);
            } catch (PackageManager.NameNotFoundException e) {
                // We can't get installed permissions if the app is not installed.
                // Leave the installed permission list null.
            }
            // Passing two different PackageInfo objects makes collectPermissions consider every
            // requested permission, granted or not.
            collectPermissions(info, permSet, installedPackageInfo);
        }
        // Do the same for shared userIds.
        if (info.sharedUserId != null) {
            // This relies on info.applicationInfo being set whenever sharedUserId is. Each package
            // sharing the uid is then read back with its permissions.
            String pkgs[] = packageManager.getPackagesForUid(info.applicationInfo.uid);
            if (pkgs != null && pkgs.length != 0) {
                for (String pkg : pkgs) {
                    PackageInfo pi;
                    try {
                        pi = packageManager.getPackageInfo(pkg, PackageManager.GET_PERMISSIONS);
                        // The same object is passed twice, so only permissions already granted to
                        // that package are collected. None of them count as new, because their
                        // previous flags are those same granted flags.
                        collectPermissions(pi, permSet, pi);
                    } catch (PackageManager.NameNotFoundException ne) {
                        CommonLog.d("security_install", "Couldn't retrieve permissions for package: " + pkg);
                    }
                }
            }
        }
        // Add to the list we will display.
        permissions.addAll(permSet);

        if (permissions != null) {
            for (MyPermissionInfo pi : permissions) {
                // Each entry is re-checked with the request and previous flags it carried over
                // from collectPermissions.
                if (!shouldShowPermission(pi, pi.requestFlags, pi.previousFlags)) {
                    continue;
                }
                // collectPermissions registers a group under the permission's group key before
                // adding the permission, so this lookup finds it.
                MyPermissionGroupInfo pgi = (MyPermissionGroupInfo) permissionGroups.get(pi.group);
                if (pgi != null) {
                    pi.label = pi.loadLabel(packageManager);
                    // Personal versus other depends only on the group's flag, so all permissions
                    // of one group land on the same side.
                    addPermissionSorted(pgi.allPermissions, pi);
                    if (pi.newlyAdded) {
                        addPermissionSorted(pgi.newPermissions, pi);
                    }
                    if ((pgi.flags & PermissionGroupInfo.FLAG_PERSONAL_INFO) != 0) {
                        addPermissionSorted(pgi.personalPermissions, pi);
                    } else {
                        addPermissionSorted(pgi.otherPermissions, pi);
                    }
                }
            }
        }

        // Labels must be set before the sort below, because PermissionGroupComparator falls back
        // to comparing them.
        for (MyPermissionGroupInfo pgi : (Collection<MyPermissionGroupInfo>) permissionGroups.values()) {
            // Groups without a label of their own take the label of their package.
            if (pgi.labelRes != 0 || pgi.nonLocalizedLabel != null) {
				pgi.label = pgi.loadLabel(packageManager);
            } else {
                try {
                	// A group built from a bare PermissionInfo is named after its package, so it
                	// takes that package's application label; an app-declared permission without a
                	// group thus shows under the app's own name.
                	ApplicationInfo ai_new = packageManager.getApplicationInfo(pgi.packageName, 0);
					pgi.label = ai_new.loadLabel(packageManager);
                } catch (PackageManager.NameNotFoundException e) {
                	// If that package cannot be found, the group's own label loader is used
                	// instead.
                	pgi.label = pgi.loadLabel(packageManager);
                }
            }
            groupList.add(pgi);
        }
        // Sort the list of mapped permission groups
        Collections.sort(groupList, groupComparator);
    }


    /**
     * Decides visibility from the base protection level (the bits kept by PROTECTION_MASK_BASE)
     * and the request flags. For example, a dangerous permission with new flags 0 and old flags 0
     * is hidden, while the same permission with new flags 1 is shown. A permission whose base is
     * neither normal nor dangerous and lacks bit 0x20 is never shown, whatever its flags.
     */
    public static boolean shouldShowPermission(PermissionInfo pi, int newReqFlags, int oldReqFlags) {
		int base = pi.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE;
		boolean isNormal = ((base == PermissionInfo.PROTECTION_NORMAL));
		boolean isDangerous = (base == PermissionInfo.PROTECTION_DANGEROUS);
		boolean isNew = (newReqFlags & 1) != 0;
		boolean isSystem = (pi.protectionLevel & 0x20) != 0;
		boolean wasGranted = (oldReqFlags & PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0;
		// Normal and dangerous permissions are shown when required or granted;
		// other permissions only when they carry flag 0x20 and were granted before.
		if ((isNormal || isDangerous) && (isNew
				|| wasGranted
				|| (newReqFlags & PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0)) {
			return true;
		}
		return isSystem && wasGranted;
	}

    /**
     * Adds to a PermissionInfo copy what the lists need: the new request flags, the previously
     * installed flags (0 when there are none), the loaded label, and whether the permission counts
     * as newly added.
     */
    public static class MyPermissionInfo extends PermissionInfo {
        public int requestFlags;
        public int previousFlags;

        public CharSequence label;

        public boolean newlyAdded;

        public MyPermissionInfo(PermissionInfo info) {
            super(info);
        }
    }

    /**
     * Each list is kept sorted by permission label through addPermissionSorted.
     */
    public static class MyPermissionGroupInfo extends PermissionGroupInfo {
        public CharSequence label;

        // Newly requested permissions.
        public final ArrayList<MyPermissionInfo> newPermissions = new ArrayList<MyPermissionInfo>();

        // Permissions that are used by the app and are considered to be
        // related to personal info access.
        public final ArrayList<MyPermissionInfo> personalPermissions = new ArrayList<MyPermissionInfo>();

        // All other permissions used by the app that are not personal.
        public final ArrayList<MyPermissionInfo> otherPermissions = new ArrayList<MyPermissionInfo>();

        // All permissions used by the app: union of newPermissions, personalPermissions, 
        // otherPermissions
        public final ArrayList<MyPermissionInfo> allPermissions = new ArrayList<MyPermissionInfo>();

        public MyPermissionGroupInfo(PermissionGroupInfo info) {
            super(info);
        }

        /**
         * Builds the fallback group for a permission with no declared or resolvable group, naming
         * it after the declaring package; nothing else is copied from info.
         */
        public MyPermissionGroupInfo(PermissionInfo info) {
            super();
            name = packageName = info.packageName;
        }
    }

    // Add permission to the sorted list. Never allow duplicate permissions.
    public final void addPermissionSorted(ArrayList<MyPermissionInfo> list, MyPermissionInfo pi) {
        // Ordering is by label, so a label is loaded when the caller has not set one.
        if (pi.label == null) {
            pi.label = pi.loadLabel(packageManager);
        }
        // The list must already be sorted with the same comparator for the search to hold. A
        // negative result encodes the insertion point: with labels [Camera, Storage], inserting
        // Location returns -2, so it goes to index 1. An entry whose label equals one already
        // present is not added, even when it is a different permission.
        int idx = Collections.binarySearch(list, pi, permissionComparator);
        if (idx < 0) {
            list.add(-idx - 1, pi);
        }
    }

    /**
     * Utility method that collects permissions from a PackageInfo object
     * into a list.
     * @param permSet Set in which to add permissions.
     *
     * @param installedPkgInfo Installed package info fro the app. This
     *  is used to check with previously installed app to determine if a permission
     *  was newly added. If this value is null, then no permissions are considered to be new.
     */
    @SuppressLint("NewApi")
    public final void collectPermissions(PackageInfo pkgInfo,
            HashSet<MyPermissionInfo> permSet, PackageInfo installedPkgInfo) {
        // requestedPermissionsFlags is read at the same index as requestedPermissions, so the two
        // arrays must line up.
        String[] permissions = pkgInfo.requestedPermissions;
        int[] permissionsFlags = pkgInfo.requestedPermissionsFlags;
        if (permissions == null || permissions.length == 0) {
            return;
        }
        for(int i=0; i<permissions.length; i++) {
            String perm = permissions[i];
			// If installedPkgInfo is a different object or null, every requested permission is
			// examined. If it is the same object as pkgInfo, only granted permissions are.
			if (pkgInfo != installedPkgInfo || (permissionsFlags[i] & PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0) {
				try {
					// Get information of the permission.
					PermissionInfo tmpPermInfo = packageManager.getPermissionInfo(perm, 0);
					if (tmpPermInfo == null) {
						continue;
					}

					// If the permission was requested by the application, get its flags (this will
					// determine whether the application requested the permission explicitly or not).
					int oldFlags = 0;
					// oldFlags stays 0 when there is no previous install or the previous install
					// never requested this permission.
					if (installedPkgInfo != null && installedPkgInfo.requestedPermissions != null) {
						int oldPermInsd = -1;
						for (int j = 0; j < installedPkgInfo.requestedPermissions.length; j++) {
							if (perm.equals(installedPkgInfo.requestedPermissions[j])) {
								oldPermInsd = j;
								break;
							}
						}
						if (oldPermInsd >= 0) {
							oldFlags = installedPkgInfo.requestedPermissionsFlags[oldPermInsd];
						}
					}
					// The check runs before any group is created, so hidden permissions never
					// produce a group of their own.
					if (!shouldShowPermission(tmpPermInfo , permissionsFlags[i], oldFlags)) {
						continue;
					}
					// Permissions without a declared group are grouped by their package.
					String declaredGroup = tmpPermInfo.group;
					// The declared group is saved first because the field is overwritten here, and
					// the saved value later decides whether a group lookup is tried.
					if (tmpPermInfo.group == null) {
						tmpPermInfo.group = tmpPermInfo.packageName;
					}
					MyPermissionGroupInfo group = (MyPermissionGroupInfo) permissionGroups
							.get(tmpPermInfo.group);
					// Add a group that this permission is in.
					if (group == null) {
						PermissionGroupInfo grp = null;
						if (declaredGroup != null) {
							// For an unknown group name this throws NameNotFoundException. That
							// reaches the catch below, so the permission is dropped instead of
							// falling back to its package group.
							grp  = packageManager.getPermissionGroupInfo(declaredGroup, 0);
						}
						if (grp != null) {
							group = new MyPermissionGroupInfo(grp);
						} else {
							// With no group info, the key becomes the package name, the same name
							// the fallback group built next carries.
							tmpPermInfo.group = tmpPermInfo.packageName;
							if (permissionGroups.get(tmpPermInfo.group) == null) {
								new MyPermissionGroupInfo(tmpPermInfo);
							}
							group = new MyPermissionGroupInfo(tmpPermInfo);
						}
						permissionGroups.put(tmpPermInfo.group, group);
					}

					// Finally add permission to the set.
					boolean newPerm = installedPkgInfo != null
							&& (oldFlags & PackageInfo.REQUESTED_PERMISSION_GRANTED) == 0;
					// newlyAdded is true only when a previous install exists and was not granted
					// this permission; with no previous install, nothing is new.
					MyPermissionInfo myPermInfo = new MyPermissionInfo(tmpPermInfo);
					myPermInfo.requestFlags = permissionsFlags[i];
					myPermInfo.previousFlags = oldFlags;
					myPermInfo.newlyAdded = newPerm;
					permSet.add(myPermInfo);
				} catch (PackageManager.NameNotFoundException e) {
					CommonLog.d("security_install","Ignoring unknown permission:" + perm);
				}
			}
        }
    }

    /**
     * Compares labels with the default-locale Collator. Both labels must be loaded first, which
     * addPermissionSorted ensures.
     */
    public static final class PermissionInfoLabelComparator implements Comparator {
        public final Collator   sCollator = Collator.getInstance();
        @Override
        public final int compare(Object obja, Object objb) {
            MyPermissionInfo a = (MyPermissionInfo) obja; 
            MyPermissionInfo b = (MyPermissionInfo) objb; 
            return sCollator.compare(a.label, b.label);
        }
    }

    /**
     * Orders groups with personal-info groups first, then by descending priority, then by label.
     * The XOR isolates a difference in the personal flag: if only a has it, the result is -1 and a
     * comes first. Among groups with equal flags, priority 5 sorts before priority 1.
     */
    public static final class PermissionGroupComparator implements Comparator {
        public final Collator   sCollator = Collator.getInstance();
        @Override
        public final int compare(Object obja, Object objb) {
            MyPermissionGroupInfo a = (MyPermissionGroupInfo) obja; 
            MyPermissionGroupInfo b = (MyPermissionGroupInfo) objb; 
            if (((a.flags ^ b.flags) & PermissionGroupInfo.FLAG_PERSONAL_INFO) != 0) {
                // Personal info groups are listed first.
                return (a.flags&PermissionGroupInfo.FLAG_PERSONAL_INFO) != 0 ? -1 : 1;
            }
            if (a.priority != b.priority) {
                // High priority groups are listed first.
                return a.priority > b.priority ? -1 : 1;
            }
            return sCollator.compare(a.label, b.label);
        }
    }

    public static class PermissionItemView extends LinearLayout implements View.OnClickListener {
        public PermissionItemView(Context context, AttributeSet attrs) {
            super(context, attrs);
            setClickable(true);
        }

        @Override
        public final void onDetachedFromWindow() {
            super.onDetachedFromWindow();
        }

        @Override
        public final void onClick(View v) {
        }
    }

    /**
     * Fills the shared map on the first call only; later calls, including the constructor's second
     * call, return at once.
     */
    public static void initPermissionGroupIcons() {
        if (permissionGroupIcons == null) {
            permissionGroupIcons = new HashMap<String, Integer>();
            permissionGroupIcons.put("android.permission-group.MESSAGES", com.android.battery.R.drawable.pi_perm_group_messages);
            permissionGroupIcons.put("android.permission-group.SOCIAL_INFO", com.android.battery.R.drawable.pi_perm_group_social_info);
            permissionGroupIcons.put("android.permission-group.PERSONAL_INFO", com.android.battery.R.drawable.pi_perm_group_personal_info);
            permissionGroupIcons.put("android.permission-group.CALENDAR", com.android.battery.R.drawable.pi_perm_group_calendar);
            permissionGroupIcons.put("android.permission-group.USER_DICTIONARY", com.android.battery.R.drawable.pi_perm_group_user_dictionary);
            permissionGroupIcons.put("android.permission-group.WRITE_USER_DICTIONARY",
                    com.android.battery.R.drawable.pi_perm_group_user_dictionary_write);
            permissionGroupIcons.put("android.permission-group.BOOKMARKS", com.android.battery.R.drawable.pi_perm_group_bookmarks);
            permissionGroupIcons.put("android.permission-group.DEVICE_ALARMS", com.android.battery.R.drawable.pi_perm_group_device_alarms);
            permissionGroupIcons.put("android.permission-group.VOICEMAIL", com.android.battery.R.drawable.pi_perm_group_voicemail);
            permissionGroupIcons.put("android.permission-group.ACCESSIBILITY_FEATURES", com.android.battery.R.drawable.pi_perm_group_accessibility_features);
            permissionGroupIcons.put("android.permission-group.LOCATION", com.android.battery.R.drawable.pi_perm_group_location);
            permissionGroupIcons.put("android.permission-group.NETWORK", com.android.battery.R.drawable.pi_perm_group_network);
            permissionGroupIcons.put("android.permission-group.BLUETOOTH_NETWORK", com.android.battery.R.drawable.pi_perm_group_bluetooth);
            permissionGroupIcons.put("android.permission-group.ACCOUNTS", com.android.battery.R.drawable.pi_perm_group_accounts);
            permissionGroupIcons.put("android.permission-group.AFFECTS_BATTERY", com.android.battery.R.drawable.pi_perm_group_affects_battery);
            permissionGroupIcons.put("android.permission-group.AUDIO_SETTINGS", com.android.battery.R.drawable.pi_perm_group_audio_settings);
            permissionGroupIcons.put("android.permission-group.MICROPHONE", com.android.battery.R.drawable.pi_perm_group_microphone);
            permissionGroupIcons.put("android.permission-group.CAMERA", com.android.battery.R.drawable.pi_perm_group_camera);
            permissionGroupIcons.put("android.permission-group.PHONE_CALLS", com.android.battery.R.drawable.pi_perm_group_phone_calls);
            permissionGroupIcons.put("android.permission-group.STORAGE", com.android.battery.R.drawable.pi_perm_group_storage);

            permissionGroupIcons.put("android.permission-group.SCREENLOCK", com.android.battery.R.drawable.pi_perm_group_screenlock);
            permissionGroupIcons.put("android.permission-group.APP_INFO", com.android.battery.R.drawable.pi_perm_group_app_info);
            permissionGroupIcons.put("android.permission-group.DISPLAY", com.android.battery.R.drawable.pi_perm_group_display);
            permissionGroupIcons.put("android.permission-group.WALLPAPER", com.android.battery.R.drawable.pi_perm_group_wallpaper);
            permissionGroupIcons.put("android.permission-group.SYSTEM_CLOCK", com.android.battery.R.drawable.pi_perm_group_system_clock);
            permissionGroupIcons.put("android.permission-group.STATUS_BAR", com.android.battery.R.drawable.pi_perm_group_status_bar);
            permissionGroupIcons.put("android.permission-group.SYNC_SETTINGS", com.android.battery.R.drawable.pi_perm_group_sync_settings);
            permissionGroupIcons.put("android.permission-group.SYSTEM_TOOLS", com.android.battery.R.drawable.pi_perm_group_system_tools);

        }
    }
}
