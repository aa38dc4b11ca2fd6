/*
 * Shows the traffic class of each bandwidth pool row as a read-only choice among four labels.
 * m$read takes the row's suffix from the String[] in obj[0] and fetches the row status object for
 * it over SNMP. It then derives the choice from the returned index, not from any fetched value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;

public class Property_cggsnQosBWPoolTrafClassProp extends com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD implements com.cisco.nm.cvw.cddbase.GeneratedIf
{
	private static final boolean isADP=false;
	public java.lang.Object[] obj;


	public Property_cggsnQosBWPoolTrafClassProp(com.cisco.nm.cvw.cddbase.dlg.ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		super(parent, elmtConstrArg);
		_descriptor = com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor._Object;
		_labels = new String[] { "conversational","streaming","interactive","background" };
	_isReadonly = true;
	}


	public  Property_cggsnQosBWPoolTrafClassProp _$acceptCArgs(java.lang.Object[] objnames_) throws Exception
	{
		obj = objnames_;

		_label = "cggsnQosBWPoolTrafClass";
		if (_alias == null)
			_alias = "Traffic Class";
		if (_label == null)
			_label = "cggsnQosBWPoolTrafClassProp";
		if (_alias == null)
			_alias = _label;
		return	this;
	}

	protected void m$read(int index) throws Exception
	{
		String[] curIdxs= 	(String[]) obj[0];
		if(curIdxs==null)
			throw new com.cisco.nm.cvw.devapi.EndOfTableException();
		if(index >= curIdxs.length)
			throw new com.cisco.nm.cvw.devapi.EndOfTableException();
		// the traffic class follows the length-prefixed pool name in the index
		int[] idx= (snmpGet("cggsnQosBWPoolTrafClassRowStatus." + curIdxs[index])).intIndex();
		// idx[0] is the name length, so idx[idx[0]+1] is the first component after the name. For
		// example, index 3.97.98.99.2 gives idx[4]=2, so value is 1.
		value = idx[idx[0]+1]-1;
	}

};
