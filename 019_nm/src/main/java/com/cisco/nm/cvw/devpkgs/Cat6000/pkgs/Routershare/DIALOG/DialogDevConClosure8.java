/*
 * Groups three read values: a string flashCard and integers flashSize and flashFree, each bound to
 * its own object identifier at instance 0 through Dsg.get(...).inst(0).
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.StringImplPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.xms.xdi.transport.shadob.ShadobException;
import com.cisco.nm.lib.snmp.lib.SnmpException;

class DialogDevConClosure8
  extends GroupDD
{
  public StringImplPropertyDD flashCard;
  public IntegerImplPropertyDD flashSize;
  public IntegerImplPropertyDD flashFree;

  DialogDevConClosure8(DialogDevConClosure7 owner, ElementDD parent)
    throws SnmpException, ShadobException
  {
    super(parent);
  }

  protected void m$construct()
    throws Exception
  {
    // These properties take their data source directly as a third constructor argument, so no
    // shadow object or row walk is involved. Changing an identifier here changes which value that
    // property is bound to.
    h$setElements(new ElementDD[] { this.flashCard = new StringImplPropertyDD(this._thisElement, new ElmtConstrArg().label("flashCard"), Dsg.get(".1.3.6.1.4.1.9.2.10.4").inst(0)), this.flashSize = new IntegerImplPropertyDD(this._thisElement, new ElmtConstrArg().label("flashSize"), Dsg.get(".1.3.6.1.4.1.9.2.10.1").inst(0)), this.flashFree = new IntegerImplPropertyDD(this._thisElement, new ElmtConstrArg().label("flashFree"), Dsg.get(".1.3.6.1.4.1.9.2.10.2").inst(0)) });
  }
}
