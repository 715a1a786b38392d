/*
 * Stores and reads user profiles in a single SQLite table, `users`, through Room. The constructor
 * builds each write path once: a full-row insert-or-replace, a delete by id, a partial update of a
 * few profile columns, and a shared statement that empties the table. Each suspend write runs on
 * Room's coroutine executor inside its own transaction. Every read maps one cursor row into a
 * UserInfo, rebuilding the nested icon, tag and statistics objects from prefixed columns and the
 * label list from a JSON string. observeCurrentUser returns a Flow that re-runs its query whenever
 * `users` changes, while the suspend reads run once per call.
 */
package app.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import app.model.CircleLabel;
import app.model.CircleLabelJson;
import app.model.UserIcon;
import app.model.UserInfo;
import app.model.UserStatistics;
import app.model.UserTagVO;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;






/**
 * Every adapter, statement and query here is tied to the one database passed to the constructor.
 * The write and read paths share a column layout, so a change to a column name or to a bind index
 * must be made in the adapters and in all three read methods together.
 */
public final class UserDaoImpl implements UserDao {
  /**
   * This is the database that every query, adapter and transaction below goes through. It is set
   * once and never reassigned.
   */
  private final RoomDatabase __db;

  /**
   * This adapter writes every column of a UserInfo. With INSERT OR REPLACE, a row that clashes on
   * a primary or unique key is removed and the new row is inserted, so saving the same user twice
   * leaves one row rather than raising an error.
   */
  private final EntityInsertionAdapter<UserInfo> __insertionAdapterOfUserInfo;

  /**
   * This adapter deletes by id alone, so every field of the passed UserInfo other than its id is
   * ignored.
   */
  private final EntityDeletionOrUpdateAdapter<UserInfo> __deletionAdapterOfUserInfo;

  /**
   * This adapter writes only id, name, avatar, signature and userLabels. Status, statistics,
   * relation and the other columns keep whatever the row already holds.
   */
  private final EntityDeletionOrUpdateAdapter<UserInfo.ProfileSummary> __updateAdapterOfProfileSummary;

