package com.tallalix.sc.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;

import com.tallalix.sc.common.db.call.phone.mark.CPM_TabDAL;
import com.tallalix.sc.common.db.harassment.HI_BlackNumberDao;
import com.tallalix.sc.common.db.light.LA_AssociationDef;
import com.tallalix.sc.common.db.permission.SP_SmartPermissionDef;
import com.tallalix.sc.common.db.uninstall.app.UI_UninstallAppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's own stores answer through their providers and DAOs. */
@RunWith(RobolectricTestRunner.class)
public class LocalProvidersTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = app.getContentResolver();

    private int count(android.net.Uri uri, String selection, String... args) {
        try (Cursor c = resolver.query(uri, null, selection, args, null)) {
            return c.getCount();
        }
    }

    @Test
    public void autoStartHistoryAndSmartPermissionSeed() {
        ContentValues v = new ContentValues();
        v.put(LA_AssociationDef.LA_H_PACKNAME, "com.example.target");
        v.put(LA_AssociationDef.LA_H_CPACKNAME, "com.example.caller");
        v.put(LA_AssociationDef.LA_H_STATE, 0);
        resolver.insert(LA_AssociationDef.CONTENT_HISTORY_URI, v);
        assertEquals(1, count(LA_AssociationDef.CONTENT_HISTORY_URI, LA_AssociationDef.LA_H_CPACKNAME + "=?",
                "com.example.caller"));

        assertEquals(1, count(SP_SmartPermissionDef.CONTENT_PERMISSIONS_URI, "pn=?", "com.tencent.mm"));
    }

    @Test
    public void uninstallWhitelistComesFromTheAssetAndCanBeReplaced() {
        String whitelist = UI_UninstallAppUtils.getDataFromDb(app);
        assertTrue(whitelist, whitelist.contains("com.android.settings"));
        assertEquals("tencent/MicroMsg", UI_UninstallAppUtils.getRemovePath(app, "com.tencent.mm"));

        UI_UninstallAppUtils.setDataFromDb(app, "com.example.keep");
        assertEquals("com.example.keep", UI_UninstallAppUtils.getDataFromDb(app));
    }

    @Test
    public void callerMarksAndBlacklist() {
        CPM_TabDAL dal = CPM_TabDAL.getDal(app);
        assertEquals(1, dal.markPerson("+8613800000000", 3));
        assertEquals(Integer.valueOf(3), dal.queryPerson("13800000000").get("typeId"));
        assertTrue(dal.getDataInfo().contains("13800000000"));

        HI_BlackNumberDao dao = new HI_BlackNumberDao(app);
        assertFalse(dao.find("10086"));
        assertTrue(dao.add("10086", "1"));
        assertTrue(dao.findAll().contains("10086"));
    }
}
