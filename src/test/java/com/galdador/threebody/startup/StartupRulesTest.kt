/*
 * Tests App's process rules against a faked ActivityManager process list. ProcessRestart
 * recognises the ":restart" process by its name. Attaching a fresh App kills the current process
 * only when the main process is absent from the list. runningProcesses always puts the current
 * process first.
 */
package com.galdador.threebody.startup

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.content.Context
import android.content.ContextWrapper
import android.os.Process
import com.galdador.threebody.App
import com.galdador.threebody.context.ProcessRestart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowProcess

@RunWith(RobolectricTestRunner::class)
class StartupRulesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val pkg = app.packageName

    private fun runningProcesses(vararg names: String) {
        // this process first, then the others
        val infos = names.mapIndexed { i, name ->
            RunningAppProcessInfo(name, if (i == 0) Process.myPid() else Process.myPid() + 100 + i, arrayOf(pkg))
        }
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setProcesses(infos)
    }

    @Test
    fun restartProcessIsKnownByItsName() {
        runningProcesses("$pkg:restart", pkg)
        assertTrue(ProcessRestart.isRestartProcess(app))
        runningProcesses(pkg)
        assertFalse(ProcessRestart.isRestartProcess(app))
    }

    /** Attaches a fresh App in a process of the given list, as the system starts one, and says whether it was killed. */
    private fun startedProcessKilled(vararg processes: String): Boolean {
        // The killed record is cleared on each call, so each result reflects only this attach.
        ShadowProcess.clearKilledProcesses()
        runningProcesses(*processes)
        // attachBaseContext is protected. Reflection runs App's attach-time code on a new instance
        // without a real process start.
        val attach = ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
        attach.isAccessible = true
        attach.invoke(App(), app)
        return ShadowProcess.wasKilled(Process.myPid())
    }

    @Test
    fun staleProcessIsKilledOnlyWithoutTheMainProcess() {
        // The expected results in order: ":remote" alone is killed, ":remote" next to the main
        // process survives, and ":pushcore" and ":restart" are not killed.
        assertEquals(
            listOf(true, false, false, false),
            listOf(
                startedProcessKilled("$pkg:remote"),
                startedProcessKilled("$pkg:remote", pkg),
                startedProcessKilled("$pkg:pushcore"),
                // the restart process skips the check
                startedProcessKilled("$pkg:restart")
            )
        )
    }
}
