package attribution

import android.os.Build
import androidx.annotation.RequiresApi

/**
 * A web source registration, as registerWebSource takes it. Usable only on API 33 (TIRAMISU) or later.
 */
@RequiresApi(Build.VERSION_CODES.TIRAMISU)
class WebSourceRequest
