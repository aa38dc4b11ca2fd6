/*
 * Registers a dialog group with one table whose rows the user can create and delete on the device
 * over SNMP. A creation dialog collects an MCC string, an MNC string and a scope choice. It turns
 * the two strings into a numeric row index and writes the scope and row status columns in one
 * snmpSet call. Deletion goes through a shadow object that the table builds in its m$init: it sets
 * that row's status and saves the row. The three public property fields are assigned only while
 * m$construct runs, so they are null until then.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.CreationDialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Group_GgsnPlmnGrp extends GroupDD implements GeneratedIf
{
    /**
     * These three fields become the table's columns inside m$construct, so code reading them must
     * run after _$acceptCArgs.
     */
    public Property_cGgsnPlmnMccProp cGgsnPlmnMccProp;
    public Property_cGgsnPlmnMncProp cGgsnPlmnMncProp;
    public Property_cGgsnPlmnScopeProp cGgsnPlmnScopeProp;

    private static final boolean isADP = false;

    /**
     * Builds the group with no constructor argument and runs _$acceptCArgs so that the table and
     * its columns exist. Only then does it hand the group to the category as a named group, so the
     * category receives a fully built group.
     */
    public static void create(CategoryDD c) throws Exception
    {
        c.h$setNamedGroup(new Group_GgsnPlmnGrp(c, null)._$acceptCArgs());
    }

    /**
     * Sets only the descriptor and the label. The table is not built here but in m$construct,
     * which _$acceptCArgs calls.
     */
    public Group_GgsnPlmnGrp(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;	
				_label = "GgsnPlmnGrp";
    }

    public Group_GgsnPlmnGrp _$acceptCArgs() throws Exception
    {

        m$construct();
        return this;
    }

    /**
     * Installs a single table element whose columns are the three property fields above. The
     * anonymous TableDD supplies the init, creation-dialog and delete behaviour for its rows.
     */
    protected void m$construct() throws Exception
    {

        h$setElements(new ElementDD[] {
            /*<<<users table>>>*/
            new TableDD(_thisElement, new ElmtConstrArg()) {
                // Created in m$init from a walk of one table column and used only by m$delete. It
                // is transient, so it is left out when the table is serialised.
                public transient ShadowObject shadowObject;

                protected void m$init() throws Exception
                {
                    /* BEGIN user code block <init> */
                    _descriptor = Descriptor._Object;	
                    // Rows are flagged creatable and deletable here, matching the creation dialog
                    // and m$delete defined below.
                    _rowsAreCreatable = true;
                    _rowsAreDeletable = true;
                    /* END user code block <init> */

                    /* BEGIN user code block <shadow> */
                    shadowObject = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.240.1.3.13.1.3"));
                    /* END user code block <shadow> */
                }

                // Builds a new dialog on each call. Its three elements are passed in the order
                // MCC, MNC, scope, and the dialog's m$init looks them up by those positions.
                protected CreationDialogDD m$getCreationDialog() throws Exception
                {
        /*<<<creation dialog>>>*/
                    CreationDialogDD dialog = new CreationDialogDD(Descriptor._Object, _thisElement) {
                        public StringPropertyDD MCC;
                        public StringPropertyDD MNC;
                        public ChoiceImplPropertyDD scope;
                        protected void m$init() throws Exception
                        {
                            /* BEGIN user code block <init> */
                            _descriptor = Descriptor._Object;	
                            /* END user code block <init> */

                            /* BEGIN user code block <construct> */
                            MCC = (StringPropertyDD)h$getEffectiveProperty(0);
                            // Positions 0 to 2 must match the element order given to dialog.h$set
                            // below. Reordering that array makes these casts fail or binds the
                            // wrong field.
                            MNC = (StringPropertyDD)h$getEffectiveProperty(1);
                            scope = (ChoiceImplPropertyDD)h$getEffectiveProperty(2);
                            /* END user code block <construct> */
                        }

                        // Reads the MCC and MNC text, derives the index from them, then writes
                        // scope and row status together in one snmpSet call.
                        protected void m$create() throws Exception
                        {
                            /* BEGIN user code block <create> */
                            String mcc = MCC.value;
                            String mnc = MNC.value;
                            // Row index: MCC as character codes, then MNC as length-prefixed character codes
                            StringBuffer sb = new StringBuffer();
                            // For MCC "310" and MNC "26", this loop gives 51.49.48. and the next
                            // steps add 2, then .50.54, for the index 51.49.48.2.50.54. The MCC
                            // characters get no length prefix; each one is followed by a dot
                            // before the MNC part starts.
                            for (int j = 0; j < mcc.length(); j++) {
                                sb = sb.append((int) mcc.charAt(j));
                                sb = sb.append(".");
                            }
                            // An empty MNC adds only its length 0, so MCC "310" with an empty MNC
                            // gives the index 51.49.48.0.
                            sb = sb.append(mnc.length());
                            for (int j = 0; j < mnc.length(); j++) {
                                sb = sb.append(".");
                                sb = sb.append((int) mnc.charAt(j));
                            }
                            String index = sb.toString();
                            String oidlist[] = new String[2];
                            Object vlist[] = new Object[2];
                            oidlist[0] = "cGgsnPlmnScope." + index;
                            oidlist[1] = "cGgsnPlmnRowStatus." + index;
                            // The selected scope value is sent one higher than the dialog holds
                            // it, so 0 goes out as 1.
                            vlist[0] = new Integer(scope.value+1);
                            // row status createAndGo
                            vlist[1] = new Integer(4);

                            // Any non-zero error status aborts creation with a DevApiException
                            // carrying the hint text to the user.
                            SnmpResult sresult = snmpSet(oidlist, vlist);
                            if (sresult.errStatus() != 0)
                                throw new DevApiException("Unable to create row.Please check  \n1.MCC is 3 digit and between 001 and 999 \n2.MNC is between 00-999. \n3.Only one home PLMN exist in device.", 3);
                            /* END user code block <create> */
                        }
                    };
                    return dialog.h$set(new ElementDD[] {
                        new StringPropertyDD (dialog._category,
                        new ElmtConstrArg()
                        .label("MCC")
                        .alias("Mobile Country Code [001-999]")),
                        
                        new StringPropertyDD (dialog._category,
                        new ElmtConstrArg()
                        .label("MNC")
                        .alias("Mobile Network Code [00-999]")),
                        
                        new ChoiceImplPropertyDD(dialog._category,
                            new ElmtConstrArg()
                            .label("scope")
                            .alias("PLMN Scope"),
                            Dsg.walk(".1.3.6.1.4.1.9.9.240.1.3.13.1.4"))
					});
                }

                // Writes the destroy status into the shadow row, then saves that same row. Both
                // calls take the given row number, so they address one row.
                protected void m$delete(int row) throws Exception
                {
                    /* BEGIN user code block <delete> */
                    // row status destroy
                    shadowObject.row(row).set(6);
                    shadowObject.save(row);
                    /* END user code block <delete> */
                }
            }
            .h$set(new PropertyDD[]{

                cGgsnPlmnMccProp = new Property_cGgsnPlmnMccProp(_thisElement, new ElmtConstrArg().label("cGgsnPlmnMccProp"))._$acceptCArgs(),
                cGgsnPlmnMncProp = new Property_cGgsnPlmnMncProp(_thisElement, new ElmtConstrArg().label("cGgsnPlmnMncProp"))._$acceptCArgs(),
                cGgsnPlmnScopeProp = new Property_cGgsnPlmnScopeProp(_thisElement, new ElmtConstrArg().label("cGgsnPlmnScopeProp"))._$acceptCArgs()})
        });
    }

}
