// Stand-in for media3's ParserException (renamed v0.E_2); written from its callers here.
package v0;

import java.io.IOException;

public class E_2 extends IOException {
    private E_2(String message, Throwable cause) {
        super(message, cause);
    }

    public static E_2 b(Throwable cause, String message) {
        return new E_2(message, cause);
    }
}
