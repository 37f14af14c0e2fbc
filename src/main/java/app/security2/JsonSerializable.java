package app.security2;

// Used by JsonArrayWriter, Payload.
public interface JsonSerializable {
}
