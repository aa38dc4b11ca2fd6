/*
 * Reads a temperature in degrees Celsius from the same OID column as the 7304 variant, at the row
 * given by iIndex, as a read-only integer. _$acceptCArgs stores its three arguments, creates $so0,
 * and sets the label from the description and the alias from the alias argument. It sets no range,
 * thresholds or classifier. m$read then copies the current value, so it must be called after
 * _$acceptCArgs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_GenericEnvMonTempStatusValueprop extends IntegerPropertyDD
																			  implements GeneratedIf 
{

  private static final boolean isADP = false;

  transient public ShadowObject $so0;      //ShadowObject Property Info

  public String sDescrip;
  public String sAlias;
  /**
   * The index picks the row; the two string fields only feed the label and alias.
   */
  public int iIndex; 
  
  public Property_GenericEnvMonTempStatusValueprop( ElementDD parent, ElmtConstrArg constrArg ){
    super( parent, constrArg );
    _descriptor = Descriptor._Object;
    _units      = "degrees Celsius";
    _isReadonly = true;
  }
 
  public Property_GenericEnvMonTempStatusValueprop _$acceptCArgs( String sDescripArg, String sAliasArg, int iIndexArg) throws Exception 
  {
    sDescrip = sDescripArg;
    sAlias = sAliasArg;
    iIndex = iIndexArg;
    
 
   //create the shadow object(s) 
    $so0 =
     _dc.createSO( Dsg.get(".1.3.6.1.4.1.9.9.13.1.3.1.3").inst(iIndex) );

    // When sDescrip is null, the label falls back to the class name further down.
    _label = sDescrip;   
 
    // Uses sAliasArg directly, which holds the same value just stored in sAlias.
    if( _alias == null ) _alias = sAliasArg ;
    
    if( _label == null ) _label = "GenericEnvMonTempStatusValueprop";  
    if( _alias == null ) _alias = _label;
    
    return this;
  }

  protected void m$read() throws Exception {
    // Any exception from the shadow object read leaves value unchanged and propagates.
    value = $so0.scalar().intVal();
   }

}
