/*
 * Registers a dialog group holding one table with three columns: GGSN–SGSN path address, path port
 * and throughput interval. create builds the group, runs _$acceptCArgs to construct the table, and
 * then registers the group with the category. Unlike the other groups here, this table defines no
 * creation dialog, no delete handler and no row flags.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_GgsnSgsnPathAddressProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_GgsnSgsnPathPortProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_GgsnSgsnThruPutIntervalProp;

public class Group_GgsnSgsnThroughput extends GroupDD implements GeneratedIf
{
    /**
     * Assigned as table columns inside m$construct, so they stay null until _$acceptCArgs has run.
     */
    public Property_GgsnSgsnPathAddressProp GgsnSgsnPathAddressProp;
    public Property_GgsnSgsnPathPortProp GgsnSgsnPathPortProp;
    public Property_GgsnSgsnThruPutIntervalProp GgsnSgsnThruPutIntervalProp;

    private static final boolean isADP = false;

    public static void create(CategoryDD c) throws Exception
    {
        // Construction must finish before registration, so the category receives the group with
        // its table already in place.
        c.h$setNamedGroup(new Group_GgsnSgsnThroughput(c, null)._$acceptCArgs());
    }

    public Group_GgsnSgsnThroughput(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;	
				_label = "GgsnSgsnThroughput";
    }

    public Group_GgsnSgsnThroughput _$acceptCArgs() throws Exception
    {
        m$construct();
        return this;
    }

    protected void m$construct() throws Exception
    {
        // The table's m$init sets only the descriptor. Row creation and deletion are not set up in
        // this class.
        h$setElements(new ElementDD[] {
            /*<<<users table>>>*/
            new TableDD(_thisElement, new ElmtConstrArg()) {

                protected void m$init() throws Exception
                {
                    /* BEGIN user code block <init> */
                    _descriptor = Descriptor._Object;	
                    /* END user code block <init> */
                }
            }
            .h$set(new PropertyDD[]{

            	GgsnSgsnPathAddressProp = new Property_GgsnSgsnPathAddressProp(_thisElement, new ElmtConstrArg().label("GgsnSgsnPathAddressProp"))._$acceptCArgs(),
            	GgsnSgsnPathPortProp = new Property_GgsnSgsnPathPortProp(_thisElement, new ElmtConstrArg().label("GgsnSgsnPathPortProp"))._$acceptCArgs(),
            	GgsnSgsnThruPutIntervalProp = new Property_GgsnSgsnThruPutIntervalProp(_thisElement, new ElmtConstrArg().label("GgsnSgsnThruPutIntervalProp"))._$acceptCArgs()})
        });
    }
}
