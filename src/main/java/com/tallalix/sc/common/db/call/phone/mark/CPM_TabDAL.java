/*
 * Reads and writes phone-mark rows through Android's ContentResolver across four content URIs: a
 * person table of marked numbers, an identify table of recorded numbers with timestamps, a public
 * table checked before marking, and an unmark table of per-number counters. markPerson inserts a
 * person row with newMarked 1, removeMarkPerson and clearAllPerson set status 2, and updatePerson
 * sets status 1. getPerson sorts rows into delete, update and add lists by status, newMarked and
 * firstMark, and getDataInfo wraps those lists and the identify rows into one Gson JSON string.
 * resetPerson then deletes status-2 rows and sets status 1 and newMarked 1 back to 0, so a
 * following getPerson finds none of them. Provider calls sit in try blocks that log failures
 * through CPM_DB_Utils and return an empty, zero or null result instead of throwing.
 */
package com.tallalix.sc.common.db.call.phone.mark;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds one ContentResolver taken from the context given at construction; getDal keeps a single
 * shared instance, while the public constructor still allows extra ones.
 */
public class CPM_TabDAL {
    /**
     * Set lazily by getDal; once it is set, the context passed to any later getDal call is
     * ignored.
     */
    public static CPM_TabDAL dal = null;
    private Context mContext;
    private ContentResolver cr;

    public CPM_TabDAL(Context mC) {
        mContext = mC;
        cr = mContext.getContentResolver();
    }

    /**
     * Synchronized so two threads calling at once cannot both see null and build two instances;
     * getDal(a) followed by getDal(b) returns the instance built on context a both times.
     */
    public synchronized static CPM_TabDAL getDal(Context mContext) {
        if (dal != null) {
            return dal;
        }
        dal = new CPM_TabDAL(mContext);
        return dal;
    }

    /**
     * Returns status-0 rows followed by status-1 rows, each group newest first by markTime, so the
     * whole list is not sorted by time: status-0 rows at markTime 9 and 5 plus a status-1 row at 7
     * come out as 9, 5, 7. Rows with status 2 or any other value are left out. Because merging
     * happens only after both queries, an exception from either query returns an empty list.
     */
    public List<CPM_PersonTableModel> getListPerson() {
        ArrayList<CPM_PersonTableModel> addList = new ArrayList<CPM_PersonTableModel>();
        ArrayList<CPM_PersonTableModel> updateList = new ArrayList<CPM_PersonTableModel>();
        ArrayList<CPM_PersonTableModel> mergeList = new ArrayList<CPM_PersonTableModel>();
        Cursor mCursor = null;
        Cursor mCursor1 = null;
        try {
            // Includes date and time because getListFromCursorList reads those two columns as
            // well.
            String[] projection = new String[]{"phonenum", "typeId", "status", "firstMark", "newMarked", "id",
                    "markTime", "date", "time"};
            mCursor = cr.query(CPM_PersonTableModel.CONTENT_URI, projection,
                    "status=?",
                    new String[]{Integer.toString(0)}, "markTime DESC");
            // The helper closes the cursor it is given, which is why the finally block checks
            // isClosed before closing.
            updateList = (ArrayList<CPM_PersonTableModel>)getListFromCursorList(mCursor);
            mCursor1 = cr.query(CPM_PersonTableModel.CONTENT_URI, projection,
                    "status=? ",
                    new String[]{Integer.toString(1)}, "markTime DESC");
            addList = (ArrayList<CPM_PersonTableModel>)getListFromCursorList(mCursor1);
            mergeList.addAll(updateList);
            mergeList.addAll(addList);
            return mergeList;
        } catch (Exception e) {
            CPM_DB_Utils.getInstance().i(
                    "getListPerson->ErrorInfo:" + e.toString());
        } finally {
            if (mCursor != null && !mCursor.isClosed()) {
                mCursor.close();
            }
            if (mCursor1 != null && !mCursor1.isClosed()) {
                mCursor1.close();
            }
        }
        return mergeList;
    }

