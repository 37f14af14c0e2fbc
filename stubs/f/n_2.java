// Stand-in for androidx.activity's ComponentActivity (renamed f.n_2); written from its callers here.
package f;

public class n_2 {
    public static int G;
}
