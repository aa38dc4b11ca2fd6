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


public class Dialog_IPPoolMon extends DialogDD implements GeneratedIf
{
	private static final boolean isADP = false;


	

    
    // propagated from constructor
    
    public String index;
    
    /**
     * Both factories pass the new dialog through Device.getEffDialogDD and return its result, so
     * callers get a DialogDD rather than this class.
     */
    public static DialogDD create( DeviceContext dc, String index ) throws Exception
	{ return Device.getEffDialogDD(new Dialog_IPPoolMon( dc, index ));}
    
    /**
     * Passes a null DeviceContext; the title in m$construct reads dc().ipAddress(), so the base
     * class must supply a context by then.
     */
    public static DialogDD create( String index ) throws Exception
	{ return Device.getEffDialogDD(new Dialog_IPPoolMon( null, index ));}


    /**
     * The constructor only stores the index and sets the monitor flag; categories and elements are
     * built later, in m$construct.
     */
    public Dialog_IPPoolMon(DeviceContext dc, String index) throws Exception
    {
        super(dc);
        this.index = index;

	    // configure for refreshable monitor dialog presentation
    
		this._isMonitor = true;
    }
    
	/**
	 * Sets _isMonitor again, so the dialog stays a monitor even if the base constructor or the
	 * factory reset it.
	 */
	protected DialogDD m$construct() throws Exception 
    {
		this._descriptor = Descriptor._Object;
		this._dialog = this;
		this._isMonitor = true;

		// set dialog's title
		
		this._title = dc().ipAddress()+":IP Pool Statistics";

		// create category and connect to dialog
	
		h$setCategories(new CategoryDD[]
		{ 	new CategoryDD(_dialog, "", "IP Pool Statistics",
        			"monitor:IP_Pool_Statistics")
        	{
                protected void m$construct() throws Exception
                {
                	// The single inline group holds both pool address counters, each charted and
                	// keyed by the same index.
                	h$setInlineGroup( new GroupDD(_category)
                    {
                        public Property_cIpLocalPoolFreeAddrsProp cIpLocalPoolFreeAddrsProp;
                        
                        public Property_cIpLocalPoolInUseAddrsProp cIpLocalPoolInUseAddrsProp;
                        
                        protected void m$construct() throws Exception
                        {
                        	// Each property gets the dialog's index through _$acceptCArgs, so
                        	// every value shown is for the same pool row.
                        	h$setElements(new ElementDD[]
                            {
                                cIpLocalPoolFreeAddrsProp = new Property_cIpLocalPoolFreeAddrsProp(_thisElement,
                                			new ElmtConstrArg().label("cIpLocalPoolFreeAddrsProp").chart(0))._$acceptCArgs(index),
                                cIpLocalPoolInUseAddrsProp = new Property_cIpLocalPoolInUseAddrsProp(_thisElement,
                                			new ElmtConstrArg().label("cIpLocalPoolInUseAddrsProp").chart(0))._$acceptCArgs(index)
                            });
                        }
                    });
                }
            }
		});
		// Returns this dialog itself, with _dialog also pointing at it.
		return this;
	}
}
