/*
 * Holds the single menu resource ID, whose type byte 0x0c differs from the layout byte.
 */
package com.pritanix.zjdl;

public final class R$menu {
    public static final int menu_main = 0x7f0c0000;
}
