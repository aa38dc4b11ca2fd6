/*
 * Builds one vertical sub-group of scalar device settings and status values. create constructs the
 * group and registers it with a category, and _$acceptCArgs must run after the constructor because
 * m$construct fills the public fields. Several entries reuse the generic
 * Property_PdsnsysteminfoProp and Property_StringROProp classes, and each instance is told by its
 * arguments which object name and caption to show. The last entry is a choice bound directly to a
 * single OID instance instead of a walked table column.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_StringROProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaPcfMaxAllowedNotifEnabledprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaRegReqFailedNotifEnabledprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaServingPdsnHostnameprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaSessionMaxAllowedprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaSessionMaxNotifEnabledprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaSessionPdsnAuthenTimerprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaSystemStatusprop;

public class Group_Sys_20_Grp extends GroupDD implements GeneratedIf {
private static final boolean isADP = false;


    /**
     * These fields stay null until m$construct runs, and then point at the same objects placed in
     * the sub-group.
     */
    public  Property_cCdmaSessionMaxAllowedprop cCdmaSessionMaxAllowedprop;
    /**
     * This field holds only the first of three Property_PdsnsysteminfoProp instances, the one
     * given cCdmaPcfMaxAllowed twice, caption "Max Number of PCF", 0, and the long pair 1 and
     * 2000. The two threshold instances are stored in no field, so code using this group cannot
     * reach them by name. Their long pairs are 1 and 19999 for the low threshold and 2 and 20000
     * for the high one, so each high-threshold number is one above its low-threshold counterpart.
     */
    public  Property_PdsnsysteminfoProp PdsnsysteminfoProp;
    public  Property_cCdmaServingPdsnHostnameprop cCdmaServingPdsnHostnameprop;
    /**
     * This instance is given cCdmaSystemVersion twice, caption "PDSN System Version" and 0. That
     * is the same argument shape as the Property_PdsnsysteminfoProp calls, without the long pair.
     */
    public  Property_StringROProp StringROProp;
    public  Property_cCdmaSessionPdsnAuthenTimerprop cCdmaSessionPdsnAuthenTimerprop;
    public  Property_cCdmaSessionMaxNotifEnabledprop cCdmaSessionMaxNotifEnabledprop;
    public  Property_cCdmaPcfMaxAllowedNotifEnabledprop cCdmaPcfMaxAllowedNotifEnabledprop;
    public  Property_cCdmaRegReqFailedNotifEnabledprop cCdmaRegReqFailedNotifEnabledprop;
    public  Property_cCdmaSystemStatusprop cCdmaSystemStatusprop;
    /**
     * This choice is bound through Dsg.get(...).inst(0), a single instance of one object. The DCCA
     * group's trigger choices, by contrast, are built from Dsg.walk results.
     */
    public  ChoiceImplPropertyDD cCdmaSrEnabled;
    /**
     * Construction is finished by _$acceptCArgs before the category receives the group, so the
     * category gets it with all elements in place.
     */
    public static void create(CategoryDD c) throws Exception {
        // invoke the constructor
        c.h$setNamedGroup((new Group_Sys_20_Grp(c,null))._$acceptCArgs());
    }
    // -----------------------------------------------------------------------
    //  Constructor
    // -----------------------------------------------------------------------
    public Group_Sys_20_Grp(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
    	super(parent, elmtConstrArg);
    	this._descriptor = Descriptor._Object;
    	this._label = "Sys_20_Grp";
    }
    // -----------------------------------------------------------------------
    //  _$acceptCArgs method
    // -----------------------------------------------------------------------
    public Group_Sys_20_Grp _$acceptCArgs() throws Exception
    {
        // Elements are built only here. A group made with the constructor alone has no children
        // and null fields.
        this.m$construct();
        return this;
    }
    // -----------------------------------------------------------------------
    //  m$construct method
    // -----------------------------------------------------------------------
    protected void m$construct() throws Exception
    {
        // Every property goes into one vertical ('V') sub-group in the order listed. The group
        // itself has that sub-group as its only child.
        this.h$setElements(new ElementDD[] {
            new GroupDD(_thisElement, new ElmtConstrArg().layout('V').alias("")).h$setElements(new ElementDD[] {
	        	this.cCdmaSessionMaxAllowedprop = new Property_cCdmaSessionMaxAllowedprop(_thisElement, new ElmtConstrArg().label("cCdmaSessionMaxAllowedprop"))._$acceptCArgs(),
		        this.PdsnsysteminfoProp = new Property_PdsnsysteminfoProp(_thisElement, new ElmtConstrArg().label("PdsnsysteminfoProp"))._$acceptCArgs("cCdmaPcfMaxAllowed", "cCdmaPcfMaxAllowed", "Max Number of PCF",0,1L,2000L),
                this.cCdmaServingPdsnHostnameprop = new Property_cCdmaServingPdsnHostnameprop(_thisElement, new ElmtConstrArg().label("cCdmaServingPdsnHostnameprop"))._$acceptCArgs(),
                this.StringROProp = new Property_StringROProp(_thisElement, new ElmtConstrArg().label("StringROProp"))._$acceptCArgs("cCdmaSystemVersion", "cCdmaSystemVersion", "PDSN System Version",0),
                this.cCdmaSessionPdsnAuthenTimerprop = new Property_cCdmaSessionPdsnAuthenTimerprop(_thisElement, new ElmtConstrArg().label("cCdmaSessionPdsnAuthenTimerprop"))._$acceptCArgs(0),
                this.cCdmaSessionMaxNotifEnabledprop = new Property_cCdmaSessionMaxNotifEnabledprop(_thisElement, new ElmtConstrArg().label("cCdmaSessionMaxNotifEnabledprop"))._$acceptCArgs(),
                this.cCdmaPcfMaxAllowedNotifEnabledprop = new Property_cCdmaPcfMaxAllowedNotifEnabledprop(_thisElement, new ElmtConstrArg().label("cCdmaPcfMaxAllowedNotifEnabledprop"))._$acceptCArgs(),
                this.cCdmaRegReqFailedNotifEnabledprop = new Property_cCdmaRegReqFailedNotifEnabledprop(_thisElement, new ElmtConstrArg().label("cCdmaRegReqFailedNotifEnabledprop"))._$acceptCArgs(),
                this.cCdmaSystemStatusprop = new Property_cCdmaSystemStatusprop(_thisElement, new ElmtConstrArg().label("cCdmaSystemStatusprop"))._$acceptCArgs(0),
                new Property_PdsnsysteminfoProp(_thisElement, new ElmtConstrArg())._$acceptCArgs("cCdmaSessionLowThreshold", "cCdmaSessionLowThreshold", "Session Low Threshold Allowed",0,1L,19999L),
                new Property_PdsnsysteminfoProp(_thisElement, new ElmtConstrArg())._$acceptCArgs("cCdmaSessionHighThreshold", "cCdmaSessionHighThreshold", "Session High Threshold Allowed",0,2L,20000L),
                this.cCdmaSrEnabled = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("cCdmaSrEnabled").alias("Session Redundancy Enabled"), Dsg.get(".1.3.6.1.4.1.9.9.157.1.1.20").inst(0)),
            
            }),
        });
    }
}
