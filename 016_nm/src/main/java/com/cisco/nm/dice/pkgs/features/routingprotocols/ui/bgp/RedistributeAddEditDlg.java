/*
 * Builds the dialog that adds or edits one route-redistribution entry in a BGP redistribution
 * table. In add mode it makes one field group for each routing source and shows the groups behind
 * a combo, which keeps selProtocol and currGrp in step with the chosen source. In edit mode it
 * makes a single group for the entry's own protocol, locks the combo and fills the group from the
 * entry. On save, the current group turns its fields into a Redistribution, which then goes into
 * the table. The inner groups write to the dialog's shared protocol, redistribution and clone
 * fields, so populate must run before getEditedRedistributeObj.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.ui.bgp;

import com.cisco.nm.dice.pkgs.features.routemap.dm.RouteMapModel;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.BGPModel;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common.EIGRP;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common.ISIS;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common.ISISLevelField;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common.MatchRoute;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common.OSPF;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common.Protocol;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common.ProtocolType;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common.Redistribution;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common.RedistributionTable;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.ospf.OSPFModel;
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

import java.util.Vector;

public class RedistributeAddEditDlg extends DialogBD {
  BGPModel bgpModel;

  OSPFModel ospfModel;

  RouteMapModel routeMapModel;

  RedistributionTable redistributeTbl;

  Redistribution redistribution;

  /**
   * Copy of the edited entry, made in populate; edits go into this copy, and the original stays
   * unchanged until save swaps the copy into the table.
   */
  Redistribution redistributionCloned;

  ProtocolType[] protocolTypes;

  /**
   * Routing source in use; the add-mode groups read it when they build a new Protocol.
   */
  ProtocolType selProtocol;

  /**
   * Never reassigned here, so each new Redistribution is created with bgp as its owning domain.
   */
  ProtocolType invokingRoutingDomain = ProtocolType.bgp;

  Protocol protocol;

  /**
   * Copy of the edited entry's protocol, made in populate; the EIGRP, ISIS and OSPF groups attach
   * it to redistributionCloned on save.
   */
  Protocol protocolCloned;

  ComboValue panelValues;

  VariantBD comboPanel;

  /**
   * Kept parallel to protocolTypes, so combo index i shows grps[i] and means protocolTypes[i].
   */
  ProtocolGrp[] grps;

  ProtocolGrp currGrp;

  /**
   * Set only by the edit constructor, before any group is built; EIGRPGrp and OSPFGrp read it
   * while constructing to make their identity fields read-only.
   */
  boolean isEdit;

  /**
   * Add mode: every source except BGP is offered, and nothing is populated from an existing entry.
   */
  public RedistributeAddEditDlg(BGPModel m, RedistributionTable tbl) {
    bgpModel = m;
    routeMapModel = bgpModel.getRouteMapModel();
    ospfModel = bgpModel.getOSPFModel();
    redistributeTbl = tbl;
    _title = "Add Redistribution Entry";
    construct();
    setSize(325, 325);
  }

  /**
   * Edit mode: isEdit and redistribution must be set before constructEditGrp, which reads the
   * entry's protocol type, and populate must run after it, because populate fills the fields and
   * makes the clones that save uses.
   */
  public RedistributeAddEditDlg(BGPModel m, RedistributionTable tbl, Redistribution obj) {
    bgpModel = m;
    routeMapModel = bgpModel.getRouteMapModel();
    ospfModel = bgpModel.getOSPFModel();
    isEdit = true;
    redistributeTbl = tbl;
    redistribution = obj;
    _title = "Edit Redistribution Entry";
    redistribution = obj;
    constructEditGrp();
    setSize(325, 325);
    currGrp.populate();
  }

  public void construct() {
    panelValues = new ComboValue();
    // getProtocolTypes also assigns protocolTypes, so the loop and the combo share one filtered
    // array.
    protocolTypes = getProtocolTypes();
    grps = new ProtocolGrp[protocolTypes.length];
    for (int i = 0; i < protocolTypes.length; i++) {
      panelValues.add(protocolTypes[i].getDescr());
      switch (protocolTypes[i].getValue()) {
      case ProtocolType.Static_Val:
      case ProtocolType.connected_Val:
      case ProtocolType.rip_Val:
        grps[i] = new CommonGrp();
        break;
      case ProtocolType.eigrp_Val:
        grps[i] = new EIGRPGrp();
        break;
      case ProtocolType.isis_Val:
        grps[i] = new ISISGrp();
        break;
      case ProtocolType.ospf_Val:
        grps[i] = new OSPFGrp();
        break;
      }
      // Only OSPFGrp does work here: it loads the OSPF process IDs and ticks the internal-routes
      // box.
      grps[i].prePopulate();
    }

    comboPanel = new VariantBD() {
      // Reads the new combo index and maps it to both the protocol and its group, so save and
      // getRedistributeObj act on the source the user chose.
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
    // Before any change event fires, the first offered source is the selection.
    currGrp = grps[0];
    selProtocol = protocolTypes[0];

    add(comboPanel);
    _buttons = new ButtonBD[] {
        new StdButtonBD(ButtonType.OK),
        new StdButtonBD(ButtonType.CANCEL),
        new StdButtonBD(ButtonType.HELP, "")
    };
  }

  /**
   * Builds a one-item combo holding only the edited entry's protocol, so the routing source cannot
   * change during an edit; selProtocol comes from the entry, not from a user choice.
   */
  public void constructEditGrp() {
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
    // Locks the combo so the single group stays the current one.
    comboPanel.setEditable(false);
    currGrp = grps[0];

    add(comboPanel);
    _buttons = new ButtonBD[] {
        new StdButtonBD(ButtonType.OK),
        new StdButtonBD(ButtonType.CANCEL),
        new StdButtonBD(ButtonType.HELP, "")
    };
  }

  /**
   * Copies every type except bgp, keeping their order; if getAll returns six types, one of them
   * bgp, the result has the other five.
   */
  public ProtocolType[] getProtocolTypes() {
    ProtocolType[] tmp = ProtocolType.getAll();
    Vector vec = new Vector();
    for (int i = 0; i < tmp.length; i++) {
      // value 3 is left out of the routing sources
      if (tmp[i].getValue() != ProtocolType.bgp_Val) vec.addElement(tmp[i]);
    }

    protocolTypes = new ProtocolType[vec.size()];
    vec.copyInto(protocolTypes);
    return protocolTypes;
  }

  /**
   * Add mode builds a new object from the current group; edit mode takes the group's edited copy.
   * Any exception is printed, shown in an error dialog that carries the dialog title, and rethrown
   * as NullException.
   */
  public void save() throws Exception {
    try {
      if (!isEdit) {
        redistribution = currGrp.getRedistributeObj();
        /* Redistribute objects are distinct by protocol.
         * But for edits the protocol's are pre-populated and cant be edited.
         * So if there is a duplicate redistribution object, remove it and add a new one with updated
         * protocol.
         */
        Redistribution dup = redistributeTbl.getRedistribution(redistribution.getProtocol());
        // The table holds one entry per protocol, so an entry it returns for the same protocol is
        // replaced, not duplicated.
        if (dup != null) redistributeTbl.removeRedistribution(dup);
        redistributeTbl.addRedistribution(redistribution);
      } else {
        redistributionCloned = currGrp.getEditedRedistributeObj();
        // Removes the exact object passed to the edit constructor, then adds the edited copy in
        // its place.
        redistributeTbl.removeRedistribution(redistribution);
        redistributeTbl.addRedistribution(redistributionCloned);
      }
    } catch (Exception ex) {
      ex.printStackTrace();
      UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, _title, ex.getMessage());
      throw new NullException();
    }
  }

  /**
   * Used by OSPFGrp to skip an empty metric field on edit.
   */
  public boolean isNull(Object obj) {
    if (obj == null) return true;
    return false;
  }

  /**
   * Contract for each source's fields: prePopulate runs once in add mode; populate runs once in
   * edit mode; getRedistributeObj serves add mode and getEditedRedistributeObj serves edit mode.
   */
  abstract class ProtocolGrp extends GroupBD {
    public abstract Redistribution getRedistributeObj() throws Exception;

    public abstract Redistribution getEditedRedistributeObj() throws Exception;

    public abstract void populate();

    public abstract void prePopulate();

  }

  /**
   * Used for static, connected and RIP sources, which here take only a metric and a route-map.
   */
  class CommonGrp extends ProtocolGrp {
    StringFieldBD metric;

    RouteMapSelector routeMapSelector;

    public CommonGrp() {
      super();
      construct();
    }

    public void construct() {
      metric = new StringFieldBD();
      metric.setAlias("Metric (0-4294967295)");
      // The width is given as sample text, sized to the widest allowed metric.
      metric.setWidth("4294967295");

      routeMapSelector = new RouteMapSelector(routeMapModel);
      routeMapSelector.setAlias("Route-map");

      add(metric);
      add(routeMapSelector);
    }

    public Redistribution getRedistributeObj() throws Exception {
      // Also overwrites the dialog's shared protocol and redistribution fields, which save then
      // reads back through its return value.
      protocol = new Protocol(selProtocol);
      redistribution = new Redistribution(invokingRoutingDomain, protocol);
      redistribution.setMetric(metric.getStringVal());
      redistribution.setRoutePolicy(routeMapSelector.getVal());
      return redistribution;
    }

    public Redistribution getEditedRedistributeObj() throws Exception {
      // The clone keeps the protocol copied with it, since these sources have no protocol fields
      // to edit.
      redistributionCloned.setMetric(metric.getStringVal());
      redistributionCloned.setRoutePolicy(routeMapSelector.getVal());
      return redistributionCloned;
    }

    public void populate() {
      // Clones first, so field edits never touch the entry that is still in the table.
      redistributionCloned = redistribution.cloneModel();
      protocol = redistribution.getProtocol();
      protocolCloned = protocol.cloneModel();
      metric.setVal(redistribution.getMetric());
      routeMapSelector.setVal(redistribution.getPolicyName());
    }

    public void prePopulate() {
    };
  }

  class EIGRPGrp extends ProtocolGrp {
    StringFieldBD metric;

    RouteMapSelector routeMapSelector;

    IntegerFieldBD eigrpAS;

    public EIGRPGrp() {
      super();
      construct();
    }

    public void construct() {
      eigrpAS = new IntegerFieldBD();
      eigrpAS.setAlias("EIGRP AS Number");
      eigrpAS.setWidth("65535");

      // The AS number identifies the source, so it is read-only in edit mode, and
      // getEditedRedistributeObj reuses protocolCloned instead of reading this field.
      if (isEdit) eigrpAS._options.incl(FieldOption.READONLY);

      metric = new StringFieldBD();
      metric.setAlias("Metric (0-4294967295)");
      metric.setWidth("4294967295");

      routeMapSelector = new RouteMapSelector(routeMapModel);
      routeMapSelector.setAlias("Route-map");

      add(eigrpAS);
      add(metric);
      add(routeMapSelector);
    }

    public Redistribution getRedistributeObj() throws Exception {
      // The AS number is read from the field when a new entry is created.
      protocol = new EIGRP(selProtocol, eigrpAS.getVal());
      redistribution = new Redistribution(invokingRoutingDomain, protocol);
      redistribution.setMetric(metric.getStringVal());
      redistribution.setRoutePolicy(routeMapSelector.getVal());
      return redistribution;
    }

    public Redistribution getEditedRedistributeObj() throws Exception {
      // protocolCloned keeps the AS number from populate; only the metric and the route-map come
      // from the fields.
      redistributionCloned.setProtocol(protocolCloned);
      redistributionCloned.setMetric(metric.getStringVal());
      redistributionCloned.setRoutePolicy(routeMapSelector.getVal());
      return redistributionCloned;
    }

    public void populate() {
      redistributionCloned = redistribution.cloneModel();
      protocol = redistribution.getProtocol();
      protocolCloned = protocol.cloneModel();
      metric.setVal(redistribution.getMetric());
      routeMapSelector.setVal(redistribution.getPolicyName());
      eigrpAS.setVal(protocol.getASNumber());
    }

    public void prePopulate() {
    }
  }

  class ISISGrp extends ProtocolGrp {
    StringFieldBD metric;

    RouteMapSelector routeMapSelector;

    ISISLevelField isisLevel;

    public ISISGrp() {
      super();
      construct();
    }

    public void construct() {
      metric = new StringFieldBD();
      metric.setAlias("Metric (0-4294967295)");
      metric.setWidth("4294967295");

      routeMapSelector = new RouteMapSelector(routeMapModel);
      routeMapSelector.setAlias("Route-map");

      isisLevel = new ISISLevelField();
      isisLevel.setAlias("ISIS Routing Level");

      add(metric);
      add(routeMapSelector);
      add(isisLevel);
    }

    public Redistribution getRedistributeObj() throws Exception {
      protocol = new ISIS(selProtocol);
      // The level is set on the protocol before the protocol goes into the entry, so the new entry
      // carries the chosen level.
      protocol.setISISLevelType(isisLevel.getVal());
      redistribution = new Redistribution(invokingRoutingDomain, protocol);
      redistribution.setMetric(metric.getStringVal());
      redistribution.setRoutePolicy(routeMapSelector.getVal());
      return redistribution;
    }

    public Redistribution getEditedRedistributeObj() throws Exception {
      // Only the level changes on the copied protocol; its source type stays the same.
      protocolCloned.setISISLevelType(isisLevel.getVal());
      redistributionCloned.setProtocol(protocolCloned);
      redistributionCloned.setMetric(metric.getStringVal());
      redistributionCloned.setRoutePolicy(routeMapSelector.getVal());
      return redistributionCloned;
    }

    public void populate() {
      redistributionCloned = redistribution.cloneModel();
      protocol = redistribution.getProtocol();
      protocolCloned = protocol.cloneModel();
      metric.setVal(redistribution.getMetric());
      routeMapSelector.setVal(redistribution.getPolicyName());
      isisLevel.setVal(protocol.getISISLevelType());
    }

    public void prePopulate() {
    };
  }

  class OSPFGrp extends ProtocolGrp {
    StringFieldBD metric;

    RouteMapSelector routeMapSelector;

    ComboFieldBD ospfID;

    BooleanFieldBD external1;

    BooleanFieldBD external2;

    BooleanFieldBD internal;

    public OSPFGrp() {
      super();
      construct();
    }

    /**
     * Adds each OSPF process ID to the combo as a decimal string; a process with ID 10 becomes the
     * choice "10".
     */
    public void populateOSPFProcessID() {
      com.cisco.nm.dice.pkgs.features.routingprotocols.dm.ospf.Process[] processList = ospfModel.getProcesses();
      for (int i = 0; i < processList.length; i++) {
        ospfID.add("" + processList[i].getProcessid());
      }
    }

    public void construct() {
      ospfID = new ComboFieldBD();
      ospfID.setAlias("OSPF ID");
      ospfID.setWidth("65535  ");

      // The OSPF ID identifies the source, so it is read-only when editing, and the edited entry
      // keeps protocolCloned's ID.
      if (isEdit) ospfID._options.incl(FieldOption.READONLY);

      external1 = new BooleanFieldBD();
      external1.setAlias(MatchRoute.external1.getDescr());

      external2 = new BooleanFieldBD();
      external2.setAlias(MatchRoute.external2.getDescr());

      internal = new BooleanFieldBD();
      internal.setAlias(MatchRoute.internal.getDescr());

      metric = new StringFieldBD();
      metric.setAlias("Metric (0-4294967295)");
      metric.setWidth("4294967295");

      routeMapSelector = new RouteMapSelector(routeMapModel);
      routeMapSelector.setAlias("Route-map");

      // Groups the three route-type boxes under one label; each box maps to one OSPF match flag.
      GroupBD matchRouteGrp = new GroupBD();
      matchRouteGrp.setLabel("OSPF Routes");
      matchRouteGrp.add(internal);
      matchRouteGrp.add(external1);
      matchRouteGrp.add(external2);

      add(ospfID);
      add(metric);
      add(routeMapSelector);
      add(matchRouteGrp);
    }

    public Redistribution getRedistributeObj() throws Exception {
      // The OSPF ID is passed as the combo's text, together with the OSPF model that owns the
      // processes.
      protocol = new OSPF(ospfModel, selProtocol, ospfID.getStringVal());
      protocol.setOSPFE1Set(external1.getVal());
      protocol.setOSPFE2Set(external2.getVal());
      protocol.setOSPFInternalSet(internal.getVal());

      redistribution = new Redistribution(invokingRoutingDomain, protocol);
      redistribution.setMetric(metric.getStringVal());
      redistribution.setRoutePolicy(routeMapSelector.getVal());
      return redistribution;
    }

    public Redistribution getEditedRedistributeObj() throws Exception {
      protocolCloned.setOSPFE1Set(external1.getVal());
      protocolCloned.setOSPFE2Set(external2.getVal());
      protocolCloned.setOSPFInternalSet(internal.getVal());

      redistributionCloned.setProtocol(protocolCloned);
      // A metric is set only when the field holds a value; with an empty field the clone keeps the
      // metric it copied from the original entry.
      if (!isNull(metric.getVal())) redistributionCloned.setMetric(metric.getStringVal());
      redistributionCloned.setRoutePolicy(routeMapSelector.getVal());
      return redistributionCloned;
    }

    public void populate() {
      redistributionCloned = redistribution.cloneModel();
      protocol = redistribution.getProtocol();
      protocolCloned = protocol.cloneModel();
      metric.setVal(redistribution.getMetric());
      routeMapSelector.setVal(redistribution.getPolicyName());
      // The stored ID is selected in the combo, whose choices prePopulate fills only in add mode.
      ospfID.setVal(protocol.getSrcID());
      external1.setVal(protocol.isOSPFE1Set());
      external2.setVal(protocol.isOSPFE2Set());
      internal.setVal(protocol.isOSPFInternalSet());
    }

    /**
     * Called only from construct, so in add mode the OSPF ID list reflects the processes present
     * when the dialog opens.
     */
    public void prePopulate() {
      com.cisco.nm.dice.pkgs.features.routingprotocols.dm.ospf.Process[] processList = ospfModel.getProcesses();
      for (int i = 0; i < processList.length; i++) {
        ospfID.add("" + processList[i].getProcessid());
      }
      // New OSPF redistributions start with internal routes ticked and both external types clear.
      internal.setVal(true);
    }
  }
}
