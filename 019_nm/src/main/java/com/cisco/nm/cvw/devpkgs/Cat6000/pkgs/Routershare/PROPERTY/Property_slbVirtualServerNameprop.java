/*
 * Supplies virtual server names as a read-only string property. _$acceptCArgs takes no index and
 * builds a shadow object that walks the whole name column, so each row p0 passed to m$read stands
 * for one server. m$read rebuilds the name from the row's integer index rather than from a cell
 * value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/*
 * Name given to virtual server
 * dependencies: none
 */ 


public class Property_slbVirtualServerNameprop extends StringPropertyDD
implements GeneratedIf{

	private static final boolean isADP = false;
	public    transient ShadowObject   $so0;

	public Property_slbVirtualServerNameprop( ElementDD parent, ElmtConstrArg elmtConstrArg)  {
        super(parent,elmtConstrArg);
        _descriptor		   	= Descriptor._Object;
        
	_isReadonly = true;
    }
    public Property_slbVirtualServerNameprop _$acceptCArgs() throws Exception       {
        

        $so0 = _dc.createSO( Dsg.walk(".1.3.6.1.4.1.9.9.161.1.4.1.1.2")
                );

	_label = "slbVirtualServerName";
	if (_alias == null)
		_alias = "Virtual Name";


        if (_label == null)
                _label = "slbVirtualServerNameprop";
        if (_alias == null)
                _alias = _label;
        
        return this;
    }

    protected void m$read(int p0) throws Exception      
    {
        // the name is taken from the row index: length at [1], characters from [2]
        int[]   tmp = $so0.row(p0).intIndex();
	// tmp[1] holds the name length and the characters follow it, so tmp needs at least len+2
	// entries, and a length of 0 gives an empty name.
	int	len = tmp[1];
	StringBuffer	sb = new StringBuffer(15);

	// For example, an index of {5, 3, 87, 69, 66} gives len 3, j runs from 2 to 4, and the name
	// becomes "WEB". The 15 is only the buffer's starting capacity.
	for ( int j = 2; j < len+2; j++ )
                {
                sb = sb.append( (char)tmp[j]);
                }

	value = sb.toString();
    }
}
