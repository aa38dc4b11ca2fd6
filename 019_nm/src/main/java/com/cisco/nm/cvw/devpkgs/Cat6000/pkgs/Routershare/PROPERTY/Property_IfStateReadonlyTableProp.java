/*
 * Reads the same seven-choice read-only interface state, but per table row. _$acceptCArgs stores
 * its arguments and builds two walks over the same descriptor. $so0 covers the whole column, while
 * $so1 starts at the given instance and stops when rows leave it. m$read(idx) picks one of them by
 * whether an instance was given, then shifts the row's integer down by one. Both walks are
 * assigned only in _$acceptCArgs, which must run before any read.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.xms.xdi.transport.shadob.SnmpWalkStopper;

/**
 * This class is generated automatically on the basis of given MIB.
 */

public class Property_IfStateReadonlyTableProp extends ChoicePropertyDD
	            implements   GeneratedIf
{
 // This variable specifies the ADP collection.

   private static final boolean isADP = false;

	public transient  ShadowObject  $so0;
	public transient  ShadowObject  $so1;
	   
	public String sDescrip;
	public String sAlias;
	public String sIndex;
	
   public Property_IfStateReadonlyTableProp(ElementDD parent, ElmtConstrArg ca)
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
   
	public Property_IfStateReadonlyTableProp _$acceptCArgs(String descrip, 
																												String alias, 
																												String index)
	throws Exception
					{
			sDescrip = descrip;
			sAlias   = alias;
			sIndex   = index;
			
			String sDescr = sDescrip+"";
			$so0 = _dc.createSO(Dsg.walk(sDescr,Descriptor._Object));
			
			// walk stops once the row index no longer lies under the requested instance
			$so1 =(_dc.createSO(Dsg.walk(sDescr,Descriptor._Object)
						   .inst(sIndex)
													   .start("")
					   .stop
					   (new SnmpWalkStopper() {
						public boolean stop() throws Exception {
						   // With sIndex "3", rows ".3" and ".3.1" keep the walk going, while
						   // ".31" or ".4" stop it; the trailing dot in the prefix test keeps
						   // ".31" from matching.
						   return (!(stringIndex().equals("."+sIndex) || stringIndex().startsWith("."+sIndex+".")));
						}
					}) 
					       
				    ));
	 
			_label = sDescrip;
			
			if (_alias == null)
				_alias = sAlias;
			// if label is null then set Default label
			if (_label == null)
				_label = "IfStateReadonlyTableProp";
			if (_alias == null)
				_alias = _label;
	
			return this;
				}				
   
   protected void m$read(int idx)
	throws Exception
   {
   	// A null instance reads row idx from the full-column walk; otherwise the bounded walk is used.
   	// Either way a reported 1 becomes 0, the first label.
   	if (sIndex == null){
   	   value = (($so0.row(idx)).intVal()-1);
   	}else{
   	   value = (($so1.row(idx)).intVal()-1);
   	}
      
   }
   
}
