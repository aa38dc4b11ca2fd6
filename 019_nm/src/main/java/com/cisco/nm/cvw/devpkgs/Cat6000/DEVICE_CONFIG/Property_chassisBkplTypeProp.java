/*
 * Turns a numeric backplane code, read from instance 0 of one scalar, into a display string. The
 * property is read-only. _$acceptCArgs creates $so0 and must come before m$read, which does the
 * lookup.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_chassisBkplTypeProp extends StringPropertyDD implements GeneratedIf
{
  private static final boolean isADP = false;
  public 	transient ShadowObject $so0;

   public Property_chassisBkplTypeProp(ElementDD parent,ElmtConstrArg eca)
   {
        super(parent,eca);
	_descriptor = Descriptor._Object;
	_isReadonly = true;
   }

  public Property_chassisBkplTypeProp _$acceptCArgs() throws Exception
  {
	$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.2.2").inst(0));
	_label = "chassisBkplType";
	if (_alias==null) _alias = "Chassis Backplane Type";
	if (_label==null) _label = "chassisBkplTypeProp";
	if (_alias==null) _alias = _label;
	return this;
   }

   protected void m$read() throws Exception
   {
	int chassisBkpl = $so0.scalar().intVal();
	// Codes 1 through 9 each map to a fixed name; for example, 5 gives "3.6 Gigabit Switch". Code
	// 1 and every value outside 1 to 9, such as 0 or 10, give "Unknown Backplane Type".
	switch (chassisBkpl)
	{
		case 1:
		value = "Unknown Backplane Type";
		break;
	
		case 2:
		value = "FDDI";
		break;

		case 3:
		value = "FDDI Ethernet";
		break;

		case 4:
		value = "1.2 Gigabit Switch";
		break;

		case 5:
		value = "3.6 Gigabit Switch";
		break;
	
		case 6:
		value = "3.6 Gigabit Switch Enhanced";
		break;

		case 7:
		value = "12 Gigabit Switch";
		break;

		case 8:
		value = "16 Gigabit Switch";
		break;

		case 9:
		value = "40 Gigabit Switch";
		break;

		// Every branch assigns value, so a code outside the listed ones still replaces whatever
		// string an earlier read left behind.
		default:
		value = "Unknown Backplane Type";
		break;	
	}
   }	
}
