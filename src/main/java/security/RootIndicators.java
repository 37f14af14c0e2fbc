/*
 * Builds six public string tables during class initialisation. Each table slot comes from an
 * embedded byte array that is passed to transformBytes together with a paired key array, then read
 * back as UTF-8 and interned. transformBytes changes the payload in place. It first rewrites every
 * whole four-byte group and then reworks the trailing bytes one at a time. All of its working
 * state lives in locals that its switch branches share across loop iterations. Each public field
 * is assigned only after every slot of its array has been written, so the tables are complete once
 * initialisation ends.
 */
package security;

import java.nio.charset.StandardCharsets;

/**
 * The class is abstract and has only static members, so it serves as a holder for the tables and
 * is never instantiated itself.
 */
public abstract class RootIndicators {

    /**
     * Three strings, built in order from the raw7, raw8 and raw9 pairs.
     */
    public static final String[] binaryNames;
    /**
     * Three slots, filled in order from the raw10, raw11 and raw12 pairs.
     */
    public static final String[] secondGroup;
    /**
     * Six strings, built in order from the raw13 through raw18 pairs.
     */
    public static final String[] binaryDirs;
    /**
     * Sixteen strings, built in order from the raw19 through raw34 pairs.
     */
    public static final String[] knownPaths;
    /**
     * Twelve strings, built in order from the raw35 through raw46 pairs.
     */
    public static final String[] writablePaths;
    /**
     * Fifty-two strings, built in order from the raw47 through raw98 pairs.
     */
    public static final String[] rootPackages;

