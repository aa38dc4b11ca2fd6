/*
 * Reads an integer from instance 0 of one scalar and shows it as a read-only choice property with
 * three labels. _$acceptCArgs creates $so0 and must run before m$read, which stores the raw
 * integer, not a label string.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cnnEouAllowIpStationIdProp extends ChoicePropertyDD implements GeneratedIf
{
  private static final boolean isADP = false;
  public 	transient ShadowObject $so0;

   public Property_cnnEouAllowIpStationIdProp(ElementDD parent,ElmtConstrArg eca)
   {
        super(parent,eca);
	_descriptor = Descriptor._Object;
	_labels = new String[] { "N/A", "Yes", "No" };
	_isReadonly = true;
   }

  public Property_cnnEouAllowIpStationIdProp _$acceptCArgs() throws Exception
  {
	$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.484.1.1.4").inst(0));
	// No alias is set here, so the alias falls back to this label unless one is already present.
	_label = "cnnEouAllowIpStationId";
	if (_label==null) _label = "cnnEouAllowIpStationIdProp";
	if (_alias==null) _alias = _label;
	return this;
   }

   protected void m$read() throws Exception
   {
	value = $so0.scalar().intVal();
   }

}
