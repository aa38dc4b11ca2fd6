package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.xms.xdi.transport.shadob.SnmpWalkStopper;

//--------------------------------------------------
// PropertyDD: FlashFileProp
//--------------------------------------------------
public class Property_FlashFileProp extends StringPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;
    public transient ShadowObject $so0;
    public String sDescrip;
    public String sAlias;
    public int iIndex;

    public Property_FlashFileProp(ElementDD parent, ElmtConstrArg ca) {
        super(parent,ca);
        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }

    /**
     * sDescrip names the column to walk and becomes the label; sAlias is the display name used
     * only when no alias is already set.
     */
    public Property_FlashFileProp _$acceptCArgs(String sDescrip,String sAlias, int iIndex) throws Exception {
        this.sDescrip = sDescrip;
        this.sAlias = sAlias;
	this.iIndex = iIndex;

        // walk the column, stopping once the row index leaves this device's instance
        $so0 = _dc.createSO(Dsg.walk(new StringBuffer().append("").append(sDescrip).toString(), Descriptor._Object).inst(this.iIndex).start("").stop(
	 new SnmpWalkStopper() {
	  @Override
	  public boolean stop() throws Exception {
           // Row indices look like ".inst.file", so a row whose index lacks the ".inst" prefix
           // ends the walk; for inst 1, ".1.3" continues and ".2.1" stops. The prefix includes
           // the trailing dot, so ".10.x" also stops when inst is 1.
           return !( stringIndex().startsWith(new StringBuffer().append(".").append(iIndex).append(".").toString()) ) ;
	  }
	 }
	));

        _label=sDescrip;
        if ( _alias == null ) _alias = sAlias;
        if ( _label == null ) _label = "FlashFileProp";
        if ( _alias == null ) _alias = _label;
        return this;
    }

    /**
     * Reads the given row of the walked column as a string.
     */
    protected void m$read(int index) throws Exception {
        value = $so0.row(index).stringVal();
    }

    
}
