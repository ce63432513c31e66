package session;

public final class SessionCounter {
}
