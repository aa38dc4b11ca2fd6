/*
 * Builds the image descriptor named WsxGbicPortVisual, a table of 45 entries keyed by the integers
 * 0 through 44 with no gaps. Code 0 alone points at GBIC-empty.gif. Codes 1 to 44 form eleven runs
 * of four, and each run is one image family in the fixed order brown, green, yellow, red. The
 * families run GBIC, then Cwdm1470 through Cwdm1610 in steps of 20, then 1000BT, then
 * GBIC-unsupported.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualImageItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

/**
 * Existing codes point at fixed files. A new family keeps the four-per-run pattern only if it is
 * appended after code 44 in the same brown, green, yellow, red order.
 */
public class Visual_WsxGbicPortVisual extends VisualDescriptorDD implements GeneratedIf
{
   /**
    * For a code c from 1 to 44, the family is run (c - 1) / 4 and the color is position (c - 1) %
    * 4. For example, code 14 gives 13 / 4 = 3 and 13 % 4 = 1: the fourth family, Cwdm1510, and its
    * second color, green. That matches Cwdm1510-green.gif.
    */
   public static VisualDescriptorDD descr =
   new Visual_WsxGbicPortVisual()
      .h$set("WsxGbicPortVisual", new VisualItemDD[]
       {
        new VisualImageItemDD(0,"port/GBIC/GBIC-empty.gif"),
        new VisualImageItemDD(1,"port/GBIC/GBIC-brown.gif"),
        new VisualImageItemDD(2,"port/GBIC/GBIC-green.gif"),
        new VisualImageItemDD(3,"port/GBIC/GBIC-yellow.gif"),
        new VisualImageItemDD(4,"port/GBIC/GBIC-red.gif"),
        new VisualImageItemDD(5,"port/GBIC/Cwdm1470-brown.gif"),
        new VisualImageItemDD(6,"port/GBIC/Cwdm1470-green.gif"),
        new VisualImageItemDD(7,"port/GBIC/Cwdm1470-yellow.gif"),
        new VisualImageItemDD(8,"port/GBIC/Cwdm1470-red.gif"),
        new VisualImageItemDD(9,"port/GBIC/Cwdm1490-brown.gif"),
        new VisualImageItemDD(10,"port/GBIC/Cwdm1490-green.gif"),
        new VisualImageItemDD(11,"port/GBIC/Cwdm1490-yellow.gif"),
        new VisualImageItemDD(12,"port/GBIC/Cwdm1490-red.gif"),
        new VisualImageItemDD(13,"port/GBIC/Cwdm1510-brown.gif"),
        new VisualImageItemDD(14,"port/GBIC/Cwdm1510-green.gif"),
        new VisualImageItemDD(15,"port/GBIC/Cwdm1510-yellow.gif"),
        new VisualImageItemDD(16,"port/GBIC/Cwdm1510-red.gif"),
        new VisualImageItemDD(17,"port/GBIC/Cwdm1530-brown.gif"),
        new VisualImageItemDD(18,"port/GBIC/Cwdm1530-green.gif"),
        new VisualImageItemDD(19,"port/GBIC/Cwdm1530-yellow.gif"),
        new VisualImageItemDD(20,"port/GBIC/Cwdm1530-red.gif"),
        new VisualImageItemDD(21,"port/GBIC/Cwdm1550-brown.gif"),
        new VisualImageItemDD(22,"port/GBIC/Cwdm1550-green.gif"),
        new VisualImageItemDD(23,"port/GBIC/Cwdm1550-yellow.gif"),
        new VisualImageItemDD(24,"port/GBIC/Cwdm1550-red.gif"),
        new VisualImageItemDD(25,"port/GBIC/Cwdm1570-brown.gif"),
        new VisualImageItemDD(26,"port/GBIC/Cwdm1570-green.gif"),
        new VisualImageItemDD(27,"port/GBIC/Cwdm1570-yellow.gif"),
        new VisualImageItemDD(28,"port/GBIC/Cwdm1570-red.gif"),
        new VisualImageItemDD(29,"port/GBIC/Cwdm1590-brown.gif"),
        new VisualImageItemDD(30,"port/GBIC/Cwdm1590-green.gif"),
        new VisualImageItemDD(31,"port/GBIC/Cwdm1590-yellow.gif"),
        new VisualImageItemDD(32,"port/GBIC/Cwdm1590-red.gif"),
        new VisualImageItemDD(33,"port/GBIC/Cwdm1610-brown.gif"),
        new VisualImageItemDD(34,"port/GBIC/Cwdm1610-green.gif"),
        new VisualImageItemDD(35,"port/GBIC/Cwdm1610-yellow.gif"),
        new VisualImageItemDD(36,"port/GBIC/Cwdm1610-red.gif"),
        new VisualImageItemDD(37,"port/GBIC/1000BT-brown.gif"),
        new VisualImageItemDD(38,"port/GBIC/1000BT-green.gif"),
        new VisualImageItemDD(39,"port/GBIC/1000BT-yellow.gif"),
        new VisualImageItemDD(40,"port/GBIC/1000BT-red.gif"),
        new VisualImageItemDD(41,"port/GBIC/GBIC-unsupported-brown.gif"),
        new VisualImageItemDD(42,"port/GBIC/GBIC-unsupported-green.gif"),
        new VisualImageItemDD(43,"port/GBIC/GBIC-unsupported-yellow.gif"),
        new VisualImageItemDD(44,"port/GBIC/GBIC-unsupported-red.gif"),
       });
}
