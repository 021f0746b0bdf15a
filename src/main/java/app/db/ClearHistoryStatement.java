/*
 * A reusable Room statement that deletes every row of the histories table while leaving the table
 * itself in place.
 */
package app.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class ClearHistoryStatement extends SharedSQLiteStatement {

    public ClearHistoryStatement(HistoryDaoImpl historyDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM histories";
    }
}
