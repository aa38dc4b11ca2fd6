/*
 * Reads and writes one long scalar, counted in bytes, at a fixed instance of an oid. The
 * constructor sets the descriptor and units and does not set the read-only flag. _$acceptCArgs
 * stores its arguments and creates $so0 for reads and $so1 for writes on the same oid and
 * instance. It also settles the label and alias, and both calls depend on it having run.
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

public class Property_LongRWOctetsProp extends LongPropertyDD
	            implements   GeneratedIf
{
 // This variable specifies the ADP collection.

   private static final boolean isADP = false;

	public transient  ShadowObject  $so0;
	public transient  ShadowObject  $so1;
	
	public String descr;
	public String oid;
	public String alias;
	public int inst;

	public Property_LongRWOctetsProp(ElementDD parent, ElmtConstrArg ca)
	{
      super(parent,ca);
      _descriptor = Descriptor._Object;
      _units = "Bytes";
   }
   
   	public Property_LongRWOctetsProp _$acceptCArgs(String descr,
																						 String oid,
																						 String alias,
																						 int    inst)
	throws Exception
	{
    this.descr = descr;
    this.oid = oid;
    this.alias = alias;
    this.inst = inst;

	$so0 = (_dc.createSO(Dsg.get("" + oid, Descriptor._Object).inst(this.inst)));
	$so1 = (_dc.createSO(Dsg.get("" + oid, Descriptor._Object).inst(this.inst)));

    // The label order is descr, then oid, then "LongRWOctetsProp". The alias order is any existing
    // alias, then the argument, then the label.
    _label = descr == null? oid : descr;

    if (_alias == null)
      _alias = alias;

   // if label is null then set Default label 
    if (_label == null)
      	_label = "LongRWOctetsProp";
    if (_alias == null)
      	_alias = _label;   
     return this;
  }				
   
   protected void m$read()
	throws Exception
   {
      value = ($so0.scalar().longVal());
   }

   protected void m$write()
	throws Exception
   {
      // Read and write move the same long value through separate objects, with no unit conversion
      // in either direction.
      $so1.scalar().set(value);
   }
   
}
