/*
 * Builds the dialog that adds or edits one entry in an OSPF process's redistribution table. In add
 * mode, construct builds one field group per protocol type behind a combo, and each combo change
 * sets selProtocol and currGrp together. In edit mode, constructEditGrp builds only the group for
 * the entry's protocol, and populate copies the stored values into its fields. save asks currGrp
 * for a Redistribution built from those fields and puts it into the table. The groups share the
 * dialog's redistribution, redistributionCloned, protocol and protocolCloned fields, so populate
 * must run before getEditedRedistributeObj.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.ui.ospf;

import com.cisco.nm.dice.pkgs.features.routemap.dm.RouteMapModel;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.BGPModel;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common.BGP;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common.EIGRP;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common.ISIS;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common.ISISLevelField;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common.MatchRoute;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common.MetricType;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common.OSPF;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common.OSPFMetricType;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common.OSPFMetricTypeField;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common.Protocol;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common.ProtocolType;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common.Redistribution;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common.RedistributionTable;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.ospf.OSPFModel;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.ospf.Process;
import com.cisco.nm.dice.pkgs.features.routingprotocols.ui.bgp.RouteMapSelector;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ComboFieldBD;
import com.cisco.nm.uid.base.ComboValue;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.base.VariantType;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

/**
 * Dialog for adding or editing an OSPF redistribution entry.
 * 
 */

public class RedistributeAddEditDlg extends DialogBD {
    OSPFModel ospfModel;

    BGPModel bgpModel;

    RouteMapModel routeMapModel;

    RedistributionTable redistributeTbl;

    Redistribution redistribution;

    /**
     * Copy of the entry being edited, made by a group's populate. getEditedRedistributeObj writes
     * the field values into it, and save puts it in the table in place of redistribution.
     */
    Redistribution redistributionCloned;

    ProtocolType[] protocolTypes;

    /**
     * Routing domain that each group passes as the first argument when it creates a new
     * Redistribution.
     */
    ProtocolType invokingRoutingDomain = ProtocolType.ospf;

    /**
     * Combo labels. In add mode there is one per protocol type, in the same order as grps, so a
     * label's index matches its group.
     */
    ComboValue panelValues;

    VariantBD comboPanel;

    /**
     * Field groups, indexed like protocolTypes, so one combo index picks both the protocol and the
     * group that builds its entry.
     */
    ProtocolGrp[] grps;

    /**
     * Group whose getters save calls. It is set at build time and then updated by the combo's
     * change handler.
     */
    ProtocolGrp currGrp;

    /**
     * Process being configured. OSPFGrp leaves it out of the source-process list and passes it to
     * the OSPF protocol object.
     */
    int currOSPFProcessID;

    /**
     * AS number read from the BGP router in BGPGrp.prePopulate and shown as the default AS.
     */
    int runningBGPAS;

    /**
     * Protocol type that add-mode groups pass to each new Protocol they build.
     */
    ProtocolType selProtocol;

    Protocol protocol;

    /**
     * Clone of the edited entry's protocol. Groups change it and then attach it to
     * redistributionCloned.
     */
    Protocol protocolCloned;

    /**
     * True only after the edit constructor runs. Groups read it inside construct to make their
     * source identifier read-only, so it must be set before any group is created.
     */
    boolean isEdit;

    /**
     * Contract every protocol group meets: prePopulate sets add-mode defaults, populate loads an
     * existing entry, and the two getters build what save stores.
     */
    abstract class ProtocolGrp extends GroupBD
    {
	/**
	 * Builds a fresh Redistribution from the fields. Throws NullException when the user answers No
	 * to the classful prompt.
	 */
	public abstract Redistribution getRedistributeObj() throws Exception;
        /**
         * Writes the fields into redistributionCloned, which populate must already have created.
         */
        public abstract Redistribution getEditedRedistributeObj() throws Exception;
	

	public abstract void populate();
	public abstract void prePopulate();
    }
    
