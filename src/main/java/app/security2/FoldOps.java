package app.security2;

// Used by DeviceReport.
public class FoldOps {
}
