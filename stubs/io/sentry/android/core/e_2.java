// Stand-in for the pigeon reply handler of the security plugin (an R8-merged lambda, renamed io.sentry.android.core.e_2); written from its callers here.
package io.sentry.android.core;

import callbacks.ReplyCallback;

public class e_2 {

    public e_2(ReplyCallback callback, String channelName) {
    }
}
