package com.galdador.threebody.startup

import android.Manifest
import android.content.Context
import android.telephony.TelephonyManager
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.startup.StartupLauncher
import com.galdador.threebody.App
import com.galdador.threebody.cache.DeviceCache
import com.galdador.threebody.cache.UserCache
import com.galdador.threebody.context.ContextProvider
import com.galdador.threebody.dao.AppDataBase
import com.galdador.threebody.dao.SearchHistoryDaoVO
import com.galdador.threebody.extension.showToast
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.CellIdentityLteBuilder
import org.robolectric.shadows.CellInfoLteBuilder
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ProcessStartTest {

    @Test
    fun startsMainProcessAndRunsPrivacyJobsOnceAgreed() {
        val app = RuntimeEnvironment.getApplication() as App
        assertSame(app, App.instant)
        assertSame(app, ContextProvider.context)

        // MMKV: the caches write under filesDir/mmkv
        UserCache.userId = "42"
        assertEquals("42", UserCache.userId)
        assertTrue(File(app.filesDir, "mmkv/user_cache").isFile)

        // LiveEventBus: observers count as active from CREATED on
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.CREATED }
            override fun getLifecycle() = registry
        }
        val received = mutableListOf<Int>()
        LiveEventBus.get("start_test", Int::class.java).observe(owner) { received.add(it) }
        LiveEventBus.get<Int>("start_test").post(7)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(7), received)

        // Toaster: the custom toast view
        showToast("hello")
        ShadowLooper.idleMainLooper()
        assertEquals("hello", (ShadowToast.getLatestToast().view as TextView).text.toString())

        // the database: history newest first, one row per keyword
        val dao = AppDataBase.getInstance().getSearchHistoryDao()
        dao.insert(SearchHistoryDaoVO("a", 1, 0))
        dao.insert(SearchHistoryDaoVO("b", 2, 0))
        dao.insert(SearchHistoryDaoVO("a", 3, 0))
        assertEquals(listOf("a", "b"), dao.getAll().map { it.keyword })
        dao.clearAll()
        assertEquals(emptyList<SearchHistoryDaoVO>(), dao.getAll())

        // agreeing to the privacy terms runs the privacy jobs: the cell info is stored
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION)
        val identity = CellIdentityLteBuilder.newBuilder().setMcc("460").setMnc("01").setCi(1234).setTac(56).build()
        shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
            .setAllCellInfo(listOf(CellInfoLteBuilder.newBuilder().setCellIdentity(identity).build()))
        StartupLauncher.setPrivacyAgreed(app, true)
        StartupLauncher.startPrivacyJobs(app, true, true)
        assertEquals("""[{"mcc":460,"mnc":1,"lac":56,"ci":1234}]""", DeviceCache.cellInfo)
    }
}
