/*
 * Displays the load-balancing rules of one policy map in a tree table, with a menu bar above it.
 * The constructor resolves the policy map by name, and constructUI then builds the table through
 * createTable, which fills it via updateTable. Each CompoundRule becomes one class-map row whose
 * children are its match conditions; only the first child carries the rule's actions, shown as
 * clickable links. Several switch methods turn numeric condition and action type codes into
 * labels, values and icons; a code without a case yields an empty string or a null image.
 */
package com.cisco.nm.dice.pkgs.itascamgr.ui.config.virtualservers.details;

import com.cisco.nm.dice.pkgs.features.mpc.dm.AbstractMPCModel;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ActionGroup;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ActionGroupType;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ActionGroups;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Server_Load_Balancing_insertHttp;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Server_Load_Balancing_ipDscp;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Server_Load_Balancing_serverfarm;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Server_Load_Balancing_sticky;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ClassMap;
import com.cisco.nm.dice.pkgs.features.mpc.dm.CompoundRule;
import com.cisco.nm.dice.pkgs.features.mpc.dm.FeatureType;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchConditionAny;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L7_Server_Load_Balancing_http_cookie;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L7_Server_Load_Balancing_http_header;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L7_Server_Load_Balancing_http_url;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L7_Server_Load_Balancing_protocol;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L7_Server_Load_Balancing_source_addr;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L7_Server_Load_Balancing_ssl_cipher;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchType;
import com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyMap;
import com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyRule;
import com.cisco.nm.dice.pkgs.features.pki.ui.utils.GBCHelper;
import com.cisco.nm.dice.pkgs.itascamgr.Descr;
import com.cisco.nm.uid.base.CustomComponentBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LinkImgTxt;

import java.net.URL;

/*
 * Shows the load balancing rules of a virtual server's policy.
 */
public class VirtualServerPolicyGrp extends GroupBD
{
  /**
   * _table is assigned in createTable before any rows are added, and is then wrapped by _builder
   * for display.
   */
  TreeTableBD _table;
  TreeTableBuilder _builder;
  TreeTableMenuBar _menuBar;
  AbstractMPCModel _mpcModel;
  PolicyMap _policy;
  
  /**
   * _policy must be resolved before constructUI, because both the label and updateTable read it.
   */
  public VirtualServerPolicyGrp(AbstractMPCModel mpcModel, String policyName)
  {
    _mpcModel = mpcModel;
    _policy = mpcModel.getPolicyMap(policyName);
    constructUI();
  }
  
  protected void constructUI()
  {
    setLabel(new StringBuffer().
        append("Policy: ").append(_policy._name).toString());
    _menuBar = new TreeTableMenuBar();
    // The table is built and filled completely before the builder wraps it. The builder's
    // component is then placed inside a CustomComponentBD so it can be added like any other child.
    _builder = new TreeTableBuilder(createTable());
    CustomComponentBD c = new CustomComponentBD();
    c.setComponent(_builder.getComponent());
    // The menu bar in row 0 gets no vertical weight; the table in row 1 gets full weight and fills
    // both directions, so it absorbs any resizing.
    add(_menuBar, GBCHelper.getGBC(0, 0, 1.0, 0.0).setInsets(5, 5, 0, 5));
    add(c, GBCHelper.getGBC(0, 1, 1.0, 1.0, FillType.BOTH).setInsets(0, 5, 5, 5));
  }
  
  protected TreeTableBD createTable()
  {
    String[][] data =
    {
        { "Match", "Type", "Value" }, //columns
        { "Action" } //labels of root's children
    };
    // The field is assigned before updateTable runs, because addClassMap adds its rows through
    // _table.
    this._table = new TreeTableBD(data);
    updateTable();
    return _table;
  }
  
