/*
 * Converts between a content rule object and the command tree of a CLI "content" mode, in both
 * directions. parse reads a parsed "content" command and walks its mode subcommands in order,
 * filling a ContentRule field by field. generateCfg goes the other way. With no backup rule it
 * calls generateNewRuleCfg, which emits a subcommand only for settings that differ from the values
 * this code treats as defaults. With a backup rule it calls generateModifiedRuleCfg, which
 * compares the edited rule with the backup and emits only the changed settings, using no-forms or
 * action 2 to clear values. Service lists are diffed by getDeletedService and getNewServices, and
 * paired new/modified helpers handle the advanced-balance and string-match settings, each
 * appending to a fresh ConfigValues in a fixed order.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.cssmgr.dm.ConfirmHandler;
import com.cisco.nm.dice.pkgs.cssmgr.dm.Util;
import com.cisco.nm.dice.transport.ExtendedCmdValues;
import com.cisco.nm.util.Netmask;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Vector;

 /**
  * Declares no fields, so one instance can serve any number of parse and generate calls without
  * carrying state between them.
  */
 public class ContentRuleCliImpl implements Serializable
    {
     
        /**
         * Returns null when cmds is null or its command name is not "content". Otherwise it builds
         * a rule named by the cntName value and dispatches on each mode subcommand's name. A later
         * subcommand of the same name overwrites an earlier value, except "add", which appends to
         * the service list, so a repeated service name is stored twice.
         */
        ContentRule parse(CmdValues cmds)
        {
            ContentRule rule = null;    
            if(cmds == null)
               return(rule);
            if(cmds.getCmdName().equals("content")) {
            try{
            rule = new ContentRule(cmds.getValue("cntName"));
            } catch(DiceException dex){}
            // Loop index over the mode subcommands; the ConfigValues returned by getModeCmdsValues
            // is read by position from 0 to numCmds()-1.
            int i=0;
            ConfigValues cfgValues = cmds.getModeCmdsValues();
            int numOfCmds = cfgValues.numCmds();
            for(i=0; i < numOfCmds; i++){
               CmdValues subCmd  = cfgValues.getCmdValues(i);
               // The VIP count is read only when the "range" keyword key is present. Otherwise
               // _vipCount keeps the value the rule already had. A non-numeric vipRange throws
               // NumberFormatException out of parse.
               if(subCmd.getCmdName().equals("vip")){
                   rule._vipAddress = subCmd.getValue("vipAddress");
                   if (subCmd.containsKey("range")){
                      rule._vipCount = Integer.parseInt(subCmd.getValue("vipRange"));
                   }
               }else if(subCmd.getCmdName().equals("add")){
                   // Each "add" subcommand appends one service name, in the order the subcommands
                   // appear. The diff helpers later compare this order-preserving list by name.
                   rule._cntServices.addElement(new String(subCmd.getValue("svcName")));
               }else if(subCmd.getCmdName().equals("protocol")) {
                   rule._protocol = Protocol.lookupEnum(subCmd.getValue("protocol"));
               }else if(subCmd.getCmdName().equals("port")){
                   // The port text is parsed with Integer.parseInt, so a missing or non-numeric
                   // value throws instead of leaving the old port.
                   rule._port = Integer.parseInt(subCmd.getValue("port"));
               }else if(subCmd.getCmdName().equals("application")) {
                   String appType = null;
                   appType = subCmd.getValue("appType");
                   // The CLI spells these two application types with a hyphen, while the enum
                   // lookup keys have none, so they are mapped explicitly. Any other type text is
                   // passed to lookupEnum exactly as typed.
                   if(appType.equals("ftp-control")){
                      rule._applicationType = ApplicationType.lookupEnum("ftpcontrol");
                   }else if(appType.equals("realaudio-control")){
                      rule._applicationType = ApplicationType.lookupEnum("realaudiocontrol");
                   }else{
                   rule._applicationType = ApplicationType.lookupEnum(appType);
                   }
               }else if(subCmd.getCmdName().equals("primarySorryServer")){
                   rule._primarySorryServer = subCmd.getValue("priSorrySvcName");
               }else if(subCmd.getCmdName().equals("secondarySorryServer")){
                   rule._secondarySorryServer = subCmd.getValue("secSorrySvcName");
               }else if(subCmd.getCmdName().equals("url")){
                   String url=null;
                   // A url subcommand can carry a URQL name beside its URL string. The name is
                   // stored only when the "urql" keyword key is present, and the URL string is
                   // handled independently below.
                   if (subCmd.containsKey("urql")) {
                      rule._URQL = subCmd.getValue("urqlName");
                   }
                   url = subCmd.getValue("urlString");
                   if(url!=null) {
                     if(url.indexOf(" eql ") != -1) {
                       rule._URLPath = Util.undoQuote(url.substring(0,url.indexOf(" eql")).trim());
                       rule._EQL= url.substring(url.indexOf("eql ")+4).trim();
                     }else {
                     // Without " eql " the whole trimmed string is the plain URL. One url
                     // subcommand therefore fills either _URL or the _URLPath/_EQL pair, never
                     // both.
                     rule._URL = Util.undoQuote(url.trim());
                   }
                   }
                  
               }else if(subCmd.getCmdName().equals("header-field-rule")){
                   rule._HTTPHeaderFieldGroup = subCmd.getValue("httpFieldName");
               }else if(subCmd.getCmdName().equals("balance")){
                   rule._loadBalance = BalanceMethods.lookupEnum(subCmd.getValue("lbalance"));
               }else if(subCmd.getCmdName().equals("redirect")){
                   rule._redirectURL = Util.undoQuote(subCmd.getValue("redirectStr"));    
               }else if(subCmd.getCmdName().equals("flow-timeout-multiplier")){
                   String flowTimeout = subCmd.getValue("flowTimeout");
                   // A missing or blank multiplier becomes null rather than 0, which is why
                   // generateNewRuleCfg checks for null before intValue. Any other text is trimmed
                   // and parsed, so non-numeric text throws NumberFormatException.
                   rule._flowTimeoutMultiplier = (flowTimeout == null || flowTimeout.trim().equals(""))
                           ? null : Integer.valueOf(flowTimeout.trim());
               }else if(subCmd.getCmdName().equals("failover")) {
                   // Only the exact text "bypass" selects bypass. Every other failoverType value,
                   // including unknown ones, falls through to next.
                   if(subCmd.getValue("failoverType").equals("bypass"))
                     rule._failoverType = FailoverType.bypass;
                   else 
                     rule._failoverType = FailoverType.next;
               }else if(subCmd.getCmdName().equals("advanced-balance")){
                   // The AdvanceBalance object is created only if the rule has none yet, so
                   // settings already parsed into an existing one survive. The method name is
                   // overwritten in both cases.
                   if(rule._advLoadBalance == null){
                      rule._advLoadBalance = new AdvanceBalance(subCmd.getValue("advBalance"));
                   }
                   rule._advLoadBalance._advanceBalanceMethod
                               = subCmd.getValue("advBalance");   
               }else if(subCmd.getCmdName().equals("arrowpoint-cookie")){
                   // This branch and the sticky, cookie-domain and location-cookie branches below
                   // dereference rule._advLoadBalance. It must therefore be non-null by now,
                   // either set with the rule or created by an earlier advanced-balance
                   // subcommand.
                   parseAdvanceLoadBalance(rule._advLoadBalance,subCmd);
               }else if(subCmd.getCmdName().equals("sticky-serverdown-failover")){
                   parseAdvanceLoadBalance(rule._advLoadBalance,subCmd);
               }else if(subCmd.getCmdName().equals("sticky-inact-timeout")){
                   // These sticky settings are applied here through AdvanceBalance setters instead
                   // of through parseAdvanceLoadBalance, which has its own branches for the same
                   // command names.
                   rule._advLoadBalance.setStickyInactTimeout(Integer.parseInt(subCmd.getValue("inActTime")));
               }else if(subCmd.getCmdName().equals("sticky-mask")){
                   rule._advLoadBalance.setStickyMask(subCmd.getValue("mask"));
               }else if(subCmd.getCmdName().equals("sticky-no-cookie-found-action")){
                   // The presence of the "redirect" or "service" keyword key decides the action,
                   // and each also stores its argument. Without either key, the action text itself
                   // is looked up.
                   if (subCmd.containsKey("redirect")) {
                      rule._advLoadBalance.setStickyNoCookieFoundAction(NoCookieFoundAction.lookupEnum("redirect"));
                     rule._advLoadBalance._redirectString = subCmd.getValue("redirectStr");
                   }else if (subCmd.containsKey("service")){
                   rule._advLoadBalance.setStickyNoCookieFoundAction(NoCookieFoundAction.lookupEnum("service"));
                   rule._advLoadBalance._loadBalanceSvc = subCmd.getValue("svcName");
                   }else
                   rule._advLoadBalance.setStickyNoCookieFoundAction(NoCookieFoundAction.lookupEnum(subCmd.getValue("action")));
               }else if(subCmd.getCmdName().equals("string")){
                   // String-match subcommands update the criteria object owned by the
                   // advanced-balance settings, so they also need _advLoadBalance to exist.
                   parseStringMatchCriteria(rule._advLoadBalance._strMatchCriteria,subCmd);
               }else if (subCmd.getCmdName().equals("redundant-index")) {
                       // The index text is trimmed before conversion, so surrounding blanks are
                       // accepted. Non-numeric text throws NumberFormatException.
                       rule._redundantIndex = new Integer(subCmd.getValue("redIndex").trim());
               }else if (subCmd.getCmdName().equals("cookie-domain")){
                   parseAdvanceLoadBalance(rule._advLoadBalance,subCmd);
               }else if (subCmd.getCmdName().equals("location-cookie")) {
                   parseAdvanceLoadBalance(rule._advLoadBalance,subCmd);
               }else if(subCmd.getCmdName().equals("active"))
                   rule._status = OperationStatus.active;
            }
            }
            return rule;
        }
        /* If backUpRule is null then generate rule cfg for new rule otherwise
           generate cmds for the modified rule.
        */
        CmdValues generateCfg(ContentRule rule,ContentRule backupRule){
            ExtendedCmdValues cmd = null;
            if (backupRule == null)
                cmd = generateNewRuleCfg(rule);
            else {
                cmd =  generateModifiedRuleCfg(rule,backupRule);
            }
            return cmd;
        }
      
        /*  Generate modified content cfg
        */
        ExtendedCmdValues generateModifiedRuleCfg(ContentRule rule,ContentRule backUpRule)
        {
            // Builds the commands that turn backUpRule into rule. They are appended in a fixed
            // order: VIP, suspend, protocol and port, other scalar settings, URL forms, redirect
            // and sorry servers, services, advanced balance, and status last. Returns null when no
            // compared setting differs.
            ExtendedCmdValues cmd = null;
            CmdValues subCmd;
            ConfigValues subCfg = new ConfigValues();
            if(!backUpRule.getVIPAddress().equals(rule._vipAddress)){
                subCmd = null;
                subCmd = new ExtendedCmdValues("vip",new ConfirmHandler(),20000);
                subCmd.setValue("address","address");
                subCmd.setNoCmd(true);
                subCfg.addCmdValues(subCmd);
                subCmd = new ExtendedCmdValues("vip",new ConfirmHandler(),20000);
                subCmd.setValue("address","address");
                if(!rule._vipAddress.equals("")){
                   subCmd.setValue("vipAddress",rule._vipAddress);
                   if(rule._vipCount != 1) {
                      subCmd.setValue("range","range");
                      subCmd.setValue("vipRange",rule._vipCount+"");
                   }
                }else
                    subCmd.setAction(2);
                subCfg.addCmdValues(subCmd);
            }else if (backUpRule.getVIPAddress().equals(rule._vipAddress) 
                &&  rule._vipCount != backUpRule._vipCount) {
                // Same address but a different count also removes and re-adds the VIP. Here the
                // range is always sent, even when the new count is 1.
                subCmd = null;
                subCmd = new ExtendedCmdValues("vip",new ConfirmHandler(),20000);
                subCmd.setValue("address","address");
                subCmd.setNoCmd(true);
                subCfg.addCmdValues(subCmd);
                subCmd = new ExtendedCmdValues("vip",new ConfirmHandler(),20000);
                subCmd.setValue("address","address");
                subCmd.setValue("vipAddress",rule._vipAddress);
                subCmd.setValue("range","range");
                subCmd.setValue("vipRange",rule._vipCount+"");
                subCfg.addCmdValues(subCmd);
            }
            
            // The suspend command is placed before the other setting changes so they are sent
            // after it. The status block at the end sends "active" again when the rule is meant to
            // be active.
            if(rule._suspendAndModify) {
               subCmd = new CmdValues("suspend");
               subCfg.addCmdValues(subCmd);
            }
            // Protocol, port and the following scalar settings are each sent only when they differ
            // from the backup, using the new value's text form.
            if(!backUpRule.getProtocol().equals(rule._protocol)) {
                subCmd = new CmdValues("protocol");
                subCmd.setValue("protocol",rule._protocol.toString());
                subCfg.addCmdValues(subCmd);
            }
            if (backUpRule.getPort() != rule._port) {
                subCmd = new CmdValues("port");
                subCmd.setValue("port",rule._port+"");
                subCfg.addCmdValues(subCmd);
            }
            if (backUpRule.getFlowTimeoutMultpiler() 
                    != rule.getFlowTimeoutMultpiler()) {
                subCmd = new CmdValues("flow-timeout-multiplier");
                subCmd.setValue("flowTimeout",
                    rule.getFlowTimeoutMultpiler()+"");
                subCfg.addCmdValues(subCmd);
            }
            if (backUpRule._loadBalance != rule._loadBalance) {
               subCmd = new CmdValues("balance");
               subCmd.setValue("lbalance",rule._loadBalance.toString());
                    subCfg.addCmdValues(subCmd);
            }
            // Persistence is a bare toggle: the plain "persistent" command turns it on, and the
            // no-form turns it off.
            if (backUpRule._persistence != rule._persistence) {
                subCmd = new CmdValues("persistent");
                if(!rule._persistence)
                subCmd.setNoCmd(true);
                subCfg.addCmdValues(subCmd);
            }
            // Bypass of parameters is sent with an explicit enable or disable status rather than
            // as a no-form.
            if (backUpRule._byPassParam != rule._byPassParam) {
                subCmd = new CmdValues("param-bypass");
                if(rule._byPassParam)
                subCmd.setValue("status","enable");
                else
                subCmd.setValue("status","disable");
                subCfg.addCmdValues(subCmd);
            } 
            // For the bypass application type, service removals are emitted here, before the
            // application command. For other types they are emitted after the URL and sorry-server
            // changes. Either way, each service in the backup but not in the rule is removed
            // exactly once.
            if(rule._applicationType != null 
                   && rule._applicationType.getValue()==ApplicationType.bypass_Val){
                // Remove all the services if the user select none as application type
                java.util.Vector deletedSvcs = getDeletedService(rule._cntServices,
                                                                backUpRule._cntServices);
                int size = deletedSvcs.size();
                for(int i=0;i<size;i++){
                   String svc = ((String) deletedSvcs.elementAt(i)).toString();
                    subCmd = new CmdValues("remove");
                    subCmd.setValue("service","service");
                    subCmd.setValue("svcName",svc);
                    subCfg.addCmdValues(subCmd);
                }
            }
            
            // Needs backUpRule._applicationType to be non-null whenever the new type is set. The
            // CLI receives the type's description text, not its enum value.
            if(rule._applicationType != null
               && backUpRule._applicationType.getValue() != rule._applicationType.getValue()) {
                subCmd = new CmdValues("application");
                subCmd.setValue("appType",rule._applicationType.getDescr());
                subCfg.addCmdValues(subCmd);
            }
            // This block only clears a URQL: the command is added only when the new name is empty,
            // with action 2. A non-empty URQL is sent later, after the URL changes.
            if(rule._URQL != null && !rule._URQL.equals(backUpRule._URQL)) {
                subCmd = new CmdValues("url");
                subCmd.setValue("urql","urql");
                subCmd.setValue("urqlName",rule._URQL);
                if(rule._URQL.equals("")) {
                  subCmd.setAction(2);
                  subCfg.addCmdValues(subCmd);
                }
            }
            if(rule._URLPath != null && !rule._URLPath.equals(backUpRule._URLPath))
            {
                subCmd = null;
                // A path reset to an empty string is cleared with a no-form url command. A
                // non-empty path is sent further down together with its EQL.
                if(rule._URLPath.equals("")) {
                   subCmd = new CmdValues("url");
                   subCmd.setNoCmd(true);
                   subCfg.addCmdValues(subCmd);
                }
            }
            if(rule._URL != null && !rule._URL.equals(backUpRule._URL)) {
               subCmd = null;
               // An emptied URL sends the no-form url command. A non-empty one is sent in double
               // quotes, e.g. /index.html becomes the value "\"/index.html\"".
               if(rule._URL.equals("")){
                  subCmd = new CmdValues("url");
                  subCmd.setNoCmd(true);
                  subCfg.addCmdValues(subCmd);
               }else {
                  subCmd = new CmdValues("url");
                  subCmd.setValue("urlString","\""+rule._URL+"\"");
                  subCfg.addCmdValues(subCmd);
               }
            }
            // A changed path is sent in quotes with its EQL name, but only when the EQL is
            // non-empty. A path with an empty EQL emits nothing here.
            if (rule._URLPath != null && rule._EQL!=null &&
                 !rule._URLPath.equals(backUpRule._URLPath)) {
                subCmd = null;
                subCmd = new CmdValues("url");
                subCmd.setValue("urlString","\""+rule._URLPath+"\"");
                subCmd.setValue("eql","eql");
                subCmd.setValue("eqlName",rule._EQL);
                if(!rule._EQL.equals("")) {
                   subCfg.addCmdValues(subCmd);
                }
            }
            // The companion to the earlier URQL block: it sends the new non-empty URQL name, after
            // any URL commands added above.
            if(rule._URQL != null && !rule._URQL.equals(backUpRule._URQL)) {
                subCmd = null;
                subCmd = new CmdValues("url");
                subCmd.setValue("urql","urql");
                subCmd.setValue("urqlName",rule._URQL);
                if(!rule._URQL.equals("")){
                  subCfg.addCmdValues(subCmd);
                }
            }
            // The redirect text is always wrapped in quotes. An empty new redirect keeps the
            // command but marks it with action 2 instead of sending it as a value.
            if(!rule._redirectURL.equals(backUpRule._redirectURL)) {

                subCmd = new CmdValues("redirect");
                subCmd.setValue("redirectStr","\""+rule._redirectURL+"\"");
                if(rule._redirectURL.equals(""))
                   subCmd.setAction(2);
                subCfg.addCmdValues(subCmd);
            }
            if(rule._HTTPHeaderFieldGroup != null && !rule._HTTPHeaderFieldGroup.equals(backUpRule._HTTPHeaderFieldGroup)) {
                subCmd = null;
                subCmd = new CmdValues("header-field-rule");
                subCmd.setValue("httpFieldName",rule._HTTPHeaderFieldGroup);
                if(rule._HTTPHeaderFieldGroup.equals(""))
                   subCmd.setAction(2);
                subCfg.addCmdValues(subCmd);
            }
            // Calls equals on the backup's primary sorry server, so that value must be non-null. A
            // null or empty new name turns the command into action 2 with no service name.
            if(!backUpRule.getPrimarySorryServer().equals(rule._primarySorryServer)){
                subCmd = new CmdValues("primarySorryServer");
                if(rule._primarySorryServer!= null && !rule._primarySorryServer.equals("")) {
                    subCmd.setValue("priSorrySvcName",rule._primarySorryServer);
                }else
                    subCmd.setAction(2);
                subCfg.addCmdValues(subCmd);
            }
            // Same rule as the primary sorry server: a null or empty new name becomes action 2,
            // and otherwise the new name is sent.
            if(!backUpRule.getSecondarySorryServer().equals(rule._secondarySorryServer)) {
                subCmd = new CmdValues("secondarySorryServer");
                if(rule._secondarySorryServer!= null && !rule._secondarySorryServer.equals(""))
                    subCmd.setValue("secSorrySvcName",rule._secondarySorryServer);
                else
                    subCmd.setAction(2);
                subCfg.addCmdValues(subCmd);
            }
            // Sent only when both rules have an index and the two int values differ. Changing an
            // index to or from null emits nothing.
            if ((backUpRule._redundantIndex != null) &&
                (rule._redundantIndex != null) &&
                (backUpRule._redundantIndex.intValue() != rule._redundantIndex.intValue())) {
                subCmd = new CmdValues("redundant-index");
                subCmd.setValue("redIndex",rule._redundantIndex.intValue()+"");
                subCfg.addCmdValues(subCmd);
            } 
            if( rule._applicationType == null ||
                 rule._applicationType.getValue() != ApplicationType.bypass_Val) {
                java.util.Vector deletedSvcs = getDeletedService(rule._cntServices,
                                                                backUpRule._cntServices);
                int size = deletedSvcs.size();
                for(int i=0;i<size;i++){
                   String svc = ((String) deletedSvcs.elementAt(i)).toString();
                    subCmd = new CmdValues("remove");
                    subCmd.setValue("service","service");
                    subCmd.setValue("svcName",svc);
                    subCfg.addCmdValues(subCmd);
                }
             }
            // Services in the rule but not in the backup are added after all removals. Example:
            // backup [s1, s2] and rule [s2, s3] give "remove s1" followed by "add s3".
            java.util.Vector newSvcs = getNewServices(rule._cntServices,backUpRule._cntServices);
            int size = newSvcs.size();
            for(int i=0;i<size;i++){
               String svc = ((String) newSvcs.elementAt(i)).toString();
                subCmd = new CmdValues("add");
                subCmd.setValue("service","service");
                subCmd.setValue("svcName",svc);
                subCfg.addCmdValues(subCmd);
            }
            // Advanced-balance and string-match differences are appended to the same subCfg. Both
            // rules must carry non-null AdvanceBalance objects.
            generateModifiedAdvanceBalanceCfg(subCfg,rule._advLoadBalance,
                                              backUpRule._advLoadBalance);
            // An active rule always gets "active", including after a suspend-and-modify. An
            // inactive rule gets "suspend" only when its status changed and it was not already
            // suspended at the top.
            if(backUpRule._status != rule._status || rule._suspendAndModify){
               subCmd = null;
               if(rule._status ==  OperationStatus.active){
                   subCmd = new CmdValues("active");
               } else{
                  if(!rule._suspendAndModify)
                   subCmd = new CmdValues("suspend");
               }
               if(subCmd!=null)
               subCfg.addCmdValues(subCmd);
            }
            // The content command named rule._name is created only when at least one subcommand
            // was produced. Otherwise cmd stays null and is returned as null.
            if(subCfg.numCmds() > 0) {
                cmd = new ExtendedCmdValues("content",new ConfirmHandler());
                cmd.setValue("cntName", rule._name);
                if(subCfg.numCmds() > 0)
                    cmd.setModeCmdsValues(subCfg);
            }
            return cmd;
        }
        
        /* Generate content cfg for new content.
        */
        ExtendedCmdValues generateNewRuleCfg(ContentRule rule)
        {
            ExtendedCmdValues cmd = null;
            CmdValues subCmd = null;
            ConfigValues subCfg = new ConfigValues();
            if(!rule._vipAddress.trim().equals("0.0.0.0")) {
                subCmd = new ExtendedCmdValues("vip",
                                new ConfirmHandler(),6000);
                subCmd.setValue("address","address");
                subCmd.setValue("vipAddress",rule._vipAddress); 
                if(rule._vipCount > 1) {
                    subCmd.setValue("range","range");
                    subCmd.setValue("vipRange",rule._vipCount+"");
                }
                subCfg.addCmdValues(subCmd);
            }
            if (rule._protocol != Protocol.any) {
               subCmd = new CmdValues("protocol");
               subCmd.setValue("protocol",rule._protocol.toString());
               subCfg.addCmdValues(subCmd);
            }
            if(rule._port != 0) {
                subCmd = new CmdValues("port");
                subCmd.setValue("port",rule._port+"");
                subCfg.addCmdValues(subCmd);
            }  
            // Both null and 0 mean the multiplier is not set, so neither produces a command.
            if(rule._flowTimeoutMultiplier != null
                && rule._flowTimeoutMultiplier.intValue() != 0) {
                subCmd = new CmdValues("flow-timeout-multiplier");
                subCmd.setValue("flowTimeout", rule._flowTimeoutMultiplier.intValue()+""); 
                subCfg.addCmdValues(subCmd);
            }
            if(rule._loadBalance != BalanceMethods.roundrobin) {
                subCmd = new CmdValues("balance");
                subCmd.setValue("lbalance", rule._loadBalance.toString()); 
                subCfg.addCmdValues(subCmd);
            }
            // Persistence on is left unsent. Only a rule with persistence off emits the no-form of
            // "persistent".
            if(!(rule._persistence)) {
                subCmd = new CmdValues("persistent");
                subCmd.setNoCmd(true);
                subCfg.addCmdValues(subCmd);
            } 
            if(rule._byPassParam) {
                subCmd = new CmdValues("param-bypass");
                subCmd.setValue("status","enable");
                subCfg.addCmdValues(subCmd);
            }
            // HTTP is skipped as the assumed application type. Any other non-null type is sent by
            // its description.
            if((rule._applicationType!=null) &&
               (rule._applicationType.getValue() != ApplicationType.http_Val)) {
                subCmd = new CmdValues("application");
                subCmd.setValue("appType",rule._applicationType.getDescr());
                subCfg.addCmdValues(subCmd);
            } 
            // A plain URL is sent quoted when non-empty. The path-with-EQL and URQL forms below
            // are checked independently, so a rule holding several of them emits a url command for
            // each.
            if(rule._URL != null && !rule._URL.equals("")){
                subCmd = new CmdValues("url");
                subCmd.setValue("urlString","\""+rule._URL+"\"");
                subCfg.addCmdValues(subCmd);
            } 
            // Unlike the modified path, this sends the EQL name with the path without checking
            // that the EQL is non-empty.
            if (rule._URLPath != null && 
                !(rule._URLPath.equals(""))) 
            {
                subCmd = new CmdValues("url");
                subCmd.setValue("urlString","\""+rule._URLPath+"\"");
                subCmd.setValue("eql","eql");
                subCmd.setValue("eqlName",rule._EQL);
                subCfg.addCmdValues(subCmd);
            }
            if(rule._URQL != null && !rule._URQL.equals("")) 
            {
                subCmd = new CmdValues("url");
                subCmd.setValue("urql","urql");
                subCmd.setValue("urqlName",rule._URQL);
                subCfg.addCmdValues(subCmd);
            }
            if(rule._redirectURL != null && !rule._redirectURL.equals("")){
                subCmd = new CmdValues("redirect");
                subCmd.setValue("redirectStr","\""+rule._redirectURL+"\"");
                subCfg.addCmdValues(subCmd);
            }
            if(rule._HTTPHeaderFieldGroup != null
               && !rule._HTTPHeaderFieldGroup.equals("")) {
                subCmd = new CmdValues("header-field-rule");
                subCmd.setValue("httpFieldName",rule._HTTPHeaderFieldGroup); 
                subCfg.addCmdValues(subCmd);
            } 
            // Sorry-server names are trimmed only for the emptiness test. The name itself is sent
            // untrimmed.
            if(rule._primarySorryServer != null
               && !rule._primarySorryServer.trim().equals("")) {
                subCmd = new CmdValues("primarySorryServer");
                subCmd.setValue("priSorrySvcName",rule._primarySorryServer); 
                subCfg.addCmdValues(subCmd);
            }
            if(rule._secondarySorryServer != null 
               && !rule._secondarySorryServer.trim().equals("")) {
                subCmd = new CmdValues("secondarySorryServer");
                subCmd.setValue("secSorrySvcName",rule._secondarySorryServer);
                subCfg.addCmdValues(subCmd);
            }
            if ((rule._redundantIndex != null) &&
                (rule._redundantIndex.intValue() != 0)) {
                subCmd = new CmdValues("redundant-index");
                subCmd.setValue("redIndex",rule._redundantIndex.intValue()+"");
                subCfg.addCmdValues(subCmd);
            } 
            rule._cntServices.size();
            // Services are added in list order, so the device receives them in the same order the
            // rule stores them.
            for(int i=0;i<rule._cntServices.size();i++){
               String svc = ((String) rule._cntServices.elementAt(i)).toString();
                subCmd = new CmdValues("add");
                subCmd.setValue("service","service");
                subCmd.setValue("svcName",svc);
                subCfg.addCmdValues(subCmd);
            }
            // Requires rule._advLoadBalance to be non-null. Its defaults are filtered by
            // generateNewAdvanceLoadBalanceCfg in the same way as the settings above.
            generateNewAdvanceLoadBalanceCfg(subCfg,rule._advLoadBalance);
            // "active" is appended after every other setting, so the rule is switched on only
            // after its configuration commands.
            if(rule._status == OperationStatus.active) {
               subCmd = new CmdValues("active");
               subCfg.addCmdValues(subCmd);
            }
            // The rule name is always sent under the cntName key that parse reads back.
            cmd = new ExtendedCmdValues("content", new ConfirmHandler());
            cmd.setValue("cntName",rule._name);
            if(subCfg.numCmds() > 0)
                cmd.setModeCmdsValues(subCfg);
            return cmd;    
        }
        
        /**
         * Returns each name that is in the backup list but not in the current list, in backup
         * order. The nested scan is quadratic in the list sizes. A null backup gives an empty
         * result, but cntServices must be non-null. A name repeated in the backup is reported once
         * per occurrence.
         */
        java.util.Vector getDeletedService(java.util.Vector cntServices,java.util.Vector backupCntServices) {
            java.util.Vector deletedSvcs = new java.util.Vector();
            if(backupCntServices==null)
               return deletedSvcs;
            int size = backupCntServices.size();
            for(int i=0;i<size;i++) {
                boolean isDeleted = true;
                String backupSvc = ((String) backupCntServices.elementAt(i)).toString();
                // Names are matched with String.equals, so matching is exact and case-sensitive.
                for(int j=0;j<cntServices.size();j++){
                   String svc = ((String) cntServices.elementAt(j)).toString();
                    if(backupSvc.equals(svc)){
                       isDeleted = false;
                       break;
                    }
                }
                if(isDeleted) {
                    deletedSvcs.add(backupSvc);
                }
            }
            return deletedSvcs;
        }
        /**
         * The mirror of getDeletedService: returns each current name that is absent from the
         * backup, in current order. A null current list gives an empty result, but
         * backupCntServices must be non-null. Example: current [a, b, c] and backup [b] give [a,
         * c].
         */
        java.util.Vector getNewServices(java.util.Vector cntServices,java.util.Vector backupCntServices){
            java.util.Vector newSvcs   = new java.util.Vector();
            if(cntServices==null)
               return newSvcs;
            int size = cntServices.size();
            for(int i=0;i<size;i++) {
               boolean isNew = true;
               String svc = ((String) cntServices.elementAt(i)).toString();
               for(int j=0;j<backupCntServices.size();j++){
                  String backupSvc = ((String) backupCntServices.elementAt(j)).toString();
                    if(backupSvc.equals(svc)) {
                       isNew = false;
                       break;
                    }
                }
                if(isNew) {
                    newSvcs.add(svc);
                }
            }
            return newSvcs;
        }
        /**
         * Applies one advanced-balance subcommand to the given object by command name, and
         * silently ignores unmatched names. For arrowpoint-cookie only the first present key is
         * used, in the order browser-expire, expiration, expire-services, path, name. A command
         * carrying two such keys sets just one field.
         */
        void parseAdvanceLoadBalance(AdvanceBalance avdLoadBalance,CmdValues subCmd){ 
           if(subCmd.getCmdName().equals("arrowpoint-cookie")) {
               // Browser-expire and expire-services are stored as flags that can only be turned on
               // here. Nothing in this method sets them back to false.
               if(subCmd.containsKey("browser-expire")){
                  avdLoadBalance._apBrowserExipres = true;
               } else if(subCmd.containsKey("expiration")) {
                  avdLoadBalance.setApExpirationTime(subCmd.getValue("expDate"));
               }else if (subCmd.containsKey("expire-services")) {
                  avdLoadBalance._apExpireServices = true;
               }else if (subCmd.containsKey("path")) {
                  avdLoadBalance._apCookiePath = subCmd.getValue("cookiePath");
               }else if (subCmd.containsKey("name")) {
                  avdLoadBalance._apCookieName = subCmd.getValue("cookieName");
               }
            }else if(subCmd.getCmdName().equals("sticky-inact-timeout")) {
               // Non-numeric timeout text throws NumberFormatException out of this method.
               avdLoadBalance._stickyInactTimeout =
               Integer.parseInt(subCmd.getValue("inActTime"));
           }else if(subCmd.getCmdName().equals("sticky-mask")) {
               // The mask text is parsed into a Netmask object. The generators later compare and
               // print that object rather than the raw string.
               avdLoadBalance._stickyMask =
               new Netmask(subCmd.getValue("mask"));
           }else if(subCmd.getCmdName().equals("sticky-no-cookie-found-action")) {
               // Follows the same keyword-key rules as the matching branch in parse: redirect and
               // service store their argument, and anything else is looked up from the action
               // text.
               if (subCmd.containsKey("redirect")) {
                  avdLoadBalance._stickyNoCookieFoundAction = NoCookieFoundAction.lookupEnum("redirect");
                  avdLoadBalance._redirectString = subCmd.getValue("redirectStr");
               }else if(subCmd.containsKey("service")){
                  avdLoadBalance._stickyNoCookieFoundAction = NoCookieFoundAction.lookupEnum("service");
                  avdLoadBalance._loadBalanceSvc = subCmd.getValue("svcName");
               }else{
               avdLoadBalance._stickyNoCookieFoundAction = NoCookieFoundAction.lookupEnum(subCmd.getValue("action"));
               }
           }else if(subCmd.getCmdName().equals("sticky-serverdown-failover")) {
               avdLoadBalance._svcDownFailover = new ServerDownFailover(subCmd.getValue("failover"));
           }else if(subCmd.getCmdName().equals("string")){
               parseStringMatchCriteria(avdLoadBalance._strMatchCriteria,subCmd);
           }else if (subCmd.getCmdName().equals("cookie-domain")) {
               avdLoadBalance._cookieDomain = subCmd.getValue("domain");
           }else if (subCmd.getCmdName().equals("location-cookie")) {
               // Writes into the existing location-cookie object, so _locationCookie must be
               // non-null.
               avdLoadBalance._locationCookie._name = subCmd.getValue("key");
               avdLoadBalance._locationCookie._value = subCmd.getValue("keyVal");
               if(subCmd.containsKey("expiration")){
                 // Any exception from setting the expiration is caught here, so a rejected
                 // expiration does not undo the name and value already stored.
                 try{
                   avdLoadBalance._locationCookie.setLCExpirationTime(subCmd.getValue("expDate"));
                 }catch(Exception ex){}
               }
           }
        }

        /**
         * Updates exactly one criteria field per call, chosen by the first keyword key present in
         * the order shown. Numeric fields are parsed with Integer.parseInt and throw on
         * non-numeric text.
         */
        void parseStringMatchCriteria(StringMatchCriteria strMatchCriteria,CmdValues subCmd){
              if(subCmd.containsKey("ascii-conversion")) {
                strMatchCriteria._stringAsciiConversion = BooleanStatus.lookupEnum(subCmd.getValue("status"));
              }else if(subCmd.containsKey("eos-char")) {
                 strMatchCriteria._stringEOSChar = subCmd.getValue("eosString"); 
              }else if(subCmd.containsKey("match")) {
                 String matchCondition = subCmd.getValue("condition");
                 // Hyphens are turned into underscores before the lookup. For example, the CLI
                 // word match-service-cookie is looked up as match_service_cookie.
                 matchCondition  = matchCondition.replaceAll("-","_");
                 strMatchCriteria._stringMatch = StringMatchCondition.lookupEnum(matchCondition); 
              }else if(subCmd.containsKey("operation")) {
                 String operation = subCmd.getValue("operType");
                 operation = operation.replaceAll("-","_");
                 strMatchCriteria._stringOperation = StringMatchOperation.lookupEnum(operation);
              }else if(subCmd.containsKey("prefix")) {
                strMatchCriteria._stringPrefix =
                Util.undoQuote(subCmd.getValue("prefixStr"));
              }else if(subCmd.containsKey("process-length")) {
                strMatchCriteria._stringProcessLen =
                Integer.parseInt(subCmd.getValue("procLen"));
              }else if(subCmd.containsKey("range")) {
                 // A range sets both bounds from one command. startPos and endPos are parsed
                 // separately, so a failure on endPos leaves the new start already stored.
                 strMatchCriteria._stringRangeStart = Integer.parseInt(subCmd.getValue("startPos"));
                 strMatchCriteria._stringRangeEnd = Integer.parseInt(subCmd.getValue("endPos"));
              }else if(subCmd.containsKey("skip-length")) {
                   strMatchCriteria._stringSkipLen =
                    Integer.parseInt(subCmd.getValue("skipLen"));
              }
    }
        void generateNewAdvanceLoadBalanceCfg(ConfigValues subCfg,
        AdvanceBalance advLoadBalance) {
           CmdValues subCmd =null;
           // The first entry of AdvanceBalance.methods is treated as the default method and is not
           // sent.
           if( !(advLoadBalance._advanceBalanceMethod.equals(AdvanceBalance.methods[0]))) {
              subCmd = new CmdValues("advanced-balance");
              subCmd.setValue("advBalance", advLoadBalance._advanceBalanceMethod);
              subCfg.addCmdValues(subCmd);
           }
           if( advLoadBalance._apCookieName  != null
              && !advLoadBalance._apCookieName.equals("")) {
              subCmd = new CmdValues("arrowpoint-cookie");
              subCmd.setValue("name","name");
              subCmd.setValue("cookieName",advLoadBalance._apCookieName);
              subCfg.addCmdValues(subCmd);
           }
           // A cookie path of "/" or empty is skipped after trimming. Any other path is sent
           // wrapped in quotes.
           if (advLoadBalance._apCookiePath != null 
              && !advLoadBalance._apCookiePath.trim().equals("/") 
              && !advLoadBalance._apCookiePath.trim().equals("")) {
              subCmd = new CmdValues("arrowpoint-cookie");
              subCmd.setValue("path","path");
              subCmd.setValue("cookiePath","\""+advLoadBalance._apCookiePath+"\"");
              subCfg.addCmdValues(subCmd);
           }
           if(advLoadBalance._apBrowserExipres) {
             subCmd = new CmdValues("arrowpoint-cookie");
             subCmd.setValue("browser-expire","browser-expire");
             subCfg.addCmdValues(subCmd);
           }
           // The expiration is sent only when non-empty. The getter must not return null here.
           if(!(advLoadBalance.getApExpirationTime().equals(""))) {
             new SimpleDateFormat("dd:HH:mm:ss");
             subCmd = new CmdValues("arrowpoint-cookie");
             subCmd.setValue("expiration","expiration");
             subCmd.setValue("expDate",advLoadBalance.getApExpirationTime());
             subCfg.addCmdValues(subCmd);
           }
           if(advLoadBalance._apExpireServices){
             subCmd = new CmdValues("arrowpoint-cookie");
             subCmd.setValue("expire-services","expire-services");
             subCfg.addCmdValues(subCmd);
           }
           // A timeout of 0 means not set and is not sent.
           if(advLoadBalance._stickyInactTimeout != 0){
              subCmd = new CmdValues("sticky-inact-timeout");
              subCmd.setValue("inActTime", 
                              advLoadBalance._stickyInactTimeout+"");
              subCfg.addCmdValues(subCmd);
           }
           if(!(advLoadBalance._stickyMask.equals("255.255.255.255"))) {
              subCmd = new CmdValues("sticky-mask");
              subCmd.setValue("mask",advLoadBalance._stickyMask.toString());
              subCfg.addCmdValues(subCmd);
           }    
           // The none and loadbalance actions are not sent. Redirect sends a quoted string,
           // service sends the service name, and any other action sends its text form.
           if (!((advLoadBalance._stickyNoCookieFoundAction.getValue() == NoCookieFoundAction.none_Val) ||
                 (advLoadBalance._stickyNoCookieFoundAction  == NoCookieFoundAction.loadbalance))) 
           {
               subCmd = new CmdValues("sticky-no-cookie-found-action");
               if (advLoadBalance._stickyNoCookieFoundAction  == NoCookieFoundAction.redirect) {
                   subCmd.setValue("redirect","redirect");
                   subCmd.setValue("redirectStr","\""+advLoadBalance._redirectString+"\"");
               }else if(advLoadBalance._stickyNoCookieFoundAction  == NoCookieFoundAction.service){
                  subCmd.setValue("service","service");
                  subCmd.setValue("svcName",advLoadBalance._loadBalanceSvc);
               } else{
                  subCmd.setValue("action", 
                                  advLoadBalance._stickyNoCookieFoundAction.toString());
               }
               subCfg.addCmdValues(subCmd);
          }
          // A failover operation of "balance" is not sent. Any other operation is emitted by name.
          if( !(advLoadBalance._svcDownFailover.getOperation().equals("balance"))) {
              subCmd = new CmdValues("sticky-serverdown-failover");
              subCmd.setValue("failover",advLoadBalance._svcDownFailover.getOperation());
              subCfg.addCmdValues(subCmd);
          }
           // String-match defaults are filtered in the same way by generateNewStrMatchCriteriaCfg
           // before the location cookie is added.
           generateNewStrMatchCriteriaCfg(subCfg,advLoadBalance._strMatchCriteria);
           // A location cookie is sent only when the object exists and both its name and value are
           // non-empty. The expiration is added only when it is non-empty.
           if (advLoadBalance._locationCookie != null && 
               advLoadBalance._locationCookie._name != null &&
               !advLoadBalance._locationCookie._name.equals("") &&
               advLoadBalance._locationCookie._value != null &&
               !advLoadBalance._locationCookie._value.equals("")
               ){
               subCmd = null;
               subCmd = new CmdValues("location-cookie");
               subCmd.setValue("name","name");
               subCmd.setValue("key",advLoadBalance._locationCookie._name);
               subCmd.setValue("value","value");
               subCmd.setValue("keyVal",advLoadBalance._locationCookie._value);
               if(!advLoadBalance._locationCookie.getLCExpirationTime().equals("")){
                  subCmd.setValue("expiration","expiration");
                  subCmd.setValue("expDate",advLoadBalance._locationCookie.getLCExpirationTime());
               }
               subCfg.addCmdValues(subCmd);
           }
        }
        /**
         * Compares every advanced-balance field with the backup and appends a command only for
         * changed fields. Both objects must be non-null, and the backup's cookie name, cookie
         * path, sticky mask and failover must be non-null for the comparisons.
         */
        void generateModifiedAdvanceBalanceCfg(ConfigValues subCfg,
        AdvanceBalance advLoadBalance, AdvanceBalance backUp) {
           CmdValues subCmd =null;
           if (!backUp.getAdvanceBalanceMethod().equals(advLoadBalance._advanceBalanceMethod)) {
              subCmd = new CmdValues("advanced-balance");
              subCmd.setValue("advBalance", advLoadBalance._advanceBalanceMethod);
              subCfg.addCmdValues(subCmd);
           }
   
           if(!(backUp._apCookieName.equals(advLoadBalance._apCookieName))) {
              subCmd = new CmdValues("arrowpoint-cookie");
              subCmd.setValue("name","name");
              subCmd.setValue("cookieName",advLoadBalance._apCookieName);
              subCfg.addCmdValues(subCmd);
           }
           // A changed cookie path is always sent quoted. When the new path is "/" or empty,
           // action 2 is set so the custom path is cleared instead of being set.
           if (!(backUp.getApCookiePath().equals(advLoadBalance._apCookiePath))) {
              subCmd = new CmdValues("arrowpoint-cookie");
              subCmd.setValue("path","path");
              subCmd.setValue("cookiePath","\""+advLoadBalance._apCookiePath+"\"");
              if(advLoadBalance._apCookiePath.equals("/") || advLoadBalance._apCookiePath.equals(""))
                 subCmd.setAction(2);
              subCfg.addCmdValues(subCmd);
           }
           // Skipped when the backup has no expiration. A new empty expiration keeps the command
           // but marks it with action 2.
           if( (backUp.getApExpirationTime()!=null)
              && ( !(backUp.getApExpirationTime().equals(advLoadBalance.getApExpirationTime())))) {
              subCmd = new CmdValues("arrowpoint-cookie");
              subCmd.setValue("expiration","expiration");
              subCmd.setValue("expDate",advLoadBalance.getApExpirationTime());
              if( advLoadBalance.getApExpirationTime().equals("")){
                subCmd.setAction(2);
              }
              subCfg.addCmdValues(subCmd);
           }
           // A flag change sends the bare command to turn it on, and the no-form to turn it off.
           // The expire-services flag below follows the same pattern.
           if (!(backUp._apBrowserExipres == (advLoadBalance._apBrowserExipres))) {
              subCmd = new CmdValues("arrowpoint-cookie");
              subCmd.setValue("browser-expire","browser-expire");
              if (!(advLoadBalance._apBrowserExipres))
                 subCmd.setNoCmd(true);
              subCfg.addCmdValues(subCmd);
           }
           if (!(backUp._apExpireServices == (advLoadBalance._apExpireServices))) {
              subCmd = new CmdValues("arrowpoint-cookie");
              subCmd.setValue("expire-services","expire-services");
              if (!(advLoadBalance._apExpireServices))
                 subCmd.setNoCmd(true);
              subCfg.addCmdValues(subCmd);
           }
   
           // The new timeout is sent even when it goes back to 0, because only inequality with the
           // backup is checked.
           if(!(backUp._stickyInactTimeout == (advLoadBalance._stickyInactTimeout))) {
              subCmd = new CmdValues("sticky-inact-timeout");
              subCmd.setValue("inActTime", advLoadBalance._stickyInactTimeout+"");
              subCfg.addCmdValues(subCmd);
           }
           if(!(backUp.getStickyMask().equals(advLoadBalance._stickyMask))) {
              subCmd = new CmdValues("sticky-mask");
              subCmd.setValue("mask",advLoadBalance._stickyMask.toString());
              subCfg.addCmdValues(subCmd);
           }    
           // Sent when the backup action is null or differs. A change to none becomes a no-form,
           // while redirect and service carry their arguments as in the new-rule path.
           if(!((backUp.getStickyNoCookieFoundAction()!=null) 
               && (backUp.getStickyNoCookieFoundAction().equals(advLoadBalance._stickyNoCookieFoundAction)))) 
           {
               subCmd = new CmdValues("sticky-no-cookie-found-action");
               if (advLoadBalance._stickyNoCookieFoundAction == NoCookieFoundAction.redirect) {
                  subCmd.setValue("redirect","redirect");
                  subCmd.setValue("redirectStr","\""+advLoadBalance._redirectString+"\"");
               }else if(advLoadBalance._stickyNoCookieFoundAction  == NoCookieFoundAction.service){
                  subCmd.setValue("service","service");
                  subCmd.setValue("svcName",advLoadBalance._loadBalanceSvc);
               } else if(advLoadBalance._stickyNoCookieFoundAction  == NoCookieFoundAction.none) {
                   subCmd.setNoCmd(true);
               } else {
                  subCmd.setValue("action", advLoadBalance._stickyNoCookieFoundAction.toString());
               }
               subCfg.addCmdValues(subCmd);
          }
          // Skipped when the new failover is null. Otherwise the backup's failover must be
          // non-null for the comparison.
          if((advLoadBalance._svcDownFailover != null) &&
             (!(backUp._svcDownFailover.getOperation().equals(advLoadBalance._svcDownFailover.getOperation())))) {
              subCmd = new CmdValues("sticky-serverdown-failover");
              subCmd.setValue("failover",advLoadBalance._svcDownFailover.getOperation());
              subCfg.addCmdValues(subCmd);
           }
           generateModifiedStrMatchCriteriaCfg(subCfg,advLoadBalance._strMatchCriteria,backUp._strMatchCriteria);
           // Commands are emitted only when the backup cookie is non-null and differs. A no-form
           // location-cookie first clears the old cookie, then the new name, value and optional
           // expiration are sent.
           if(backUp._locationCookie == null || !backUp._locationCookie.equals(advLoadBalance._locationCookie))
           {
                   subCmd = null;
                   if (backUp._locationCookie != null &&
                           !backUp._locationCookie.equals(advLoadBalance._locationCookie))
                   {
                           subCmd = new CmdValues("location-cookie");
           subCmd.setValue("name","name");
                           subCmd.setNoCmd(true);
           subCfg.addCmdValues(subCmd);
               subCmd = new CmdValues("location-cookie");
               subCmd.setValue("name","name");
                           subCmd.setValue("key",advLoadBalance._locationCookie._name);
               subCmd.setValue("value","value");
               subCmd.setValue("keyVal",advLoadBalance._locationCookie._value);
               if(!advLoadBalance._locationCookie.getLCExpirationTime().equals("")){
                  subCmd.setValue("expiration","expiration");
                  subCmd.setValue("expDate",advLoadBalance._locationCookie.getLCExpirationTime());
               }
               subCfg.addCmdValues(subCmd);
           }
           }
      }
 
        /**
         * Emits commands only for non-default criteria: range other than 1 to 100, non-empty EOS
         * character or prefix, non-zero skip or process length, an operation other than
         * match-service-cookie, a condition other than specific, and ASCII conversion disabled.
         */
        void generateNewStrMatchCriteriaCfg(ConfigValues subCfg,
        StringMatchCriteria strMatchCriteria){
           CmdValues subCmd =null;
           // Both range bounds are sent whenever either bound differs. Example: start 1 and end 50
           // sends startPos "1" and endPos "50".
           if ((strMatchCriteria._stringRangeStart != 1) || (strMatchCriteria._stringRangeEnd != 100)) {
               subCmd = new CmdValues("string");
               subCmd.setValue("range","range");
               subCmd.setValue("startPos", strMatchCriteria._stringRangeStart+"");
               subCmd.setValue("to","to");
               subCmd.setValue("endPos", strMatchCriteria._stringRangeEnd+"");
               subCfg.addCmdValues(subCmd);
           }
           // The EOS string and prefix must be non-null. Each is sent in quotes only when
           // non-empty.
           if (!(strMatchCriteria._stringEOSChar.equals(""))) {
               subCmd = new CmdValues("string");
               subCmd.setValue("eos-char","eos-char");
               subCmd.setValue("eosString","\""+strMatchCriteria._stringEOSChar+"\"");
               subCfg.addCmdValues(subCmd);
           }
           if (!(strMatchCriteria._stringPrefix.equals(""))) {
               subCmd = new CmdValues("string");
              subCmd.setValue("prefix","prefix");
              subCmd.setValue("prefixStr","\""+strMatchCriteria._stringPrefix+"\"");
               subCfg.addCmdValues(subCmd);
           }
           if( strMatchCriteria._stringSkipLen !=0){
               subCmd = new CmdValues("string");
              subCmd.setValue("skip-length","skip-length");
              subCmd.setValue("skipLen",strMatchCriteria._stringSkipLen+"");
               subCfg.addCmdValues(subCmd);
           }
           if( strMatchCriteria._stringProcessLen !=0){
               subCmd = new CmdValues("string");
              subCmd.setValue("process-length","process-length");
              subCmd.setValue("procLen",strMatchCriteria._stringProcessLen+"");
               subCfg.addCmdValues(subCmd);
           }
           // Operation and condition are sent by their description text, which is what
           // parseStringMatchCriteria reads back after swapping hyphens for underscores.
           if(!(strMatchCriteria._stringOperation.getValue() == StringMatchOperation.match_service_cookie_Val)){
               subCmd = new CmdValues("string");
              subCmd.setValue("operation","operation");
              subCmd.setValue("operType",strMatchCriteria._stringOperation.getDescr());
               subCfg.addCmdValues(subCmd);
           }
           if(!(strMatchCriteria._stringMatch.getValue() == StringMatchCondition.specific_Val)){
               subCmd = new CmdValues("string");
              subCmd.setValue("match","match");
              subCmd.setValue("condition",strMatchCriteria._stringMatch.getDescr());
               subCfg.addCmdValues(subCmd);
           }
           // ASCII conversion enabled is treated as the default, so only a different status is
           // sent, by its text form.
           if(!(strMatchCriteria._stringAsciiConversion == BooleanStatus.enable)){
               subCmd = new CmdValues("string");
              subCmd.setValue("ascii-conversion","ascii-conversion");
              subCmd.setValue("status",strMatchCriteria._stringAsciiConversion.toString());
               subCfg.addCmdValues(subCmd);
           }
        }

        /**
         * Compares each criteria field with the backup and sends the new value when it differs,
         * even when it goes back to a default. For example, clearing the EOS character sends the
         * quoted empty string "\"\"".
         */
        void generateModifiedStrMatchCriteriaCfg(ConfigValues subCfg,StringMatchCriteria strMatchCriteria,
                                            StringMatchCriteria backUp){
           CmdValues subCmd =null;
           // A change in either bound re-sends the whole range with both the new start and end.
           if ((backUp.getstringRangeStart() != strMatchCriteria._stringRangeStart) || (backUp.getstringRangeEnd() != strMatchCriteria._stringRangeEnd)) {
              subCmd = new CmdValues("string");
               subCmd.setValue("range","range");
               subCmd.setValue("startPos", strMatchCriteria._stringRangeStart+"");
               subCmd.setValue("to","to");
               subCmd.setValue("endPos", strMatchCriteria._stringRangeEnd+"");
               subCfg.addCmdValues(subCmd);
           }
           if (!(backUp.getStringEOSChar().equals(strMatchCriteria._stringEOSChar))){
              subCmd = new CmdValues("string");
              subCmd.setValue("eos-char","eos-char");
              subCmd.setValue("eosString","\""+strMatchCriteria._stringEOSChar+"\"");
              subCfg.addCmdValues(subCmd);
           }
           if (!(backUp.getStringMatchPrefix().equals(strMatchCriteria._stringPrefix))){
              subCmd = new CmdValues("string");
              subCmd.setValue("prefix","prefix");
              subCmd.setValue("prefixStr","\""+strMatchCriteria._stringPrefix+"\"");
              subCfg.addCmdValues(subCmd);
           }
           if (!(backUp.getstringSkipLen() == strMatchCriteria._stringSkipLen)){
              subCmd = new CmdValues("string");
              subCmd.setValue("skip-length","skip-length");
              subCmd.setValue("skipLen",strMatchCriteria._stringSkipLen+"");
              subCfg.addCmdValues(subCmd);
           }
           if (!(backUp.getStringProcessLen() == strMatchCriteria._stringProcessLen)){
              subCmd = new CmdValues("string");
              subCmd.setValue("process-length","process-length");
              subCmd.setValue("procLen",strMatchCriteria._stringProcessLen+"");
              subCfg.addCmdValues(subCmd);
           }
           if (!(backUp.getStringOperation().equals(strMatchCriteria._stringOperation))){
              subCmd = new CmdValues("string");
              subCmd.setValue("operation","operation");
              subCmd.setValue("operType",strMatchCriteria._stringOperation.getDescr());
              subCfg.addCmdValues(subCmd);
           }
           if (!(backUp.getStringMatch().equals(strMatchCriteria._stringMatch))){
               subCmd = new CmdValues("string");
              subCmd.setValue("match","match");
              subCmd.setValue("condition",strMatchCriteria._stringMatch.getDescr());
               subCfg.addCmdValues(subCmd);
           }
           // ASCII conversion is compared by its int value, while operation and condition above
           // are compared with equals.
           if ((backUp.getStringAsciiConvStatus().getValue() != strMatchCriteria._stringAsciiConversion.getValue())){
               subCmd = new CmdValues("string");
              subCmd.setValue("ascii-conversion","ascii-conversion");
              subCmd.setValue("status",strMatchCriteria._stringAsciiConversion.toString());
               subCfg.addCmdValues(subCmd);
           }

        } 
}
