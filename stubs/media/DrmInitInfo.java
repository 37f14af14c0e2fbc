// Stand-in for media3's DrmInitData (renamed media.DrmInitInfo); written from its callers here.
package media;

import java.util.UUID;

public class DrmInitInfo {
    public static class SchemeData {
        public UUID uuid;
    }

    public int schemeDataCount;
    public SchemeData[] schemeDatas;
}
