/*
 * Read-only string property that shows a name handed in at setup instead of fetching one from a
 * device. _$acceptCArgs stores the name and sets the label and alias, and m$read copies the stored
 * name into value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

/**
*       Property group to display the virtual Bandwidth pool name
* passed in as construction argument.
*/
public class Property_bwPoolNameProp extends StringPropertyDD implements GeneratedIf {

	private static final boolean isADP = false;
	    public String bwPoolName;

	public Property_bwPoolNameProp(ElementDD parent, ElmtConstrArg cargs) {
		super(parent, cargs);
		_descriptor=Descriptor._Object; // Init descriptor
		
	
_isReadonly = true;
	}
  
	public Property_bwPoolNameProp _$acceptCArgs(String bwPoolName) throws Exception 
	{
	  this.bwPoolName = bwPoolName;
	
_label = "cggsnUmtsQosCacBWPoolName";
 
if (_alias == null) _alias = "Virtual BW Pool Name";

	if (_label == null)
		_label = "bwPoolNameProp";
 
	if (_alias == null)
		_alias = _label;
	
	return this;
	}

	

	protected void m$read() throws Exception
	{
// No shadow object is used, so value changes only when _$acceptCArgs is called again with another
// name; a null name gives a null value.
value = bwPoolName;
	}
	
}
