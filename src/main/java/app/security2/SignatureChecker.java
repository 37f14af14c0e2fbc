/*
 * Decides whether the installed app is signed by an allowed certificate and reports the outcome
 * through the reporter. initialize hands checkTrustedSigner to evaluate and reports the
 * DeviceFlags that comes back. checkTrustedSigner reads the package's SigningInfo, digests each
 * signature with hashSignatures and compares each Base64 digest with trustedSignatures.hashes. On
 * a mismatch, recordSignatures stores the digests and the parsed X.509 certificates. Labels and
 * messages are kept as byte arrays that transformBytes or transformBytesAlt rewrite in place, each
 * paired with a key array of the same length, before being decoded as UTF-8.
 */
package app.security2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.util.Base64;

import app.core.BaseCheck;
import app.core.IntentNotifier;
import app.core.TaskContext;
import app.events.Randoms;
import app.holder.TypeTaggedHolder;
import app.plugin.DispatchHolder;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Random;

/**
 * Runs as a BaseCheck whose entry TaskContext goes to the superclass; the whole signature check
 * happens in initialize.
 */
public final class SignatureChecker extends BaseCheck {

    public final DispatchHolder callbacks;
    /**
     * Supplies the TypeTaggedHolder whose zeroIfDisabled result becomes the message code in
     * initialize, and the sendForCode call that message goes to.
     */
    public final IntentNotifier reporter;
    /**
     * Its hashes field is cast to String[] and compared by exact string equality with digests from
     * hashSignature, so stored values must use the same single-line Base64 form.
     */
    public final EventSink trustedSignatures;
    public final TaskContext helper;

    static {
        // Passes zero-length content and key arrays through transformBytes twice at class load and
        // interns the results, which are not kept.
        byte[] first = new byte[0];
        transformBytes(first, new byte[0]);
        new String(first, StandardCharsets.UTF_8).intern();
        byte[] second = new byte[0];
        transformBytes(second, new byte[0]);
        new String(second, StandardCharsets.UTF_8).intern();
    }

    /**
     * checkEntry goes to BaseCheck; the other arguments are stored unchanged in the final fields.
     */
    public SignatureChecker(TaskContext checkEntry, DispatchHolder callbacks, IntentNotifier reporter, EventSink trustedSignatures, TaskContext helper) {
        super(checkEntry);
        this.callbacks = callbacks;
        this.reporter = reporter;
        this.trustedSignatures = trustedSignatures;
        this.helper = helper;
    }

    @Override
    public final void initialize(Context context) {
        // evaluate receives the check as a lambda and returns the DeviceFlags outcome that every
        // report below reads.
        DeviceFlags outcome = evaluate(() -> checkTrustedSigner(context));
        TypeTaggedHolder holder = this.reporter.holder;
        // zeroIfDisabled is called here and again before each report; only the call in the
        // tampered branch uses its Integer result.
        holder.zeroIfDisabled();

        // The label comes from rewriting a freshly allocated twelve-byte array in place with its
        // twelve-byte key and decoding it as UTF-8; intern makes equal labels share one String
        // instance.
        byte[] resultLabel = new byte[]{100, 29, 105, -72, -114, -125, 68, 67, -37, -48, 12, 114};
        transformBytes(resultLabel, new byte[]{28, 61, 47, -46, -2, -76, 64, 9, -58, 117, -108, -2});
        // reportResult gets the whole outcome, so a result is reported whether the check passed,
        // failed or could not finish.
        reportResult(new String(resultLabel, StandardCharsets.UTF_8).intern(), outcome);

        // The two outcome tests are independent: an outcome that is both incomplete and tampered
        // produces the issue note and the coded message.
        if (outcome.isIncomplete()) {
            byte[] noteBytes = new byte[0];
            transformBytes(noteBytes, new byte[0]);
            String note = new String(noteBytes, StandardCharsets.UTF_8).intern();
            holder.zeroIfDisabled();
            reportIssue(note);
        }
        if (outcome.looksTampered()) {
            // The Integer from zeroIfDisabled is passed as the code to sendForCode, so the holder
            // supplies the code that goes with the tamper message.
            Integer code = holder.zeroIfDisabled();
            byte[] messageBytes = new byte[]{90, 8, -115, 65, -77, -64, -12, -111, 10, -69, 0, -124, -59, -87, -56, -111, 18, 35, -72, -99, 117, -124, -32, -21, 95};
            transformBytes(messageBytes, new byte[]{82, 72, 19, 73, -41, 121, -87, -26, -126, -97, -117, -35, -73, 89, -68, -27, 125, -45, -31, -42, 23, -57, -86, 117, 59});
            reporter.sendForCode(code, new String(messageBytes, StandardCharsets.UTF_8).intern());
        }
    }

