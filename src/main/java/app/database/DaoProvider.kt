/*
 * Returns the UserDao from the shared AppDatabase instance on each request.
 */
package app.database

import app.local.dao.UserDao
import com.ixlalor.community.common.db.AppDatabase

object DaoProvider {

    fun getInviteDao(): UserDao {
        return AppDatabase.getInstance().userDao()
    }
}
