package stubserver;

final class Vip {
    void markPaid(String id) {}
    void grant(User u, int l, int d) {}
    String createOrder(User u, int l) { return null; }
    Vip(StubServer s) {
    }
}
