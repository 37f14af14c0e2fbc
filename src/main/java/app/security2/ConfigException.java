/*
 * Unchecked exception for configuration errors that carries a numeric code and details, optionally
 * wrapping a cause.
 */
package app.security2;

public final class ConfigException extends CodedException {
    public ConfigException(int code, String details) {
        super(code, details);
    }

    public ConfigException(int code, Exception cause, String details) {
        super(code, cause, details);
    }
}
