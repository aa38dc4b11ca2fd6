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


public class Dialog_MRDiscMon extends DialogDD implements GeneratedIf
{
	private static final boolean isADP = false;


	

    
    // propagated from constructor
    
    public String index;
    
    /**
     * Wraps the new dialog in Device.getEffDialogDD, so the returned DialogDD may differ from the
     * instance built here.
     */
    public static DialogDD create( DeviceContext dc, String index ) throws Exception
	{ return Device.getEffDialogDD(new Dialog_MRDiscMon( dc, index ));}
    
    /**
     * Builds with a null DeviceContext; m$construct still calls dc().ipAddress() for the title, so
     * a context must be present by then.
     */
    public static DialogDD create( String index ) throws Exception
	{ return Device.getEffDialogDD(new Dialog_MRDiscMon( null, index ));}


    /**
     * Only the index and the monitor flag are set here; the category tree waits for m$construct.
     */
    public Dialog_MRDiscMon(DeviceContext dc, String index) throws Exception
    {
        super(dc);
        this.index = index;

	    // configure for refreshable monitor dialog presentation
    
		this._isMonitor = true;
    }
    
	/**
	 * The monitor flag is set again here, as in the constructor, before the title and categories
	 * are built.
	 */
	protected DialogDD m$construct() throws Exception 
    {
		this._descriptor = Descriptor._Object;
		this._dialog = this;
		this._isMonitor = true;

		// set dialog's title
		
		this._title = dc().ipAddress()+":Mobile Router Discovery Statistics";

		// create category and connect to dialog
	
		h$setCategories(new CategoryDD[]
		{ 	new CategoryDD(_dialog, "", "Mobile Router Discovery Statist",
        			"monitor:MR_Discovery_Stat")
        	{
                protected void m$construct() throws Exception
                {
                	h$setInlineGroup( new GroupDD(_category)
                    {
                        public Property_cmiMrMaAdvLifetimeRemainingProp cmiMrMaAdvLifetimeRemainingProp;
                        
                        public Property_cmiMrMaHoldDownRemainingProp cmiMrMaHoldDownRemainingProp;
                        
                        protected void m$construct() throws Exception
                        {
                        	// Both remaining-time properties take the same index, so the two
                        	// charted values come from one table row.
                        	h$setElements(new ElementDD[]
                            {
                                cmiMrMaAdvLifetimeRemainingProp = new Property_cmiMrMaAdvLifetimeRemainingProp(_thisElement,
                                			new ElmtConstrArg().label("cmiMrMaAdvLifetimeRemainingProp").chart(0))._$acceptCArgs(index),
                                cmiMrMaHoldDownRemainingProp = new Property_cmiMrMaHoldDownRemainingProp(_thisElement,
                                			new ElmtConstrArg().label("cmiMrMaHoldDownRemainingProp").chart(0))._$acceptCArgs(index)
                            });
                        }
                    });
                }
            }
		});
		// Returns this dialog, which _dialog also refers to.
		return this;
	}
}
