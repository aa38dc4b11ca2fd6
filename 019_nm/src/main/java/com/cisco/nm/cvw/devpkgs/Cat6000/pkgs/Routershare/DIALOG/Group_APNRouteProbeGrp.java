/*
 * Builds a dialog group that holds one table of route-probe settings for access points. The
 * columns are an index, a destination IP address, a protocol, a destination port and a TTL. create
 * constructs the group, _$acceptCArgs runs m$construct to fill in the table, and the finished
 * group is handed to the category through h$setNamedGroup. Each of the five columns is kept in a
 * field as it is built, so the columns can be referenced after construction.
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

/**
*This class is generated for GroupDD.
**/
public class Group_APNRouteProbeGrp
                                extends GroupDD
                                implements GeneratedIf
{

    //Static param
    private static final boolean isADP = false;

    /**
     * The constructor receives a null ElmtConstrArg, and registration happens only after the
     * chained _$acceptCArgs has built the table.
     */
    public static void create(CategoryDD c) throws Exception
    {
        //create a members and set them as names.
        c.h$setNamedGroup(new Group_APNRouteProbeGrp(c,null)._$acceptCArgs());
    }

    //create instance variables.
    public Property_RouteAccPtIndexProp RouteAccPtIndexProp;
    /**
     * This TabIPAddressProp is set up for the destination address column, with its label and
     * display name passed to _$acceptCArgs.
     */
    public Property_TabIPAddressProp TabIPAddressProp;
    public Property_cgprsAccPtRpProtocolProp cgprsAccPtRpProtocolProp;
    public Property_cgprsAccPtRpDestPortProp cgprsAccPtRpDestPortProp;
    public Property_cgprsAccPtRpTtlProp cgprsAccPtRpTtlProp;

    //create regular  constructor
    public Group_APNRouteProbeGrp(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super(parent,elmtConstrArg);
        _descriptor = Descriptor._Object;
        _label = "APNRouteProbeGrp";
    }

    /**
     * There are no arguments to store, so this only triggers construction and returns this for
     * chaining in create.
     */
    public Group_APNRouteProbeGrp _$acceptCArgs() throws Exception
    {

        m$construct();
        return this;
    }

    protected void m$construct() throws Exception
    {
        // The single table becomes the group's only element, and its column order follows the
        // PropertyDD array: the index, then address, protocol, port and TTL.
        h$setElements(
            new ElementDD[] {

              new TableDD(_thisElement, new ElmtConstrArg())
                {
                    // Initializer of the anonymous table; it gives the table the same package
                    // descriptor that the group's constructor sets.
                    protected void m$init() throws Exception
                    {
                        _descriptor = Descriptor._Object;
                    }
                }
                .h$set(new PropertyDD[]{
                (RouteAccPtIndexProp = new Property_RouteAccPtIndexProp(_thisElement, new ElmtConstrArg()
                                                   .label("RouteAccPtIndexProp"))._$acceptCArgs()),
                (TabIPAddressProp = new Property_TabIPAddressProp(_thisElement, new ElmtConstrArg()
                                                   .label("TabIPAddressProp"))._$acceptCArgs("cgprsAccPtRpDestAddr","Destination IP Address")),
                (cgprsAccPtRpProtocolProp = new Property_cgprsAccPtRpProtocolProp(_thisElement, new ElmtConstrArg()
                                                   .label("cgprsAccPtRpProtocolProp"))._$acceptCArgs()),
                (cgprsAccPtRpDestPortProp = new Property_cgprsAccPtRpDestPortProp(_thisElement, new ElmtConstrArg()
                                                   .label("cgprsAccPtRpDestPortProp"))._$acceptCArgs()),
                (cgprsAccPtRpTtlProp = new Property_cgprsAccPtRpTtlProp(_thisElement, new ElmtConstrArg()
                                                   .label("cgprsAccPtRpTtlProp"))._$acceptCArgs())})


            }

        );

    }

}
