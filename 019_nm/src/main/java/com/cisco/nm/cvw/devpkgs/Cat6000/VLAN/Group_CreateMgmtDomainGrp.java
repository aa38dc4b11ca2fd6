/*
 * Edits one management domain row of the device, chosen by inst, as a dialog group. _$acceptCArgs
 * binds the group to the row, reads the current local mode and then builds the property and button
 * elements. OK and Apply each ask for confirmation and then call modify and refresh on the dialog,
 * and OK also closes it. m$write sends its SNMP sets in a fixed order: first the name, then the
 * local mode only when it differs from oldmode, and then, when the mode value is 1, the pruning
 * state and the version together in one request. Mode, pruning and version values are held one
 * lower than the values on the device, so the mode read subtracts 1 and each set adds 1.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.VLAN;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.LongImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.StdButtonDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.DialogIf;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.UTIL.EngineVersion;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.lib.snmp.lib.SnmpException;
import com.cisco.nm.lib.snmp.lib.SnmpInteger32;

public class Group_CreateMgmtDomainGrp extends GroupDD implements GeneratedIf
{
    private static final boolean   isADP = false;
    public int		      inst;
    public transient ShadowObject $so0;
    public transient ShadowObject $so1;
    /**
     * Zero-based copy of the mode on the device, read once when the group is bound to its row. For
     * example, a device value of 2 gives oldmode 1. m$write compares the chosen mode with it to
     * skip an unchanged mode, and updates it only after the device accepts a new mode.
     */
    public int		      oldmode;
    public int		      dummyoldmode;

    public static void create (CategoryDD c, int p$inst) throws Exception
    {
	// Builds the group with null construction arguments, binds it to row p$inst through
	// _$acceptCArgs and registers it as the category's named group.
	c.h$setNamedGroup (new Group_CreateMgmtDomainGrp(c, null)._$acceptCArgs(p$inst));
    }								    

    public Group_CreateMgmtDomainGrp (ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
	super (parent, elmtConstrArg);           

	_descriptor = Descriptor._Object;
	_hasAction = true;
	_hasOnDisplay = true;
	_label = "CreateMgmtDomainGrp";
    }        


    public Group_CreateMgmtDomainGrp _$acceptCArgs (int      p$inst                   )
	throws Exception
    {
	inst = p$inst;

	$so0 = _dc.createSO (Dsg.get (".1.3.6.1.4.1.9.9.46.1.2.1.1.3").inst(inst));
	// $so1 is read on the next statement, so the device's current mode is known before any element
	// is built.
	$so1 = _dc.createImmediateSO (Dsg.get (".1.3.6.1.4.1.9.9.46.1.2.1.1.3").inst(inst));

	// remember the mode currently on the device
	oldmode = $so1.scalar().intVal() - 1;
	dummyoldmode = oldmode;


	// Must run after inst is set, because every child property and the revision-number property
	// are created for that same inst.
	m$construct ();

	return this;
    }

    protected void m$construct () throws Exception
    {
	// Every element shares inst. The revision number is not a dedicated class but a plain long
	// property bound directly to its column instance.
	h$setElements (new ElementDD[]
	{
	    CrmanagementDomainIndx  = new Property_CrmanagementDomainIndx (_thisElement, new ElmtConstrArg ().label("CrmanagementDomainIndx"))._$acceptCArgs(inst),
	    CrmanagementDomainName  = new Property_CrmanagementDomainName (_thisElement, new ElmtConstrArg ().label("CrmanagementDomainName"))._$acceptCArgs(inst),
	    CrmanagementDomainLocalMode  = new Property_CrmanagementDomainLocalMode (_thisElement, new ElmtConstrArg ().label("CrmanagementDomainLocalMode"))._$acceptCArgs(inst),
	    managementDomainConfigRevNumber  = new LongImplPropertyDD (_thisElement, new ElmtConstrArg ().label("managementDomainConfigRevNumber"), Dsg.get (".1.3.6.1.4.1.9.9.46.1.2.1.1.4").inst(inst)),
	    CrmanagementDomainLastUpdater  = new Property_CrmanagementDomainLastUpdater (_thisElement, new ElmtConstrArg ().label("CrmanagementDomainLastUpdater"))._$acceptCArgs(inst),
	    CrmanagementDomainLastChange  = new Property_CrmanagementDomainLastChange (_thisElement, new ElmtConstrArg ().label("CrmanagementDomainLastChange"))._$acceptCArgs(inst),
	    CrmanagementDomainPruningState  = new Property_CrmanagementDomainPruningState (_thisElement, new ElmtConstrArg ().label("CrmanagementDomainPruningState"))._$acceptCArgs(inst),
	    CrmanagementDomainVersionInUse  = new Property_CrmanagementDomainVersionInUse (_thisElement, new ElmtConstrArg ().label("CrmanagementDomainVersionInUse"))._$acceptCArgs(inst),
	});

	h$setButtons(new ButtonDD[]
	{
	    ok = new ButtonDD(_thisElement, new ElmtConstrArg().label("ok").alias("Ok"))
	    {
		protected void m$action() throws Exception
		{

		    String disp_msg = "This modification will re-initialize VLAN. Are you Sure ?";

		    // A result of 1 ends the action with nothing written. Any other result calls modify,
		    // refresh and close on the dialog, in that order.
		    int j = Prompt.showConfirmBox ("CiscoView", disp_msg,
						   0, 3);
		    if (j == 1) 
		    {
			return;
		    }

		    Device.getDialog().modify();
		    Device.getDialog().refresh();	
		    Device.getDialog().close();
		    
		}
	    },
		
		apply = new ButtonDD(_thisElement, new ElmtConstrArg().label("apply").alias("Apply"))
		{
		    protected void m$action() throws Exception
		    {

			String disp_msg = "This modification will re-initialize VLAN. Are you Sure ?";

			// Same confirmation as OK, but the dialog stays open after modify and refresh, so more
			// edits can follow.
			int j = Prompt.showConfirmBox ("CiscoView", disp_msg,
						       0, 3);
			if (j == 1) 
			{
			    return;
			}
			    
			
			Device.getDialog().modify();
			Device.getDialog().refresh();
		    }
		},
		    
		    cancel = new StdButtonDD (_thisElement, new ElmtConstrArg().label("cancel"),7),
		    print = new StdButtonDD (_thisElement, new ElmtConstrArg().label("print"),6),
		    help = new StdButtonDD (_thisElement, new ElmtConstrArg().label("help"),8)
	});
    }

    protected void m$write() throws Exception
    {

	// An empty name stops the write before any SNMP set is sent, so neither the name nor the mode
	// changes.
	if(CrmanagementDomainName.value.length() == 0)
	{
	    DevApiException ex = new DevApiException ("Please enter a Domain Name");
	    
	    throw ex;
	    
	}

	// setup value list
	final int numoid = 2;
	String oidList[] = new String[numoid];
	Object valList[] = new Object[numoid];

	SnmpResult result;

	int status = 0;
	int indx = 0;

	// The DevApiException thrown for a nonzero status is not an SnmpException, so it passes
	// through this catch unchanged. Only an SnmpException from snmpSet is replaced with the
	// 'Unable to Set VTP Name' message.
	try 
	{
		// The variable name is the column name plus the domain index; for example, index 1 gives
		// 'managementDomainName.1'. The value is a copy of the entered string.
		result = snmpSet(new StringBuffer().append("managementDomainName.").append(CrmanagementDomainIndx.value).toString(), new String(CrmanagementDomainName.value));
		status = result.errStatus();
		if (status != 0)
		{
		    DevApiException ex = new DevApiException ("Cannot change the VTP Domain Name");

		    ex.setPresentation ((byte) 2);
		    throw ex;
		}
	}
	catch (SnmpException snmpEx) {
		DevApiException ex = new DevApiException ("Unable to Set VTP Name");
		ex.setPresentation ((byte) 2);
		throw ex;
	}

	// SNMP call is not necessary if mode not change
	if ( oldmode != CrmanagementDomainLocalMode.value )
	{
	    // The name is already set by this point, so a failing mode set leaves the new name on the
	    // device.
	    try 
	    {
			// The zero-based mode is sent one higher; for example, a chosen mode of 1 goes out as
			// 2.
			result = snmpSet(new StringBuffer().append("managementDomainLocalMode.").append(CrmanagementDomainIndx.value).toString(), new SnmpInteger32(CrmanagementDomainLocalMode.value + 1));
            status = result.errStatus();
                if (status != 0)
                {
                    String msg = "";
		    // The message depends on the mode being left: when oldmode is 2, the text names
		    // private VLANs as a possible cause.
		    if (oldmode == 2)
		    {
			msg = "Unable to Change VTP Domain Mode: The Switch could have Private VLAN's on it";
		    }
		    else
		    {
			msg = "Unable to Change VTP Domain Mode";	
		    }
                    DevApiException ex = new DevApiException (msg);

                    ex.setPresentation ((byte) 2);
                    throw ex;
                }
		// Updated only after the device accepts the mode. A later write with the same choice then
		// skips this set, while a failed set keeps the old value for the next comparison.
		oldmode = CrmanagementDomainLocalMode.value;
	    }
	    catch (SnmpException snmpEx) {
		DevApiException ex = new DevApiException ("Unable to Change Mode");
		ex.setPresentation ((byte) 2);
		throw ex;
	    }
	}


	// build up value list if domain mode is Server mode
	if (CrmanagementDomainLocalMode.value == 1) {

	    // Both variables travel in one set request through the parallel arrays, and indx ends at
	    // 2, the size given by numoid.
	    oidList[indx] = new StringBuffer().append("managementDomainPruningState.").append(CrmanagementDomainIndx.value).toString();
	    valList[indx++] = new SnmpInteger32(CrmanagementDomainPruningState.value + 1);

	    oidList[indx] = new StringBuffer().append("managementDomainVersionInUse.").append(CrmanagementDomainIndx.value).toString();
	    valList[indx++] = new SnmpInteger32(CrmanagementDomainVersionInUse.value + 1);

		try  
		{
		    // A nonzero error status or an SnmpException ends the write.
		    result = snmpSet (oidList, valList);
		    status = result.errStatus();
		    if (status != 0)
		    {
			DevApiException ex = new DevApiException ("Unable to Set VTP Pruning State or Version");

			ex.setPresentation ((byte) 2);
			throw ex;
		    }
		}
                catch (SnmpException snmpEx) 
		{
		    DevApiException ex = new DevApiException ("Can not Set the oidList");
		    ex.setPresentation ((byte) 2);
		    throw ex;
		}
	}
    }
    
    public  LongImplPropertyDD  managementDomainConfigRevNumber;
    public  ButtonDD	ok;
    public  ButtonDD	apply;
    public  ButtonDD	cancel;
    public  ButtonDD	print;
    public  ButtonDD	help;
    public  Property_CrmanagementDomainIndx  CrmanagementDomainIndx;
    public  Property_CrmanagementDomainName  CrmanagementDomainName;
    public  Property_CrmanagementDomainLocalMode  CrmanagementDomainLocalMode;
    public  Property_CrmanagementDomainLastUpdater  CrmanagementDomainLastUpdater;
    public  Property_CrmanagementDomainLastChange  CrmanagementDomainLastChange;
    public  Property_CrmanagementDomainPruningState  CrmanagementDomainPruningState;
    public  Property_CrmanagementDomainVersionInUse  CrmanagementDomainVersionInUse;

    /**
     * Enables OK and Apply, then enables pruning state and version only while the mode value is 1,
     * the only case in which m$write sends them.
     */
    protected void m$action () throws Exception 
    {
	DialogIf dlg = Device.getDialog();
	
	dlg.getElement(ok).setEnabled(true);
	dlg.getElement(apply).setEnabled(true);

    if (CrmanagementDomainLocalMode.value != 1)
    {
	dlg.getElement(CrmanagementDomainPruningState).setEnabled(false);
	dlg.getElement(CrmanagementDomainVersionInUse).setEnabled(false);
    }
	else
	{
		dlg.getElement(CrmanagementDomainPruningState).setEnabled(true);
        dlg.getElement(CrmanagementDomainVersionInUse).setEnabled(true);
	}
    }
    
  
    protected void m$onDisplay() throws Exception
    {
	DialogIf dlg = Device.getDialog();
	// disable Apply button if five engine
	if ( EngineVersion.isfiveEngine() )
	    dlg.getElement(apply).setEnabled(false);

	// Same field rule as m$action, so the fields start in the matching state before any change.
	// m$action later enables Apply whatever the engine check decided here.
	if (CrmanagementDomainLocalMode.value != 1)
	{
	    dlg.getElement(CrmanagementDomainPruningState).setEnabled(false);
	    dlg.getElement(CrmanagementDomainVersionInUse).setEnabled(false);
	}
	else
	{	
	    dlg.getElement(CrmanagementDomainPruningState).setEnabled(true);
	    dlg.getElement(CrmanagementDomainVersionInUse).setEnabled(true);
	}



    }

    
}
