package stubserver;

final class Recycle {
    static final int COORDINATING = 3;
    void setStatus(int id, int st) {}
    void finish(int id) {}
    Recycle(StubServer s) {
    }
}
