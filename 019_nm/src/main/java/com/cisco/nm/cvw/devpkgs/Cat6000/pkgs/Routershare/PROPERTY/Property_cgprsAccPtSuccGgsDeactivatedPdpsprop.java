/*
 * Exposes one long counter as a read-only property. Unlike the row properties, it is bound to a
 * single instance: _$acceptCArgs takes the instance number, stores it in inst, and builds the
 * ShadowObject with Dsg.get(...).inst rather than Dsg.walk. m$read then takes no row index and
 * reads that object's scalar as a long. It has no write method, and the constructor marks the
 * property read-only.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsAccPtSuccGgsDeactivatedPdpsprop extends LongPropertyDD implements GeneratedIf 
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
     * Instance number kept from the last _$acceptCArgs call. It is used only to build $so0 there.
     */
    public int   inst;
    //---------------------------------------------------------------------------- 
    // Constructors
    //---------------------------------------------------------------------------- 

    public Property_cgprsAccPtSuccGgsDeactivatedPdpsprop(ElementDD parent, ElmtConstrArg elmtConstrArg) { 

        super(parent, elmtConstrArg);
        
        //_descriptor values for "indexed" specifies the descriptor that this MO uses as its "index", 
        //and if it has a related MO. 
        _descriptor = Descriptor._Object; 
        // Read-only is set in the constructor, so it holds before _$acceptCArgs runs.
        _isReadonly = true; 
            }
    
    //---------------------------------------------------------------------------- 
    // Public Methods
    //---------------------------------------------------------------------------- 
    public Property_cgprsAccPtSuccGgsDeactivatedPdpsprop _$acceptCArgs (int inst) throws Exception
    { 
        //read obj
        this.inst = inst;
        // The instance must be stored before this line, because the ShadowObject is built from
        // this.inst.
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.183.1.3.1.1.10").inst(this.inst));
        //label
        _label = "cgprsAccPtSuccGgsDeactivatedPdps";
        //alias
        if (_alias == null)
        {
             // The alias is used only when no alias exists yet.
             _alias = "PDP context deactivation  procedures completed";
        }
        //second stage init of object
        if (_label == null) 
        	_label = "cgprsAccPtSuccGgsDeactivatedPdpsprop";
        if (_alias == null) 
        	_alias = _label;
        return this; 
    }
    
    /**
     * There is no index argument, because the instance was fixed in _$acceptCArgs. The scalar is
     * read as a long with no mapping.
     */
    @Override
    protected void m$read() throws Exception 
    {
		//get
		value = $so0.scalar().longVal();
    }
}
