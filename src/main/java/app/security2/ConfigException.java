package app.security2;

public final class ConfigException extends CodedException {
    public ConfigException(int flag, String details) {
        super(flag, details);
    }

    public ConfigException(int flag, Exception err, String details) {
        super(flag, err, details);
    }
}
