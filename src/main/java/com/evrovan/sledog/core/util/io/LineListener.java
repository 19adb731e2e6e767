package com.evrovan.sledog.core.util.io;

/**
 * @description Called by TextLineParser for each complete line
 */
public interface LineListener {
	void onLine(String[] columns);
}
