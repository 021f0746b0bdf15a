/*
 * A Room insertion adapter that writes History objects into histories, binding each field to the
 * placeholder at the same position in its column list. Null strings are bound as SQL NULL; id and
 * date are always bound as numbers.
 */
package app.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.History;

public class HistoryInsertAdapter extends EntityInsertionAdapter<History> {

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
    }

    @Override
    public String createQuery() {
        // nullif(?, 0) turns id 0 into NULL, so SQLite assigns the next AUTOINCREMENT id; for
        // example, when the largest id so far is 7, the new row gets _id 8. A nonzero id is
        // inserted as given, and OR ABORT fails the statement if that _id already exists.
        return "INSERT OR ABORT INTO `histories`(`_id`,`query`,`trans`,`date`,`lang_from`,`lang_to`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    public HistoryInsertAdapter(HistoryDaoImpl historyDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
