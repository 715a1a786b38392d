/*
 * Keeps, for each circle_id, one exit_circle_time value in circle_following_info. The constructor
 * builds insertion, update and deletion adapters plus two shared delete statements, all tied to
 * one RoomDatabase. insertCircleFollowing and updateCircleFollowing each wrap one adapter call in
 * an explicit transaction. getCircleFollowing runs a pooled parameterized query and maps at most
 * one row. Each public method hands a Callable to CoroutinesRoom.execute, so the caller suspends
 * until Room has run it.
 */
package app.local.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import bean.CircleFollowingBean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * DAO over circle_following_info, whose rows pair a circle_id with an exit_circle_time. Every
 * operation suspends, and writes run in a transaction.
 */
public final class CircleFollowingDaoImpl extends CircleFollowingDao {
    /**
     * Removes rows by circle_id alone, so the exit_circle_time of the bean passed in plays no part
     * in which row goes.
     */
    private final EntityDeletionOrUpdateAdapter<CircleFollowingBean> __deletionAdapterOfCircleFollowingBean;
    /**
     * SharedSQLiteStatement compiles its query once and reuses it. Callers must acquire it and
     * then release it after use.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;
    private final EntityInsertionAdapter<CircleFollowingBean> __insertionAdapterOfCircleFollowingBean;
    private final EntityDeletionOrUpdateAdapter<CircleFollowingBean> __updateAdapterOfCircleFollowingBean;
    /**
     * Every adapter, statement and transaction in this class runs against this one database.
     */
    private final RoomDatabase __db;

    /**
     * The constructor only creates the adapter objects. Their SQL is compiled on first use, not
     * here.
     */
    public CircleFollowingDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCircleFollowingBean = new EntityInsertionAdapter<CircleFollowingBean>(__db) {
            @Override // androidx.room.EntityInsertionAdapter
            public String createQuery() {
                // OR REPLACE: inserting a circle that already has a row overwrites its
                // exit_circle_time instead of failing.
                return "INSERT OR REPLACE INTO `circle_following_info` (`circle_id`,`exit_circle_time`) VALUES (?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement statement, CircleFollowingBean value) {
                // Both values bind as longs in column-list order: circle_id at 1, exit_circle_time
                // at 2.
                statement.bindLong(1, value.getCircleId());
                statement.bindLong(2, value.getExitCircleTime());
            }
        };
        this.__deletionAdapterOfCircleFollowingBean = new EntityDeletionOrUpdateAdapter<CircleFollowingBean>(__db) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public String createQuery() {
                return "DELETE FROM `circle_following_info` WHERE `circle_id` = ?";
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement statement, CircleFollowingBean value) {
                // Only the key is bound. Two beans with the same circle_id but different times
                // delete the same row.
                statement.bindLong(1, value.getCircleId());
            }
        };
        this.__updateAdapterOfCircleFollowingBean = new EntityDeletionOrUpdateAdapter<CircleFollowingBean>(__db) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public String createQuery() {
                // OR ABORT makes a constraint conflict throw and undo this statement instead of
                // replacing a row. Position 3 is the WHERE key.
                return "UPDATE OR ABORT `circle_following_info` SET `circle_id` = ?,`exit_circle_time` = ? WHERE `circle_id` = ?";
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement statement, CircleFollowingBean value) {
                // circle_id is bound both as the new value and as the WHERE key, so an update
                // never moves a row to another circle.
                statement.bindLong(1, value.getCircleId());
                // For example, a bean with circle 42 and time 5000 binds 42, 5000, 42, which sets
                // exit_circle_time to 5000 on the row for circle 42.
                statement.bindLong(2, value.getExitCircleTime());
                statement.bindLong(3, value.getCircleId());
            }
        };
        // Deletes by a bare id, for callers that have no bean to pass.
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "delete from circle_following_info where circle_id =?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // Empties the table; no bind parameters are needed.
                return "delete from circle_following_info";
            }
        };
    }
    @Override // app.local.dao.CircleFollowingDao
    public Object insertCircleFollowing(final CircleFollowingBean circleFollowingBean, Continuation<? super Unit> continuation) {
        // true marks a write that runs in a transaction, so Room runs the Callable on its
        // transaction executor rather than on the caller's thread.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                // A failed insert skips setTransactionSuccessful, so endTransaction rolls it back.
                CircleFollowingDaoImpl.this.__db.beginTransaction();
                try {
                    CircleFollowingDaoImpl.this.__insertionAdapterOfCircleFollowingBean.insert(circleFollowingBean);
                    CircleFollowingDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CircleFollowingDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // app.local.dao.CircleFollowingDao
    public Object updateCircleFollowing(final CircleFollowingBean circleFollowingBean, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                // If OR ABORT throws, setTransactionSuccessful is skipped and endTransaction rolls
                // back.
                CircleFollowingDaoImpl.this.__db.beginTransaction();
                try {
                    // The changed-row count is ignored, so updating a circle with no row silently
                    // does nothing. Use insertCircleFollowing to create the row.
                    CircleFollowingDaoImpl.this.__updateAdapterOfCircleFollowingBean.handle(circleFollowingBean);
                    CircleFollowingDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CircleFollowingDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }


    @Override // app.local.dao.CircleFollowingDao
    public Object getCircleFollowing(long circleId, Continuation<? super CircleFollowingBean> continuation) {
        // The query comes from Room's pool with one argument slot and must be released; the
        // finally block does this after the cursor is closed.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from circle_following_info where circle_id =?", 1);
        acquire.bindLong(1, circleId);
        // false means this read opens no transaction. The cancellation signal lets a cancelled
        // coroutine stop the running query.
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<CircleFollowingBean>() {
            @Override // java.util.concurrent.Callable
            public CircleFollowingBean call() throws Exception {
                CircleFollowingBean circleFollowingBean = null;
                Cursor query = DBUtil.query(CircleFollowingDaoImpl.this.__db, acquire, false, null);
                try {
                    // Columns are found by name, so the column order of select * does not matter.
                    // A missing column throws before any row is read.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "circle_id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "exit_circle_time");
                    // With no row for the circle the result stays null. The constructor takes
                    // circle_id first, then exit_circle_time.
                    if (query.moveToFirst()) {
                        circleFollowingBean = new CircleFollowingBean(query.getLong(columnIndexOrThrow), query.getLong(columnIndexOrThrow2));
                    }
                    return circleFollowingBean;
                } finally {
                    // The cursor is closed first, then the query goes back to the pool. Both
                    // happen even when mapping throws.
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    /**
     * Both columns are plain longs, so no type converters are needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        // No type converters are required, because every mapped field is a primitive long.
        return Collections.emptyList();
    }
}
