/*
 * Exposes one read-only integer value, in millivolts, taken from a single device value whose
 * instance is chosen by a type index. The owner builds the property and then calls _$acceptCArgs,
 * which stores the environment data, description, alias and index and binds the shadow object.
 * Only after that can m$read copy the bound scalar into value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.Env;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_GenericEnvVoltageValueprop extends IntegerPropertyDD implements GeneratedIf {

	private static final boolean isADP = false;

	public transient ShadowObject $so0;

	public Env EnvInfo;
	public String sDescrip;
	public String sAlias;
	public int iTypeIndex;

    public Property_GenericEnvVoltageValueprop(ElementDD parent, ElmtConstrArg ca) {
        super(parent, ca);
            _descriptor = Descriptor._Object;
            _units = "millivolts";
            _isReadonly = true;
    }


    public Property_GenericEnvVoltageValueprop _$acceptCArgs(Env envInfoArg, String descripArg, String aliasArg, int typeIndexArg) throws Exception {
    	 EnvInfo       = envInfoArg;
    	 sDescrip      = descripArg;
    	 sAlias        = aliasArg;
    	 iTypeIndex    = typeIndexArg;

        // The type index selects the instance of the single column read here. $so0 stays null
        // until this line runs, so m$read must not be called before _$acceptCArgs.
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.13.1.2.1.3").inst(iTypeIndex));
        _label = sDescrip;
        if (_alias == null)
            _alias = sAlias;
        if (_label == null)
            _label = "GenericEnvVoltageValueprop";
        if (_alias == null)
            _alias = _label;
        return this;
    }

    protected void m$read() throws Exception {

 	value = $so0.scalar().intVal();

    }


}
