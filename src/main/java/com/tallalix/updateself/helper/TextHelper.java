/*
 * Formats text for the updater: changelogs with LINE_PREFIX added to each line, progress fractions
 * as whole percentages, and project ids cut at the first underscore.
 */
package com.tallalix.updateself.helper;

import com.tallalix.updateself.util.StringUtils;

import java.text.NumberFormat;

public class TextHelper {

	private static final String LINE_PREFIX;

	static {
		LINE_PREFIX = "";
	}

	private static final NumberFormat PROGRESS_PERCENT_FORMAT;
	static {
		// Uses the default locale's percent style with no fraction digits, so in an English locale
		// 0.256 formats as "26%" and 0.25 as "25%".
		PROGRESS_PERCENT_FORMAT = NumberFormat.getPercentInstance();
		PROGRESS_PERCENT_FORMAT.setMaximumFractionDigits(0);
	}

	public static final String formatChangelog(String text) {

		text = StringUtils.stripToEmpty(text);

		if (StringUtils.isEmpty(text)) {
			return "";
		} else {

			text = StringUtils.replace(text, "\n", "\n" + LINE_PREFIX);

			return LINE_PREFIX + text;
		}
	}

	public static final String formatProgress(float progress) {
		return PROGRESS_PERCENT_FORMAT.format(progress);
	}

	/**
	 * Returns the part of the project id before the first "_".
	 */
	public static final String formatProjectId(String projectId) {
		String id = "";

		if (StringUtils.isEmpty(projectId)) {
			id = "";
		} else if (projectId.indexOf("_") == -1) {
			id = projectId;
		} else {
			// For example, "abc_def_1" yields "abc".
			id = projectId.substring(0, projectId.indexOf("_"));
		}
		return id;
	}
}
