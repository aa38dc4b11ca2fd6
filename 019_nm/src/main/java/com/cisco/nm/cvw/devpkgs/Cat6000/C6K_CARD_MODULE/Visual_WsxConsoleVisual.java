/*
 * Builds the image descriptor named WsxConsoleVisual: code 1 selects console/console-green.gif and
 * code 2 selects console/console-brown.gif.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualImageItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

public class Visual_WsxConsoleVisual extends VisualDescriptorDD implements GeneratedIf
{
   /**
    * Unlike the nearby color tables, these entries are VisualImageItemDD objects that hold a path
    * string instead of a java.awt.Color.
    */
   public static VisualDescriptorDD descr =
   new Visual_WsxConsoleVisual()
      .h$set("WsxConsoleVisual", new VisualItemDD[]
       {
        new VisualImageItemDD(1,"console/console-green.gif"),
        new VisualImageItemDD(2,"console/console-brown.gif"),
       });
}
