/*
 * Builds one visual descriptor named POSAlarmLedVisual that maps keys 1 to 6 to colors.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualColorItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

import java.awt.Color;

public class Visual_POSAlarmLedVisual extends VisualDescriptorDD implements GeneratedIf {
    /**
     * Every one of the six entries is Color.black, so the key never changes the color shown.
     * Giving a key a different color means editing only that entry.
     */
    public static VisualDescriptorDD descr=new Visual_POSAlarmLedVisual().h$set(
	"POSAlarmLedVisual", 
        new VisualItemDD[] {
	   new VisualColorItemDD(1,Color.black),
	   new VisualColorItemDD(2,Color.black),
	   new VisualColorItemDD(3,Color.black),
		   new VisualColorItemDD(4,Color.black),
	   new VisualColorItemDD(5,Color.black),
		   new VisualColorItemDD(6,Color.black)
        });
}
