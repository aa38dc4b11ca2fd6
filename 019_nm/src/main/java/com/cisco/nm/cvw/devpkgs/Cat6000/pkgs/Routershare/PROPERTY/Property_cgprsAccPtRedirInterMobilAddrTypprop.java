package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Read-only view of the address type column 7 in table 183.1.1.3.1; it has no write handle.
 */
public class Property_cgprsAccPtRedirInterMobilAddrTypprop extends StringPropertyDD implements GeneratedIf 
{

    //---------------------------------------------------------------------------- 
    // Private Members
    //---------------------------------------------------------------------------- 

    private static final boolean isADP = false;

    //---------------------------------------------------------------------------- 
    // Public Data Members
    //---------------------------------------------------------------------------- 

    public transient ShadowObject $so0;

    //---------------------------------------------------------------------------- 
    // Constructors
    //---------------------------------------------------------------------------- 

    public Property_cgprsAccPtRedirInterMobilAddrTypprop(ElementDD parent, ElmtConstrArg elmtConstrArg) { 

        super(parent, elmtConstrArg);
        
        //_descriptor values for "indexed" specifies the descriptor that this MO uses as its "index", 
        //and if it has a related MO. 
        _descriptor = Descriptor._Object; 
        // Set in the constructor, before _$acceptCArgs runs, so the property is read-only from the
        // start.
        _isReadonly = true; 
            }
    
    //---------------------------------------------------------------------------- 
    // Public Methods
    //---------------------------------------------------------------------------- 
    public Property_cgprsAccPtRedirInterMobilAddrTypprop _$acceptCArgs () throws Exception
    { 
        //read obj
        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.3.1.7"));
        //label
        _label = "cgprsAccPtRedirInterMobilAddrTyp";
        //alias
        if (_alias == null)
        {
             _alias = "Inter Mobile Address Type";
        }
        //second stage init of object
        if (_label == null) 
        	_label = "cgprsAccPtRedirInterMobilAddrTypprop";
        if (_alias == null) 
        	_alias = _label;
        return this; 
    }
    
    /**
     * Only device value 1 is mapped, to "ipv4"; any other value is shown as its number.
     */
    @Override
    protected void m$read(int index) throws Exception 
    {
		//get
		int tmp = $so0.row(index).intVal();
		//map (only type 1 is shown, as ipv4)
		if( tmp==1)
		{
			value = "ipv4";
		}
		else
			value = String.valueOf(tmp);
    }
}
