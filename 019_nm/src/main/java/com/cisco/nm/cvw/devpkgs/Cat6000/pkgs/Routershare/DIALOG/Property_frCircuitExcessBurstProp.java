/*
 * Exposes an integer table column as a read-only property with one value per row. _$acceptCArgs
 * must run first to bind $so0 to a walk of the column. m$read(i) then reads row i's int into
 * value, replacing whatever the previous read left there.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

public class Property_frCircuitExcessBurstProp extends com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD implements com.cisco.nm.cvw.cddbase.GeneratedIf {

  private static final boolean isADP = false;
  public transient com.cisco.nm.xms.xdi.transport.shadob.ShadowObject $so0;
  
   public Property_frCircuitExcessBurstProp ( com.cisco.nm.cvw.cddbase.dlg.ElementDD parent, com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg elmtConstrArg) {
      super( parent, elmtConstrArg );
    _descriptor=com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor._Object;
_isReadonly=true;
}

 public Property_frCircuitExcessBurstProp _$acceptCArgs() throws Exception {
	    	// $so0 is bound by walk, so reads go through row(i) rather than scalar().
	    	$so0 = _dc.createSO( com.cisco.nm.xms.xdi.transport.shadob.Dsg.walk(".1.3.6.1.2.1.10.32.2.1.13") );
			_label="frCircuitExcessBurst";
	if ( _alias == null )
		_alias="Max Uncommitted Bits";
	 if ( _label == null )
            _label = "frCircuitExcessBurstProp";
         if ( _alias == null )
            _alias = _label;
 return this;
  }

protected void m$read(final int i) throws Exception {
	value = $so0.row(i).intVal();
}

}