    /**
     * Add-mode constructor. isEdit stays false and redistribution stays null, so save takes its
     * add branch. The BGP and route-map models both come from the OSPF model.
     */
    public RedistributeAddEditDlg(OSPFModel ospfModel, int ospfProcessID,
            RedistributionTable redistributeTbl) {
        currOSPFProcessID = ospfProcessID;
        this.ospfModel = ospfModel;
        bgpModel = ospfModel.getBGPModel();
        routeMapModel = ospfModel.getRouteMapModel();
        this.redistributeTbl = redistributeTbl;
        _title = "Add Redistribution Entry";
        setSize(350,400);
        construct();
    }
     /**
      * Edit-mode constructor. It sets isEdit first, because each group's construct reads it. It
      * then builds only the group for the entry's protocol and loads the entry into it.
      */
     public RedistributeAddEditDlg(OSPFModel ospfModel, int ospfProcessID,
            RedistributionTable redistributeTbl, Redistribution redistribution) {
	 isEdit= true;
        currOSPFProcessID = ospfProcessID;
        this.ospfModel = ospfModel;
        bgpModel = ospfModel.getBGPModel();
        routeMapModel = ospfModel.getRouteMapModel();
        this.redistributeTbl = redistributeTbl;
        this.redistribution = redistribution;
        _title = "Edit Redistribution Entry";
        this.redistribution = redistribution;
        setSize(350,400);

	constructEditGrp();
        // populate clones the entry into redistributionCloned and protocolCloned, and save's edit
        // branch depends on both.
        currGrp.populate();
    }
    /**
     * Add-mode layout: one label and one group per protocol type, each given its defaults through
     * prePopulate, placed behind a combo that switches between them.
     */
    public void construct() {
        panelValues = new ComboValue();
        // ProtocolType.getAll decides the combo order, and also the default selection at index 0.
        protocolTypes = getProtocolTypes();
        grps = new ProtocolGrp[protocolTypes.length];
        for (int i = 0; i < protocolTypes.length; i++) {
            panelValues.add(protocolTypes[i].getDescr());
            // Static, connected and RIP share CommonGrp, which has no source-identifier field.
            // BGP, EIGRP, IS-IS and OSPF each get their own group.
            switch (protocolTypes[i].getValue()) {
            case ProtocolType.Static_Val:
            case ProtocolType.connected_Val:
            case ProtocolType.rip_Val:
                grps[i] = new CommonGrp();
                grps[i].prePopulate();
                break;
            case ProtocolType.bgp_Val:
                grps[i] = new BGPGrp();
                grps[i].prePopulate();
                break;
            case ProtocolType.eigrp_Val:
                grps[i] = new EIGRPGrp();
                grps[i].prePopulate();
                break;
            case ProtocolType.isis_Val:
                grps[i] = new ISISGrp();
                grps[i].prePopulate();
                break;
            case ProtocolType.ospf_Val:
                grps[i] = new OSPFGrp();
                grps[i].prePopulate();
                break;
            }
        }

        // The change handler uses the combo index to set selProtocol and currGrp together, so
        // getRedistributeObj always builds the protocol shown on screen.
        comboPanel = new VariantBD() {
            public void g$onChange() {
                int index = i$getCurrIdx();
                selProtocol = protocolTypes[index];
                currGrp = grps[index];
		comboPanel.i$setCurrIdx(comboPanel.i$getCurrIdx());
            }
        };
        comboPanel._type = VariantType.COMBO;
        comboPanel._value = panelValues;
        comboPanel.setAlias("Routing Source");
        comboPanel.setGroups(grps);

        // Until the user changes the combo, the first protocol type and its group are used.
        currGrp = grps[0];
	selProtocol = protocolTypes[0];
        add(comboPanel);

        // OK, Cancel and Help buttons. The Help button gets an empty second argument.
        _buttons = new ButtonBD[] { new StdButtonBD(ButtonType.OK),
                new StdButtonBD(ButtonType.CANCEL),
                new StdButtonBD(ButtonType.HELP, "") };

    }
    /**
     * Edit-mode layout. The combo holds only the entry's protocol description and cannot be
     * edited, so the protocol type of an existing entry can't change. prePopulate is not called
     * here; the constructor's populate call fills the fields instead.
     */
    public void   constructEditGrp()
    {
	// The type comes from the stored entry, so redistribution must already be assigned.
	selProtocol = redistribution.getProtocol().getType();
	panelValues = new ComboValue();
	panelValues.add(selProtocol.getDescr());
        grps = new ProtocolGrp[1];
        switch (selProtocol.getValue()) {
            case ProtocolType.Static_Val:
            case ProtocolType.connected_Val:
            case ProtocolType.rip_Val:
                grps[0] = new CommonGrp();
                break;
            case ProtocolType.bgp_Val:
                grps[0] = new BGPGrp();
                break;
            case ProtocolType.eigrp_Val:
                grps[0] = new EIGRPGrp();
                break;
            case ProtocolType.isis_Val:
                grps[0] = new ISISGrp();
                break;
            case ProtocolType.ospf_Val:
                grps[0] = new OSPFGrp();
                break;
        }

        comboPanel = new VariantBD();
        comboPanel._type = VariantType.COMBO;
        comboPanel._value = panelValues;
        comboPanel.setAlias("Routing Source");
        comboPanel.setGroups(grps);
	comboPanel.setEditable(false);
        currGrp = grps[0];

        add(comboPanel);
        _buttons = new ButtonBD[] { new StdButtonBD(ButtonType.OK),
                new StdButtonBD(ButtonType.CANCEL),
		       new StdButtonBD(ButtonType.HELP, "") };
	
    }
    
