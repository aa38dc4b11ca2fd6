/*
 * Presents a row's status as a two-way choice, active or destroy, and writes the matching device
 * code to set or remove the row. _$acceptCArgs binds three shadow objects to the same column: $so0
 * for reads, $so1 for the active write and $so2 for the destroy write.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cmiSecStatusProp extends ChoicePropertyDD implements GeneratedIf
{
private static final boolean isADP = false;

 public Property_cmiSecStatusProp _$acceptCArgs() throws Exception
{
 $so0=_dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.3.2.1.8"));
 $so1=_dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.3.2.1.8"));
 $so2=_dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.3.2.1.8"));

 _label="cmiSecStatus";
 if (_alias==null)
  _alias="Create/delete row";
 if (_label==null)
  _label="cmiSecStatusProp";
 if (_alias==null)
  _alias=_label;
return this;
        }


 public transient ShadowObject $so0;
 public transient ShadowObject $so1;
 public transient ShadowObject $so2;


/**
 * Code for m$read entry
 **/


protected void m$read(int x) throws Exception
{
int getValue;
    getValue= ($so0.row(x).intVal());
    // Subtracting one maps device code 1 to choice 0 and code 6 to choice 1. Any other code
    // matches no case and leaves value as it was.
    switch (getValue-1)
            {
            case 0://active
                value=0;
                break;
            case 5://destroy
                value=1;
                break;
            }
    }
/**
 * Code for m$write entry
 **/

protected void m$write(int x) throws Exception
        {
// Choice 0 writes code 1 and choice 1 writes code 6; any other value writes nothing to the device.
switch (value)
    {
    case 0://active
        $so1.row(x).set(1);
        break;
    case 1://destroy
        $so2.row(x).set(6);
        break;
    }
    }
public Property_cmiSecStatusProp(ElementDD _dcParentModel,ElmtConstrArg _dcConstrArg)
        {
        super(_dcParentModel,_dcConstrArg);
        _descriptor = Descriptor._Object;
        _labels=new String[]{
                "active",
                "destroy"};
        }
}