    /**
     * Builds the same status-0 then status-1 list as the no-argument getListPerson, but logs
     * failures at error level.
     */
    public List<CPM_PersonTableModel> getListPerson(int start,int end) {
        ArrayList<CPM_PersonTableModel> addList = new ArrayList<CPM_PersonTableModel>();
        ArrayList<CPM_PersonTableModel> updateList = new ArrayList<CPM_PersonTableModel>();
        ArrayList<CPM_PersonTableModel> mergeList = new ArrayList<CPM_PersonTableModel>();
        Cursor mCursor = null;
        Cursor mCursor1 = null;
        try {
            String[] projection = new String[]{"phonenum", "typeId", "status", "firstMark", "newMarked", "id",
                    "markTime", "date", "time"};
            mCursor = cr.query(CPM_PersonTableModel.CONTENT_URI, projection,
                    "status=?",
                    new String[]{Integer.toString(0)}, "markTime DESC");
            updateList = (ArrayList<CPM_PersonTableModel>)getListFromCursorList(mCursor);
            mCursor1 = cr.query(CPM_PersonTableModel.CONTENT_URI, projection,
                    "status=? ",
                    new String[]{Integer.toString(1)}, "markTime DESC");
            addList = (ArrayList<CPM_PersonTableModel>)getListFromCursorList(mCursor1);
            mergeList.addAll(updateList);
            mergeList.addAll(addList);
            return mergeList;
        } catch (Exception e) {
            CPM_DB_Utils.getInstance().e(
                    "getListPerson->ErrorInfo:" + e.toString());
        } finally {
            if (mCursor != null && !mCursor.isClosed()) {
                mCursor.close();
            }
            if (mCursor1 != null && !mCursor1.isClosed()) {
                mCursor1.close();
            }
        }
        return mergeList;
    }