    @Override
    public final void start() {
        // The check itself runs only from initialize; this only touches the holder.
        this.reporter.holder.zeroIfDisabled();
    }

    /**
     * Returns true only when this app's own signing data matches trustedSignatures; other outcomes
     * are logged through addError or recordSignatures and return false, while
     * NameNotFoundException from the package lookup reaches the caller.
     */
    public final boolean checkTrustedSigner(Context context) throws PackageManager.NameNotFoundException {
        String pkg = context.getPackageName();
        // GET_SIGNING_CERTIFICATES fills PackageInfo.signingInfo, which the platform provides from
        // API level 28, so this method needs that level.
        PackageInfo pkgInfo = context.getPackageManager().getPackageInfo(pkg, PackageManager.GET_SIGNING_CERTIFICATES);

        SigningInfo signingInfo = pkgInfo.signingInfo;

        // Two rules apply: with several current signers every signer digest must be trusted, while
        // with a single signer the certificate history passes if any one digest is trusted.
        if (signingInfo.hasMultipleSigners()) {
            Signature[] sigs = signingInfo.getApkContentsSigners();
            // A null or empty signer array counts as a failure and is logged with addError, rather
            // than passing because nothing failed to match.
            if (sigs == null || sigs.length == 0) {
                byte[] tagBytes = new byte[]{-60, -57, 15, 122, 48, -127, 76, 8, 8, -42, -60, 81, -75, 38, -7, -75};
                transformBytesAlt(tagBytes, new byte[]{-42, -102, -70, -85, 34, -29, -101, -40, 16, -105, 31, -104, -89, 117, 29, 96});
                String tag = new String(tagBytes, StandardCharsets.UTF_8).intern();

                byte[] detailBytes = new byte[0];
                transformBytesAlt(detailBytes, new byte[0]);
                addError(tag, new String(detailBytes, StandardCharsets.UTF_8).intern());
                return false;
            } else {
                try {
                    // hashSignatures returns one digest per signer in array order; a
                    // StorageException from an unavailable digest algorithm is turned by the catch
                    // below into a logged false.
                    ArrayList<String> hashes = hashSignatures(sigs);

                    // Example: signers A and B with trusted list {digest of A}: A matches, then B
                    // finds no match, so all signatures and digests are recorded and the method
                    // returns false.
                    for (String hash : hashes) {
                        boolean matched = false;

                        // The trusted list is read and cast on every pass; a null entry simply
                        // fails equals, and an empty list makes the first digest fail.
                        String[] trustedHashes = (String[]) this.trustedSignatures.hashes;

                        for (String h : trustedHashes) {
                            if (hash.equals(h)) {
                                matched = true;
                                break;
                            }
                        }

                        if (!matched) {
                            // A one-byte tag from a one-byte array and its one-byte key is
                            // appended to both labels in recordSignatures; the history branch uses
                            // a different tag array.
                            byte[] tagBytes = new byte[]{68};
                            transformBytesAlt(tagBytes, new byte[]{39});
                            recordSignatures(new String(tagBytes, StandardCharsets.UTF_8).intern(), sigs, hashes);
                            return false;
                        }
                    }

                    // Reached only after every digest found a match; sigs is non-empty here, so at
                    // least one digest was checked.
                    return true;
                } catch (StorageException e) {
                    byte[] tagBytes = new byte[0];
                    transformBytesAlt(tagBytes, new byte[0]);
                    // The exception message becomes the error detail; the StorageException is not
                    // rethrown.
                    addError(new String(tagBytes, StandardCharsets.UTF_8).intern(), e.getMessage());
                    return false;
                }
            }
        } else {
            // The signing certificate history can list earlier certificates of a rotated key as
            // well as the current one, which is why one match is enough in this branch.
            Signature[] sigs = signingInfo.getSigningCertificateHistory();
            if (sigs == null || sigs.length == 0) {
                byte[] tagBytes = new byte[]{-70, 46, 82, 37, -91, -44, -117, 99, -20, -54, 84, 36, -124, -72, 49, -86};
                transformBytesAlt(tagBytes, new byte[]{-88, 115, -105, -18, -82, -120, 80, -77, -25, -4, -113, -15, -100, -27, -43, 113});
                String tag = new String(tagBytes, StandardCharsets.UTF_8).intern();

                byte[] detailBytes = new byte[0];
                transformBytesAlt(detailBytes, new byte[0]);
                addError(tag, new String(detailBytes, StandardCharsets.UTF_8).intern());
                return false;
            } else {
                try {
                    ArrayList<String> hashes = hashSignatures(sigs);

                    // Returns at the first digest equal to any trusted value. Example: history
                    // [old, current] with only old's digest trusted returns true on the first
                    // outer pass.
                    for (String hash : hashes) {
                        String[] trustedHashes = (String[]) this.trustedSignatures.hashes;

                        for (String h : trustedHashes) {
                            if (hash.equals(h)) {
                                return true;
                            }
                        }
                    }

                    // Reached only when no digest in the history matched; the whole history and
                    // all its digests are recorded.
                    byte[] tagBytes = new byte[]{-121};
                    transformBytesAlt(tagBytes, new byte[]{-28});
                    recordSignatures(new String(tagBytes, StandardCharsets.UTF_8).intern(), sigs, hashes);
                    return false;
                } catch (StorageException e) {
                    byte[] tagBytes = new byte[0];
                    transformBytesAlt(tagBytes, new byte[0]);
                    addError(new String(tagBytes, StandardCharsets.UTF_8).intern(), e.getMessage());
                    return false;
                }
            }
        }
    }

