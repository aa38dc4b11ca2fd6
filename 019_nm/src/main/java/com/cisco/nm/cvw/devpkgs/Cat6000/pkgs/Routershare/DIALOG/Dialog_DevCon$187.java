/*
 * Builds a group that holds a session table with seventeen columns, plus seven buttons. Columns
 * are of two kinds: generated property classes completed by _$acceptCArgs, and generic Octets,
 * IpAddress and Long property elements built directly from Dsg.walk of an OID string. Every column
 * and button is kept in a public field. The Monitor button's action reads cdmaPdsnTable through
 * its owner reference, and the table is created and stored before any button is built.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IpAddressImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.LongImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.OctetsImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.StdButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaSessionConnStartTimeprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaSessionMoMtIndprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaSessionMsidTypeprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaSessionMsidprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaSessionPppCompressEnabledprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaSessionRegLifeTimeprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaSessionRegTimeToExpireprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaSessionStatusprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaSessionVJCompressEnabledprop;

class Dialog_DevCon$187
  extends GroupDD {
  Dialog_DevCon$187(DialogDevConClosure186 owner, ElementDD element)
    throws Exception {
    super(element);
    this.owner = owner;
  }

  protected void m$construct()
    throws Exception {
    // There is one element, the table. Its seventeen columns go into the table through h$set, not
    // into the group.
    ElementDD[] elements = new ElementDD[1];
    ElmtConstrArg constrArg = new ElmtConstrArg().label("cdmaPdsnTable");
    TableDD table = new Dialog_DevCon$188(this, this._thisElement, constrArg);
    // The array order is the column order. The generic columns get no _$acceptCArgs call and draw
    // their data from the Dsg.walk of the OID they are given. Their OIDs share one prefix and
    // differ only in the last arc, which equals the column's 1-based position. For example,
    // cCdmaSessionEsn is the third column and its OID ends in 3, and cCdmaSessionServiceOption is
    // the thirteenth and ends in 13. Keep that pairing if columns are reordered or inserted.
    elements[0] = (cdmaPdsnTable = table.h$set(new PropertyDD[]{
      cCdmaSessionMsidprop = new Property_cCdmaSessionMsidprop(this._thisElement, new ElmtConstrArg().label("cCdmaSessionMsidprop"))._$acceptCArgs(),
      cCdmaSessionMsidTypeprop = new Property_cCdmaSessionMsidTypeprop(this._thisElement, new ElmtConstrArg().label("cCdmaSessionMsidTypeprop"))._$acceptCArgs(),
      cCdmaSessionEsn = new OctetsImplPropertyDD(this._thisElement, new ElmtConstrArg().label("cCdmaSessionEsn"), Dsg.walk(".1.3.6.1.4.1.9.9.157.1.3.1.1.3")),
      cCdmaSessionPdsnIp = new IpAddressImplPropertyDD(this._thisElement, new ElmtConstrArg().label("cCdmaSessionPdsnIp"), Dsg.walk(".1.3.6.1.4.1.9.9.157.1.3.1.1.4")),
      cCdmaSessionFaIp = new IpAddressImplPropertyDD(this._thisElement, new ElmtConstrArg().label("cCdmaSessionFaIp"), Dsg.walk(".1.3.6.1.4.1.9.9.157.1.3.1.1.5")),
      cCdmaSessionA11HaIp = new IpAddressImplPropertyDD(this._thisElement, new ElmtConstrArg().label("cCdmaSessionA11HaIp"), Dsg.walk(".1.3.6.1.4.1.9.9.157.1.3.1.1.6")),
      cCdmaSessionA11FaIp = new IpAddressImplPropertyDD(this._thisElement, new ElmtConstrArg().label("cCdmaSessionA11FaIp"), Dsg.walk(".1.3.6.1.4.1.9.9.157.1.3.1.1.7")),
      cCdmaSessionKey = new OctetsImplPropertyDD(this._thisElement, new ElmtConstrArg().label("cCdmaSessionKey"), Dsg.walk(".1.3.6.1.4.1.9.9.157.1.3.1.1.8")),
      cCdmaSessionConnId = new OctetsImplPropertyDD(this._thisElement, new ElmtConstrArg().label("cCdmaSessionConnId"), Dsg.walk(".1.3.6.1.4.1.9.9.157.1.3.1.1.9")),
      cCdmaSessionMoMtIndprop = new Property_cCdmaSessionMoMtIndprop(this._thisElement, new ElmtConstrArg().label("cCdmaSessionMoMtIndprop"))._$acceptCArgs(),
      cCdmaSessionPppCompressEnabledprop = new Property_cCdmaSessionPppCompressEnabledprop(this._thisElement, new ElmtConstrArg().label("cCdmaSessionPppCompressEnabledprop"))._$acceptCArgs(),
      cCdmaSessionVJCompressEnabledprop = new Property_cCdmaSessionVJCompressEnabledprop(this._thisElement, new ElmtConstrArg().label("cCdmaSessionVJCompressEnabledprop"))._$acceptCArgs(),
      cCdmaSessionServiceOption = new LongImplPropertyDD(this._thisElement, new ElmtConstrArg().label("cCdmaSessionServiceOption"), Dsg.walk(".1.3.6.1.4.1.9.9.157.1.3.1.1.13")),
      cCdmaSessionConnStartTimeprop = new Property_cCdmaSessionConnStartTimeprop(this._thisElement, new ElmtConstrArg().label("cCdmaSessionConnStartTimeprop"))._$acceptCArgs(),
      cCdmaSessionStatusprop = new Property_cCdmaSessionStatusprop(this._thisElement, new ElmtConstrArg().label("cCdmaSessionStatusprop"))._$acceptCArgs(),
      cCdmaSessionRegLifeTimeprop = new Property_cCdmaSessionRegLifeTimeprop(this._thisElement, new ElmtConstrArg().label("cCdmaSessionRegLifeTimeprop"))._$acceptCArgs(),
      cCdmaSessionRegTimeToExpireprop = new Property_cCdmaSessionRegTimeToExpireprop(this._thisElement, new ElmtConstrArg().label("cCdmaSessionRegTimeToExpireprop"))._$acceptCArgs()}));

    // Elements are set before buttons, the same order DialogDevConClosure180 uses.
    h$setElements(elements);
    // There are seven slots and all are filled below in display order. Changing the button count
    // means resizing this array to match.
    ButtonDD[] buttons = new ButtonDD[7];
    constrArg = new ElmtConstrArg().label("OK").alias("OK");
    // StdButtonDD takes an integer code as its third argument. OK, Apply, Refresh, Cancel, Print
    // and Help get 1, 2, 3, 7, 6 and 8, the same codes DialogDevConClosure180 uses for those
    // labels.
    buttons[0] = (OK = new StdButtonDD(this._thisElement, constrArg, 1));
    constrArg = new ElmtConstrArg().label("APPLY").alias("Apply");
    buttons[1] = (APPLY = new StdButtonDD(this._thisElement, constrArg, 2));
    constrArg = new ElmtConstrArg().label("MON").alias("Monitor...");
    // Monitor is the one non-standard button. When clicked, Dialog_DevCon$189 reads the selected
    // row of cdmaPdsnTable from this group. It then issues one SNMP GetNext on
    // cCdmaSessionMsidType and one more for each count of the selected row number, so row 2 takes
    // three calls. Finally it opens the monitor dialog with the index of the last result.
    buttons[2] = (MON = new Dialog_DevCon$189(this, this._thisElement, constrArg));
    constrArg = new ElmtConstrArg().label("REF").alias("Refresh");
    buttons[3] = (REF = new StdButtonDD(this._thisElement, constrArg, 3));
    constrArg = new ElmtConstrArg().label("CANCEL").alias("Cancel");
    buttons[4] = (CANCEL = new StdButtonDD(this._thisElement, constrArg, 7));
    constrArg = new ElmtConstrArg().label("PRINT").alias("Print");
    buttons[5] = (PRINT = new StdButtonDD(this._thisElement, constrArg, 6));
    constrArg = new ElmtConstrArg().label("HEL").alias("Help");
    buttons[6] = (HEL = new StdButtonDD(this._thisElement, constrArg, 8));
    h$setButtons(buttons);
  }

  /**
   * The button, property and table fields are assigned only inside m$construct and remain null
   * until it has run.
   */
  public ButtonDD OK;
  public ButtonDD APPLY;
  public ButtonDD MON;
  public ButtonDD REF;
  public ButtonDD CANCEL;
  public ButtonDD PRINT;
  public ButtonDD HEL;
  public Property_cCdmaSessionMsidprop cCdmaSessionMsidprop;
  public Property_cCdmaSessionMsidTypeprop cCdmaSessionMsidTypeprop;
  public OctetsImplPropertyDD cCdmaSessionEsn;
  public OctetsImplPropertyDD cCdmaSessionKey;
  public OctetsImplPropertyDD cCdmaSessionConnId;
  public IpAddressImplPropertyDD cCdmaSessionPdsnIp;
  public IpAddressImplPropertyDD cCdmaSessionFaIp;
  public IpAddressImplPropertyDD cCdmaSessionA11HaIp;
  public IpAddressImplPropertyDD cCdmaSessionA11FaIp;
  public Property_cCdmaSessionMoMtIndprop cCdmaSessionMoMtIndprop;
  public Property_cCdmaSessionPppCompressEnabledprop cCdmaSessionPppCompressEnabledprop;
  public Property_cCdmaSessionVJCompressEnabledprop cCdmaSessionVJCompressEnabledprop;
  public LongImplPropertyDD cCdmaSessionServiceOption;
  public Property_cCdmaSessionConnStartTimeprop cCdmaSessionConnStartTimeprop;
  public Property_cCdmaSessionStatusprop cCdmaSessionStatusprop;
  public Property_cCdmaSessionRegLifeTimeprop cCdmaSessionRegLifeTimeprop;
  public Property_cCdmaSessionRegTimeToExpireprop cCdmaSessionRegTimeToExpireprop;
  /**
   * Dialog_DevCon$189 passes this field to getTable to find which row the user selected.
   */
  public TableDD cdmaPdsnTable;
  private final DialogDevConClosure186 owner;
}
