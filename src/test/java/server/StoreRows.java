package server;

import com.google.gson.JsonObject;

import java.util.List;

/** What the tests read of the stand-in's store: the rows of a table whose fields equal the pairs. */
public final class StoreRows {
    private StoreRows() {
    }

    /**
     * kv alternates field name and value.
     */
    public static List<JsonObject> where(String table, Object... kv) {
        // Reads hold FishServer's class lock, so they don't interleave with code that synchronizes
        // on it.
        synchronized (FishServer.class) {
            return FishServer.where(table, kv);
        }
    }

    /** A field of the first such row, "" when absent. */
    public static String field(String table, String field, Object... kv) {
        List<JsonObject> rows = where(table, kv);
        // Only the first matching row is read.
        return rows.isEmpty() ? "" : FishServer.s(rows.get(0), field);
    }
}