  protected void updateTable()
  {
    //get all load balancing rules
    PolicyRule[] rules = _policy.
        getPolicyRulesByActionGroupType(ActionGroupType.LOADBALANCE);
    String classMapName = null;
    ClassMap classMap;
    // Only CompoundRule entries are shown; other rule kinds with load-balancing actions are
    // skipped.
    for (int idx=0; idx<rules.length; idx++)
    {
      if (rules[idx] instanceof CompoundRule)
      {
        classMapName = ((CompoundRule)rules[idx])._classMapName;
        // When the name is not found in the model, the lookup result is null, which is handled
        // just below.
        classMap = _mpcModel.getClassMap(classMapName);
        // the module's own default class (Class-default) is in no class map of the model: it
        // matches any traffic
        if (classMap == null)
        {
          // The substitute map takes the rule's own class-map name, type match_any, and exactly
          // one MatchConditionAny. This guarantees the row has a first child to carry the rule's
          // actions.
          classMap = new ClassMap(classMapName, FeatureType.L7_Server_Load_Balancing, MatchType.match_any);
          classMap._matchConditions.add(new MatchConditionAny(FeatureType.L7_Server_Load_Balancing, new Integer(1)));
        }
        // Rows are added in the order the policy returns its rules, one row per CompoundRule.
        addClassMap(classMap, rules[idx]._actionGroups);
      }
    }
  }
  
  /**
   * Builds the row label as "name (match-type description[, description])". For example, map "web"
   * with description "front" gives "web (D, front)", where D is the match type's description; a
   * null description gives "web (D)".
   */
  protected void addClassMap(ClassMap classMap,
                             ActionGroups actions)
  {
    StringBuffer sb = new StringBuffer(classMap._name);
    sb.append(new StringBuffer().
        append(" (").append(classMap._matchType.getDescr()).toString());
    if (classMap._descr != null)
    {
      sb.append(new StringBuffer().
          append(", ").append(classMap._descr).toString());
    }
    sb.append(")");
    LBClassMap row = new LBClassMap();
    row.setClassMapName(sb.toString());

    LBMatch match = null;
    //classMap match condition
    MatchCondition[] conditions = classMap._matchConditions.toArray();
    // If the map has no match conditions, the row gets no children and the rule's actions are not
    // shown at all.
    for (int idx = 0; idx < conditions.length; idx++)
    {
      //actions are attached to the first match only
      match = new LBMatch(getDescr(conditions[idx]),
                       getMatchValStr(conditions[idx]),
                       idx == 0 ? getActions(actions) : null);
      row.addChild(match);
    }
    //add ClassMap row to tree table
    _table.addRow(row);
  }
  
  /**
   * Flattens every action of every group, in order, into a single Actions list, turning each one
   * into a link entry through getAction.
   */
  private Actions getActions(ActionGroups actionGroups)
  {
    Actions actions = new Actions();
    ActionGroup[] agArr = actionGroups.toArray();
    for (int idx=0; idx<agArr.length; idx++)
    {
      Action[] actionArr = agArr[idx]._actions.toArray();
      for (int idx2=0; idx2<actionArr.length; idx2++)
      {
        actions.add(getAction(actionArr[idx2]));
      }
    }
    return actions;
  }
  
  /**
   * The action is final so the anonymous LinkImgTxt can capture it; clicking the link passes that
   * same action to showActionDetails.
   */
  private ActionListEntry getAction(final Action action)
  {
    return new ActionListEntry(getActionLabel(action),
        new LinkImgTxt(getActionImg(action), getActionVal(action))
    {
      @Override
      protected void m$action()
      {
        VirtualServerPolicyGrp.this.showActionDetails(action);
      }
    });
  }
  
  private void showActionDetails(Action action)
  {
    return;
  }

