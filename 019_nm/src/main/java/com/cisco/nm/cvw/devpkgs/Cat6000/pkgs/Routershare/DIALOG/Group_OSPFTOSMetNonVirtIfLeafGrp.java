/*
 * Builds a dialog group of five read-only scalar properties whose captions are Interface IP
 * Address, Addressless Interface, ToS Metric being Referenced, Metric for ToS on the Interface and
 * Metric Entry Valid, each bound to the same index string. The static create method constructs the
 * group, calls _$acceptCArgs to store the index and run m$construct, and then hands the group to
 * the parent's h$setNamedGroup. The properties are placed directly as the group's elements, with
 * no table around them. Four of them are also kept in public fields.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_GenericStringValReadonlyScalarProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_MetricReadonlyScalarProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_TOSTypeReadonlyScalarProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_ValidationReadonlyScalarProp;

@SuppressWarnings({"RedundantImplements"})
public class Group_OSPFTOSMetNonVirtIfLeafGrp  extends GroupDD
    implements GeneratedIf
{

    // Members
    private static final boolean isADP = false;

// Generated Code Starts Here

    // Members
    public String sIndex;
    // This field holds the Interface IP Address property. The Addressless Interface property,
    // though of the same type, is not stored anywhere but the element array. All fields stay null
    // until m$construct runs.
    public Property_GenericStringValReadonlyScalarProp GenericStringValReadonlyScalarProp;
    public Property_TOSTypeReadonlyScalarProp TOSTypeReadonlyScalarProp;
    public Property_MetricReadonlyScalarProp MetricReadonlyScalarProp;
    public Property_ValidationReadonlyScalarProp ValidationReadonlyScalarProp;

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
            // The parent only ever receives a fully built group, because registration comes after
            // _$acceptCArgs.
            parent.h$setNamedGroup(new Group_OSPFTOSMetNonVirtIfLeafGrp(parent, null).
                _$acceptCArgs(
                    sIndex
                ));
    }

    // Constructor
    public Group_OSPFTOSMetNonVirtIfLeafGrp(
        ElementDD parent,
        ElmtConstrArg ecarg
    )
    {
        super(parent, ecarg);
        // Set after super so this descriptor and label take effect over GroupDD's own setup.
        _descriptor = Descriptor._Object;
        _label = "OSPFTOSMetNonVirtIfLeafGrp";
    }

    // Custom Constructors
    public Group_OSPFTOSMetNonVirtIfLeafGrp
    _$acceptCArgs(
        String      sIndex
    )
    throws
        Exception
    {
        // sIndex must be set before m$construct, which passes it to all five properties. Reversing
        // the order would build them with null. Returning this lets create chain the call.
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
        // The array has five entries, each built from an identifier string, a caption and sIndex.
        // Only the labelled entries are also assigned to fields.
        ElementDD[] elmts = {
            GenericStringValReadonlyScalarProp = new Property_GenericStringValReadonlyScalarProp (_thisElement, new ElmtConstrArg().label("GenericStringValReadonlyScalarProp")) ._$acceptCArgs(
                "ospfIfMetricIpAddress",
                "Interface IP Address",
                sIndex
            ),
            new Property_GenericStringValReadonlyScalarProp (_thisElement, new ElmtConstrArg()) ._$acceptCArgs(
                "ospfIfMetricAddressLessIf",
                "Addressless Interface",
                sIndex
            ),
            TOSTypeReadonlyScalarProp = new Property_TOSTypeReadonlyScalarProp (_thisElement, new ElmtConstrArg().label("TOSTypeReadonlyScalarProp")) ._$acceptCArgs(
                "ospfIfMetricTOS",
                "ToS Metric being Referenced",
                sIndex
            ),
            MetricReadonlyScalarProp = new Property_MetricReadonlyScalarProp (_thisElement, new ElmtConstrArg().label("MetricReadonlyScalarProp")) ._$acceptCArgs(
                "ospfIfMetricMetric",
                "Metric for ToS on the Interface",
                sIndex
            ),
            ValidationReadonlyScalarProp = new Property_ValidationReadonlyScalarProp (_thisElement, new ElmtConstrArg().label("ValidationReadonlyScalarProp")) ._$acceptCArgs(
                "ospfIfMetricStatus",
                "Metric Entry Valid",
                sIndex
            )
        };
        // The five scalar properties become the group's direct elements, in the order listed
        // above.
        h$setElements(elmts);
    }

}
