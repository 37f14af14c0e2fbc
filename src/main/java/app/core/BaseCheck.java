package app.core;

import app.security2.CertificateJson;
import app.security2.DeviceFlags;
import app.security2.Initializable;
import app.security2.InstallerRecord;
import app.security2.JsonSerializable;
import app.security2.JsonStringArray;
import app.security2.StringDecoder;

import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.concurrent.Callable;

import org.json.JSONArray;

// Base of the security checks: runs a check and keeps its results and details for the report.
public abstract class BaseCheck implements Initializable {
    public final LinkedHashSet<JsonSerializable> collected = new LinkedHashSet<>();

    public BaseCheck(TaskContext context) {
    }

    @Override
    public void start() {
    }

    // Runs a check that answers true when nothing was found; the duration (ms) goes to cachedId.
    public static DeviceFlags evaluate(Callable<Boolean> check) {
        return timed(() -> {
            try {
                return new DeviceFlags(check.call(), true, true);
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    private static DeviceFlags timed(CheckTask task) {
        long start = System.nanoTime() / 1_000_000;
        DeviceFlags result = task.run();
        result.cachedId = System.nanoTime() / 1_000_000 - start;
        return result;
    }

    // Runs a check task, timed like evaluate, and reports it as the checks do: the result, a note when a second or third
    // signal fired, and, on a threat, the notifier's broadcast (a check built without a notifier only reports).
    public final void runAndReport(String label, CheckTask task, IntentNotifier notifier) {
        DeviceFlags result = timed(task);
        reportResult(label, result);
        if (result.isIncomplete()) {
            reportIssue(label + "Incomplete");
        }
        if (result.looksTampered() && notifier != null) {
            notifier.sendForCode(notifier.holder.zeroIfDisabled(), label);
        }
    }

    public final void reportResult(String label, DeviceFlags result) {
        collected.add(out -> out.put(label, result.looksTampered()));
    }

    public final void reportIssue(String issue) {
        collected.add(out -> out.put(issue, true));
    }

    public final void addError(String tag, String message) {
        collected.add(new InstallerRecord(tag, message));
    }

    public final void addValues(String label, ArrayList<String> values) {
        collected.add(new JsonStringArray(label, values));
    }

    public final void addCertificates(String label, ArrayList<X509Certificate> certificates) {
        collected.add(out -> {
            JSONArray array = new JSONArray();
            for (X509Certificate certificate : certificates) {
                array.put(CertificateJson.certificateToJson(certificate));
            }
            out.put(label, array);
        });
    }

    public static void descramble(byte[] data, byte[] key) {
        StringDecoder.decode(data, key);
    }
}
