package app.db;

/**
 * Deletes every history row while keeping the table itself.
 */
public class ClearHistoryStatement extends a.p.i {

    public ClearHistoryStatement(HistoryDaoImpl historyDaoImpl, a.p.f_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String c() {
        return "DELETE FROM histories";
    }
}