    /**
     * Returns every protocol type, which the add-mode combo then offers as a routing source.
     */
    public ProtocolType[] getProtocolTypes() {
        return ProtocolType.getAll();
    }

    /**
     * Add mode builds a new entry from currGrp; edit mode swaps the original entry for its edited
     * clone. Any exception other than NullException prints its stack trace, shows an error dialog
     * with its message, and is rethrown as NullException, so callers see one exception type for
     * both declined and failed saves.
     */
    public void save() throws Exception {
        try {
	    if (!isEdit ) {
		redistribution = currGrp.getRedistributeObj();
		// an existing entry for the same protocol is replaced
		Redistribution dup = redistributeTbl.getRedistribution(redistribution
			.getProtocol());
		if (dup != null)
		    redistributeTbl.removeRedistribution(dup);
		redistributeTbl.addRedistribution(redistribution);
	    }
	    else
	    {
		// The clone keeps the original's other settings plus the edited fields. Removing the
		// original by reference and then adding the clone replaces the entry in the table.
		redistributionCloned= currGrp.getEditedRedistributeObj();
		
		redistributeTbl.removeRedistribution(redistribution);
		redistributeTbl.addRedistribution(redistributionCloned);
	    }
		
         } catch (NullException ex) 
	 {
		// A NullException from a group, thrown when the user declines the classful prompt, is
		// rethrown without an error dialog.
		throw new NullException();
	 }
	catch (Exception ex) {
	    ex.printStackTrace();
	    UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null,
				 _title, ex.getMessage());
            throw new NullException();
        }
    }
     /**
      * Fields for static, connected and RIP sources: a metric, an uneditable metric type, a route
      * map and a subnets flag.
      */
     class CommonGrp extends ProtocolGrp
    {
	    StringFieldBD metric;
	    RouteMapSelector routeMapSelector;
	OSPFMetricTypeField metricType;
	BooleanFieldBD subnets;

	public CommonGrp()
	{
	    super();
	    construct();
	}
        public void construct() {

            // The metric is kept as text and passed to setMetric exactly as entered.
            metric = new StringFieldBD();
            metric.setAlias("Metric (0-16777214)");
            metric.setWidth("4294967295");

            metricType = new OSPFMetricTypeField();
            metricType.setAlias("Metric Type");
            metricType._options.incl(FieldOption.UNEDITABLE);

	    routeMapSelector = new RouteMapSelector(routeMapModel);
	    routeMapSelector.setAlias("Route-map");
	    
            subnets = new BooleanFieldBD();
            subnets.setAlias("Subnets");

            add(metric);
            add(metricType);
	    add(routeMapSelector);
            add(subnets); 
        }

        /**
         * Wraps a new Protocol of the selected type in a Redistribution under
         * invokingRoutingDomain. This also replaces the dialog-level protocol and redistribution
         * fields, which save then reads.
         */
        public Redistribution getRedistributeObj() throws Exception {
            protocol = new Protocol(selProtocol);
            redistribution = new Redistribution(invokingRoutingDomain,
                    protocol);
            redistribution.setMetric(metric.getStringVal());
            // The OSPF-specific metric type is mapped to MetricType by its numeric value. For
            // example, the External2 default is looked up through its getValue.
            redistribution.setMetricType(
                    MetricType.lookupEnum(metricType.getVal().getValue()));
	    redistribution.setRoutePolicy(routeMapSelector.getVal());
            // An unchecked subnets box raises a question dialog. Answering No aborts with
            // NullException; any other answer continues with subnets false.
            if (!subnets.getVal()) {
                int action = UIDMessageDialog.showErrorDialog(
                        UIDMessageDialog.QUESTION, getEngineIf().getMainFrame(),
                        _title,
                        "Only classful networks will be redistributed");
                if (action==UIDMessageDialog.NO_CLICKED)
                    throw new NullException();
            }
            redistribution.setSubnets(subnets.getVal());

            return redistribution;
        }
	/**
	 * Updates the clone in place. Unlike the other groups, it does not attach protocolCloned to
	 * the clone.
	 */
	public Redistribution getEditedRedistributeObj() throws Exception {
            redistributionCloned.setMetric(metric.getStringVal());
            redistributionCloned.setMetricType(
                    MetricType.lookupEnum(metricType.getVal().getValue()));
	    redistributionCloned.setRoutePolicy(routeMapSelector.getVal());
            if (!subnets.getVal()) {
                int action = UIDMessageDialog.showErrorDialog(
                        UIDMessageDialog.QUESTION, getEngineIf().getMainFrame(),
                        _title,
                        "Only classful networks will be redistributed");
                if (action==UIDMessageDialog.NO_CLICKED)
                    throw new NullException();
            }
            redistributionCloned.setSubnets(subnets.getVal());

            return redistributionCloned;
        }
	/**
	 * Clones the entry and its protocol into the shared dialog fields, then fills the widgets. The
	 * stored metric type is converted back to the OSPF enum by numeric value.
	 */
	public void populate() {
	    redistributionCloned =redistribution.cloneModel();
	    protocol = redistribution.getProtocol();
	    protocolCloned = protocol.cloneModel();
	    metric.setVal(redistribution.getMetric());
	    routeMapSelector.setVal(redistribution.getPolicyName());
	    metricType.setVal(OSPFMetricType.lookupEnum(redistribution.getMetricType().getValue()));
	    subnets.setVal(redistribution.isSubnets());
	}
        /**
         * Add-mode default: metric type External2.
         */
        public void prePopulate() {

	    metricType.setVal(OSPFMetricType.External2);
	}
	
    }
