package server;

/** What the backend stand-in stores for a user, for tests that check what a job stored. */
public class StoredUser {
    public static String field(String mobile, String name) {
        synchronized (FishServer.class) {
            return FishServer.s(FishServer.one("users", "mobile", mobile), name);
        }
    }
}
