/*
 * The app's microphone permission check: the Android RECORD_AUDIO result
 * (PackageManager.PERMISSION_GRANTED when granted).
 */
package unnamed

import android.Manifest
import android.content.Context
import android.os.Process

object MicPermission {
    fun check(context: Context): Int =
        context.checkPermission(Manifest.permission.RECORD_AUDIO, Process.myPid(), Process.myUid())
}
