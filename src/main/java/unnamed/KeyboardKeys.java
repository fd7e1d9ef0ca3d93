/*
 * Exposes a small set of key codes as static constants, built once when the class is initialized.
 * Each long field holds what LockHandle.toKey returns for one integer code, while keyUnknown is
 * the plain int 0. The static block runs its calls in source order and assigns each final field
 * exactly once there. isSameKey is the comparison for two of these packed keys.
 */
package unnamed;

@zs2
public final class KeyboardKeys {
    /**
     * keyUnknown is an int assigned 0 directly rather than a toKey result. Widening it to long
     * gives 0L, which isSameKey matches only against another 0L.
     */
    public static final int keyUnknown;
    /**
     * Every long field is final and must be assigned exactly once in the static block, or the
     * class does not compile. A new key field therefore needs its own toKey line there.
     */
    public static final long keyBack;
    public static final long keyNavigatePrevious;
    public static final long keyNavigateNext;
    public static final long keyDpadUp;
    public static final long keyDpadDown;
    public static final long keyDpadLeft;
    public static final long keyDpadRight;
    public static final long keyDpadCenter;
    public static final long keyTab;
    public static final long keySpace;
    public static final long keyEnter;
    public static final long keyEscape;
    public static final long keyPageUp;
    public static final long keyPageDown;
    public static final long keyNumpadEnter;

    // Only the key codes that are stored in fields keep their packed value.
    static {
        keyUnknown = 0;
        // Codes go to checkValues five at a time. Codes outside those groups go through
        // LockHandle.toKey one by one, and so does every code that gets a long field.
        PermissionResultHandler.checkValues(0, 1, 2, 3, 3);
        keyBack = LockHandle.toKey(4);
        LockHandle.toKey(259);
        keyNavigatePrevious = LockHandle.toKey(260);
        keyNavigateNext = LockHandle.toKey(261);
        PermissionResultHandler.checkValues(262, 263, 280, 281, 282);
        LockHandle.toKey(283);
        LockHandle.toKey(5);
        LockHandle.toKey(6);
        keyDpadUp = LockHandle.toKey(19);
        keyDpadDown = LockHandle.toKey(20);
        keyDpadLeft = LockHandle.toKey(21);
        keyDpadRight = LockHandle.toKey(22);
        keyDpadCenter = LockHandle.toKey(23);
        PermissionResultHandler.checkValues(268, 269, 270, 271, 24);
        PermissionResultHandler.checkValues(25, 26, 27, 28, 7);
        PermissionResultHandler.checkValues(8, 9, 10, 11, 12);
        PermissionResultHandler.checkValues(13, 14, 15, 16, 81);
        PermissionResultHandler.checkValues(69, 17, 70, 18, 29);
        PermissionResultHandler.checkValues(30, 31, 32, 33, 34);
        PermissionResultHandler.checkValues(35, 36, 37, 38, 39);
        PermissionResultHandler.checkValues(40, 41, 42, 43, 44);
        PermissionResultHandler.checkValues(45, 46, 47, 48, 49);
        PermissionResultHandler.checkValues(50, 51, 52, 53, 54);
        PermissionResultHandler.checkValues(55, 56, 57, 58, 59);
        LockHandle.toKey(60);
        keyTab = LockHandle.toKey(61);
        keySpace = LockHandle.toKey(62);
        LockHandle.toKey(63);
        LockHandle.toKey(64);
        LockHandle.toKey(65);
        keyEnter = LockHandle.toKey(66);
        LockHandle.toKey(67);
        LockHandle.toKey(112);
        keyEscape = LockHandle.toKey(111);
        PermissionResultHandler.checkValues(113, 114, 115, 116, 117);
        PermissionResultHandler.checkValues(118, 119, 120, 121, 122);
        PermissionResultHandler.checkValues(123, 124, 277, 278, 279);
        PermissionResultHandler.checkValues(68, 71, 72, 76, 73);
        PermissionResultHandler.checkValues(74, 75, 77, 78, 79);
        LockHandle.toKey(80);
        LockHandle.toKey(82);
        LockHandle.toKey(83);
        LockHandle.toKey(84);
        keyPageUp = LockHandle.toKey(92);
        keyPageDown = LockHandle.toKey(93);
        PermissionResultHandler.checkValues(94, 95, 96, 97, 98);
        PermissionResultHandler.checkValues(99, 100, 101, 102, 103);
        PermissionResultHandler.checkValues(104, 105, 106, 107, 108);
        PermissionResultHandler.checkValues(109, 110, 188, 189, 190);
        PermissionResultHandler.checkValues(191, 192, 193, 194, 195);
        PermissionResultHandler.checkValues(196, 197, 198, 199, 200);
        PermissionResultHandler.checkValues(201, 202, 203, 125, 131);
        PermissionResultHandler.checkValues(132, 133, 134, 135, 136);
        PermissionResultHandler.checkValues(137, 138, 139, 140, 141);
        PermissionResultHandler.checkValues(142, 143, 144, 145, 146);
        PermissionResultHandler.checkValues(147, 148, 149, 150, 151);
        PermissionResultHandler.checkValues(152, 153, 154, 155, 156);
        LockHandle.toKey(157);
        LockHandle.toKey(158);
        LockHandle.toKey(159);
        keyNumpadEnter = LockHandle.toKey(160);
        PermissionResultHandler.checkValues(161, 162, 163, 126, 127);
        PermissionResultHandler.checkValues(85, 86, 130, 87, 88);
        PermissionResultHandler.checkValues(89, 90, 128, 222, 129);
        PermissionResultHandler.checkValues(226, 272, 273, 274, 275);
        PermissionResultHandler.checkValues(91, 164, 165, 166, 167);
        PermissionResultHandler.checkValues(168, 169, 170, 171, 172);
        PermissionResultHandler.checkValues(173, 174, 175, 176, 177);
        PermissionResultHandler.checkValues(178, 179, 180, 181, 182);
        PermissionResultHandler.checkValues(183, 184, 185, 186, 187);
        PermissionResultHandler.checkValues(204, 205, 206, 207, 208);
        PermissionResultHandler.checkValues(209, 210, 211, 212, 213);
        PermissionResultHandler.checkValues(214, 215, 216, 217, 218);
        PermissionResultHandler.checkValues(219, 220, 221, 223, 224);
        PermissionResultHandler.checkValues(276, 225, 229, 230, 231);
        PermissionResultHandler.checkValues(232, 233, 234, 235, 236);
        PermissionResultHandler.checkValues(237, 238, 239, 240, 241);
        PermissionResultHandler.checkValues(242, 243, 244, 245, 246);
        PermissionResultHandler.checkValues(247, 248, 249, 250, 251);
        PermissionResultHandler.checkValues(252, 253, 254, 255, 256);
        PermissionResultHandler.checkValues(257, 258, 264, 265, 266);
        PermissionResultHandler.checkValues(267, 284, 285, 286, 287);
        // The negative integers pass through the same two calls as the positive ones. The last of
        // them goes to toKey alone because it does not fill a group of five.
        PermissionResultHandler.checkValues(288, -1000000001, -1000000002, -1000000003, -1000000004);
        PermissionResultHandler.checkValues(-1000000005, -1000000006, -1000000007, -1000000008, -1000000009);
        LockHandle.toKey(-1000000010);
    }

    /**
     * Compares with ==, so two keys match only when their whole longs are equal. For example,
     * isSameKey(keyTab, keyTab) is true, while isSameKey(keyTab, keySpace) is true only if
     * toKey(61) and toKey(62) return the same long.
     */
    public static final boolean isSameKey(long j, long j2) {
        return j == j2;
    }
}
