/*
 * Shows, read-only, the allowed ports held in one row of a walked table column, as text such as
 * '1/1-6,2/3'. _$acceptCArgs sets up the walk. m$read(i) takes the octet string of row i, turns it
 * into a bit string and then into a list of ranges with DUtil, and formats each range as card/port
 * or card/first-last.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.VLAN;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.UTIL.DUtil;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

import java.io.ByteArrayInputStream;

public class Property_Brdot1dStaticAllowedToGoTo extends StringPropertyDD implements GeneratedIf
{
    private static final boolean   isADP = false;
    public transient ShadowObject $so0;

    public Property_Brdot1dStaticAllowedToGoTo (ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
	super (parent, elmtConstrArg);           

	_descriptor = Descriptor._Object;
	_isReadonly = true;
    }        

    public Property_Brdot1dStaticAllowedToGoTo _$acceptCArgs () throws Exception
    {
	$so0 = _dc.createSO (Dsg.walk(".1.3.6.1.2.1.17.5.1.1.3"));

	_label = "dot1dStaticAllowedToGoTo";

	if (_alias == null) {
	    _alias = "Allowed Ports";
	}

	if (_label == null) {
	    _label = "Brdot1dStaticAllowedToGoTo";
	}

	if (_alias == null) {
	    _alias = _label;
	}

	return this;
    }

    // Builds a "card/port-port" list from the port bitmap of row i
    protected void m$read (int i) throws Exception
    {
	byte[] Allowed;
	Allowed = $so0.row(i).octetVal();
	ByteArrayInputStream AllByte = new ByteArrayInputStream(Allowed);
	DUtil util=new DUtil(AllByte.available());
	String val = new String();
	val = util.OctetVal2bitString(Allowed,val);

	// Room for 1000 entries. The loop below reads them in pairs, the entry at the higher index
	// being the upper bound.
	Integer[] rangelist = new Integer[1000];
	rangelist = util.BitString2RangeList(val,rangelist);

	value = null;		
	// Scanning down from the top skips the unused null tail, so ranges are added in reverse order
	// of their place in the list. When no range is found, value stays null.
	int index = 999;

	while (index > 0)
	{
	    if (rangelist[index] == null)
	    {
		index--;
		continue;
	    }
					    
	    int upper = rangelist[index--];
	    int lower = rangelist[index--];
					    
	    // Adding 65 and splitting by 64 maps a bit position to a card and port. Position 0 gives
	    // 65, card 1, port 1; position 70 gives 135, card 2, port 7. upper keeps only its port
	    // part, found with the same offset, and no card is printed for it.
	    lower += 65;		
	    int card = lower / 64;
	    lower = lower % 64;

	    upper += 65;
	    upper = upper % 64;
					    
	    if (value == null)
		value = new StringBuffer().append(card).append("/").append(lower).toString();
	    else
		value = new StringBuffer().append(value).append(",").append(card).append("/").append(lower).toString();

	    // When both bounds are the same position, for example 0 and 0, only '1/1' is printed.
	    // Otherwise '-upper' is appended, so 0 to 5 gives '1/1-6'.
	    if (lower != upper)
		value = new StringBuffer().append(value).append("-").append(upper).toString();
						
	}
				    
    }

}
