/*
 * Empty request type for web triggers, usable only on API 33 (Tiramisu) and above.
 */
package attribution

import android.os.Build
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.TIRAMISU)
class WebTriggerRequest
