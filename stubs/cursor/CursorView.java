// Stand-in for the Flutter embedding's MouseCursorViewDelegate (renamed cursor.CursorView); written from its callers here.
package cursor;

import android.view.PointerIcon;

public interface CursorView {

    void setPointerIcon(PointerIcon icon);
}
