/*
 * Exposes one read-only interface-state value from the device as one of seven named choices. The
 * constructor fixes the descriptor, the labels and the read-only flag. _$acceptCArgs then stores
 * the description, alias and instance and builds the shadow object $so0 for that one instance.
 * m$read depends on $so0, so _$acceptCArgs must run before it, and it turns the device integer
 * into a choice position.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * This class is generated automatically on the basis of given MIB.
 */

public class Property_IfStateReadonlyScalarProp extends ChoicePropertyDD
	            implements   GeneratedIf
{
 // This variable specifies the ADP collection.

   private static final boolean isADP = false;

   /**
    * Shadow object for the single instance; it stays null until _$acceptCArgs assigns it.
    */
   public transient  ShadowObject  $so0;
   
	public String sDescrip;
	public String sAlias;
	public String sIndex;
	
	public Property_IfStateReadonlyScalarProp(ElementDD parent, ElmtConstrArg ca)
{
	super(parent,ca);
    _descriptor = Descriptor._Object;
    _labels = new String[] {"down",
								"loopback",
								"waiting",
								"pointToPoint",
								"designatedRouter",
								"backupDesignatedRouter",
								"otherDesignatedRouter"							
			} ;
    _isReadonly = true;
   }


	public Property_IfStateReadonlyScalarProp _$acceptCArgs(String descrip, 
																											String alias, 
																											String index)
	throws Exception
					{
			sDescrip = descrip;
			sAlias   = alias;
			sIndex   = index;
			
			String sDescr = sDescrip+"";
			$so0 = (_dc.createSO(Dsg.get(sDescr,Descriptor._Object)
																				  .inst(sIndex)));
			_label = sDescrip;
			// An alias that is already present is kept; otherwise the argument is used, and if
			// that is null too, the label is used.
			if (_alias == null)
				_alias = sAlias;
			// if label is null then set Default label
			if (_label == null)
				_label = "IfStateReadonlyScalarProp";
			if (_alias == null)
				_alias = _label;
	
			return this;
				}				
   
   protected void m$read()
	throws Exception
   {
      // Subtracts one from the reported integer, so a device value of 1 becomes 0, the position of
      // "down" in _labels, and 7 becomes 6, "otherDesignatedRouter".
      value = ($so0.scalar().intVal()-1);
   }
   
}
