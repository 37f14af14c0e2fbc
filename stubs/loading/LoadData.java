// Stand-in for media3's MediaLoadData (renamed loading.LoadData); written from its callers here.
package loading;

public class LoadData {
    public int trackType;
    public Object format;
    public int selectionReason;
}
