// Stand-in for permission_handler's pending request-result holder (renamed results.PermissionResultCallback); written from its callers here.
package results;

import channel.ReplyResult;

public class PermissionResultCallback {
    public final ReplyResult result;

    public PermissionResultCallback(ReplyResult result) {
        this.result = result;
    }
}
