/*
 * Builds the image descriptor named WsxOc12PortVisual, where codes 1 to 4 select port/sc1.gif
 * through port/sc4.gif.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualImageItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

public class Visual_WsxOc12PortVisual extends VisualDescriptorDD implements GeneratedIf
{
   /**
    * There is no code 0 entry, and each file number equals its code, so code 3 selects
    * port/sc3.gif.
    */
   public static VisualDescriptorDD descr =
   new Visual_WsxOc12PortVisual()
      .h$set("WsxOc12PortVisual", new VisualItemDD[]
       {
        new VisualImageItemDD(1,"port/sc1.gif"),
        new VisualImageItemDD(2,"port/sc2.gif"),
        new VisualImageItemDD(3,"port/sc3.gif"),
        new VisualImageItemDD(4,"port/sc4.gif"),
       });
}
