package security;

import java.nio.charset.StandardCharsets;

public abstract class RootIndicators {

    public static final String[] firstGroup;
    public static final String[] secondGroup;
    public static final String[] thirdGroup;
    public static final String[] fourthGroup;
    public static final String[] fifthGroup;
    public static final String[] sixthGroup;

    static {

        byte[] raw0 = {};
        byte[] key0 = {};
        transformBytes(raw0, key0);

        String[] strings = new String[52];

        String[] tripleDE = new String[12];

        String[] hexPatterns = new String[16];

        String[] quadSet = new String[6];

        String[] bStrings = new String[3];

        String[] aStrings = new String[3];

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

        byte[] raw7 = {(byte) -42, 29};
        byte[] key7 = {-91, 104};
        transformBytes(raw7, key7);
        aStrings[0] = new String(raw7, StandardCharsets.UTF_8).intern();

        byte[] raw8 = {};
        byte[] key8 = {};
        transformBytes(raw8, key8);
        aStrings[1] = new String(raw8, StandardCharsets.UTF_8).intern();

        byte[] raw9 = {};
        byte[] key9 = {};
        transformBytes(raw9, key9);
        aStrings[2] = new String(raw9, StandardCharsets.UTF_8).intern();

        firstGroup = aStrings;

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

        secondGroup = bStrings;

        byte[] raw13 = {};
        byte[] key13 = {};
        transformBytes(raw13, key13);
        quadSet[0] = new String(raw13, StandardCharsets.UTF_8).intern();

        byte[] raw14 = {};
        byte[] key14 = {};
        transformBytes(raw14, key14);
        quadSet[1] = new String(raw14, StandardCharsets.UTF_8).intern();

        byte[] raw15 = {};
        byte[] key15 = {};
        transformBytes(raw15, key15);
        quadSet[2] = new String(raw15, StandardCharsets.UTF_8).intern();

        byte[] raw16 = {};
        byte[] key16 = {};
        transformBytes(raw16, key16);
        quadSet[3] = new String(raw16, StandardCharsets.UTF_8).intern();

        byte[] raw17 = {};
        byte[] key17 = {};
        transformBytes(raw17, key17);
        quadSet[4] = new String(raw17, StandardCharsets.UTF_8).intern();

        byte[] raw18 = {};
        byte[] key18 = {};
        transformBytes(raw18, key18);
        quadSet[5] = new String(raw18, StandardCharsets.UTF_8).intern();

        thirdGroup = quadSet;

        byte[] raw19 = {-128, -119, -80, -3, -54, 44, -54, -59, 81, 68, 53, 73, -4, 21, -81, 27, -113, 71, 41, 110, -113, 100, -121, 61, -128};
        byte[] key19 = {11, 4, 91, 19, 26, 127, 81, 7, -108, 65, -41, -124, -13, 118, 81, 27, 65, 64, -24, -75, 65, 124, -104, -17, -21};
        transformBytes(raw19, key19);
        hexPatterns[0] = new String(raw19, StandardCharsets.UTF_8).intern();

        byte[] raw20 = {80, 33, 50, 49, 99, -70, -96, -95};
        byte[] key20 = {-37, 125, -58, -6, 105, -121, 97, 113};
        transformBytes(raw20, key20);
        hexPatterns[1] = new String(raw20, StandardCharsets.UTF_8).intern();

        byte[] raw21 = {86, -113, -112, 108, 88, -49, -34, -70, -78, 24, -35, -69, -113, -98};
        byte[] key21 = {-43, 15, 123, -68, -120, -39, 61, 50, 52, 111, 33, 49, -4, -21};
        transformBytes(raw21, key21);
        hexPatterns[2] = new String(raw21, StandardCharsets.UTF_8).intern();

        byte[] raw22 = {-76, 123, 6, -98, -119, -98, 110, 33, 92, -4, 87, 16, -111, 121, -32};
        byte[] key22 = {119, 26, 1, 115, 89, -23, -115, -84, 120, -120, -96, 28, -66, 10, -107};
        transformBytes(raw22, key22);
        hexPatterns[3] = new String(raw22, StandardCharsets.UTF_8).intern();

        byte[] raw23 = {-61, 21, 114, -125, 52, 110, -97, 74, -26, 83, 103, -69, -90, 43, -42, -6, 55, -26, -29};
        byte[] key23 = {72, 103, -123, -111, -71, 116, 125, -62, -23, 32, -75, 50, 50, 123, 33, 51, 24, -107, -106};
        transformBytes(raw23, key23);
        hexPatterns[4] = new String(raw23, StandardCharsets.UTF_8).intern();

        byte[] raw24 = {0, 87, 43, 66, -112, -57, 38, -111, 126, -36, -110, -55, 102, 110, -46, -118, 12, -52};
        byte[] key24 = {-117, 32, -4, -48, 85, -102, -12, -100, 65, -85, 104, 3, 104, 53, 42, -62, 127, -71};
        transformBytes(raw24, key24);
        hexPatterns[5] = new String(raw24, StandardCharsets.UTF_8).intern();

        byte[] raw25 = {-97, 15, -15, 41, -118, -9, 81, -89, 42, -17, 63, -49, 118, 17, -31, -128, 119, 121};
        byte[] key25 = {108, -114, 27, -1, 90, -128, -82, 38, -67, -72, -98, 73, 120, -106, 60, -52, 4, 12};
        transformBytes(raw25, key25);
        hexPatterns[6] = new String(raw25, StandardCharsets.UTF_8).intern();

        byte[] raw26 = {-35, -39, 5, 32, -112, -62, -102, -93, -103, -43, 18, 106, 82, 58, -49, -72, 25, -7, -89, 107, 80, 82, 55};
        byte[] key26 = {-82, -76, 14, -15, 64, -43, 97, 41, 95, -86, -22, -29, -112, 70, 40, 119, -50, -121, 127, -85, 127, 33, 66};
        transformBytes(raw26, key26);
        hexPatterns[7] = new String(raw26, StandardCharsets.UTF_8).intern();

        byte[] raw27 = {-39, 41, 79, -30, 75, -55, 23, 117, 2, -102, 117, 106, -79, -62};
        byte[] key27 = {82, 115, -96, 48, -114, -103, -27, -72, -59, -26, -117, -29, -62, -73};
        transformBytes(raw27, key27);
        hexPatterns[8] = new String(raw27, StandardCharsets.UTF_8).intern();

        byte[] raw28 = {-35, 13, 32, -95, 19, 108, -100, -66, -65, -95};
        byte[] key28 = {-82, -120, -28, 44, -43, 48, 96, 14, -52, -44};
        transformBytes(raw28, key28);
        hexPatterns[9] = new String(raw28, StandardCharsets.UTF_8).intern();

        byte[] raw29 = {37, 17, -54, -113, 55, 64, -89, 105, -16, 97, 119, 47, -122, -46, -1, 78, -11, -28, -51, 80, 119};
        byte[] key29 = {-26, -115, 66, -127, -81, 72, 116, -29, -20, 45, -128, -1, 5, -92, 16, -44, -12, -67, 81, -64, 2};
        transformBytes(raw29, key29);
        hexPatterns[10] = new String(raw29, StandardCharsets.UTF_8).intern();

        byte[] raw30 = {111, -79, -29, 116, 113, 7, 95, 38, -34, 6, 73, -51, 31, -47, 74, 95, -26, 48, 51, -36, 41, 29, 24, -39, 119, -42, -99, 14, -48, 91, -124, 37, 83, -126};
        byte[] key30 = {60, -20, 44, -92, 97, -112, -67, -89, -25, -128, -39, 0, -86, -48, -43, -75, -92, 122, -118, 7, -12, 89, -1, 75, 126, -74, 92, 36, 48, 40, -109, -22, 60, -20};
        transformBytes(raw30, key30);
        hexPatterns[11] = new String(raw30, StandardCharsets.UTF_8).intern();

        byte[] raw31 = {-80, -17, -41, -29, -65, 63, 17, 106, -126, -19, -103, 56, 109, -42, 74, 79, 108, 85, -65, -95};
        byte[] key31 = {123, -82, 48, 53, 23, 72, -18, -29, 94, -71, 98, -11, 62, -90, -55, -62, 105, 33, 94, 124};
        transformBytes(raw31, key31);
        hexPatterns[12] = new String(raw31, StandardCharsets.UTF_8).intern();

        byte[] raw32 = {-64, 62, -18, 31, -92, 72, -26, 115, 7, 49, 119, -60, -123, -44, -94, -16};
        byte[] key32 = {75, 72, 1, -10, 41, 25, 57, -78, -55, 49, -124, 71, 78, -85, 103, 56};
        transformBytes(raw32, key32);
        hexPatterns[13] = new String(raw32, StandardCharsets.UTF_8).intern();

        byte[] raw33 = {-19, 84, -70, -113, 101, 127, -68, -101, -100, 63, -87, 63, 40};
        byte[] key33 = {-66, 49, 78, -101, 103, 66, 0, -109, 33, 74, 114, -47, 67};
        transformBytes(raw33, key33);
        hexPatterns[14] = new String(raw33, StandardCharsets.UTF_8).intern();

        byte[] raw34 = {-61, -125, -113, 94, 1, 9, -112, 45, -2, -50, 111, 95, 27, -50, 66, 84, -116};
        byte[] key34 = {72, 18, 96, -94, -51, -109, 46, -3, -61, -37, -120, -78, -44, -107, -40, -39, -21};
        transformBytes(raw34, key34);
        hexPatterns[15] = new String(raw34, StandardCharsets.UTF_8).intern();

        fourthGroup = hexPatterns;

        byte[] raw35 = {};
        byte[] key35 = {};
        transformBytes(raw35, key35);
        tripleDE[0] = new String(raw35, StandardCharsets.UTF_8).intern();

        byte[] raw36 = {};
        byte[] key36 = {};
        transformBytes(raw36, key36);
        tripleDE[1] = new String(raw36, StandardCharsets.UTF_8).intern();

        byte[] raw37 = {};
        byte[] key37 = {};
        transformBytes(raw37, key37);
        tripleDE[2] = new String(raw37, StandardCharsets.UTF_8).intern();

        byte[] raw38 = {};
        byte[] key38 = {};
        transformBytes(raw38, key38);
        tripleDE[3] = new String(raw38, StandardCharsets.UTF_8).intern();

        byte[] raw39 = {};
        byte[] key39 = {};
        transformBytes(raw39, key39);
        tripleDE[4] = new String(raw39, StandardCharsets.UTF_8).intern();

        byte[] raw40 = {};
        byte[] key40 = {};
        transformBytes(raw40, key40);
        tripleDE[5] = new String(raw40, StandardCharsets.UTF_8).intern();

        byte[] raw41 = {};
        byte[] key41 = {};
        transformBytes(raw41, key41);
        tripleDE[6] = new String(raw41, StandardCharsets.UTF_8).intern();

        byte[] raw42 = {};
        byte[] key42 = {};
        transformBytes(raw42, key42);
        tripleDE[7] = new String(raw42, StandardCharsets.UTF_8).intern();

        byte[] raw43 = {};
        byte[] key43 = {};
        transformBytes(raw43, key43);
        tripleDE[8] = new String(raw43, StandardCharsets.UTF_8).intern();

        byte[] raw44 = {};
        byte[] key44 = {};
        transformBytes(raw44, key44);
        tripleDE[9] = new String(raw44, StandardCharsets.UTF_8).intern();

        byte[] raw45 = {};
        byte[] key45 = {};
        transformBytes(raw45, key45);
        tripleDE[10] = new String(raw45, StandardCharsets.UTF_8).intern();

        byte[] raw46 = {(byte) -65};
        byte[] key46 = {-112};
        transformBytes(raw46, key46);
        tripleDE[11] = new String(raw46, StandardCharsets.UTF_8).intern();

        fifthGroup = tripleDE;

        byte[] raw47 = {-38, 32, 69, 26, 32, -74, 73, 76, -99, 41, -71, 27, 9, 84, 65, -17, -114, 53, -113, -100};
        byte[] key47 = {29, 97, -38, 82, -80, -52, -53, -60, 46, 127, 69, 9, -40, 111, -34, 48, 85, 74, 114, -108};
        transformBytes(raw47, key47);
        strings[0] = new String(raw47, StandardCharsets.UTF_8).intern();

        byte[] raw48 = {104, 44, 69, -87, 79, 81, 22, -71, 44, 120, -20, 121, -109, 7, 66, -122, 116, 88, -119, 33};
        byte[] key48 = {105, 111, -103, 104, -101, 95, -31, 117, -74, 12, 44, -71, 25, -122, -58, -104, 125, 52, -120, -10};
        transformBytes(raw48, key48);
        strings[1] = new String(raw48, StandardCharsets.UTF_8).intern();

        byte[] raw49 = {100, -108, 41, -33, 62, -79, 29, 119, -128, -42, -66, 75, -112, 112, -127, 29, -71, -61, 62, 11, -74, -93, -19, -100, 60, 98};
        byte[] key49 = {107, -19, -10, 111, -119, -15, -6, -86, 76, -83, 91, -54, 65, 42, -121, 30, 115, -62, -59, 29, 63, -29, 42, -116, 89, 16};
        transformBytes(raw49, key49);
        strings[2] = new String(raw49, StandardCharsets.UTF_8).intern();

        byte[] raw50 = {-5, 85, 29, -76, 6, 58, -90, -111, 10, 55, 40, -7, 47, 75, -4, 84, -50, 103, 91, 68, 27, -21, -36};
        byte[] key50 = {-4, 44, -30, 56, -60, 72, 107, -100, -37, 66, -11, 46, -3, 89, 0, -45, 0, 58, -92, -62, 53, -104, -87};
        transformBytes(raw50, key50);
        strings[3] = new String(raw50, StandardCharsets.UTF_8).intern();

        byte[] raw51 = {-51, 18, -93, -66, -28, 22, -102, 8, 100, -47, -12, 41, -120, -85, -26, -11, -103, 8, 125, -75, -62, -111, 110, -127, -71, 12, 108, 30, 108};
        byte[] key51 = {18, 111, 120, 15, -26, 107, 127, 3, 125, -39, 9, -7, 2, -8, 54, 60, 79, -103, -121, 115, 72, 12, -107, -51, 56, -106, -76, -12, 9};
        transformBytes(raw51, key51);
        strings[4] = new String(raw51, StandardCharsets.UTF_8).intern();

        byte[] raw52 = {91, 93, 76, 68, -15, -98, 101, 120, 79, -41, -13, 50, 39, -114, -43, -54, -34, -11, 15, -3, -25, 32, -41, -120};
        byte[] key52 = {-100, 37, -45, -120, -31, -28, -66, -88, -105, -76, 4, -25, -65, 2, 105, 94, -9, -109, -28, 45, -2, 125, 44, -103};
        transformBytes(raw52, key52);
        strings[5] = new String(raw52, StandardCharsets.UTF_8).intern();

        byte[] raw53 = {-78, -94, 10, 99, 71, 73, -102, 33, 87, -39, 43, -102, 34, -33, 58};
        byte[] key53 = {53, -1, 17, -21, -110, 83, 96, -24, -108, -79, -8, -113, 12, -84, 79};
        transformBytes(raw53, key53);
        strings[6] = new String(raw53, StandardCharsets.UTF_8).intern();

        byte[] raw54 = {-88, -50, -86, -14, 111, -80, 48, -6, 9, 15, -28, 38, -54, 76, -6, 87, -112, -24, 70, -68, 123};
        byte[] key54 = {47, -45, 113, 123, 120, -9, -52, 59, -33, -109, 58, -3, 64, 81, 5, -44, 83, -93, -53, 123, 9};
        transformBytes(raw54, key54);
        strings[7] = new String(raw54, StandardCharsets.UTF_8).intern();

        byte[] raw55 = {91, 121, -127, 105, 53, -37, -97, -7, -34, 46, -75, 41, 17, 82};
        byte[] key55 = {-100, 9, -98, -27, -78, -95, 127, 59, -19, 50, 85, -29, 126, 38};
        transformBytes(raw55, key55);
        strings[8] = new String(raw55, StandardCharsets.UTF_8).intern();

        byte[] raw56 = {-100, 60, 53, -89, 79, 43, 9, 24, -48, -52, -121, -105, 86, 18, 96, 57, 40, -101, 43, 77, 94, 53, 38, -117, -96, 86, -51};
        byte[] key56 = {35, 69, -54, 39, -128, 117, 30, 30, 29, -37, -107, -112, -108, -108, -1, -12, -94, -19, -2, -61, 107, 64, -13, -97, -49, 57, -71};
        transformBytes(raw56, key56);
        strings[9] = new String(raw56, StandardCharsets.UTF_8).intern();

        byte[] raw57 = {5, -48, -49, 40, -5, 102, 10, -5, -15, -87, 18, -20, 45, -39, -11, -116, 15, 123, -77, -14, -125, -65, 29};
        byte[] key57 = {-54, -46, 44, -91, -27, 60, 21, 44, -32, -25, -17, 96, -93, -87, 8, -101, -99, 15, 73, 58, -31, -34, 113};
        transformBytes(raw57, key57);
        strings[10] = new String(raw57, StandardCharsets.UTF_8).intern();

        byte[] raw58 = {14, -87, 6, -6, 60, -109, -88, 31, -72, -22, 1, 43, 85, -27, -27, 124, -77, -109, -12, -51, 32, -76, 102};
        byte[] key58 = {-47, -7, 21, 114, -127, -20, 127, -14, 52, -94, 18, -28, -105, -4, 49, -83, 54, -20, 7, 66, 79, -37, 18};
        transformBytes(raw58, key58);
        strings[11] = new String(raw58, StandardCharsets.UTF_8).intern();

        byte[] raw59 = {};
        byte[] key59 = {};
        transformBytes(raw59, key59);
        strings[12] = new String(raw59, StandardCharsets.UTF_8).intern();

        byte[] raw60 = {};
        byte[] key60 = {};
        transformBytes(raw60, key60);
        strings[13] = new String(raw60, StandardCharsets.UTF_8).intern();

        byte[] raw61 = {};
        byte[] key61 = {};
        transformBytes(raw61, key61);
        strings[14] = new String(raw61, StandardCharsets.UTF_8).intern();

        byte[] raw62 = {};
        byte[] key62 = {};
        transformBytes(raw62, key62);
        strings[15] = new String(raw62, StandardCharsets.UTF_8).intern();

        byte[] raw63 = {};
        byte[] key63 = {};
        transformBytes(raw63, key63);
        strings[16] = new String(raw63, StandardCharsets.UTF_8).intern();

        byte[] raw64 = {};
        byte[] key64 = {};
        transformBytes(raw64, key64);
        strings[17] = new String(raw64, StandardCharsets.UTF_8).intern();

        byte[] raw65 = {};
        byte[] key65 = {};
        transformBytes(raw65, key65);
        strings[18] = new String(raw65, StandardCharsets.UTF_8).intern();

        byte[] raw66 = {};
        byte[] key66 = {};
        transformBytes(raw66, key66);
        strings[19] = new String(raw66, StandardCharsets.UTF_8).intern();

        byte[] raw67 = {};
        byte[] key67 = {};
        transformBytes(raw67, key67);
        strings[20] = new String(raw67, StandardCharsets.UTF_8).intern();

        byte[] raw68 = {};
        byte[] key68 = {};
        transformBytes(raw68, key68);
        strings[21] = new String(raw68, StandardCharsets.UTF_8).intern();

        byte[] raw69 = {};
        byte[] key69 = {};
        transformBytes(raw69, key69);
        strings[22] = new String(raw69, StandardCharsets.UTF_8).intern();

        byte[] raw70 = {};
        byte[] key70 = {};
        transformBytes(raw70, key70);
        strings[23] = new String(raw70, StandardCharsets.UTF_8).intern();

        byte[] raw71 = {};
        byte[] key71 = {};
        transformBytes(raw71, key71);
        strings[24] = new String(raw71, StandardCharsets.UTF_8).intern();

        byte[] raw72 = {};
        byte[] key72 = {};
        transformBytes(raw72, key72);
        strings[25] = new String(raw72, StandardCharsets.UTF_8).intern();

        byte[] raw73 = {};
        byte[] key73 = {};
        transformBytes(raw73, key73);
        strings[26] = new String(raw73, StandardCharsets.UTF_8).intern();

        byte[] raw74 = {};
        byte[] key74 = {};
        transformBytes(raw74, key74);
        strings[27] = new String(raw74, StandardCharsets.UTF_8).intern();

        byte[] raw75 = {};
        byte[] key75 = {};
        transformBytes(raw75, key75);
        strings[28] = new String(raw75, StandardCharsets.UTF_8).intern();

        byte[] raw76 = {};
        byte[] key76 = {};
        transformBytes(raw76, key76);
        strings[29] = new String(raw76, StandardCharsets.UTF_8).intern();

        byte[] raw77 = {};
        byte[] key77 = {};
        transformBytes(raw77, key77);
        strings[30] = new String(raw77, StandardCharsets.UTF_8).intern();

        byte[] raw78 = {};
        byte[] key78 = {};
        transformBytes(raw78, key78);
        strings[31] = new String(raw78, StandardCharsets.UTF_8).intern();

        byte[] raw79 = {};
        byte[] key79 = {};
        transformBytes(raw79, key79);
        strings[32] = new String(raw79, StandardCharsets.UTF_8).intern();

        byte[] raw80 = {};
        byte[] key80 = {};
        transformBytes(raw80, key80);
        strings[33] = new String(raw80, StandardCharsets.UTF_8).intern();

        byte[] raw81 = {};
        byte[] key81 = {};
        transformBytes(raw81, key81);
        strings[34] = new String(raw81, StandardCharsets.UTF_8).intern();

        byte[] raw82 = {};
        byte[] key82 = {};
        transformBytes(raw82, key82);
        strings[35] = new String(raw82, StandardCharsets.UTF_8).intern();

        byte[] raw83 = {};
        byte[] key83 = {};
        transformBytes(raw83, key83);
        strings[36] = new String(raw83, StandardCharsets.UTF_8).intern();

        byte[] raw84 = {};
        byte[] key84 = {};
        transformBytes(raw84, key84);
        strings[37] = new String(raw84, StandardCharsets.UTF_8).intern();

        byte[] raw85 = {};
        byte[] key85 = {};
        transformBytes(raw85, key85);
        strings[38] = new String(raw85, StandardCharsets.UTF_8).intern();

        byte[] raw86 = {};
        byte[] key86 = {};
        transformBytes(raw86, key86);
        strings[39] = new String(raw86, StandardCharsets.UTF_8).intern();

        byte[] raw87 = {};
        byte[] key87 = {};
        transformBytes(raw87, key87);
        strings[40] = new String(raw87, StandardCharsets.UTF_8).intern();

        byte[] raw88 = {};
        byte[] key88 = {};
        transformBytes(raw88, key88);
        strings[41] = new String(raw88, StandardCharsets.UTF_8).intern();

        byte[] raw89 = {};
        byte[] key89 = {};
        transformBytes(raw89, key89);
        strings[42] = new String(raw89, StandardCharsets.UTF_8).intern();

        byte[] raw90 = {};
        byte[] key90 = {};
        transformBytes(raw90, key90);
        strings[43] = new String(raw90, StandardCharsets.UTF_8).intern();

        byte[] raw91 = {};
        byte[] key91 = {};
        transformBytes(raw91, key91);
        strings[44] = new String(raw91, StandardCharsets.UTF_8).intern();

        byte[] raw92 = {};
        byte[] key92 = {};
        transformBytes(raw92, key92);
        strings[45] = new String(raw92, StandardCharsets.UTF_8).intern();

        byte[] raw93 = {};
        byte[] key93 = {};
        transformBytes(raw93, key93);
        strings[46] = new String(raw93, StandardCharsets.UTF_8).intern();

        byte[] raw94 = {};
        byte[] key94 = {};
        transformBytes(raw94, key94);
        strings[47] = new String(raw94, StandardCharsets.UTF_8).intern();

        byte[] raw95 = {};
        byte[] key95 = {};
        transformBytes(raw95, key95);
        strings[48] = new String(raw95, StandardCharsets.UTF_8).intern();

        byte[] raw96 = {};
        byte[] key96 = {};
        transformBytes(raw96, key96);
        strings[49] = new String(raw96, StandardCharsets.UTF_8).intern();

        byte[] raw97 = {};
        byte[] key97 = {};
        transformBytes(raw97, key97);
        strings[50] = new String(raw97, StandardCharsets.UTF_8).intern();

        byte[] raw98 = {};
        byte[] key98 = {};
        transformBytes(raw98, key98);
        strings[51] = new String(raw98, StandardCharsets.UTF_8).intern();

        sixthGroup = strings;
    }

