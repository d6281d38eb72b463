/*
 * Implements NotificationDao on a RoomDatabase. The constructor prepares one insert adapter and
 * two reusable update statements, and every call reuses them. Each write runs inside a transaction
 * that commits only once setTransactionSuccessful is reached, so an exception leaves the table
 * unchanged. The update statements are acquired before the transaction and released in finally
 * after it ends. The read path compiles a fresh query and copies each cursor row into a new
 * Notification. It then closes the cursor and releases the query on every exit.
 */
package com.taldavel.partner.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.taldavel.partner.db.Entities.Notification;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class NotificationDao_Impl implements NotificationDao {
  private final RoomDatabase __db;

  /**
   * Holds the INSERT text and binds one Notification per call; the column order in its query must
   * match bind indices 1 to 11.
   */
  private final EntityInsertionAdapter __insertionAdapterOfNotification;

  /**
   * Each shared statement lends out its compiled statement through acquire, so each update method
   * returns it with release once done.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateAllRead;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSingleRead;

  public NotificationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotification = new EntityInsertionAdapter<Notification>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a notificationId of 0 into NULL, so an entity whose id was left at 0
        // reaches the table as NULL, not 0.
        return "INSERT OR ABORT INTO `Notification`(`server_time`,`notificationId`,`read`,`title`,`message`,`type`,`segment`,`url`,`deeplink`,`is_general`,`id`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notification value) {
        // Each nullable String column is bound as SQL NULL when its getter returns null, because
        // bindString rejects null.
        if (value.getServer_time() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getServer_time());
        }
        stmt.bindLong(2, value.getNotificationId());
        stmt.bindLong(3, value.getRead());
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMessage());
        }
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
        if (value.getSegment() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSegment());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUrl());
        }
        if (value.getDeeplink() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDeeplink());
        }
        if (value.getIs_general() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getIs_general());
        }
        if (value.getId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getId());
        }
      }
    };
    this.__preparedStmtOfUpdateAllRead = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "UPDATE Notification SET read =1 WHERE read=0";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSingleRead = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "UPDATE Notification SET read=1 where notificationId= ?";
        return _query;
      }
    };
  }

  @Override
  public void insertNotification(Notification notification) {
    // A conflicting key makes insert throw before setTransactionSuccessful, so endTransaction
    // rolls back and the exception reaches the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotification.insert(notification);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAllRead() {
    // Acquired before the transaction and released in finally, so the statement is returned even
    // when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllRead.acquire();
    __db.beginTransaction();
    try {
      // Only rows with read=0 change, so a second call updates nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAllRead.release(_stmt);
    }
  }

  @Override
  public void updateSingleRead(int primarykey) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSingleRead.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Binds the single placeholder at index 1. An id with no matching row updates nothing and
      // raises no error.
      _stmt.bindLong(_argIndex, primarykey);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSingleRead.release(_stmt);
    }
  }

  @Override
  public List<Notification> getGeneralNotifications() {
    final String _sql = "Select * From Notification";
    // Uses 0 arguments because the SQL has no placeholders; the finally block hands the query
    // object back through release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up by name once, before the loop; getColumnIndexOrThrow fails at
      // once if any of these columns is missing.
      final int _cursorIndexOfServerTime = _cursor.getColumnIndexOrThrow("server_time");
      final int _cursorIndexOfNotificationId = _cursor.getColumnIndexOrThrow("notificationId");
      final int _cursorIndexOfRead = _cursor.getColumnIndexOrThrow("read");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfSegment = _cursor.getColumnIndexOrThrow("segment");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfDeeplink = _cursor.getColumnIndexOrThrow("deeplink");
      final int _cursorIndexOfIsGeneral = _cursor.getColumnIndexOrThrow("is_general");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      // getCount presizes the list. With no rows the loop never runs, and an empty list, not null,
      // is returned.
      final List<Notification> _result = new ArrayList<Notification>(_cursor.getCount());
      // The query has no WHERE or ORDER BY, so every row comes back in SQLite's order; is_general
      // is copied but not filtered on.
      while(_cursor.moveToNext()) {
        final Notification _item;
        _item = new Notification();
        _item.setServer_time(_cursor.getString(_cursorIndexOfServerTime));
        _item.setNotificationId(_cursor.getInt(_cursorIndexOfNotificationId));
        _item.setRead(_cursor.getInt(_cursorIndexOfRead));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setMessage(_cursor.getString(_cursorIndexOfMessage));
        _item.setType(_cursor.getString(_cursorIndexOfType));
        _item.setSegment(_cursor.getString(_cursorIndexOfSegment));
        _item.setUrl(_cursor.getString(_cursorIndexOfUrl));
        _item.setDeeplink(_cursor.getString(_cursorIndexOfDeeplink));
        _item.setIs_general(_cursor.getString(_cursorIndexOfIsGeneral));
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The finally block closes the cursor and then releases the statement, even when a column
      // lookup or a row copy throws.
      _cursor.close();
      _statement.release();
    }
  }
}
