/*
 * Exposes one integer column of a table as a read-only property, where each read picks a row.
 * _$acceptCArgs binds $so0 to a walk over the column rather than to a single instance. m$read(i)
 * then takes the int from row i, so a caller must bind first and pass a row index.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

public class Property_frCircuitCommittedBurstProp extends com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD implements com.cisco.nm.cvw.cddbase.GeneratedIf {

  private static final boolean isADP = false;
  public transient com.cisco.nm.xms.xdi.transport.shadob.ShadowObject $so0;
  
   public Property_frCircuitCommittedBurstProp ( com.cisco.nm.cvw.cddbase.dlg.ElementDD parent, com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg elmtConstrArg) {
      super( parent, elmtConstrArg );
    _descriptor=com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor._Object;
_isReadonly=true;
}

 public Property_frCircuitCommittedBurstProp _$acceptCArgs() throws Exception {
	    	$so0 = _dc.createSO( com.cisco.nm.xms.xdi.transport.shadob.Dsg.walk(".1.3.6.1.2.1.10.32.2.1.12") );
			_label="frCircuitCommittedBurst";
	if ( _alias == null )
		_alias="Max Committed Bits";
	 if ( _label == null )
            _label = "frCircuitCommittedBurstProp";
         if ( _alias == null )
            _alias = _label;
 return this;
  }

protected void m$read(final int i) throws Exception {
	// Each call overwrites value with row i's entry, and earlier rows are not kept.
	value = $so0.row(i).intVal();
}

}
