/*
 * Stores and reads article drafts in the `article_drafts` SQLite table through Room, one row per
 * draft, with columns for the local id, user, article, type, text and several string-encoded
 * lists. The constructor builds the statement adapters once and keeps them as fields, and the
 * three DAO methods borrow them on each call. Each method takes a Kotlin `Continuation` and hands
 * a `Callable` to `CoroutinesRoom.execute`, so the SQL runs inside a suspending call rather than
 * directly on the caller. Saving and deleting run inside an explicit transaction. Lookup returns
 * at most one draft for a given user and article type, or null when none matches.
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

import bean.ArticleDraftsBean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements the abstract `ArticleDraftDao`. Every field is final and set in the constructor, so
 * one instance can serve repeated calls against the same database.
 */
public final class ArticleDraftDaoImpl extends ArticleDraftDao {
    private final EntityDeletionOrUpdateAdapter<ArticleDraftsBean> __deletionAdapterOfArticleDraftsBean;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    private final SharedSQLiteStatement __preparedStmtOfDeleteByUserAndType;
    private final EntityInsertionAdapter<ArticleDraftsBean> __insertionAdapterOfArticleDraftsBean;
    private final EntityDeletionOrUpdateAdapter<ArticleDraftsBean> __updateAdapterOfArticleDraftsBean;
    /**
     * The database that each adapter and statement is bound to. It is used for every transaction,
     * query and `CoroutinesRoom.execute` call below.
     */
    private final RoomDatabase __db;


