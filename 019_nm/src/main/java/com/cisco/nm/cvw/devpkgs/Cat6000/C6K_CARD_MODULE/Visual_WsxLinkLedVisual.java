/*
 * Builds the color descriptor named WsxLinkLedVisual over codes 0 to 4: 0 and 1 are both black, 2
 * is green, 3 is yellow and 4 is red.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualColorItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

import java.awt.Color;

public class Visual_WsxLinkLedVisual extends VisualDescriptorDD implements GeneratedIf
{
   /**
    * Each VisualColorItemDD pairs its integer code with a java.awt.Color constant. Because codes 0
    * and 1 share Color.black, this table gives them the same color.
    */
   public static VisualDescriptorDD descr =
   new Visual_WsxLinkLedVisual()
      .h$set("WsxLinkLedVisual", new VisualItemDD[]
       {
        new VisualColorItemDD(0,Color.black),
        new VisualColorItemDD(1,Color.black),
        new VisualColorItemDD(2,Color.green),
        new VisualColorItemDD(3,Color.yellow),
        new VisualColorItemDD(4,Color.red),
       });
}
