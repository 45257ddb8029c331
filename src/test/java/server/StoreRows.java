package server;

import com.google.gson.JsonObject;

import java.util.List;

/** What the tests read of the stand-in's store: the rows of a table whose fields equal the pairs. */
public final class StoreRows {
    private StoreRows() {
    }

    public static List<JsonObject> where(String table, Object... kv) {
        synchronized (FishServer.class) {
            return FishServer.where(table, kv);
        }
    }
}
