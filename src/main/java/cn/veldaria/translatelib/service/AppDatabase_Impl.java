/*
 * Supplies the concrete database. createOpenHelper wraps HistoryDatabaseDelegate at schema version
 * 1, and historyDao lazily builds a single HistoryDaoImpl per database instance.
 */
package cn.veldaria.translatelib.service;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;

import app.db.HistoryDao;
import app.db.HistoryDaoImpl;
import app.db.HistoryDatabaseDelegate;

/**
 * Opens the database with the histories schema (version 1) and hands out its single DAO.
 */
public final class AppDatabase_Impl extends AppDatabase {
    private HistoryDaoImpl historyDao;

    @Override
    protected RoomOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        return new RoomOpenHelper(new HistoryDatabaseDelegate(this, 1));
    }

    @Override
    public synchronized HistoryDao historyDao() {
        if (historyDao == null) {
            historyDao = new HistoryDaoImpl(this);
        }
        return historyDao;
    }
}
