// Stand-in for Play services' Status; written from its callers here.
package com.google.android.gms.common.api;

public class Status {
}
