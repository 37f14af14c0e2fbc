// Stand-in: outside code the program calls; written from its callers here.
package com.aheaditec.talsec_security.security;

// Used by QueryBase, ScanTask, TaskDispatcher.
public class Natives {
}
