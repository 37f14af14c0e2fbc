/*
 * Passes a numeric code, a cause and details to CodedException.
 */
package app.security2;

public final class StorageException extends CodedException {
    public StorageException(final int code, final Exception source, final String details) {
        super(code, source, details);
    }
}