    static {

        byte[] raw0 = {};
        byte[] key0 = {};
        transformBytes(raw0, key0);

        // The result arrays are sized up front, and each size must match the highest index written
        // below plus one. For example, packages is filled at indices 0 to 51, so it needs 52
        // slots. Writing one index further would throw ArrayIndexOutOfBoundsException inside the
        // static block, and the class would then fail to initialise with
        // ExceptionInInitializerError.
        String[] packages = new String[52];

        String[] writable = new String[12];

        String[] paths = new String[16];

        String[] dirs = new String[6];

        String[] bStrings = new String[3];

        String[] binaries = new String[3];

        new String(raw0, StandardCharsets.UTF_8).intern();

        byte[] raw1 = {};
        byte[] key1 = {};
        transformBytes(raw1, key1);
        new String(raw1, StandardCharsets.UTF_8).intern();

        byte[] raw2 = {};
        byte[] key2 = {};
        transformBytes(raw2, key2);
        new String(raw2, StandardCharsets.UTF_8).intern();

        byte[] raw3 = {};
        byte[] key3 = {};
        transformBytes(raw3, key3);
        new String(raw3, StandardCharsets.UTF_8).intern();

        byte[] raw4 = {};
        byte[] key4 = {};
        transformBytes(raw4, key4);
        new String(raw4, StandardCharsets.UTF_8).intern();

        byte[] raw5 = {};
        byte[] key5 = {};
        transformBytes(raw5, key5);
        new String(raw5, StandardCharsets.UTF_8).intern();

        // Every entry follows the same order. transformBytes rewrites raw7 in place, so the String
        // must be built from raw7 after the call. Its branches may also write into key7, because
        // the key array is used directly rather than copied. This payload is two bytes long: 2 - 2
        // % 4 = 0, so it has no whole group and both bytes go through the per-byte tail branch.
        byte[] raw7 = {(byte) -42, 29};
        byte[] key7 = {-91, 104};
        transformBytes(raw7, key7);
        binaries[0] = new String(raw7, StandardCharsets.UTF_8).intern();

        // A seven-byte payload. The group loop runs while chunkIndex is below 7 - 7 % 4 = 4, so
        // indices 0 to 3 are handled as one word. The remaining 7 % 4 = 3 bytes, at indices 4 to
        // 6, go through the tail branch.
        byte[] raw8 = {91, 19, 17, 76, -95, -9, -89};
        byte[] key8 = {-99, 117, -16, -41, -61, -104, -33};
        transformBytes(raw8, key8);
        binaries[1] = new String(raw8, StandardCharsets.UTF_8).intern();

        byte[] raw9 = {-67, 4, 91, -28, -106, 111};
        byte[] key9 = {12, -109, -85, 47, -27, 4};
        transformBytes(raw9, key9);
        binaries[2] = new String(raw9, StandardCharsets.UTF_8).intern();

        // Assigned only after slots 0 to 2 are written, so readers of binaryNames see all three
        // entries.
        binaryNames = binaries;

        // A zero-length payload: the setup test 0 - 0 <= 0 clears hasBlocks, and the remainder 0 %
        // 4 = 0 is below 1, so neither the group branch nor the tail branch has any byte to touch.
        byte[] raw10 = {};
        byte[] key10 = {};
        transformBytes(raw10, key10);
        bStrings[0] = new String(raw10, StandardCharsets.UTF_8).intern();

        byte[] raw11 = {};
        byte[] key11 = {};
        transformBytes(raw11, key11);
        bStrings[1] = new String(raw11, StandardCharsets.UTF_8).intern();

        byte[] raw12 = {};
        byte[] key12 = {};
        transformBytes(raw12, key12);
        bStrings[2] = new String(raw12, StandardCharsets.UTF_8).intern();

        // Assigned after its three slots, in the same order as the other tables.
        secondGroup = bStrings;

        // Thirteen bytes: the group loop stops at 13 - 13 % 4 = 12, covering three words at
        // offsets 0, 4 and 8. The single byte at index 12 goes to the tail branch.
        byte[] raw13 = {126, 37, 55, -106, 87, -32, 37, -35, 89, 92, -117, -125, -78};
        byte[] key13 = {13, 96, -48, -117, -113, -88, -6, 16, -123, 43, -108, -117, -99};
        transformBytes(raw13, key13);
        dirs[0] = new String(raw13, StandardCharsets.UTF_8).intern();

        byte[] raw14 = {-16, 56, -25, -117, 7, -61, -80, -18, 95, -92, -51, -106};
        byte[] key14 = {-69, 85, 32, -99, -33, -43, 79, 126, 97, -5, 81, -42};
        transformBytes(raw14, key14);
        dirs[1] = new String(raw14, StandardCharsets.UTF_8).intern();

        byte[] raw15 = {106, -42, -78, -75, 38, 79};
        byte[] key15 = {33, -73, 70, 113, 72, 96};
        transformBytes(raw15, key15);
        dirs[2] = new String(raw15, StandardCharsets.UTF_8).intern();

        byte[] raw16 = {-4, -126, 21, -17, -90, 30, -27, -76};
        byte[] key16 = {-20, 10, -122, 52, 122, 89, 127, 116};
        transformBytes(raw16, key16);
        dirs[3] = new String(raw16, StandardCharsets.UTF_8).intern();

        byte[] raw17 = {121, 126, 33, -125, 41, 0, 1, 26, 24, -93, 122, 36, 104, 35, 66, 40, 104};
        byte[] key17 = {50, 8, -14, -111, -84, -62, 30, 19, -33, -15, -128, -87, 116, 115, -35, -28, 71};
        transformBytes(raw17, key17);
        dirs[4] = new String(raw17, StandardCharsets.UTF_8).intern();

        byte[] raw18 = {92, -8, 31, 45, 67, 104, 84, -88, -101, -108, -92, -32, 23, -124, 118, -13};
        byte[] key18 = {78, -91, -90, -26, -112, 64, -2, 88, 61, -12, 12, 108, -69, 5, -104, 78};
        transformBytes(raw18, key18);
        dirs[5] = new String(raw18, StandardCharsets.UTF_8).intern();

        // The six directory strings are complete before the field is published.
        binaryDirs = dirs;

        // Twenty-five bytes: six whole words cover indices 0 to 23, and 25 % 4 = 1 leaves index 24
        // for the tail branch.
        byte[] raw19 = {-128, -119, -80, -3, -54, 44, -54, -59, 81, 68, 53, 73, -4, 21, -81, 27, -113, 71, 41, 110, -113, 100, -121, 61, -128};
        byte[] key19 = {11, 4, 91, 19, 26, 127, 81, 7, -108, 65, -41, -124, -13, 118, 81, 27, 65, 64, -24, -75, 65, 124, -104, -17, -21};
        transformBytes(raw19, key19);
        paths[0] = new String(raw19, StandardCharsets.UTF_8).intern();

        byte[] raw20 = {80, 33, 50, 49, 99, -70, -96, -95};
        byte[] key20 = {-49, 105, -13, -43, 101, -96, 112, 76};
        transformBytes(raw20, key20);
        paths[1] = new String(raw20, StandardCharsets.UTF_8).intern();

        byte[] raw21 = {86, -113, -112, 108, 88, -49, -34, -70, -78, 24, -35, -69, -113, -98};
        byte[] key21 = {-43, 15, 123, -68, -120, -39, 61, 50, 52, 111, 33, 49, -4, -21};
        transformBytes(raw21, key21);
        paths[2] = new String(raw21, StandardCharsets.UTF_8).intern();

        byte[] raw22 = {-76, 123, 6, -98, -119, -98, 110, 33, 92, -4, 87, 16, -111, 121, -32};
        byte[] key22 = {119, 26, 1, 115, 89, -23, -115, -84, 120, -120, -96, 28, -66, 10, -107};
        transformBytes(raw22, key22);
        paths[3] = new String(raw22, StandardCharsets.UTF_8).intern();

        byte[] raw23 = {-61, 21, 114, -125, 52, 110, -97, 74, -26, 83, 103, -69, -90, 43, -42, -6, 55, -26, -29};
        byte[] key23 = {72, 103, -123, -111, -71, 116, 125, -62, -23, 32, -75, 50, 50, 123, 33, 51, 24, -107, -106};
        transformBytes(raw23, key23);
        paths[4] = new String(raw23, StandardCharsets.UTF_8).intern();

        byte[] raw24 = {0, 87, 43, 66, -112, -57, 38, -111, 126, -36, -110, -55, 102, 110, -46, -118, 12, -52};
        byte[] key24 = {-117, 32, -4, -48, 85, -102, -12, -100, 65, -85, 104, 3, 104, 53, 42, -62, 127, -71};
        transformBytes(raw24, key24);
        paths[5] = new String(raw24, StandardCharsets.UTF_8).intern();

        byte[] raw25 = {-97, 15, -15, 41, -118, -9, 81, -89, 42, -17, 63, -49, 118, 17, -31, -128, 119, 121};
        byte[] key25 = {108, -114, 27, -1, 90, -128, -82, 38, -67, -72, -98, 73, 120, -106, 60, -52, 4, 12};
        transformBytes(raw25, key25);
        paths[6] = new String(raw25, StandardCharsets.UTF_8).intern();

        byte[] raw26 = {-35, -39, 5, 32, -112, -62, -102, -93, -103, -43, 18, 106, 82, 58, -49, -72, 25, -7, -89, 107, 80, 82, 55};
        byte[] key26 = {-82, -76, 14, -15, 64, -43, 97, 41, 95, -86, -22, -29, -112, 70, 40, 119, -50, -121, 127, -85, 127, 33, 66};
        transformBytes(raw26, key26);
        paths[7] = new String(raw26, StandardCharsets.UTF_8).intern();

        byte[] raw27 = {-39, 41, 79, -30, 75, -55, 23, 117, 2, -102, 117, 106, -79, -62};
        byte[] key27 = {82, 115, -96, 48, -114, -103, -27, -72, -59, -26, -117, -29, -62, -73};
        transformBytes(raw27, key27);
        paths[8] = new String(raw27, StandardCharsets.UTF_8).intern();

        byte[] raw28 = {-35, 13, 32, -95, 19, 108, -100, -66, -65, -95};
        byte[] key28 = {-82, -120, -28, 44, -43, 48, 96, 14, -52, -44};
        transformBytes(raw28, key28);
        paths[9] = new String(raw28, StandardCharsets.UTF_8).intern();

        byte[] raw29 = {37, 17, -54, -113, 55, 64, -89, 105, -16, 97, 119, 47, -122, -46, -1, 78, -11, -28, -51, 80, 119};
        byte[] key29 = {-26, -115, 66, -127, -81, 72, 116, -29, -20, 45, -128, -1, 5, -92, 16, -44, -12, -67, 81, -64, 2};
        transformBytes(raw29, key29);
        paths[10] = new String(raw29, StandardCharsets.UTF_8).intern();

        byte[] raw30 = {111, -79, -29, 116, 113, 7, 95, 38, -34, 6, 73, -51, 31, -47, 74, 95, -26, 48, 51, -36, 41, 29, 24, -39, 119, -42, -99, 14, -48, 91, -124, 37, 83, -126};
        byte[] key30 = {60, -20, 44, -92, 97, -112, -67, -89, -25, -128, -39, 0, -86, -48, -43, -75, -92, 122, -118, 7, -12, 89, -1, 75, 126, -74, 92, 36, 48, 40, -109, -22, 60, -20};
        transformBytes(raw30, key30);
        paths[11] = new String(raw30, StandardCharsets.UTF_8).intern();

        byte[] raw31 = {-80, -17, -41, -29, -65, 63, 17, 106, -126, -19, -103, 56, 109, -42, 74, 79, 108, 85, -65, -95};
        byte[] key31 = {123, -82, 48, 53, 23, 72, -18, -29, 94, -71, 98, -11, 62, -90, -55, -62, 105, 33, 94, 124};
        transformBytes(raw31, key31);
        paths[12] = new String(raw31, StandardCharsets.UTF_8).intern();

        byte[] raw32 = {-64, 62, -18, 31, -92, 72, -26, 115, 7, 49, 119, -60, -123, -44, -94, -16};
        byte[] key32 = {9, 76, 95, -121, 73, 70, 22, -67, -106, 13, -95, 118, 73, -28, 102, 97};
        transformBytes(raw32, key32);
        paths[13] = new String(raw32, StandardCharsets.UTF_8).intern();

        byte[] raw33 = {-19, 84, -70, -113, 101, 127, -68, -101, -100, 63, -87, 63, 40};
        byte[] key33 = {-66, 49, 78, -101, 103, 66, 0, -109, 33, 74, 114, -47, 67};
        transformBytes(raw33, key33);
        paths[14] = new String(raw33, StandardCharsets.UTF_8).intern();

        byte[] raw34 = {-61, -125, -113, 94, 1, 9, -112, 45, -2, -50, 111, 95, 27, -50, 66, 84, -116};
        byte[] key34 = {72, 18, 96, -94, -51, -109, 46, -3, -61, -37, -120, -78, -44, -107, -40, -39, -21};
        transformBytes(raw34, key34);
        paths[15] = new String(raw34, StandardCharsets.UTF_8).intern();

        // All sixteen path slots are written before this assignment.
        knownPaths = paths;

        // The writable table begins here. Its payload lengths vary from eleven bytes down to one.
        byte[] raw35 = {-26, 120, -15, 14, -120, 84, -87};
        byte[] key35 = {-91, 21, 26, 2, -4, 49, -60};
        transformBytes(raw35, key35);
        writable[0] = new String(raw35, StandardCharsets.UTF_8).intern();

        byte[] raw36 = {-47, 9, -94, 29, 65, -66, -86, -35, 123, -104, 87};
        byte[] key36 = {90, -124, 106, -13, -111, -50, 113, 111, 25, -15, 57};
        transformBytes(raw36, key36);
        writable[1] = new String(raw36, StandardCharsets.UTF_8).intern();

        byte[] raw37 = {-28, 118, -106, -58, -7, -75, 8, -50, 84, 0, -96, -111};
        byte[] key37 = {-89, 23, 113, 90, -23, -58, 23, 31, -117, -113, 120, -102};
        transformBytes(raw37, key37);
        writable[2] = new String(raw37, StandardCharsets.UTF_8).intern();

        byte[] raw38 = {-66, 4, 77, -95, 99, -44, -71, 71, 61, 40, -121, 127};
        byte[] key38 = {77, -127, -57, 112, 115, -89, 70, -123, -103, 119, -112, -113};
        transformBytes(raw38, key38);
        writable[3] = new String(raw38, StandardCharsets.UTF_8).intern();

        byte[] raw39 = {49, 22, -103, 73, 28, -4, 44, -62, 19, 25, -109};
        byte[] key39 = {-6, 112, 114, -33, -76, -116, -13, 11, 118, 109, -16};
        transformBytes(raw39, key39);
        writable[4] = new String(raw39, StandardCharsets.UTF_8).intern();

        byte[] raw40 = {-26, 23, 23, -84, 71, 30, -118, 123, 3, 9, 124};
        byte[] key40 = {-91, 118, -16, 125, -97, 110, -111, -14, 111, 96, 30};
        transformBytes(raw40, key40);
        writable[5] = new String(raw40, StandardCharsets.UTF_8).intern();

        byte[] raw41 = {63, 43, -2, 114, -77, -36, 11, -80, -66, 43, 113};
        byte[] key41 = {-52, 107, 9, -90, 35, -81, 16, 61, -33, 91, 1};
        transformBytes(raw41, key41);
        writable[6] = new String(raw41, StandardCharsets.UTF_8).intern();

        byte[] raw42 = {67, -124, 124, -104, 84, 105, -73};
        byte[] key42 = {-56, 7, -117, -108, 48, 6, -59};
        transformBytes(raw42, key42);
        writable[7] = new String(raw42, StandardCharsets.UTF_8).intern();

        byte[] raw43 = {100, 76, -15, 122, -121, -123, -68, 81, 40, -5, 85};
        byte[] key43 = {39, 76, 6, -77, 79, 28, 92, -101, 74, -110, 59};
        transformBytes(raw43, key43);
        writable[8] = new String(raw43, StandardCharsets.UTF_8).intern();

        byte[] raw44 = {-36, 45, -105, -108, -66};
        byte[] key44 = {-81, 104, 107, -98, -48};
        transformBytes(raw44, key44);
        writable[9] = new String(raw44, StandardCharsets.UTF_8).intern();

        // Exactly four bytes: one word at offset 0, and 4 % 4 = 0 leaves no tail work.
        byte[] raw45 = {99, 83, -86, -53};
        byte[] key45 = {40, 36, 104, 77};
        transformBytes(raw45, key45);
        writable[10] = new String(raw45, StandardCharsets.UTF_8).intern();

        // A one-byte payload has no whole word. The tail branch addresses index length - i = 1 - 1
        // = 0.
        byte[] raw46 = {(byte) -65};
        byte[] key46 = {-112};
        transformBytes(raw46, key46);
        writable[11] = new String(raw46, StandardCharsets.UTF_8).intern();

        // Published only after all twelve writable slots are filled.
        writablePaths = writable;

        // The package table starts here and runs through index 51, each entry built the same way.
        byte[] raw47 = {-38, 32, 69, 26, 32, -74, 73, 76, -99, 41, -71, 27, 9, 84, 65, -17, -114, 53, -113, -100};
        byte[] key47 = {29, 97, -38, 82, -80, -52, -53, -60, 46, 127, 69, 9, -40, 111, -34, 48, 85, 74, 114, -108};
        transformBytes(raw47, key47);
        packages[0] = new String(raw47, StandardCharsets.UTF_8).intern();

        byte[] raw48 = {104, 44, 69, -87, 79, 81, 22, -71, 44, 120, -20, 121, -109, 7, 66, -122, 116, 88, -119, 33};
        byte[] key48 = {105, 111, -103, 104, -101, 95, -31, 117, -74, 12, 44, -71, 25, -122, -58, -104, 125, 52, -120, -10};
        transformBytes(raw48, key48);
        packages[1] = new String(raw48, StandardCharsets.UTF_8).intern();

        byte[] raw49 = {100, -108, 41, -33, 62, -79, 29, 119, -128, -42, -66, 75, -112, 112, -127, 29, -71, -61, 62, 11, -74, -93, -19, -100, 60, 98};
        byte[] key49 = {107, -19, -10, 111, -119, -15, -6, -86, 76, -83, 91, -54, 65, 42, -121, 30, 115, -62, -59, 29, 63, -29, 42, -116, 89, 16};
        transformBytes(raw49, key49);
        packages[2] = new String(raw49, StandardCharsets.UTF_8).intern();

        byte[] raw50 = {-5, 85, 29, -76, 6, 58, -90, -111, 10, 55, 40, -7, 47, 75, -4, 84, -50, 103, 91, 68, 27, -21, -36};
        byte[] key50 = {-4, 44, -30, 56, -60, 72, 107, -100, -37, 66, -11, 46, -3, 89, 0, -45, 0, 58, -92, -62, 53, -104, -87};
        transformBytes(raw50, key50);
        packages[3] = new String(raw50, StandardCharsets.UTF_8).intern();

        byte[] raw51 = {-51, 18, -93, -66, -28, 22, -102, 8, 100, -47, -12, 41, -120, -85, -26, -11, -103, 8, 125, -75, -62, -111, 110, -127, -71, 12, 108, 30, 108};
        byte[] key51 = {18, 111, 120, 15, -26, 107, 127, 3, 125, -39, 9, -7, 2, -8, 54, 60, 79, -103, -121, 115, 72, 12, -107, -51, 56, -106, -76, -12, 9};
        transformBytes(raw51, key51);
        packages[4] = new String(raw51, StandardCharsets.UTF_8).intern();

        byte[] raw52 = {91, 93, 76, 68, -15, -98, 101, 120, 79, -41, -13, 50, 39, -114, -43, -54, -34, -11, 15, -3, -25, 32, -41, -120};
        byte[] key52 = {-74, 110, -104, -115, -85, -65, -4, -33, -74, -63, 33, -118, -122, 77, 109, 18, -110, -62, -16, 55, -75, 27, 72, -84};
        transformBytes(raw52, key52);
        packages[5] = new String(raw52, StandardCharsets.UTF_8).intern();

        byte[] raw53 = {-78, -94, 10, 99, 71, 73, -102, 33, 87, -39, 43, -102, 34, -33, 58};
        byte[] key53 = {53, -1, 17, -21, -110, 83, 96, -24, -108, -79, -8, -113, 12, -84, 79};
        transformBytes(raw53, key53);
        packages[6] = new String(raw53, StandardCharsets.UTF_8).intern();

        byte[] raw54 = {-88, -50, -86, -14, 111, -80, 48, -6, 9, 15, -28, 38, -54, 76, -6, 87, -112, -24, 70, -68, 123};
        byte[] key54 = {47, -45, 113, 123, 120, -9, -52, 59, -33, -109, 58, -3, 64, 81, 5, -44, 83, -93, -53, 123, 9};
        transformBytes(raw54, key54);
        packages[7] = new String(raw54, StandardCharsets.UTF_8).intern();

        byte[] raw55 = {91, 121, -127, 105, 53, -37, -97, -7, -34, 46, -75, 41, 17, 82};
        byte[] key55 = {-100, 9, -98, -27, -78, -95, 127, 59, -19, 50, 85, -29, 126, 38};
        transformBytes(raw55, key55);
        packages[8] = new String(raw55, StandardCharsets.UTF_8).intern();

        byte[] raw56 = {-100, 60, 53, -89, 79, 43, 9, 24, -48, -52, -121, -105, 86, 18, 96, 57, 40, -101, 43, 77, 94, 53, 38, -117, -96, 86, -51};
        byte[] key56 = {35, 69, -54, 39, -128, 117, 30, 30, 29, -37, -107, -112, -108, -108, -1, -12, -94, -19, -2, -61, 107, 64, -13, -97, -49, 57, -71};
        transformBytes(raw56, key56);
        packages[9] = new String(raw56, StandardCharsets.UTF_8).intern();

        byte[] raw57 = {5, -48, -49, 40, -5, 102, 10, -5, -15, -87, 18, -20, 45, -39, -11, -116, 15, 123, -77, -14, -125, -65, 29};
        byte[] key57 = {-54, -46, 44, -91, -27, 60, 21, 44, -32, -25, -17, 96, -93, -87, 8, -101, -99, 15, 73, 58, -31, -34, 113};
        transformBytes(raw57, key57);
        packages[10] = new String(raw57, StandardCharsets.UTF_8).intern();

        byte[] raw58 = {14, -87, 6, -6, 60, -109, -88, 31, -72, -22, 1, 43, 85, -27, -27, 124, -77, -109, -12, -51, 32, -76, 102};
        byte[] key58 = {-47, -7, 21, 114, -127, -20, 127, -14, 52, -94, 18, -28, -105, -4, 49, -83, 54, -20, 7, 66, 79, -37, 18};
        transformBytes(raw58, key58);
        packages[11] = new String(raw58, StandardCharsets.UTF_8).intern();

        byte[] raw59 = {-70, 39, -2, -15, -125, -119, 75, -109, -93, -7, -45, 115, 63, 51, 98, 122, -57, -91};
        byte[] key59 = {51, 112, 94, 35, 66, 30, -50, -99, 50, -55, 46, -77, -111, 78, -79, -80, -76, -48};
        transformBytes(raw59, key59);
        packages[12] = new String(raw59, StandardCharsets.UTF_8).intern();

        byte[] raw60 = {10, -55, -76, 5, -45, -2, -59, 62, -61, -89, -22, -35, 23, -17};
        byte[] key60 = {-61, -45, 8, 10, 26, -115, 79, -113, 6, -27, 61, 52, 116, -121};
        transformBytes(raw60, key60);
        packages[13] = new String(raw60, StandardCharsets.UTF_8).intern();

        byte[] raw61 = {29, 44, 74, 63, 83, 76, -9, 87, 48, 15, 98, 105, -107, -67, 106, -17, 33, 72, -41, 79, 17, 82, 47, -67};
        byte[] key61 = {-4, 33, -60, -17, -8, 96, 41, -84, -44, -85, -69, -42, 10, -6, -34, 72, -91, 101, 113, -89, -28, 29, -123, 7};
        transformBytes(raw61, key61);
        packages[14] = new String(raw61, StandardCharsets.UTF_8).intern();

        byte[] raw62 = {-48, -81, -16, -124, -109, -58, -84, 79, -26, 21, 56, 54, 111, -29, 105, 18, 23, -80, -3, -84, 28, -93, -123, -67};
        byte[] key62 = {32, -34, 8, -19, 99, -38, 117, -30, -48, 123, -120, -39, 85, -29, -38, 96, -38, -59, 98, 2, -11, -6, -99, 119};
        transformBytes(raw62, key62);
        packages[15] = new String(raw62, StandardCharsets.UTF_8).intern();

        byte[] raw63 = {52, 86, -109, -112, -125, -127, 73, -108, -73, 42, -27, -81, -21, -117, -117, 18, 84, 55, -84, -84, -37, 73, -47, 34};
        byte[] key63 = {-62, 105, 81, -94, 2, 124, -109, -87, 102, 91, 98, 70, -16, 60, -106, 59, -89, 97, 12, 46, 40, 117, 52, -82};
        transformBytes(raw63, key63);
        packages[16] = new String(raw63, StandardCharsets.UTF_8).intern();

        byte[] raw64 = {62, 98, -104, -15, 50, 61, 116, 24, -10, 106, -16, -117, -52, 95, -107, -50, -102, -36, -97, 28, -96, 91, -5, -82, 18, 12, -57, -82};
        byte[] key64 = {-127, 32, 103, 122, -78, 79, -112, 27, -2, 46, 3, -128, 19, 40, 41, 67, 81, -91, 101, 28, 40, 38, 12, 122, -58, -107, 77, 98};
        transformBytes(raw64, key64);
        packages[17] = new String(raw64, StandardCharsets.UTF_8).intern();

        byte[] raw65 = {105, -64, 79, -106, -83, -113, -45, -46, -116, -128, -41, 85, -32, 60, -8, -74, 11, 96, 59, 124, 113, 99, -66, 43, 25, -106, -75, 44, 105, -78, 30, -124};
        byte[] key65 = {42, -117, -125, -90, 39, 96, 43, 66, 74, 53, 99, -15, -6, 38, 32, 106, -63, 8, -49, -44, 89, 102, 116, -18, -23, -36, 101, -32, 82, -87, -12, -100};
        transformBytes(raw65, key65);
        packages[18] = new String(raw65, StandardCharsets.UTF_8).intern();

        byte[] raw66 = {-70, -35, 18, -43, -67, 89, -102, 82, -42, -8, -123, -83, 76, 44, 4, -116, 88, -11, -16, 64};
        byte[] key66 = {61, -92, -23, 25, 18, 38, 121, -57, 19, -115, -39, 124, -123, 123, 5, -102, -114, -125, 22, -58};
        transformBytes(raw66, key66);
        packages[19] = new String(raw66, StandardCharsets.UTF_8).intern();

        byte[] raw67 = {-92, 111, 120, -1, -20, 19, -19, -63, 84, -36, 31, -108, 43, -102, -91, 104, -18, -106, 42, 73, -104, -24, 36, 63, -79, 113, -8, 43, -35, 113};
        byte[] key67 = {43, 50, -121, 79, -22, 96, 60, 76, -117, -71, -2, -104, -88, -87, 99, -82, -1, -12, -18, -60, 83, -94, -28, -60, 56, 48, 28, -21, -73, 19};
        transformBytes(raw67, key67);
        packages[20] = new String(raw67, StandardCharsets.UTF_8).intern();

        byte[] raw68 = {-40, -83, 117, 123, -10, 123, -82, 12, 14, 55, 108, 64, 106, -6, 74, 80, -10, -31, -4, -122, -33, 55, 118};
        byte[] key68 = {31, -12, -118, -13, -5, 4, 80, 7, -35, 86, -65, -47, 32, -128, -43, -42, -1, -94, 23, -101, -80, 88, 2};
        transformBytes(raw68, key68);
        packages[21] = new String(raw68, StandardCharsets.UTF_8).intern();

        byte[] raw69 = {63, -12, -77, 98, 24, 84, 56, -55, -14, 14, 56, -96, 66, 35, -117, 42, 91, -31, -2, 66, 93, 6, -53, 87, 58, 67, -96, -36, 2};
        byte[] key69 = {-128, -114, 72, -21, -35, 44, -38, 67, -7, -114, -56, 113, -56, 120, -108, -24, -102, -93, 9, -41, 110, -101, 72, -37, -70, 86, 96, 90, 103};
        transformBytes(raw69, key69);
        packages[22] = new String(raw69, StandardCharsets.UTF_8).intern();

        byte[] raw70 = {-28, -5, -10, 56, -82, -116, -107, -4, -91, 57, -69, 57, -36, 38, 87, 84, 46, -11, 18, 0, -85, 100, 81, 54, 38, -120, -78};
        byte[] key70 = {-21, -122, 5, -75, 52, 21, 117, 50, 48, 79, 64, -78, -24, 125, -83, -45, -96, -115, -21, 22, 31, 32, -90, -11, 79, -3, -33};
        transformBytes(raw70, key70);
        packages[23] = new String(raw70, StandardCharsets.UTF_8).intern();

        byte[] raw71 = {-19, -120, 117, -76, 37, 5, 10, -24, 102, 104, -87, -11, -3, -24, -8, -30, -46, -14, -28, 4};
        byte[] key71 = {-14, 25, -118, 56, -81, -99, 9, 39, 115, 62, 118, 118, -55, -65, 14, 32, 4, -113, 57, 19};
        transformBytes(raw71, key71);
        packages[24] = new String(raw71, StandardCharsets.UTF_8).intern();

        byte[] raw72 = {-5, 109, 59, -110, 70, 8, 53, 95, 65, -91, -4, -127, -40, 1, 9, -97, 103, -7, -17, -76, 32, -114, -111, -36, -50, -91, -62};
        byte[] key72 = {-4, 52, -64, -38, -127, -102, -45, -78, -115, -5, 5, -128, 9, -101, 14, 96, 37, -107, 14, 122, -87, 26, 109, 94, -87, -64, -80};
        transformBytes(raw72, key72);
        packages[25] = new String(raw72, StandardCharsets.UTF_8).intern();

        byte[] raw73 = {90, 75, 81, 11, 54, -108, 48, -39, -11, -68, -123, 67, 86, -41, -1, 111, -8, -12, 9, 10, 19, -78, -75, 49, -66, -13, -115, -61, -16, 127, -117, -56, -13, 36, -53};
        byte[] key73 = {-99, 87, -82, 67, -79, -18, -41, 72, -15, -61, -100, -63, -113, -80, 5, -77, -78, -112, 20, 1, -38, -2, 73, -11, 5, -124, -115, 11, -8, 4, -98, 79, -99, 87, -82};
        transformBytes(raw73, key73);
        packages[26] = new String(raw73, StandardCharsets.UTF_8).intern();

        byte[] raw74 = {-3, 7, 32, -25, 120, 63, -47, -119, 109, 28, -61, 117, -60, -2, -92, 2, 105, -20, 94, -96, -90, 69, -77, -85, -57, 50, 60};
        byte[] key74 = {-62, -102, -4, 103, 120, 68, 46, -125, 127, 124, 92, -68, 13, -125, 56, 9, 120, -71, -69, 123, 58, 82, 81, 109, -81, 87, 78};
        transformBytes(raw74, key74);
        packages[27] = new String(raw74, StandardCharsets.UTF_8).intern();

        byte[] raw75 = {-107, -64, 105, 23, -58, 53, -95, -31, -124, -90, 80, 110, 78, -54, -36, 116, -56, -62, -95, 91, 76, 120};
        byte[] key75 = {90, -63, -74, 87, 9, 75, 118, 40, 88, -31, -79, -2, -98, -42, 45, -68, 21, -64, 114, -54, 47, 16};
        transformBytes(raw75, key75);
        packages[28] = new String(raw75, StandardCharsets.UTF_8).intern();

        byte[] raw76 = {14, -50, -53, -64, 108, -15, 7, 14, 42, -69, -31, 116, 115, -95, -82, -62, 110, -9, -105, 127, -74, -18, 108, 23, -105, -15};
        byte[] key76 = {-47, -44, 80, 13, 98, -66, 20, 20, -68, -57, 58, -77, 57, -18, 80, 85, 99, -112, 104, -112, 59, -78, -86, 16, -7, -108};
        transformBytes(raw76, key76);
        packages[29] = new String(raw76, StandardCharsets.UTF_8).intern();

        byte[] raw77 = {31, -4, -74, 59, -66, -25, 112, -69, -18, -120, 64, 119, 111, 23, -127, -128, 58, -19, -7, 93, 36, -67, -110, -42, -86, 117, -64, 89, 91};
        byte[] key77 = {-96, -122, 69, -80, 16, -76, -113, 121, -32, 25, -37, -67, 61, 100, -125, -110, -81, -81, 10, -78, -87, -60, 112, 80, 32, 6, 66, -50, 52};
        transformBytes(raw77, key77);
        packages[30] = new String(raw77, StandardCharsets.UTF_8).intern();

        // Fifty-two bytes, which is exactly thirteen words, since 52 % 4 = 0. Only the group
        // branch changes this payload.
        byte[] raw78 = {31, 73, 19, -75, -1, -66, -32, 66, 122, -10, 4, 88, 31, -58, -107, -15, 86, 71, 80, 126, 92, 69, -71, 75, -44, 35, 66, 109, 14, -111, 28, -105, 44, 46, 15, -13, 10, -66, -26, 77, 126, -6, -18, 127, 56, -56, -102, -69, 44, 40, 122, 30};
        byte[] key78 = {-96, 89, -24, 57, -62, -62, 54, -41, 113, -115, 18, -108, -75, -42, 105, 48, -109, 90, -91, -50, 98, 90, 71, -62, 17, 127, -45, -31, -5, 16, -49, -119, -96, 89, -24, 57, -62, -62, 54, -41, 113, -115, 18, -108, -75, -42, 105, 48, -109, 90, -91, -50};
        transformBytes(raw78, key78);
        packages[31] = new String(raw78, StandardCharsets.UTF_8).intern();

        byte[] raw79 = {24, -70, -119, -40, -111, 44, 10, 48, 47, -80, -6, -72, -117, 14, -62, -120, -34, -35, -1, -7, -75, -37, -99, 101, -1, 120, -115, 36, 73, -74, 113, 39, 11, -99, -115, 22, -108, 47, 4, 37, 75, -92, 8, -31, -116, 12, -57, 62, 3, 3, -28, -42};
        byte[] key79 = {-33, -56, -106, 20, 84, 116, 24, -32, -68, -12, 8, 53, 89, -103, 93, -113, -21, -91, 22, 114, 59, -96, 99, -92, -54, 8, -104, -88, -92, -51, -94, -7, -33, -56, -106, 20, 84, 116, 24, -32, -68, -12, 8, 53, 89, -103, 93, -113, -21, -91, 22, 114};
        transformBytes(raw79, key79);
        packages[32] = new String(raw79, StandardCharsets.UTF_8).intern();

        byte[] raw80 = {-113, -31, -60, 65, 25, -113, 104, -27, -28, 91, 51, 3, -53, 11, -15, 44, -7, -89, -95, -74, 35, -82, -112, -73};
        byte[] key80 = {58, -5, 29, -118, -120, 78, -68, 28, -115, 21, -38, 55, 36, -120, 95, -128, -105, -119, 116, 48, -84, -102, 84, 36};
        transformBytes(raw80, key80);
        packages[33] = new String(raw80, StandardCharsets.UTF_8).intern();

        byte[] raw81 = {120, 1, 51, 32, -81, 58, -83, 51, 35, -116, 5, 3, -71, 107, -103, 82, -105, 103};
        byte[] key81 = {127, -128, -55, -84, 49, 68, 126, -11, -84, 20, 22, 23, 41, 56, 103, -59, -1, 6};
        transformBytes(raw81, key81);
        packages[34] = new String(raw81, StandardCharsets.UTF_8).intern();

        byte[] raw82 = {-17, -103, -63, -113, 92, 51, -56, 120, -60, -61, 2, 90, -62, 15, -52, 40, -120, -104, 91, -43};
        byte[] key82 = {-4, -11, 84, -36, 98, 77, 91, -72, 3, -36, 21, -50, 18, -45, 80, -22, 94, -19, -88, 67};
        transformBytes(raw82, key82);
        packages[35] = new String(raw82, StandardCharsets.UTF_8).intern();

        byte[] raw83 = {126, 127, -37, 90, 113, 95, 87, 99, 10, 112, 93, -114, 51, -76, -53, -46, 98};
        byte[] key83 = {65, 2, 32, -109, 116, 33, -91, -84, -64, 50, -95, -107, -7, -57, 79, 80, 7};
        transformBytes(raw83, key83);
        packages[36] = new String(raw83, StandardCharsets.UTF_8).intern();

        byte[] raw84 = {18, -37, 49, 91, -76, 0, -27, -2, 100, -3, 119, 68, 62, 46, -83, 71, 61};
        byte[] key84 = {-43, -89, -50, -109, 42, -117, 38, 14, 108, -103, -122, -49, -122, 53, 126, -38, 77};
        transformBytes(raw84, key84);
        packages[37] = new String(raw84, StandardCharsets.UTF_8).intern();

        byte[] raw85 = {-117, -103, -68, 55, 104, -111, 59, 124, 42, 120, 3, 34, 119, 101, -24, -42, -60, 19};
        byte[] key85 = {64, -11, 73, -76, 111, 13, -56, -69, -66, 9, 20, -3, 104, 125, 50, 88, -89, 120};
        transformBytes(raw85, key85);
        packages[38] = new String(raw85, StandardCharsets.UTF_8).intern();

        byte[] raw86 = {-127, -67, 91, 15, 113, 99, 96, -42, -76, -117, -73, -30, -27, -3, 53, -26, 122, -36, 87};
        byte[] key86 = {70, -60, -96, 95, 119, 48, -95, 93, 57, 9, 89, 35, -4, -121, -53, 102, 28, -85, 51};
        transformBytes(raw86, key86);
        packages[39] = new String(raw86, StandardCharsets.UTF_8).intern();

        byte[] raw87 = {-94, 117, 5, 26, 93, 11, -13, -64, -64};
        byte[] key87 = {37, 12, 26, 82, 123, -108, 5, 83, -80};
        transformBytes(raw87, key87);
        packages[40] = new String(raw87, StandardCharsets.UTF_8).intern();

        byte[] raw88 = {0, -99, -113, -92, -27, -105, 6, -54, 48, -115, 43, -99, -42, 119, -100, -78, -101, 78, -23, 25, -6, 5, 55, -79, -8, -83};
        byte[] key88 = {-57, -27, 108, 41, -19, -13, 86, 65, -75, 8, -10, -102, 14, 8, 97, 113, 17, 85, 53, 15, -22, -110, -60, 127, -99, -33};
        transformBytes(raw88, key88);
        packages[41] = new String(raw88, StandardCharsets.UTF_8).intern();

        byte[] raw89 = {-69, -14, 78, -128, 78, 92, 17, 93, 43, -45, -28, 12, -57, 109, -33, 31, 63, -25, 28, -111};
        byte[] key89 = {48, -110, -89, -52, -97, 38, -31, -42, -93, -87, 37, 2, 69, 58, 63, -26, -111, -69, -25, -105};
        transformBytes(raw89, key89);
        packages[42] = new String(raw89, StandardCharsets.UTF_8).intern();

        byte[] raw90 = {80, -108, -34, 125, 122, 97, 61, 0, -10, -78, 40, -66, 76, 66, -48, -50, -58, -42, 33, -14, 67, 16};
        byte[] key90 = {-105, -18, 61, -50, 127, 33, -53, 16, -11, -55, -2, 14, -121, 95, 108, 95, 15, -80, -67, 56, 44, 119};
        transformBytes(raw90, key90);
        packages[43] = new String(raw90, StandardCharsets.UTF_8).intern();

        byte[] raw91 = {70, -80, 18, 37, 67, 76, 52, 25, 96, -111, -123, -75, 78, -90, -63, 63, -32, -68, -44, 103, -29, -60, -110, -35, -71};
        byte[] key91 = {-119, -14, -23, -87, -122, 87, -62, 9, 107, 22, -109, 57, -111, -14, 94, -57, -10, -53, 104, -65, -9, -42, 101, 52, -36};
        transformBytes(raw91, key91);
        packages[44] = new String(raw91, StandardCharsets.UTF_8).intern();

        byte[] raw92 = {-1, -82, 82, 94, -10, 69, -4, -45, 101, 77, 38, -112, -90, -22, 33, 37, -68, -18};
        byte[] key92 = {-64, -1, -22, -83, -5, 87, 5, 95, 125, 94, -74, -108, 56, -67, -10, -29, -45, -125};
        transformBytes(raw92, key92);
        packages[45] = new String(raw92, StandardCharsets.UTF_8).intern();

        byte[] raw93 = {-93, -121, 65, -128, -116, 86, 52, -126, -4, 104, -110, -19, -38, 28, -106, 32, 37, -24, 63, -71, -2, 13, -67, 125, 54, -80, -101, 14, 60, -74, 113, -119};
        byte[] key93 = {112, 106, -78, -60, 94, 56, -101, -71, -86, 78, 52, 43, 32, 84, 98, -37, -22, -22, -100, 39, -40, -84, 53, -74, -78, -19, 58, 75, -92, -74, -99, -112};
        transformBytes(raw93, key93);
        packages[46] = new String(raw93, StandardCharsets.UTF_8).intern();

        byte[] raw94 = {64, 58, -69, 63, 85, 126, 102, 127, -14, 98, -37, 110, -93, -40, -99, 22, -111, 80, -12, -53, 11, -74, 37, -34, -95, 78, 45, -110};
        byte[] key94 = {-117, 85, 74, -116, -108, 14, -73, -106, -11, 49, 57, -1, 34, -94, 119, 9, 90, 77, 3, 74, -127, -50, -10, 46, 36, 91, -6, -122};
        transformBytes(raw94, key94);
        packages[47] = new String(raw94, StandardCharsets.UTF_8).intern();

        byte[] raw95 = {-78, -1, 74, 91, -22, -36, 125, -43, -52, 23, 101, -122};
        byte[] key95 = {53, -126, -47, -109, -10, -89, -128, 83, 23, 100, -70, -115};
        transformBytes(raw95, key95);
        packages[48] = new String(raw95, StandardCharsets.UTF_8).intern();

        byte[] raw96 = {-19, 41, -13, -40, 123, -10, 10, 65, 25, -88, -89, -7, -40, -27, -61, -28};
        byte[] key96 = {-123, 111, 74, 10, 124, -9, 34, -36, -63, -26, 71, 126, 73, -6, 72, 92};
        transformBytes(raw96, key96);
        packages[49] = new String(raw96, StandardCharsets.UTF_8).intern();

        byte[] raw97 = {18, 124, 48, -124, -53, -103, 56, -89, 44, -123, -58, 3, -37, -25, 55, -66, -81, -87, 64, 36, -1};
        byte[] key97 = {-43, 6, -49, -56, 12, -17, -53, 123, -68, 23, 75, 72, 19, -91, -58, 81, 50, -28, -41, -12, -117};
        transformBytes(raw97, key97);
        packages[50] = new String(raw97, StandardCharsets.UTF_8).intern();

        byte[] raw98 = {71, -46, 57, 59, 125, 92, 12, 8, -8, 31, 34, 68, -67, -43, 36, -4, -44, -27, 64, 81, -51, 80, 16, -30};
        byte[] key98 = {-51, -77, -112, -114, 84, 76, 107, 93, -55, 110, -113, -79, 81, -72, -120, 84, 71, -59, -61, -38, 114, 105, -125, 56};
        transformBytes(raw98, key98);
        packages[51] = new String(raw98, StandardCharsets.UTF_8).intern();

        // This is the last assignment in the static block, so every table is filled once it
        // completes.
        rootPackages = packages;
    }