    public ArticleDraftDaoImpl(RoomDatabase database) {
        this.__db = database;
        // The statement uses `INSERT OR REPLACE`, so an insert that conflicts with a uniqueness
        // constraint on an existing row deletes that row and writes the new one instead of
        // failing. Saving a draft again therefore overwrites rather than throws.
        this.__insertionAdapterOfArticleDraftsBean = new EntityInsertionAdapter<ArticleDraftsBean>(database) {
            @Override // androidx.room.EntityInsertionAdapter
            public String createQuery() {
                return "INSERT OR REPLACE INTO `article_drafts` (`local_id`,`user_id`,`article_id`,`circle_info`,`article_type`,`title`,`content`,`attachment_list`,`extend_list`,`poll_option_list`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement statement, ArticleDraftsBean value) {
                if (value.getLocalId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getLocalId());
                }
                // The user id, the article id and, at position 5, the article type are bound with
                // no null check because their getters feed `bindLong` directly.
                statement.bindLong(2, value.getUserId());
                statement.bindLong(3, value.getArticleId());
                if (value.getCircleInfo() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getCircleInfo());
                }
                statement.bindLong(5, value.getArticleType());
                if (value.getTitle() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getTitle());
                }
                if (value.getContent() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getContent());
                }
                if (value.getAttachmentList() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getAttachmentList());
                }
                if (value.getExtendList() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getExtendList());
                }
                if (value.getPollOptionList() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getPollOptionList());
                }
            }
        };
        this.__deletionAdapterOfArticleDraftsBean = new EntityDeletionOrUpdateAdapter<ArticleDraftsBean>(database) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public String createQuery() {
                return "DELETE FROM `article_drafts` WHERE `local_id` = ?";
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement statement, ArticleDraftsBean value) {
                if (value.getLocalId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getLocalId());
                }
            }
        };
        this.__updateAdapterOfArticleDraftsBean = new EntityDeletionOrUpdateAdapter<ArticleDraftsBean>(database) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public String createQuery() {
                return "UPDATE OR ABORT `article_drafts` SET `local_id` = ?,`user_id` = ?,`article_id` = ?,`circle_info` = ?,`article_type` = ?,`title` = ?,`content` = ?,`attachment_list` = ?,`extend_list` = ?,`poll_option_list` = ? WHERE `local_id` = ?";
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement statement, ArticleDraftsBean value) {
                if (value.getLocalId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getLocalId());
                }
                statement.bindLong(2, value.getUserId());
                statement.bindLong(3, value.getArticleId());
                if (value.getCircleInfo() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getCircleInfo());
                }
                statement.bindLong(5, value.getArticleType());
                if (value.getTitle() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getTitle());
                }
                if (value.getContent() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getContent());
                }
                if (value.getAttachmentList() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getAttachmentList());
                }
                if (value.getExtendList() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getExtendList());
                }
                if (value.getPollOptionList() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getPollOptionList());
                }
                if (value.getLocalId() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getLocalId());
                }
            }
        };
        // A reusable delete keyed on two placeholders: the user id at position 1 and the article
        // type at position 2. `deleteDrafts` must bind both before executing.
        this.__preparedStmtOfDeleteByUserAndType = new SharedSQLiteStatement(database) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "delete from article_drafts where user_id =?  and article_type =?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "delete from article_drafts";
            }
        };
    }


    @Override // app.local.dao.ArticleDraftDao
    public Object saveDrafts(final ArticleDraftsBean articleDraftsBean, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                ArticleDraftDaoImpl.this.__db.beginTransaction();
                try {
                    // If the insert throws, `setTransactionSuccessful` is skipped, so
                    // `endTransaction` in the `finally` block rolls the write back and the
                    // exception reaches the caller.
                    ArticleDraftDaoImpl.this.__insertionAdapterOfArticleDraftsBean.insert(articleDraftsBean);
                    ArticleDraftDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ArticleDraftDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // app.local.dao.ArticleDraftDao
    public Object getDrafts(long userId, int articleType, Continuation<? super ArticleDraftsBean> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from article_drafts where user_id =? and article_type =?", 2);
        acquire.bindLong(1, userId);
        acquire.bindLong(2, articleType);
        // Passes `false` because a single read needs no transaction. The cancellation signal lets
        // the running query be abandoned when the coroutine is cancelled.
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<ArticleDraftsBean>() {
            @Override // java.util.concurrent.Callable
            public ArticleDraftsBean call() throws Exception {
                String string;
                ArticleDraftsBean articleDraftsBean = null;
                Cursor query = DBUtil.query(ArticleDraftDaoImpl.this.__db, acquire, false, null);
                try {
                    // Column positions are looked up by name rather than assumed. If a listed
                    // column is missing from the result, `getColumnIndexOrThrow` throws before any
                    // row is read.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "local_id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "user_id");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "article_id");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "circle_info");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "article_type");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "title");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "content");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "attachment_list");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "extend_list");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "poll_option_list");
                    // Only the first matching row becomes a bean. The query has no ORDER BY, so if
                    // several rows share a user and type, which one comes first is up to SQLite.
                    // When no row matches, the method returns the initial null.
                    if (query.moveToFirst()) {
                        // String columns are checked with `isNull` before reading, so stored NULLs
                        // come back as Java null and not as empty text.
                        String string2 = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                        long j2 = query.getLong(columnIndexOrThrow2);
                        long j3 = query.getLong(columnIndexOrThrow3);
                        String string3 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                        int i2 = query.getInt(columnIndexOrThrow5);
                        String string4 = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                        String string5 = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                        String string6 = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                        String string7 = query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9);
                        if (query.isNull(columnIndexOrThrow10)) {
                            string = null;
                        } else {
                            string = query.getString(columnIndexOrThrow10);
                        }
                        // The constructor arguments follow the column order of the table: local
                        // id, user id, article id, circle info, type, title, content, then the
                        // attachment, extend and poll-option lists.
                        articleDraftsBean = new ArticleDraftsBean(string2, j2, j3, string3, i2, string4, string5, string6, string7, string);
                    }
                    return articleDraftsBean;
                } finally {
                    // The cursor is closed and the pooled query released even when reading throws.
                    // Without this, each failed lookup would leak a cursor and a pool slot.
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override // app.local.dao.ArticleDraftDao
    public Object deleteDrafts(final long userId, final int articleType, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                // The shared statement is acquired and bound outside the transaction. It is
                // released only after `endTransaction` in the `finally` block, so it goes back to
                // the shared holder on success and on failure alike.
                SupportSQLiteStatement acquire = ArticleDraftDaoImpl.this.__preparedStmtOfDeleteByUserAndType.acquire();
                acquire.bindLong(1, userId);
                acquire.bindLong(2, articleType);
                ArticleDraftDaoImpl.this.__db.beginTransaction();
                try {
                    // `executeUpdateDelete` reports how many rows were removed, and that number is
                    // ignored here.
                    acquire.executeUpdateDelete();
                    ArticleDraftDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ArticleDraftDaoImpl.this.__db.endTransaction();
                    ArticleDraftDaoImpl.this.__preparedStmtOfDeleteByUserAndType.release(acquire);
                }
            }
        }, continuation);
    }

    /**
     * Returns an empty list, so this DAO declares no type converters. Every column is read and
     * bound directly as a string or a number.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
