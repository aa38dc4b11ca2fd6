/*
 * Reads and writes one long scalar at a fixed instance of an oid, tagged with a unit of 1024
 * octets. _$acceptCArgs stores its arguments and builds separate shadow objects on the same oid
 * and instance: $so0 for reading and $so1 for writing. It also settles the label and alias. m$read
 * and m$write both rely on those objects, so _$acceptCArgs must come first.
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

public class Property_LongRWKiloOctetProp extends LongPropertyDD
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
   

   public Property_LongRWKiloOctetProp(ElementDD parent, ElmtConstrArg ca)
   {
      super(parent,ca);
      _descriptor = Descriptor._Object;
      // Only the units text marks kilo-octets; neither read nor write scales the number, so a
      // device value of 4 stays 4 here.
      _units = "Nos of 1024 Octets";
   }
   
   	public Property_LongRWKiloOctetProp _$acceptCArgs(String descr,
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

    // The label falls back from descr to oid, then to the class name.
    _label = descr == null? oid : descr;

    if (_alias == null)
      _alias = alias;

   // if label is null then set Default label 
    if (_label == null)
      _label = "LongRWKiloOctetProp";
    if (_alias == null)
      _alias = _label;   
    return this;
  }				
   
   protected void m$read()
	throws Exception
   {
      value = ($so0.scalar().longVal())	;
   }

   protected void m$write()
	throws Exception
   {
      // Sends value through $so1 as it is.
      $so1.scalar().set(value);
   }
   
}