    // Transforms payload in place, using cipherBytes as key material; the control flow is a flattened state machine.
    public static void transformBytes(byte[] payload, byte[] cipherBytes) {
        // The payload is not copied: encryptedData, and later decoded, point at the caller's
        // array, so every write lands in it.
        byte[] encryptedData = payload;
        // Stays null until the setup branch copies cipherBytes into it. Branches that read
        // keyBytes or decoded before that would throw NullPointerException. Writes through
        // keyBytes change the caller's key array.
        byte[] keyBytes = null;
        // The starting state. The arithmetic at the top of the loop turns each flag value into one
        // switch label, so this constant picks the first branch to run.
        int flag = -1003175592;
        // Holds payload.length % 4 after the remainder branch, and i - 1 after each tail step.
        int temp = 0;
        // Tail position counted from the end: the tail branches address index length - i. For a
        // length of 7 and i = 3, that is index 4.
        int i = 0;
        // Offset of the current four-byte group. It starts at 0 in the setup branch and grows by
        // 4, so it is always a multiple of four.
        int chunkIndex = 0;
        // Alias of the payload, set in the setup branch. The group and tail branches read and
        // write through it.
        byte[] decoded = null;

        // The loop ends only through the return in case 1870596681, or through an exception thrown
        // by a branch.
        while (true) {
            // The expression equals flag << 24 for any int: when bit 24 of flag is set the first
            // product gives the shift, and otherwise the second one does. For flag = 1 the result
            // is 0x01000000.
            int bitsMix = (flag & 0x1000000) * (flag | 0x1000000) + (flag & 0xfeffffff) * (~flag & 0x1000000);
            // An unsigned shift, so the top eight bits of shifted are zero whatever the sign of
            // flag.
            int shifted = flag >>> 8;
            int mixedBits = ~((~shifted | 0xbeb383ec | bitsMix) - (shifted & 0xbeb383ec | bitsMix));
            // Mixes the derived bits further. The switch value below depends on nothing but flag,
            // so the same flag always reaches the same branch.
            int doubled = -1171264002 - (mixedBits & 2 | -130029571 - mixedBits);
            int hasBlocks = 1;
            // flag is reset before dispatch. A branch that continues without assigning flag, such
            // as the remainder branch when no tail bytes remain, resumes from this state on the
            // next pass.
            flag = -1216566512;
            // The selector is computed from doubled alone. A value matching no label falls to
            // default and then to the assignment after the switch.
            switch (0xbdd888e4 ^ ~doubled + (doubled | 1) * 2) {
                case -1922532006: {
                    int length = decoded.length;
                    int negTemp = 0 - temp;
                    // Reads a key byte at an index produced by IndexMixer.mix and
                    // OffsetMixer.offset. Their inputs are the payload length and the negated
                    // remainder held in temp.
                    double value = (byte) keyBytes[IndexMixer.mix(length & 2 | OffsetMixer.offset(negTemp, length), negTemp * 3)];
                    flag = (value < Double.NaN ? -1 : value == Double.NaN ? 0 : 1) <= -1 ? -1671996003 : 935800592;
                    // Copies temp into i, so the tail countdown starts from the value last stored
                    // in temp.
                    i = temp;
                    continue;
                }

                case -1486048729: {
                    int length = payload.length;
                    // 0 - (0 - x) is x, so this is simply length % 4.
                    int remainder = 0 - (0 - payload.length % 4);
                    // (a & ~b) - (~a & b) equals a - b, so the test asks whether length -
                    // remainder <= 0. For length 7 that is 7 - 3 = 4, so groups exist. For length
                    // 2 it is 2 - 2 = 0, so hasBlocks becomes 0.
                    if ((length & ~remainder) - (~length & remainder) <= 0) {
                        hasBlocks = 0;
                    }
                    // The setup branch binds the key and data aliases and resets chunkIndex before
                    // any group or tail branch reads them.
                    keyBytes = cipherBytes;
                    decoded = encryptedData;
                    chunkIndex = 0;
                    // The nested test reduces to -1515449616 when at least one whole word exists,
                    // and to -10521562 otherwise.
                    flag = hasBlocks != 0 ? (hasBlocks != 0 ? -1515449616 : 935800592) : -10521562;
                    continue;
                }

                case -497756741: {
                    int length = decoded.length;
                    int negIndex = 0 - i;
                    // (a | b) * 2 - (a ^ b) equals a + b, so target is length - i. With length 7
                    // and i = 2, it is 5.
                    int target = (length | negIndex) * 2 - (length ^ negIndex);
                    byte current = keyBytes[target];
                    int length1 = decoded.length;
                    // This index also simplifies to length - i. The C & ~a & b term subtracted
                    // here is added back inside (a | C) & b, leaving (a | b) + (a & b) = a + b. So
                    // other is read from the same slot as current.
                    byte other = keyBytes[(negIndex | length1) - (0x45569591 & ~negIndex & length1) + ((negIndex | 0x45569591) & length1)];
                    // (a ^ ~b) + 2 * (a | b) + 1 equals a + b. Since both operands are the same
                    // byte, the slot is doubled with byte wraparound: 50 becomes 100, and 100
                    // becomes 200, which wraps to -56.
                    keyBytes[target] = (byte) ((byte) ((byte) (other ^ ~current) + (byte) ((byte) 2 * (byte) (other | current))) + (byte) 1);
                    // break leads to the assignment after the switch, which sets flag to
                    // 935800592.
                    break;
                }

                case 256719606: {
                    // Because chunkIndex is a multiple of four, chunkIndex | 0xfffffffc is -4 and
                    // index3 is chunkIndex + 3. For chunkIndex 8: 8 - 1 - (-4) = 11.
                    int index3 = chunkIndex - 1 - (chunkIndex | 0xfffffffc);
                    byte keyTop = (byte) keyBytes[index3];
                    // As at the loop top, this equals keyTop << 24 for any int, so the fourth key
                    // byte fills the top lane. keyTop is sign-extended first, but the bits above
                    // 24 are shifted out.
                    int keyWord3 = (keyTop & 0x1000000) * (keyTop | 0x1000000) + (keyTop & 0xfeffffff) * (~keyTop & 0x1000000);
                    int chunkPlusTwo = chunkIndex + 2;
                    // chunkIndex & 2 is 0 for multiples of four, so index2 is chunkIndex + 2. For
                    // example, 8 gives 10.
                    int index2 = chunkPlusTwo - (chunkIndex & 2);
                    int key2 = keyBytes[index2] & 0xff;
                    // key2 is in 0 to 255, so ~key2 & 0x10000 is always 0x10000 and the product is
                    // key2 << 16. For example, 3 becomes 0x30000.
                    int keyWord2 = key2 * (~key2 & 0x10000);
                    int keyWord = WordMixer.merge(keyWord2, keyWord3, -1 - keyWord2 | -1 - keyWord3);
                    // ~chunkIndex has its low bit set for even chunkIndex, so the OR yields -1 and
                    // index1 is chunkIndex + 1. For 8: 10 + (-1) = 9.
                    int index1 = chunkPlusTwo + (-1 - chunkIndex | 0xfffffffe);
                    int key1 = keyBytes[index1] & 0xff;
                    // The same masking trick as key2: key1 in 0 to 255 gives key1 << 8.
                    int keyWord1 = key1 * (~key1 & 0x100);
                    // x - 1 - (~y | x) equals x | y, so keyUpper is keyWord | keyWord1. For x = 1
                    // and y = 2: 0 - (-3) = 3.
                    int keyUpper = keyWord1 - 1 - (~keyWord | keyWord1);
                    int key0 = keyBytes[chunkIndex] & 0xff;
                    int keyValue = ~((key0 | (~keyUpper | 0xd2faa664)) - (keyUpper & 0xd2faa664 | key0));
                    byte dataTop = (byte) decoded[index3];
                    // The same identity as keyWord3, so the fourth data byte is placed at bits 24
                    // to 31.
                    int dataWord3 = (dataTop & 0x1000000) * (dataTop | 0x1000000) + (0xfeffffff & dataTop) * (~dataTop & 0x1000000);
                    int data2 = decoded[index2] & 0xff;
                    int data1 = decoded[index1] & 0xff;
                    // data1 and data2 are masked to 0 to 255, so these products are the byte
                    // shifted left by 8 and by 16.
                    int dataWord1 = data1 * (~data1 & 0x100);
                    int data0 = decoded[chunkIndex] & 0xff;
                    int dataWord2 = data2 * (~data2 & 0x10000);
                    double keyAsDouble = keyValue;
                    int shiftedKey = keyValue << ((keyAsDouble < Double.NaN ? -1 : keyAsDouble == Double.NaN ? 0 : 1) >>> 31);
                    int partial = -659933419 - (dataWord3 & 2 | 1983400305 - dataWord3);
                    // (a ^ ~b) + 2 * (a | b) + 1 equals a + b, so dataWord2 is added to partial.
                    int withWord2 = (partial ^ ~dataWord2) + (partial | dataWord2) * 2 + 1;
                    // (a ^ b) + 2 * (a & b) is the plain sum a + b, adding the lowest data byte.
                    int withByte0 = (withWord2 ^ data0) + (withWord2 & data0) * 2;
                    // As with the key-slot index, the masked terms cancel, leaving withByte0 +
                    // dataWord1.
                    int dataValue = (withByte0 | dataWord1) - (0x8249843b & ~dataWord1 & withByte0) + ((dataWord1 | 0x8249843b) & withByte0);
                    int result = WordCombiner.combine(shiftedKey | dataValue, shiftedKey, dataValue);
                    // The combined word is stored low byte first. A result of 0x11223344 puts 0x44
                    // at chunkIndex and 0x33, 0x22 and 0x11 at the next three slots.
                    decoded[chunkIndex] = (byte) result;
                    decoded[index1] = (byte) (result >>> 8);
                    decoded[index2] = (byte) (result >>> 16);
                    decoded[index3] = (byte) (result >>> 24);
                    // (a ^ 4) + 2 * (a & 4) equals a + 4, so this steps to the next group. For
                    // example, 8 becomes 12.
                    chunkIndex = (chunkIndex ^ 4) + (chunkIndex & 4) * 2;
                    int length = decoded.length;
                    int negRemainder = 0 - decoded.length % 4;
                    long position = chunkIndex;
                    // (a | b) * 2 - (a ^ b) is a + b, so limit is length - length % 4, the end of
                    // the last whole word. For length 13 that is 12.
                    long limit = (length | negRemainder) * 2 - (length ^ negRemainder);
                    // more is 1 exactly when chunkIndex < limit. The sign bit of the -1/0/1
                    // comparison result supplies the bit.
                    int more = (position < limit ? -1 : position == limit ? 0 : 1) >>> 31 & 1;
                    // While words remain, flag -1515449616 leads back to the group branch. When
                    // they run out, flag -10521562 leads on, and the middle assignment of
                    // 935800592 is overwritten before the next pass.
                    if (more != 0) {
                        flag = -1515449616;
                    } else {
                        flag = 935800592;
                    }
                    if (more != 0) {
                        continue;
                    }
                    flag = -10521562;
                    continue;
                }

                case 1429728656: {
                    // temp receives the count of trailing bytes that lie outside any whole word:
                    // 0, 1, 2 or 3.
                    temp = decoded.length % 4;
                    long remainder = temp;
                    long one = 1;
                    // below is 1 only when temp is 0. In that case the branch continues with the
                    // reset flag from the loop top. Otherwise it moves on to state -1058029970.
                    int below = (remainder < one ? -1 : remainder == one ? 0 : 1) >>> 31 & 1;
                    if (below == 0) {
                        flag = 935800592;
                    }
                    if (below != 0) {
                        continue;
                    }
                    flag = -1058029970;
                    continue;
                }

                case 1870596681:
                    // The only exit from the loop under normal completion.
                    return;

                case 1879000533: {
                    int length = decoded.length;
                    int negIndex = 0 - i;
                    // index is just i again. The byte read, the key read and the write below all
                    // resolve to length - i.
                    int index = 0 - negIndex;
                    int combined = index | length;
                    int length1 = decoded.length;
                    // (i ^ len) - 2 * (~len & i) equals len - i, so dataByte comes from position
                    // length - i.
                    byte dataByte = decoded[(index ^ length1) - (~length1 & index) * 2];
                    int length2 = decoded.length;
                    // (a | b) * 2 - (a ^ b) gives length - i, so the key byte at the same position
                    // is paired with the data byte.
                    byte keyByte = keyBytes[(negIndex | length2) * 2 - (length2 ^ negIndex)];
                    // (byte) ~k + (byte) (2 * (k | 1)) equals k ^ 1: for k = 6, -7 + 14 = 7.
                    // XOR-ing with dataByte and then with 1 leaves dataByte ^ keyByte, written
                    // back at length - i. The write index is (i | len) - 2i + (i & len), which is
                    // len - i.
                    decoded[combined - index * 2 + (length ^ index ^ combined)] = (byte) ((byte) ~keyByte
                            + (byte) ((byte) 2 * (byte) (keyByte | 1)) ^ dataByte ^ 1);
                    // ~i + 2 * i equals i - 1. So for i = 3, temp becomes 2.
                    temp = ~i + i * 2;
                    long position = i;
                    long two = 2;
                    // below is 1 when i < 2, which means i was 1 and the last byte counted by the
                    // countdown has been handled. The branch then continues with the reset flag.
                    // Otherwise it returns to state -1058029970.
                    int below = (position < two ? -1 : position == two ? 0 : 1) >>> 31 & 1;
                    if (below == 0) {
                        flag = 935800592;
                    }
                    if (below != 0) {
                        continue;
                    }
                    flag = -1058029970;
                    continue;
                }

                // An unmatched selector falls through to the assignment after the switch, exactly
                // like the break in the key-doubling branch.
                default:
                    break;
            }

            // The common state after default and after the key-doubling branch. The branches that
            // use continue skip this line and keep the flag they set.
            flag = 935800592;
        }
    }
}
