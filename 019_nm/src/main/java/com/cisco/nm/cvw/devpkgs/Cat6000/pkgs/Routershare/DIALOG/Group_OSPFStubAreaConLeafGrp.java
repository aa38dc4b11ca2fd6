/*
 * Builds a dialog group of four read-only scalar properties whose captions are Stub Area ID, Type
 * of Service, Metric Value and Metric Entry Validity, each bound to the same index string. The
 * static create method constructs the group, calls _$acceptCArgs to store the index and run
 * m$construct, and then passes the result to the parent's h$setNamedGroup. Unlike the table form,
 * the properties themselves become the group's elements, with no TableDD around them. Three of
 * them are also kept in public fields.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_GenericStringValReadonlyScalarProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_TOSTypeReadonlyScalarProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_ValidationReadonlyScalarProp;

@SuppressWarnings({"RedundantImplements"})
public class Group_OSPFStubAreaConLeafGrp  extends GroupDD
    implements GeneratedIf
{

    // Members
    private static final boolean isADP = false;

// Generated Code Starts Here

    // Members
    public String sIndex;
    // These fields are null until m$construct assigns them. The Metric Value property has no field
    // and is reachable only through the group's elements.
    public Property_GenericStringValReadonlyScalarProp GenericStringValReadonlyScalarProp;
    public Property_TOSTypeReadonlyScalarProp TOSTypeReadonlyScalarProp;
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
            // Registration happens last, so a failure while building the properties leaves the
            // parent without this group.
            parent.h$setNamedGroup(new Group_OSPFStubAreaConLeafGrp(parent, null).
                _$acceptCArgs(
                    sIndex
                ));
    }

    // Constructor
    public Group_OSPFStubAreaConLeafGrp(
        ElementDD parent,
        ElmtConstrArg ecarg
    )
    {
        super(parent, ecarg);
        // Set after super so these values replace anything GroupDD derived from the parent or the
        // null constructor argument.
        _descriptor = Descriptor._Object;
        _label = "OSPFStubAreaConLeafGrp";
    }

    // Custom Constructors
    public Group_OSPFStubAreaConLeafGrp
    _$acceptCArgs(
        String      sIndex
    )
    throws
        Exception
    {
        // sIndex has to be stored first because m$construct reads it for every property. Reversing
        // these two lines would build each property with a null index.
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
        // There is one array entry per property, four in all, each taking an identifier string, a
        // caption and sIndex. Their order here is the order given to h$setElements.
        ElementDD[] elmts = {
            GenericStringValReadonlyScalarProp = new Property_GenericStringValReadonlyScalarProp (_thisElement, new ElmtConstrArg().label("GenericStringValReadonlyScalarProp")) ._$acceptCArgs(
                "ospfStubAreaID",
                "Stub Area ID",
                sIndex
            ),
            TOSTypeReadonlyScalarProp = new Property_TOSTypeReadonlyScalarProp (_thisElement, new ElmtConstrArg().label("TOSTypeReadonlyScalarProp")) ._$acceptCArgs(
                "ospfStubTOS",
                "Type of Service",
                sIndex
            ),
            new Property_GenericStringValReadonlyScalarProp (_thisElement, new ElmtConstrArg()) ._$acceptCArgs(
                "ospfStubMetric",
                "Metric Value",
                sIndex
            ),
            ValidationReadonlyScalarProp = new Property_ValidationReadonlyScalarProp (_thisElement, new ElmtConstrArg().label("ValidationReadonlyScalarProp")) ._$acceptCArgs(
                "ospfStubStatus",
                "Metric Entry Validity",
                sIndex
            )
        };
        // The four scalar properties become the group's direct elements.
        h$setElements(elmts);
    }

}
