/*
 * Shows, as read-only text, the time of a configuration change on the device. _$acceptCArgs binds
 * the instance and creates the shadow object. m$read converts the scalar to a string with
 * timeStampSinceEventInStr.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_sysConfigChangeTimeProp extends StringPropertyDD
implements GeneratedIf {

  private     static 		final 		boolean isADP = false;

  public 	  int 				        	inst;

  public transient ShadowObject               	$so0;




  //-------- acceptCArgs ------------------------------

  public Property_sysConfigChangeTimeProp (ElementDD parent, ElmtConstrArg ca)
  {
	super (parent, ca);
	_descriptor      =   Descriptor._Object;

	// The property is marked read-only, and the class defines no m$write.
	_isReadonly	 =   true;
  }

  public Property_sysConfigChangeTimeProp
  _$acceptCArgs (int val) throws Exception
  {
	inst  = val;
    // The instance comes straight from the argument. For example, val=0 reads instance .0.
    $so0 = _dc.createSO (Dsg.get (".1.3.6.1.4.1.9.5.1.1.28").inst (inst));
	_label = "sysConfigChangeTime";

	if (_alias == null)
	  _alias = "Config Change Time";
	if (_label == null)
	  _label = "sysConfigChangeTimeProp";
	if (_alias == null)
	  _alias = _label;

	return this;
  }

  protected void    m$read () throws Exception
  {
	// The string conversion is done entirely by the scalar, and this class applies no formatting
	// of its own.
	value = $so0.scalar ().timeStampSinceEventInStr () ;
  }
}
