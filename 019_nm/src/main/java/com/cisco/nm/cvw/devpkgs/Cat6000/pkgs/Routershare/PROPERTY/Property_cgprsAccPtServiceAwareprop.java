/*
 * Exposes a true/false row setting, ending .3.1.19, as a two-choice property. The constructor sets
 * the labels "true" and "false". _$acceptCArgs then has to be called so that the read object $so0
 * and the write object $so1 exist before m$read or m$write runs. The device stores 1 or 2, and the
 * choice index is that number minus one, so 1 shows as "true" and 2 as "false".
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsAccPtServiceAwareprop extends ChoicePropertyDD implements GeneratedIf 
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
     * Separate write object on the same column as $so0.
     */
    public transient ShadowObject $so1;

    //---------------------------------------------------------------------------- 
    // Constructors
    //---------------------------------------------------------------------------- 

    public Property_cgprsAccPtServiceAwareprop(ElementDD parent, ElmtConstrArg elmtConstrArg) { 

        super(parent, elmtConstrArg);
        
        //_descriptor values for "indexed" specifies the descriptor that this MO uses as its "index", 
        //and if it has a related MO. 
        _descriptor = Descriptor._Object; 
		//---------------------------------------------------------------------------- 
		// select choices
		//---------------------------------------------------------------------------- 
		_labels = new String[] {"true","false"};
    }
    
    //---------------------------------------------------------------------------- 
    // Public Methods
    //---------------------------------------------------------------------------- 
    public Property_cgprsAccPtServiceAwareprop _$acceptCArgs () throws Exception
    { 
        //read obj
        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.3.1.19"));
        //write obj
        $so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.3.1.19"));
        //label
        _label = "cgprsAccPtServiceAware";
        //alias
        if (_alias == null)
        {
            // The default display text is used only when no alias was given earlier.
            _alias = "Service-Aware Billing";
        }
        //second stage init of object
        if (_label == null) 
        	_label = "cgprsAccPtServiceAwareprop";
        if (_alias == null) 
        	_alias = _label;
        return this; 
    }
    
    /**
     * Example: device value 1 gives index 0 ("true"), and 2 gives index 1 ("false").
     */
    @Override
    protected void m$read(int index) throws Exception 
    {
		// get
		int tmp = $so0.row(index).intVal();
		// map
		value = tmp - 1;
    }
    /**
     * This mirrors m$read by adding one, so index 1 ("false") is stored as 2.
     */
    @Override
    protected void m$write(int index)  throws Exception
    {
		// set (choice index 0/1 maps to device value 1/2)
		$so1.row(index).set(value+1);
}
}
