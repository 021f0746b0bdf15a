package cn.veldaria.translatelib.service;

import app.db.HistoryDao;
import app.db.HistoryDaoImpl;
import app.db.HistoryDatabaseDelegate;

/**
 * Opens the database with the histories schema (version 1) and hands out its single DAO.
 */
public final class AppDatabase_Impl extends AppDatabase {
    private HistoryDaoImpl historyDao;

    @Override
    protected a.p.g createOpenHelper(a.p.a_2 configuration) {
        return new a.p.g(new HistoryDatabaseDelegate(this, 1));
    }

    @Override
    public synchronized HistoryDao historyDao() {
        if (historyDao == null) {
            historyDao = new HistoryDaoImpl(this);
        }
        return historyDao;
    }
}
