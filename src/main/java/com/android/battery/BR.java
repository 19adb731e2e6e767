package com.android.battery;

/**
 * Binding variable ids of this module: the same ids as com.android.common.BR.
 */
public class BR extends com.android.common.BR {
}
