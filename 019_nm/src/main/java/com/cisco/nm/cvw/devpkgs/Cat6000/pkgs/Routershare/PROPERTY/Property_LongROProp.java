/*
 * Reads one long scalar at a fixed instance of an oid and exposes it read-only. The constructor
 * sets the descriptor, the units text and the read-only flag. _$acceptCArgs stores its arguments,
 * builds the single shadow object $so0 and settles the label and alias; m$read depends on all of
 * this being done.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * This class is generated automatically on the basis of given MIB.
 */

public class Property_LongROProp extends LongPropertyDD
	            implements   GeneratedIf
{
 // This variable specifies the ADP collection.

   private static final boolean isADP = false;

	public transient  ShadowObject  $so0;
	public String descr;
	public String oid;
	public String alias;
	public int inst;

   public Property_LongROProp(ElementDD parent, ElmtConstrArg ca)
   {
      super(parent,ca);
      _descriptor = Descriptor._Object;
      _units = "NOS";
      _isReadonly = true;
   }
   
   	public Property_LongROProp _$acceptCArgs(String descr,
																						 String oid,
																						 String alias,
																						 int    inst)
	throws Exception
	{
    this.descr = descr;
    this.oid = oid;
    this.alias = alias;
    this.inst = inst;

	// inst selects the instance under the oid. One shadow object is enough because this class
	// never writes.
	$so0 = (_dc.createSO(Dsg.get("" + oid, Descriptor._Object).inst(this.inst)));

    // The label falls back from descr to oid, then to "LongROProp". The alias goes from any
    // existing value to the argument, then to the label.
    _label = descr == null? oid : descr;

    if (_alias == null)
      _alias = alias;

   // if label is null then set Default label 
    if (_label == null)
      _label = "LongROProp";
    if (_alias == null)
      _alias = _label;   
    return this;
  }			

   protected void m$read()
	throws Exception
   {
      value = ($so0.scalar().longVal());
   }

}
