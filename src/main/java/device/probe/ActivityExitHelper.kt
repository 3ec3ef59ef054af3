package device.probe

import android.app.Activity
import android.content.Context
import android.os.Process
import com.galdador.threebody.context.ContextProvider

object ActivityExitHelper {

    /**
     * Finishes every activity of the app's task, then ends the process.
     */
    fun exitApp(ctx: Context) {
        val activity = ctx as? Activity ?: ContextProvider.currentActivity()
        activity?.finishAffinity()
        Process.killProcess(Process.myPid())
    }
}
