/*
 * Makes a PackageInfo plus reason string Parcelable: writeToParcel writes the package and then the
 * string, and CREATOR reads them back in that same order, loading PackageInfo with its own class
 * loader.
 */
package model;

import android.content.pm.PackageInfo;
import android.os.Parcel;
import android.os.Parcelable;

// A package the malware scan flagged, with the reason; sent to the host app in a broadcast.
public final class FlaggedPackage implements Parcelable {
    public final PackageInfo packageInfo;
    public final String reason;

    public FlaggedPackage(PackageInfo packageInfo, String reason) {
        this.packageInfo = packageInfo;
        this.reason = reason;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(packageInfo, flags);
        out.writeString(reason);
    }

    public static final Creator<FlaggedPackage> CREATOR = new Creator<FlaggedPackage>() {
        @Override
        public FlaggedPackage createFromParcel(Parcel in) {
            // The reads must follow writeToParcel's order; swapping them would read the string
            // slot as a Parcelable and misread the parcel.
            return new FlaggedPackage(in.readParcelable(PackageInfo.class.getClassLoader()), in.readString());
        }

        @Override
        public FlaggedPackage[] newArray(int size) {
            return new FlaggedPackage[size];
        }
    };
}
