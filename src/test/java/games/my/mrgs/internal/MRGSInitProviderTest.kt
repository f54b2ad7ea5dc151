package games.my.mrgs.internal

import android.app.Activity
import android.content.ContentProvider
import com.sun.net.httpserver.HttpServer
import games.my.mrgs.MRGService
import games.my.mrgs.internal.diagnostics.SelfDiagnosticsCore
import games.my.mrgs.internal.lifecycle.ActivityLifecycleTracker
import games.my.mrgs.internal.lifecycle.LifecycleEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetSocketAddress

/**
 * Job 3: the manifest's MRGSInitProvider, made from its manifest entry as Android does at process start, keeps
 * the application and registers the lifecycle listener, so the tracker follows the activities before init;
 * after init, the last activity's stop sends the applicationExit event.
 */
@RunWith(RobolectricTestRunner::class)
class MRGSInitProviderTest {
    @Test
    fun providerWatchesTheActivitiesFromProcessStart() {
        val app = RuntimeEnvironment.getApplication()
        // As Android's ActivityThread does before Application.onCreate (Robolectric 4.18 installs none by default):
        // the manifest's provider is made and attached to the application.
        val info = app.packageManager.resolveContentProvider("com.jalrorel.game.free.superfarmers.mrgsinitprovider", 0)!!
        (Class.forName(info.name).getDeclaredConstructor().newInstance() as ContentProvider).attachInfo(app, info)
        assertSame(app, MRGService.getAppContext())
        assertTrue(SelfDiagnosticsCore.listener.providerCreated && SelfDiagnosticsCore.listener.lifecycleWatcherStarted)
        val tracker = ActivityLifecycleTracker.getInstance()
        val count = tracker.activityCount.get()
        val first = Robolectric.buildActivity(Activity::class.java).setup()
        assertSame(first.get(), tracker.currentActivity)
        assertEquals(count + 1, tracker.activityCount.get())
        first.pause().stop()
        assertEquals(LifecycleEvent.ON_STOP, tracker.lastEvent)

        val requests = mutableListOf<String>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString()
            synchronized(requests) { requests += exchange.requestURI.toString() + " " + body }
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        server.start()
        try {
            (MRGService.getInstance() as MRGServiceImpl).setHost("http://localhost:${server.address.port}/")
            MRGService.service(app, "100", "secret")
            Robolectric.buildActivity(Activity::class.java).setup().pause().stop()
            val deadline = System.currentTimeMillis() + 15_000
            while (synchronized(requests) { requests.none { "applicationExit" in it } } && System.currentTimeMillis() < deadline) Thread.sleep(100)
            assertTrue(synchronized(requests) { requests.toString() }, synchronized(requests) { requests.any { "applicationExit" in it } })
        } finally {
            server.stop(0)
        }
    }
}
