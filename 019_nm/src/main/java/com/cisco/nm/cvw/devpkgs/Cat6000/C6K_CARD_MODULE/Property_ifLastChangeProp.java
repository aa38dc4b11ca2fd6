/*
 * Shows an interface's last-change time as read-only text. _$acceptCArgs binds the shadow object
 * to one instance of the column using indx and sets the label. m$read turns the scalar into a
 * string with timeStampSinceBootInStr, so value holds text rather than a number.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_ifLastChangeProp extends StringPropertyDD implements GeneratedIf
{
  private static final boolean isADP = false;

  public transient ShadowObject $so0;
  public int indx;

  public Property_ifLastChangeProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
  {
    super(parent, elmtConstrArg);

    _descriptor = Descriptor._Object;

    _isReadonly = true;
  }



  public Property_ifLastChangeProp _$acceptCArgs(int indx) throws Exception
  {
    this.indx = indx;

    // Unlike the walked table properties, this fetches a single instance, so reads use scalar()
    // rather than a row.
    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.9").inst(indx));

    _label = "ifLastChange";

    if(_alias == null) _alias = "Last Change";

    if (_label == null) _label = "ifLastChangeProp";
    if (_alias == null) _alias = _label;
    return this;
  }

  protected void m$read()
                  throws Exception
  {
    value = $so0.scalar().timeStampSinceBootInStr();
  }

}
