/*
 * Reads an integer per table row, taken either from a component of the row's index or from the
 * row's own value. The constructor marks the property read-only. _$acceptCArgs stores its
 * arguments, builds two walks over the same oid and sets the label and alias. m$read(idx) uses
 * inst to choose the source.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * This class is generated automatically on the basis of given MIB.
 */

public class Property_IntIdxRWProp extends IntegerPropertyDD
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

   public Property_IntIdxRWProp(ElementDD parent, ElmtConstrArg ca)
   {
      super(parent,ca);
      _descriptor = Descriptor._Object;
      _isReadonly = true;
   }
   
   public Property_IntIdxRWProp _$acceptCArgs(String descr,
																							 String oid,
																							 String alias,
																							 int    inst)
	throws Exception
  {
    this.descr = descr;
    this.oid = oid;
    this.alias = alias;
    this.inst = inst;

	$so0 = (_dc.createSO(Dsg.walk("" + oid, Descriptor._Object)));
	$so1 = (_dc.createSO(Dsg.walk("" + oid, Descriptor._Object)));

    // The label is descr, or the oid when descr is null, and only after both is it set to the
    // class name.
    _label = descr == null? oid : descr;

    if (_alias == null)
      _alias = alias;

   // if label is null then set Default label 
    if (_label == null)
      _label = "IntIdxRWProp";
    if (_alias == null)
      _alias = _label;   
    return this;
  }				
   
   protected void m$read(int idx)
	throws Exception
   {
      // An inst of -1 means the row value is read. Any other inst picks that position in the
      // integer index, so index .10.3 with inst 1 yields 3. An inst past the index length throws
      // ArrayIndexOutOfBoundsException.
      if(this.inst != -1) {
		int index[] = $so0.row(idx).intIndex();
		value = index[this.inst];	
	} else {
        value = $so1.row(idx).intVal();
	}
   }
 
}
