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

public class Property_LongIdxRWProp extends LongPropertyDD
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

	public Property_LongIdxRWProp(ElementDD parent, ElmtConstrArg ca)
	{
      super(parent,ca);
      _descriptor = Descriptor._Object;
      // The property is read-only; rows are only read.
      _isReadonly = true;
   }
   
   	public Property_LongIdxRWProp _$acceptCArgs(String descr,
																							 String oid,
																							 String alias,
																							 int    inst)
	throws Exception
  {
    this.descr = descr;
    this.oid = oid;
    this.alias = alias;
    this.inst = inst;

	// Both shadow objects walk the same column; $so0 supplies indexes and $so1 supplies values.
	$so0 = (_dc.createSO(Dsg.walk("" + oid, Descriptor._Object)));
	$so1 = (_dc.createSO(Dsg.walk("" + oid, Descriptor._Object)));

    _label = descr == null? oid : descr;

    if (_alias == null)
      _alias = alias;

   // if label is null then set Default label 
    if (_label == null)
      _label = "LongIdxRWProp";
    if (_alias == null)
      _alias = _label;   
    return this;
  }				
   
   /**
    * Index components are ints widened into the long value; the value branch reads longVal.
    */
   protected void m$read(int idx)
	throws Exception
   {
      if(this.inst != -1) {
		int index[] = $so0.row(idx).intIndex();
		// inst must lie within the row's index length.
		value = index[this.inst];	
	} else {
        value = $so1.row(idx).longVal();
	}
   }
   
}
