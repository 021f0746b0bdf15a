package cn.veldaria.translatelib.service;

import androidx.room.RoomDatabase;

import app.db.HistoryDao;

/**
 * The "translate" database; its implementation is loaded by name as AppDatabase_Impl.
 */
public abstract class AppDatabase extends RoomDatabase {
    /**
     * The single implementation, AppDatabase_Impl, creates this DAO lazily and caches it.
     */
    public abstract HistoryDao historyDao();
}
