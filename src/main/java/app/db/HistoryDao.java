package app.db;

import app.model.History;

import java.util.List;

/**
 * Queries on the histories table.
 */
public interface HistoryDao {
    /**
     * The lookup key is the query text together with both language codes.
     */
    History findHistory(String query, String langFrom, String langTo);

    /**
     * The history page reads stored rows through this call and lists at most twenty of them.
     */
    List<History> getRecentHistories();
}