    /**
     * Turns each row into a CPM_PersonTableModel that includes date and time, keeping the cursor's
     * order, and closes the cursor before returning. A null cursor or a failure partway through
     * the loop is caught, and the rows read up to that point are returned.
     */
    private List<CPM_PersonTableModel> getListFromCursorList(Cursor mCursor) {
        ArrayList<CPM_PersonTableModel> list = new ArrayList<CPM_PersonTableModel>();
        Cursor cursor = mCursor;
        try {
            // On an empty cursor isAfterLast is already true after moveToFirst, so the loop body
            // never runs and an empty list comes back.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                CPM_DB_Utils.getInstance().i("getListFromCursor:==" + cursor);
                CPM_PersonTableModel modle = new CPM_PersonTableModel();
                // Columns are looked up by name, so projection order does not matter, but every
                // name read here must be in the caller's projection.
                modle.setId(cursor.getInt(cursor.getColumnIndex("id")));
                modle.setPhonenum(cursor.getString(cursor.getColumnIndex("phonenum")));
                modle.setTypeId(cursor.getInt(cursor.getColumnIndex("typeId")));
                modle.setNewMarked(cursor.getInt(cursor.getColumnIndex("newMarked")));
                modle.setFirstMark(cursor.getInt(cursor.getColumnIndex("firstMark")));
                modle.setMarkTime(cursor.getLong(cursor.getColumnIndex("markTime")));
                modle.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
                modle.setDate(cursor.getString(cursor.getColumnIndex("date")));
                CPM_DB_Utils.getInstance().i("date:==---modle==" + modle);
                modle.setTime(cursor.getString(cursor.getColumnIndex("time")));
                list.add(modle);
                cursor.moveToNext();
            }
        } catch (Exception e) {
            CPM_DB_Utils.getInstance().e(
                    "getListFromCursorList->ErrorInfo:" + e.toString());
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Sets typeId to category and status to 1 on every row whose phonenum equals number exactly,
     * with no +86 stripping. Returns the provider's count of changed rows, or 0 on failure. Rows
     * with status 1 and newMarked 0 are what getPerson puts in updateList.
     */
    public long updatePerson(String number, int category) {
        long resault = 0;
        try {
            ContentValues values = new ContentValues();
            values.put("typeId", category);
            values.put("status", 1);
            CPM_DB_Utils.getInstance().i(
                    "--cursor--updatePerson--values" + values);
            resault = cr.update(CPM_PersonTableModel.CONTENT_URI, values,
                    "phonenum=?", new String[]{number});
        } catch (Exception e) {
            CPM_DB_Utils.getInstance().e(
                    "updatePerson->ErrorInfo:" + e.toString());
        }
        return resault;
    }

    /**
     * The same row reader as getListFromCursorList minus date and time, matching getPerson's
     * projection, which omits those two columns. It also closes the cursor and returns whatever
     * was read before any failure.
     */
    private List<CPM_PersonTableModel> getListFromCursorPerson(Cursor mCursor) {
        ArrayList<CPM_PersonTableModel> list = new ArrayList<CPM_PersonTableModel>();
        Cursor cursor = mCursor;
        try {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                CPM_DB_Utils.getInstance().i("getListFromCursor:==" + cursor);
                CPM_PersonTableModel modle = new CPM_PersonTableModel();
                modle.setId(cursor.getInt(cursor.getColumnIndex("id")));
                modle.setPhonenum(cursor.getString(cursor.getColumnIndex("phonenum")));
                modle.setTypeId(cursor.getInt(cursor.getColumnIndex("typeId")));
                modle.setNewMarked(cursor.getInt(cursor.getColumnIndex("newMarked")));
                modle.setFirstMark(cursor.getInt(cursor.getColumnIndex("firstMark")));
                modle.setMarkTime(cursor.getLong(cursor.getColumnIndex("markTime")));
                modle.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
                CPM_DB_Utils.getInstance().i("date:==---modle==" + modle);
                list.add(modle);
                cursor.moveToNext();
            }
        } catch (Exception e) {
            CPM_DB_Utils.getInstance().e(
                    "getListFromCursorPerson->ErrorInfo:" + e.toString());
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return list;
    }


    /**
     * Groups person rows for getDataInfo: deleteList holds status 2 with newMarked 0, updateList
     * holds status 1 with newMarked 0, and addList holds rows with newMarked 1 whose firstMark is
     * 1 or 0. The add queries do not filter on status, so a number that was marked and then
     * removed (newMarked 1, status 2) lands in addList, not deleteList. If a query throws, the
     * lists not yet filled keep whatever CPM_Person set at construction.
     */
    public CPM_Person getPerson() {
        CPM_Person person = new CPM_Person();
        Cursor cursorDelete = null;
        Cursor cursorUpdate = null;
        Cursor cursorAdd1 = null;
        Cursor cursorAdd2 = null;
        try {
            String[] projection = new String[]{"phonenum", "typeId", "status", "firstMark", "newMarked", "id",
                    "markTime"};
            cursorDelete = cr.query(CPM_PersonTableModel.CONTENT_URI,
                    projection,
                    "status=? and newMarked=?",
                    new String[]{Integer.toString(2), Integer.toString(0)},
                    null);
            CPM_DB_Utils.getInstance().i("--getPerson()---person.deleteList---cursor3-" + cursorDelete);
            person.deleteList = getListFromCursorPerson(cursorDelete);
            // person.updateList
            cursorUpdate = cr.query(CPM_PersonTableModel.CONTENT_URI,
                    projection,
                    "status=? and newMarked=?",
                    new String[]{Integer.toString(1), Integer.toString(0)},
                    null);
            person.updateList = getListFromCursorPerson(cursorUpdate);
            CPM_DB_Utils.getInstance().i("--getPerson()---person.updateList----" + person.updateList);
            // person.addList
            cursorAdd1 = cr.query(CPM_PersonTableModel.CONTENT_URI,
                    projection,
                    "firstMark=? and newMarked=?",
                    new String[]{Integer.toString(1), Integer.toString(1)},
                    null);
            person.addList = getListFromCursorPerson(cursorAdd1);
            CPM_DB_Utils.getInstance().i("--getPerson()---person.addList----" + person.addList);
            // This second add query picks up newMarked-1 rows with firstMark 0; rows whose
            // firstMark holds any other value land in none of the three lists.
            cursorAdd2 = cr.query(CPM_PersonTableModel.CONTENT_URI,
                    projection,
                    "newMarked=? and firstMark=?",
                    new String[]{Integer.toString(1), Integer.toString(0)},
                    null);
            // addAll relies on getListFromCursorPerson always returning a list, even when the
            // cursor is null or empty.
            person.addList.addAll(getListFromCursorPerson(cursorAdd2));
            CPM_DB_Utils.getInstance().i("--getPerson()---person.addList----" + person);
        } catch (Exception e) {
            CPM_DB_Utils.getInstance().e("--getPerson--" + e.toString());
        } finally {
            // The isClosed checks keep the cursors that getListFromCursorPerson already closed
            // from being closed a second time.
            if (cursorAdd1 != null && !cursorAdd1.isClosed()) {
                cursorAdd1.close();
            }
            if (cursorAdd2 != null && !cursorAdd2.isClosed()) {
                cursorAdd2.close();
            }
            if (cursorUpdate != null && !cursorUpdate.isClosed()) {
                cursorUpdate.close();
            }
            if (cursorDelete != null && !cursorDelete.isClosed()) {
                cursorDelete.close();
            }
        }
        CPM_DB_Utils.getInstance().i("getPerson()---person=" + person );
        return person;
    }

    /**
     * Reads every identify row (id, phonenum, mtime) in provider order; a null or empty cursor
     * gives an empty list, and a failure returns the rows read so far.
     */
    public List<CPM_IdentifyTableModel> getIdentify() {
        List<CPM_IdentifyTableModel> moder = new ArrayList<CPM_IdentifyTableModel>();
        Cursor cursor = null;
        try {
            String[] projection = new String[]{"id", "phonenum", "mtime"};
            cursor = cr.query(CPM_IdentifyTableModel.CONTENT_URI, projection,
                    null, null, null);
            if ((cursor != null) && (cursor.moveToFirst())) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    CPM_IdentifyTableModel modle = new CPM_IdentifyTableModel();
                    modle.setId(cursor.getInt(cursor.getColumnIndex("id")));
                    modle.setPhonenum(cursor.getString(cursor.getColumnIndex("phonenum")));
                    modle.setMtime(cursor.getLong(cursor.getColumnIndex("mtime")));
                    moder.add(modle);
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            CPM_DB_Utils.getInstance().e(
                    "getIdentify->err:" + e.toString());
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return moder;
    }

    /**
     * Serializes the identify rows and the grouped person lists into one JSON object with Gson.
     * Both readers catch their own errors, so partial data can still be serialized, and null is
     * returned only if building or serializing the wrapper throws.
     */
    public String getDataInfo() {
        String json = null;
        try {
            CPM_JsonStr jsonStr = new CPM_JsonStr();
            jsonStr.setIdentifyList(this.getIdentify());
            jsonStr.setPerson(this.getPerson());
            Gson gson = new Gson();
            json = gson.toJson(jsonStr);
        } catch (Exception ex) {
            CPM_DB_Utils.getInstance().e(
                    "getDataInfo-exception:" + ex.toString());
        }
        CPM_DB_Utils.getInstance().i("getDataInfo==" + json);
        return json;
    }

    /**
     * Deletes status-2 rows first, then sets status and newMarked to 0 on rows with status 1 or
     * newMarked 1. The order matters: running the update first would turn a removed row with
     * newMarked 1 into status 0, and the delete would then miss it. firstMark is left unchanged,
     * so getFirstMarkPerson still counts those rows afterwards.
     */
    public void resetPerson() {
        try {
            cr.delete(CPM_PersonTableModel.CONTENT_URI,
                    "status=?",
                    new String[]{Integer.toString(2)});
            ContentValues values = new ContentValues();
            values.put("status", 0);
            values.put("newMarked", 0);
            CPM_DB_Utils.getInstance().i(
                    "--resetPerson--values" + "==" + values);
            cr.update(CPM_PersonTableModel.CONTENT_URI, values,
                    "status=? or newMarked=?",
                    new String[]{Integer.toString(1), Integer.toString(1)});
            // getDataInfo here runs both read paths again only to log the state after the reset.
            CPM_DB_Utils.getInstance().i(
                    "resetPerson--values=" + "=" + getDataInfo());
        } catch (Exception e) {
            CPM_DB_Utils.getInstance().e(
                    "resetPerson---exception:" + e.toString());
        }
    }

    /**
     * Deletes every identify row and returns how many were removed, or 0 on failure.
     */
    public long resetIdentify() {
        int result = 0;
        try {
            result = cr.delete(CPM_IdentifyTableModel.CONTENT_URI, null, null);
        } catch (Exception e) {
            CPM_DB_Utils.getInstance().e(
                    "resetIdentify->err:" + e.toString());
        }
        return result;
    }

    /**
     * Inserts the number as given, with no +86 stripping, and uses the current time from
     * CPM_DB_Utils as mtime. Returns 1 when the provider hands back a row Uri, and 0 when it
     * returns null or throws.
     */
    public long recordIdentify(String number) {
        long result = 0;
        try {
            ContentValues values = new ContentValues();
            values.put("phonenum", number);
            values.put("mtime",
                CPM_DB_Utils.getInstance().getSystemTime());
            Uri flag = cr.insert(
                    CPM_IdentifyTableModel.CONTENT_URI, values);
            if (flag != null) {
                result = 1;
                return result;
            } else {
                return result;
            }
        } catch (Exception ex) {
            result = 0;
            CPM_DB_Utils.getInstance().e(
                    "--recordIdentify-" + ex.toString());
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * @return 1 if the number was inserted, otherwise 0
     */
    @SuppressLint("NewApi")
    public long markPerson(String incomingNum, int category) {
        CPM_DB_Utils.getInstance().i("-markPerson--incomingNum-" + incomingNum);
        ContentValues values = new ContentValues();
        Uri resault = null;
        Cursor cursor = null;
        // Strips a leading +86 so the number is stored and looked up without it, turning "+86123"
        // into "123"; a null number throws here because this check sits outside the try.
        if (incomingNum.startsWith("+86")) {
            incomingNum = incomingNum.substring(3, incomingNum.length());
        }
        // One timestamp feeds markTime, date and time, so the three columns agree with each other.
        long markTime = CPM_DB_Utils.getInstance().getSystemTime();
        try {
            values.put("phonenum", incomingNum);
            values.put("typeId", category);
            values.put("markTime", markTime);
            values.put("date",CPM_DB_Utils.getInstance().getDate(markTime));
            values.put("time",CPM_DB_Utils.getInstance().getTime(markTime));
            values.put("newMarked", 1);
            // queryPublicTable returns an empty string both when the number has no public row and
            // when the lookup fails, so either case takes the private branch below.
            String data = queryPublicTable(incomingNum);
            // A number found in the public table is inserted as a new row without firstMark, and
            // existing person rows for it are not checked.
            if (!data.isEmpty()) {
                //public
                CPM_DB_Utils.getInstance().i("markPerson--data.length():"+ data.length());
                resault = cr.insert(CPM_PersonTableModel.CONTENT_URI, values);
            } else {
                //private
                cursor = cr.query(CPM_PersonTableModel.CONTENT_URI,
                        new String[]{"phonenum",
                                "status"},
                        "phonenum=? and status=2",
                        new String[]{incomingNum}, null);
                CPM_DB_Utils.getInstance().i("markPerson--cursor ="+ cursor);
                // If the number has a removed (status 2) row, every row with that number is
                // deleted, not only the removed ones, before the fresh insert.
                if ((cursor != null) && (cursor.getCount() > 0)) {
                    String where = "phonenum=?";
                    cr.delete(CPM_PersonTableModel.CONTENT_URI, where,
                            new String[]{incomingNum});
                }
                // Only this private path sets firstMark 1, which getFirstMarkPerson counts and
                // getPerson's first add query selects.
                values.put("firstMark", 1);
                resault = cr.insert(CPM_PersonTableModel.CONTENT_URI, values);
            }
        } catch (Exception e) {
            CPM_DB_Utils.getInstance().e("markPerson->ErrorInfo" + e.toString());
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        // A non-null Uri from either insert means success; an exception leaves resault null, so
        // the method returns 0.
        if (resault != null) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Returns typeId, firstMark and newMarked from the first non-removed row for the number, or
     * null when no such row exists or the query fails, so callers must check for null. No sort
     * order is given, so when several rows match, the provider decides which one is read.
     */
    public HashMap<String, Integer> queryPerson(String incomingNum) {
        CPM_DB_Utils.getInstance().i("queryPerson--incomingNum-" + incomingNum);
        HashMap<String, Integer> mHashMap = null;
        Cursor cursor = null;
        if (incomingNum.startsWith("+86")) {
            incomingNum = incomingNum.substring(3, incomingNum.length());
        }
        try {
            cursor = cr.query(CPM_PersonTableModel.CONTENT_URI,
                    new String[]{"phonenum",
                            "typeId",
                            "status",
                            "firstMark",
                            "newMarked",
                            "id",
                            "markTime"},
                    "phonenum=? and status!=2",
                    new String[]{incomingNum}, null);
            if ((cursor != null) && (cursor.getCount() > 0)) {
                mHashMap = new HashMap<String, Integer>();
                cursor.moveToFirst();
                mHashMap.put("typeId", cursor.getInt(cursor.getColumnIndex("typeId")));
                mHashMap.put("firstMark",
                        cursor.getInt(cursor.getColumnIndex("firstMark")));
                mHashMap.put("newMarked",
                        cursor.getInt(cursor.getColumnIndex("newMarked")));
            }
        } catch (Exception ex) {
            CPM_DB_Utils.getInstance().e("queryPerson->err:" + ex.toString());
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return mHashMap;
    }

    /**
     * Counts the persons whose status is 0 or 1.
     */
    public long getAllCountPerson() {
        Cursor cursor1 = null;
        Cursor cursor2 = null;
        long count = 0;
        try {
            // Two counts are summed, so 3 rows with status 0 and 2 with status 1 give 5. A null
            // cursor adds nothing, and if the second query throws, count stays 0 because adding
            // happens only after both queries.
            cursor1 = cr.query(CPM_PersonTableModel.CONTENT_URI,
                    new String[]{"phonenum"},
                    "status=?",
                    new String[]{Integer.toString(0)}, null);
            cursor2 = cr.query(CPM_PersonTableModel.CONTENT_URI,
                    new String[]{"phonenum"},
                    "status=?",
                    new String[]{Integer.toString(1)}, null);
            if (cursor1 != null) {
                count += cursor1.getCount();
            }
            if (cursor2 != null) {
                count += cursor2.getCount();
            }
        } catch (Exception e) {
            CPM_DB_Utils.getInstance().e("getAllCountPerson->ErrorInfo:" + e.toString());
        } finally {
            if ((cursor1 != null) && (!cursor1.isClosed())) {
                cursor1.close();
            }
            if ((cursor2 != null) && (!cursor2.isClosed())) {
                cursor2.close();
            }
        }
        return count;
    }

    /**
     * Counts rows with firstMark 1 whatever their status, so removed numbers still count until
     * resetPerson deletes them; returns 0 on failure or when the cursor is null.
     */
    public int getFirstMarkPerson() {
        Cursor mCursor = null;
        int count = 0;
        try {
            mCursor = cr.query(CPM_PersonTableModel.CONTENT_URI,
                    new String[]{"phonenum", "firstMark"},
                    "firstMark=?",
                    new String[]{Integer.toString(1)}, null);
            if (mCursor != null) {
                count = mCursor.getCount();
            }

        } catch (Exception e) {
            CPM_DB_Utils.getInstance().e("getFirstMarkPerson->ErrorInfo:" + e.toString());
        } finally {
            if (mCursor != null && !mCursor.isClosed()) {
                mCursor.close();
            }
        }
        return count;
    }

    /**
     * Sets status 2 on every row whose phonenum matches exactly, with no +86 stripping, so the
     * "+86" form of a number that markPerson stored without the prefix matches nothing. Returns 1
     * when at least one row changed, otherwise 0; the rows stay until resetPerson deletes them.
     */
    public  long removeMarkPerson(String incomingNum){
        long resault = 0;
        try{
            ContentValues values = new ContentValues();
            values.put("status", 2);
            resault = cr.update(CPM_PersonTableModel.CONTENT_URI, values, "phonenum=?", new String[]{incomingNum});
        }catch (Exception e){
            CPM_DB_Utils.getInstance().e("removeMarkPerson->ErrorInfo" +e.toString());
        }
        if(resault > 0){
            return 1;
        }else{
            return 0;
        }
    }
    /**
     * Marks every person as removed (status 2) without deleting the rows.
     */
    public long clearAllPerson(){
        long resault = 0;
        try{
            ContentValues values = new ContentValues();
            values.put("status", 2);
            // A null selection matches every row; the return is the provider's count of updated
            // rows, or 0 on failure.
            resault = cr.update(CPM_PersonTableModel.CONTENT_URI, values, null,null);
        } catch (Exception e) {
            CPM_DB_Utils.getInstance().e("-clearAllPerson:"+e.toString());
        }
        return resault;
    }

    /**
     * Returns "phoneNum/markedCategory/count" built from the first matching public row, such as
     * "123/4/7", or an empty string when there is no row or the query fails; markPerson only tests
     * whether the result is empty. The number is matched exactly as given.
     */
    public String queryPublicTable(String incomingNum){
        Cursor cursor = null;
        String data = "";
        try{
            cursor = cr.query(CPM_PublicTableModel.CONTENT_URI,
                    new String[]{"id", "phoneNum", "count", "markedCategory"},
                    "phoneNum=?",
                    new String[]{incomingNum}, null);
            if((cursor!=null) && (cursor.moveToFirst())){
                cursor.moveToFirst();
                String phonenum = cursor.getString(cursor.getColumnIndex("phoneNum"));
                int category = cursor.getInt(cursor.getColumnIndex("markedCategory"));
                int count = cursor.getInt(cursor.getColumnIndex("count"));
                data = phonenum+"/"+category+"/"+ count;
            }
        }catch (Exception e){
            CPM_DB_Utils.getInstance().e("queryPublicTable->ErrorInfo:"+e.toString());
        }finally{
            if(cursor!=null && !cursor.isClosed()){
                cursor.close();
            }
        }
        return data;
    }

    // True once the number's unmark count has reached 3.
    public boolean isUnMarkTwiceNum(String mIncomingNumber) {
        Cursor mCursor = null;
        try {
            // The +86 stripping sits inside the try here, so a null number is caught and the
            // method returns false.
            String number = mIncomingNumber;
            if(number.startsWith("+86")){
                number = number.substring(3, number.length());
            }
            mCursor = cr.query(CPM_UnMarkTableModel.CONTENT_URI,
                    new String[]{"id", "phoneNum", "count"}, "phoneNum=?",
                    new String[]{number}, null);
            if ((mCursor != null) && (mCursor.moveToFirst())) {
                // The test is == 3; recordUnMark never raises count above 3, so for rows it
                // maintains this equals having reached 3.
                if (mCursor.getInt(mCursor.getColumnIndex("count")) == 3) {
                    return true;
                }
            }
        } catch (Exception e) {
            CPM_DB_Utils.getInstance().e("isUnMarkTwiceNum->error:" + e.toString());
        } finally {
            if (mCursor != null && !mCursor.isClosed()) {
                mCursor.close();
            }
        }
        return false;
    }

    /**
     * Keeps a per-number counter that starts at 1 on the first call and rises by one per call up
     * to 3, then stays there: calls one to four leave 1, 2, 3, 3. A null number throws at the
     * prefix check, which is outside the try.
     */
    public void recordUnMark(String number) {
        if(number.startsWith("+86")){
            number = number.substring(3, number.length());
        }
        CPM_DB_Utils.getInstance().i("recordUnMark-number=" + number);
        Cursor mCursor = null;
        try {
            ContentValues unNumber = new ContentValues();
            mCursor = cr.query(CPM_UnMarkTableModel.CONTENT_URI,
                    new String[]{"id", "phoneNum", "count"}, "phoneNum=?",
                    new String[]{number}, null);
            if ((mCursor != null) && (mCursor.moveToFirst())) {
                int num = mCursor.getInt(mCursor.getColumnIndex("count"));
                CPM_DB_Utils.getInstance().i("recordUnMark---number-times=" + num);
                // At 3 no update is issued, which caps the counter that isUnMarkTwiceNum tests.
                if (num < 3) {
                    unNumber.put("count", num + 1);
                    cr.update(CPM_UnMarkTableModel.CONTENT_URI, unNumber,
                            "phoneNum=?", new String[]{number});
                }
            } else {
                // No row exists yet for this number, so one is inserted with count 1.
                unNumber.put("phoneNum", number);
                unNumber.put("count", 1);
                cr.insert(CPM_UnMarkTableModel.CONTENT_URI, unNumber);
            }
        } catch (Exception e) {
            CPM_DB_Utils.getInstance().e("Exception-" + e.toString());
            e.printStackTrace();
        } finally {
            if (mCursor != null && !mCursor.isClosed()) {
                mCursor.close();
            }
        }
    }
}
