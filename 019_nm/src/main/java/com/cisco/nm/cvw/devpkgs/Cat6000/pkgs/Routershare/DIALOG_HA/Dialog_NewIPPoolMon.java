/*
 * Defines a monitor dialog that shows four statistics for one IP local pool, picked by a String
 * index. It covers free and in-use addresses and the low and high percent thresholds. Callers use
 * one of the two create methods, and each wraps a new instance in Device.getEffDialogDD. The
 * constructor records the index and marks the dialog as a monitor. When m$construct runs, it
 * builds a tree three levels deep: this dialog, one category, and an inline group. Inside that
 * group, every property element is built with the index stored by the constructor.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

//
// Dialogs make use of their (potentially multiple - category) data elements.
// A Dialog thus typically lists, serially, a number of categories,
// each of which, in turn, lists the name of a set of variables -
// or a grid (spreadsheet-like) defining a data set.
//


public class Dialog_NewIPPoolMon extends DialogDD implements GeneratedIf
{
	private static final boolean isADP = false;


	

    
    // propagated from constructor
    
    public String index;
    
    /**
     * Takes the device context whose IP address later heads the title.
     */
    public static DialogDD create( DeviceContext dc, String index ) throws Exception
	{ return Device.getEffDialogDD(new Dialog_NewIPPoolMon( dc, index ));}
    
    /**
     * Passes null in place of a device context. The title step in m$construct still calls dc().
     */
    public static DialogDD create( String index ) throws Exception
	{ return Device.getEffDialogDD(new Dialog_NewIPPoolMon( null, index ));}


    public Dialog_NewIPPoolMon(DeviceContext dc, String index) throws Exception
    {
        super(dc);
        // The anonymous group reads this field when it creates its elements, so it must be set
        // before m$construct builds that group.
        this.index = index;

	    // configure for refreshable monitor dialog presentation
    
		this._isMonitor = true;
    }
    
	protected DialogDD m$construct() throws Exception 
    {
		this._descriptor = Descriptor._Object;
		this._dialog = this;
		// Repeats the constructor's flag so it is in place after this build step too.
		this._isMonitor = true;

		// set dialog's title
		
		this._title = dc().ipAddress()+":New IP Pool Statistics";

		// create category and connect to dialog
	
		h$setCategories(new CategoryDD[]
		{ 	new CategoryDD(_dialog, "", "New IP Pool Statistics",
        			"monitor:New_IP_Pool_Statistics")
        	{
                protected void m$construct() throws Exception
                {
                	// The group is built with _category, which ties it to the category just
                	// created.
                	h$setInlineGroup( new GroupDD(_category)
                    {
                        public Property_cIpLocalPoolStatFreeAddrsProp cIpLocalPoolStatFreeAddrsProp;
                        
                        public Property_cIpLocalPoolStatInUseAddrsProp cIpLocalPoolStatInUseAddrsProp;
                        
                        public Property_cIpLocalPoolPercentAddrThldLoProp cIpLocalPoolPercentAddrThldLoProp;
                        
                        public Property_cIpLocalPoolPercentAddrThldHiProp cIpLocalPoolPercentAddrThldHiProp;
                        
                        protected void m$construct() throws Exception
                        {
                        	// All four elements share the same pattern: a label equal to the field
                        	// name, chart(0), and the dialog's index passed through _$acceptCArgs.
                        	// For example, an index of "pool1" reaches the free, in-use,
                        	// low-threshold and high-threshold properties alike. The elements keep
                        	// their array order: free, in use, low, high.
                        	h$setElements(new ElementDD[]
                            {
                                cIpLocalPoolStatFreeAddrsProp = new Property_cIpLocalPoolStatFreeAddrsProp(_thisElement,
                                			new ElmtConstrArg().label("cIpLocalPoolStatFreeAddrsProp").chart(0))._$acceptCArgs(index),
                                cIpLocalPoolStatInUseAddrsProp = new Property_cIpLocalPoolStatInUseAddrsProp(_thisElement,
                                			new ElmtConstrArg().label("cIpLocalPoolStatInUseAddrsProp").chart(0))._$acceptCArgs(index),
                                cIpLocalPoolPercentAddrThldLoProp = new Property_cIpLocalPoolPercentAddrThldLoProp(_thisElement,
                                			new ElmtConstrArg().label("cIpLocalPoolPercentAddrThldLoProp").chart(0))._$acceptCArgs(index),
                                cIpLocalPoolPercentAddrThldHiProp = new Property_cIpLocalPoolPercentAddrThldHiProp(_thisElement,
                                			new ElmtConstrArg().label("cIpLocalPoolPercentAddrThldHiProp").chart(0))._$acceptCArgs(index)
                            });
                        }
                    });
                }
            }
		});
		// Returns this dialog so the caller gets the built object back.
		return this;
	}
}
