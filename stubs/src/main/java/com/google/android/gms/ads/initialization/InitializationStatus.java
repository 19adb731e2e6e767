/* Stand-in for the AdMob SDK (Google Maven only, no ad is ever served): the outcome of initialization. */
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
