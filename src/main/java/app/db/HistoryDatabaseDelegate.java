package app.db;

import android.database.Cursor;

import cn.veldaria.translatelib.service.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Creates, drops and validates the histories table for the given schema version.
 */
public class HistoryDatabaseDelegate extends a.p.g.a_2 {

    public final AppDatabase_Impl database;

    @Override
    public void a(a.q.a.b_2 db) {
        ((a.q.a.a.b_2) db).b.execSQL(
                "CREATE TABLE IF NOT EXISTS `histories` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `query` TEXT, `trans` TEXT, `date` INTEGER NOT NULL, `lang_from` TEXT, `lang_to` TEXT)");
        // The master table row with id 42 stores the identity hash of this schema; that hash must
        // change whenever the table definition changes.
        a.q.a.a.b_2 frameworkDb = (a.q.a.a.b_2) db;
        frameworkDb.b.execSQL(
                "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,"
                        + "identity_hash TEXT)");
        frameworkDb.b.execSQL(
                "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, "
                        + "\"2273d5bff65b5a29a7bb1867403d0924\")");
    }

    /**
     * Removes the whole table, which discards every stored history row.
     */
    @Override
    public void b(a.q.a.b_2 db) {
        ((a.q.a.a.b_2) db).b.execSQL("DROP TABLE IF EXISTS `histories`");
    }