/**
 * CommonGrp's fields plus a BGP AS number, which becomes part of the BGP protocol object.
 */
class BGPGrp extends ProtocolGrp
{
    StringFieldBD metric;
    OSPFMetricTypeField metricType;
    RouteMapSelector routeMapSelector;
    IntegerFieldBD bgpAS;
    BooleanFieldBD subnets;

    public BGPGrp() {
        super();
        construct();
        // Fills the AS field from the running BGP router when one exists. In edit mode, populate
        // later overwrites it with the stored AS.
        prePopulate();
    }
    
    public void construct() {
        
        bgpAS = new IntegerFieldBD();
        bgpAS.setAlias("BGP AS Number");
        bgpAS.setWidth("65535");
	// When isEdit is set, the AS of an existing entry is shown but cannot be changed.
	if (isEdit)
	    bgpAS._options.incl(FieldOption.READONLY);
        
        metric = new StringFieldBD();
        metric.setAlias("Metric (0-16777214)");
        metric.setWidth("4294967295");

        metricType = new OSPFMetricTypeField();
        metricType.setAlias("Metric Type");
        metricType._options.incl(FieldOption.UNEDITABLE);
	
	routeMapSelector = new RouteMapSelector(routeMapModel);
	routeMapSelector.setAlias("Route-map");
	
        subnets = new BooleanFieldBD();
        subnets.setAlias("Subnets");
        
        add(bgpAS);
        add(metric);
        add(metricType);
	add(routeMapSelector);
        add(subnets);
    }
    
