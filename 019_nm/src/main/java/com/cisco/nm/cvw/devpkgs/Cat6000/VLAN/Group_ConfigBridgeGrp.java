/*
 * Builds a named group of bridge and spanning-tree properties for one VLAN and registers it with a
 * category. The static create method constructs the group with no constructor arguments, hands it
 * the VLAN id through _$acceptCArgs, and then attaches it to the category. _$acceptCArgs stores
 * the id before m$construct runs, because m$construct passes it on to the spanning-tree enable
 * property. m$construct builds each property, stores it in its field and passes all of them in a
 * fixed order to h$setElements.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.VLAN;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.LongImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.OctetsImplPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

/**
 * Every property field stays null until m$construct has run, so the fields can only be read after
 * _$acceptCArgs.
 */
public class Group_ConfigBridgeGrp extends GroupDD implements GeneratedIf // _BEGIN_    // _CATEGORY_ Object
{
    private static final boolean isADP = false;
    /**
     * Set only by _$acceptCArgs; m$construct reads it when it builds BrvlanSpantreeEnable, so it
     * must be set first.
     */
    public int vlan_id;

    public OctetsImplPropertyDD dot1dBaseBridgeAddress;

    public OctetsImplPropertyDD dot1dStpDesignatedRoot;

    public ChoiceImplPropertyDD dot1dBaseType;

    public ChoiceImplPropertyDD dot1dStpProtocolSpecification;


    public LongImplPropertyDD dot1dTpLearnedEntryDiscards;

    public LongImplPropertyDD dot1dStpTopChanges;

    /**
     * The only property built with the group's vlan_id; the other four Property_ classes get 0.
     */
    public Property_BrvlanSpantreeEnable BrvlanSpantreeEnable;

    public IntegerImplPropertyDD dot1dTpAgingTime;

    public IntegerImplPropertyDD dot1dStpPriority;

    public IntegerImplPropertyDD dot1dStpRootCost;

    public IntegerImplPropertyDD dot1dStpRootPort;

    public IntegerImplPropertyDD dot1dStpMaxAge;

    public IntegerImplPropertyDD dot1dStpHelloTime;

    public IntegerImplPropertyDD dot1dStpHoldTime;

    public IntegerImplPropertyDD dot1dStpForwardDelay;

    public Property_dot1dStpTimeSinceTopologyChangeProp dot1dStpTimeSinceTopologyChangeProp;

    public Property_dot1dStpBridgeMaxAgeProp dot1dStpBridgeMaxAgeProp;

    public Property_dot1dStpBridgeHelloTimeProp dot1dStpBridgeHelloTimeProp;

    public Property_dot1dStpBridgeForwardDelayProp dot1dStpBridgeForwardDelayProp;


// _END_CODE_

    public static void create(CategoryDD cat, int vlan_id) throws Exception
    {
        // The constructor sets only the descriptor and label; the chained _$acceptCArgs call is
        // what stores vlan_id and creates the properties. For example, create(cat, 5) gives a
        // group whose BrvlanSpantreeEnable received 5 before the group is handed to cat.
        Group_ConfigBridgeGrp group = new Group_ConfigBridgeGrp(cat, null)._$acceptCArgs(vlan_id);
        // Attaches the fully built group, so the category never holds one without properties.
        cat.h$setNamedGroup(group);
    }
    // Constructor
    public Group_ConfigBridgeGrp(ElementDD theParent, ElmtConstrArg cargs)
    {
        // The parent and the constructor arguments go to GroupDD; create passes null for the
        // arguments.
        super(theParent, cargs);
        _descriptor = Descriptor._Object;
        _label = "ConfigBridgeGrp";
    }

    // c-arg accepter
    public Group_ConfigBridgeGrp _$acceptCArgs(int vlan_id) throws Exception
    { // _ACKNOWLEDGE_CARGS
        // Must come before m$construct, or BrvlanSpantreeEnable would receive the default 0.
        this.vlan_id = vlan_id;
        // Each call builds new property objects and reassigns every field, so calling it twice
        // replaces the earlier set.
        m$construct();
        return this;
    }

