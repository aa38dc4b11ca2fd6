/*
 * Exposes one true/false setting of a device table row as a two-choice property. The constructor
 * fixes the labels. _$acceptCArgs must run before any read or write, because it builds the two
 * ShadowObjects those methods use and sets the label and alias. m$read subtracts one from the
 * device integer to get the choice index, and m$write adds one back, so device 1 is "true" and
 * device 2 is "false".
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsAccPtPppRegenEnableprop extends ChoicePropertyDD implements GeneratedIf 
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
     * Writes go through this second ShadowObject, which is built on the same column path as $so0;
     * $so0 serves reads.
     */
    public transient ShadowObject $so1;

    //---------------------------------------------------------------------------- 
    // Constructors
    //---------------------------------------------------------------------------- 

    public Property_cgprsAccPtPppRegenEnableprop(ElementDD parent, ElmtConstrArg elmtConstrArg) { 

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
    public Property_cgprsAccPtPppRegenEnableprop _$acceptCArgs () throws Exception
    { 
        //read obj
        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.1.1.32"));
        //write obj
        $so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.1.1.32"));
        //label
        _label = "cgprsAccPtPppRegenEnable";
        //alias
        if (_alias == null)
        {
            // The alias is filled only when no alias was set before this call, whereas _label just
            // above is overwritten every time.
            _alias = "enable GGSN";
        }
        //second stage init of object
        if (_label == null) 
        	_label = "cgprsAccPtPppRegenEnableprop";
        if (_alias == null) 
        	_alias = _label;
        return this; 
    }
    
    /**
     * Example: a row holding 2 gives value 1, which selects "false" from _labels, and a row
     * holding 1 selects "true".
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
     * Inverse of m$read: choice 0 ("true") is written as 1. The max-sessions and setup-time
     * properties read this same column and accept their writes only while it holds 1.
     */
    @Override
    protected void m$write(int index)  throws Exception
    {
		// set (choice index 0/1 maps to device value 1/2)
		$so1.row(index).set(value+1);
	}
}
