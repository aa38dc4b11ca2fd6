/*
 * Reads the device's roles at start-up and turns changes in the AbstractRoleModel into role
 * configuration commands. init runs first: it waits for the version model and issues the role show
 * request, whose ShowRoleHandler fills the abstract model. It then marks both models constructed.
 * generateDelivery later emits deletions, then new roles, then modified roles into the delivery
 * ConfigValues. generateRoleCLI builds each role command together with its description and rule
 * sub-commands.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.role.cli;

import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.dm.abstractversion.AbstractVersionModel;
import com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.role.dm.AbstractRoleModel;
import com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.role.dm.Role;
import com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.role.dm.RoleCollection;
import com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.role.dm.RoleCollectionValuesIterator;
import com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.role.dm.Rule;
import com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.role.dm.RuleCollection;
import com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.role.dm.ShowRoleHandler;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.HttpRequest;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

public class RoleModel extends ModelController implements
		ShowRunResponseHandlerIf
{
  /**
   * Static, so one value is held for all RoleModel instances; the delivery code below checks the
   * abstract model's own _backup instead.
   */
  public static transient RoleModel _backup;
  
  /**
   * Supplies the IOS version given to the CLI parser.
   */
  transient AbstractVersionModel    _abstractVersionModel;
  /**
   * Holds the current roles and their backup. ShowRoleHandler fills it, and it is queried for the
   * added, deleted and modified roles and rules.
   */
  transient AbstractRoleModel       _abstractRoleModel;
  
  /**
   * Inits the RoleModel by reading the roles from the device.
   * 
   * @exception Exception
   */
  public void init() throws Exception
  {
    Log.println("In Init of RBAC Role Model");
    
    // Blocks until the version model is built, since its version is read on the next line.
    _abstractVersionModel.waitForState(ModelState.CONSTRUCTED);
    // The parser info is set before the show request is queued.
    _device._dc.getCliContext().setCliParserInfo(
        _abstractVersionModel.getIosVersion());
    Request rq = _device._dc.enqRequest(new HttpRequest(this, "show role", 400)
        .setHandler(new ShowRoleHandler(_abstractRoleModel)));
    // init blocks on the request, so the states below change only after the response has been
    // handled.
    rq.waitForCompletion();
    changeState(ModelState.CONSTRUCTED);
    // The abstract role model moves to CONSTRUCTED after this model does.
    _abstractRoleModel.changeState(ModelState.CONSTRUCTED);
  }
  
  /**
   * Streamed config is not used by this model.
   * 
   * @exception Exception
   */
  public void accept(CmdValuesStream cvd) throws Exception
  {
  }
  
  /**
   * Writes the role model to the log.
   */
  public void print()
  {
    
    RoleCollectionValuesIterator   roleIterator;
    Role                         role;
    RuleCollection               rules;
    Rule                         rularr[];
        
    // Logs each role's name, description and info, then every rule through its toString.
    roleIterator = _abstractRoleModel._roleCollection.valuesIterator();
    while (roleIterator.hasNext())
    {
      role = roleIterator.next();
      Log.println("Role name discovered is:" + role._roleName);
      
      Log.println("Role description discovered is:" + role._description);
      Log.println("Role info discovered is:" + role._roleInfo);
      rules = role.getRules();
      rularr = rules.toArray();
      for(int i=0;i<rularr.length;i++)
      {
          Log.println(rularr[i].toString());
      }
    }
    Log.println("Role Model -- End");
  }
  
  /**
   * Generates the role commands into the confTCli context.
   */
  public void generateDelivery()
  {
      
    ConfigValues                cfg;
    RoleCollection             rc;
    Role                         rolarr[];
    Role                         role;
    CmdValues                    cmd;
    
    
    cfg = _device._dc.getConfTCliContext().getDelivery();
    
    // A null backup means no command is added at all.
    if(_abstractRoleModel._backup == null)
    {
        return;
    }
    
    // deletion machinery
    rc = _abstractRoleModel.getDeletedRoles();
    // Each role yields exactly one role command, and the three loops fix the order as deletions,
    // additions, modifications.
    rolarr = rc.toArray();
    if (rolarr.length > 0)
    {
      for (int i = 0; i < rolarr.length; i++)
      {
        role = rolarr[i];
        cmd = generateRoleCLI(role, "delete");
        cfg.addCmdValues(cmd);
      }
    }
    
    // creation machinery
    rc = _abstractRoleModel.getNewRoles();
    rolarr = rc.toArray();
    if (rolarr.length > 0)
    {
      for (int i = 0; i < rolarr.length; i++)
      {
        role = rolarr[i];
        cmd = generateRoleCLI(role, "add");
        cfg.addCmdValues(cmd);
      }
    }
    
    // modification machinery
    rc = _abstractRoleModel.getModifiedRoles();
    rolarr = rc.toArray();
    if (rolarr.length > 0)
    {
      for (int i = 0; i < rolarr.length; i++)
      {
        role = rolarr[i];
        cmd = generateRoleCLI(role, "modify");
        cfg.addCmdValues(cmd);
      }
    }
    
  }
  
  /**
   * Parses through the role properties and builds a CmdValues Object.
   * 
   * @param role:
   *          system role
   * @param operation:
   *          type of operation for this role ("add", "modify" or "delete")
   */
  public CmdValues generateRoleCLI(Role role, String operation)
  {
    Role               backuprole;
    CmdValues          cmd;
    CmdValues          desccmd;
    CmdValues          subcmd;
    RuleCollection     rules;
    Rule               rule;
    ConfigValues       subCfg;
    ConfigValues       subCv;
    Rule               rularr[];
    
    // Every operation starts from a "role" command keyed by roleName, and operations match
    // case-insensitively. Any operation other than delete, add or modify returns this bare
    // command.
    cmd = new CmdValues("role");
    cmd.setValue("roleName", role._roleName);
    if (operation.equalsIgnoreCase("delete"))
    {
      // delete emits the negated role command with no sub-commands.
      cmd.setNoCmd(true);
    }
    else if (operation.equalsIgnoreCase("add"))
    {
      // A null or empty description adds no sub-mode command, so the new role is sent as the role
      // command alone.
      if ((role._description != null) && (role._description.length() > 0))
      {
        subCv = new ConfigValues();
        desccmd = new CmdValues("description");
        desccmd.addValue("roleDescr", role._description);
        subCv.addCmdValues(desccmd);
        cmd.setModeCmdsValues(subCv);
        
      }
    }
    else if (operation.equalsIgnoreCase("modify"))
    {
        // The backup copy of the same role is looked up by name to detect a description change.
        backuprole = _abstractRoleModel._backup._roleCollection.get(role._roleName);
        // Null-aware comparison: null against null counts as equal, and null against any string
        // counts as changed.
        if(role._description == null ? backuprole._description != null
            : !(role._description.equals(backuprole._description)))
        {
            if ((role._description != null))
            {
              // Only a non-empty new description produces a description sub-command.
              if(role._description.length() > 0)
              {   
                  subCv = new ConfigValues();
                  desccmd = new CmdValues("description");
                  desccmd.addValue("roleDescr", role._description);
                  subCv.addCmdValues(desccmd);
                  cmd.setModeCmdsValues(subCv);
              }
            }
        }
        else
        {
          // Reached only when the description matches the backup. New, deleted and modified rules
          // then all go into one subCfg, attached as the role's sub-mode commands.
          rules = _abstractRoleModel.getNewRules(role);
          
          subCfg = new ConfigValues();
          subcmd = new CmdValues("rule");
          
          if (rules.toArray().length > 0)
            {
                rularr = rules.toArray();
                for (int i = 0; i < rularr.length; i++)
                {
                  rule = rularr[i];
                  // Example: rule 3 with permit "Permit", operation "Create" and feature "Probe"
                  // gives ruleNum "3", permitOperation "permit", ruleOperation "create", feature
                  // "feature" and featureName "probe". An empty or "All" feature leaves both
                  // feature keys unset.
                  subcmd.setValue("ruleNum", ""
                      + rule._ruleNum);
                  subcmd.setValue("permitOperation",rule._permitOperation.toLowerCase() );
                  subcmd.setValue("ruleOperation", rule._ruleOperation.toLowerCase());
                  if (rule._featureName != null
                      && rule._featureName.length() > 0
                      && !rule._featureName.equalsIgnoreCase("All"))
                  {
                    subcmd.setValue("feature", "feature");
                    subcmd.setValue("featureName",rule._featureName.toLowerCase());
                  }
                  subCfg.addCmdValues(subcmd);
                  cmd.setModeCmdsValues(subCfg);
                  // A fresh CmdValues is made after each add, so the next rule does not overwrite
                  // the one just stored.
                  subcmd = new CmdValues("rule");      
                }
            }
          
            rules = _abstractRoleModel.getDeletedRules(role);
            
          
            if (rules.toArray().length > 0)
            {
              rularr = rules.toArray();
                for (int i = 0; i < rularr.length; i++)
                {
                  rule = rularr[i];
                  subcmd.setValue("ruleNum", ""+ rule._ruleNum);
                  // A deleted rule is sent as the negated rule command carrying only its number.
                  subcmd.setNoCmd(true);
                  subCfg.addCmdValues(subcmd);
                  cmd.setModeCmdsValues(subCfg);
                  subcmd = new CmdValues("rule");
                }
            }
                        
            // Modified rules are emitted with the same keys and feature rule as new rules.
            rules = _abstractRoleModel.getModifiedRules(role);
            if (rules.toArray().length > 0)
            {
                rularr = rules.toArray();
                for (int i = 0; i < rularr.length; i++)
                {
                  rule = rularr[i];
                  subcmd.setValue("ruleNum", ""
                      + rule._ruleNum);
                  subcmd.setValue("permitOperation", rule._permitOperation.toLowerCase());
                  subcmd.setValue("ruleOperation",rule._ruleOperation.toLowerCase());
                  if (rule._featureName != null
                      && rule._featureName.length() > 0
                      && !rule._featureName.equalsIgnoreCase("All"))
                  {
                    subcmd.setValue("feature", "feature");
                    subcmd.setValue("featureName", rule._featureName.toLowerCase());
                  }
                  subCfg.addCmdValues(subcmd);
                  cmd.setModeCmdsValues(subCfg);
                  subcmd = new CmdValues("rule");
                }          
            }
            
            
            
          }      
        }        
           // The same cmd is returned from every branch, with whatever sub-mode commands were
           // attached.
           return cmd;
      
    }
}
