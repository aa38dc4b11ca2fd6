/*
 * Exposes a row's status column as a two-choice property, "active" or "destroy". _$acceptCArgs
 * must run first to build one read object and two write objects, all on the same column path.
 * m$read maps device 1 to choice 0 and device 6 to choice 1. m$write maps back the other way,
 * using $so1 for the first choice and $so2 for the second. Any other value on either side leaves
 * the property, or the device, untouched.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsAccPtRowStatusprop extends ChoicePropertyDD implements GeneratedIf 
{

    //---------------------------------------------------------------------------- 
    // Private Members
    //---------------------------------------------------------------------------- 

    private static final boolean isADP = false;

    //---------------------------------------------------------------------------- 
    // Public Data Members
    //---------------------------------------------------------------------------- 

    public transient ShadowObject $so0;
    /**
     * Write object used only when choice 0 ("active") is written.
     */
    public transient ShadowObject $so1;
    /**
     * Write object used only when choice 1 ("destroy") is written.
     */
    public transient ShadowObject $so2;

    //---------------------------------------------------------------------------- 
    // Constructors
    //---------------------------------------------------------------------------- 

    public Property_cgprsAccPtRowStatusprop(ElementDD parent, ElmtConstrArg elmtConstrArg) { 

        super(parent, elmtConstrArg);
        
        //_descriptor values for "indexed" specifies the descriptor that this MO uses as its "index", 
        //and if it has a related MO. 
        _descriptor = Descriptor._Object; 
		//---------------------------------------------------------------------------- 
		// select choices
		//---------------------------------------------------------------------------- 
		_labels = new String[] {"active","destroy"};
    }
    
    //---------------------------------------------------------------------------- 
    // Public Methods
    //---------------------------------------------------------------------------- 
    public Property_cgprsAccPtRowStatusprop _$acceptCArgs () throws Exception
    { 
        //read obj
        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.1.1.2"));
        //write obj (active)
        $so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.1.1.2"));
        //write obj (destroy)
        $so2 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.1.1.2"));
        //label
        _label = "cgprsAccPtRowStatus";
        //alias
        if (_alias == null)
        {
            // The alias is set only when none exists yet; _label above is always replaced.
            _alias = "Status of Row";
        }
        //second stage init of object
        if (_label == null) 
        	_label = "cgprsAccPtRowStatusprop";
        if (_alias == null) 
        	_alias = _label;
        return this; 
    }
    
    @Override
    protected void m$read(int index) throws Exception 
    {
		//get
		int tmp = $so0.row(index).intVal();
		//map
		switch(tmp)
		{
		// Device 1 becomes choice 0, shown as "active".
		case 1:value=0;
		break;
		// Device 6 becomes choice 1, shown as "destroy".
		case 6:value=1;
		break;
		// Any other device code, for example 2, leaves value as it was before this read.
		default:
		break;
		}
    }
    @Override
    protected void m$write(int index)  throws Exception
    {
		//set
		switch(value)
		{
		// Choice 0 sends device code 1 through $so1.
		case 0: $so1.row(index).set(1);
		break;
		// Choice 1 sends device code 6 through $so2, not through $so1.
		case 1: $so2.row(index).set(6);
		break;
		// Any other choice index writes nothing to the device.
		default: 
		break;		
		}
	}
}
