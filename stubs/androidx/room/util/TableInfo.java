package androidx.room.util;

import android.database.Cursor;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Stand-in for AndroidX Room's TableInfo: a table's columns, foreign keys and indices, compared to
 * check a schema.
 */
public class TableInfo {
    public final String name;
    public final Map<String, Column> columns;
    public final Set<ForeignKey> foreignKeys;
    public final Set<Index> indices;

    public TableInfo(String name, Map<String, Column> columns, Set<ForeignKey> foreignKeys,
            Set<Index> indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    /**
     * Room's TableInfo overrides equals to compare name, columns, foreign keys and indices, but
     * this stub keeps Object identity, so two separately read tables never compare equal.
     */
    @Override
    public String toString() {
        return "TableInfo{name='" + name + "', columns=" + columns + ", foreignKeys=" + foreignKeys
                + ", indices=" + indices + '}';
    }

    /** The column pairs of every foreign key, by key and sequence. */
    public static List<ForeignKeyWithSequence> readForeignKeyFieldMappings(Cursor cursor) {
        int idColumn = cursor.getColumnIndex("id");
        int seqColumn = cursor.getColumnIndex("seq");
        int fromColumn = cursor.getColumnIndex("from");
        int toColumn = cursor.getColumnIndex("to");
        List<ForeignKeyWithSequence> result = new ArrayList<>();
        for (int position = 0; position < cursor.getCount(); position++) {
            cursor.moveToPosition(position);
            result.add(new ForeignKeyWithSequence(cursor.getInt(idColumn), cursor.getInt(seqColumn),
                    cursor.getString(fromColumn), cursor.getString(toColumn)));
        }
        Collections.sort(result);
        return result;
    }

    /** The named index, or null when it cannot be read. */
    public static Index readIndex(FrameworkSQLiteDatabase db, String name, boolean unique) {
        try (Cursor cursor = db.query("PRAGMA index_xinfo(`" + name + "`)")) {
            int cidColumn = cursor.getColumnIndex("cid");
            int nameColumn = cursor.getColumnIndex("name");
            if (cidColumn == -1 || nameColumn == -1) {
                return null;
            }
            List<String> columns = new ArrayList<>();
            while (cursor.moveToNext()) {
                // Rows come in key order; a negative cid is the row id that every index holds.
                if (cursor.getInt(cidColumn) >= 0) {
                    columns.add(cursor.getString(nameColumn));
                }
            }
            return new Index(name, unique, columns);
        }
    }

    /** Equal when name, primary key position, nullability and type affinity agree. */
    public static class Column {
        final String name;
        final String type;
        final boolean notNull;
        final int primaryKeyPosition;

        public Column(String name, String type, boolean notNull, int primaryKeyPosition) {
            this.name = name;
            this.type = type;
            this.notNull = notNull;
            this.primaryKeyPosition = primaryKeyPosition;
        }

        /** SQLite's rules for a declared type's affinity. */
        String affinity() {
            String upper = type == null ? "" : type.toUpperCase(Locale.US);
            if (upper.contains("INT")) {
                return "INTEGER";
            }
            if (upper.contains("CHAR") || upper.contains("CLOB") || upper.contains("TEXT")) {
                return "TEXT";
            }
            if (upper.isEmpty() || upper.contains("BLOB")) {
                return "BLOB";
            }
            if (upper.contains("REAL") || upper.contains("FLOA") || upper.contains("DOUB")) {
                return "REAL";
            }
            return "NUMERIC";
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof Column)) {
                return false;
            }
            Column column = (Column) other;
            return name.equals(column.name) && primaryKeyPosition == column.primaryKeyPosition
                    && notNull == column.notNull && affinity().equals(column.affinity());
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, primaryKeyPosition, notNull, affinity());
        }

        @Override
        public String toString() {
            return "Column{name='" + name + "', type='" + type + "', notNull=" + notNull
                    + ", primaryKeyPosition=" + primaryKeyPosition + '}';
        }
    }

    public static class ForeignKey extends Parts {
        public ForeignKey(String table, String onDelete, String onUpdate, List<String> columnNames, List<String> referenceColumnNames) {
            super(table, onDelete, onUpdate, columnNames, referenceColumnNames);
        }
    }

    /** One column pair of a foreign key. */
    public static class ForeignKeyWithSequence implements Comparable<ForeignKeyWithSequence> {
        public final int mId;
        final int mSequence;
        public final String mFrom;
        public final String mTo;

        ForeignKeyWithSequence(int id, int sequence, String from, String to) {
            mId = id;
            mSequence = sequence;
            mFrom = from;
            mTo = to;
        }

        @Override
        public int compareTo(ForeignKeyWithSequence other) {
            return mId != other.mId ? Integer.compare(mId, other.mId)
                    : Integer.compare(mSequence, other.mSequence);
        }
    }

    /**
     * Room treats two index names that both start with index_ as matching, and hashes them to fit,
     * but here, through Parts, the names must be exactly equal, as must unique and the columns.
     */
    public static class Index extends Parts {
        public Index(String name, boolean unique, List<String> columns) {
            super(name, unique, columns);
        }
    }

    /** A value that equals another of its kind with the same parts. */
    abstract static class Parts {
        final List<Object> parts;

        Parts(Object... parts) {
            this.parts = Arrays.asList(parts);
        }

        @Override
        public boolean equals(Object other) {
            return other != null && other.getClass() == getClass() && parts.equals(((Parts) other).parts);
        }

        @Override
        public int hashCode() {
            return parts.hashCode();
        }

        @Override
        public String toString() {
            return getClass().getSimpleName() + parts;
        }
    }
}
