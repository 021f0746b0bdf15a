/*
 * A Room update adapter that rewrites every column of the histories row whose _id matches a
 * History's id, using that object's fields. bind fills placeholders 1 to 6 in SET order and
 * placeholder 7 for the WHERE clause.
 */
package app.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.History;

public class HistoryUpdateAdapter extends EntityDeletionOrUpdateAdapter<History> {

    @Override
    public String createQuery() {
        // The row is found by the object's id and _id is set to that same value, so an id never
        // changes. An id with no matching row updates nothing, and OR ABORT stops the statement on
        // a constraint failure.
        return "UPDATE OR ABORT `histories` SET `_id` = ?,`query` = ?,`trans` = ?,`date` = ?," +
                "`lang_from` = ?,`lang_to` = ? WHERE `_id` = ?";
    }
    @Override
    public void bind(SupportSQLiteStatement statement, History value) {
        statement.bindLong(1, value.id);
        String query = value.query;
        if (query != null) {
            statement.bindString(2, query);
        } else {
            statement.bindNull(2);
        }
        String trans = value.trans;
        if (trans != null) {
            statement.bindString(3, trans);
        } else {
            statement.bindNull(3);
        }
        statement.bindLong(4, value.date);
        String langFrom = value.langFrom;
        if (langFrom != null) {
            statement.bindString(5, langFrom);
        } else {
            statement.bindNull(5);
        }
        String langTo = value.langTo;
        if (langTo != null) {
            statement.bindString(6, langTo);
        } else {
            statement.bindNull(6);
        }
        // Repeats id for the WHERE clause; it must equal the value in placeholder 1.
        statement.bindLong(7, value.id);
    }
    public HistoryUpdateAdapter(HistoryDaoImpl historyDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
