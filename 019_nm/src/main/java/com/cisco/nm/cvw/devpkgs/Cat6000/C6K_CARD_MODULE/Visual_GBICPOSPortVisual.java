/*
 * Creates at class load the descriptor "GBICPOSPortVisual", held in the static descr field, which
 * links the integer keys 5, 10, 15, 21 and 9 to one image each from the port/GBIC folder. The keys
 * are listed out of numeric order and are not contiguous, so only those five values have an image
 * here.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualImageItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

public class Visual_GBICPOSPortVisual extends VisualDescriptorDD
    implements GeneratedIf
{
  public static VisualDescriptorDD descr = new Visual_GBICPOSPortVisual().
 h$set("GBICPOSPortVisual",
    new VisualItemDD[] {
      new VisualImageItemDD(5, "port/GBIC/GBIC-green.gif"),
      new VisualImageItemDD(10, "port/GBIC/GBIC-brown.gif"),
      new VisualImageItemDD(15, "port/GBIC/GBIC-magenta.gif"),
      new VisualImageItemDD(21, "port/GBIC/GBIC-blue.gif"),
      new VisualImageItemDD(9, "port/GBIC/GBIC-red.gif")});

}
