/*
 * Builds at class load the descriptor "FxsPortVisual", which maps the integer keys 0 to 4 to
 * java.awt colours: 0 and 1 are both black, 2 is green, 3 is orange and 4 is red. The static descr
 * field holds the result of h$set.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualColorItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

import java.awt.Color;

public class Visual_FxsPortVisual extends VisualDescriptorDD
    implements GeneratedIf
{
  public static VisualDescriptorDD descr = new Visual_FxsPortVisual().
 h$set("FxsPortVisual",
    new VisualItemDD[] {
      new VisualColorItemDD(0, Color.black),
      new VisualColorItemDD(1, Color.black),
      new VisualColorItemDD(2, Color.green),
      new VisualColorItemDD(3, Color.orange),
      new VisualColorItemDD(4, Color.red)});

}
