/*
 * Defines a dialog group that presents one SNMP table of PSD client data-store server rows, whose
 * rows can be created and deleted, and whose five columns are shown through the property fields
 * declared below. The static create builds the group, runs _$acceptCArgs to build its element
 * tree, and registers it with a category; the fields stay null until that tree is built. Adding a
 * row goes through a creation dialog: it checks the entered data-store name and server address,
 * builds a row index from them and issues one SNMP set. Removing a row writes a value through the
 * table's shadow object and saves that row.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.CreationDialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cPsdClientDSNameprop1;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cPsdClientDSRetrieveOnlyprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cPsdClientDSServerAddressTypeprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cPsdClientDSServerAddressprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cPsdClientDSServerRowStatusprop;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

import java.util.StringTokenizer;

public class Group_PsdServer extends GroupDD implements GeneratedIf {
    /**
    * Add a Group to a category.
    */
    public static void create( CategoryDD c ) throws Exception {
        // Construction is split in two: the constructor only sets the descriptor and label, and
        // the element tree is built by _$acceptCArgs, which must run before the group is handed to
        // the category.
        c.h$setNamedGroup(new Group_PsdServer(c,null)._$acceptCArgs());
    }

    private static final boolean isADP = false;

    /**
    * Public Constructor
    */
    public Group_PsdServer(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _label = "PsdServer";
    }

    /**
    * Construct element and return it cast to the specific class name.
    */
    public Group_PsdServer _$acceptCArgs() throws Exception {
        m$construct();
        return this;
    }

    /**
     * Builds a single table element. The anonymous TableDD supplies its own init, creation dialog
     * and delete behaviour, and its h$set call attaches the five column properties, storing each
     * in a field of this group as it is built.
     */
    protected void m$construct() throws Exception {
        h$setElements(new ElementDD[] {

            new TableDD(_thisElement, new ElmtConstrArg()) {
                public transient ShadowObject shadowObject;

                protected void m$init() throws Exception {
                    _descriptor = Descriptor._Object;
                    _rowsAreCreatable = true;
                    _rowsAreDeletable = true;
                    // The shadow object is created from a walk of one object id and is used only
                    // by m$delete to write and save a row.
                    shadowObject = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.495.1.3.2.1.4"));
                }

                protected CreationDialogDD m$getCreationDialog() throws Exception {
                    CreationDialogDD $dlg = new CreationDialogDD(Descriptor._Object, _thisElement) {
                        public Property_cPsdClientDSNameprop1 PsdClientDSName1;

                        public Property_cPsdClientDSServerAddressprop PsdSerAdd;

                        protected void m$init() throws Exception {
                            _descriptor = Descriptor._Object;
                            // The indexes 0 and 1 follow the order of the array passed to h$set
                            // below, name first and address second; reordering that array would
                            // make these casts fail.
                            PsdClientDSName1 = (Property_cPsdClientDSNameprop1) h$getEffectiveProperty(0);
                            PsdSerAdd = (Property_cPsdClientDSServerAddressprop) h$getEffectiveProperty(1);
                        }

                        protected void m$create() throws Exception {
                            String PsdClient = PsdClientDSName1.value;
                            int len = PsdClient.length();
                            // An empty name, or one longer than 32 characters, is rejected before
                            // any address check, so a 33-character name fails here even when the
                            // address is good.
                            if ((len == 0) || (len > 32)) {
                                DevApiException ex =
                                    new DevApiException("Please enter proper PSD Client DS name");
                                ex.setPresentation((byte) 2);
                                throw ex;
                            }
                            if (!validation.valIPAddr(PsdSerAdd.value)) {
                                throw new DevApiException("Invalid value is detected in PSD Server Address. Please enter valid IP address in this field.", 3, (byte) 2);
                            }
                            else {
                                StringTokenizer stTok = new StringTokenizer(PsdSerAdd.value,".");
                                String s = stTok.nextToken();
                                if (PsdSerAdd.value.equals("255.255.255.255") || s.equals("0")|| s.equals("127")) {
                                    throw new DevApiException("Invalid value is detected in PSD Server Address. Please enter valid IP address in this field.", 3, (byte) 2);

                                }
                            }
                            StringBuffer sb = new StringBuffer(len + 1);
                            sb.append(len);
                            sb.append(PsdClientDSName1.key());
                            sb.append(".1.4.");
                            sb.append(PsdSerAdd.value);
                            String index = sb.toString();
                            String[] oidlist = new String[1];
                            Object[] vlist = new Object[1];
                            oidlist[0] = "cPsdClientDSServerRowStatus." + index;
                            // RowStatus createAndGo
                            vlist[0] = new Integer(4);
                            // A single varbind is sent, so the row is created in one set. Any
                            // non-zero error status becomes an exception whose text names the two
                            // conditions the device is expected to need.
                            SnmpResult sresult = snmpSet(oidlist, vlist);
							if (sresult.errStatus() != 0){
							  throw new DevApiException("Unable to create row.Please check "+"\n"+"1.Data-Store name should already be configured in the device"+"\n"+"2.This table supports max two rows,by default only one row can be created.To create another row set 'cPsdClientDSRetrieveOnly' to true in the first row",3);
                            }
                        }
                    };
                    return $dlg.h$set(new ElementDD[] {

                        new Property_cPsdClientDSNameprop1($dlg._category, new ElmtConstrArg().label("PsdClientDSName1").alias("Data-Store Name"))._$acceptCArgs(),
                        new Property_cPsdClientDSServerAddressprop($dlg._category, new ElmtConstrArg().label("PsdSerAdd").alias("PSD Server Address"))._$acceptCArgs()
                    });
                }

                // Deletion bypasses the dialog: it writes RowStatus destroy on the given row of
                // the shadow object and then saves only that row.
                protected void m$delete(int row) throws Exception {
                    // RowStatus destroy
                    shadowObject.row(row).set(6);
                    shadowObject.save(row);
                }

            }.h$set(new PropertyDD[] {

                cPsdClientDSNameprop1 = new Property_cPsdClientDSNameprop1(_thisElement, new ElmtConstrArg().label("cPsdClientDSNameprop1"))._$acceptCArgs(),
                cPsdClientDSServerAddressTypeprop = new Property_cPsdClientDSServerAddressTypeprop(_thisElement, new ElmtConstrArg().label("cPsdClientDSServerAddressTypeprop"))._$acceptCArgs(),
                cPsdClientDSServerAddressprop = new Property_cPsdClientDSServerAddressprop(_thisElement, new ElmtConstrArg().label("cPsdClientDSServerAddressprop"))._$acceptCArgs(),
                cPsdClientDSRetrieveOnlyprop = new Property_cPsdClientDSRetrieveOnlyprop(_thisElement, new ElmtConstrArg().label("cPsdClientDSRetrieveOnlyprop"))._$acceptCArgs(),
                cPsdClientDSServerRowStatusprop = new Property_cPsdClientDSServerRowStatusprop(_thisElement, new ElmtConstrArg().label("cPsdClientDSServerRowStatusprop"))._$acceptCArgs()
            }),
        });
    }

    /**
     * These fields are assigned inside m$construct while the column array is built, so they are
     * null until _$acceptCArgs has run.
     */
    public Property_cPsdClientDSNameprop1 cPsdClientDSNameprop1;

    public Property_cPsdClientDSServerAddressTypeprop cPsdClientDSServerAddressTypeprop;

    public Property_cPsdClientDSServerAddressprop cPsdClientDSServerAddressprop;

    public Property_cPsdClientDSRetrieveOnlyprop cPsdClientDSRetrieveOnlyprop;

    public Property_cPsdClientDSServerRowStatusprop cPsdClientDSServerRowStatusprop;
}