    public Redistribution getRedistributeObj() throws Exception {
        // The BGP protocol is built from the BGP model, the selected type and the entered AS.
        protocol = new BGP(bgpModel, selProtocol, bgpAS.getVal());
        redistribution = new Redistribution(invokingRoutingDomain,
                protocol);
        redistribution.setMetric(metric.getStringVal());
        redistribution.setMetricType(
                MetricType.lookupEnum(metricType.getVal().getValue()));
	redistribution.setRoutePolicy(routeMapSelector.getVal());
        if (!subnets.getVal()) {
            int action = UIDMessageDialog.showErrorDialog(
                    UIDMessageDialog.QUESTION, getEngineIf().getMainFrame(),
                    _title,
                    "Only classful networks will be redistributed");
            if (action==UIDMessageDialog.NO_CLICKED)
                throw new NullException();
        }
        redistribution.setSubnets(subnets.getVal());
        
        return redistribution;
    }
    public Redistribution getEditedRedistributeObj() throws Exception {

	// The cloned protocol is attached as it is, so the read-only AS field is not read back here.
	redistributionCloned.setProtocol(protocolCloned);

	redistributionCloned.setMetric(metric.getStringVal());
	redistributionCloned.setMetricType(
		    MetricType.lookupEnum(metricType.getVal().getValue()));
	redistributionCloned.setRoutePolicy(routeMapSelector.getVal());
	if (!subnets.getVal()) {
	    int action = UIDMessageDialog.showErrorDialog(
							  UIDMessageDialog.QUESTION, getEngineIf().getMainFrame(),
							  _title,
							  "Only classful networks will be redistributed");
	    if (action==UIDMessageDialog.NO_CLICKED)
		    throw new NullException();
	    }
	redistributionCloned.setSubnets(subnets.getVal());
	
	return redistributionCloned;
	}

    public void populate() {
	redistributionCloned =redistribution.cloneModel();
	    protocol = redistribution.getProtocol();
	    protocolCloned = protocol.cloneModel();
	
	metric.setVal(redistribution.getMetric());
	routeMapSelector.setVal(redistribution.getPolicyName());
	// The stored AS is read from the original protocol, not from its clone.
	bgpAS.setVal(protocol.getASNumber());
	metricType.setVal(OSPFMetricType.lookupEnum(redistribution.getMetricType().getValue()));
	subnets.setVal(redistribution.isSubnets());
    }
    /**
     * With no BGP router configured, it returns early, leaving the AS field empty and the metric
     * type unset.
     */
    public void prePopulate() {
	if (bgpModel.getBGPRouter() == null)
	    return;

	// The running AS is also kept in runningBGPAS on the dialog.
	runningBGPAS = bgpModel.getBGPRouter().getASNumber();
	bgpAS.setVal(runningBGPAS);
	 metricType.setVal(OSPFMetricType.External2);
    }
}
/**
 * CommonGrp's fields plus an EIGRP AS number, which is read-only for an existing entry.
 */
class EIGRPGrp extends ProtocolGrp
{
    StringFieldBD metric;
    OSPFMetricTypeField metricType;
    RouteMapSelector routeMapSelector;
    IntegerFieldBD eigrpAS;
    BooleanFieldBD subnets;
    
    public EIGRPGrp() {
        super();
        construct();
    }
    
    public void construct() {
        
        eigrpAS = new IntegerFieldBD();
        eigrpAS.setAlias("EIGRP AS Number");
        eigrpAS.setWidth("65535");
	if (isEdit)
	    eigrpAS._options.incl(FieldOption.READONLY);
	
        metric = new StringFieldBD();
        metric.setAlias("Metric (0-16777214)");
        metric.setWidth("4294967295");
        
        metricType = new OSPFMetricTypeField();
        metricType.setAlias("Metric Type");
        metricType._options.incl(FieldOption.UNEDITABLE);
	routeMapSelector = new RouteMapSelector(routeMapModel);
	routeMapSelector.setAlias("Route-map");
        subnets = new BooleanFieldBD();
        subnets.setAlias("Subnets");
        
        add(eigrpAS);
        add(metric);
	add(metricType);
	add(routeMapSelector);
        add(subnets);
        
    }
    
