// Stand-in for RxJava's ObjectHelper (renamed t6.c_2); written from its callers here.
package t6;

public class c_2 {
    public static Object b(Object object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }
}
