package games.my.mrgs

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 15: with a delegate given to service(...), a user's login asks the server for its data, which reaches
 * the delegate; a bonus is reported to the server.
 */
@RunWith(RobolectricTestRunner::class)
class MRGSServerDataTest {
    @Test
    fun serverDataReachesTheDelegate() = MrgsUsersServer { request ->
        if ("ServerData" in request) "{\"action\":\"ServerData\",\"response\":{\"client\":{\"bonus\":\"gold\"}}}" else ""
    }.use { server ->
        var data: MRGSMap? = null
        server.startService(object : MRGSServerData.MRGSServerDataDelegate {
            override fun loadServerDataDidFinished(serverData: MRGSMap) { data = serverData }
            override fun loadPromoBannersDidFinished(promoBannerData: MRGSMap) {}
        })
        MRGSUsers.getInstance().setUserId("user-2")
        server.await("ServerData")
        MRGSServerData.getInstance().bonusInformer("bonus-7")
        server.await("BonusInformer", "bonus-7")
        assertEquals("gold", data?.get("bonus"))
    }
}