    public Redistribution getRedistributeObj() throws Exception {
        // The AS Integer is unboxed with intValue for the EIGRP constructor.
        protocol = new EIGRP(selProtocol, eigrpAS.getVal().intValue());
        redistribution = new Redistribution(invokingRoutingDomain,
                protocol);
        redistribution.setMetric(metric.getStringVal());
        redistribution.setMetricType(
                MetricType.lookupEnum(metricType.getVal().getValue()));
	 redistribution.setRoutePolicy(routeMapSelector.getVal());
        if (!subnets.getVal()) {
            int action = UIDMessageDialog.showErrorDialog(
                    UIDMessageDialog.QUESTION, getEngineIf().getMainFrame(),
                    _title,
                    "Only classful networks will be redistributed");
            if (action==UIDMessageDialog.NO_CLICKED)
                throw new NullException();
        }
        redistribution.setSubnets(subnets.getVal());

        return redistribution;
    }
    
    public Redistribution getEditedRedistributeObj() throws Exception {
       
	redistributionCloned.setProtocol(protocolCloned);
    	
	// The metric is written only when the field holds a value. When it is empty, the clone keeps
	// its stored metric.
	if (!isNull(metric.getVal()))
	redistributionCloned.setMetric(metric.getStringVal());
	
	redistributionCloned.setMetricType(
		    MetricType.lookupEnum(metricType.getVal().getValue()));
	
	
	// The route map is passed as the selector's string value.
	redistributionCloned.setRoutePolicy(routeMapSelector.getStringVal());
	if (!subnets.getVal()) {
	    int action = UIDMessageDialog.showErrorDialog(
							  UIDMessageDialog.QUESTION, getEngineIf().getMainFrame(),
							  _title,
							  "Only classful networks will be redistributed");
	    if (action==UIDMessageDialog.NO_CLICKED)
		    throw new NullException();
	    }
	redistributionCloned.setSubnets(subnets.getVal());

	return redistributionCloned;
	}

    public void populate() {
	redistributionCloned =redistribution.cloneModel();
	protocol = redistribution.getProtocol();
	protocolCloned = protocol.cloneModel();
	metric.setVal(redistribution.getMetric());
	routeMapSelector.setVal(redistribution.getPolicyName());
	// Loads the stored AS into the field, which construct made read-only in edit mode.
	eigrpAS.setVal(protocol.getASNumber());
	metricType.setVal(OSPFMetricType.lookupEnum(redistribution.getMetricType().getValue()));
	subnets.setVal(redistribution.isSubnets());
        }
        public void prePopulate() {
	
	metricType.setVal(OSPFMetricType.External2);
    }
	
}
/**
 * Returns true only for null. It is used when editing an EIGRP entry to skip an empty metric.
 */
public boolean isNull(Object obj)
{
    if (obj == null)
	return true;
else
    return false;
}
/**
 * CommonGrp's fields plus an IS-IS routing level, which is stored on the protocol object, not on
 * the redistribution.
 */
class ISISGrp extends ProtocolGrp
{
    StringFieldBD metric;
    OSPFMetricTypeField metricType;
    RouteMapSelector routeMapSelector;
    ISISLevelField isisLevel;
    BooleanFieldBD subnets;
	
    public ISISGrp() {
        super();
        construct();
    }
    
    public void construct() {
	
        metric = new StringFieldBD();
        metric.setAlias("Metric (0-16777214)");
        metric.setWidth("4294967295");
        
        metricType = new OSPFMetricTypeField();
        metricType.setAlias("Metric Type");
        metricType._options.incl(FieldOption.UNEDITABLE);
	 routeMapSelector = new RouteMapSelector(routeMapModel);
	 routeMapSelector.setAlias("Route-map");
	isisLevel = new ISISLevelField();
	isisLevel.setAlias("ISIS Routing Level");
        subnets = new BooleanFieldBD();
        subnets.setAlias("Subnets");
        
        add(metric);
        add(metricType);
	 add(routeMapSelector);
	add(isisLevel);
        add(subnets);
	
    }
    
