/*
 * Presents a device on/off setting as a True/False choice. It reads a scalar at the given instance
 * and writes it back with a named SNMP set. _$acceptCArgs binds inst for the setting and did for a
 * walked table, which is consulted only after a failed set. m$read and m$write shift between the
 * device codes 1/2 and the choice indexes 0/1. m$write picks an error message from the last walked
 * row's index.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_sysMacReductionAdminEnableProp extends ChoicePropertyDD
implements GeneratedIf {

    private     static 		final 		boolean isADP = false;

    public 	  int 				        	inst;
    /**
     * Index used only to position the walk in $so1, which m$write reads on failure.
     */
    public 	  int 				        	did;
    public transient ShadowObject               	$so0;
    public transient ShadowObject               	$so1;




    //-------- acceptCArgs ------------------------------

    public Property_sysMacReductionAdminEnableProp (ElementDD parent, ElmtConstrArg ca)
    {
	super (parent, ca);
	_descriptor      =   Descriptor._Object;
	// Index 0 is "True" and index 1 is "False", matching value after the -1 shift in m$read.
	_labels = new String [] {"True",
				 "False"};

    }

    public Property_sysMacReductionAdminEnableProp
    _$acceptCArgs (int val, int val1) throws Exception
    {
	inst  = val;
	did = val1;

	$so0 = _dc.createSO (Dsg.get (".1.3.6.1.4.1.9.5.1.1.65").inst (inst));
	// Unlike $so0, this uses Dsg.walk, so $so1 is read as rows through rows().intIndex() rather
	// than as a single scalar.
	$so1 = _dc.createSO (Dsg.walk (".1.3.6.1.4.1.9.9.46.1.3.1.1.3").inst (did));

	_label = "sysMacReductionAdminEnable";

	if (_alias == null)
	    _alias = "Mac reduction AdminStatus";

	if (_label == null)
	    _label = "sysMacReductionAdminEnableProp";
	if (_alias == null)
	    _alias = _label;

	return this;
    }

    protected void    m$read () throws Exception
    {
	// A device value of 1 gives choice 0 ("True"), and 2 gives choice 1 ("False").
	value = ($so0.scalar ().intVal () - 1 );
    }

    protected void  m$write () throws Exception
    {
	try{
	    // The set goes by name and instance with value plus 1. For example, inst=0 and choice 1
	    // send 2 to "sysMacReductionAdminEnable.0".
	    SnmpResult resp = this.snmpSet ("sysMacReductionAdminEnable" + "." + inst, new Integer (value + 1));

	    int status = resp.errStatus ();
	    if (status != 0)
		{
		    // On failure, report extended VLANs (above 1024) as the cause
		    int [][] vlanin = $so1.rows ().intIndex ();
		    // Only the second index part of the last walked row is tested. For example, {1, 1025}
		    // gives the extended-VLAN message, while {1, 1000} falls through to the generic one.
		    if (vlanin [vlanin.length - 1][1] > 1024)
			{
			    String msg = "Cannot disable MacReduction as this Switch has extended VLAN\'s";
			    DevApiException dae = new DevApiException (msg);
			    dae.setPresentation ((byte) 2);
			    throw dae;
			}
		    // Other failures carry the raw status. For example, a status of 5 gives "Cannot set
		    // MacReduction, error status 5".
		    throw new DevApiException ("Cannot set MacReduction, error status " + status);
		}
	}
	catch (Exception ex)
	    {
		// Every exception, including the DevApiExceptions thrown above, is rethrown unchanged.
		throw ex;
	    }
    }
}