    /**
     * Records mismatch evidence: the digest list under one label and the parsed certificates under
     * another, each label ending with the tag passed in.
     */
    public final void recordSignatures(String tag, Signature[] signatures, ArrayList<String> checksums) {
        try {
            byte[] fingerprintBytes = new byte[]{-105, 17, -5, -9, -14, -67, 87};
            transformBytesAlt(fingerprintBytes, new byte[]{-101, 94, 30, 61, -105, -50, 8});
            String fingerprintLabel = (new String(fingerprintBytes, StandardCharsets.UTF_8).intern() + tag);
            // Digests are added before any certificate is parsed, so they stay recorded even if
            // parsing a later signature fails.
            addValues(fingerprintLabel, checksums);

            ArrayList<X509Certificate> certificates = new ArrayList<>();
            // Certificates are collected in the same order as signatures, which matches the order
            // of checksums from hashSignatures.
            for (Signature sig : signatures) {
                X509Certificate cert = parseCertificate(sig);
                certificates.add(cert);
            }

            byte[] certificateBytes = new byte[]{-91, -118, -58, -127, -52, 81, 20, 56, -11, 97, 104, -9, -83};
            transformBytesAlt(certificateBytes, new byte[]{-94, -39, 34, 87, -63, 5, -49, -3, -16, 3, -65, 34, -14});
            String certificateLabel = (new String(certificateBytes, StandardCharsets.UTF_8).intern() + tag);
            addCertificates(certificateLabel, certificates);
        } catch (Exception e) {
            byte[] errorBytes = new byte[0];
            transformBytesAlt(errorBytes, new byte[0]);
            // Any exception from parsing or recording is logged through addError with its message
            // and not rethrown, so callers can return false right after this call.
            addError(new String(errorBytes, StandardCharsets.UTF_8).intern(), e.getMessage());
        }
    }

    /**
     * Maps each signature to its digest in order; the first StorageException aborts the whole
     * list, and an empty array yields an empty list.
     */
    public static ArrayList<String> hashSignatures(Signature[] signatures) throws StorageException {
        ArrayList<String> out = new ArrayList<>();

        for (Signature sig : signatures) {
            String digest = hashSignature(sig);
            out.add(digest);
        }

        return out;
    }

