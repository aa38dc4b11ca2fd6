/*
 * Exposes a true/false row setting, ending .1.1.16, as a two-choice property backed by one read
 * and one write ShadowObject on the same column. The two objects exist only after _$acceptCArgs,
 * which also fixes the label and, if none was set, the alias. Values move between the device and
 * the choice index by a fixed offset of one: m$read subtracts it and m$write adds it. Device 1
 * therefore matches label "true" and device 2 matches "false".
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsAccPtSubrRequiredprop extends ChoicePropertyDD implements GeneratedIf 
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
     * Used only by m$write; reads go through $so0.
     */
    public transient ShadowObject $so1;

    //---------------------------------------------------------------------------- 
    // Constructors
    //---------------------------------------------------------------------------- 

    public Property_cgprsAccPtSubrRequiredprop(ElementDD parent, ElmtConstrArg elmtConstrArg) { 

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
    public Property_cgprsAccPtSubrRequiredprop _$acceptCArgs () throws Exception
    { 
        //read obj
        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.1.1.16"));
        //write obj
        $so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.1.1.16"));
        //label
        _label = "cgprsAccPtSubrRequired";
        //alias
        if (_alias == null)
        {
            // The alias is filled only when absent on entry.
            _alias = "Subscription to access point";
        }
        //second stage init of object
        if (_label == null) 
        	_label = "cgprsAccPtSubrRequiredprop";
        if (_alias == null) 
        	_alias = _label;
        return this; 
    }
    
    /**
     * For example, a row value of 2 becomes index 1, the "false" label.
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
     * Choice index 0 ("true") is stored as 1, and index 1 as 2.
     */
    @Override
    protected void m$write(int index)  throws Exception
    {
		// set (choice index 0/1 maps to device value 1/2)
		$so1.row(index).set(value+1);
}
}
