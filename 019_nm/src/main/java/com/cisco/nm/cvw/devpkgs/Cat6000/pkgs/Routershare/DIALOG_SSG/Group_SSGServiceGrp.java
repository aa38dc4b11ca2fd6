/*
 * Builds a dialog group whose single element is a table of fourteen per-service properties, and
 * registers it with a category. create runs the constructor and then _$acceptCArgs, which calls
 * m$construct, before passing the finished group to h$setNamedGroup. m$construct makes an
 * anonymous TableDD, fills it through h$set and stores it as the group's only element. Named
 * fields keep references to some of the properties. Properties built from a class that already has
 * a stored instance stay reachable only through the table.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SSG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.LongImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

public class Group_SSGServiceGrp extends GroupDD
    implements GeneratedIf
{

    public static void create(com.cisco.nm.cvw.cddbase.dlg.CategoryDD category)
        throws Exception
    {
        // Registration comes last, so the category gets the group only after its table and
        // properties exist.
        category.h$setNamedGroup((new Group_SSGServiceGrp(category, null))._$acceptCArgs());
    }

    public Group_SSGServiceGrp(ElementDD elementdd, ElmtConstrArg elementconstrarg)
    {
        super(elementdd, elementconstrarg);
        _descriptor = Descriptor._Object;
        // The label is a fixed string; the descriptor is the same Descriptor._Object that the
        // table sets in its m$init.
        _label = "SSGServiceGrp";
    }

    public Group_SSGServiceGrp _$acceptCArgs()
        throws Exception
    {
        // Builds the table and its properties before returning this, which lets create chain the
        // call inside h$setNamedGroup.
        m$construct();
        return this;
    }

    protected void m$construct()
        throws Exception
    {
        // Every property takes the group's _thisElement as parent, not the table's, because the
        // array is evaluated in m$construct's scope even though it is handed to the table through
        // h$set. The two timeout properties are plain LongImplPropertyDD values built from a
        // dotted path through Dsg.walk. The others go through their own _$acceptCArgs: three with
        // no arguments, the rest with a name string and a display title. SSGService holds whatever
        // h$set returns.
        h$setElements(new ElementDD[] {
            SSGService = (new TableDD(_thisElement, (new ElmtConstrArg()).label("SSGService")) {
                protected void m$init()
                    throws Exception
                {
                    // The anonymous subclass exists only to give the table this descriptor.
                    _descriptor = Descriptor._Object;
                }
            }).h$set(new PropertyDD[] {
                cssgServiceNameprop = (new Property_cssgServiceNameprop(_thisElement, (new ElmtConstrArg()).label("cssgServiceNameprop")))._$acceptCArgs(), cssgServiceModeprop = (new Property_cssgServiceModeprop(_thisElement, (new ElmtConstrArg()).label("cssgServiceModeprop")))._$acceptCArgs(), cssgServiceTypeprop = (new Property_cssgServiceTypeprop(_thisElement, (new ElmtConstrArg()).label("cssgServiceTypeprop")))._$acceptCArgs(), cssgServiceIdleTimeout = new LongImplPropertyDD(_thisElement, (new ElmtConstrArg()).label("cssgServiceIdleTimeout"), Dsg.walk(".1.3.6.1.4.1.9.9.260.1.3.1.1.4")), cssgServiceSessionTimeout = new LongImplPropertyDD(_thisElement, (new ElmtConstrArg()).label("cssgServiceSessionTimeout"), Dsg.walk(".1.3.6.1.4.1.9.9.260.1.3.1.1.5")), LongTableR0Prop = (new Property_LongTableR0Prop(_thisElement, (new ElmtConstrArg()).label("LongTableR0Prop")))._$acceptCArgs("cssgServiceActiveSessions", "Active Sessions"), INetAddressTypeReadonlyTableProp = (new Property_INetAddressTypeReadonlyTableProp(_thisElement, (new ElmtConstrArg()).label("INetAddressTypeReadonlyTableProp")))._$acceptCArgs("cssgServiceDNSPrimaryIpType", "Primary DNS Type"), INetAddressReadonlyTableProp = (new Property_INetAddressReadonlyTableProp(_thisElement, (new ElmtConstrArg()).label("INetAddressReadonlyTableProp")))._$acceptCArgs("cssgServiceDNSPrimary", "Primary DNS"), 
                (new Property_INetAddressTypeReadonlyTableProp(_thisElement, new ElmtConstrArg()))._$acceptCArgs("cssgServiceDNSSecondaryIpType", "Secondary DNS Type"), (new Property_INetAddressReadonlyTableProp(_thisElement, new ElmtConstrArg()))._$acceptCArgs("cssgServiceDNSSecondary", "Secondary DNS"), TruthValueReadonlyTableProp = (new Property_TruthValueReadonlyTableProp(_thisElement, (new ElmtConstrArg()).label("TruthValueReadonlyTableProp")))._$acceptCArgs("cssgServiceUpstreamQOSEnabled", "Upstream Status"), (new Property_TruthValueReadonlyTableProp(_thisElement, new ElmtConstrArg()))._$acceptCArgs("cssgServiceDownStreamQOSEnabled", "Downstream Status"), (new Property_TruthValueReadonlyTableProp(_thisElement, new ElmtConstrArg()))._$acceptCArgs("cssgServiceOpenGarden", "Open Garden Status"), (new Property_TruthValueReadonlyTableProp(_thisElement, new ElmtConstrArg()))._$acceptCArgs("cssgServicePrepaid", "Prepaid Status")
            })
        });
    }

    private static final boolean isADP = false;
    public Property_cssgServiceNameprop cssgServiceNameprop;
    public Property_cssgServiceModeprop cssgServiceModeprop;
    public Property_cssgServiceTypeprop cssgServiceTypeprop;
    /**
     * Built without a property subclass; its source is the Dsg.walk result for the fourth dotted
     * path. The session timeout below uses the fifth path in the same way.
     */
    public LongImplPropertyDD cssgServiceIdleTimeout;
    public LongImplPropertyDD cssgServiceSessionTimeout;
    /**
     * Holds the Active Sessions property, the value returned by its _$acceptCArgs.
     */
    public Property_LongTableR0Prop LongTableR0Prop;
    /**
     * Holds the primary DNS type; the secondary DNS type is built with an unlabelled ElmtConstrArg
     * and is kept in no field.
     */
    public Property_INetAddressTypeReadonlyTableProp INetAddressTypeReadonlyTableProp;
    /**
     * Holds the primary DNS address; the secondary address exists only inside the table.
     */
    public Property_INetAddressReadonlyTableProp INetAddressReadonlyTableProp;
    /**
     * Holds only the Upstream Status property; the Downstream, Open Garden and Prepaid instances
     * are kept only by the table.
     */
    public Property_TruthValueReadonlyTableProp TruthValueReadonlyTableProp;
    /**
     * Null until m$construct runs.
     */
    public TableDD SSGService;

}
