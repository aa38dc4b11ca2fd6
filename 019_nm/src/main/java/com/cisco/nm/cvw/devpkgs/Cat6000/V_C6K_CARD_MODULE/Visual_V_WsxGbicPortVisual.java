/*
 * Builds one shared descriptor, V_WsxGbicPortVisual, that maps 45 integer keys to GBIC port
 * images. Key 0 is the only entry without a colour and points at the empty image. Keys 1 to 44
 * form eleven blocks of four, one block per image family, and each block is ordered brown, green,
 * yellow, red.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualImageItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

/**
 * The table holds every key from 0 to 44 with no gaps, unlike the _1 and _2 port descriptors,
 * which jump from 5 to 10.
 */
public class Visual_V_WsxGbicPortVisual
    extends VisualDescriptorDD
    implements GeneratedIf
{
    /**
     * The static initializer of descr calls this constructor to get the instance it hands to
     * h$set.
     */
    public Visual_V_WsxGbicPortVisual()
    {
    }
    /**
     * A key is 4 times the block index plus a colour offset (brown 1, green 2, yellow 3, red 4).
     * Blocks are counted from 0 in this order: GBIC, then Cwdm1470 through Cwdm1610 in steps of
     * 20, then 1000BT, then unsupported. For example, Cwdm1550 is block 5, so its green image sits
     * at 4*5+2 = 22, and 1000BT red, in block 9, is 40. A new family appended after the last block
     * would take keys 45 to 48 without shifting any existing key.
     */
    public static VisualDescriptorDD descr = new Visual_V_WsxGbicPortVisual().h$set("V_WsxGbicPortVisual",
        new VisualItemDD[]
        {
            new VisualImageItemDD(0, "port/GBIC/V_GBIC-empty.gif"),
            new VisualImageItemDD(1, "port/GBIC/V_GBIC-brown.gif"),
            new VisualImageItemDD(2, "port/GBIC/V_GBIC-green.gif"),
            new VisualImageItemDD(3, "port/GBIC/V_GBIC-yellow.gif"),
            new VisualImageItemDD(4, "port/GBIC/V_GBIC-red.gif"),
            new VisualImageItemDD(5, "port/GBIC/V_Cwdm1470-brown.gif"),
            new VisualImageItemDD(6, "port/GBIC/V_Cwdm1470-green.gif"),
            new VisualImageItemDD(7, "port/GBIC/V_Cwdm1470-yellow.gif"),
            new VisualImageItemDD(8, "port/GBIC/V_Cwdm1470-red.gif"),
            new VisualImageItemDD(9, "port/GBIC/V_Cwdm1490-brown.gif"),
            new VisualImageItemDD(10, "port/GBIC/V_Cwdm1490-green.gif"),
            new VisualImageItemDD(11, "port/GBIC/V_Cwdm1490-yellow.gif"),
            new VisualImageItemDD(12, "port/GBIC/V_Cwdm1490-red.gif"),
            new VisualImageItemDD(13, "port/GBIC/V_Cwdm1510-brown.gif"),
            new VisualImageItemDD(14, "port/GBIC/V_Cwdm1510-green.gif"),
            new VisualImageItemDD(15, "port/GBIC/V_Cwdm1510-yellow.gif"),
            new VisualImageItemDD(16, "port/GBIC/V_Cwdm1510-red.gif"),
            new VisualImageItemDD(17, "port/GBIC/V_Cwdm1530-brown.gif"),
            new VisualImageItemDD(18, "port/GBIC/V_Cwdm1530-green.gif"),
            new VisualImageItemDD(19, "port/GBIC/V_Cwdm1530-yellow.gif"),
            new VisualImageItemDD(20, "port/GBIC/V_Cwdm1530-red.gif"),
            new VisualImageItemDD(21, "port/GBIC/V_Cwdm1550-brown.gif"),
            new VisualImageItemDD(22, "port/GBIC/V_Cwdm1550-green.gif"),
            new VisualImageItemDD(23, "port/GBIC/V_Cwdm1550-yellow.gif"),
            new VisualImageItemDD(24, "port/GBIC/V_Cwdm1550-red.gif"),
            new VisualImageItemDD(25, "port/GBIC/V_Cwdm1570-brown.gif"),
            new VisualImageItemDD(26, "port/GBIC/V_Cwdm1570-green.gif"),
            new VisualImageItemDD(27, "port/GBIC/V_Cwdm1570-yellow.gif"),
            new VisualImageItemDD(28, "port/GBIC/V_Cwdm1570-red.gif"),
            new VisualImageItemDD(29, "port/GBIC/V_Cwdm1590-brown.gif"),
            new VisualImageItemDD(30, "port/GBIC/V_Cwdm1590-green.gif"),
            new VisualImageItemDD(31, "port/GBIC/V_Cwdm1590-yellow.gif"),
            new VisualImageItemDD(32, "port/GBIC/V_Cwdm1590-red.gif"),
            new VisualImageItemDD(33, "port/GBIC/V_Cwdm1610-brown.gif"),
            new VisualImageItemDD(34, "port/GBIC/V_Cwdm1610-green.gif"),
            new VisualImageItemDD(35, "port/GBIC/V_Cwdm1610-yellow.gif"),
            new VisualImageItemDD(36, "port/GBIC/V_Cwdm1610-red.gif"),
            new VisualImageItemDD(37, "port/GBIC/V_1000BT-brown.gif"),
            new VisualImageItemDD(38, "port/GBIC/V_1000BT-green.gif"),
            new VisualImageItemDD(39, "port/GBIC/V_1000BT-yellow.gif"),
            new VisualImageItemDD(40, "port/GBIC/V_1000BT-red.gif"),
            new VisualImageItemDD(41, "port/GBIC/V_GBIC-unsupported-brown.gif"),
            new VisualImageItemDD(42, "port/GBIC/V_GBIC-unsupported-green.gif"),
            new VisualImageItemDD(43, "port/GBIC/V_GBIC-unsupported-yellow.gif"),
            new VisualImageItemDD(44, "port/GBIC/V_GBIC-unsupported-red.gif")
        });
}
