// Stand-in for media3's CueEncoder (renamed a3.f_2); written from its callers here.
package a3;

import android.os.Parcel;
import java.util.List;

public class f_2 {
    // Encodes the cues and their duration into bytes.
    public static byte[] t(List cues, long durationUs) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeList(cues);
            parcel.writeLong(durationUs);
            return parcel.marshall();
        } finally {
            parcel.recycle();
        }
    }
}
