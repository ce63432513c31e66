package passwords;

public final class KeyValueManager {
    private final PasswordStorage storage;

    public KeyValueManager(PasswordStorage storage) {
        this.storage = storage;
    }
}
