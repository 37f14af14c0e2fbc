/*
 * Checked exception whose message is the code, a colon and the details; code 7 with "x" gives "7:
 * x".
 */
package app.security2;

public class CodedException extends Exception {
    public CodedException(int code, String details) {
        super(code + ": " + details);
    }

    public CodedException(int code, Exception cause, String details) {
        super(code + ": " + details, cause);
    }
}
