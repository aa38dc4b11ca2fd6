/*
 * Builds a dialog group whose only element is an editable table of service-aware DCCA profile
 * rows, backed by a shadow object walked from a fixed OID. create builds the group and registers
 * it with a category. The constructor only sets descriptor and label, so _$acceptCArgs must follow
 * it: its m$construct call builds the table and fills each public property field as a side effect.
 * The table's creation dialog asks for a profile name alone, turns it into a row index and sets
 * that index as the key of its own shadow object. Row deletion writes a value into the table's
 * shadow object and saves that row.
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
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGgsnSADccaAuthorizationprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGgsnSADccaCcfhprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGgsnSADccaDestinationRealmprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGgsnSADccaProfileNameprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGgsnSADccaRowStatusprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGgsnSADccaSessionFailoverprop;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Group_ServAwareDccaProfile extends GroupDD implements GeneratedIf {
private static final boolean isADP = false;

    /**
     * These fields stay null until m$construct runs. After it they reference the same objects the
     * table holds as its columns, so other code can reach each column by name.
     */
    public  Property_cGgsnSADccaProfileNameprop cGgsnSADccaProfileNameprop;
    public  Property_cGgsnSADccaAuthorizationprop cGgsnSADccaAuthorizationprop;
    public  Property_cGgsnSADccaCcfhprop cGgsnSADccaCcfhprop;
    public  Property_cGgsnSADccaDestinationRealmprop cGgsnSADccaDestinationRealmprop;
    public  Property_cGgsnSADccaSessionFailoverprop cGgsnSADccaSessionFailoverprop;
    public  Property_tabGaugeLongToStrRWProp tabGaugeLongToStrRWProp;
    public  ChoiceImplPropertyDD cGgsnSADccaTriggerSgsnChange;
    public  ChoiceImplPropertyDD cGgsnSADccaTriggerQosChange;
    public  Property_cGgsnSADccaRowStatusprop cGgsnSADccaRowStatusprop;
    /**
     * The group is built with a null constraint argument and finished by _$acceptCArgs before the
     * category receives it, so the category gets a group whose elements are already set.
     */
    public static void create(CategoryDD c) throws Exception {
        // invoke the constructor
        c.h$setNamedGroup((new Group_ServAwareDccaProfile(c,null))._$acceptCArgs());
    }
    // -----------------------------------------------------------------------
    //  Constructor
    // -----------------------------------------------------------------------
    public Group_ServAwareDccaProfile(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
    	super(parent, elmtConstrArg);
    	this._descriptor = Descriptor._Object;
    	this._label = "ServAwareDccaProfile";
    }
    // -----------------------------------------------------------------------
    //  _$acceptCArgs method
    // -----------------------------------------------------------------------
    public Group_ServAwareDccaProfile _$acceptCArgs() throws Exception
    {
        // Elements are built only here. A group made with the constructor alone has no table and
        // null property fields.
        this.m$construct();
        return this;
    }
    // -----------------------------------------------------------------------
    //  m$construct method
    // -----------------------------------------------------------------------
    protected void m$construct() throws Exception
    {
        // The table is the group's single element. Its anonymous subclass overrides init, row
        // creation and row deletion, and h$set supplies its columns in the order listed.
        this.h$setElements(new ElementDD[] {
           new TableDD(_thisElement, new ElmtConstrArg()) {
                public transient ShadowObject shadowObject;
                protected void m$init() throws Exception {
                    this._descriptor = Descriptor._Object;
                    // Both flags are on, so the table allows row creation through
                    // m$getCreationDialog and row deletion through m$delete.
                    this._rowsAreCreatable = true;
                    this._rowsAreDeletable = true;
                    // This shadow object covers the whole table. m$delete addresses its rows by
                    // the row number the table passes in.
                    this.shadowObject = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.497.1.3.2.1.9"));
                }
                protected CreationDialogDD m$getCreationDialog() throws Exception {
                    CreationDialogDD dlg = new CreationDialogDD(Descriptor._Object, this._thisElement) {
                        public transient ShadowObject keyShadowObject;
                        public transient ShadowObject rowShadowObject;
                        public Property_cGgsnSADccaProfileNameprop DccaProfileName;
                        protected void m$init() throws Exception {
                            this._descriptor = Descriptor._Object;
                            // The key object and the row object are two separate shadow objects on
                            // the same OID. m$create puts the new index on the first and writes a
                            // value into the second.
                            this.keyShadowObject = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.497.1.3.2.1.9"));
                            this.rowShadowObject = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.497.1.3.2.1.9"));
                            // Index 0 is the first and only element given to dlg.h$set below,
                            // which is the name property, so this cast holds. Placing another
                            // element ahead of it would make the cast fail at init.
                            this.DccaProfileName = (Property_cGgsnSADccaProfileNameprop)h$getEffectiveProperty(0);
                        }
                        protected void m$create() throws Exception {
                            String profName = DccaProfileName.value;
                            int len = profName.length();
                            // An empty name aborts creation with an exception carrying
                            // presentation code 2, before any key is set. A null value would
                            // instead fail on length() with a NullPointerException.
                            if(len == 0){
                                DevApiException ex = new DevApiException("Please enter proper profile name");
                                ex.setPresentation((byte) 2);
                                throw ex;
                            }
                            // index is the name length followed by the encoded name
                            StringBuffer sb = new StringBuffer(len+1);
                            // The name length goes first as decimal digits, and key() follows it.
                            // For example, a 3-character name gives an index starting with "3",
                            // followed by whatever key() returns. The len+1 passed to StringBuffer
                            // is only an initial capacity and grows if key() is longer.
                            sb.append(len);
                            sb.append(DccaProfileName.key());
                            String index = sb.toString();
                            this.keyShadowObject.setKey(index);
                            // Writes 4 into row 0 of the row shadow object. The new key was placed
                            // on the separate key object just above.
                            this.rowShadowObject.row(0).set(4);
                        }
                    };
                    // The dialog's element list is fixed here, and it is what gives
                    // h$getEffectiveProperty(0) in m$init the name property. Its label and alias
                    // differ from those of the table column that shares its type.
                    return dlg.h$set(new ElementDD[] {
                        new Property_cGgsnSADccaProfileNameprop(dlg._category, new ElmtConstrArg().label("DccaProfileName").alias("DCCA Profile Name"))._$acceptCArgs(),
                    });
                }
                protected void m$delete(int row) throws Exception {
                    // The value 6 is set on the row before save is called, so the saved row
                    // carries it. Only the given row is saved.
                    this.shadowObject.row(row).set(6);
                    this.shadowObject.save(row);
                 }
            }.h$set(new PropertyDD[] {
                this.cGgsnSADccaProfileNameprop = new Property_cGgsnSADccaProfileNameprop(_thisElement, new ElmtConstrArg().label("cGgsnSADccaProfileNameprop"))._$acceptCArgs(),
                this.cGgsnSADccaAuthorizationprop = new Property_cGgsnSADccaAuthorizationprop(_thisElement, new ElmtConstrArg().label("cGgsnSADccaAuthorizationprop"))._$acceptCArgs(),
                this.cGgsnSADccaCcfhprop = new Property_cGgsnSADccaCcfhprop(_thisElement, new ElmtConstrArg().label("cGgsnSADccaCcfhprop"))._$acceptCArgs(),
                this.cGgsnSADccaDestinationRealmprop = new Property_cGgsnSADccaDestinationRealmprop(_thisElement, new ElmtConstrArg().label("cGgsnSADccaDestinationRealmprop"))._$acceptCArgs(),
                this.cGgsnSADccaSessionFailoverprop = new Property_cGgsnSADccaSessionFailoverprop(_thisElement, new ElmtConstrArg().label("cGgsnSADccaSessionFailoverprop"))._$acceptCArgs(),
                this.tabGaugeLongToStrRWProp = new Property_tabGaugeLongToStrRWProp(_thisElement, new ElmtConstrArg().label("tabGaugeLongToStrRWProp"))._$acceptCArgs("cGgsnSADccaTxTimeout", "Retransmit Timer", 1L, 1000L),
                this.cGgsnSADccaTriggerSgsnChange = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("cGgsnSADccaTriggerSgsnChange").alias("SGSN State Change Trigger"), Dsg.walk(".1.3.6.1.4.1.9.9.497.1.3.2.1.7")),
                this.cGgsnSADccaTriggerQosChange = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("cGgsnSADccaTriggerQosChange").alias("QOS State Change Trigger"), Dsg.walk(".1.3.6.1.4.1.9.9.497.1.3.2.1.8")),
                this.cGgsnSADccaRowStatusprop = new Property_cGgsnSADccaRowStatusprop(_thisElement, new ElmtConstrArg().label("cGgsnSADccaRowStatusprop"))._$acceptCArgs(),
               }),
        });
    }
}
