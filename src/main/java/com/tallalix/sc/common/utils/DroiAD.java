/*
 * Empty class with no fields or methods; it carries no behaviour.
 */
package com.tallalix.sc.common.utils;

public class DroiAD {
}
