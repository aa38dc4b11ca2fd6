/*
 * Builds one visual descriptor named POSActiveLedVisual that maps keys 1 to 3 to colors.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualColorItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

import java.awt.Color;

public class Visual_POSActiveLedVisual extends VisualDescriptorDD implements GeneratedIf {
    /**
     * Only key 1 gives green, and keys 2 and 3 both give black.
     */
    public static VisualDescriptorDD descr=new Visual_POSActiveLedVisual().h$set(
	"POSActiveLedVisual", 
        new VisualItemDD[] {
	   new VisualColorItemDD(1,Color.green),
	   new VisualColorItemDD(2,Color.black),
	   new VisualColorItemDD(3,Color.black)
        });
}
