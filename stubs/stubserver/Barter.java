package stubserver;

final class Barter {
    void markPaid(int id) {}
    Barter(StubServer s) {
    }
}
