/*
 * Deletes every histories row except the 50 with the latest date: with 60 rows the 10 oldest go,
 * and with 50 or fewer none do.
 */
package app.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class TrimHistoryStatement extends SharedSQLiteStatement {

    @Override
    public String createQuery() {
        return "DELETE FROM histories WHERE _id NOT IN (SELECT _id FROM histories ORDER BY date " +
                "DESC LIMIT 50)";
    }
    public TrimHistoryStatement(HistoryDaoImpl historyDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
