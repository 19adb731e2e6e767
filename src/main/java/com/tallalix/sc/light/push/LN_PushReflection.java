/*
 * Reaches the hidden service behind NotificationManager by reflection to read or change whether a
 * package may post notifications, and reads an allowed-package list either from a content provider
 * or from that service. Each reflective method first invokes getService on the manager to get the
 * service object. It then looks up the target method on that object's runtime class, using
 * parameter types found by scanning public methods by name. getAppUid supplies the uid for the
 * calls that take one. Most failures are caught and logged, and the method returns a default
 * (true, null or nothing) instead of throwing.
 */
package com.tallalix.sc.light.push;

import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;

import com.tallalix.sc.common.logs.L_Log;
import com.tallalix.sc.common.logs.SC_Log;
import com.tallalix.sc.common.utils.CommonApplication;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class LN_PushReflection{

    /**
     *获取方法参数类型
     */
    private Class<?>[] getParamTypes(Class<?> aclass, String method) {
        Class[] paramTypes = null;
        Method[] methods = aclass.getMethods();
        for (int i = 0; i < methods.length; i++) {
            if (methods[i].getName().equals(method)) {
                paramTypes = methods[i].getParameterTypes();
            }
        }

        return paramTypes;
    }

    /**
     * Starts as true and stays true when any reflective step throws, so a failure reads as
     * "enabled". The invoked result is turned into a String and parsed, so a null or any
     * non-"true" value gives false.
     */
    public boolean checkSystemAppNotificationState(NotificationManager mNM, String pkg, int uid) {
        boolean result = true;
        try {
            Class<?> aclass = Class.forName("android.app.NotificationManager");
            // The service method is invoked with no arguments, so this only works when the matched
            // getService takes none.
            Method method = aclass.getMethod("getService", getParamTypes(aclass, "getService"));
            Object parent = method.invoke(mNM);

            Class<?> m_aclass = parent.getClass();
            Method m_method = m_aclass.getMethod("areNotificationsEnabledForPackage",getParamTypes(m_aclass, "areNotificationsEnabledForPackage"));

            // Arguments are passed as (pkg, uid), which must match the parameter order found by
            // getParamTypes.
            result = Boolean.valueOf(String.valueOf((m_method.invoke(parent, pkg,uid))));
            L_Log.logD("checkSystemAppNotificationState checkSystemAppNotificationState-> err: okkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkk");

        } catch (Exception e) {
            L_Log.logE("checkSystemAppNotificationState  checkSystemAppNotificationState-> err:"+e);
        }
        return result;
    }

    /**
     * Collects the pkgname column of every row from the whitelist provider. A null or empty cursor
     * gives an empty list. A query or read error is only logged, so the list collected so far is
     * returned. A missing column makes getColumnIndex return -1, and getString then throws into
     * that same catch. The finally closes the cursor on every path. The outer catch returns null
     * only for errors outside the inner try.
     */
    public List<String> getAllowedList(Context ctx){
        try {
            List<String> list = new ArrayList<String>();
            ContentResolver resolver = ctx.getContentResolver();
            Cursor cursor = null;
            try{
                cursor = resolver.query(LN_PushConfig.NOTIFICATION_WHITElIST_URI, null, null, null, null);

                if (cursor!=null && cursor.moveToFirst()){
                    do {

                        L_Log.logD("getAllowedList pkg == "+cursor.getString(cursor.getColumnIndex("pkgname")));
                        list.add(cursor.getString(cursor.getColumnIndex("pkgname")));

                    } while (cursor.moveToNext());
                }
            }catch (Exception e) {
                SC_Log.logII("getAllowedList:" + e.getStackTrace());
            } finally {
                if ((cursor != null) && !cursor.isClosed()) {
                    cursor.close();
                }
            }
            return list;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Looks the package up through the application context rather than a caller's context. A
     * package that is not installed yields 0, which callers pass on to the service unchanged.
     */
    public int getAppUid(String applicationNames) {
        int uid = 0;
        PackageManager pm = CommonApplication.getContext().getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(applicationNames,
                    0);
            if (info != null) {
                ApplicationInfo appinfo = info.applicationInfo;
                uid = appinfo.uid;
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return uid;
    }

    /**
     * Does the same work as setNotificationsEnabledForPackage, but gets the manager from ctx and
     * scans for parameter types inline so their counts can be logged. If either method name is not
     * found, the types stay null, the .length in the log line throws, and the outer catch logs it,
     * so nothing is changed.
     */
    public void setEnabledForPackage(String pkg,boolean flag,Context ctx){
        try {
            NotificationManager mNM =(NotificationManager)ctx.getSystemService(Context.NOTIFICATION_SERVICE);
            Class<?> nm_class = Class.forName("android.app.NotificationManager");
            Class<?>[] getServParamTypes = null;
            Method[] getServMethods = nm_class.getMethods();
            for (int i = 0; i < getServMethods.length; i++) {
                if (getServMethods[i].getName().equals("getService")) {
                    getServParamTypes = getServMethods[i].getParameterTypes();
                }
            }

            L_Log.logI("Light_Push LN_PushReflection-> getService paramTypes "+getServParamTypes.length);
            Method method = nm_class.getMethod("getService", getServParamTypes);
            Object service = method.invoke(mNM);

            Class<?> m_aclass = service.getClass();
            Class<?>[] setEnabledParamTypes = null;
            Method[] setEnableMethods = m_aclass.getMethods();

            for (int j = 0; j < setEnableMethods.length; j++) {
                if (setEnableMethods[j].getName().equals("setNotificationsEnabledForPackage")) {
                    setEnabledParamTypes = setEnableMethods[j].getParameterTypes();
                }
            }
            L_Log.logI("Light_Push LN_PushReflection setNotificationsEnabledForPackage paramTypes->"+setEnabledParamTypes.length);
            // Only one Method object is chosen, so exactly one of the two invokes below can match
            // its arity. A mismatch throws IllegalArgumentException. If the service itself throws
            // during the three-argument call, the two-argument fallback also fails, and that error
            // reaches the outer catch.
            Method m_method = m_aclass.getMethod("setNotificationsEnabledForPackage",setEnabledParamTypes);

            // Tries the three-argument form with the package's uid first.
            try {
                m_method.invoke(service,pkg,getAppUid(pkg),flag);
            } catch (Exception e) {
                // Fall back to the signature without a uid argument
                m_method.invoke(service, pkg, flag);
            }
        } catch (Exception e) {
            L_Log.logE("setEnabledForPackage->err:"+e.toString());
        }
    }

    /**
     * The uid is looked up before any reflection so that it is logged even when the reflective
     * calls fail; it is 0 for an unknown package.
     */
    public void setNotificationsEnabledForPackage(NotificationManager mNM, String pkg,  boolean flag) {
        int uid = getAppUid(pkg);
        L_Log.logD("setNotificationsEnabledForPackage pkg == "+pkg+", uid == "+uid+", flag == "+flag);
        try {
            Class<?> nm_class = Class.forName("android.app.NotificationManager");
            Method method = nm_class.getMethod("getService", getParamTypes(nm_class, "getService"));
            Object service = method.invoke(mNM);

            Class<?> m_aclass = service.getClass();
            Method m_method = m_aclass.getMethod("setNotificationsEnabledForPackage",getParamTypes(m_aclass, "setNotificationsEnabledForPackage"));

            try {
                m_method.invoke(service, pkg,uid, flag);
            } catch (Exception e) {
                m_method.invoke(service, pkg, flag);
            }
        } catch (Exception e) {
            L_Log.logE("setNotificationsEnabledForPackage->err:"+e);
        }
    }

    /**
     * Asks the service for its allowed packages with no arguments and casts the result unchecked.
     * Any failure returns null, so callers can tell a failure from an empty list.
     */
    public List<String> getAllowedList(NotificationManager mNM){
        try {
            Class<?> aclass = Class.forName("android.app.NotificationManager");
            Method method = aclass.getMethod("getService", getParamTypes(aclass, "getService"));
           Object parent = method.invoke(mNM);

            Class<?> m_aclass = parent.getClass();
            Method m_method = m_aclass.getMethod("getAllowedPackagesList",getParamTypes(m_aclass, "getAllowedPackagesList"));

            return  (List<String>)m_method.invoke(parent);
        } catch (Exception e) {
            return null;
        }
    }
}
