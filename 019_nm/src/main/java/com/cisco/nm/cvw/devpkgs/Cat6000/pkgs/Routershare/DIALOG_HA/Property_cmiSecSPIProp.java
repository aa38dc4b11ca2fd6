/*
 * Shows, read-only, the SPI of each row as an integer taken from the row's index rather than from
 * a column value. _$acceptCArgs binds one shadow object over a column only so that m$read can
 * reach the rows and decode their index.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cmiSecSPIProp extends IntegerPropertyDD implements GeneratedIf
{
private static final boolean isADP = false;

 public Property_cmiSecSPIProp _$acceptCArgs() throws Exception
{
 $so0=_dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.3.2.1.4"));

 _label="cmiSecSPI";
 if (_alias==null)
  _alias="SA SPI";
 if (_label==null)
  _label="cmiSecSPIProp";
 if (_alias==null)
  _alias=_label;
return this;
    }


 public transient ShadowObject $so0;


/**
 * Code for m$read entry
 **/


protected void m$read(int x) throws Exception
        {
        int[] Indices;
        int len;
            // the SPI follows the length-prefixed identifier in the row index
            Indices = $so0.row(x).intIndex();
            // Indices[1] holds the identifier length. With length 4 the identifier fills
            // Indices[2..5] and the SPI is Indices[6]. An index array shorter than len+3 throws
            // ArrayIndexOutOfBoundsException.
            len = Indices[1];
            value = Indices[(len+2)];
  
        }
public Property_cmiSecSPIProp(ElementDD _dcParentModel,ElmtConstrArg _dcConstrArg)
        {
        super(_dcParentModel,_dcConstrArg);
        _descriptor = Descriptor._Object;
        _isReadonly=true;
        }
}
