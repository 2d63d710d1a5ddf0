package stubserver;

final class Recycle {
    static final int COORDINATING = 3;
    void setStatus(int id, int st) {}
    void finish(int id) {}
    void counts(User u, com.google.gson.JsonObject r) {}
    Recycle(StubServer s) {
    }
}
