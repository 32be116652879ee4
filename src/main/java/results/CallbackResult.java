package results;

/**
 * The result that a ResultListener is handed.
 */
public interface CallbackResult {
}
