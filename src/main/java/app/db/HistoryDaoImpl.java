/*
 * Room data access for the histories table, built around the RoomDatabase passed to the
 * constructor. The constructor sets up entity adapters and shared statements: the insert adapter
 * binds all six columns in INSERT order, and the delete adapter binds only the id. findHistory
 * finds one row by query text and language pair, and getRecentHistories returns the 20 rows with
 * the newest date. Both readers acquire a RoomSQLiteQuery, run it through db.query, map columns to
 * History fields by column name, and close the cursor and release the statement in finally.
 */
package app.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.History;

import java.util.ArrayList;
import java.util.List;

public final class HistoryDaoImpl implements HistoryDao {
    /**
     * The one database that every adapter, statement and query here runs against.
     */
    public final RoomDatabase db;
    public final EntityInsertionAdapter<History> __insertionAdapterOfHistory;
    public final EntityDeletionOrUpdateAdapter<History> __deletionAdapterOfHistory;
    public final SharedSQLiteStatement __preparedStmtOfClearHistory;
    public final SharedSQLiteStatement __preparedStmtOfDeleteHistory;
    public final HistoryInsertAdapter insertionAdapter;
    public final HistoryUpdateAdapter updateAdapter;
    public final ClearHistoryStatement deleteAllStatement;
    public final DeleteHistoryStatement deleteStatement;
    public HistoryDaoImpl(RoomDatabase __db) {
        this.db = __db;
        this.insertionAdapter = new HistoryInsertAdapter(this, __db);
        this.updateAdapter = new HistoryUpdateAdapter(this, __db);
        this.deleteAllStatement = new ClearHistoryStatement(this, __db);
        this.deleteStatement = new DeleteHistoryStatement(this, __db);
        this.__insertionAdapterOfHistory = new EntityInsertionAdapter<History>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a conflicting row, such as a duplicate _id, fail the statement
                // with an error instead of replacing the stored row. The six placeholders follow
                // the column order that bind uses.
                return "INSERT OR ABORT INTO `histories` (`_id`,`query`,`trans`,`date`,`lang_from`,`lang_to`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, History value) {
                stmt.bindLong(1, value.id);
                // SQLite's bindString throws on null, so each nullable string column is bound with
                // bindNull instead.
                if (value.query == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.query);
                }
                if (value.trans == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.trans);
                }
                // date is a primitive long, so unlike the string columns it is bound without a
                // null check.
                stmt.bindLong(4, value.date);
                if (value.langFrom == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.langFrom);
                }
                if (value.langTo == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.langTo);
                }
            }
        };
        this.__deletionAdapterOfHistory = new EntityDeletionOrUpdateAdapter<History>(__db) {
            @Override
            public String createQuery() {
                // Only the id identifies the row; the other History fields play no part in the
                // delete.
                return "DELETE FROM `histories` WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, History value) {
                stmt.bindLong(1, value.id);
            }
        };
        // This statement is created but not kept.
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Keeps the newest N rows by date and deletes the rest; with ? = 20, every row
                // older than the 20 most recent is removed.
                final String _query = "DELETE FROM histories WHERE _id NOT IN (SELECT _id FROM histories ORDER BY date DESC LIMIT ?)";
                return _query;
            }
        };
        this.__preparedStmtOfClearHistory = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM histories";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteHistory = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Deletes at most one row, since the match is on _id.
                final String _query = "DELETE FROM histories where _id = ?";
                return _query;
            }
        };
    }

    @Override
    public History findHistory(String query, String langFrom, String langTo) {
        // In SQL, `col = NULL` is never true, so a null argument matches no row and the method
        // returns null. LIMIT 1 has no ORDER BY, so if several rows match, which one is returned
        // is not fixed.
        final String _sql = "SELECT * FROM histories WHERE `query`=? AND lang_from=? AND lang_to=? LIMIT 1";
        // The argument count of 3 must equal the number of ? placeholders bound below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        _argIndex = 2;
        if (langFrom == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, langFrom);
        }
        _argIndex = 3;
        if (langTo == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, langTo);
        }
        final Cursor _cursor = db.query(_statement);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException if the table lacks a column,
            // so a schema mismatch fails here rather than returning empty fields.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
            final int _cursorIndexOfQuery = _cursor.getColumnIndexOrThrow("query");
            final int _cursorIndexOfTrans = _cursor.getColumnIndexOrThrow("trans");
            final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
            final int _cursorIndexOfLangFrom = _cursor.getColumnIndexOrThrow("lang_from");
            final int _cursorIndexOfLangTo = _cursor.getColumnIndexOrThrow("lang_to");
            final History _result;
            // moveToFirst returns false on an empty result, which makes the method return null.
            if (_cursor.moveToFirst()) {
                _result = new History();
                _result.id = _cursor.getInt(_cursorIndexOfId);
                _result.query = _cursor.getString(_cursorIndexOfQuery);
                _result.trans = _cursor.getString(_cursorIndexOfTrans);
                _result.date = _cursor.getLong(_cursorIndexOfDate);
                _result.langFrom = _cursor.getString(_cursorIndexOfLangFrom);
                _result.langTo = _cursor.getString(_cursorIndexOfLangTo);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closing and releasing in finally frees the cursor and returns the statement even
            // when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<History> getRecentHistories() {
        // The limit is fixed at 20 and the newest rows come first.
        final String _sql = "SELECT * FROM histories ORDER BY date DESC LIMIT 20";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
            final int _cursorIndexOfQuery = _cursor.getColumnIndexOrThrow("query");
            final int _cursorIndexOfTrans = _cursor.getColumnIndexOrThrow("trans");
            final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
            final int _cursorIndexOfLangFrom = _cursor.getColumnIndexOrThrow("lang_from");
            final int _cursorIndexOfLangTo = _cursor.getColumnIndexOrThrow("lang_to");
            final List<History> _result = new ArrayList<History>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits every row; an empty
            // result gives an empty list, never null.
            while(_cursor.moveToNext()) {
                final History _item;
                _item = new History();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _item.query = _cursor.getString(_cursorIndexOfQuery);
                _item.trans = _cursor.getString(_cursorIndexOfTrans);
                _item.date = _cursor.getLong(_cursorIndexOfDate);
                _item.langFrom = _cursor.getString(_cursorIndexOfLangFrom);
                _item.langTo = _cursor.getString(_cursorIndexOfLangTo);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