    // element constructor
    protected void m$construct() throws Exception // _BEGIN_
    { // _ACKNOWLEDGE_CARGS
        // Ordered property list
        ElementDD[] properties;
        // The array order, not the order of the field declarations, is the order handed to
        // h$setElements. Most entries are built from the dotted identifier given to Dsg.get with
        // inst(0). The five Property_ entries take no identifier and get their value through
        // _$acceptCArgs instead.
        properties = new ElementDD[]
        {
         dot1dBaseBridgeAddress =
            new OctetsImplPropertyDD(_thisElement,new ElmtConstrArg().label("dot1dBaseBridgeAddress"),
                Dsg.get(".1.3.6.1.2.1.17.1.1").inst(0)),
        dot1dBaseType = new ChoiceImplPropertyDD(_thisElement,new ElmtConstrArg().label("dot1dBaseType"),
                Dsg.get(".1.3.6.1.2.1.17.1.3").inst(0)),
        dot1dTpLearnedEntryDiscards =
            new LongImplPropertyDD(_thisElement, new ElmtConstrArg().label("dot1dTpLearnedEntryDiscards"),
                Dsg.get(".1.3.6.1.2.1.17.4.1").inst(0)),
        BrvlanSpantreeEnable = new Property_BrvlanSpantreeEnable(_thisElement,new ElmtConstrArg().label("BrvlanSpantreeEnable"))._$acceptCArgs(vlan_id),
        dot1dTpAgingTime =
            new IntegerImplPropertyDD(_thisElement,new ElmtConstrArg().label("dot1dTpAgingTime"),
                Dsg.get(".1.3.6.1.2.1.17.4.2").inst(0)),
        dot1dStpProtocolSpecification =
            new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("dot1dStpProtocolSpecification"),
                Dsg.get(".1.3.6.1.2.1.17.2.1").inst(0)),
        dot1dStpPriority =
            new IntegerImplPropertyDD(_thisElement,new ElmtConstrArg().label("dot1dStpPriority"),
                Dsg.get(".1.3.6.1.2.1.17.2.2").inst(0)),
        dot1dStpTimeSinceTopologyChangeProp = new Property_dot1dStpTimeSinceTopologyChangeProp(_thisElement,new ElmtConstrArg().label("dot1dStpTimeSinceTopologyChangeProp"))._$acceptCArgs(0),
        dot1dStpTopChanges =
            new LongImplPropertyDD(_thisElement,new ElmtConstrArg().label("dot1dStpTopChanges"),
                Dsg.get(".1.3.6.1.2.1.17.2.4").inst(0)),
        dot1dStpDesignatedRoot =
            new OctetsImplPropertyDD(_thisElement, new ElmtConstrArg().label("dot1dStpDesignatedRoot"),
                Dsg.get(".1.3.6.1.2.1.17.2.5").inst(0)),
        dot1dStpRootCost =
            new IntegerImplPropertyDD(_thisElement,new ElmtConstrArg().label("dot1dStpRootCost"),
                Dsg.get(".1.3.6.1.2.1.17.2.6").inst(0)),
        dot1dStpRootPort =
            new IntegerImplPropertyDD(_thisElement,new ElmtConstrArg().label("dot1dStpRootPort"),
                Dsg.get(".1.3.6.1.2.1.17.2.7").inst(0)),
        dot1dStpMaxAge =
            new IntegerImplPropertyDD(_thisElement,new ElmtConstrArg().label("dot1dStpMaxAge"), Dsg.get(".1.3.6.1.2.1.17.2.8").inst(0)),
      	dot1dStpHelloTime =
            new IntegerImplPropertyDD(_thisElement,new ElmtConstrArg().label("dot1dStpHelloTime"),
                Dsg.get(".1.3.6.1.2.1.17.2.9").inst(0)),
        dot1dStpHoldTime =
            new IntegerImplPropertyDD(_thisElement,new ElmtConstrArg().label("dot1dStpHoldTime"), Dsg.get(".1.3.6.1.2.1.17.2.10").inst(0)),
        dot1dStpForwardDelay =
            new IntegerImplPropertyDD(_thisElement,new ElmtConstrArg().label("dot1dStpForwardDelay"),Dsg.get(".1.3.6.1.2.1.17.2.11").inst(0)),
		
        dot1dStpBridgeMaxAgeProp = new Property_dot1dStpBridgeMaxAgeProp(_thisElement,new ElmtConstrArg().label("dot1dStpBridgeMaxAgeProp"))._$acceptCArgs(0),
        dot1dStpBridgeHelloTimeProp = new Property_dot1dStpBridgeHelloTimeProp(_thisElement,new ElmtConstrArg().label("dot1dStpBridgeHelloTimeProp"))._$acceptCArgs(0),
        dot1dStpBridgeForwardDelayProp = new Property_dot1dStpBridgeForwardDelayProp(_thisElement,new ElmtConstrArg().label("dot1dStpBridgeForwardDelayProp"))._$acceptCArgs(0)
        };

        // Registers all 19 properties in array order. It is the last step, so a constructor that
        // throws earlier leaves the group with no elements set.
        h$setElements(properties);

// _END_CODE_
    }
} // _END_ ;
