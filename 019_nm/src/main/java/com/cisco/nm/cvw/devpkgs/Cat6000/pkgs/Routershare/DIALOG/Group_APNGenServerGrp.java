/*
 * Builds a dialog group that holds one table of server addresses: an index column followed by four
 * IP-address columns for primary and secondary DNS and NetBIOS servers. create constructs the
 * group, _$acceptCArgs runs m$construct to fill in the table, and the result is handed to the
 * category as a named group. Only the index column and the first address column are kept in
 * fields.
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
public class Group_APNGenServerGrp
                                extends GroupDD
                                implements GeneratedIf
{

    //Static param
    private static final boolean isADP = false;

    /**
     * The constructor gets a null ElmtConstrArg, and the group is registered only after
     * _$acceptCArgs has built its children.
     */
    public static void create(CategoryDD c) throws Exception
    {
        //create a members and set them as names.
        c.h$setNamedGroup(new Group_APNGenServerGrp(c,null)._$acceptCArgs());
    }

    //create instance variables.
    public Property_APNGenServerIndexProp APNGenServerIndexProp;
    /**
     * Refers only to the primary DNS column; the other three address columns are separate
     * instances held only by the table.
     */
    public Property_TabIPAddressProp TabIPAddressProp;

    //create regular  constructor
    public Group_APNGenServerGrp(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super(parent,elmtConstrArg);
        _descriptor = Descriptor._Object;
        _label = "APNGenServerGrp";
    }

    /**
     * There are no arguments to store, so this just runs construction and returns this for
     * chaining.
     */
    public Group_APNGenServerGrp _$acceptCArgs() throws Exception
    {

        m$construct();
        return this;
    }

    /**
     * The table is the group's only element, and the order of its columns follows the PropertyDD
     * array: the index first, then primary DNS, secondary DNS, primary NetBIOS and secondary
     * NetBIOS.
     */
    protected void m$construct() throws Exception
    {
        h$setElements(
            new ElementDD[] {

              new TableDD(_thisElement, new ElmtConstrArg())
                {
                    // Initializer of the anonymous table; it uses the same package descriptor as
                    // the group.
                    protected void m$init() throws Exception
                    {
                        _descriptor = Descriptor._Object;
                    }
                }
                .h$set(new PropertyDD[]{
                (APNGenServerIndexProp = new Property_APNGenServerIndexProp(_thisElement, new ElmtConstrArg()
                                                   .label("APNGenServerIndexProp"))._$acceptCArgs()),
                (TabIPAddressProp = new Property_TabIPAddressProp(_thisElement, new ElmtConstrArg()
                                                   .label("TabIPAddressProp"))._$acceptCArgs("cgprsAccPtPriDnsServer","Primary DNS Server")),
                new Property_TabIPAddressProp(_thisElement, new ElmtConstrArg())
                                                  ._$acceptCArgs("cgprsAccPtSecDnsServer","Secondary DNS Server"),
                new Property_TabIPAddressProp(_thisElement, new ElmtConstrArg())
                                                  ._$acceptCArgs("cgprsAccPtPriNetbiosServer","Primary NetBIOS Server"),
                new Property_TabIPAddressProp(_thisElement, new ElmtConstrArg())
                                                  ._$acceptCArgs("cgprsAccPtSecNetbiosServer","Secondary NetBIOS Server")})


            }

        );

    }

}
