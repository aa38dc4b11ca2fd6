/*
 * Reads one temperature in degrees Celsius from a fixed OID column, at the row given by
 * iTypeIndex, as a read-only integer. _$acceptCArgs stores the description, alias and index,
 * creates $so0, and takes the label from the description and the alias from sAlias. No limits,
 * thresholds or classifier are set here. m$read copies the current integer into value and needs
 * $so0 from _$acceptCArgs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_GenericEnvMonTempStatusValue7304prop extends IntegerPropertyDD
																			  implements GeneratedIf 
{

  private static final boolean isADP = false;

  transient public ShadowObject $so0;      //ShadowObject Property Info

  public String sDescrip;
  public String sAlias;
  /**
   * The only input that addresses the row; the two strings affect display only.
   */
  public int iTypeIndex; 
  
  public Property_GenericEnvMonTempStatusValue7304prop( ElementDD parent, ElmtConstrArg constrArg ){
    super( parent, constrArg );
    _descriptor = Descriptor._Object;
    _units      = "degrees Celsius";
    _isReadonly = true;
  }
 
  public Property_GenericEnvMonTempStatusValue7304prop _$acceptCArgs( String sDescripArg, String sAliasArg, int iTypeIndexArg) throws Exception {
    sDescrip = sDescripArg;
    sAlias = sAliasArg;
    iTypeIndex = iTypeIndexArg;
   
   //create the shadow object(s) 
    $so0 =
     _dc.createSO( Dsg.get(".1.3.6.1.4.1.9.9.13.1.3.1.3").inst(iTypeIndex) );
    
    // A null sDescrip leaves the label null until the class-name fallback below fills it.
    _label = sDescrip;   

    // sAlias is applied only when no alias exists yet.
    if( _alias == null ) _alias = sAlias ;
    
    if( _label == null ) _label = "GenericEnvMonTempStatusValue7304prop";  
    if( _alias == null ) _alias = _label;
    
    return this;
  }

  protected void m$read() throws Exception {
    // The reading is copied without conversion, so the number is taken as degrees Celsius.
    value = $so0.scalar().intVal();
   }

}
