// Stand-in for the Flutter embedding's FlutterView (renamed embedding.HostView); written from its callers here.
package embedding;

import android.content.Context;
import android.view.View;
import app.bridge.BridgeSource;
import cursor.CursorView;

public class HostView extends View implements CursorView, BridgeSource {

    public HostView(Context context) {
        super(context);
    }
}
