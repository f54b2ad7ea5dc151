package games.my.mrgs

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 11: after init the game sets its user (an e-mail given before waits for it), nickname and user data,
 * marks a cheater and logs out; the requests reach the local stand-in of the SDK's server.
 */
@RunWith(RobolectricTestRunner::class)
class MRGSUsersTest {
    @Test
    fun userCallsReachTheServer() = MrgsUsersServer().use { server ->
        server.startService()
        val users = MRGSUsers.getInstance()
        users.setEmail("player@example.com")
        users.setUserId("user-1")
        users.setNickname("Farmer")
        assertEquals("user-1", users.currentUserId)
        assertEquals("Farmer", users.nickname)
        users.sendUserJsonData("{\"level\":3}")
        users.markUserAsCheater(10, 500, "speed")
        server.await("action=userLogin", "userId=user-1")
        server.await("action=userEmail", "email=player%40example.com", "userId=user-1")
        server.await("action=userJsonData", "level%22%3A3")
        server.await("action=userCheater", "params%5Bcomment%5D=speed")
        users.logoutCurrentUser()
        assertNull(users.currentUserId)
        assertNull(users.nickname)
    }
}