  /**
   * Maps condition type codes 20 to 25 to display names. Any other code, including whatever type
   * MatchConditionAny has, yields an empty string.
   */
  private String getDescr(MatchCondition condition)
  {
    StringBuffer sb = new StringBuffer();
    switch (condition._type.getValue())
    {
    case 20: //HTTP cookie
    {
      sb.append("HTTP Cookie");
      break;
    }
    case 21: //HTTP header
    {
      sb.append("HTTP Header");
      break;
    }
    case 22: //HTTP URL
    {
      sb.append("HTTP URL");
      break;
    }
    case 23: //protocol
    {
      sb.append("Protocol");
      break;
    }
    case 24: //source address
    {
      sb.append("Source Address");
      break;
    }
    case 25: //SSL cipher
    {
      sb.append("SSL Cipher");
      break;
    }
    }
    return sb.toString();
  }

  /**
   * Formats the value of each condition type. For example, cookie "id" with value "42" gives
   * "id=42"; header "Host" with value "a" gives "Host : a"; protocol conditions give "protocol
   * field: value". Unhandled codes yield an empty string.
   */
  private String getMatchValStr(MatchCondition condition)
  {
    StringBuffer sb = new StringBuffer();
    switch (condition._type.getValue())
    {
    case 20: //HTTP cookie
    {
      // Each cast relies on the type code matching the concrete subclass; a mismatch would throw
      // ClassCastException.
      MatchCondition_L7_Server_Load_Balancing_http_cookie mc =
        (MatchCondition_L7_Server_Load_Balancing_http_cookie)condition;
      sb.append(mc._cookieName).append('=').append(mc._cookieValue);
      break;
    }
    case 21: //HTTP header
    {
      MatchCondition_L7_Server_Load_Balancing_http_header mc =
        (MatchCondition_L7_Server_Load_Balancing_http_header)condition;
      sb.append(mc._headerName).append(" : ").append(mc._headerValue);
      break;
    }
    case 22: //HTTP URL
    {
      MatchCondition_L7_Server_Load_Balancing_http_url mc =
        (MatchCondition_L7_Server_Load_Balancing_http_url)condition;
      sb.append(mc._urlExpr);
      break;
    }
    case 23: //protocol
    {
      MatchCondition_L7_Server_Load_Balancing_protocol mc =
        (MatchCondition_L7_Server_Load_Balancing_protocol)condition;
      sb.append(mc._matchProtocol).append(" ").append(mc._fieldName).
        append(": ").append(mc._fieldValue);
      break;
    }
    case 24: //source address
    {
      MatchCondition_L7_Server_Load_Balancing_source_addr mc =
        (MatchCondition_L7_Server_Load_Balancing_source_addr)condition;
      sb.append(mc._addr.toString());
      break;
    }
    case 25: //SSL cipher
    {
      MatchCondition_L7_Server_Load_Balancing_ssl_cipher mc =
        (MatchCondition_L7_Server_Load_Balancing_ssl_cipher)condition;
      sb.append(mc._cipherName);
      break;
    }
    }
    return sb.toString();
  }
  
  /**
   * Joins the groups' strings with a newline after each group, while actions within a group are
   * concatenated with no separator. For example, groups [A,B] and [C] give "AB\nC\n".
   */
  private String getActionStr(ActionGroups actions)
  {
    StringBuffer sb = new StringBuffer();
    ActionGroup[] agArr = actions.toArray();
    for (int idx=0; idx<agArr.length; idx++)
    {
      sb.append(getActionStr(agArr[idx])).append('\n');
    }
    return sb.toString();
  }
  
  private String getActionStr(ActionGroup actionGroup)
  {
    StringBuffer sb = new StringBuffer();
    Action[] actions = actionGroup._actions.toArray();
    for (int idx=0; idx<actions.length; idx++)
    {
      sb.append(getActionStr(actions[idx]));
    }
    return sb.toString();
  }

