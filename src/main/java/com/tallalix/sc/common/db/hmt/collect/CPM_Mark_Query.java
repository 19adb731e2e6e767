/*
 * Asks an external content provider whether a phone number is marked as harassment. A singleton
 * instance runs the query through the caller's context and reports true when any row matches.
 */
package com.tallalix.sc.common.db.hmt.collect;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.tallalix.sc.common.logs.CPM_Log;

public class CPM_Mark_Query {

    private CPM_Mark_Query() {}

    public static class Mark_QueryHolder {
        private static CPM_Mark_Query instance = new CPM_Mark_Query();

        private Mark_QueryHolder() {}
    }

    public static CPM_Mark_Query getInstance() {
        return Mark_QueryHolder.instance;
    }

    public String uriStr = "content://com.obtezo.security.phone.db.MyProvider/person_table";
    public String TAG = "Mark_Query";

    /**
     * A leading +86 is stripped first, so "+86123" is queried as "123". Only rows with that
     * number, typeId 5 and a status other than 2 count. A null cursor or any exception yields
     * false, and an exception is also logged.
     */
    public boolean queryPerson(String num,Context mCtx) {

        if (num != null && num.startsWith("+86")) {
            num = num.substring(3,num.length());
        }

        boolean isHarasmentNumber = false;
        Uri uri =  Uri.parse(uriStr);
        Cursor mCursor = null;
        try {
            mCursor = mCtx.getContentResolver().query(uri, new String[]{"phonenum"}, " phonenum =? and  status !=2  and  typeId = 5 ", new String[]{num}, null);
            if(mCursor !=null && mCursor.moveToNext()){
                isHarasmentNumber = true;
            }

        }catch (Exception e){
            CPM_Log.logD(TAG+":"+e.getStackTrace());
        }finally {
            if(mCursor !=null && !mCursor.isClosed()){
                mCursor.close();
            }
        }
        CPM_Log.logD(TAG+":isHaramentNum = "+isHarasmentNumber);


        return isHarasmentNumber;

    }
}
