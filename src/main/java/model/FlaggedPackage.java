package model;

// Used by PackageScanTask.
public class FlaggedPackage {
}
