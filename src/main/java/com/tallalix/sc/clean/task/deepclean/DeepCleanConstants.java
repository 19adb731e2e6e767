/*
 * Empty final class for deep-clean constants; it declares no members.
 */
package com.tallalix.sc.clean.task.deepclean;

public final class DeepCleanConstants {
}
