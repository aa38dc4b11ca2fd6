/*
 * Builds a dialog group labelled "SSGGeneralGrp" that has no table and places twelve property
 * descriptors of the ReadonlyScalarProp types directly in its element list. Each property receives
 * three strings: an identifier-like name, a readable text and the same ".0" suffix. The
 * constructor fixes descriptor and label, _$acceptCArgs runs m$construct to build the properties,
 * and create chains the two before registering the group on its parent category. Where several
 * properties share a type, only the first is labelled and kept in a field.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SSG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_TimeIntReadonlyScalarProp;

@SuppressWarnings(
    {"LegacyWarning", "SerialVersionIdHasWrongName", "UnusedDeclaration",
    "UnnecessaryThis"})
public class Group_SSGGeneralGrp
        extends GroupDD
        implements GeneratedIf
{
    // Nothing reaches the parent unless all twelve properties are built without an exception.
    public static void create(CategoryDD parent)
            throws Exception
    {
        parent.h$setNamedGroup((new Group_SSGGeneralGrp(parent, null))
                ._$acceptCArgs());
    }

    // The six fields stay null after this until m$construct runs.
    public Group_SSGGeneralGrp(ElementDD dd, ElmtConstrArg elmtConstrArg)
    {
        super(dd, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _label = "SSGGeneralGrp";
    }

    // Second construction step, returning the same instance for create's chained call. A repeat
    // call rebuilds all twelve properties and resets the fields.
    public Group_SSGGeneralGrp _$acceptCArgs()
            throws Exception
    {
        m$construct();
        return this;
    }

    protected void m$construct()
            throws Exception
    {
        // The twelve properties go straight into the group's element array in the order written.
        // Fields are assigned inside the initializer as each labelled property is built, so they
        // are set before h$setElements is called. Unlabelled instances pass a bare ElmtConstrArg
        // and differ from their typed sibling only in the strings given to _$acceptCArgs. The
        // trailing comma after the last one adds no element.
        h$setElements(new ElementDD[]
                {
                        TimeIntReadonlyScalarProp =
                                new Property_TimeIntReadonlyScalarProp(
                                        _thisElement, new ElmtConstrArg()
                                        .label("TimeIntReadonlyScalarProp"))._$acceptCArgs
                                        ("cssgCfgAutoLogOffInterval", "Time Interval",
                                                ".0"),
                        INetAddressTypeReadonlyScalarProp =

                                        new Property_INetAddressTypeReadonlyScalarProp(
                                                _thisElement, new ElmtConstrArg()
                                                .label("INetAddressTypeReadonlyScalarProp"))
                                                ._$acceptCArgs
                                                ("cssgCfgDefaultNetworkType",
                                                        "Default Ip Address Type", ".0"),
                        INetAddressReadonlyScalarProp =

                                        new Property_INetAddressReadonlyScalarProp(
                                                _thisElement, new ElmtConstrArg()
                                                .label("INetAddressReadonlyScalarProp"))
                                                ._$acceptCArgs("cssgCfgDefaultNetwork",
                                                        "Default Ip Address", ".0"),
                        IntegerReadonlyScalarProp =
                                new Property_IntegerReadonlyScalarProp(_thisElement,
                                        new ElmtConstrArg()
                                        .label("IntegerReadonlyScalarProp"))
                                        ._$acceptCArgs
                                        ("cssgCfgAutoLogOffIcmpRetries",
                                                "ICMP Ping Retries", ".0"),
                        new Property_IntegerReadonlyScalarProp(_thisElement,
                                new ElmtConstrArg())._$acceptCArgs
                                ("cssgCfgMaxServicesPerUser", "Maximum Service", ".0"),
                        UnsignedReadonlyScalarProp =

                                        new Property_UnsignedReadonlyScalarProp(
                                                _thisElement, new ElmtConstrArg()
                                                .label("UnsignedReadonlyScalarProp"))
                                                ._$acceptCArgs
                                                ("cssgCfgRadiusAuthenPort",
                                                        "Access Request Receipt Port", ".0"),
                        new Property_UnsignedReadonlyScalarProp(_thisElement,
                                new ElmtConstrArg())._$acceptCArgs
                                ("cssgCfgRadiusAccountingPort",
                                        "Accounting Receipt Port", ".0"),
                        StringValReadonlyScalarProp =

                                        new Property_StringValReadonlyScalarProp(
                                                _thisElement, new ElmtConstrArg()
                                                .label("StringValReadonlyScalarProp"))
                                                ._$acceptCArgs
                                                ("cssgCfgTCPRedirGrpForUnAuthUsers",
                                                        "Unauthenticated TCP Group", ".0"),
                        new Property_StringValReadonlyScalarProp(_thisElement,
                                new ElmtConstrArg())._$acceptCArgs
                                ("cssgCfgTCPRedirGrpForUnAuthServ",
                                        "Unauthorized TCP Group", ".0"),
                        new Property_StringValReadonlyScalarProp(_thisElement,
                                new ElmtConstrArg())._$acceptCArgs
                                ("cssgCfgTcpRedirGrpForSMTP", "SMTP TCP Group", ".0"),
                        new Property_StringValReadonlyScalarProp(_thisElement,
                                new ElmtConstrArg())._$acceptCArgs
                                ("cssgCfgTcpRedirGrpForInitialCapt",
                                        "Initial Captivation TCP Group", ".0"),
                        new Property_StringValReadonlyScalarProp(_thisElement,
                                new ElmtConstrArg())._$acceptCArgs
                                ("cssgCfgTcpRedirGrpForAdvCapt",
                                        "Advertising Captivation TCP Group", ".0"),
                });
    }

    // One field per property type, each referring to the first property of that type in the
    // element array. For example, IntegerReadonlyScalarProp holds the one built with
    // "cssgCfgAutoLogOffIcmpRetries", not the one built with "cssgCfgMaxServicesPerUser".
    public Property_TimeIntReadonlyScalarProp TimeIntReadonlyScalarProp;
    public Property_INetAddressTypeReadonlyScalarProp INetAddressTypeReadonlyScalarProp;
    public Property_INetAddressReadonlyScalarProp INetAddressReadonlyScalarProp;
    public Property_IntegerReadonlyScalarProp IntegerReadonlyScalarProp;
    // Holds the property built with "cssgCfgRadiusAuthenPort"; the one built with
    // "cssgCfgRadiusAccountingPort" is not kept in a field.
    public Property_UnsignedReadonlyScalarProp UnsignedReadonlyScalarProp;
    // Refers to the property built with "cssgCfgTCPRedirGrpForUnAuthUsers". The four other
    // string-valued properties after it are kept by no field of this class.
    public Property_StringValReadonlyScalarProp StringValReadonlyScalarProp;

    private static final boolean isADP = false;
}
