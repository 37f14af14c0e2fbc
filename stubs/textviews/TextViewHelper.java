// Stand-in for an appcompat/emoji TextView helper (which one is unknown); written from its callers here.
package textviews;

import android.widget.TextView;

public class TextViewHelper {

    public TextViewHelper(TextView view) {
    }
}
