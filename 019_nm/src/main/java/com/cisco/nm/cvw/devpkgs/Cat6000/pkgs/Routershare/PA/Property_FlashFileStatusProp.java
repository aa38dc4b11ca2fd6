/*
 * Read-only choice property for the file status column of one device's flash table. _$acceptCArgs
 * stores the column name, alias and instance and creates a shadow object walking that column,
 * ending at the first row whose index falls outside the instance; m$read then turns each row's
 * integer into a position in the four labels.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.xms.xdi.transport.shadob.SnmpWalkStopper;

// PropertyDD: FlashFileStatusProp
//--------------------------------------------------
public class Property_FlashFileStatusProp extends ChoicePropertyDD implements GeneratedIf {
    private static final boolean isADP = false;
    public transient ShadowObject $so0;
    public String sDescrip;
    public String sAlias;
    public int iIndex;

    public Property_FlashFileStatusProp(ElementDD parent, ElmtConstrArg ca) {
        super(parent,ca);
        _descriptor = Descriptor._Object;
        // Positions 0 to 2 match agent values 1 to 3 after m$read subtracts one; position 3 is the
        // fallback.
        _labels = new String[] {
            "deleted","invalidChecksum","valid","unknown"
            };
        _isReadonly = true;
    }

    public Property_FlashFileStatusProp _$acceptCArgs(String sDescrip,String sAlias, int iIndex) throws Exception {
        this.sDescrip = sDescrip;
        this.sAlias = sAlias;
	this.iIndex = iIndex;

        // walk the column, stopping once the row index leaves this device's instance
        $so0 = _dc.createSO(Dsg.walk(new StringBuffer().append("").append(sDescrip).toString(), Descriptor._Object).inst(this.iIndex).start("").stop(
	 new SnmpWalkStopper() {
	  @Override
	  public boolean stop() throws Exception {
           // For iIndex 2 the prefix is ".2.", so ".2.5" continues while ".20.1" or ".3.1" end the
           // walk.
           return !( stringIndex().startsWith(new StringBuffer().append(".").append(iIndex).append(".").toString()) ) ;
	  }
	 }
	));

        // The label is always the column name, so the null check on _label fires only when
        // sDescrip is null; the alias takes sAlias only if none was set.
        _label=sDescrip;
        if ( _alias == null ) _alias = sAlias;
        if ( _label == null ) _label = "FlashFileStatusProp";
        if ( _alias == null ) _alias = _label;
        return this;
    }


    protected void m$read(int index) throws Exception {
        // agent values start at 1; anything outside the known range maps to "unknown"
        value = $so0.row(index).intVal()-1;
        // Example: agent value 3 gives 2, valid; value 0 gives -1 and value 7 gives 6, both shown
        // as unknown.
        if ( value < 0 || value > 2) 
        	value = 3;
    }

    
}
