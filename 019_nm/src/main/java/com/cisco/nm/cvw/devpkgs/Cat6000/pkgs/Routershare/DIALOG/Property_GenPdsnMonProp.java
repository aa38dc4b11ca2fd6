/*
 * Monitors one integer counter whose OID string and instance string are both passed in, with units
 * "Nos." and read-only access. _$acceptCArgs stores the three arguments, creates $so0 from the OID
 * with the given instance, and uses the OID string as the label. No limits, thresholds or
 * classifier are set here. m$read copies the current integer into value once _$acceptCArgs has
 * run.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_GenPdsnMonProp extends IntegerPropertyDD implements GeneratedIf {

  private static final boolean isADP = false;

  transient public ShadowObject $so0;      //ShadowObject Property Info

  public String  mibVar;
  public String alias;
  public String inst;
  
  public Property_GenPdsnMonProp( ElementDD parent, ElmtConstrArg constrArg ){
    super( parent, constrArg );
    _descriptor = Descriptor._Object;
    _units      = "Nos.";
    _isReadonly = true;
  }

  public Property_GenPdsnMonProp _$acceptCArgs( String  mibVarName, String aliasName, String instName) throws Exception {
    mibVar = mibVarName;
    alias = aliasName;
    // The instance is a String here and is passed to inst as is.
    inst = instName;
    

   //create the shadow object(s) 
    $so0 = _dc.createSO( Dsg.get(""+mibVar,
     							 Descriptor._Object).inst(inst) );

    // The label is the raw OID string. The OID passed to Dsg.get is built as ""+mibVar, so a null
    // mibVar there becomes the text "null", while the label stays null and falls back to the class
    // name below.
    _label = mibVar;   
    // The alias argument is used only if _alias is still null; if that argument is null too, the
    // alias falls back to the label.
    if( _alias == null ) _alias = alias ;
    
    if( _label == null ) _label = "GenPdsnMonProp";  
    if( _alias == null ) _alias = _label;
    
    return this;
  }

  protected void m$read() throws Exception {
    value = $so0.scalar().intVal();
   }

}