    public Redistribution getRedistributeObj() throws Exception {
        // The level is set on the protocol before the protocol is wrapped in the Redistribution.
        protocol = new ISIS(selProtocol);
       
	protocol.setISISLevelType(isisLevel.getVal());
	 redistribution = new Redistribution(invokingRoutingDomain,
                protocol);
        redistribution.setMetric(metric.getStringVal());
        redistribution.setMetricType(
                MetricType.lookupEnum(metricType.getVal().getValue()));
	redistribution.setRoutePolicy(routeMapSelector.getVal());	
        if (!subnets.getVal()) {
            int action = UIDMessageDialog.showErrorDialog(
                    UIDMessageDialog.QUESTION, getEngineIf().getMainFrame(),
                    _title,
                    "Only classful networks will be redistributed");
            if (action==UIDMessageDialog.NO_CLICKED)
                throw new NullException();
        }
       
        redistribution.setSubnets(subnets.getVal());
       
        return redistribution;
    }
    
    public Redistribution getEditedRedistributeObj() throws Exception {
        
	// The level is written to the cloned protocol before that protocol is attached to the cloned
	// entry.
	protocolCloned.setISISLevelType(isisLevel.getVal());
	
	redistributionCloned.setProtocol(protocolCloned);
	redistributionCloned.setMetric(metric.getStringVal());
	redistributionCloned.setMetricType(
					   MetricType.lookupEnum(metricType.getVal().getValue()));
	redistributionCloned.setRoutePolicy(routeMapSelector.getVal());	
	if (!subnets.getVal()) {
	    int action = UIDMessageDialog.showErrorDialog(
							  UIDMessageDialog.QUESTION, getEngineIf().getMainFrame(),
							  _title,
							  "Only classful networks will be redistributed");
	    if (action==UIDMessageDialog.NO_CLICKED)
		    throw new NullException();
	    }
	
	redistributionCloned.setSubnets(subnets.getVal());
       
	return redistributionCloned;
	}

    public void populate() {
	redistributionCloned =redistribution.cloneModel();
	protocol = redistribution.getProtocol();
	protocolCloned = protocol.cloneModel();
	metric.setVal(redistribution.getMetric());
	routeMapSelector.setVal(redistribution.getPolicyName());			
	// Subnets is loaded here, so in edit mode the checkbox shows the stored setting.
	isisLevel.setVal(protocol.getISISLevelType());
	subnets.setVal(redistribution.isSubnets());
	metricType.setVal(OSPFMetricType.lookupEnum(redistribution.getMetricType().getValue()));
        }
        public void prePopulate() {
	
	metricType.setVal(OSPFMetricType.External2);
    }
	
}
/**
 * Redistribution from another OSPF process: a source process combo plus Internal, External1 and
 * External2 match checkboxes, grouped under an OSPF Routes label.
 */
class OSPFGrp extends ProtocolGrp
{
    StringFieldBD metric;
    OSPFMetricTypeField metricType;
    RouteMapSelector routeMapSelector;
    ComboFieldBD ospfID;
    BooleanFieldBD external1;
    BooleanFieldBD external2;
    BooleanFieldBD internal;
    BooleanFieldBD subnets;

    public OSPFGrp() {
        super();
        construct();

    }
    /**
     * Adds every process ID in the model to the combo, including currOSPFProcessID; prePopulate
     * uses its own filtered loop instead.
     */
    public void populateOSPFProcessID() {
        Process[] processList = ospfModel.getProcesses();

        for (int i = 0; i < processList.length; i++) {
            // IDs are added as strings, matching the getStringVal read in getRedistributeObj.
            ospfID.add("" + processList[i].getProcessid());

        }

    }
    public void construct() {

        ospfID = new ComboFieldBD();
        ospfID.setAlias("OSPF ID");
        ospfID.setWidth("65535");
	// Once the entry exists, the source process cannot be changed.
	if (isEdit)
	    ospfID._options.incl(FieldOption.READONLY);

        external1 = new BooleanFieldBD();
        external1.setAlias(MatchRoute.external1.getDescr());

        external2 = new BooleanFieldBD();
        external2.setAlias(MatchRoute.external2.getDescr());

        internal = new BooleanFieldBD();
        internal.setAlias(MatchRoute.internal.getDescr());

        metric = new StringFieldBD();
        metric.setAlias("Metric (0-16777214)");
        metric.setWidth("4294967295");

        metricType = new OSPFMetricTypeField();
        metricType.setAlias("Metric Type");
        metricType._options.incl(FieldOption.UNEDITABLE);
	
	routeMapSelector = new RouteMapSelector(routeMapModel);
	routeMapSelector.setAlias("Route-map");
	
        subnets = new BooleanFieldBD();
        subnets.setAlias("Subnets");

        // The three match-route checkboxes sit in a nested group with its own label.
        GroupBD matchRouteGrp = new GroupBD();
        matchRouteGrp.setLabel("OSPF Routes");
        matchRouteGrp.add(internal);
        matchRouteGrp.add(external1);
        matchRouteGrp.add(external2);

        add(ospfID);
        add(metric);
	add(metricType);
        add(routeMapSelector);
        add(subnets);
	add(matchRouteGrp);
    }

