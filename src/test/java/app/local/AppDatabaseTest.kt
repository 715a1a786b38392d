/*
 * Checks two stores of an in-memory Room database. The first is the user table, observed through a
 * flow whose first value follows updates and deletes. The second is the mention history, which
 * keeps at most the number passed with each insert.
 */
package app.local

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import app.model.SlimUserInfo
import app.model.UserInfo
import com.ixlalor.community.common.db.AppDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    @Test
    fun storesAndObservesTheSignedInUserAndKeepsFiveMentions() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
        val user = UserInfo(7, "Ann", "a.png", 1, "hi", null, null, 0, 1L, 2L, 1, 0L, null, null, null, null, 0, null)
        db.userDao().updateUserInfo(user)
        assertEquals("Ann", db.userDao().observeCurrentUser().first()?.nickname)
        db.userDao().deleteAllUsers()
        assertNull(db.userDao().observeCurrentUser().first())

        val mentions = db.mentionHistoryDao()
        (1L..7L).forEach { id ->
            val item = SlimUserInfo(id, "u$id", "")
            // Each id asks for its next ordinal before it is inserted. With ids 1 to 7 and a cap
            // of 5, the list comes back newest first as 7, 6, 5, 4, 3, so ids 1 and 2 are gone.
            mentions.insert(SlimUserInfo(id, "u$id", "", ordinal = mentions.getNextOrdinal(item)), 5)
        }
        assertEquals(listOf(7L, 6L, 5L, 4L, 3L), mentions.getAllMentions()!!.map { it.id })
        db.close()
    }
}
