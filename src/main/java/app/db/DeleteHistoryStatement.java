/*
 * A reusable Room statement that deletes the histories row, if any, whose _id matches the value
 * bound to its placeholder.
 */
package app.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class DeleteHistoryStatement extends SharedSQLiteStatement {
    @Override
    public String createQuery() {
        return "DELETE FROM histories WHERE _id=?";
    }
    public DeleteHistoryStatement(HistoryDaoImpl historyDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
