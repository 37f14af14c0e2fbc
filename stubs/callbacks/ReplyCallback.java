// Stand-in for the security plugin's reply callback (an R8-merged lambda, kind chosen by the argument); written from its callers here.
package callbacks;

public class ReplyCallback {

    public ReplyCallback(int kind) {
    }
}