    /**
     * Digests the encoded signature bytes with an algorithm whose name is decoded from a byte
     * array, then Base64-encodes the digest.
     */
    public static String hashSignature(Signature signature) throws StorageException {
        byte[] sigBytes = signature.toByteArray();
        byte[] hashBytes;

        try {
            byte[] algorithmBytes = new byte[]{76, -27, -49, -64, -14, 25, -81};
            transformBytesAlt(algorithmBytes, new byte[]{-69, -48, 124, 79, -64, 44, -103});
            // MessageDigest.getInstance returns a new digest object on each call, so no digest
            // state carries over between signatures.
            MessageDigest md = MessageDigest.getInstance(new String(algorithmBytes, StandardCharsets.UTF_8).intern());
            hashBytes = md.digest(sigBytes);
        } catch (NoSuchAlgorithmException e) {
            byte[] messageBytes = new byte[0];
            transformBytesAlt(messageBytes, new byte[0]);
            // NoSuchAlgorithmException is wrapped in a StorageException with code -8884 and the
            // original exception as cause; this is the only checked exception callers handle.
            throw new StorageException(-8884, e, new String(messageBytes, StandardCharsets.UTF_8).intern());
        }

        // NO_WRAP leaves out line breaks, so the result is a single string that can equal a stored
        // digest exactly.
        String output = Base64.encodeToString(hashBytes, Base64.NO_WRAP);

        // The raw digest is overwritten with random bytes once it has been encoded.
        if (hashBytes != null) {
            Randoms.random.nextBytes(hashBytes);
        } else {
            Random random = Randoms.random;
        }

        return output;
    }

    /**
     * Parses the signature bytes as one certificate with a CertificateFactory whose type name is
     * decoded first; a CertificateException reaches the caller, and the cast expects an
     * X509Certificate.
     */
    public static X509Certificate parseCertificate(Signature signature) throws CertificateException {
        byte[] typeBytes = new byte[]{-77, 30, -31, 24, 103};
        transformBytesAlt(typeBytes, new byte[]{79, 5, 70, -118, 94});
        CertificateFactory certFactory = CertificateFactory.getInstance(new String(typeBytes, StandardCharsets.UTF_8).intern());
        byte[] certBytes = signature.toByteArray();
        ByteArrayInputStream stream = new ByteArrayInputStream(certBytes);
        X509Certificate cert = (X509Certificate) certFactory.generateCertificate(stream);
        return cert;
    }

