/*
 * Exposes one read-only interface-type value as one of four choices: three named kinds plus a
 * catch-all "not defined". _$acceptCArgs stores the description, alias and instance and builds the
 * shadow object $so0 for that instance. It also settles the label and alias, falling back to the
 * class name and then to the label. m$read needs $so0, so it must follow _$acceptCArgs, and it
 * maps the device integer onto those choices.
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

public class Property_IfTypeReadonlyScalarProp extends ChoicePropertyDD
	            implements   GeneratedIf
{
 // This variable specifies the ADP collection.

   private static final boolean isADP = false;

   public transient  ShadowObject  $so0;
   
	public String sDescrip;
	public String sAlias;
	public String sIndex;
	
	public Property_IfTypeReadonlyScalarProp(ElementDD parent, ElmtConstrArg ca)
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


	public Property_IfTypeReadonlyScalarProp _$acceptCArgs(String descrip, 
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
			if (_alias == null)
				_alias = sAlias;
			// if label is null then set Default label
			if (_label == null)
				_label = "IfTypeReadonlyScalarProp";
			if (_alias == null)
				_alias = _label;
	
			return this;
				}				
   
   protected void m$read()
	throws Exception
   {
      value = ($so0.scalar().intVal()-1);
                  
         // Anything outside 0 to 2 after the shift goes to 3, the "not defined" label; a reported
         // 4 gives 3, and a reported 0 gives -1 and then 3.
         if (value <0 || value>2){
          value = 3;
      }
   }
   
}