  /**
   * This is a reusable compiled DELETE for the whole table. Each acquire must be paired with a
   * release so that the statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllUsers;

  /**
   * Only the adapter and statement objects are built here, and no SQL runs. Each anonymous
   * subclass supplies its SQL through createQuery and its parameter binding through bind.
   */
  public UserDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserInfo = new EntityInsertionAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        // The statement has twenty-four columns and twenty-four placeholders, and the column order
        // fixes the bind indices below. Index 1 is id, indices 16 and 17 are the flattened icon,
        // 18 is the user tag, and 19 to 24 are the six statistics counters.
        return "INSERT OR REPLACE INTO `users` (`id`,`name`,`avatar`,`max_rename_count`,`signature`,`status`,`ctime`,`last_active_time`,`relation`,`permission`,`userLabels`,`tag`,`medalIcon`,`identityType`,`identityIcon`,`icon_identity`,`icon_identity_tag`,`tag_tag`,`statistics_threadCount`,`statistics_commentCount`,`statistics_likeCount`,`statistics_followingCount`,`statistics_followerCount`,`statistics_praisedCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserInfo entity) {
        statement.bindLong(1, entity.getId());
        // The nickname goes into the column named `name`, and the read path maps that column back
        // to the same UserInfo slot.
        if (entity.getNickname() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getNickname());
        }
        if (entity.getAvatar() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAvatar());
        }
        // The int fields maxRenameCount, status and identityType are widened to long for bindLong.
        // They are read back with getInt, so values beyond the int range would not survive the
        // round trip.
        statement.bindLong(4, entity.getMaxRenameCount());
        if (entity.getSignature() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSignature());
        }
        statement.bindLong(6, entity.getStatus());
        statement.bindLong(7, entity.getCreateTime());
        statement.bindLong(8, entity.getLastActiveTime());
        // Relation is a nullable Integer, so it needs the null check. A stored NULL is read back
        // as a null Integer rather than as 0.
        if (entity.getRelation() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getRelation());
        }
        statement.bindLong(10, entity.getPermission());
        // The label list is serialised to a single JSON text value in `userLabels`. If toJson
        // returns null, NULL is stored, and the read path then passes null into fromJson.
        final String _tmp = CircleLabelJson.INSTANCE.toJson(entity.getUserLabels());
        if (_tmp == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp);
        }
        if (entity.getTag() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getTag());
        }
        if (entity.getMedalIcon() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getMedalIcon());
        }
        statement.bindLong(14, entity.getIdentityType());
        if (entity.getIdentityIcon() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getIdentityIcon());
        }
        // The embedded UserIcon is flattened into two columns: its name goes to `icon_identity`
        // and its link to `icon_identity_tag`. A null icon binds NULL to both, which the read path
        // turns back into a null icon.
        final UserIcon _tmpIcon = entity.getUserIcon();
        if (_tmpIcon != null) {
          if (_tmpIcon.getName() == null) {
            statement.bindNull(16);
          } else {
            statement.bindString(16, _tmpIcon.getName());
          }
          if (_tmpIcon.getLink() == null) {
            statement.bindNull(17);
          } else {
            statement.bindString(17, _tmpIcon.getLink());
          }
        } else {
          statement.bindNull(16);
          statement.bindNull(17);
        }
        // The UserTagVO is flattened into `tag_tag`, which is a separate column from `tag` (index
        // 12, from entity.getTag()). Both a null object and a null tag inside it store NULL.
        final UserTagVO _tmpTag = entity.getUserTag();
        if (_tmpTag != null) {
          if (_tmpTag.getTag() == null) {
            statement.bindNull(18);
          } else {
            statement.bindString(18, _tmpTag.getTag());
          }
        } else {
          statement.bindNull(18);
        }
        // The six statistics counters go to their prefixed columns. likedCount is stored in
        // `statistics_praisedCount`, which the read path passes as the last UserStatistics
        // constructor argument. A null statistics object binds NULL to all six columns.
        final UserStatistics _tmpStatistics = entity.getUserStatVO();
        if (_tmpStatistics != null) {
          statement.bindLong(19, _tmpStatistics.getThreadCount());
          statement.bindLong(20, _tmpStatistics.getCommentCount());
          statement.bindLong(21, _tmpStatistics.getLikeCount());
          statement.bindLong(22, _tmpStatistics.getFollowingCount());
          statement.bindLong(23, _tmpStatistics.getFollowerCount());
          statement.bindLong(24, _tmpStatistics.getLikedCount());
        } else {
          statement.bindNull(19);
          statement.bindNull(20);
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
          statement.bindNull(24);
        }
      }
    };
    // The delete statement binds a single parameter, the entity's id.
    this.__deletionAdapterOfUserInfo = new EntityDeletionOrUpdateAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `users` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserInfo entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfProfileSummary = new EntityDeletionOrUpdateAdapter<UserInfo.ProfileSummary>(__db) {
      @Override
      public String createQuery() {
        // With UPDATE OR ABORT, a constraint violation aborts this statement and undoes its
        // changes. A WHERE that matches no row updates nothing and raises no error.
        return "UPDATE OR ABORT `users` SET `id` = ?,`name` = ?,`avatar` = ?,`signature` = ?,`userLabels` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserInfo.ProfileSummary entity) {
        // Placeholder 1 sets id to the same value it already has, and placeholder 6 below selects
        // the row, so both receive entity.getId().
        statement.bindLong(1, entity.getId());
        if (entity.getNickname() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getNickname());
        }
        if (entity.getAvatar() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAvatar());
        }
        if (entity.getSignature() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSignature());
        }
        // The labels use the same JSON serialisation as the insert adapter, so rows written by
        // either path are read back the same way.
        final String _tmp = CircleLabelJson.INSTANCE.toJson(entity.getUserLabels());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        // This is the WHERE id value. If it were left unbound, the update would match no row.
        statement.bindLong(6, entity.getId());
      }
    };
    // The statement has no parameters and removes every row of `users`.
    this.__preparedStmtOfDeleteAllUsers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM users";
        return _query;
      }
    };
  }

  /**
   * No extra type converter classes are required. Label conversion happens inline through
   * CircleLabelJson in the adapters and the read methods.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object getUserInfo(final long id, final Continuation<? super UserInfo> $completion) {
    final String _sql = "select * from users WHERE id = ?";
    // Acquires a pooled query with one argument slot. The finally block below returns it to the
    // pool, so the query must not be used after call() ends.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserInfo>() {
      @Override
      public UserInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up by name once per query, and each lookup throws if the
          // column is absent. A renamed column therefore fails here rather than silently reading a
          // wrong value.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfMaxRenameCount = CursorUtil.getColumnIndexOrThrow(_cursor, "max_rename_count");
          final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCtime = CursorUtil.getColumnIndexOrThrow(_cursor, "ctime");
          final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_active_time");
          final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
          final int _cursorIndexOfPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "permission");
          final int _cursorIndexOfUserLabels = CursorUtil.getColumnIndexOrThrow(_cursor, "userLabels");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfMedalIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "medalIcon");
          final int _cursorIndexOfIdentityType = CursorUtil.getColumnIndexOrThrow(_cursor, "identityType");
          final int _cursorIndexOfIdentityIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "identityIcon");
          final int _cursorIndexOfIconIdentityIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_identity");
          final int _cursorIndexOfIconIdentityIconTag = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_identity_tag");
          final int _cursorIndexOfTagTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_tag");
          final int _cursorIndexOfStatisticsThreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "statistics_threadCount");
          final int _cursorIndexOfStatisticsCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "statistics_commentCount");
          final int _cursorIndexOfStatisticsLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "statistics_likeCount");
          final int _cursorIndexOfStatisticsFollowingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "statistics_followingCount");
          final int _cursorIndexOfStatisticsFollowerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "statistics_followerCount");
          final int _cursorIndexOfStatisticsPraisedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "statistics_praisedCount");
          final UserInfo _result;
          // Only the first row is mapped. An empty cursor, where moveToFirst returns false, gives
          // a null result rather than an exception.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            // A nullable text column is checked with isNull before getString, so a stored NULL
            // becomes a Java null.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            final int _tmpMaxRenameCount;
            _tmpMaxRenameCount = _cursor.getInt(_cursorIndexOfMaxRenameCount);
            final String _tmpSignature;
            if (_cursor.isNull(_cursorIndexOfSignature)) {
              _tmpSignature = null;
            } else {
              _tmpSignature = _cursor.getString(_cursorIndexOfSignature);
            }
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final long _tmpCtime;
            _tmpCtime = _cursor.getLong(_cursorIndexOfCtime);
            final long _tmpLastActiveTime;
            _tmpLastActiveTime = _cursor.getLong(_cursorIndexOfLastActiveTime);
            final Integer _tmpRelation;
            if (_cursor.isNull(_cursorIndexOfRelation)) {
              _tmpRelation = null;
            } else {
              _tmpRelation = _cursor.getInt(_cursorIndexOfRelation);
            }
            final long _tmpPermission;
            _tmpPermission = _cursor.getLong(_cursorIndexOfPermission);
            final List<CircleLabel> _tmpUserLabels;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfUserLabels)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfUserLabels);
            }
            // fromJson is called even when the column is NULL. What the label list becomes in that
            // case is decided by CircleLabelJson.
            _tmpUserLabels = CircleLabelJson.INSTANCE.fromJson(_tmp);
            final String _tmpTag;
            if (_cursor.isNull(_cursorIndexOfTag)) {
              _tmpTag = null;
            } else {
              _tmpTag = _cursor.getString(_cursorIndexOfTag);
            }
            final String _tmpMedalIcon;
            if (_cursor.isNull(_cursorIndexOfMedalIcon)) {
              _tmpMedalIcon = null;
            } else {
              _tmpMedalIcon = _cursor.getString(_cursorIndexOfMedalIcon);
            }
            final int _tmpIdentityType;
            _tmpIdentityType = _cursor.getInt(_cursorIndexOfIdentityType);
            final String _tmpIdentityIcon;
            if (_cursor.isNull(_cursorIndexOfIdentityIcon)) {
              _tmpIdentityIcon = null;
            } else {
              _tmpIdentityIcon = _cursor.getString(_cursorIndexOfIdentityIcon);
            }
            final UserIcon _tmpIcon;
            // The icon is null only when both of its columns are NULL. For example, a NULL name
            // with a link "x" yields UserIcon(null, "x"). This mirrors the insert adapter, which
            // writes two NULLs for a null icon.
            if (!(_cursor.isNull(_cursorIndexOfIconIdentityIcon) && _cursor.isNull(_cursorIndexOfIconIdentityIconTag))) {
              final String _tmpIdentity;
              if (_cursor.isNull(_cursorIndexOfIconIdentityIcon)) {
                _tmpIdentity = null;
              } else {
                _tmpIdentity = _cursor.getString(_cursorIndexOfIconIdentityIcon);
              }
              final String _tmpIdentityTag;
              if (_cursor.isNull(_cursorIndexOfIconIdentityIconTag)) {
                _tmpIdentityTag = null;
              } else {
                _tmpIdentityTag = _cursor.getString(_cursorIndexOfIconIdentityIconTag);
              }
              _tmpIcon = new UserIcon(_tmpIdentity,_tmpIdentityTag);
            } else {
              _tmpIcon = null;
            }
            final UserTagVO _tmpTag_1;
            // A UserTagVO is built only when `tag_tag` holds a value. A tag object whose inner tag
            // was null is therefore written as NULL and read back as a null UserTagVO, not as an
            // empty one.
            if (!_cursor.isNull(_cursorIndexOfTagTag)) {
              final String _tmpTagValue;
              if (_cursor.isNull(_cursorIndexOfTagTag)) {
                _tmpTagValue = null;
              } else {
                _tmpTagValue = _cursor.getString(_cursorIndexOfTagTag);
              }
              _tmpTag_1 = new UserTagVO(_tmpTagValue);
            } else {
              _tmpTag_1 = null;
            }
            final UserStatistics _tmpStatistics;
            // Statistics become null only when all six counter columns are NULL. If at least one
            // holds a value, all six are read with getInt and passed to UserStatistics in column
            // order.
            if (!(_cursor.isNull(_cursorIndexOfStatisticsThreadCount) && _cursor.isNull(_cursorIndexOfStatisticsCommentCount) && _cursor.isNull(_cursorIndexOfStatisticsLikeCount) && _cursor.isNull(_cursorIndexOfStatisticsFollowingCount) && _cursor.isNull(_cursorIndexOfStatisticsFollowerCount) && _cursor.isNull(_cursorIndexOfStatisticsPraisedCount))) {
              final int _tmpThreadCount;
              _tmpThreadCount = _cursor.getInt(_cursorIndexOfStatisticsThreadCount);
              final int _tmpCommentCount;
              _tmpCommentCount = _cursor.getInt(_cursorIndexOfStatisticsCommentCount);
              final int _tmpLikeCount;
              _tmpLikeCount = _cursor.getInt(_cursorIndexOfStatisticsLikeCount);
              final int _tmpFollowingCount;
              _tmpFollowingCount = _cursor.getInt(_cursorIndexOfStatisticsFollowingCount);
              final int _tmpFollowerCount;
              _tmpFollowerCount = _cursor.getInt(_cursorIndexOfStatisticsFollowerCount);
              final int _tmpPraisedCount;
              _tmpPraisedCount = _cursor.getInt(_cursorIndexOfStatisticsPraisedCount);
              _tmpStatistics = new UserStatistics(_tmpThreadCount,_tmpCommentCount,_tmpLikeCount,_tmpFollowingCount,_tmpFollowerCount,_tmpPraisedCount);
            } else {
              _tmpStatistics = null;
            }
            // The constructor argument order differs from the column order: the icon and tag
            // objects follow signature, and statistics follows permission. A change to the
            // UserInfo constructor has to be applied here and in the two other read methods.
            _result = new UserInfo(_tmpId,_tmpName,_tmpAvatar,_tmpMaxRenameCount,_tmpSignature,_tmpIcon,_tmpTag_1,_tmpStatus,_tmpCtime,_tmpLastActiveTime,_tmpRelation,_tmpPermission,_tmpStatistics,_tmpUserLabels,_tmpTag,_tmpMedalIcon,_tmpIdentityType,_tmpIdentityIcon);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getCurrentUser(final Continuation<? super UserInfo> $completion) {
    final String _sql = "select * from users ";
    // The statement has zero argument slots, because this query takes no parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserInfo>() {
      @Override
      public UserInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfMaxRenameCount = CursorUtil.getColumnIndexOrThrow(_cursor, "max_rename_count");
          final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCtime = CursorUtil.getColumnIndexOrThrow(_cursor, "ctime");
          final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_active_time");
          final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
          final int _cursorIndexOfPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "permission");
          final int _cursorIndexOfUserLabels = CursorUtil.getColumnIndexOrThrow(_cursor, "userLabels");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfMedalIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "medalIcon");
          final int _cursorIndexOfIdentityType = CursorUtil.getColumnIndexOrThrow(_cursor, "identityType");
          final int _cursorIndexOfIdentityIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "identityIcon");
          final int _cursorIndexOfIconIdentityIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_identity");
          final int _cursorIndexOfIconIdentityIconTag = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_identity_tag");
          final int _cursorIndexOfTagTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_tag");
          final int _cursorIndexOfStatisticsThreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "statistics_threadCount");
          final int _cursorIndexOfStatisticsCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "statistics_commentCount");
          final int _cursorIndexOfStatisticsLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "statistics_likeCount");
          final int _cursorIndexOfStatisticsFollowingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "statistics_followingCount");
          final int _cursorIndexOfStatisticsFollowerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "statistics_followerCount");
          final int _cursorIndexOfStatisticsPraisedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "statistics_praisedCount");
          final UserInfo _result;
          // From here on, the row is mapped exactly as in getUserInfo, including the null rules
          // for the nested icon, tag and statistics objects.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            final int _tmpMaxRenameCount;
            _tmpMaxRenameCount = _cursor.getInt(_cursorIndexOfMaxRenameCount);
            final String _tmpSignature;
            if (_cursor.isNull(_cursorIndexOfSignature)) {
              _tmpSignature = null;
            } else {
              _tmpSignature = _cursor.getString(_cursorIndexOfSignature);
            }
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final long _tmpCtime;
            _tmpCtime = _cursor.getLong(_cursorIndexOfCtime);
            final long _tmpLastActiveTime;
            _tmpLastActiveTime = _cursor.getLong(_cursorIndexOfLastActiveTime);
            final Integer _tmpRelation;
            if (_cursor.isNull(_cursorIndexOfRelation)) {
              _tmpRelation = null;
            } else {
              _tmpRelation = _cursor.getInt(_cursorIndexOfRelation);
            }
            final long _tmpPermission;
            _tmpPermission = _cursor.getLong(_cursorIndexOfPermission);
            final List<CircleLabel> _tmpUserLabels;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfUserLabels)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfUserLabels);
            }
            _tmpUserLabels = CircleLabelJson.INSTANCE.fromJson(_tmp);
            final String _tmpTag;
            if (_cursor.isNull(_cursorIndexOfTag)) {
              _tmpTag = null;
            } else {
              _tmpTag = _cursor.getString(_cursorIndexOfTag);
            }
            final String _tmpMedalIcon;
            if (_cursor.isNull(_cursorIndexOfMedalIcon)) {
              _tmpMedalIcon = null;
            } else {
              _tmpMedalIcon = _cursor.getString(_cursorIndexOfMedalIcon);
            }
            final int _tmpIdentityType;
            _tmpIdentityType = _cursor.getInt(_cursorIndexOfIdentityType);
            final String _tmpIdentityIcon;
            if (_cursor.isNull(_cursorIndexOfIdentityIcon)) {
              _tmpIdentityIcon = null;
            } else {
              _tmpIdentityIcon = _cursor.getString(_cursorIndexOfIdentityIcon);
            }
            final UserIcon _tmpIcon;
            if (!(_cursor.isNull(_cursorIndexOfIconIdentityIcon) && _cursor.isNull(_cursorIndexOfIconIdentityIconTag))) {
              final String _tmpIdentity;
              if (_cursor.isNull(_cursorIndexOfIconIdentityIcon)) {
                _tmpIdentity = null;
              } else {
                _tmpIdentity = _cursor.getString(_cursorIndexOfIconIdentityIcon);
              }
              final String _tmpIdentityTag;
              if (_cursor.isNull(_cursorIndexOfIconIdentityIconTag)) {
                _tmpIdentityTag = null;
              } else {
                _tmpIdentityTag = _cursor.getString(_cursorIndexOfIconIdentityIconTag);
              }
              _tmpIcon = new UserIcon(_tmpIdentity,_tmpIdentityTag);
            } else {
              _tmpIcon = null;
            }
            final UserTagVO _tmpTag_1;
            if (!_cursor.isNull(_cursorIndexOfTagTag)) {
              final String _tmpTagValue;
              if (_cursor.isNull(_cursorIndexOfTagTag)) {
                _tmpTagValue = null;
              } else {
                _tmpTagValue = _cursor.getString(_cursorIndexOfTagTag);
              }
              _tmpTag_1 = new UserTagVO(_tmpTagValue);
            } else {
              _tmpTag_1 = null;
            }
            final UserStatistics _tmpStatistics;
            if (!(_cursor.isNull(_cursorIndexOfStatisticsThreadCount) && _cursor.isNull(_cursorIndexOfStatisticsCommentCount) && _cursor.isNull(_cursorIndexOfStatisticsLikeCount) && _cursor.isNull(_cursorIndexOfStatisticsFollowingCount) && _cursor.isNull(_cursorIndexOfStatisticsFollowerCount) && _cursor.isNull(_cursorIndexOfStatisticsPraisedCount))) {
              final int _tmpThreadCount;
              _tmpThreadCount = _cursor.getInt(_cursorIndexOfStatisticsThreadCount);
              final int _tmpCommentCount;
              _tmpCommentCount = _cursor.getInt(_cursorIndexOfStatisticsCommentCount);
              final int _tmpLikeCount;
              _tmpLikeCount = _cursor.getInt(_cursorIndexOfStatisticsLikeCount);
              final int _tmpFollowingCount;
              _tmpFollowingCount = _cursor.getInt(_cursorIndexOfStatisticsFollowingCount);
              final int _tmpFollowerCount;
              _tmpFollowerCount = _cursor.getInt(_cursorIndexOfStatisticsFollowerCount);
              final int _tmpPraisedCount;
              _tmpPraisedCount = _cursor.getInt(_cursorIndexOfStatisticsPraisedCount);
              _tmpStatistics = new UserStatistics(_tmpThreadCount,_tmpCommentCount,_tmpLikeCount,_tmpFollowingCount,_tmpFollowerCount,_tmpPraisedCount);
            } else {
              _tmpStatistics = null;
            }
            // This uses the same argument order as the other read methods, so a change to the
            // UserInfo constructor needs matching edits here.
            _result = new UserInfo(_tmpId,_tmpName,_tmpAvatar,_tmpMaxRenameCount,_tmpSignature,_tmpIcon,_tmpTag_1,_tmpStatus,_tmpCtime,_tmpLastActiveTime,_tmpRelation,_tmpPermission,_tmpStatistics,_tmpUserLabels,_tmpTag,_tmpMedalIcon,_tmpIdentityType,_tmpIdentityIcon);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<UserInfo> observeCurrentUser() {
    // Sorting by id descending with LIMIT 1 picks the highest id. For example, with rows 3 and 7,
    // row 7 is emitted.
    final String _sql = "select * from users order by id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array lists what is observed. A write to `users` through this database triggers a
    // new query and a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"users"}, new Callable<UserInfo>() {
      @Override
      public UserInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfMaxRenameCount = CursorUtil.getColumnIndexOrThrow(_cursor, "max_rename_count");
          final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCtime = CursorUtil.getColumnIndexOrThrow(_cursor, "ctime");
          final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_active_time");
          final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
          final int _cursorIndexOfPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "permission");
          final int _cursorIndexOfUserLabels = CursorUtil.getColumnIndexOrThrow(_cursor, "userLabels");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfMedalIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "medalIcon");
          final int _cursorIndexOfIdentityType = CursorUtil.getColumnIndexOrThrow(_cursor, "identityType");
          final int _cursorIndexOfIdentityIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "identityIcon");
          final int _cursorIndexOfIconIdentityIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_identity");
          final int _cursorIndexOfIconIdentityIconTag = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_identity_tag");
          final int _cursorIndexOfTagTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_tag");
          final int _cursorIndexOfStatisticsThreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "statistics_threadCount");
          final int _cursorIndexOfStatisticsCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "statistics_commentCount");
          final int _cursorIndexOfStatisticsLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "statistics_likeCount");
          final int _cursorIndexOfStatisticsFollowingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "statistics_followingCount");
          final int _cursorIndexOfStatisticsFollowerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "statistics_followerCount");
          final int _cursorIndexOfStatisticsPraisedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "statistics_praisedCount");
          final UserInfo _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            final int _tmpMaxRenameCount;
            _tmpMaxRenameCount = _cursor.getInt(_cursorIndexOfMaxRenameCount);
            final String _tmpSignature;
            if (_cursor.isNull(_cursorIndexOfSignature)) {
              _tmpSignature = null;
            } else {
              _tmpSignature = _cursor.getString(_cursorIndexOfSignature);
            }
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final long _tmpCtime;
            _tmpCtime = _cursor.getLong(_cursorIndexOfCtime);
            final long _tmpLastActiveTime;
            _tmpLastActiveTime = _cursor.getLong(_cursorIndexOfLastActiveTime);
            final Integer _tmpRelation;
            if (_cursor.isNull(_cursorIndexOfRelation)) {
              _tmpRelation = null;
            } else {
              _tmpRelation = _cursor.getInt(_cursorIndexOfRelation);
            }
            final long _tmpPermission;
            _tmpPermission = _cursor.getLong(_cursorIndexOfPermission);
            final List<CircleLabel> _tmpUserLabels;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfUserLabels)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfUserLabels);
            }
            _tmpUserLabels = CircleLabelJson.INSTANCE.fromJson(_tmp);
            final String _tmpTag;
            if (_cursor.isNull(_cursorIndexOfTag)) {
              _tmpTag = null;
            } else {
              _tmpTag = _cursor.getString(_cursorIndexOfTag);
            }
            final String _tmpMedalIcon;
            if (_cursor.isNull(_cursorIndexOfMedalIcon)) {
              _tmpMedalIcon = null;
            } else {
              _tmpMedalIcon = _cursor.getString(_cursorIndexOfMedalIcon);
            }
            final int _tmpIdentityType;
            _tmpIdentityType = _cursor.getInt(_cursorIndexOfIdentityType);
            final String _tmpIdentityIcon;
            if (_cursor.isNull(_cursorIndexOfIdentityIcon)) {
              _tmpIdentityIcon = null;
            } else {
              _tmpIdentityIcon = _cursor.getString(_cursorIndexOfIdentityIcon);
            }
            final UserIcon _tmpIcon;
            if (!(_cursor.isNull(_cursorIndexOfIconIdentityIcon) && _cursor.isNull(_cursorIndexOfIconIdentityIconTag))) {
              final String _tmpIdentity;
              if (_cursor.isNull(_cursorIndexOfIconIdentityIcon)) {
                _tmpIdentity = null;
              } else {
                _tmpIdentity = _cursor.getString(_cursorIndexOfIconIdentityIcon);
              }
              final String _tmpIdentityTag;
              if (_cursor.isNull(_cursorIndexOfIconIdentityIconTag)) {
                _tmpIdentityTag = null;
              } else {
                _tmpIdentityTag = _cursor.getString(_cursorIndexOfIconIdentityIconTag);
              }
              _tmpIcon = new UserIcon(_tmpIdentity,_tmpIdentityTag);
            } else {
              _tmpIcon = null;
            }
            final UserTagVO _tmpTag_1;
            if (!_cursor.isNull(_cursorIndexOfTagTag)) {
              final String _tmpTagValue;
              if (_cursor.isNull(_cursorIndexOfTagTag)) {
                _tmpTagValue = null;
              } else {
                _tmpTagValue = _cursor.getString(_cursorIndexOfTagTag);
              }
              _tmpTag_1 = new UserTagVO(_tmpTagValue);
            } else {
              _tmpTag_1 = null;
            }
            final UserStatistics _tmpStatistics;
            if (!(_cursor.isNull(_cursorIndexOfStatisticsThreadCount) && _cursor.isNull(_cursorIndexOfStatisticsCommentCount) && _cursor.isNull(_cursorIndexOfStatisticsLikeCount) && _cursor.isNull(_cursorIndexOfStatisticsFollowingCount) && _cursor.isNull(_cursorIndexOfStatisticsFollowerCount) && _cursor.isNull(_cursorIndexOfStatisticsPraisedCount))) {
              final int _tmpThreadCount;
              _tmpThreadCount = _cursor.getInt(_cursorIndexOfStatisticsThreadCount);
              final int _tmpCommentCount;
              _tmpCommentCount = _cursor.getInt(_cursorIndexOfStatisticsCommentCount);
              final int _tmpLikeCount;
              _tmpLikeCount = _cursor.getInt(_cursorIndexOfStatisticsLikeCount);
              final int _tmpFollowingCount;
              _tmpFollowingCount = _cursor.getInt(_cursorIndexOfStatisticsFollowingCount);
              final int _tmpFollowerCount;
              _tmpFollowerCount = _cursor.getInt(_cursorIndexOfStatisticsFollowerCount);
              final int _tmpPraisedCount;
              _tmpPraisedCount = _cursor.getInt(_cursorIndexOfStatisticsPraisedCount);
              _tmpStatistics = new UserStatistics(_tmpThreadCount,_tmpCommentCount,_tmpLikeCount,_tmpFollowingCount,_tmpFollowerCount,_tmpPraisedCount);
            } else {
              _tmpStatistics = null;
            }
            _result = new UserInfo(_tmpId,_tmpName,_tmpAvatar,_tmpMaxRenameCount,_tmpSignature,_tmpIcon,_tmpTag_1,_tmpStatus,_tmpCtime,_tmpLastActiveTime,_tmpRelation,_tmpPermission,_tmpStatistics,_tmpUserLabels,_tmpTag,_tmpMedalIcon,_tmpIdentityType,_tmpIdentityIcon);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement is reused on every re-run of the query,
          // so releasing it at this point would break later emissions.
          _cursor.close();
        }
      }

      // The pooled statement is released only when this callable is finalised, which is the one
      // place in observeCurrentUser where it is given back.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * This instance is passed into the default body, so its calls to the other methods here run
   * within the same transaction and commit or roll back together. The replace flag is forwarded
   * without change.
   */
  @Override
  public Object updateUserInfo(final UserInfo userInfo, final boolean replace,
      final Continuation<? super Unit> $completion) {
    // Runs the interface's default implementation inside a database transaction
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> UserDao.DefaultImpls.updateUserInfo(UserDaoImpl.this, userInfo, replace, __cont), $completion);
  }

  @Override
  public Object deleteAllUsers(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction begins. The finally block
        // releases it after endTransaction, whether or not the delete succeeded.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUsers.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          // Success is marked only after the delete returns. If executeUpdateDelete throws, this
          // line is skipped and endTransaction rolls the delete back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllUsers.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object saveUserInfo(final UserInfo user, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Because the adapter uses INSERT OR REPLACE, saving a user whose id already exists
          // overwrites every column of that row, including the statistics and status.
          __insertionAdapterOfUserInfo.insert(user);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateUserStatus(final UserInfo.ProfileSummary profile,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows changed, but that count is discarded here. Callers
          // cannot tell from this method whether any row was updated.
          __updateAdapterOfProfileSummary.handle(profile);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction commits only if setTransactionSuccessful was reached. An exception from
          // the update therefore leaves the row as it was.
          __db.endTransaction();
        }
      }
    }, $completion);
  }
}
