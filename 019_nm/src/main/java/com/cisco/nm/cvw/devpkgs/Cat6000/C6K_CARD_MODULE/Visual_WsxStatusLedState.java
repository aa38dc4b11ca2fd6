/*
 * Builds the color descriptor named WsxStatusLedState, mapping codes 2, 3 and 4 to green, yellow
 * and red.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualColorItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

import java.awt.Color;

public class Visual_WsxStatusLedState extends VisualDescriptorDD implements GeneratedIf
{
   /**
    * Its entries match WsxActiveLedVisual code for code, though the two are separate descriptors,
    * each registered under its own name.
    */
   public static VisualDescriptorDD descr =
   new Visual_WsxStatusLedState()
      .h$set("WsxStatusLedState", new VisualItemDD[]
       {
        new VisualColorItemDD(2,Color.green),
        new VisualColorItemDD(3,Color.yellow),
        new VisualColorItemDD(4,Color.red),
       });
}
