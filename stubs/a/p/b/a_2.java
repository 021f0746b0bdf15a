package a.p.b;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Stand-in for AndroidX Room's TableInfo under its shortened name: a table's columns, foreign
 * keys and indices, compared to check a schema.
 */
public class a_2 {
    public final String a;
    public final Map<String, a_3> b;
    public final Set<b_2> c_4;
    public final Set<d_2> d;

    public a_2(String name, Map<String, a_3> columns, Set<b_2> foreignKeys, Set<d_2> indices) {
        a = name;
        b = columns;
        c_4 = foreignKeys;
        d = indices;
    }

    @Override
    public String toString() {
        return "TableInfo{name='" + a + "', columns=" + b + ", foreignKeys=" + c_4 + ", indices=" + d + '}';
    }

    /** readForeignKeyFieldMappings: the column pairs of every foreign key, by key and sequence. */
    public static List<c_2> a(Cursor cursor) {
        int idColumn = cursor.getColumnIndex("id");
        int seqColumn = cursor.getColumnIndex("seq");
        int fromColumn = cursor.getColumnIndex("from");
        int toColumn = cursor.getColumnIndex("to");
        List<c_2> result = new ArrayList<>();
        for (int position = 0; position < cursor.getCount(); position++) {
            cursor.moveToPosition(position);
            result.add(new c_2(cursor.getInt(idColumn), cursor.getInt(seqColumn),
                    cursor.getString(fromColumn), cursor.getString(toColumn)));
        }
        Collections.sort(result);
        return result;
    }

    /** readIndex: the named index, or null when it cannot be read. */
    public static d_2 a(a.q.a.a.b_2 db, String name, boolean unique) {
        try (Cursor cursor = db.b("PRAGMA index_xinfo(`" + name + "`)")) {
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
            return new d_2(name, unique, columns);
        }
    }

    /** Column: equal when name, primary key position, nullability and type affinity agree. */
    public static class a_3 {
        final String name;
        final String type;
        final boolean notNull;
        final int primaryKeyPosition;

        public a_3(String name, String type, boolean notNull, int primaryKeyPosition) {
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
            if (!(other instanceof a_3)) {
                return false;
            }
            a_3 column = (a_3) other;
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

    /** ForeignKey */
    public static class b_2 extends Parts {
        public b_2(String table, String onDelete, String onUpdate, List<String> columnNames, List<String> referenceColumnNames) {
            super(table, onDelete, onUpdate, columnNames, referenceColumnNames);
        }
    }

    /** ForeignKeyWithSequence: one column pair of a foreign key. */
    public static class c_2 implements Comparable<c_2> {
        public final int a;
        final int sequence;
        public final String c;
        public final String d;

        c_2(int id, int sequence, String from, String to) {
            a = id;
            this.sequence = sequence;
            c = from;
            d = to;
        }

        @Override
        public int compareTo(c_2 other) {
            return a != other.a ? Integer.compare(a, other.a) : Integer.compare(sequence, other.sequence);
        }
    }

    /** Index */
    public static class d_2 extends Parts {
        public d_2(String name, boolean unique, List<String> columns) {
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
