/*
 * Shows a table of IP local pools read from a device over SNMP and lets the user create, delete
 * and monitor pool rows. The static create method builds the group, runs m$construct to fill in
 * the table with its six column properties and the button bar, and registers the result on the
 * category. The table's creation dialog checks the form fields one by one, builds the row index
 * from the pool name and first address, and writes the remaining columns in one SNMP set. The
 * Monitor button rebuilds that same index from the selected row and opens a monitor dialog with
 * it.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.CreationDialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.StdButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.DialogIf;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devapi.TableIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.lib.snmp.lib.SnmpOctet;

import java.util.StringTokenizer;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.validation;

public class Group_IPPoolGrp extends GroupDD implements GeneratedIf
{
    private  static final boolean  isADP  =  false;

    /**
     * The buttons are assigned only inside m$construct, so they stay null until _$acceptCArgs has
     * run.
     */
    public    ButtonDD  OK;
    public    ButtonDD  APPLY;
    public    ButtonDD  MO;
    public    ButtonDD  CRE;
    public    ButtonDD  DEL;
    public    ButtonDD  REF;
    public    ButtonDD  CANCEL;
    public    ButtonDD  PRINT;
    public    ButtonDD  HEL;

    /**
     * The column properties are assigned while m$construct builds the table, so they are null on a
     * group made with the constructor alone.
     */
    public    Property_cIpLocalPoolNameProp cIpLocalPoolNameProp;
    public    Property_cIpLocalPoolAddrTypeProp cIpLocalPoolAddrTypeProp;
    public    Property_cIpLocalPoolAddressLoProp cIpLocalPoolAddressLoProp;
    public    Property_cIpLocalPoolAddressHiProp cIpLocalPoolAddressHiProp;
    public    Property_cIpLocalPoolGroupContainedInProp cIpLocalPoolGroupContainedInProp;
    public    Property_cIpLocalPoolRowStatusProp cIpLocalPoolRowStatusProp;

    /**
     * The Monitor button's action looks this table up through the device dialog, so it must be
     * assigned before any button can act; m$construct sets the elements before the buttons for
     * that reason.
     */
    public TableDD IPPoolTable;

    /**
     * Passes null construction arguments and finishes construction through _$acceptCArgs before
     * handing the group to the category, so the registered group already holds its table and
     * buttons.
     */
    public static void create(CategoryDD _category)  throws Exception  {
        _category.h$setNamedGroup((new Group_IPPoolGrp(_category, null))._$acceptCArgs());
    }

    /**
     * Sets only the descriptor and label; the table and buttons are not built until _$acceptCArgs
     * runs m$construct.
     */
    public Group_IPPoolGrp(ElementDD     _parent, ElmtConstrArg _cArgs) {
        super(_parent, _cArgs);
        this._descriptor = Descriptor._Object;
        this._label = "IPPoolGrp";
    }
    /**
     * Returns this so construction can be chained inside the call that registers the group.
     */
    public Group_IPPoolGrp _$acceptCArgs()  throws Exception  {
        m$construct();
        return this;
    }
    protected void m$construct()  throws Exception  {

        h$setElements(
            new ElementDD[] {
          IPPoolTable = new TableDD( _thisElement, (new ElmtConstrArg()).label("IPPoolTable")) {
                // Created in m$init and used by m$delete, so deleting relies on m$init having run
                // first.
                public transient ShadowObject shadowObject;
                protected void m$init()  throws Exception  {
                    this._descriptor = Descriptor._Object;
                    // Both flags let the table offer row creation, served by m$getCreationDialog,
                    // and row deletion, served by m$delete.
                    this._rowsAreCreatable = true;
                    this._rowsAreDeletable = true;
                    shadowObject = this. _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.326.1.1.2.1.8"));
                }

                // The dialog's properties are attached by h$set at the end of this method, and the
                // dialog's m$init then fetches them by position.
                protected CreationDialogDD m$getCreationDialog()  throws Exception  {
                    CreationDialogDD dialog = (new CreationDialogDD(Descriptor._Object, _thisElement) {
                        public Property_cIpLocalPoolNameProp poolName;
                        public Property_cIpLocalPoolAddrTypeProp poolType;
                        public Property_cIpLocalPoolAddressLoProp firstIP;
                        public Property_cIpLocalPoolAddressHiProp lastIP;
                        public Property_cIpLocalPoolGroupContainedInProp groupName;

                        protected void m$init()  throws Exception  {
                            this._descriptor = Descriptor._Object;
                            // Positions 0 to 4 follow the order of the properties passed to
                            // dialog.h$set below; reordering that array would make these casts
                            // fail.
                            poolName = (Property_cIpLocalPoolNameProp) h$getEffectiveProperty(0);
                            poolType = (Property_cIpLocalPoolAddrTypeProp) h$getEffectiveProperty(1);
                            firstIP = (Property_cIpLocalPoolAddressLoProp) h$getEffectiveProperty(2);
                            lastIP = (Property_cIpLocalPoolAddressHiProp) h$getEffectiveProperty(3);
                            groupName = (Property_cIpLocalPoolGroupContainedInProp) h$getEffectiveProperty(4);
                        }

                        // Checks the fields in turn and stops at the first failure with a
                        // DevApiException, so the user sees one message per attempt; nothing is
                        // sent to the device until every check passes.
                        protected void m$create()  throws Exception  {
                            DevApiException ex;
                            String iden = this.poolName.value;
                            iden = iden.trim();
                            if (iden.equals("")) {
                                ex = new DevApiException("Please enter the Pool Name");
                                ex.setPresentation((byte) 2);
                                throw ex;
                            }
                            // The name was trimmed first, so surrounding spaces do not count; a
                            // 49-character name is rejected here.
                            if (iden.length() < 0 || iden.length() > 48) {
                                ex = new DevApiException("Please enter the Pool Name of " + "size 1-48");
                                ex.setPresentation((byte) 2);
                                throw ex;
                            }

                            // Only the text "1" is accepted, which matches the index below, where
                            // the address type is fixed at 1 and the address length at 4.
                            if (!(this.poolType.value).equals("1")) {
                                ex = new DevApiException("Please enter the valid Address Type");
                                ex.setPresentation((byte) 2);
                                throw ex;
                            }

                            String value = firstIP.value;
                            value = value.trim();
                            if (value.equals("")) {
                                ex = new DevApiException("Please enter the First IP Address");
                                ex.setPresentation((byte) 2);
                                throw ex;
                            }
                            String ipvalue = lastIP.value;
                            ipvalue = ipvalue.trim();
                            if (ipvalue.equals("")) {
                                ex = new DevApiException("Please enter the Last IP Address");
                                ex.setPresentation((byte) 2);
                                throw ex;
                            }

                            // Each dotted part must lie in 0 to 255 and is stored as one byte; a
                            // fifth part runs past the four-byte array, and that, a non-numeric
                            // part, or valIPAddr returning false all end in the catch below with
                            // the same message.
                            byte tmp[] = new byte[4];
                            try {
                                int j = 0;
                                StringTokenizer st = new StringTokenizer(value, ".");
                                while (st.hasMoreTokens()) {
                                    int a = Integer.parseInt(st.nextToken());
                                    if (a >= 0 && a <= 255) {
                                        tmp[j] = (new Integer(a)).byteValue();
                                        j++;
                                    } else {
                                        throw new DevApiException("Enter Valid First IP Address", 3, (byte) 2);
                                    }
                                }
                                if (!validation.valIPAddr(value)) {
                                    throw new DevApiException("Enter Valid First IP Address", 3, (byte) 2);
                                }
                            } catch (Exception e) {
                                throw new DevApiException("Enter Valid First IP Address", 3, (byte) 2);
                            }

                            byte tmp1[] = new byte[4];
                            try {
                                int j = 0;
                                StringTokenizer st = new StringTokenizer(ipvalue, ".");
                                while (st.hasMoreTokens()) {
                                    int b = Integer.parseInt(st.nextToken());
                                    if (b >= 0 && b <= 255) {
                                        tmp1[j] = (new Integer(b)).byteValue();
                                        j++;
                                    } else {
                                        throw new DevApiException("Enter Valid Last IP Address", 3, (byte) 2);
                                    }
                                }
                                if (j != 4) {
                                    throw new DevApiException("Enter Valid Last IP Address", 3, (byte) 2);
                                }
                            } catch (Exception e) {
                                // The catch also takes the DevApiException thrown inside the try,
                                // so every failure of the last address ends with this one message.
                                throw new DevApiException("Enter Valid Last IP Address", 3, (byte) 2);
                            }

                            // Row index: name length, name characters, address type 1, address length 4, first address
                            StringBuffer sb = new StringBuffer();
                            for (int j = 0; j < iden.length(); j++) {
                                sb = sb.append((int) iden.charAt(j));
                                sb = sb.append(".");
                            }
                            String index = iden.length() + "." + sb.toString() + "1.4." + value;
                            System.out.println("Index" + index +
                                "Iden" + iden.length() + "GG" + iden);
                            // The arrays are parallel, with oidlist[i] set to vlist[i]. Name,
                            // address type and first address are not set as columns because they
                            // already make up the index; row status 4 goes in the same request as
                            // the other columns.
                            String[] oidlist = new String[3];
                            Object[] vlist = new Object[3];
                            oidlist[0] = "cIpLocalPoolAddressHi." + index;
                            vlist[0] = new SnmpOctet(tmp1);
                            oidlist[1] = "cIpLocalPoolGroupContainedIn." + index;
                            // The group field is sent as it stands, without trimming, and it is
                            // not checked for emptiness.
                            vlist[1] = new SnmpOctet(groupName.value);
                            oidlist[2] = "cIpLocalPoolRowStatus." + index;
                            vlist[2] = new Integer(4);

                            SnmpResult sresult = snmpSet(oidlist, vlist);

                            String msg = "General error has occured." +
                                "Check if Last IP address is in range with First IP Value." +
                                "Check for overlaps and duplication";
                            // Status 5 gets a message about range, overlap and duplication, any
                            // other non-zero status reports its number, and zero lets the creation
                            // return normally.
                            if (sresult.errStatus() == 5) {
                                throw new DevApiException(msg, 3, (byte) 2);
                            } else if (sresult.errStatus() != 0) {
                                throw new DevApiException("The device could not create the pool, error status " +
                                    sresult.errStatus(), 3, (byte) 2);
                            }

                        }
                    });
                    // Attaches the five form properties in the order that m$init reads them by
                    // position; each alias is the text shown for that field.
                    return dialog.h$set(
                        new ElementDD[] {
                        (new Property_cIpLocalPoolNameProp( dialog._category, (new ElmtConstrArg()).label("poolName").alias("IP Local Pool")))
                            ._$acceptCArgs(),
                        (new Property_cIpLocalPoolAddrTypeProp( dialog._category, (new ElmtConstrArg()).label("poolType").alias("Local Pool Address Type")))
                            ._$acceptCArgs(),
                        (new Property_cIpLocalPoolAddressLoProp( dialog.
                        _category, (new ElmtConstrArg()).label("firstIP").alias("First IP Address")))._$acceptCArgs(),
                        (new Property_cIpLocalPoolAddressHiProp( dialog.
                        _category, (new ElmtConstrArg()).label("lastIP").alias("Last IP Address")))._$acceptCArgs(),
                        (new Property_cIpLocalPoolGroupContainedInProp( dialog
                        ._category,
                        (new ElmtConstrArg()).label("groupName").alias("Pool Group")))._$acceptCArgs()
                        });
                }

                // Changes the row at the given position through the shadow object created in
                // m$init; the status is set before save so the saved row carries the new value.
                protected void m$delete(int row)  throws Exception  {
                    // Row status 6 removes the row
                    shadowObject .row(row).set(6);
                    shadowObject .save(row);
                }
            }.h$set(
                new PropertyDD[] {
                (cIpLocalPoolNameProp = (new Property_cIpLocalPoolNameProp( _thisElement,
                    (new ElmtConstrArg()).label("cIpLocalPoolNameProp")))._$acceptCArgs()),
                (cIpLocalPoolAddrTypeProp = (new Property_cIpLocalPoolAddrTypeProp( _thisElement,
                    (new ElmtConstrArg()).label("cIpLocalPoolAddrTypeProp")))._$acceptCArgs()),
                (cIpLocalPoolAddressLoProp = (new Property_cIpLocalPoolAddressLoProp( _thisElement,
                    (new ElmtConstrArg()).label("cIpLocalPoolAddressLoProp")))._$acceptCArgs()),
                (cIpLocalPoolAddressHiProp = (new Property_cIpLocalPoolAddressHiProp( _thisElement,
                    (new ElmtConstrArg()).label("cIpLocalPoolAddressHiProp")))._$acceptCArgs()),
                (cIpLocalPoolGroupContainedInProp = (new Property_cIpLocalPoolGroupContainedInProp( _thisElement,
                    (new ElmtConstrArg()).label("cIpLocalPoolGroupContainedInProp")))._$acceptCArgs()),
                (cIpLocalPoolRowStatusProp = (new Property_cIpLocalPoolRowStatusProp( _thisElement,
                    (new ElmtConstrArg()).label("cIpLocalPoolRowStatusProp")))._$acceptCArgs())
                })
            }

        );

        // Every button except Monitor is a standard button chosen by its integer code; Monitor
        // alone defines its own action.
        h$setButtons(
            new ButtonDD[] {
            (OK = new StdButtonDD(_thisElement,
                (new ElmtConstrArg()).label("OK").alias("OK"), 1)),
            (APPLY = new StdButtonDD(_thisElement,
                (new ElmtConstrArg()).label("APPLY").alias("Apply"), 2)),
            (MO = new ButtonDD(_thisElement, (new ElmtConstrArg()).label("MO")
                .alias("Monitor...")) {
                // With no selected row it shows a message box and opens nothing.
                protected void m$action()  throws Exception  {
                    DialogIf dlg = Device.getDialog();
                    TableIf tbl = dlg.getTable(IPPoolTable);
                    Object[] val = tbl.getSelectedRowValue();
                    if (val != null) {
                        String index = (String) val[0];
                        String len = (String) val[0];
                        StringBuffer sb = new StringBuffer();
                        for (int j = 0; j < len.length(); j++) {
                            sb = sb.append(".");
                            sb = sb.append((int) len.charAt(j));
                        }
                        index = len.length() + sb.toString() + ".1.4." + (String) val[2];
                        // Passes the device context and the built index to the monitor dialog,
                        // then returns without further work.
                        Device.openDialog(Dialog_IPPoolMon.create(dc(), index), false);
                        return;
                    } else {
                        Prompt.showMessageBox("CiscoView", "Please select a row", 0);
                    }
                }
            }),
            (CRE = new StdButtonDD(_thisElement,
                (new ElmtConstrArg()).label("CRE").alias("Create"), 4)),
            (DEL = new StdButtonDD(_thisElement,
                (new ElmtConstrArg()).label("DEL").alias("Delete"), 5)),
            (REF = new StdButtonDD(_thisElement,
                (new ElmtConstrArg()).label("REF").alias("Refresh"), 3)),
            (CANCEL = new StdButtonDD(_thisElement,
                (new ElmtConstrArg()).label("CANCEL").alias("Cancel"), 7)),
            (PRINT = new StdButtonDD(_thisElement,
                (new ElmtConstrArg()).label("PRINT").alias("Print"), 6)),
            (HEL = new StdButtonDD(_thisElement,
                (new ElmtConstrArg()).label("HEL").alias("Help"), 8))
            }

        );
    }
}