    /**
     * Checks that the live histories table matches the expected schema after opening or migrating,
     * and throws if it does not.
     */
    @Override
    public void c(a.q.a.b_2 db) {
        HashMap<String, a.p.b.a_2.a_3> expectedColumns = new HashMap<>(6);
        // The last argument is the primary key position; only _id has position 1, and every other
        // column uses 0.
        expectedColumns.put("_id", new a.p.b.a_2.a_3("_id", "INTEGER", true, 1));
        expectedColumns.put("query", new a.p.b.a_2.a_3("query", "TEXT", false, 0));
        expectedColumns.put("trans", new a.p.b.a_2.a_3("trans", "TEXT", false, 0));
        // date is declared NOT NULL in the create statement, so it is the only column apart from
        // _id marked non-null here.
        expectedColumns.put("date", new a.p.b.a_2.a_3("date", "INTEGER", true, 0));
        expectedColumns.put("lang_from",
                new a.p.b.a_2.a_3("lang_from", "TEXT", false, 0));
        expectedColumns.put("lang_to", new a.p.b.a_2.a_3("lang_to", "TEXT", false, 0));
        HashSet<a.p.b.a_2.b_2> expectedForeignKeys = new HashSet<>(0);
        HashSet<a.p.b.a_2.d_2> expectedIndices = new HashSet<>(0);
        a.p.b.a_2 expected = new a.p.b.a_2("histories", expectedColumns, expectedForeignKeys, expectedIndices);
        StringBuilder tableInfoQuery = new StringBuilder();
        tableInfoQuery.append("PRAGMA table_info(`");
        tableInfoQuery.append("histories");
        tableInfoQuery.append("`)");
        a.q.a.a.b_2 frameworkDb = (a.q.a.a.b_2) db;
        Cursor columnCursor = frameworkDb.b(tableInfoQuery.toString());
        Map<String, a.p.b.a_2.a_3> foundColumns = new HashMap<>();
        try {
            // An empty result leaves foundColumns empty, which then fails the comparison with the
            // six expected columns.
            if (columnCursor.getColumnCount() > 0) {
                int nameColumn = columnCursor.getColumnIndex("name");
                int typeColumn = columnCursor.getColumnIndex("type");
                int notNullColumn = columnCursor.getColumnIndex("notnull");
                int pkColumn = columnCursor.getColumnIndex("pk");

                while (columnCursor.moveToNext()) {
                    String name = columnCursor.getString(nameColumn);
                    String type = columnCursor.getString(typeColumn);
                    boolean notNull = columnCursor.getInt(notNullColumn) != 0;
                    int primaryKeyPosition = columnCursor.getInt(pkColumn);
                    foundColumns.put(name, new a.p.b.a_2.a_3(name, type, notNull, primaryKeyPosition));
                }
            }
        } finally {
            columnCursor.close();
        }

        Set<a.p.b.a_2.b_2> foundForeignKeys = new HashSet<>();
        StringBuilder foreignKeyQuery = new StringBuilder();
        foreignKeyQuery.append("PRAGMA foreign_key_list(`");
        foreignKeyQuery.append("histories");
        foreignKeyQuery.append("`)");
        Cursor foreignKeyCursor = frameworkDb.b(foreignKeyQuery.toString());
        try {
            int idColumn = foreignKeyCursor.getColumnIndex("id");
            int seqColumn = foreignKeyCursor.getColumnIndex("seq");
            int tableColumn = foreignKeyCursor.getColumnIndex("table");
            int onDeleteColumn = foreignKeyCursor.getColumnIndex("on_delete");
            int onUpdateColumn = foreignKeyCursor.getColumnIndex("on_update");
            List<a.p.b.a_2.c_2> sequences = a.p.b.a_2.a(foreignKeyCursor);
            int count = foreignKeyCursor.getCount();

            // Rows with seq 0 start each foreign key; the columns for that key are collected from
            // every sequence row that shares its id.
            for (int position = 0; position < count; position++) {
                foreignKeyCursor.moveToPosition(position);
                if (foreignKeyCursor.getInt(seqColumn) == 0) {
                    int id = foreignKeyCursor.getInt(idColumn);
                    List<String> fromColumns = new ArrayList<>();
                    List<String> toColumns = new ArrayList<>();

                    for (a.p.b.a_2.c_2 sequence : sequences) {
                        if (sequence.a == id) {
                            fromColumns.add(sequence.c);
                            toColumns.add(sequence.d);
                        }
                    }

                    foundForeignKeys.add(new a.p.b.a_2.b_2(foreignKeyCursor.getString(tableColumn),
                            foreignKeyCursor.getString(onDeleteColumn),
                            foreignKeyCursor.getString(onUpdateColumn),
                            fromColumns, toColumns));
                }
            }
        } finally {
            foreignKeyCursor.close();
        }

        Cursor indexCursor = frameworkDb.b(new StringBuilder()
                .append("PRAGMA index_list(`")
                .append("histories").append("`)").toString());
        // Stays null when the index list cannot be read completely.
        Set<a.p.b.a_2.d_2> foundIndices = null;
        try {
            int nameColumn = indexCursor.getColumnIndex("name");
            int originColumn = indexCursor.getColumnIndex("origin");
            int uniqueColumn = indexCursor.getColumnIndex("unique");
            // When any of these columns is missing, the indices stay null and the index check is
            // skipped.
            if (nameColumn != -1 && originColumn != -1 && uniqueColumn != -1) {
                Set<a.p.b.a_2.d_2> readIndices = new HashSet<>();
                boolean complete = true;
                while (indexCursor.moveToNext()) {
                    // Only indices whose origin is "c" are compared, so other origins never cause
                    // a mismatch.
                    if (!"c".equals(indexCursor.getString(originColumn))) {
                        continue;
                    }
                    a.p.b.a_2.d_2 index = a.p.b.a_2.a(frameworkDb,
                            indexCursor.getString(nameColumn), indexCursor.getInt(uniqueColumn) == 1);
                    // One unreadable index gives up on the whole set, so a partial list is never
                    // compared.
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

        a.p.b.a_2 found = new a.p.b.a_2("histories", foundColumns, foundForeignKeys, foundIndices);
        boolean equals;
        // Name, columns and foreign keys must all match exactly, but indices are compared only
        // when both sides are non-null.
        if (expected != found) {
            if (expected.getClass() == a.p.b.a_2.class) {
                String expectedName = expected.a;
                if (expectedName != null ? expectedName.equals(found.a) : found.a == null) {
                    Map<String, a.p.b.a_2.a_3> columns = expected.b;
                    if (columns != null ? columns.equals(found.b) : found.b == null) {
                        Set<a.p.b.a_2.b_2> foreignKeys = expected.c_4;
                        if (foreignKeys != null ? foreignKeys.equals(found.c_4) : found.c_4 == null) {
                            Set<a.p.b.a_2.d_2> indices = expected.d;
                            if (indices != null) {
                                Set<a.p.b.a_2.d_2> otherIndices = found.d;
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

        // The message includes both expected and found schemas so that a mismatch can be
        // diagnosed.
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
