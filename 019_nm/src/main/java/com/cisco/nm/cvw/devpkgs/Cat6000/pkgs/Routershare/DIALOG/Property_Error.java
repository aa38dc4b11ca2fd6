/*
 * Derives a read-only percentage from three counters of one row identified by two indices.
 * _$acceptCArgs stores index1 and index2 and creates three shadow objects, each addressed by
 * appending index1 then index2 to its own OID column. It also sets a 0 to 100 range with alert and
 * warning both at 100. m$read reads all three counters and combines them into value, so it must
 * follow _$acceptCArgs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_Error extends IntegerPropertyDD implements GeneratedIf {

  private static final boolean isADP = false;

  transient public ShadowObject $so0;      //Shadow Object FECN

  transient public ShadowObject $so1;      //Shadow Object BECN

  transient public ShadowObject $so2;      //Shadow Object Frames

  /**
   * Appended to every OID in this order, index1 then index2; swapping the two arguments would
   * address a different row.
   */
  public int index1;
  public int index2; 
   public Property_Error( ElementDD parent, ElmtConstrArg constrArg ){
    super( parent, constrArg );
    _descriptor = Descriptor._Object;
     _units      = "%";
    _isReadonly = true;
  }

  public Property_Error _$acceptCArgs( int parametersV1,int parametersV2 ) throws Exception {
    this.index1 = parametersV1;
    this.index2 = parametersV2;  

   $so0 = _dc.createSO( Dsg.get(".1.3.6.1.2.1.10.32.2.1.4").inst(index1).inst(index2) );
   $so1 = _dc.createSO( Dsg.get(".1.3.6.1.2.1.10.32.2.1.5").inst(index1).inst(index2) );
   $so2 = _dc.createSO( Dsg.get(".1.3.6.1.2.1.10.32.2.1.8").inst(index1).inst(index2) );
    _min=0;
    _max=100;
    _alert=_max;
    // Warning copies alert, so both sit at 100.
    _warning=_alert;

    _hasClassifier=true;

    if( _label == null ) _label = "Error";
    if( _alias == null ) _alias = _label;
    return this;
  }

  /**
   * Example: with FECN 3, BECN 2 and frames 99, value is (3+2)*100/(99+1) = 5. With no frames
   * counted, the +1 keeps the divisor at 1. The long arithmetic stops the product from overflowing
   * int before the result is cast back.
   */
  protected void m$read() throws Exception {
    int ReceivedFECN = $so0.scalar().intVal();
    int ReceivedBECN = $so1.scalar().intVal();
    int ReceivedFrames = $so2.scalar().intVal();
    // scale before dividing so the percentage isn't truncated to zero
    value = (int) (((long) ReceivedFECN + ReceivedBECN) * 100 / ((long) ReceivedFrames + 1));
   }

}
