// Stand-in for Firebase components' deferred handler (renamed K0.b_2); written from its callers here.
package K0;

public class b_2 {
}
