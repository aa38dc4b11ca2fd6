/*
 * Shared static descriptor named ActiveLed_Visual that maps value 1 to green and values 2 and 3 to
 * black; other values have no entry here.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualColorItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

import java.awt.Color;

public class Visual_ActiveLed_Visual extends VisualDescriptorDD implements GeneratedIf 
{
  public static VisualDescriptorDD descr = new Visual_ActiveLed_Visual()
   .h$set("ActiveLed_Visual", new VisualItemDD[] {
	new VisualColorItemDD(1, Color.green),
	new VisualColorItemDD(2, Color.black),
	new VisualColorItemDD(3, Color.black)
  });

}
