/*
 * Reads and writes one scalar, at an instance the caller chooses, as a choice among four labels.
 * _$acceptCArgs(instance) records inst and binds $so0 for reads and $so1 for writes to the same
 * object and instance, so it must run before m$read or m$write. Reads subtract 1 from the raw
 * code, which keeps the label index and raw code one apart.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

public class Property_frDlcmiAddressprop extends com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD implements com.cisco.nm.cvw.cddbase.GeneratedIf {

  private static final boolean isADP = false;
  public transient com.cisco.nm.xms.xdi.transport.shadob.ShadowObject $so0;
  public transient com.cisco.nm.xms.xdi.transport.shadob.ShadowObject $so1;public int  inst;
  
   public Property_frDlcmiAddressprop ( com.cisco.nm.cvw.cddbase.dlg.ElementDD parent, com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg elmtConstrArg) {
      super( parent, elmtConstrArg);
    _descriptor=com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor._Object;
// The order sets the code mapping: index 0 is raw 1, and index 3, "q922", is raw 4.
_labels= new String[] {"q921","q922March90","q922November90","q922"};

}

 public Property_frDlcmiAddressprop _$acceptCArgs(final int instance) throws Exception {
	 inst =  instance;
	    	$so0 = _dc.createSO( com.cisco.nm.xms.xdi.transport.shadob.Dsg.get(".1.3.6.1.2.1.10.32.1.1.3").inst(inst) );
	    	$so1 = _dc.createSO( com.cisco.nm.xms.xdi.transport.shadob.Dsg.get(".1.3.6.1.2.1.10.32.1.1.3").inst(inst) );
			_label="frDlcmiAddress";
	if ( _alias == null )
		_alias="Address";
	 if ( _label == null )
            _label = "frDlcmiAddressprop";
         if ( _alias == null )
            _alias = _label;
 return this;
  }

protected void m$read() throws Exception {
	// Raw 2 gives index 1, "q922March90".
	value = $so0.scalar().intVal()-1;
}
/**
 * Adds 1 to turn the index back into a raw code; exceptions from the set are passed on to the caller.
 */
protected void m$write() throws Exception {
   try {
      $so1.scalar().set(value+1);
   } catch (Exception e ) { throw e; }
}
}