  /**
   * Produces "label: value" for codes 0 to 2. For example, farm "sf1" gives "Server Farm: sf1".
   * Code 3 has no colon after its label, as in "Insert HTTP Header X : y". Other codes give an
   * empty string.
   */
  private String getActionStr(Action action)
  {
    StringBuffer sb = new StringBuffer();
    switch (action._actionType.getValue())
    {
    case 0: //server farm
    {
      Action_L7_Server_Load_Balancing_serverfarm ac =
        (Action_L7_Server_Load_Balancing_serverfarm)action;
      sb.append("Server Farm: ");
      sb.append(ac._sfarmName);
      break;
    }
    case 1: //IP DSCP
    {
      Action_L7_Server_Load_Balancing_ipDscp ac =
        (Action_L7_Server_Load_Balancing_ipDscp)action;
      sb.append("DSCP: ");
      sb.append(ac._ipDscp.toString());
      break;
    }
    case 2: //sticky
    {
      Action_L7_Server_Load_Balancing_sticky ac =
        (Action_L7_Server_Load_Balancing_sticky)action;
      sb.append("Sticky Group: ");
      sb.append(ac._stickyGroup);
      break;
    }
    case 3: //insert HTTP header
    {
      Action_L7_Server_Load_Balancing_insertHttp ac =
        (Action_L7_Server_Load_Balancing_insertHttp)action;
      sb.append("Insert HTTP Header ");
      sb.append(ac._httpHeaderName).append(" : ").append(ac._httpHeaderValue);
      break;
    }
    }
    return sb.toString();
  }

  /**
   * Only server-farm (0) and sticky (2) actions have icons. Every other code returns null, and
   * that null is handed to LinkImgTxt as the image.
   */
  private URL getActionImg(Action action)
  {
    String img = null;
    switch (action._actionType.getValue())
    {
    case 0: //server farm
    {
      img = "images/serverfarm.gif";
      break;
    }
    case 2: //sticky
    {
      img = "images/sticky.gif";
      break;
    }
    }
    if (img != null)
      return Descr.getInstance().getResource(img);
    else
      return null;
  }
  
  /**
   * Returns the same values as getActionStr but without the label prefix. For example, DSCP 10
   * gives "10". Unhandled codes give an empty string.
   */
  private String getActionVal(Action action)
  {
    StringBuffer sb = new StringBuffer();
    switch (action._actionType.getValue())
    {
    case 0: //server farm
    {
      Action_L7_Server_Load_Balancing_serverfarm ac =
        (Action_L7_Server_Load_Balancing_serverfarm)action;
      sb.append(ac._sfarmName);
      break;
    }
    case 1: //IP DSCP
    {
      Action_L7_Server_Load_Balancing_ipDscp ac =
        (Action_L7_Server_Load_Balancing_ipDscp)action;
      sb.append(ac._ipDscp.toString());
      break;
    }
    case 2: //sticky
    {
      Action_L7_Server_Load_Balancing_sticky ac =
        (Action_L7_Server_Load_Balancing_sticky)action;
      sb.append(ac._stickyGroup);
      break;
    }
    case 3: //insert HTTP header
    {
      Action_L7_Server_Load_Balancing_insertHttp ac =
        (Action_L7_Server_Load_Balancing_insertHttp)action;
      sb.append(ac._httpHeaderName).append(" : ").append(ac._httpHeaderValue);
      break;
    }
    }
    return sb.toString();
  }
  
  /**
   * Returns only the label part, for codes 0 to 3. Any other code gives an empty label.
   */
  private String getActionLabel(Action action)
  {
    StringBuffer sb = new StringBuffer();
    switch (action._actionType.getValue())
    {
    case 0: //server farm
    {
      Action_L7_Server_Load_Balancing_serverfarm ac =
        (Action_L7_Server_Load_Balancing_serverfarm)action;
      sb.append("Server Farm");
      break;
    }
    case 1: //IP DSCP
    {
      sb.append("DSCP");
      break;
    }
    case 2: //sticky
    {
      sb.append("Sticky Group");
      break;
    }
    case 3: //insert HTTP header
    {
      sb.append("Insert HTTP Header");
      break;
    }
    }
    return sb.toString();
  }
}
