/*
 * Exposes an integer setting of a device table row as an editable property, with writes gated by a
 * separate flag column. _$acceptCArgs must run first. It builds one ShadowObject to read the
 * value, one to read the flag column that the enable property edits, and one to write the value.
 * m$read copies the row's integer unchanged. m$write range-checks the value, then reads the flag
 * for the same row, and writes only if both checks pass.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsAccPtPppRegenMaxSessionsprop extends IntegerPropertyDD implements GeneratedIf 
{

    //---------------------------------------------------------------------------- 
    // Private Members
    //---------------------------------------------------------------------------- 

    private static final boolean isADP = false;

    //---------------------------------------------------------------------------- 
    // Public Data Members
    //---------------------------------------------------------------------------- 

    public transient ShadowObject $so0,$so1;
    /**
     * $so0 and $so2 share the value column path, ending .33, and $so1 points at the flag column,
     * ending .32.
     */
    public transient ShadowObject $so2;

    //---------------------------------------------------------------------------- 
    // Constructors
    //---------------------------------------------------------------------------- 

    public Property_cgprsAccPtPppRegenMaxSessionsprop(ElementDD parent, ElmtConstrArg elmtConstrArg) { 

        super(parent, elmtConstrArg);
        
        //_descriptor values for "indexed" specifies the descriptor that this MO uses as its "index", 
        //and if it has a related MO. 
        _descriptor = Descriptor._Object; 
    }
    
    //---------------------------------------------------------------------------- 
    // Public Methods
    //---------------------------------------------------------------------------- 
    public Property_cgprsAccPtPppRegenMaxSessionsprop _$acceptCArgs () throws Exception
    { 
        //read obj
        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.1.1.33"));
        //read obj (enable flag)
        $so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.1.1.32"));
        //write obj
        $so2 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.1.1.33"));
        //label
        _label = "cgprsAccPtPppRegenMaxSessions";
        //alias
        if (_alias == null)
        {
             // The alias is applied only when none was set earlier, so a caller-supplied alias
             // survives.
             _alias = "Maximum Regenerated PPP Sessions";
        }
        //second stage init of object
        if (_label == null) 
        	_label = "cgprsAccPtPppRegenMaxSessionsprop";
        if (_alias == null) 
        	_alias = _label;
        return this; 
    }
    
    /**
     * There is no mapping here: the device integer becomes the property value as is.
     */
    @Override
    protected void m$read(int index) throws Exception 
    {
		// get
		value = $so0.row(index).intVal();
    }
    @Override
    protected void m$write(int index)  throws Exception
    {
	// check
	if ((value < 1) || (value >65535))
	{
		// The range check runs first, so a value such as 0 or 70000 fails with code 3 before the
		// flag is read at all.
		throw new DevApiException("Invalid value for Maximum Regenerated PPP Sessions. Enter values between 1 and 65535",3);
	}
	//getenableobj
	int x= $so1.row(index).intVal();
	// Only a flag of 1, which the enable property writes for "true", lets the write through. For
	// example, value 100 with flag 2 throws and nothing is written.
	if (x==1)
		$so2.row(index).set(value);
	else
		throw new DevApiException("To set Maximum Regenerated PPP Sessions,enable GGSN must be set to True ",3);
	}
}
