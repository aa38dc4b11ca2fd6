/*
 * Builds the color descriptor named WsxActiveLedVisual, mapping integer codes 2, 3 and 4 to green,
 * yellow and red.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualColorItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

import java.awt.Color;

public class Visual_WsxActiveLedVisual extends VisualDescriptorDD implements GeneratedIf
{
   /**
    * No entry is given for codes 0 or 1, so only these three codes have a color in this table.
    */
   public static VisualDescriptorDD descr =
   new Visual_WsxActiveLedVisual()
      .h$set("WsxActiveLedVisual", new VisualItemDD[]
       {
        new VisualColorItemDD(2,Color.green),
        new VisualColorItemDD(3,Color.yellow),
        new VisualColorItemDD(4,Color.red),
       });

}
