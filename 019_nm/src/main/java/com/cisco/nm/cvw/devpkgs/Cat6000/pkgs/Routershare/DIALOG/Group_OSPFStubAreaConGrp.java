/*
 * Builds a dialog group that shows four read-only table properties whose captions are Stub Area
 * ID, Type of Service, Metric Value and Metric Entry Validity, all bound to one index string. The
 * static create method constructs the group, calls _$acceptCArgs to store the index and run
 * m$construct, and then hands the finished group to the parent's h$setNamedGroup. m$construct
 * wraps the four properties in a single TableDD and installs that table as the group's only
 * element. Three of the properties are also kept in public fields so other code can reach them by
 * name.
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
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_TOSTypeReadonlyTableProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_ValidationReadonlyTableProp;

@SuppressWarnings({"RedundantImplements"})
public class Group_OSPFStubAreaConGrp  extends GroupDD
    implements GeneratedIf
{

    // Members
    private static final boolean isADP = false;

// Generated Code Starts Here

    // Members
    public String sIndex;
    // These are assigned only inside m$construct, so they stay null until _$acceptCArgs has run.
    // The Metric Value property is not stored in any field.
    public Property_GenericStringValReadonlyTableProp GenericStringValReadonlyTableProp;
    public Property_TOSTypeReadonlyTableProp TOSTypeReadonlyTableProp;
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
            // The group reaches the parent only after _$acceptCArgs has filled it. If building
            // throws, h$setNamedGroup is never called and nothing is registered.
            parent.h$setNamedGroup(new Group_OSPFStubAreaConGrp(parent, null).
                _$acceptCArgs(
                    sIndex
                ));
    }

    // Constructor
    public Group_OSPFStubAreaConGrp(
        ElementDD parent,
        ElmtConstrArg ecarg
    )
    {
        super(parent, ecarg);
        // These run after super, so the descriptor and label set here win over anything GroupDD
        // may have set from its arguments.
        _descriptor = Descriptor._Object;
        _label = "OSPFStubAreaConGrp";
    }

    // Custom Constructors
    public Group_OSPFStubAreaConGrp
    _$acceptCArgs(
        String      sIndex
    )
    throws
        Exception
    {
        // This must come before m$construct, because every property is built with sIndex as its
        // third argument. With the two lines swapped, each property would receive null on the
        // first build. Returning this lets create pass the result straight to the parent.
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
        // Each property gets an identifier string, a caption and the shared sIndex. The properties
        // go to the table in the order listed here.
        ElementDD[] elmts = {
            new TableDD (_thisElement, new ElmtConstrArg()) {
                protected void m$init() throws Exception {
                    // The anonymous TableDD subclass sets its own descriptor in its m$init
                    // override, not through its constructor arguments.
                    _descriptor = Descriptor._Object;
                }
            }.h$set(new PropertyDD[] {
                GenericStringValReadonlyTableProp = new Property_GenericStringValReadonlyTableProp (_thisElement, new ElmtConstrArg().label("GenericStringValReadonlyTableProp")) ._$acceptCArgs(
                    "ospfStubAreaID",
                    "Stub Area ID",
                    sIndex
                ),
                TOSTypeReadonlyTableProp = new Property_TOSTypeReadonlyTableProp (_thisElement, new ElmtConstrArg().label("TOSTypeReadonlyTableProp")) ._$acceptCArgs(
                    "ospfStubTOS",
                    "Type of Service",
                    sIndex
                ),
                new Property_GenericStringValReadonlyTableProp (_thisElement, new ElmtConstrArg()) ._$acceptCArgs(
                    "ospfStubMetric",
                    "Metric Value",
                    sIndex
                ),
                ValidationReadonlyTableProp = new Property_ValidationReadonlyTableProp (_thisElement, new ElmtConstrArg().label("ValidationReadonlyTableProp")) ._$acceptCArgs(
                    "ospfStubStatus",
                    "Metric Entry Validity",
                    sIndex
                )
            })
        };
        // The group's element list holds only the table, which in turn holds all four properties.
        h$setElements(elmts);
    }

}
