package stubserver;

final class Bills {
    void markPaid(String id) {}
    Bills(StubServer s) {
    }
}
