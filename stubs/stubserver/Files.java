package stubserver;

final class Files {
    Files(StubServer s) {
    }
}
