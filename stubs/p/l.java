// Stand-in for appcompat MenuBuilder (renamed p.l): the same builder as menu.MenuModel.
package p;

import android.content.Context;

public class l extends menu.MenuModel {
    public l(Context context) {
        super(context);
    }
}
