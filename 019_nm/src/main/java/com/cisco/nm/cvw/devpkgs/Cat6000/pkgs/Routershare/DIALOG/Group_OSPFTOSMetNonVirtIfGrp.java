/*
 * Builds a dialog group of five read-only table properties whose captions are Interface IP
 * Address, Addressless Interface, ToS Metric being Referenced, Metric for ToS on the Interface and
 * Metric Entry Valid, all bound to one index string. The static create method constructs the
 * group, runs _$acceptCArgs to store the index and build the properties through m$construct, and
 * then passes the filled group to the parent's h$setNamedGroup. The five properties sit inside one
 * TableDD, which is the group's only element. Four of them also get public fields, while the
 * Addressless Interface property is reachable only through the table.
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
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_GenericStringValReadonlyTableProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_MetricReadonlyTableProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_TOSTypeReadonlyTableProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_ValidationReadonlyTableProp;

@SuppressWarnings({"RedundantImplements"})
public class Group_OSPFTOSMetNonVirtIfGrp  extends GroupDD
    implements GeneratedIf
{

    // Members
    private static final boolean isADP = false;

// Generated Code Starts Here

    // Members
    public String sIndex;
    // There are two GenericStringVal properties, but this field holds only the Interface IP
    // Address one. All four fields stay null until m$construct runs.
    public Property_GenericStringValReadonlyTableProp GenericStringValReadonlyTableProp;
    public Property_TOSTypeReadonlyTableProp TOSTypeReadonlyTableProp;
    public Property_MetricReadonlyTableProp MetricReadonlyTableProp;
    public Property_ValidationReadonlyTableProp ValidationReadonlyTableProp;

    // Static Methods
    ///////////////////////////////////////////////////////////////////////
    public static void
    create(
        CategoryDD parent,
        String      sIndex
    )
    throws
        Exception
    {
            // The constructor receives a null ElmtConstrArg. The group is handed to the parent
            // only after _$acceptCArgs returns, so an exception while building means nothing is
            // registered.
            parent.h$setNamedGroup(new Group_OSPFTOSMetNonVirtIfGrp(parent, null).
                _$acceptCArgs(
                    sIndex
                ));
    }

    // Constructor
    public Group_OSPFTOSMetNonVirtIfGrp(
        ElementDD parent,
        ElmtConstrArg ecarg
    )
    {
        super(parent, ecarg);
        // Set after super, so this descriptor and label override anything GroupDD set.
        _descriptor = Descriptor._Object;
        _label = "OSPFTOSMetNonVirtIfGrp";
    }

    // Custom Constructors
    public Group_OSPFTOSMetNonVirtIfGrp
    _$acceptCArgs(
        String      sIndex
    )
    throws
        Exception
    {
        // This has to precede m$construct, since all five properties receive sIndex as their third
        // argument. Swapping the lines would give each of them null on the first build. Returning
        // this lets create chain the call.
        this.sIndex = sIndex;
        m$construct();
        return this;
    }

    // Initialization Methods
    protected void
    m$construct()
    throws
        Exception
    {
        // Each property is built from an identifier string, a caption and sIndex. Only the
        // properties given a label through ElmtConstrArg are also stored in fields.
        ElementDD[] elmts = {
            new TableDD (_thisElement, new ElmtConstrArg()) {
                protected void m$init() throws Exception {
                    // The anonymous TableDD subclass supplies its descriptor by overriding m$init.
                    _descriptor = Descriptor._Object;
                }
            }.h$set(new PropertyDD[] {
                GenericStringValReadonlyTableProp = new Property_GenericStringValReadonlyTableProp (_thisElement, new ElmtConstrArg().label("GenericStringValReadonlyTableProp")) ._$acceptCArgs(
                    "ospfIfMetricIpAddress",
                    "Interface IP Address",
                    sIndex
                ),
                new Property_GenericStringValReadonlyTableProp (_thisElement, new ElmtConstrArg()) ._$acceptCArgs(
                    "ospfIfMetricAddressLessIf",
                    "Addressless Interface",
                    sIndex
                ),
                TOSTypeReadonlyTableProp = new Property_TOSTypeReadonlyTableProp (_thisElement, new ElmtConstrArg().label("TOSTypeReadonlyTableProp")) ._$acceptCArgs(
                    "ospfIfMetricTOS",
                    "ToS Metric being Referenced",
                    sIndex
                ),
                MetricReadonlyTableProp = new Property_MetricReadonlyTableProp (_thisElement, new ElmtConstrArg().label("MetricReadonlyTableProp")) ._$acceptCArgs(
                    "ospfIfMetricMetric",
                    "Metric for ToS on the Interface",
                    sIndex
                ),
                ValidationReadonlyTableProp = new Property_ValidationReadonlyTableProp (_thisElement, new ElmtConstrArg().label("ValidationReadonlyTableProp")) ._$acceptCArgs(
                    "ospfIfMetricStatus",
                    "Metric Entry Valid",
                    sIndex
                )
            })
        };
        // The group's element list is the single table that holds all five properties.
        h$setElements(elmts);
    }

}
