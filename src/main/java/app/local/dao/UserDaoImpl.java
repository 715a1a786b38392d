package app.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.i0_2;
import androidx.room.j0_2;

import app.model.CircleLabel;
import app.model.CircleLabelJson;
import app.model.UserIcon;
import app.model.UserInfo;
import app.model.UserStatistics;
import app.model.UserTagVO;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import ml.a0_2;

import ql.d_2;

import r3.f_2;
import r3.g_2;
import r3.m_2;
import r3.n_2;

import t3.b_2;
import t3.c_2;

import v3.l_2;

public final class UserDaoImpl implements UserDao {
  private final i0_2 __db;

  private final r3.h_2<UserInfo> __insertionAdapterOfUserInfo;

  private final g_2<UserInfo> __deletionAdapterOfUserInfo;

  private final g_2<UserInfo.ProfileSummary> __updateAdapterOfProfileSummary;

  private final n_2 __preparedStmtOfDeleteAllUsers;

  public UserDaoImpl(i0_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserInfo = new r3.h_2<UserInfo>(__db) {
      @Override
      public String d() {
        // Columns and placeholders both number 24. The 1-based indexes bound in g() must follow
        // this exact column order: the statistics counts sit at 19 through 24, the icon at 16 and
        // 17, and the user tag at 18. Adding a column means changing the list, the placeholder
        // count and every index after it.
        return "INSERT OR REPLACE INTO `users` (`id`,`name`,`avatar`,`max_rename_count`,`signature`,`status`,`ctime`,`last_active_time`,`relation`,`permission`,`userLabels`,`tag`,`medalIcon`,`identityType`,`identityIcon`,`icon_identity`,`icon_identity_tag`,`tag_tag`,`statistics_threadCount`,`statistics_commentCount`,`statistics_likeCount`,`statistics_followingCount`,`statistics_followerCount`,`statistics_praisedCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void g(l_2 statement, UserInfo entity) {
        // The id, max_rename_count, status, ctime, last_active_time, permission and identityType
        // values are bound without a null check. Every other column may be written as NULL.
        statement.O(1, entity.getId());
        if (entity.getName() == null) {
          statement.p0(2);
        } else {
          statement.q(2, entity.getName());
        }
        if (entity.getAvatar() == null) {
          statement.p0(3);
        } else {
          statement.q(3, entity.getAvatar());
        }
        statement.O(4, entity.getMaxRenameCount());
        if (entity.getSignature() == null) {
          statement.p0(5);
        } else {
          statement.q(5, entity.getSignature());
        }
        statement.O(6, entity.getStatus());
        statement.O(7, entity.getCtime());
        statement.O(8, entity.getLastActiveTime());
        // Relation is the one nullable number here. NULL keeps "no relation" apart from any stored
        // value, and the readers map it back to a null Integer.
        if (entity.getRelation() == null) {
          statement.p0(9);
        } else {
          statement.O(9, entity.getRelation());
        }
        statement.O(10, entity.getPermission());
        // The label list is stored as a single JSON string. A null result from toJson is written
        // as NULL, not as an empty string.
        final String _tmp = CircleLabelJson.instance.toJson(entity.getUserLabels());
        if (_tmp == null) {
          statement.p0(11);
        } else {
          statement.q(11, _tmp);
        }
        if (entity.getTag() == null) {
          statement.p0(12);
        } else {
          statement.q(12, entity.getTag());
        }
        if (entity.getMedalIcon() == null) {
          statement.p0(13);
        } else {
          statement.q(13, entity.getMedalIcon());
        }
        statement.O(14, entity.getIdentityType());
        if (entity.getIdentityIcon() == null) {
          statement.p0(15);
        } else {
          statement.q(15, entity.getIdentityIcon());
        }
        final UserIcon _tmpIcon = entity.getIcon();
        // A UserIcon whose two fields are both null is stored exactly like a null icon, so reading
        // it back gives a null icon rather than an empty UserIcon.
        if (_tmpIcon != null) {
          if (_tmpIcon.getIdentity() == null) {
            statement.p0(16);
          } else {
            statement.q(16, _tmpIcon.getIdentity());
          }
          if (_tmpIcon.getIdentityTag() == null) {
            statement.p0(17);
          } else {
            statement.q(17, _tmpIcon.getIdentityTag());
          }
        } else {
          statement.p0(16);
          statement.p0(17);
        }
        final UserTagVO _tmpTag = entity.getUserTag();
        // A UserTagVO whose tag is null stores NULL in tag_tag. On read that becomes a null
        // UserTagVO, not one with a null tag.
        if (_tmpTag != null) {
          if (_tmpTag.getTag() == null) {
            statement.p0(18);
          } else {
            statement.q(18, _tmpTag.getTag());
          }
        } else {
          statement.p0(18);
        }
        final UserStatistics _tmpStatistics = entity.getStatistics();
        // The six counts are bound as numbers whenever statistics is present, so the columns are
        // either all set or all NULL. The reader relies on this when it tests all six for NULL.
        if (_tmpStatistics != null) {
          statement.O(19, _tmpStatistics.getThreadCount());
          statement.O(20, _tmpStatistics.getCommentCount());
          statement.O(21, _tmpStatistics.getLikeCount());
          statement.O(22, _tmpStatistics.getFollowingCount());
          statement.O(23, _tmpStatistics.getFollowerCount());
          statement.O(24, _tmpStatistics.getPraisedCount());
        } else {
          statement.p0(19);
          statement.p0(20);
          statement.p0(21);
          statement.p0(22);
          statement.p0(23);
          statement.p0(24);
        }
      }
    };
    this.__deletionAdapterOfUserInfo = new g_2<UserInfo>(__db) {
      @Override
      public String d() {
        // Rows are matched on id alone. The other fields of the passed UserInfo play no part.
        return "DELETE FROM `users` WHERE `id` = ?";
      }

      @Override
      public void g(l_2 statement, UserInfo entity) {
        statement.O(1, entity.getId());
      }
    };
    this.__updateAdapterOfProfileSummary = new g_2<UserInfo.ProfileSummary>(__db) {
      @Override
      public String d() {
        // Only id, name, avatar, signature and userLabels are written. All other columns of the
        // matching row keep their values, and a profile whose id has no row changes nothing.
        return "UPDATE OR ABORT `users` SET `id` = ?,`name` = ?,`avatar` = ?,`signature` = ?,`userLabels` = ? WHERE `id` = ?";
      }

      @Override
      public void g(l_2 statement, UserInfo.ProfileSummary entity) {
        // The id is bound twice, at 1 for SET and at 6 for WHERE, both from getId(), so the update
        // never moves a row to another id.
        statement.O(1, entity.getId());
        if (entity.getName() == null) {
          statement.p0(2);
        } else {
          statement.q(2, entity.getName());
        }
        if (entity.getAvatar() == null) {
          statement.p0(3);
        } else {
          statement.q(3, entity.getAvatar());
        }
        if (entity.getSignature() == null) {
          statement.p0(4);
        } else {
          statement.q(4, entity.getSignature());
        }
        final String _tmp = CircleLabelJson.instance.toJson(entity.getUserLabels());
        if (_tmp == null) {
          statement.p0(5);
        } else {
          statement.q(5, _tmp);
        }
        statement.O(6, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteAllUsers = new n_2(__db) {
      @Override
      public String d() {
        // There is no WHERE clause, so every row of users is removed.
        final String _query = "DELETE FROM users";
        return _query;
      }
    };
  }

  /**
   * No type converters are listed, because labels are converted to and from JSON inline through
   * CircleLabelJson.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object getUserInfo(final long id, final d_2<? super UserInfo> $completion) {
    final String _sql = "select * from users WHERE id = ?";
    final m_2 _statement = m_2.i(_sql, 1);
    int _argIndex = 1;
    _statement.O(_argIndex, id);
    final CancellationSignal _cancellationSignal = c_2.a();
    return f_2.b(__db, false, _cancellationSignal, new Callable<UserInfo>() {
      @Override
      public UserInfo call() throws Exception {
        final Cursor _cursor = c_2.c(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = b_2.d(_cursor, "id");
          final int _cursorIndexOfName = b_2.d(_cursor, "name");
          final int _cursorIndexOfAvatar = b_2.d(_cursor, "avatar");
          final int _cursorIndexOfMaxRenameCount = b_2.d(_cursor, "max_rename_count");
          final int _cursorIndexOfSignature = b_2.d(_cursor, "signature");
          final int _cursorIndexOfStatus = b_2.d(_cursor, "status");
          final int _cursorIndexOfCtime = b_2.d(_cursor, "ctime");
          final int _cursorIndexOfLastActiveTime = b_2.d(_cursor, "last_active_time");
          final int _cursorIndexOfRelation = b_2.d(_cursor, "relation");
          final int _cursorIndexOfPermission = b_2.d(_cursor, "permission");
          final int _cursorIndexOfUserLabels = b_2.d(_cursor, "userLabels");
          final int _cursorIndexOfTag = b_2.d(_cursor, "tag");
          final int _cursorIndexOfMedalIcon = b_2.d(_cursor, "medalIcon");
          final int _cursorIndexOfIdentityType = b_2.d(_cursor, "identityType");
          final int _cursorIndexOfIdentityIcon = b_2.d(_cursor, "identityIcon");
          final int _cursorIndexOfIconIdentityIcon = b_2.d(_cursor, "icon_identity");
          final int _cursorIndexOfIconIdentityIconTag = b_2.d(_cursor, "icon_identity_tag");
          final int _cursorIndexOfTagTag = b_2.d(_cursor, "tag_tag");
          final int _cursorIndexOfStatisticsThreadCount = b_2.d(_cursor, "statistics_threadCount");
          final int _cursorIndexOfStatisticsCommentCount = b_2.d(_cursor, "statistics_commentCount");
          final int _cursorIndexOfStatisticsLikeCount = b_2.d(_cursor, "statistics_likeCount");
          final int _cursorIndexOfStatisticsFollowingCount = b_2.d(_cursor, "statistics_followingCount");
          final int _cursorIndexOfStatisticsFollowerCount = b_2.d(_cursor, "statistics_followerCount");
          final int _cursorIndexOfStatisticsPraisedCount = b_2.d(_cursor, "statistics_praisedCount");
          final UserInfo _result;
          // Only the first row is read. When no user has this id, the result is null.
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
            // fromJson also receives null when the column is NULL, so whatever it returns for null
            // becomes the user's labels.
            _tmpUserLabels = CircleLabelJson.instance.fromJson(_tmp);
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
            // The icon is rebuilt whenever either column holds a value. Only when both are NULL
            // does it stay null, which mirrors the write side, where a null icon nulls both
            // columns.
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
            // Statistics stay null only when all six columns are NULL. Rows written by this DAO
            // never mix NULL and non-NULL counts here.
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
            // The arguments follow the UserInfo constructor, not the column order. Icon and user
            // tag come right after signature, and statistics sits between permission and the
            // labels.
            _result = new UserInfo(_tmpId,_tmpName,_tmpAvatar,_tmpMaxRenameCount,_tmpSignature,_tmpIcon,_tmpTag_1,_tmpStatus,_tmpCtime,_tmpLastActiveTime,_tmpRelation,_tmpPermission,_tmpStatistics,_tmpUserLabels,_tmpTag,_tmpMedalIcon,_tmpIdentityType,_tmpIdentityIcon);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.y();
        }
      }
    }, $completion);
  }

  @Override
  public Object getCurrentUser(final d_2<? super UserInfo> $completion) {
    // This query has no ORDER BY, and SQL leaves row order open. With several rows present, the
    // returned user is not defined, whereas observeCurrentUser picks the highest id.
    final String _sql = "select * from users ";
    final m_2 _statement = m_2.i(_sql, 0);
    final CancellationSignal _cancellationSignal = c_2.a();
    return f_2.b(__db, false, _cancellationSignal, new Callable<UserInfo>() {
      @Override
      public UserInfo call() throws Exception {
        final Cursor _cursor = c_2.c(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = b_2.d(_cursor, "id");
          final int _cursorIndexOfName = b_2.d(_cursor, "name");
          final int _cursorIndexOfAvatar = b_2.d(_cursor, "avatar");
          final int _cursorIndexOfMaxRenameCount = b_2.d(_cursor, "max_rename_count");
          final int _cursorIndexOfSignature = b_2.d(_cursor, "signature");
          final int _cursorIndexOfStatus = b_2.d(_cursor, "status");
          final int _cursorIndexOfCtime = b_2.d(_cursor, "ctime");
          final int _cursorIndexOfLastActiveTime = b_2.d(_cursor, "last_active_time");
          final int _cursorIndexOfRelation = b_2.d(_cursor, "relation");
          final int _cursorIndexOfPermission = b_2.d(_cursor, "permission");
          final int _cursorIndexOfUserLabels = b_2.d(_cursor, "userLabels");
          final int _cursorIndexOfTag = b_2.d(_cursor, "tag");
          final int _cursorIndexOfMedalIcon = b_2.d(_cursor, "medalIcon");
          final int _cursorIndexOfIdentityType = b_2.d(_cursor, "identityType");
          final int _cursorIndexOfIdentityIcon = b_2.d(_cursor, "identityIcon");
          final int _cursorIndexOfIconIdentityIcon = b_2.d(_cursor, "icon_identity");
          final int _cursorIndexOfIconIdentityIconTag = b_2.d(_cursor, "icon_identity_tag");
          final int _cursorIndexOfTagTag = b_2.d(_cursor, "tag_tag");
          final int _cursorIndexOfStatisticsThreadCount = b_2.d(_cursor, "statistics_threadCount");
          final int _cursorIndexOfStatisticsCommentCount = b_2.d(_cursor, "statistics_commentCount");
          final int _cursorIndexOfStatisticsLikeCount = b_2.d(_cursor, "statistics_likeCount");
          final int _cursorIndexOfStatisticsFollowingCount = b_2.d(_cursor, "statistics_followingCount");
          final int _cursorIndexOfStatisticsFollowerCount = b_2.d(_cursor, "statistics_followerCount");
          final int _cursorIndexOfStatisticsPraisedCount = b_2.d(_cursor, "statistics_praisedCount");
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
            _tmpUserLabels = CircleLabelJson.instance.fromJson(_tmp);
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
          _cursor.close();
          _statement.y();
        }
      }
    }, $completion);
  }

  @Override
  public kotlinx.coroutines.flow.f_2<UserInfo> observeCurrentUser() {
    // The highest id wins when the table holds several users. An empty table yields null.
    final String _sql = "select * from users order by id DESC LIMIT 1";
    final m_2 _statement = m_2.i(_sql, 0);
    return f_2.a(__db, false, new String[] {"users"}, new Callable<UserInfo>() {
      @Override
      public UserInfo call() throws Exception {
        final Cursor _cursor = c_2.c(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = b_2.d(_cursor, "id");
          final int _cursorIndexOfName = b_2.d(_cursor, "name");
          final int _cursorIndexOfAvatar = b_2.d(_cursor, "avatar");
          final int _cursorIndexOfMaxRenameCount = b_2.d(_cursor, "max_rename_count");
          final int _cursorIndexOfSignature = b_2.d(_cursor, "signature");
          final int _cursorIndexOfStatus = b_2.d(_cursor, "status");
          final int _cursorIndexOfCtime = b_2.d(_cursor, "ctime");
          final int _cursorIndexOfLastActiveTime = b_2.d(_cursor, "last_active_time");
          final int _cursorIndexOfRelation = b_2.d(_cursor, "relation");
          final int _cursorIndexOfPermission = b_2.d(_cursor, "permission");
          final int _cursorIndexOfUserLabels = b_2.d(_cursor, "userLabels");
          final int _cursorIndexOfTag = b_2.d(_cursor, "tag");
          final int _cursorIndexOfMedalIcon = b_2.d(_cursor, "medalIcon");
          final int _cursorIndexOfIdentityType = b_2.d(_cursor, "identityType");
          final int _cursorIndexOfIdentityIcon = b_2.d(_cursor, "identityIcon");
          final int _cursorIndexOfIconIdentityIcon = b_2.d(_cursor, "icon_identity");
          final int _cursorIndexOfIconIdentityIconTag = b_2.d(_cursor, "icon_identity_tag");
          final int _cursorIndexOfTagTag = b_2.d(_cursor, "tag_tag");
          final int _cursorIndexOfStatisticsThreadCount = b_2.d(_cursor, "statistics_threadCount");
          final int _cursorIndexOfStatisticsCommentCount = b_2.d(_cursor, "statistics_commentCount");
          final int _cursorIndexOfStatisticsLikeCount = b_2.d(_cursor, "statistics_likeCount");
          final int _cursorIndexOfStatisticsFollowingCount = b_2.d(_cursor, "statistics_followingCount");
          final int _cursorIndexOfStatisticsFollowerCount = b_2.d(_cursor, "statistics_followerCount");
          final int _cursorIndexOfStatisticsPraisedCount = b_2.d(_cursor, "statistics_praisedCount");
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
            _tmpUserLabels = CircleLabelJson.instance.fromJson(_tmp);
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
          // Only the cursor is closed per call; the statement outlives it.
          _cursor.close();
        }
      }

      // Unlike the one-shot queries, the statement is not released after each call(). It is
      // released only here, so every call() reuses the same statement.
      @Override
      protected void finalize() {
        _statement.y();
      }
    });
  }

  @Override
  public Object updateUserInfo(final UserInfo userInfo, final boolean replace,
      final d_2<? super a0_2> $completion) {
    // Runs the interface's default implementation inside a database transaction
    return j0_2.d(__db, (__cont) -> UserDao.DefaultImpls.updateUserInfo(UserDaoImpl.this, userInfo, replace, __cont), $completion);
  }

  @Override
  public Object deleteAllUsers(final d_2<? super a0_2> $completion) {
    return f_2.c(__db, true, new Callable<a0_2>() {
      @Override
      public a0_2 call() throws Exception {
        // The statement is obtained before the try block. The finally block hands it back after
        // i(), even when executing it throws.
        final l_2 _stmt = __preparedStmtOfDeleteAllUsers.a();
        __db.e();
        try {
          _stmt.t();
          __db.E();
          return a0_2.a;
        } finally {
          __db.i();
          __preparedStmtOfDeleteAllUsers.f(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object saveUserInfo(final UserInfo user, final d_2<? super a0_2> $completion) {
    return f_2.c(__db, true, new Callable<a0_2>() {
      @Override
      public a0_2 call() throws Exception {
        // E() is reached only when the insert returns normally. If the insert throws, the finally
        // block still runs i().
        __db.e();
        try {
          // Because the insert uses INSERT OR REPLACE, a row that clashes on a unique key is
          // deleted and replaced by this one, not rejected.
          __insertionAdapterOfUserInfo.h(user);
          __db.E();
          return a0_2.a;
        } finally {
          __db.i();
        }
      }
    }, $completion);
  }

  /**
   * Despite the name, this writes the five ProfileSummary columns. The status column is not among
   * them.
   */
  @Override
  public Object updateUserStatus(final UserInfo.ProfileSummary profile,
      final d_2<? super a0_2> $completion) {
    return f_2.c(__db, true, new Callable<a0_2>() {
      @Override
      public a0_2 call() throws Exception {
        __db.e();
        try {
          __updateAdapterOfProfileSummary.h(profile);
          __db.E();
          return a0_2.a;
        } finally {
          __db.i();
        }
      }
    }, $completion);
  }
}
