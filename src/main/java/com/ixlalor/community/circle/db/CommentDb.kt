package com.ixlalor.community.circle.db

import androidx.room.RoomDatabase

/**
 * Abstract Room database with no declared DAOs and an empty companion object.
 */
abstract class CommentDb : RoomDatabase() {
    companion object
}
