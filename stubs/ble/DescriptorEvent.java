// Stand-in for RxAndroidBle's ByteAssociation of a descriptor (renamed); written from its callers here.
package ble;

public class DescriptorEvent {
    public Object descriptor;
}