    // Transforms payload in place, using cipherBytes as key material; the control flow is a flattened state machine.
    public static void transformBytes(byte[] payload, byte[] cipherBytes) {
        byte[] encryptedData = payload;
        byte[] keyBytes = null;
        int flag = -1003175592;
        int temp = 0;
        int i = 0;
        int chunkIndex = 0;
        byte[] decoded = null;

        while (true) {
            int bitsMix = (flag & 0x1000000) * (flag | 0x1000000) + (flag & 0xfeffffff) * (~flag & 0x1000000);
            int shifted = flag >>> 8;
            int mixedBits = ~((~shifted | 0xbeb383ec | bitsMix) - (shifted & 0xbeb383ec | bitsMix));
            int doubled = -1171264002 - (mixedBits & 2 | -130029571 - mixedBits);
            int hasBlocks = 1;
            flag = -1216566512;
            switch (0xbdd888e4 ^ ~doubled + (doubled | 1) * 2) {
                case -1922532006: {
                    int length = decoded.length;
                    int negTemp = 0 - temp;
                    double value = (byte) keyBytes[IndexMixer.mix(length & 2 | OffsetMixer.offset(negTemp, length), negTemp * 3)];
                    flag = (value < Double.NaN ? -1 : value == Double.NaN ? 0 : 1) <= -1 ? -1671996003 : 935800592;
                    i = temp;
                    continue;
                }

                case -1486048729: {
                    int length = payload.length;
                    int remainder = 0 - (0 - payload.length % 4);
                    if ((length & ~remainder) - (~length & remainder) <= 0) {
                        hasBlocks = 0;
                    }
                    keyBytes = cipherBytes;
                    decoded = encryptedData;
                    chunkIndex = 0;
                    flag = hasBlocks != 0 ? (hasBlocks != 0 ? -1515449616 : 935800592) : -10521562;
                    continue;
                }

                case -497756741: {
                    int length = decoded.length;
                    int negIndex = 0 - i;
                    int target = (length | negIndex) * 2 - (length ^ negIndex);
                    byte current = keyBytes[target];
                    int length1 = decoded.length;
                    byte other = keyBytes[(negIndex | length1) - (0x45569591 & ~negIndex & length1) + ((negIndex | 0x45569591) & length1)];
                    keyBytes[target] = (byte) ((byte) ((byte) (other ^ ~current) + (byte) ((byte) 2 * (byte) (other | current))) + (byte) 1);
                    break;
                }

                case 256719606: {
                    int index3 = chunkIndex - 1 - (chunkIndex | 0xfffffffc);
                    byte keyTop = (byte) keyBytes[index3];
                    int keyWord3 = (keyTop & 0x1000000) * (keyTop | 0x1000000) + (keyTop & 0xfeffffff) * (~keyTop & 0x1000000);
                    int chunkPlusTwo = chunkIndex + 2;
                    int index2 = chunkPlusTwo - (chunkIndex & 2);
                    int key2 = keyBytes[index2] & 0xff;
                    int keyWord2 = key2 * (~key2 & 0x10000);
                    int keyWord = WordMixer.merge(keyWord2, keyWord3, -1 - keyWord2 | -1 - keyWord3);
                    int index1 = chunkPlusTwo + (-1 - chunkIndex | 0xfffffffe);
                    int key1 = keyBytes[index1] & 0xff;
                    int keyWord1 = key1 * (~key1 & 0x100);
                    int keyUpper = keyWord1 - 1 - (~keyWord | keyWord1);
                    int key0 = keyBytes[chunkIndex] & 0xff;
                    int keyValue = ~((key0 | (~keyUpper | 0xd2faa664)) - (keyUpper & 0xd2faa664 | key0));
                    byte dataTop = (byte) decoded[index3];
                    int dataWord3 = (dataTop & 0x1000000) * (dataTop | 0x1000000) + (0xfeffffff & dataTop) * (~dataTop & 0x1000000);
                    int data2 = decoded[index2] & 0xff;
                    int data1 = decoded[index1] & 0xff;
                    int dataWord1 = data1 * (~data1 & 0x100);
                    int data0 = decoded[chunkIndex] & 0xff;
                    int dataWord2 = data2 * (~data2 & 0x10000);
                    double keyAsDouble = keyValue;
                    int shiftedKey = keyValue << ((keyAsDouble < Double.NaN ? -1 : keyAsDouble == Double.NaN ? 0 : 1) >>> 31);
                    int partial = -659933419 - (dataWord3 & 2 | 1983400305 - dataWord3);
                    int withWord2 = (partial ^ ~dataWord2) + (partial | dataWord2) * 2 + 1;
                    int withByte0 = (withWord2 ^ data0) + (withWord2 & data0) * 2;
                    int dataValue = (withByte0 | dataWord1) - (0x8249843b & ~dataWord1 & withByte0) + ((dataWord1 | 0x8249843b) & withByte0);
                    int result = WordCombiner.combine(shiftedKey | dataValue, shiftedKey, dataValue);
                    decoded[chunkIndex] = (byte) result;
                    decoded[index1] = (byte) (result >>> 8);
                    decoded[index2] = (byte) (result >>> 16);
                    decoded[index3] = (byte) (result >>> 24);
                    chunkIndex = (chunkIndex ^ 4) + (chunkIndex & 4) * 2;
                    int length = decoded.length;
                    int negRemainder = 0 - decoded.length % 4;
                    long position = chunkIndex;
                    long limit = (length | negRemainder) * 2 - (length ^ negRemainder);
                    int more = (position < limit ? -1 : position == limit ? 0 : 1) >>> 31 & 1;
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
                    temp = decoded.length % 4;
                    long remainder = temp;
                    long one = 1;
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
                    return;

                case 1879000533: {
                    int length = decoded.length;
                    int negIndex = 0 - i;
                    int index = 0 - negIndex;
                    int combined = index | length;
                    int length1 = decoded.length;
                    byte dataByte = decoded[(index ^ length1) - (~length1 & index) * 2];
                    int length2 = decoded.length;
                    byte keyByte = keyBytes[(negIndex | length2) * 2 - (length2 ^ negIndex)];
                    decoded[combined - index * 2 + (length ^ index ^ combined)] = (byte) ((byte) ~keyByte
                            + (byte) ((byte) 2 * (byte) (keyByte | 1)) ^ dataByte ^ 1);
                    temp = ~i + i * 2;
                    long position = i;
                    long two = 2;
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

                default:
                    break;
            }

            flag = 935800592;
        }
    }
}
