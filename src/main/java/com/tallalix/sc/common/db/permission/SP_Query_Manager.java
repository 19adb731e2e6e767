/*
 * Reads the config row and the per-package permission rows through a ContentResolver and turns
 * them into SP_ConfigModel and SP_PackageNameModel objects. Managers are cached in a static map
 * keyed by application context, so callers from the same app share one manager and its resolver.
 * Each query method opens a cursor, copies columns by name into new models, logs and swallows any
 * exception, and closes the cursor in finally. Callers therefore receive null, an empty result or
 * a partial result instead of an exception. resetCache empties the map, so the next getInstance
 * builds a new manager.
 */
package com.tallalix.sc.common.db.permission;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;

import com.tallalix.sc.common.logs.SP_Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SP_Query_Manager {
    /**
     * Prefixes each error logged by this class.
     */
    private String TAG = "Query_Manager";
    private ContentResolver mContentResolver;
    private static Map<Context, SP_Query_Manager> sInstanceMap =
            new HashMap<Context, SP_Query_Manager>();

    private SP_Query_Manager() {}

    private SP_Query_Manager(Context context) {
        mContentResolver = context.getContentResolver();
    }

    /**
     * Both the lookup and the put use the application context, so an Activity and a Service of the
     * same app get one shared instance and the static map never holds an Activity.
     */
    public static SP_Query_Manager getInstance(Context context) {
        if (sInstanceMap.get(context.getApplicationContext()) == null) {
            sInstanceMap.put(context.getApplicationContext(), new SP_Query_Manager(context.getApplicationContext()));
        }
        return sInstanceMap.get(context.getApplicationContext());
    }

    /**
     * GET config from database
     */
    public SP_ConfigModel getConfigs() {
        SP_ConfigModel smartPermissionsBean = null;
        Cursor cursor = null;
        try {
            cursor = mContentResolver
                    .query(SP_SmartPermissionDef.CONTENT_COFING_URI, null, null, null, null);
            // Requires exactly one row. With zero rows or with two or more, the result stays null,
            // so a duplicated config row reads the same as no config.
            if (cursor != null && cursor.getCount() == 1) {
                while (cursor.moveToNext()) {
                    smartPermissionsBean = new SP_ConfigModel();
                    smartPermissionsBean.setFrequency(cursor.getInt(cursor.getColumnIndex("frequency")));
                    smartPermissionsBean.setVersion(cursor.getInt(cursor.getColumnIndex("version")));
                }
            }
        } catch (Exception e) {
            // Exceptions are logged, not rethrown, and the method then returns whatever the bean
            // holds at that point.
            SP_Log.logE(TAG + "::" + e.toString());
        } finally {
            // Runs on every path, including after an exception, so no cursor is left open.
            if (cursor != null) {
                cursor.close();
            }
        }
        return smartPermissionsBean;
    }

    /**
     * GET permissions from database
     * Cursor <---> HashMap
     */
    public Map<String, SP_PackageNameModel> getHashMapPermissions() {
        // Created before the query, so callers get an empty map rather than null when the query
        // fails or returns no cursor.
        HashMap<String, SP_PackageNameModel> map = new HashMap<String, SP_PackageNameModel>();
        Cursor cursor = null;
        try {
            // A null projection asks for all columns, so every name looked up below can be found.
            cursor = mContentResolver.query(
                    SP_SmartPermissionDef.CONTENT_PERMISSIONS_URI, null, null,
                    null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    SP_PackageNameModel pmModel = new SP_PackageNameModel();
                    pmModel.set_id(cursor.getLong(cursor.getColumnIndex("_id")));
                    pmModel.setAl(cursor.getInt(cursor.getColumnIndex("al")));
                    pmModel.setBm(cursor.getInt(cursor.getColumnIndex("bm")));
                    pmModel.setCm(cursor.getInt(cursor.getColumnIndex("cm")));
                    pmModel.setCp(cursor.getInt(cursor.getColumnIndex("cp")));
                    pmModel.setFw(cursor.getInt(cursor.getColumnIndex("fw")));
                    pmModel.setMn(cursor.getInt(cursor.getColumnIndex("mn")));
                    pmModel.setMr(cursor.getInt(cursor.getColumnIndex("mr")));
                    pmModel.setNf(cursor.getInt(cursor.getColumnIndex("nf")));
                    pmModel.setPl(cursor.getInt(cursor.getColumnIndex("pl")));
                    pmModel.setPn(cursor.getString(cursor.getColumnIndex("pn")));
                    pmModel.setRc(cursor.getInt(cursor.getColumnIndex("rc")));
                    pmModel.setRm(cursor.getInt(cursor.getColumnIndex("rm")));
                    pmModel.setRps(cursor.getInt(cursor.getColumnIndex("rps")));
                    pmModel.setSm(cursor.getInt(cursor.getColumnIndex("sm")));
                    pmModel.setSs(cursor.getInt(cursor.getColumnIndex("ss")));
                    pmModel.setWn(cursor.getInt(cursor.getColumnIndex("wn")));
                    pmModel.setMr(cursor.getInt(cursor.getColumnIndex("mr")));
                    // Rows that share a pn overwrite one another, so two rows for the same package
                    // leave one entry holding the later row.
                    map.put(pmModel.getPn(), pmModel);
                }
            }
        } catch (Exception e) {
            SP_Log.logE(TAG + "::getHashMapPermissions() err:" + e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // When an exception stops the loop partway, the rows read before it are still returned.
        return map;
    }

    /**
     * 通过cursor填充PackageNameModel
     */
    public ArrayList queryPermissions() {
        // Holds one model per row in cursor order and keeps rows that share a package name, unlike
        // getHashMapPermissions. The list is raw, so callers must cast each element to
        // SP_PackageNameModel.
        ArrayList list = new ArrayList();
        Cursor cursor = null;
        try {
            cursor = mContentResolver.query(SP_SmartPermissionDef.CONTENT_PERMISSIONS_URI, null, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    SP_PackageNameModel pmModel = new SP_PackageNameModel();
                    pmModel.set_id(cursor.getInt(cursor.getColumnIndex("_id")));
                    pmModel.setAl(cursor.getInt(cursor.getColumnIndex("al")));
                    pmModel.setBm(cursor.getInt(cursor.getColumnIndex("bm")));
                    pmModel.setCm(cursor.getInt(cursor.getColumnIndex("cm")));
                    pmModel.setCp(cursor.getInt(cursor.getColumnIndex("cp")));
                    pmModel.setFw(cursor.getInt(cursor.getColumnIndex("fw")));
                    pmModel.setMn(cursor.getInt(cursor.getColumnIndex("mn")));
                    pmModel.setMr(cursor.getInt(cursor.getColumnIndex("mr")));
                    pmModel.setNf(cursor.getInt(cursor.getColumnIndex("nf")));
                    pmModel.setPl(cursor.getInt(cursor.getColumnIndex("pl")));
                    pmModel.setPn(cursor.getString(cursor.getColumnIndex("pn")));
                    pmModel.setRc(cursor.getInt(cursor.getColumnIndex("rc")));
                    pmModel.setRm(cursor.getInt(cursor.getColumnIndex("rm")));
                    pmModel.setRps(cursor.getInt(cursor.getColumnIndex("rps")));
                    pmModel.setSm(cursor.getInt(cursor.getColumnIndex("sm")));
                    pmModel.setSs(cursor.getInt(cursor.getColumnIndex("ss")));
                    pmModel.setWn(cursor.getInt(cursor.getColumnIndex("wn")));
                    pmModel.setMr(cursor.getInt(cursor.getColumnIndex("mr")));
                    list.add(pmModel);
                }
            }
        } catch (Exception e) {
            // As in the other readers, the error is only logged, and the list holds the rows added
            // before it.
            SP_Log.logE(TAG + "::queryPermissions() err:" + e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Clears every cached manager, not only the caller's. Managers already handed out keep their
     * own resolver and still work, but the next getInstance creates a fresh one.
     */
    public void resetCache() {
        sInstanceMap.clear();
    }
}
