// Stand-in for an AndroidX fragment host listener interface (renamed; members unknown); written from its callers here.
package ui;

public interface HostListener {
}
