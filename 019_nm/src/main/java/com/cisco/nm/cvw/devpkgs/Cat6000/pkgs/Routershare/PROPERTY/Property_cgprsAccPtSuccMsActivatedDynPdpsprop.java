/*
 * Exposes a single long counter, at column path ending .3.1.1.4, as a read-only property bound to
 * one instance. _$acceptCArgs must be called with that instance number first. It keeps the number
 * in inst and creates a ShadowObject for exactly that instance. m$read then reads the object's
 * scalar as a long with no index and no conversion. No write path exists, and the constructor sets
 * _isReadonly.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsAccPtSuccMsActivatedDynPdpsprop extends LongPropertyDD implements GeneratedIf 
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
     * Set only by _$acceptCArgs and read there when building $so0.
     */
    public int   inst;

    //---------------------------------------------------------------------------- 
    // Constructors
    //---------------------------------------------------------------------------- 

    public Property_cgprsAccPtSuccMsActivatedDynPdpsprop(ElementDD parent, ElmtConstrArg elmtConstrArg) { 

        super(parent, elmtConstrArg);
        
        //_descriptor values for "indexed" specifies the descriptor that this MO uses as its "index", 
        //and if it has a related MO. 
        _descriptor = Descriptor._Object; 
        // Marks the counter read-only from construction onward, so no m$write is needed.
        _isReadonly = true; 
            }
    
    //---------------------------------------------------------------------------- 
    // Public Methods
    //---------------------------------------------------------------------------- 
    public Property_cgprsAccPtSuccMsActivatedDynPdpsprop _$acceptCArgs (int inst) throws Exception
    { 
        //read obj
        this.inst = inst;
        // The path is pinned to one instance via .inst, unlike the indexed row properties that use
        // Dsg.walk.
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.183.1.3.1.1.4").inst(this.inst));
        //label
        _label = "cgprsAccPtSuccMsActivatedDynPdps";
        //alias
        if (_alias == null)
        {
             // This alias is applied only if none was set before this call.
             _alias = "dynamic PDP context Completed";
        }
        //second stage init of object
        if (_label == null) 
        	_label = "cgprsAccPtSuccMsActivatedDynPdpsprop";
        if (_alias == null) 
        	_alias = _label;
        return this; 
    }
    
    /**
     * The value is overwritten on every call with the current scalar from $so0.
     */
    @Override
    protected void m$read() throws Exception 
    {
		//get
		value = $so0.scalar().longVal();
    }
}
