package app.db;

import app.model.History;

/**
 * Inserts History rows into the histories table.
 */
public class HistoryInsertAdapter extends a.p.c_2 {

    @Override
    public void a(a.q.a.f_2 statement, Object item) {
        History value = (History) item;
        // nullif turns an id of 0 into NULL, so AUTOINCREMENT assigns a new id; any non-zero id is
        // inserted as given.
        statement.a(1, value.id);
        String query = value.query;
        if (query != null) {
            statement.a(2, query);
        } else {
            // Null strings are bound as SQL NULL, which every column except date allows.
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
    }

    @Override
    public String c() {
        // Inserting an _id that already exists aborts the statement instead of replacing the row.
        return "INSERT OR ABORT INTO `histories`(`_id`,`query`,`trans`,`date`,`lang_from`,`lang_to`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    public HistoryInsertAdapter(HistoryDaoImpl historyDaoImpl, a.p.f_2 roomDatabase) {
        super(roomDatabase);
    }
}
