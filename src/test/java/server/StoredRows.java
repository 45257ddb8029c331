package server;

import com.google.gson.JsonObject;

import java.util.List;

/** The rows the backend stand-in holds in a table, for tests that check what a job sent. */
public class StoredRows {
    public static List<JsonObject> of(String table) {
        synchronized (FishServer.class) {
            return FishServer.where(table);
        }
    }
}
