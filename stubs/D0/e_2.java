// Stand-in for Firebase's GmsRpc (renamed D0.e_2); written from its callers here.
package D0;

public class e_2 {
}
