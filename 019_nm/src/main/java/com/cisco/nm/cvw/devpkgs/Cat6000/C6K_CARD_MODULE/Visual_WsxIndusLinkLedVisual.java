/*
 * Builds the image descriptor named WsxIndusLinkLedVisual, mapping codes 0 through 4 to LED
 * images. Codes 0 and 1 share led1_black.gif, and codes 2, 3 and 4 give green, yellow and red.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualImageItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

public class Visual_WsxIndusLinkLedVisual extends VisualDescriptorDD implements GeneratedIf
{
   /**
    * Codes and colors line up one for one with the color-based WsxLinkLedVisual table, with image
    * files in place of java.awt.Color values.
    */
   public static VisualDescriptorDD descr =
   new Visual_WsxIndusLinkLedVisual()
      .h$set("WsxIndusLinkLedVisual", new VisualItemDD[]
       {
        new VisualImageItemDD(0,"led/led1_black.gif"),
        new VisualImageItemDD(1,"led/led1_black.gif"),
        new VisualImageItemDD(2,"led/led1_green.gif"),
        new VisualImageItemDD(3,"led/led1_yellow.gif"),
        new VisualImageItemDD(4,"led/led1_red.gif"),
       });
}
