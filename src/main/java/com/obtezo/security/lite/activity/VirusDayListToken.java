/*
 * Gson type token for parsing a JSON list of ScanTimeSetting.
 */
package com.obtezo.security.lite.activity;

import bean.ScanTimeSetting;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class VirusDayListToken extends TypeToken<List<ScanTimeSetting>> {
}
