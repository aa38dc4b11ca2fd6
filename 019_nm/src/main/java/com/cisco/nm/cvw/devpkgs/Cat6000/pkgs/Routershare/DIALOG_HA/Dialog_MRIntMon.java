/*
 * Builds a refreshable monitor dialog for one device that shows three interface counters, all
 * keyed by one int index. A static create method builds the dialog and hands it to
 * Device.getEffDialogDD, and the caller gets back whatever that call returns. The constructor only
 * stores the index and the monitor flag. Later, m$construct sets the descriptor, a title made from
 * the device's IP address, and one category that holds an inline group. That group's own
 * m$construct creates the three property elements and passes each the same index.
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


public class Dialog_MRIntMon extends DialogDD implements GeneratedIf
{
	private static final boolean isADP = false;


	

    
    // propagated from constructor
    
    public int index;
    
    /**
     * Returns the result of Device.getEffDialogDD for the new instance, which need not be that
     * instance itself.
     */
    public static DialogDD create( DeviceContext dc, int index ) throws Exception
	{ return Device.getEffDialogDD(new Dialog_MRIntMon( dc, index ));}
    
    /**
     * Works like the other factory, but gives the constructor a null device context.
     */
    public static DialogDD create( int index ) throws Exception
	{ return Device.getEffDialogDD(new Dialog_MRIntMon( null, index ));}


    public Dialog_MRIntMon(DeviceContext dc, int index) throws Exception
    {
        super(dc);
        // Kept in a field because the nested group's m$construct reads it later, when it builds
        // the property elements.
        this.index = index;

	    // configure for refreshable monitor dialog presentation
    
		this._isMonitor = true;
    }
    
	protected DialogDD m$construct() throws Exception 
    {
		this._descriptor = Descriptor._Object;
		this._dialog = this;
		// The monitor flag is set both here and in the constructor, so it holds after either step
		// has run.
		this._isMonitor = true;

		// set dialog's title
		
		this._title = dc().ipAddress()+":Mobile Router interface Statistics";

		// create category and connect to dialog
	
		h$setCategories(new CategoryDD[]
		{ 	new CategoryDD(_dialog, "", "Mobile Router interface Statistics",
        			"monitor:Mobile_Router_Int")
        	{
                protected void m$construct() throws Exception
                {
                	h$setInlineGroup( new GroupDD(_category)
                    {
                        public Property_cmiMrIfSolicitRetransRemainingProp cmiMrIfSolicitRetransRemainingProp;
                        
                        public Property_cmiMrIfSolicitRetransCountProp cmiMrIfSolicitRetransCountProp;
                        
                        public Property_cmiMrIfCCoaRegRetryRemainingProp cmiMrIfCCoaRegRetryRemainingProp;
                        
                        protected void m$construct() throws Exception
                        {
                        	// Each element is labelled with its own field name, gets chart(0), and
                        	// receives this dialog's index through _$acceptCArgs. The assignment
                        	// inside the array also fills the matching public field. For example,
                        	// an index of 3 reaches all three properties.
                        	h$setElements(new ElementDD[]
                            {
                                cmiMrIfSolicitRetransRemainingProp = new Property_cmiMrIfSolicitRetransRemainingProp(_thisElement,
                                			new ElmtConstrArg().label("cmiMrIfSolicitRetransRemainingProp").chart(0))._$acceptCArgs(index),
                                cmiMrIfSolicitRetransCountProp = new Property_cmiMrIfSolicitRetransCountProp(_thisElement,
                                			new ElmtConstrArg().label("cmiMrIfSolicitRetransCountProp").chart(0))._$acceptCArgs(index),
                                cmiMrIfCCoaRegRetryRemainingProp = new Property_cmiMrIfCCoaRegRetryRemainingProp(_thisElement,
                                			new ElmtConstrArg().label("cmiMrIfCCoaRegRetryRemainingProp").chart(0))._$acceptCArgs(index)
                            });
                        }
                    });
                }
            }
		});
		// Returns this dialog once its category tree is attached.
		return this;
	}
}
