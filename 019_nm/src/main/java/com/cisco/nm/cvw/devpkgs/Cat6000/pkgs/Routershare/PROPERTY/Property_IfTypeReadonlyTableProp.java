/*
 * Reads the interface-type choice per table row, using the same four labels as the scalar variant.
 * _$acceptCArgs builds a full-column walk $so0 and a second walk $so1 that starts at the given
 * instance and ends when rows fall outside it. m$read(idx) chooses a walk by whether an instance
 * was given, shifts the row's integer down by one and clamps it. Both walks exist only after
 * _$acceptCArgs has run.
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

public class Property_IfTypeReadonlyTableProp extends ChoicePropertyDD
	            implements   GeneratedIf
{
 // This variable specifies the ADP collection.

   private static final boolean isADP = false;

	public transient  ShadowObject  $so0;
	public transient  ShadowObject  $so1;
	   
	public String sDescrip;
	public String sAlias;
	public String sIndex;
	
   public Property_IfTypeReadonlyTableProp(ElementDD parent, ElmtConstrArg ca)
   {
      super(parent,ca);
      _descriptor = Descriptor._Object;
      _labels = new String[] {"broadcast",
								"nbma",
								"pointToPoint",
								"not defined"
							
			} ;
      _isReadonly = true;
   }
   
	public Property_IfTypeReadonlyTableProp _$acceptCArgs(String descrip, 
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
						   // For sIndex "2", rows ".2" and ".2.5" continue the walk, while ".20"
						   // and ".3" end it, because the prefix test includes the trailing dot.
						   return (!(stringIndex().equals("."+sIndex) || stringIndex().startsWith("."+sIndex+".")));
						}
					}) 
					       
				    ));
	 
			_label = sDescrip;
			
			if (_alias == null)
				_alias = sAlias;
			// if label is null then set Default label
			if (_label == null)
				_label = "IfTypeReadonlyTableProp";
			if (_alias == null)
				_alias = _label;
	
			return this;
				}				
   
   protected void m$read(int idx)
	throws Exception
   {
   	if (sIndex == null){
   	   value = (($so0.row(idx)).intVal()-1);
   	   }else{
   	       value = (($so1.row(idx)).intVal()-1);
   	   }
      	// Values outside 0 to 2 become 3, the "not defined" entry; row integers 1 to 3 map to
      	// broadcast, nbma and pointToPoint.
      	if (value <0 || value>2){
         value = 3;
      }
   }
   
}
