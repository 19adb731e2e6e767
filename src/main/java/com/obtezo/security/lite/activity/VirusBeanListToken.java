/*
 * Gson type token for parsing a JSON list of VirusScanItem.
 */
package com.obtezo.security.lite.activity;

import bean.VirusScanItem;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class VirusBeanListToken extends TypeToken<List<VirusScanItem>> {
}
