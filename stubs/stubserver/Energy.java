package stubserver;

final class Energy {
    Energy(StubServer s) {
    }
}
