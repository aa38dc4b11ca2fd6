/*
 * Builds one visual descriptor named GBICPortLedVisual that maps integer keys 1 to 5 to colors:
 * key 1 gives green and keys 2 to 5 give black.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualColorItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

import java.awt.Color;

public class Visual_GBICPortLedVisual extends VisualDescriptorDD implements GeneratedIf {
    /**
     * A new instance is configured through h$set with the name and the item array, and the result
     * is stored here once, when the class is first initialized.
     */
    public static VisualDescriptorDD descr=new Visual_GBICPortLedVisual().h$set(
	"GBICPortLedVisual", 
        new VisualItemDD[] {
	   new VisualColorItemDD(1,Color.green),
	   new VisualColorItemDD(2,Color.black),
	   new VisualColorItemDD(3,Color.black),
	   new VisualColorItemDD(4,Color.black),
	   new VisualColorItemDD(5,Color.black)
        });
}
