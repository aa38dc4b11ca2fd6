/*
 * Exposes an integer setting that is both read from and written to one scalar instance.
 * _$acceptCArgs(inx0) must run before m$read or m$write: it stores the instance index and builds
 * $so0 for reads and $so1 for writes from the same OID and instance. Each write is checked against
 * an inclusive range before any value is set.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cdpGlobalMessageIntervalprop extends IntegerPropertyDD implements GeneratedIf
{

  private static final boolean isADP = false;

  public int inx;
  public transient ShadowObject $so0;
  public transient ShadowObject $so1;

  public Property_cdpGlobalMessageIntervalprop (ElementDD parent, ElmtConstrArg eca)
  {
    super (parent, eca);
    _descriptor = Descriptor._Object;
  }

  public Property_cdpGlobalMessageIntervalprop _$acceptCArgs (int inx0) throws Exception
  {
    this.inx = inx0;
    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.23.1.3.2").inst(this.inx));
    $so1 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.23.1.3.2").inst(this.inx));
    _label = "cdpGlobalMessageInterval";
    if (_alias==null) _alias = "Message Interval in seconds (5...254)";
    if (_label==null) _label = "cdpGlobalMessageIntervalprop";
    if (_alias==null) _alias = _label;
    return this;
  }

  protected void m$read () throws Exception
  {
    value = $so0.scalar().intVal();
  }

  protected void m$write () throws Exception
  {
    // Accepts 5 through 254, both ends included. For example, 254 is set, while 4 or 255 skips the
    // set and throws, so nothing is written.
    if((this.value>=5)&&(this.value<=254))
    {
        $so1.scalar().set(value);
    }
    else {
        DevApiException t = new DevApiException("Message Interval value for cdpGlobalMessageInterval should be between 5 and 254");
        // The exception is given presentation code 2 before it is thrown to the caller.
        t.setPresentation((byte)2);
        throw t;
    }
  }
}
