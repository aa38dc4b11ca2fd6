/*
 * Presents a per-row algorithm type as a choice among "other", "md5" and "hmacMD5". Three shadow
 * objects over one column are created in _$acceptCArgs. m$read fetches a row's number through
 * $so0. m$write takes the row index from $so1, builds a dotted index string from it, and stores
 * the shifted value through $so2.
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
 * Algorithm Type this SA uses.
 *
 */
public class Property_cmiSecAlgorithmTypeProp extends ChoicePropertyDD implements GeneratedIf {
	public Property_cmiSecAlgorithmTypeProp(ElementDD pParent, ElmtConstrArg pArgs)
	{
		super(pParent, pArgs);
		_descriptor = Descriptor._Object;
		_labels = new String[]{
			"other",
			"md5",
			"hmacMD5"
		};

	}

	private static final boolean isADP = false;

	public Property_cmiSecAlgorithmTypeProp _$acceptCArgs() throws Exception 
	{
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.3.2.1.4"));
		$so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.3.2.1.4"));
		$so2 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.3.2.1.4"));

		_label =  "cmiSecAlgorithmType";
		if(_alias == null) _alias =  "Algorithm Type";
		if(_label == null) _label =  "cmiSecAlgorithmTypeProp";
		if(_alias == null) _alias =  _label;

		return this;
	}

	protected void m$read(int row) throws Exception 
	{
		int tmp = $so0.row(row).intVal();
		// The number is lowered by one, so a stored 3 becomes value 2, and m$write adds the one
		// back.
		value = tmp - 1;
	}

	protected void m$write(int row) throws Exception
	{
		indices = $so1.row(row).intIndex();
		String oidlist[] = new String[2];
		Object vlist[] = new Object[2];
		String index = "";

		// When the first element is 3, indices[1] is a length len, followed by len elements and
		// then one more element. For indices {3, 2, 97, 98, 7}, the loop gives ".97.98", value2 is
		// 7, and index becomes "3.2.97.98.7". The array must hold at least len + 3 elements, or
		// the reads past its end throw ArrayIndexOutOfBoundsException.
		if(indices[0] == 3)
		{
			int len = indices[1];
			// The capacity len is only a starting size, and the buffer grows as the dots and
			// numbers are appended.
			StringBuffer strBuff = new StringBuffer(len);
			String valueToConcat1;
			for(int i=2; i<len + 2; i++)
			{
				strBuff.append(".");
				valueToConcat1 = String.valueOf(indices[i]);
				strBuff.append(valueToConcat1);
			}
			String value1 = strBuff.toString();
			String value2 = String.valueOf(indices[len + 2]);
			index = index + "3.";
			index = index + len;
			index += value1;
			index += ".";
			index += value2;				
		}
		else if(indices.length >= 6)
		{
			// Any other type with at least six index elements is treated as a four-octet address,
			// giving "2.4.a.b.c.d.x" from indices[1] to indices[5].
			index = index + "2." +4;       //The size is 4 always.
			index += ".";
			index += indices[1];
			index += ".";
			index += indices[2];
			index += ".";
			index += indices[3];
			index += ".";
			index += indices[4];
			index += ".";
			index += indices[5];
		}

		// The write does not depend on which branch ran: value 2 is always stored as 3.
		$so2.row(row).set(value+1);
	}

	public transient ShadowObject $so0;
	public transient ShadowObject $so1;
	public int[] indices; 
	public transient ShadowObject $so2;
}
