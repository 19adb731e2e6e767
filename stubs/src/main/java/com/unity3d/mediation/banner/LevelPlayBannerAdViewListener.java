/* Stand-in for the Unity LevelPlay SDK (not served by any registry here): no ad is ever served. */
package com.unity3d.mediation.banner;

public interface LevelPlayBannerAdViewListener {
}
