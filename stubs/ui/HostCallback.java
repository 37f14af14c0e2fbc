// Stand-in for an AndroidX fragment host callback interface (renamed; members unknown); written from its callers here.
package ui;

public interface HostCallback {
}
