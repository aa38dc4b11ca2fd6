/*
 * Exposes an integer setting of a device table row, ending .34, as an editable property whose
 * writes depend on a flag column ending .32. _$acceptCArgs must be called before m$read or
 * m$write, since it creates the value reader, the flag reader and the value writer. Reads copy the
 * row integer directly. Writes must pass a 1 to 65535 range check and need the flag for the same
 * row to equal 1; otherwise a DevApiException with code 3 is thrown.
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

public class Property_cgprsAccPtPppRegenSetupTimeprop extends IntegerPropertyDD implements GeneratedIf 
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
     * $so1 is used only inside m$write, to read the flag for the row being changed.
     */
    public transient ShadowObject $so2;

    //---------------------------------------------------------------------------- 
    // Constructors
    //---------------------------------------------------------------------------- 

    public Property_cgprsAccPtPppRegenSetupTimeprop(ElementDD parent, ElmtConstrArg elmtConstrArg) { 

        super(parent, elmtConstrArg);
        
        //_descriptor values for "indexed" specifies the descriptor that this MO uses as its "index", 
        //and if it has a related MO. 
        _descriptor = Descriptor._Object; 
    }
    
    //---------------------------------------------------------------------------- 
    // Public Methods
    //---------------------------------------------------------------------------- 
    public Property_cgprsAccPtPppRegenSetupTimeprop _$acceptCArgs () throws Exception
    { 
        //read obj
        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.1.1.34"));
        //read obj (enable flag)
        $so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.1.1.32"));
        //write obj
        $so2 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.1.1.34"));
        //label
        _label = "cgprsAccPtPppRegenSetupTime";
        //alias
        if (_alias == null)
        {
            // This default alias is used only when the alias is still null at this point.
            _alias = "Maximum Tolerance Time";
        }
        //second stage init of object
        if (_label == null) 
        	_label = "cgprsAccPtPppRegenSetupTimeprop";
        if (_alias == null) 
        	_alias = _label;
        return this; 
    }
    
    /**
     * The value is taken unchanged from the row at index; no scaling or offset is applied.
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
    // Both bounds are inclusive: 1 and 65535 pass, while 0 or 65536 throw here without any device
    // access.
    throw new DevApiException("Invalid value for Maximum Tolerance Time. Enter values between 1 and 65535",3);
}
//getenableobj
int x= $so1.row(index).intVal();
// The flag is read at write time for the same index. A row whose flag holds 2 ("false" in the
// enable property) rejects even an in-range value such as 30.
if (x==1)
	$so2.row(index).set(value);
else
	throw new DevApiException("To set Maximum Tolerance Time ,enable GGSN must be set to True ",3);
    }
}
