/*
 * Wraps writes to the three Android settings tables so a caller gets a boolean instead of an
 * exception. Each put method first checks a permission and returns false without writing if it is
 * missing; otherwise it returns the platform put result. Any exception is logged with the key and
 * turned into false. System writes depend on Settings.System.canWrite for the application context,
 * while Global and Secure writes depend on WRITE_SECURE_SETTINGS. Checks run on every call, so a
 * permission granted later takes effect at once.
 */
package com.tallalix.sc.common.utils;

import android.content.ContentResolver;
import android.provider.Settings;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.Utils;
import com.tallalix.sc.common.utils.log.CommonLog;

public class SettingsWrap {
    /**
     * Asks whether this app may modify system settings, using the application context.
     */
    private static boolean isPermissionGranted() {
        return Settings.System.canWrite(Utils.getApp());
    }
    /**
     * WRITE_SECURE_SETTINGS is not granted through a runtime dialog; on Android it is held by
     * system or privileged apps or granted from adb, so without such a grant every Global and
     * Secure write here returns false.
     */
    private static boolean isSecurePermissionGranted() {
        return PermissionUtils.isGranted(android.Manifest.permission.WRITE_SECURE_SETTINGS);
    }

    /**
     * The platform guards Global settings with WRITE_SECURE_SETTINGS, the same permission as
     * Secure, which is why this class uses isSecurePermissionGranted rather than canWrite.
     */
    public static class Global {
        public static boolean putFloat(ContentResolver cr, String name, float value) {
            try {
                if (!isSecurePermissionGranted()) {
                    return  false;
                }
                // Returns the platform's own result, so false can also mean the provider did not
                // store the value even though the permission check passed.
                return Settings.Global.putFloat(cr, name, value);
            } catch (Exception e) {
                CommonLog.d("securityTAG", "key = "+name+",   set system value error " + e);
                return false;
            }
        }

        public static boolean putInt(ContentResolver cr, String name, int value) {
            try {
                if (!isSecurePermissionGranted()) {
                    return  false;
                }
                return Settings.Global.putInt(cr, name, value);
            } catch (Exception e) {
                CommonLog.d("securityTAG", "key = "+name+",   set system value error " + e);
                return false;
            }
        }

        public static boolean putLong(ContentResolver cr, String name, long value) {
            try {
                if (!isSecurePermissionGranted()) {
                    return  false;
                }
                return Settings.Global.putLong(cr, name, value);
            } catch (Exception e) {
                CommonLog.d("securityTAG", "key = "+name+",   set system value error " + e);
                return false;
            }
        }

        public static boolean putString(ContentResolver cr, String name, String value) {
            try {
                if (!isSecurePermissionGranted()) {
                    return  false;
                }
                return Settings.Global.putString(cr, name, value);
            } catch (Exception e) {
                CommonLog.d("securityTAG", "key = "+name+",   set system value error " + e);
                return false;
            }
        }

    }

    /**
     * Inside SettingsWrap this nested class hides java.lang.System, so code added here that needs
     * the JVM's System must write it fully qualified.
     */
    public static class System {
        public static boolean putFloat(ContentResolver cr, String name, float value) {
            try {
                // canWrite reflects the WRITE_SETTINGS special access the user toggles in system
                // settings; when it is off, the method returns false and writes nothing.
                if (!isPermissionGranted()) {
                    return false;
                }

                // Newer Android versions throw for keys that apps may not write in this table;
                // that exception is caught below and reported as false.
                return Settings.System.putFloat(cr, name, value);
            } catch (Exception e) {
                CommonLog.d("securityTAG", "key = "+name+",   set system value error " + e);
                return false;
            }
        }

        public static boolean putInt(ContentResolver cr, String name, int value) {
            try {
                if (!isPermissionGranted()) {
                    return false;
                }

                return Settings.System.putInt(cr, name, value);
            } catch (Exception e) {
                CommonLog.d("securityTAG", "key = "+name+",   set system value error " + e);
                return false;
            }
        }

        public static boolean putLong(ContentResolver cr, String name, long value) {
            try {
                if (!isPermissionGranted()) {
                    return false;
                }

                return Settings.System.putLong(cr, name, value);
            } catch (Exception e) {
                CommonLog.d("securityTAG", "key = "+name+",   set system value error " + e);
                return false;
            }
        }

        public static boolean putString(ContentResolver cr, String name, String value) {
            try {
                if (!isPermissionGranted()) {
                    return false;
                }

                return Settings.System.putString(cr, name, value);
            } catch (Exception e) {
                CommonLog.d("securityTAG", "key = "+name+",   set system value error " + e);
                return false;
            }
        }

    }


    /**
     * Guarded by isSecurePermissionGranted(), the same as Global above. A failed check or a
     * rejected key returns false without anything being written.
     */
    public static class Secure {
        public static boolean putFloat(ContentResolver cr, String name, float value) {
            try {
                if (!isSecurePermissionGranted()) {
                    return false;
                }

                // Secure keys outside what the caller may change make the provider throw, which
                // lands in the catch and returns false.
                return Settings.Secure.putFloat(cr, name, value);
            } catch (Exception e) {
                CommonLog.d("securityTAG", "key = "+name+",   set system value error " + e);
                return false;
            }
        }

        public static boolean putInt(ContentResolver cr, String name, int value) {
            try {
                if (!isSecurePermissionGranted()) {
                    return false;
                }

                return Settings.Secure.putInt(cr, name, value);
            } catch (Exception e) {
                CommonLog.d("securityTAG", "key = "+name+",   set system value error " + e);
                return false;
            }
        }

        public static boolean putLong(ContentResolver cr, String name, long value) {
            try {
                if (!isSecurePermissionGranted()) {
                    return false;
                }

                return Settings.Secure.putLong(cr, name, value);
            } catch (Exception e) {
                CommonLog.d("securityTAG", "key = "+name+",   set system value error " + e);
                return false;
            }
        }

        public static boolean putString(ContentResolver cr, String name, String value) {
            try {
                if (!isSecurePermissionGranted()) {
                    return false;
                }

                return Settings.Secure.putString(cr, name, value);
            } catch (Exception e) {
                CommonLog.d("securityTAG", "key = "+name+",   set system value error " + e);
                return false;
            }
        }

    }
}