    // Transforms the content bytes in place, using the key bytes.
    public static void transformBytes(byte[] content, byte[] keyBytes) {
        // data aliases content, so every write through buffer changes the caller's array; key
        // aliases keyBytes once the setup step runs.
        byte[] data = content;
        byte[] key = null;
        int offset = 0;
        int idx = 0;
        int remaining = 0;
        // mode alone picks the next step: each pass derives a switch value from it, and each case
        // sets mode for the next pass.
        int mode = 1516727821;
        byte[] buffer = null;

        while (true) {
            // This equals mode << 24: whether bit 24 of mode is set or clear, exactly one product
            // is nonzero, and it multiplies mode by 0x1000000.
            int high = (mode & 0x1000000) * (mode | 0x1000000) + (mode & 0xfeffffff) * (~mode & 0x1000000);
            int shifted = mode >>> 8;
            int merged = BitOps.merge(0x26cc2060 & ~high & shifted, shifted, high, (high | 0x26cc2060) & shifted);
            int folded = (merged ^ 0x264c5215) + (merged & 0x264c5215) * 2;
            int flag = 1;
            // The same value is set again after the switch, so any case that ends with break, and
            // default, continue from this state.
            mode = -365117735;
            switch (~folded + (folded | 1) * 2 ^ 0x3962f1ef) {
                case -1896910703:
                    {
                        int len = buffer.length;
                        int negOffset = 0 - offset;
                        int pos = (len ^ negOffset) + (len & negOffset) * 2;
                        byte current = key[pos];
                        int len2 = buffer.length;
                        int offsetValue = 0 - negOffset;
                        int orMask = offsetValue | len2;
                        byte other = key[ArithOps.mixTriple(offsetValue, orMask, len2 ^ offsetValue ^ orMask)];
                        key[pos] = (byte) ((byte) ((byte) 2 * (byte) (other | current)) - (byte) (other ^ current));
                        mode = -746753280;
                        continue;
                    }
                case -1725904394:
                    {
                        // Counts the bytes after the last whole word; with none, mode jumps to
                        // -458924450, the same state the tail step uses after its last byte.
                        remaining = buffer.length % 4;
                        long current = remaining;
                        long limit = 1;
                        // The pattern (a < b ? -1 : a == b ? 0 : 1) >>> 31 & 1 is 1 exactly when a
                        // < b, because only -1 has its top bit set.
                        if (((current < limit ? -1 : current == limit ? 0 : 1) >>> 31 & 1) != 0) {
                            mode = -458924450;
                            continue;
                        }
                        break;
                    }
                case -1399959314:
                    {
                        // Combines one 4-byte word from key and buffer; for idx a multiple of 4,
                        // secondIndex is idx + 1 and thirdIndex idx + 2. Example: idx 4 gives 4 |
                        // 0xfffffffe = -2, so secondIndex = 3 + 2 = 5.
                        int topIndex = BitOps.merge(0xb82b9fa4 & idx, idx, 3, 0xb82b9fa7 & idx);
                        byte keyTop = (byte) key[topIndex];
                        // As with mode, this is the sign-extended top byte shifted left 24; the ~x
                        // & 0x10000 and ~x & 0x100 factors below shift the middle bytes by 16 and
                        // 8, since those bytes are below 256.
                        int keyHigh = (keyTop & 0x1000000) * (keyTop | 0x1000000) + (keyTop & 0xfeffffff) * (~keyTop & 0x1000000);
                        int previous = idx - 1;
                        int thirdIndex = previous - (idx | 0xfffffffd);
                        int keyThird = key[thirdIndex] & 0xff;
                        int keyThirdShifted = keyThird * (~keyThird & 0x10000);
                        int keyUpper = BitLogic.combine(keyThirdShifted, keyHigh, -1 - keyThirdShifted | -1 - keyHigh);
                        int secondIndex = previous - (idx | 0xfffffffe);
                        int keySecond = key[secondIndex] & 0xff;
                        int keySecondShifted = keySecond * (~keySecond & 0x100);
                        int keyPartial = keySecondShifted - 1 - (~keyUpper | keySecondShifted);
                        int keyFirst = key[idx] & 0xff;
                        int keyWord = BitLogic.combine(keyPartial, keyFirst, -1 - keyPartial | -1 - keyFirst);
                        byte dataTop = (byte) buffer[topIndex];
                        int dataHigh = (0x1000000 & dataTop) * (dataTop | 0x1000000) + (0xfeffffff & dataTop) * (~dataTop & 0x1000000);
                        int dataThird = buffer[thirdIndex] & 0xff;
                        int dataUpper = (dataThird * (~dataThird & 0x10000) & ~dataHigh) + dataHigh;
                        int dataSecond = buffer[secondIndex] & 0xff;
                        int dataSecondShifted = dataSecond * (~dataSecond & 0x100);
                        int dataPartial = ~((~dataSecondShifted | 0x3652d953 | dataUpper) - (dataSecondShifted & 0x3652d953 | dataUpper));
                        int dataFirst = buffer[idx] & 0xff;
                        int dataWord = ~((~dataPartial | 0x557285b4 | dataFirst) - (dataPartial & 0x557285b4 | dataFirst));
                        double keyAsDouble = keyWord;
                        // Every comparison with NaN is false, so the expression yields 1, 1 >>> 31
                        // is 0, and keyShifted equals keyWord.
                        int keyShifted = keyWord << ((keyAsDouble < Double.NaN ? -1 : keyAsDouble == Double.NaN ? 0 : 1) >>> 31);
                        int keyAdjusted = -1254002618 - (keyShifted & 2 | -1672003491 - keyShifted);
                        // a + b - 2(a & b) equals a ^ b, so the data word is XORed with the
                        // adjusted key word, then written back lowest byte first.
                        int word = keyAdjusted + dataWord - (keyAdjusted & dataWord) * 2;
                        buffer[idx] = (byte) word;
                        buffer[secondIndex] = (byte) (word >>> 8);
                        buffer[thirdIndex] = (byte) (word >>> 16);
                        buffer[topIndex] = (byte) (word >>> 24);
                        // (idx ^ 4) + (idx & 4) * 2 equals idx + 4, stepping to the next word.
                        idx = (idx ^ 4) + (idx & 4) * 2;
                        int len = buffer.length;
                        int negRemainder = 0 - buffer.length % 4;
                        long position = idx;
                        long end = ArithOps.mixPair(len & 2 | MaskOps.select(negRemainder, len), negRemainder * 3);
                        // Loops while idx is below the word-aligned limit; when done, mode becomes
                        // -169475207, the state the setup step picks when there are no whole
                        // words.
                        int hasMore = (position < end ? -1 : position == end ? 0 : 1) >>> 31 & 1;
                        mode = hasMore != 0 ? -1605440657 : -365117735;
                        if (hasMore != 0) {
                            continue;
                        }
                        mode = -169475207;
                        continue;
                    }
                case -1135475043:
                    return;
                case 180635757:
                    {
                        // This setup step binds key and buffer and resets idx. The test reduces to
                        // len - len % 4 <= 0: length 7 gives 4 and enters the word loop, while
                        // length 3 gives 0 and skips it.
                        int len = content.length;
                        int negRemainder = 0 - content.length % 4;
                        if ((len ^ ~negRemainder) + (len | negRemainder) * 2 + 1 <= 0) {
                            flag = 0;
                        }
                        mode = flag != 0 ? -1605440657 : -365117735;
                        if (flag == 0) {
                            mode = -169475207;
                        }
                        key = keyBytes;
                        buffer = data;
                        idx = 0;
                        continue;
                    }
                case 511524454:
                    {
                        int len = buffer.length;
                        int negOffset = 0 - offset;
                        int offsetValue = 0 - negOffset;
                        int len2 = buffer.length;
                        // Both indexes reduce to len - offset (2(a | b) - (a ^ b) is a + b), and
                        // the new byte is key XOR data, since k - c + 2(~k & c) equals k ^ c.
                        byte current = buffer[(len2 | negOffset) * 2 - (len2 ^ negOffset)];
                        int len3 = buffer.length;
                        byte keyByte = key[(negOffset ^ len3) + (len3 & negOffset) * 2];
                        buffer[(len ^ offsetValue) - (~len & offsetValue) * 2] = (byte) ((byte) ((byte) keyByte - (byte) current)
                                + (byte) ((byte) 2 * (byte) (~keyByte & current)));
                        // 3o + 2(~o) + 1 equals o - 1 because ~o is -o - 1. Example: offset 3 in a
                        // 7-byte array touches index 4, sets remaining to 2, and continues with
                        // -365117735; offset 1 sets remaining to 0 and moves to -458924450.
                        remaining = offset * 3 + ~offset * 2 + 1;
                        long position = offset;
                        long limit = 2;
                        if (((position < limit ? -1 : position == limit ? 0 : 1) >>> 31 & 1) != 0) {
                            mode = -458924450;
                            continue;
                        }
                        mode = -365117735;
                        continue;
                    }
                case 961838909:
                    {
                        int len = buffer.length;
                        int negRemaining = 0 - remaining;
                        // The key byte is compared with NaN, which is always false, so flag stays
                        // 1 and mode becomes -746753280; offset then takes the pending remaining
                        // count.
                        double keyValue = (byte) key[(len | negRemaining) - (0x9dab291 & ~negRemaining & len) + ((negRemaining | 0x9dab291) & len)];
                        if ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) <= -1) {
                            flag = 0;
                        }
                        if (flag == 0) {
                            mode = 1093626513;
                        }
                        if (flag != 0) {
                            mode = -746753280;
                        }
                        offset = remaining;
                        continue;
                    }
                default:
                    break;
            }
            mode = -365117735;
        }
    }

    // Transforms the content bytes in place, using the key bytes.
    public static void transformBytesAlt(byte[] content, byte[] keyBytes) {
        // Follows the same scheme as transformBytes with its own state values, but applies its
        // constant adjustment after the XOR rather than to the key word before it.
        byte[] data = content;
        byte[] key = null;
        int offset = 0;
        int idx = 0;
        int remaining = 0;
        int mode = -894652659;
        byte[] buffer = null;

        while (true) {
            int high = (mode & 0x1000000) * (mode | 0x1000000) + (mode & 0xfeffffff) * (~mode & 0x1000000);
            int shifted = mode >>> 8;
            // shifted + high - (shifted & high) is shifted | high, and high is mode << 24, so
            // merged is mode rotated right by 8; example: 0x12345678 becomes 0x78123456.
            int merged = shifted + high - (shifted & high);
            // (a ^ c) + (a & c) * 2 is a + c, so folded is the rotated mode plus 0x56e7650f,
            // wrapping on overflow.
            int folded = (merged ^ 0x56e7650f) + (merged & 0x56e7650f) * 2;
            int flag = 1;
            int fallbackMode = 145880015;
            mode = 1298988808;
            switch (folded - 1434379843 + (~folded & 0x557ee643) * 2) {
                case -1970406716:
                    {
                        int len = buffer.length;
                        int negOffset = 0 - offset;
                        int inverted = ~negOffset;
                        int pos = (len | negOffset) - (0x23ed3929 & inverted & len) + ((negOffset | 0x23ed3929) & len);
                        byte current = key[pos];
                        int len2 = buffer.length;
                        byte other = key[(len2 ^ inverted) + (negOffset | len2) * 2 + 1];
                        int negCurrent = (byte) 0 - (byte) current;
                        key[pos] = (byte) ((byte) ((byte) 2 * (byte) (other & ~negCurrent)) - (byte) (other ^ negCurrent));
                        mode = -34715366;
                        continue;
                    }
                case -1882653318:
                    {
                        // For idx a multiple of 4, idx | 0xfffffffc is -4, so topIndex is idx + 3;
                        // likewise ~idx | 0xfffffffd is -1, so thirdIndex is idx + 2.
                        int topIndex = idx - 1 - (idx | 0xfffffffc);
                        byte keyTop = (byte) key[topIndex];
                        int keyHigh = (keyTop & 0x1000000) * (keyTop | 0x1000000) + (keyTop & 0xfeffffff) * (~keyTop & 0x1000000);
                        int thirdIndex = idx + 3 + (-1 - idx | 0xfffffffd);
                        int keyThird = key[thirdIndex] & 0xff;
                        int keyThirdShifted = keyThird * (~keyThird & 0x10000);
                        int keyUpper = ~((0x45bca602 | ~keyThirdShifted | keyHigh) - (keyThirdShifted & 0x45bca602 | keyHigh));
                        int secondIndex = BitOps.merge(0x29123d34 & idx, idx, 1, 0x29123d35 & idx);
                        int keySecond = key[secondIndex] & 0xff;
                        int keyPartial = (~keyUpper & keySecond * (~keySecond & 0x100)) + keyUpper;
                        int keyWord = keyPartial - 1 - (~(key[idx] & 0xff) | keyPartial);
                        byte dataTop = (byte) buffer[topIndex];
                        int dataHigh = (dataTop & 0x1000000) * (dataTop | 0x1000000) + (0xfeffffff & dataTop) * (~dataTop & 0x1000000);
                        int dataThird = buffer[thirdIndex] & 0xff;
                        int dataThirdShifted = dataThird * (~dataThird & 0x10000);
                        int dataUpper = ~((dataHigh | (~dataThirdShifted | 0xe56f6087)) - (dataThirdShifted & 0xe56f6087 | dataHigh));
                        int dataSecond = buffer[secondIndex] & 0xff;
                        int dataSecondShifted = dataSecond * (~dataSecond & 0x100);
                        int dataFirst = buffer[idx] & 0xff;
                        int dataWord = (dataSecondShifted + dataUpper - (dataSecondShifted & dataUpper) & ~dataFirst) + dataFirst;
                        double keyAsDouble = keyWord;
                        int keyShifted = keyWord << ((keyAsDouble < Double.NaN ? -1 : keyAsDouble == Double.NaN ? 0 : 1) >>> 31);
                        // keyShifted equals keyWord because the NaN comparison is always false;
                        // the XOR of key and data words is then adjusted by the constant
                        // expression before being split back into bytes.
                        int mixed = keyShifted + dataWord - (keyShifted & dataWord) * 2;
                        int word = 659933421 - (mixed & 2 | -1983400303 - mixed);
                        buffer[idx] = (byte) word;
                        buffer[secondIndex] = (byte) (word >>> 8);
                        buffer[thirdIndex] = (byte) (word >>> 16);
                        buffer[topIndex] = (byte) (word >>> 24);
                        // Equals idx + 4.
                        idx = (idx ^ 4) + (idx & 4) * 2;
                        int len = buffer.length;
                        int negRemainder = 0 - buffer.length % 4;
                        long position = idx;
                        // (a ^ b) + (a & b) * 2 is a + b, so the limit is len - len % 4; when the
                        // words run out, mode becomes 145880015, the setup's value for arrays
                        // without whole words.
                        long end = (len ^ negRemainder) + (len & negRemainder) * 2;
                        int hasMore = 1 & (position < end ? -1 : position == end ? 0 : 1) >>> 31;
                        if (hasMore != 0) {
                            mode = 196573321;
                        } else {
                            mode = 145880015;
                        }
                        // While words remain, this second assignment wins, so the loop re-enters
                        // with -826922365, the setup's value for arrays that have whole words.
                        if (hasMore != 0) {
                            mode = -826922365;
                        }
                        continue;
                    }
                case -625567707:
                    return;
                case 172635213:
                    {
                        int len = buffer.length;
                        int negRemaining = 0 - remaining;
                        double keyValue = (byte) key[(len ^ negRemaining) + (len & negRemaining) * 2];
                        if ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) <= -1) {
                            // Because the NaN comparison is always false, this branch is never
                            // taken and mode always becomes -34715366.
                            mode = 196573321;
                        } else {
                            mode = -34715366;
                        }
                        offset = remaining;
                        continue;
                    }
                case 614184219:
                    {
                        int len = buffer.length;
                        int negOffset = 0 - offset;
                        int selected = MaskOps.select(negOffset, len);
                        int len2 = buffer.length;
                        byte current = buffer[(len2 ^ negOffset) + (len2 & negOffset) * 2];
                        int len3 = buffer.length;
                        int offsetValue = 0 - negOffset;
                        // Both indexes reduce to len - offset, and (k + c) - 2(k & c) makes the
                        // new byte k ^ c.
                        byte keyByte = key[(~offsetValue & len3) * 2 - (len3 ^ offsetValue)];
                        buffer[ArithOps.mixPair(len & 2 | selected, negOffset * 3)] = (byte) ((byte) ((byte) keyByte + (byte) current)
                                - (byte) ((byte) 2 * (byte) (keyByte & current)));
                        // 0xebda5001 and 0x1425affe are bitwise complements, so each 1 bit of
                        // offset adds 2 and each 0 bit adds 1, giving offset + 0xffffffff, which
                        // is offset - 1; example: offset 3 gives 2.
                        remaining = (0xebda5001 | offset) + (0x1425affe | offset);
                        long position = offset;
                        long limit = 2;
                        int below = (position < limit ? -1 : position == limit ? 0 : 1) >>> 31 & 1;
                        if (below != 0) {
                            mode = 196573321;
                        }
                        if (below != 0) {
                            // Leaving by break means the mode set after the switch replaces the
                            // one set just above, so the tail ends in state -518432968.
                            break;
                        }
                        continue;
                    }
                case 835516413:
                    {
                        int len = content.length;
                        int remainder = 0 - (0 - content.length % 4);
                        // Reduces to len - len % 4 <= 0, as in transformBytes: arrays of 1 to 3
                        // bytes skip the word loop and go to fallbackMode 145880015.
                        if ((len ^ remainder) - (~len & remainder) * 2 <= 0) {
                            flag = 0;
                        }
                        if (flag != 0) {
                            fallbackMode = 196573321;
                        }
                        if (flag != 0) {
                            mode = -826922365;
                        } else {
                            mode = fallbackMode;
                        }
                        key = keyBytes;
                        buffer = data;
                        idx = 0;
                        continue;
                    }
                case 1888416065:
                    {
                        // With no trailing bytes, the break hands over to the state set after the
                        // switch, -518432968; otherwise continue keeps the preset 1298988808.
                        remaining = buffer.length % 4;
                        long current = remaining;
                        long limit = 1;
                        int below = (current < limit ? -1 : current == limit ? 0 : 1) >>> 31 & 1;
                        if (below != 0) {
                            mode = 196573321;
                        }
                        if (below != 0) {
                            break;
                        }
                        continue;
                    }
                default:
                    // Any unmatched switch value moves to state 196573321.
                    mode = 196573321;
                    continue;
            }
            mode = -518432968;
        }
    }
}
