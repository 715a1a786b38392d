/*
 * Persists a list of mentioned users in mention_history, each row carrying an ordinal that sets
 * the read order. getAllMentions returns every row as SlimUserInfo, sorted by ordinal descending.
 * insertMention adds one row, trimMentions keeps only the rows with the highest ordinals, and
 * clearMentions empties the table. insert and getNextOrdinal run MentionHistoryDao's default
 * bodies; insert wraps its body in a Room transaction. Every method suspends through
 * CoroutinesRoom or RoomDatabaseKt.
 */
package app.local.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.model.SlimUserInfo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO over the mention_history table; rows are SlimUserInfo, newest ordinal first.
 */
public final class MentionHistoryDaoImpl implements MentionHistoryDao {
    /**
     * The write methods begin and end their transactions directly on this database.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<SlimUserInfo> __insertionAdapterOfSlimUserInfo;
    /**
     * A single compiled trim statement, reused across calls and rebound with a new count each
     * time.
     */
    private final SharedSQLiteStatement __preparedStmtOfTrimMentions;
    private final SharedSQLiteStatement __preparedStmtOfClearMentions;

    public MentionHistoryDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSlimUserInfo = new EntityInsertionAdapter<SlimUserInfo>(__db) {
            @Override
            public String createQuery() {
                // OR IGNORE drops a row that would break a key or unique constraint, without any
                // error. The stored row, including its ordinal, stays as it was.
                return "INSERT OR IGNORE INTO `mention_history` (`user_id`,`name`,`avatar`,`identity_tag`,`timestamp`,`ordinal`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SlimUserInfo entity) {
                // The id is stored as decimal text, so 1234 becomes "1234". getAllMentions parses
                // it back with Long.parseLong.
                statement.bindString(1, String.valueOf(entity.getId()));
                // Name and avatar are bound with bindString and have no null branch, so both must
                // be non-null. Only identity_tag may become NULL.
                statement.bindString(2, entity.getNickname());
                statement.bindString(3, entity.getAvatar());
                if (entity.getIdentityTag() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getIdentityTag());
                }
                statement.bindLong(5, entity.getUpdateTimestamp());
                statement.bindLong(6, entity.getOrdinal());
            }
        };
        this.__preparedStmtOfTrimMentions = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // In SQLite, LIMIT -1 means no upper bound, so the subquery returns every user_id
                // after the first ? rows by descending ordinal. For example, with ordinals 1 to 12
                // and count 10, ordinals 2 and 1 are deleted. A count of 0 deletes everything, and
                // a count at or above the row count deletes nothing.
                return "delete from mention_history where user_id in (select user_id from mention_history order by ordinal desc limit -1 offset ?)";
            }
        };
        this.__preparedStmtOfClearMentions = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "delete from mention_history";
            }
        };
    }

    @Override
    public Object getAllMentions(final Continuation<? super List<SlimUserInfo>> $completion) {
        // The 0 means the query has no bind arguments. The pooled query is released in the finally
        // block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from mention_history order by ordinal desc", 0);
        // This is a read with no transaction. The signal lets a cancelled coroutine stop the
        // query.
        return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<List<SlimUserInfo>>() {
            @Override
            public List<SlimUserInfo> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
                    final int _cursorIndexOfIdentityTag = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_tag");
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    final int _cursorIndexOfOrdinal = CursorUtil.getColumnIndexOrThrow(_cursor, "ordinal");
                    // The list is presized to the row count so it does not grow while rows are
                    // added.
                    final List<SlimUserInfo> _result = new ArrayList<SlimUserInfo>(_cursor.getCount());
                    // Iteration starts before the first row. An empty table therefore gives an
                    // empty list, never null.
                    while (_cursor.moveToNext()) {
                        // Long.parseLong throws NumberFormatException if a stored user_id is not
                        // decimal text. Only identity_tag is checked for NULL.
                        _result.add(new SlimUserInfo(Long.parseLong(_cursor.getString(_cursorIndexOfId)),
                                _cursor.getString(_cursorIndexOfName),
                                _cursor.getString(_cursorIndexOfAvatar),
                                _cursor.isNull(_cursorIndexOfIdentityTag) ? null : _cursor.getString(_cursorIndexOfIdentityTag),
                                _cursor.getLong(_cursorIndexOfTimestamp),
                                _cursor.getLong(_cursorIndexOfOrdinal)));
                    }
                    return _result;
                } finally {
                    // Both cleanups run even when mapping a row throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertMention(final SlimUserInfo slimUserInfo, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // If the insert throws, setTransactionSuccessful is skipped and endTransaction
                // rolls back.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfSlimUserInfo.insert(slimUserInfo);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insert(final SlimUserInfo slimUserInfo, final int limit, final Continuation<? super Unit> $completion) {
        // withTransaction suspends while the default insert body runs inside one Room transaction,
        // so that body's database work commits or rolls back as a unit.
        return RoomDatabaseKt.withTransaction(__db, (__cont) -> MentionHistoryDao.DefaultImpls.insert(MentionHistoryDaoImpl.this, slimUserInfo, limit, __cont), $completion);
    }

    @Override
    public Object trimMentions(final int count, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfTrimMentions.acquire();
                // The count fills the OFFSET placeholder and sets how many of the highest ordinals
                // survive.
                _stmt.bindLong(1, count);
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    // The statement is released after endTransaction, even on failure, so later
                    // calls can reuse it.
                    __preparedStmtOfTrimMentions.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object getNextOrdinal(final SlimUserInfo slimUserInfo, final Continuation<? super Long> $completion) {
        // Unlike insert, this delegation is not wrapped in a transaction here.
        return MentionHistoryDao.DefaultImpls.getNextOrdinal(this, slimUserInfo, $completion);
    }

    @Override
    public Object clearMentions(final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfClearMentions.acquire();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfClearMentions.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * No converters are needed, since the mapped fields are read as strings and longs.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
