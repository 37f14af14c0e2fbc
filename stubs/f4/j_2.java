// Stand-in for Kotlin's string concatenation helper as renamed by R8 (f4.j_2); written from its callers here.
package f4;

public class j_2 {
    public static String i(String first, String second) {
        return first + second;
    }
}
