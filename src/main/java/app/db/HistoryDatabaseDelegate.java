package app.db;

import android.database.Cursor;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import cn.veldaria.translatelib.service.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HistoryDatabaseDelegate extends RoomOpenHelper.Delegate {

    public final AppDatabase_Impl database;

    /**
     * Only _id and date are NOT NULL; any change to this DDL must also be made to the expected
     * columns in validateMigration, or validation after a migration throws.
     */
    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        ((FrameworkSQLiteDatabase) db).mDelegate.execSQL(
                "CREATE TABLE IF NOT EXISTS `histories` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `query` TEXT, `trans` TEXT, `date` INTEGER NOT NULL, `lang_from` TEXT, `lang_to` TEXT)");
        FrameworkSQLiteDatabase frameworkDb = (FrameworkSQLiteDatabase) db;
        frameworkDb.mDelegate.execSQL(
                "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,"
                        + "identity_hash TEXT)");
        // INSERT OR REPLACE keeps one identity row under its fixed id, so running creation again
        // overwrites that row instead of failing.
        frameworkDb.mDelegate.execSQL(
                "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, "
                        + "\"2273d5bff65b5a29a7bb1867403d0924\")");
    }

    /**
     * Drops only histories; room_master_table is left as it is.
     */
    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        ((FrameworkSQLiteDatabase) db).mDelegate.execSQL("DROP TABLE IF EXISTS `histories`");
    }

    @Override
    public void validateMigration(SupportSQLiteDatabase db) {
        // In each Column the boolean is NOT NULL and the int is the primary-key position, so _id
        // has 1 and every other column has 0.
        HashMap<String, TableInfo.Column> expectedColumns = new HashMap<>(6);
        expectedColumns.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
        expectedColumns.put("query", new TableInfo.Column("query", "TEXT", false, 0));
        expectedColumns.put("trans", new TableInfo.Column("trans", "TEXT", false, 0));
        expectedColumns.put("date", new TableInfo.Column("date", "INTEGER", true, 0));
        expectedColumns.put("lang_from",
                new TableInfo.Column("lang_from", "TEXT", false, 0));
        expectedColumns.put("lang_to", new TableInfo.Column("lang_to", "TEXT", false, 0));
        // No foreign keys or indices are expected, so any foreign key, or any explicitly created
        // index that is read completely, fails the comparison.
        HashSet<TableInfo.ForeignKey> expectedForeignKeys = new HashSet<>(0);
        HashSet<TableInfo.Index> expectedIndices = new HashSet<>(0);
        TableInfo expected = new TableInfo("histories", expectedColumns, expectedForeignKeys, expectedIndices);
        StringBuilder tableInfoQuery = new StringBuilder();
        tableInfoQuery.append("PRAGMA table_info(`");
        tableInfoQuery.append("histories");
        tableInfoQuery.append("`)");
        FrameworkSQLiteDatabase frameworkDb = (FrameworkSQLiteDatabase) db;
        Cursor columnCursor = frameworkDb.query(tableInfoQuery.toString());
        Map<String, TableInfo.Column> foundColumns = new HashMap<>();
        try {
            // A missing table yields no column rows, so foundColumns stays empty and the
            // comparison fails.
            if (columnCursor.getColumnCount() > 0) {
                int nameColumn = columnCursor.getColumnIndex("name");
                int typeColumn = columnCursor.getColumnIndex("type");
                int notNullColumn = columnCursor.getColumnIndex("notnull");
                int pkColumn = columnCursor.getColumnIndex("pk");

                while (columnCursor.moveToNext()) {
                    String name = columnCursor.getString(nameColumn);
                    String type = columnCursor.getString(typeColumn);
                    // notnull is 0 or 1, and pk is the 1-based position in the primary key, or 0
                    // when the column is not part of it.
                    boolean notNull = columnCursor.getInt(notNullColumn) != 0;
                    int primaryKeyPosition = columnCursor.getInt(pkColumn);
                    foundColumns.put(name, new TableInfo.Column(name, type, notNull, primaryKeyPosition));
                }
            }
        } finally {
            columnCursor.close();
        }

        Set<TableInfo.ForeignKey> foundForeignKeys = new HashSet<>();
        StringBuilder foreignKeyQuery = new StringBuilder();
        foreignKeyQuery.append("PRAGMA foreign_key_list(`");
        foreignKeyQuery.append("histories");
        foreignKeyQuery.append("`)");
        Cursor foreignKeyCursor = frameworkDb.query(foreignKeyQuery.toString());
        try {
            int idColumn = foreignKeyCursor.getColumnIndex("id");
            int seqColumn = foreignKeyCursor.getColumnIndex("seq");
            int tableColumn = foreignKeyCursor.getColumnIndex("table");
            int onDeleteColumn = foreignKeyCursor.getColumnIndex("on_delete");
            int onUpdateColumn = foreignKeyCursor.getColumnIndex("on_update");
            // All from/to mappings are read up front so that columns can be grouped by key id; the
            // cursor may already have been walked, so the loop below positions it explicitly.
            List<TableInfo.ForeignKeyWithSequence> sequences = TableInfo.readForeignKeyFieldMappings(foreignKeyCursor);
            int count = foreignKeyCursor.getCount();

            for (int position = 0; position < count; position++) {
                foreignKeyCursor.moveToPosition(position);
                // A foreign key has one row per column, numbered by seq; only the seq 0 row
                // creates a ForeignKey. Example: a two-column key with id 0 has rows for seq 0 and
                // 1 and becomes one ForeignKey with two from/to pairs.
                if (foreignKeyCursor.getInt(seqColumn) == 0) {
                    int id = foreignKeyCursor.getInt(idColumn);
                    List<String> fromColumns = new ArrayList<>();
                    List<String> toColumns = new ArrayList<>();

                    for (TableInfo.ForeignKeyWithSequence sequence : sequences) {
                        if (sequence.mId == id) {
                            fromColumns.add(sequence.mFrom);
                            toColumns.add(sequence.mTo);
                        }
                    }

                    foundForeignKeys.add(new TableInfo.ForeignKey(foreignKeyCursor.getString(tableColumn),
                            foreignKeyCursor.getString(onDeleteColumn),
                            foreignKeyCursor.getString(onUpdateColumn),
                            fromColumns, toColumns));
                }
            }
        } finally {
            foreignKeyCursor.close();
        }

        Cursor indexCursor = frameworkDb.query(new StringBuilder()
                .append("PRAGMA index_list(`")
                .append("histories").append("`)").toString());
        // Stays null when the index list cannot be read completely.
        Set<TableInfo.Index> foundIndices = null;
        try {
            int nameColumn = indexCursor.getColumnIndex("name");
            int originColumn = indexCursor.getColumnIndex("origin");
            int uniqueColumn = indexCursor.getColumnIndex("unique");
            if (nameColumn != -1 && originColumn != -1 && uniqueColumn != -1) {
                Set<TableInfo.Index> readIndices = new HashSet<>();
                boolean complete = true;
                while (indexCursor.moveToNext()) {
                    // Only origin "c" indices, those made by CREATE INDEX, are compared; those
                    // SQLite creates for UNIQUE or PRIMARY KEY constraints are skipped.
                    if (!"c".equals(indexCursor.getString(originColumn))) {
                        continue;
                    }
                    TableInfo.Index index = TableInfo.readIndex(frameworkDb,
                            indexCursor.getString(nameColumn), indexCursor.getInt(uniqueColumn) == 1);
                    // A null from readIndex marks the set incomplete, and the whole set is dropped
                    // rather than compared in part.
                    if (index == null) {
                        complete = false;
                        break;
                    }
                    readIndices.add(index);
                }
                if (complete) {
                    foundIndices = readIndices;
                }
            }
        } finally {
            indexCursor.close();
        }

        TableInfo found = new TableInfo("histories", foundColumns, foundForeignKeys, foundIndices);
        boolean equals;
        // Fields are compared one by one, and indices only when both sides have a set, so a null
        // found set never causes a mismatch. Example: a migration that left date nullable gives
        // date notNull false, the column maps differ and equals becomes false.
        if (expected != found) {
            if (expected.getClass() == TableInfo.class) {
                String expectedName = expected.name;
                if (expectedName != null ? expectedName.equals(found.name) : found.name == null) {
                    Map<String, TableInfo.Column> columns = expected.columns;
                    if (columns != null ? columns.equals(found.columns) : found.columns == null) {
                        Set<TableInfo.ForeignKey> foreignKeys = expected.foreignKeys;
                        if (foreignKeys != null ? foreignKeys.equals(found.foreignKeys) : found.foreignKeys == null) {
                            Set<TableInfo.Index> indices = expected.indices;
                            if (indices != null) {
                                Set<TableInfo.Index> otherIndices = found.indices;
                                if (otherIndices != null) {
                                    equals = indices.equals(otherIndices);
                                } else {
                                    equals = true;
                                }
                            } else {
                                equals = true;
                            }
                        } else {
                            equals = false;
                        }
                    } else {
                        equals = false;
                    }
                } else {
                    equals = false;
                }
            } else {
                equals = false;
            }
        } else {
            equals = true;
        }

        if (!equals) {
            StringBuilder message = new StringBuilder();
            message.append("Migration didn't properly handle histories(cn.veldaria.translatelib.model.History).\n Expected:\n");
            message.append(expected);
            message.append("\n Found:\n");
            message.append(found);
            throw new IllegalStateException(message.toString());
        }
    }

    public HistoryDatabaseDelegate(AppDatabase_Impl database, int version) {
        super(version);
        this.database = database;
    }
}
