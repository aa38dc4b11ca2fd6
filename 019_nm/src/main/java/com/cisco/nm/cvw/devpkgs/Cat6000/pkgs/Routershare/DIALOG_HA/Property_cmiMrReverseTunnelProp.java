/*
 * Shows a two-way choice stored in one scalar device object, whose identifier ends in .0, so no
 * row instance is needed. The constructor fixes the choice labels, and _$acceptCArgs creates $so0
 * for reading and $so1 for writing from the same identifier. m$read and m$write shift between the
 * device's numbering and the choice index.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
* Whether a MR requests that an MA establish a reverse tunnel.
*/
public class Property_cmiMrReverseTunnelProp extends ChoicePropertyDD implements GeneratedIf {

	private static final boolean  isADP  = false;

	public 		transient	ShadowObject $so0;
	public 		transient	ShadowObject $so1;


	   public Property_cmiMrReverseTunnelProp(ElementDD pa, ElmtConstrArg ca ) {
	   	super( pa, ca );
	   	_descriptor = Descriptor._Object; 
	   	// The order of these labels matters, because m$read maps device 1 to position 0 and device
	   	// 2 to position 1.
	   	_labels = new String[] {	"true", "false" }; 
	   }   



	public Property_cmiMrReverseTunnelProp _$acceptCArgs() throws Exception {
	   		$so0 = _dc.createSO( Dsg.get(".1.3.6.1.4.1.9.9.174.1.5.3.1.0")); 
	   		$so1 = _dc.createSO( Dsg.get(".1.3.6.1.4.1.9.9.174.1.5.3.1.0")); 
	   		_label="cmiMrReverseTunnel"; 
	   		if (_alias == null) _alias="Reverse Tunneling Status";
	   		if (_label == null) _label="cmiMrReverseTunnelProp"; 
	   		if (_alias == null ) _alias=_label; 
	   		return this; 
	   }

	protected void m$read() throws Exception  {
			int tmp = $so0.scalar().intVal();
			// Device values start at 1 while choice positions start at 0: 1 becomes 0 ("true") and
			// 2 becomes 1 ("false").
			value = tmp - 1;
		} 

	protected void m$write() throws Exception {
			 // The reverse of m$read: index 0 is written as 1 and index 1 as 2.
			 $so1.scalar().set(value+1);
		}
}
