/*
 * Defines a dialog group of redundancy configuration values built as a flat list of properties
 * with no table, so no row creation or deletion is involved. The static create builds the group,
 * runs _$acceptCArgs to fill its element list and registers it with a category; the property
 * fields are only set once that list has been built.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.OctetsImplPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

public class Group_RedundancyCfgGrp extends GroupDD implements GeneratedIf {
    /**
    * Add a Group to a category.
    */
    public static void create( CategoryDD c ) throws Exception {
        c.h$setNamedGroup(new Group_RedundancyCfgGrp(c,null)._$acceptCArgs());
    }

    private static final boolean isADP = false;

    /**
    * Public Constructor
    */
    public Group_RedundancyCfgGrp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _label = "RedundancyCfgGrp";
    }

    /**
    * Construct element and return it cast to the specific class name.
    */
    public Group_RedundancyCfgGrp _$acceptCArgs() throws Exception {
        m$construct();
        return this;
    }

    protected void m$construct() throws Exception {
        // The three Property_genGaugeLongRWProp elements share one class and differ only in the
        // arguments given to _$acceptCArgs. Each gets a column name, a display label, 0, a pair of
        // long values (2 and 9, 200 and 9000, 8000 and 30000) and a unit string, which is empty
        // for the threshold.
        h$setElements(new ElementDD[] {

            genGaugeLongRWProp = new Property_genGaugeLongRWProp(_thisElement, new ElmtConstrArg().label("genGaugeLongRWProp"))._$acceptCArgs("cRFCfgKeepaliveThresh","Keep-alive Threshold",0,2L,9L,""),

            new Property_genGaugeLongRWProp(_thisElement, new ElmtConstrArg())._$acceptCArgs("cRFCfgKeepaliveTimer", "Keep-alive Timer", 0, 200L, 9000L, "milliseconds"),
            new Property_genGaugeLongRWProp(_thisElement, new ElmtConstrArg())._$acceptCArgs("cRFCfgNotifTimer", "RF Notification Timer", 0, 8000L, 30000L, "milliseconds"),

            cRFCfgAdminAction = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("cRFCfgAdminAction").alias("RF Action"), Dsg.get(".1.3.6.1.4.1.9.9.176.1.2.11").inst(0)),
            cRFCfgNotifsEnabled = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("cRFCfgNotifsEnabled").alias("Enable RF Notifications"), Dsg.get(".1.3.6.1.4.1.9.9.176.1.2.12").inst(0)),
            cRFCfgMaintenanceMode = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("cRFCfgMaintenanceMode").alias("In Maintenance Mode"), Dsg.get(".1.3.6.1.4.1.9.9.176.1.2.13").inst(0)),
            cRFCfgRedundancyModeProp = new Property_cRFCfgRedundancyModeProp(_thisElement, new ElmtConstrArg().label("cRFCfgRedundancyModeProp"))._$acceptCArgs(),

            cRFCfgRedundancyModeDescr = new OctetsImplPropertyDD(_thisElement, new ElmtConstrArg().label("cRFCfgRedundancyModeDescr").alias("Redundancy Mode Description"), Dsg.get(".1.3.6.1.4.1.9.9.176.1.2.15").inst(0)),
            cRFCfgRedundancyOperMode = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("cRFCfgRedundancyOperMode").alias("Operational Redundancy Mode"), Dsg.get(".1.3.6.1.4.1.9.9.176.1.2.16").inst(0))
        });
    }

    /**
     * Only the first of the three generic gauge properties is kept in this field; the timer and
     * notification timer entries are reachable only through the element array.
     */
    public Property_genGaugeLongRWProp genGaugeLongRWProp;

    /**
     * Each ChoiceImplPropertyDD, and the OctetsImplPropertyDD, is bound with Dsg.get(...).inst(0),
     * which addresses instance 0 of its object id rather than walking a table.
     */
    public ChoiceImplPropertyDD cRFCfgAdminAction;

    public ChoiceImplPropertyDD cRFCfgNotifsEnabled;

    public ChoiceImplPropertyDD cRFCfgMaintenanceMode;

    public ChoiceImplPropertyDD cRFCfgRedundancyOperMode;

    public Property_cRFCfgRedundancyModeProp cRFCfgRedundancyModeProp;

    public OctetsImplPropertyDD cRFCfgRedundancyModeDescr;
}
