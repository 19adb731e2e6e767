package telmevan

import android.os.Build
import android.os.ext.SdkExtensions
import androidx.annotation.RequiresApi

/**
 * SdkExtensions exists only from API 30 (R), so callers need that level.
 */
@RequiresApi(Build.VERSION_CODES.R)
object SdkExtensionInfo {

    /**
     * Returns the version of the SDK extension with id 1000000.
     */
    fun extensionVersion(): Int {
        return SdkExtensions.getExtensionVersion(1000000)
    }
}
