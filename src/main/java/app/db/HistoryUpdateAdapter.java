package app.db;

import app.model.History;

/**
 * Updates a History row that is matched by its id.
 */
public class HistoryUpdateAdapter extends a.p.b_2 {

    @Override
    public String c() {
        // Bind positions 1 to 6 set the columns and position 7 matches the WHERE clause.
        return "UPDATE OR ABORT `histories` SET `_id` = ?,`query` = ?,`trans` = ?,`date` = ?," +
                "`lang_from` = ?,`lang_to` = ? WHERE `_id` = ?";
    }
    @Override
    public void a(a.q.a.f_2 statement, Object item) {
        History value = (History) item;
        statement.a(1, value.id);
        String query = value.query;
        if (query != null) {
            statement.a(2, query);
        } else {
            statement.a(2);
        }
        String trans = value.trans;
        if (trans != null) {
            statement.a(3, trans);
        } else {
            statement.a(3);
        }
        statement.a(4, value.date);
        String langFrom = value.langFrom;
        if (langFrom != null) {
            statement.a(5, langFrom);
        } else {
            statement.a(5);
        }
        String langTo = value.langTo;
        if (langTo != null) {
            statement.a(6, langTo);
        } else {
            statement.a(6);
        }
        // The same id is used both to set and to match the row, so an update never moves a row to
        // another id.
        statement.a(7, value.id);
    }
    public HistoryUpdateAdapter(HistoryDaoImpl historyDaoImpl, a.p.f_2 roomDatabase) {
        super(roomDatabase);
    }
}
