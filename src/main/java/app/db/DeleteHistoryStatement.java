package app.db;

/**
 * Deletes the single row whose _id is bound to parameter 1.
 */
public class DeleteHistoryStatement extends a.p.i {
    @Override
    public String c() {
        return "DELETE FROM histories WHERE _id=?";
    }
    public DeleteHistoryStatement(HistoryDaoImpl historyDaoImpl, a.p.f_2 roomDatabase) {
        super(roomDatabase);
    }
}