    public Redistribution getRedistributeObj() throws Exception {
        // The source process ID is passed as the combo's text, together with the model and the
        // dialog's own process ID.
        protocol = new OSPF(ospfModel, currOSPFProcessID, selProtocol, ospfID.getStringVal());
        // The match-route checkboxes decide which kinds of OSPF routes the protocol marks for
        // redistribution.
        protocol.setOSPFE1Set(external1.getVal());
        protocol.setOSPFE2Set(external2.getVal());
        protocol.setOSPFInternalSet(internal.getVal());
        redistribution = new Redistribution(invokingRoutingDomain,
                protocol);
        redistribution.setMetric(metric.getStringVal());
        redistribution.setMetricType(
                MetricType.lookupEnum(metricType.getVal().getValue()));
	redistribution.setRoutePolicy(routeMapSelector.getVal());
        if (!subnets.getVal()) {
            int action = UIDMessageDialog.showErrorDialog(
                    UIDMessageDialog.QUESTION, getEngineIf().getMainFrame(),
                    _title,
                    "Only classful networks will be redistributed");
            if (action==UIDMessageDialog.NO_CLICKED)
                throw new NullException();
        }
         redistribution.setSubnets(subnets.getVal());

        return redistribution;
    }
    public Redistribution getEditedRedistributeObj() throws Exception {

	// Only the match flags are changed on the cloned protocol; the read-only source ID keeps its
	// loaded value.
	protocolCloned.setOSPFE1Set(external1.getVal());
        protocolCloned.setOSPFE2Set(external2.getVal());
        protocolCloned.setOSPFInternalSet(internal.getVal());
	redistributionCloned.setProtocol(protocolCloned);

        redistributionCloned.setMetric(metric.getStringVal());
        redistributionCloned.setMetricType(
                MetricType.lookupEnum(metricType.getVal().getValue()));
	redistributionCloned.setRoutePolicy(routeMapSelector.getVal());
        if (!subnets.getVal()) {
            int action = UIDMessageDialog.showErrorDialog(
                    UIDMessageDialog.QUESTION, getEngineIf().getMainFrame(),
                    _title,
                    "Only classful networks will be redistributed");
            if (action==UIDMessageDialog.NO_CLICKED)
                throw new NullException();
        }
         redistributionCloned.setSubnets(subnets.getVal());

        return redistributionCloned;
    }
    
    public void populate() {
	redistributionCloned =redistribution.cloneModel();
	protocol = redistribution.getProtocol();
	protocolCloned = protocol.cloneModel();
	
	metric.setVal(redistribution.getMetric());
	routeMapSelector.setVal(redistribution.getPolicyName());
	// Selects the stored source process in the combo.
	ospfID.setVal(protocol.getSrcID());
	external1.setVal(protocol.isOSPFE1Set());
	external2.setVal(protocol.isOSPFE2Set());
	internal.setVal(protocol.isOSPFInternalSet());
	subnets.setVal(redistribution.isSubnets());
	metricType.setVal(OSPFMetricType.lookupEnum(redistribution.getMetricType().getValue()));
}
/**
 * Add-mode defaults. For example, with processes 1, 10 and 20 while process 10 is being
 * configured, the combo lists 1 and 20.
 */
public void prePopulate() {
	
	// offer every OSPF process except the one being configured
	Process[] processList = ospfModel.getProcesses();
	for (int i = 0; i < processList.length; i++) {
	    if (processList[i].getProcessid() != currOSPFProcessID)
		ospfID.add("" + processList[i].getProcessid());
	}
	metricType.setVal(OSPFMetricType.External2);
	// Internal routes are checked by default, and both external types start unchecked.
	internal.setVal(true);
    }
    
}
}
