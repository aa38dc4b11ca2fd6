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

/**
 * Mobile IP Security Violation Statistics table
 */



public class Dialog_MoIPVioMon extends DialogDD implements GeneratedIf
{
	private static final boolean isADP = false;


	

    
    // propagated from constructor
    
    public String index;
    
    /**
     * The factory's result comes from Device.getEffDialogDD, not from the constructor directly.
     */
    public static DialogDD create( DeviceContext dc, String index ) throws Exception
	{ return Device.getEffDialogDD(new Dialog_MoIPVioMon( dc, index ));}
    
    /**
     * Builds with a null DeviceContext; the title still needs dc().ipAddress() to resolve later.
     */
    public static DialogDD create( String index ) throws Exception
	{ return Device.getEffDialogDD(new Dialog_MoIPVioMon( null, index ));}


    /**
     * Stores the string index used to select the row whose violation count is shown.
     */
    public Dialog_MoIPVioMon(DeviceContext dc, String index) throws Exception
    {
        super(dc);
        this.index = index;

	    // configure for refreshable monitor dialog presentation
    
		this._isMonitor = true;
    }
    
	/**
	 * Builds one category with one group holding a single charted property.
	 */
	protected DialogDD m$construct() throws Exception 
    {
		this._descriptor = Descriptor._Object;
		this._dialog = this;
		this._isMonitor = true;

		// set dialog's title
		
		this._title = dc().ipAddress()+":Mobile IP Security Violation Statistics";

		// create category and connect to dialog
	
		h$setCategories(new CategoryDD[]
		{ 	new CategoryDD(_dialog, "", "Mobile IP Security Violation Statistics",
        			"monitor:MobileIP_Sec_Violation")
        	{
                protected void m$construct() throws Exception
                {
                	h$setInlineGroup( new GroupDD(_category)
                    {
                        public Property_cmiSecTotalViolationsProp cmiSecTotalViolationsProp;
                        
                        protected void m$construct() throws Exception
                        {
                        	// A one-element array; adding more counters means declaring a field
                        	// above and adding an entry here with the same index.
                        	h$setElements(new ElementDD[]
                            {
                                cmiSecTotalViolationsProp = new Property_cmiSecTotalViolationsProp(_thisElement,
                                			new ElmtConstrArg().label("cmiSecTotalViolationsProp").chart(0))._$acceptCArgs(index)
                            });
                        }
                    });
                }
            }
		});
		// Returns this dialog as built.
		return this;
	}
}
