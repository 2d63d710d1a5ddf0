package stubserver;

final class Shop {
    void markPaid(String n) {}
    void ship(String n, String a, String b) {}
    Shop(StubServer s) {
    }
}
