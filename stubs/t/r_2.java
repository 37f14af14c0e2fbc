// Stand-in for an AndroidX value type (renamed t.r_2); written from its callers here.
package t;

public class r_2 {
}
