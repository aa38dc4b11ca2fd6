/*
 * Maps a per-row replay-protection setting between the device's 1-based integer codes and the
 * 0-based choice index that the dialog shows, using the three labels set in the constructor.
 * _$acceptCArgs binds three shadow objects to the same column. m$read reads through $so0 and
 * m$write writes through $so2.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cmiSecReplayMethodProp extends ChoicePropertyDD implements GeneratedIf
{
private static final boolean isADP = false;

 public Property_cmiSecReplayMethodProp _$acceptCArgs() throws Exception
{
 $so0=_dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.3.2.1.7"));
 $so1=_dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.3.2.1.7"));
 $so2=_dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.3.2.1.7"));

 _label="cmiSecReplayMethod";
 if (_alias==null)
  _alias="Relay-protection method";
 if (_label==null)
  _label="cmiSecReplayMethodProp";
 if (_alias==null)
  _alias=_label;
return this;
 }


 public transient ShadowObject $so0;
 public transient ShadowObject $so1;
 public transient ShadowObject $so2;

 public int[] indices;

/**
 * Code for m$read entry
 **/
protected void m$read(int x) throws Exception
{ int tmp;
    // device values start at 1, choice indices at 0
    tmp=$so0.row(x).intVal();
    value=(tmp-1); 
    
            }
/**
 * Code for m$write entry
 **/
protected void m$write(int x) throws Exception
{
        // The row's index values are kept in the public indices field; the write below does not
        // use them.
        indices=$so1.row(x).intIndex();
        // Turns the choice index back into a device code, so selecting "nonces" (index 2) writes
        // 3.
        $so2.row(x).set((value+1));
        
    }
public Property_cmiSecReplayMethodProp(ElementDD _dcParentModel,ElmtConstrArg _dcConstrArg)
        {
        super(_dcParentModel,_dcConstrArg);
        _descriptor = Descriptor._Object;
        // Position matters: label i pairs with device code i+1, so reading code 1 shows "other".
        _labels=new String[]{
            "other",
            "timestamps",
            "nonces"};
        }
}
