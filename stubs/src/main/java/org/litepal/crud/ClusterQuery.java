/*
 * Stand-in for LitePal's ClusterQuery (org.litepal.crud, not served by a registry): a where
 * clause waiting for find(modelClass).
 */
package org.litepal.crud;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ClusterQuery {
    private final String where;
    private final String[] args;

    ClusterQuery(String... conditions) {
        where = conditions.length > 0 ? conditions[0] : null;
        args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
    }

    public <T> List<T> find(Class<T> modelClass) {
        List<T> list = new ArrayList<>();
        try (Cursor cursor = DataSupport.db(modelClass).query(modelClass.getSimpleName(), null, where, args,
                null, null, "id")) {
            while (cursor.moveToNext()) {
                list.add(DataSupport.read(modelClass, cursor));
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return list;
    }
}
