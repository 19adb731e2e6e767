/*
 * Normalizes phone numbers for the blacklist and looks up contact names through the Android
 * contacts PhoneLookup provider. getFilterNumber is the one normalizing step used by the DAO and
 * by the database upgrade, so numbers written in different styles match the same row. The two
 * lookup methods return either a display name alone or a name joined to the number for display.
 */
package com.tallalix.sc.common.db.harassment;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import com.tallalix.sc.common.logs.HI_Log;

public class HI_BlackNumberUtil {
	private final static String Filter_START = "+86";// 过滤符
	private final static String Filter_START_1 = "+"; // 过滤符
	private final static String Filter_START_2 = "17951"; // 过滤符
	/**
	 * Formats the number, removes dashes, spaces and dots, then drops at most one leading prefix,
	 * checked in this order: Filter_START, else a bare "+", else Filter_START_2 when more
	 * characters follow it. Because Filter_START is tested first, a number starting with it loses
	 * that whole prefix rather than just the "+". A value reading "+123" after stripping becomes
	 * "123", and a number equal to Filter_START_2 alone is left whole. Empty or null input returns
	 * null.
	 */
	public static String getFilterNumber(String number) {
		if (TextUtils.isEmpty(number)) {
			return null;
		}
		number = PhoneNumberUtils.formatNumber(number);
		number = number.replace("-", "");
		number = number.replace(" ", "");
		number = number.replace(".", "");
		String newNum = number;
		if (number.startsWith(Filter_START)) {
			newNum = number.substring(Filter_START.length());
		} else if (number.startsWith(Filter_START_1)) {
			newNum = number.substring(Filter_START_1.length());
		} else if (number.startsWith(Filter_START_2) &&
				number.length() > Filter_START_2.length()) {
			newNum = number.substring(Filter_START_2.length());
        }
		return newNum;
	}

    public static String getNameAndNumFromPhone(Context context, String number) {
        // The raw number is URL-encoded so that characters such as "+" survive as a path segment
        // of the lookup URI.
        String newNumber = Uri.encode(number);
        String[] columns = new String[] { "display_name", "number" };
        Uri uri = ContactsContract.PhoneLookup.CONTENT_FILTER_URI;
        Uri queryUri = Uri.withAppendedPath(uri, newNumber);
        Cursor cursor = context.getContentResolver().query(queryUri,
                columns, null, null, null);
        HI_Log.logD("getNameAndNumFromPhone start number = " + number + "---- newNumber = "
                + newNumber + "\t cursor = " + cursor);
        if (cursor != null && cursor.getCount() > 0) {
            // Only the first matching contact is used.
            if (cursor.moveToNext()) {
                int index = cursor.getColumnIndex("display_name");
                String newName = cursor.getString(index);
                String newNameFilter = getFilterNumber(newName);
                HI_Log.logD("newName = " + newName + ", newNameFilter = " + newNameFilter + ",number = " + number);
                // If the contact's name, once filtered, equals the number, nothing is prepended;
                // otherwise the result is the name, a newline, then the original number. With no
                // match, the number comes back unchanged.
                if (!number.equals(newNameFilter)) {
                    number = newName + "\n" + number;
                }
            }
        }
        if (cursor != null && !cursor.isClosed()) {
            try {
                cursor.close();
            } catch (Exception e) {
                HI_Log.logE(" error " + e.toString());
            }
        }
        HI_Log.logI("getNameAndNumFromPhone end name = " + number + "---- newNumber = " + newNumber);
        return number;
    }

    public static String getNameFromPhone(Context context, String number) {
        String name = null;
        Cursor cursor = null;
        String[] columns = new String[] { "display_name", "number" };
        // Filters before the lookup; a null or empty result returns null without querying.
        number = getFilterNumber(number);
        if (TextUtils.isEmpty(number)) {
            return name;
        }
        number = Uri.encode(number);
        Uri uri = ContactsContract.PhoneLookup.CONTENT_FILTER_URI;
        Uri queryUri = Uri.withAppendedPath(uri, number);
        try {
            cursor = context.getContentResolver().query(queryUri,
                    columns, null, null, null);

            if (cursor != null && cursor.getCount() > 0) {
                if (cursor.moveToNext()) {
                    int index = cursor.getColumnIndex("display_name");
                    name = cursor.getString(index);
                }
            }
        } catch (Exception e) {
            // Query failures are logged, and null is returned.
            HI_Log.logE("HI_BlackNumberUtil->getNameFromPhone->e = " + e.toString());
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        HI_Log.logI("getNameFromPhone start number = " + number + "---- name = " + name + "\t cursor = " + cursor);
        return name;
    }
}
