package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

/**
 * Writable choice property for one scalar at a caller-chosen instance. It is not marked read-only,
 * unlike the properties above.
 */
public class Property_frDlcmiAddressLenprop extends com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD implements com.cisco.nm.cvw.cddbase.GeneratedIf {

  private static final boolean isADP = false;
  public transient com.cisco.nm.xms.xdi.transport.shadob.ShadowObject $so0;
  public transient com.cisco.nm.xms.xdi.transport.shadob.ShadowObject $so1;public int  inst;
  
   public Property_frDlcmiAddressLenprop ( com.cisco.nm.cvw.cddbase.dlg.ElementDD parent, com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg elmtConstrArg) {
      super( parent, elmtConstrArg);
    _descriptor=com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor._Object;
// Index 0 here stands for raw code 2, so reordering these labels changes what gets written.
_labels= new String[] {"two-octets","three-octets","four-octets"};

}

 /**
  * The instance is kept in inst and used to address both shadow objects.
  */
 public Property_frDlcmiAddressLenprop _$acceptCArgs(final int instance) throws Exception {
	 inst =  instance;
	    	// $so0 is used for reading and $so1 for writing; both point at the same object and
	    	// instance.
	    	$so0 = _dc.createSO( com.cisco.nm.xms.xdi.transport.shadob.Dsg.get(".1.3.6.1.2.1.10.32.1.1.4").inst(inst) );
	    	$so1 = _dc.createSO( com.cisco.nm.xms.xdi.transport.shadob.Dsg.get(".1.3.6.1.2.1.10.32.1.1.4").inst(inst) );
			_label="frDlcmiAddressLen";
	if ( _alias == null )
		_alias="Address Length";
	 if ( _label == null )
            _label = "frDlcmiAddressLenprop";
         if ( _alias == null )
            _alias = _label;
 return this;
  }

protected void m$read() throws Exception {
	// Raw code to label index: raw 4 gives 2, "four-octets".
	value = $so0.scalar().intVal()-2;
}
/**
 * Writes the index back as a raw code by adding 2, the inverse of m$read: index 0 becomes 2.
 */
protected void m$write() throws Exception {
   // Any exception from the set is passed on, so a failed write reaches the caller.
   try {
      $so1.scalar().set(value+2);
   } catch (Exception e ) { throw e; }
}
}
