// Stand-in for Sentry's number next-value lambda of JsonObjectDeserializer (renamed A4.e_2); written from its callers here.
package A4;

import app.holder.TypeTaggedHolder;

import io.sentry.c0_2;
import io.sentry.i0_2;
import io.sentry.vendor.gson.stream.a_2;

public class e_2 implements c0_2 {
    public final i0_2 reader;

    public e_2(TypeTaggedHolder deserializer, int kind, i0_2 reader) {
        this.reader = reader;
    }

    // An int if the literal fits, else a long, else a double.
    @Override
    public Object h() {
        String literal = ((a_2) reader.q).nextString();
        try {
            return Integer.valueOf(literal);
        } catch (NumberFormatException notInt) {
            try {
                return Long.valueOf(literal);
            } catch (NumberFormatException notLong) {
                return Double.valueOf(literal);
            }
        }
    }
}
