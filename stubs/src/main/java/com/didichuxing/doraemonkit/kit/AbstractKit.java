/*
 * Stand-in for DoKit's AbstractKit (not served by any registry): a custom tool for DoKit's debug
 * panel, which this stand-in never shows.
 */
package com.didichuxing.doraemonkit.kit;

public abstract class AbstractKit {
}
