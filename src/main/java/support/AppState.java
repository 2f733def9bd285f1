package support;

/**
 * Application-wide state object that Controller creates at start.
 */
public final class AppState {
}
