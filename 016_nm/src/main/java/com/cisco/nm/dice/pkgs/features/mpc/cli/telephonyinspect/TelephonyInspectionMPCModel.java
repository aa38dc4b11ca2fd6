/*
 * Reads the device's running configuration and turns each SIP, Skinny or H.323 inspect class-map
 * and policy-map into objects in the shared MPC model. Later it diffs that model against its
 * backup for each protocol and writes class-map and policy-map CLI commands into the delivery
 * configuration. init must run first: it waits for the version model, sets up the CLI parser and
 * queues the show-run request whose parsed result reaches accept. accept fills
 * _mpcModel._classMaps and _mpcModel._policyMaps and then marks this model and the MPC model
 * CONSTRUCTED. generateDelivery reads _mpcModel and _mpcModel._backup and builds commands through
 * the private generate methods, which all append to one shared ConfigValues.
 */
package com.cisco.nm.dice.pkgs.features.mpc.cli.telephonyinspect;

import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.dm.abstractconnection.AbstractConnectionModel;
import com.cisco.nm.dice.pkgs.base.dm.abstractversion.AbstractVersionModel;
import com.cisco.nm.dice.pkgs.features.mpc.dm.AbstractMPCModel;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ActionGroup;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ActionGroupType;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Telephony_Appl_Inspection;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Telephony_Appl_Inspection_Mode;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ClassMap;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ClassMaps;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ClassMapsValuesIterator;
import com.cisco.nm.dice.pkgs.features.mpc.dm.CompoundRule;
import com.cisco.nm.dice.pkgs.features.mpc.dm.FeatureType;
import com.cisco.nm.dice.pkgs.features.mpc.dm.InlineRule;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MPCUtil;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_Telephony_Inspection;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_Telephony_Inspection_Type;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchType;
import com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyMap;
import com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyMaps;
import com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyMapsValuesIterator;
import com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyRule;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.ShowRunHttpRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Vector;

/**
 * *************************************************************************
 * A model for the SIP, Skinny and H.323 inspect class maps and policy maps
 * of a device, read from the running configuration.
 * *************************************************************************
 **/

public class TelephonyInspectionMPCModel extends ModelController implements ShowRunResponseHandlerIf,Serializable
{  
    /**
     * Supplies the IOS version used to set up the CLI parser; init blocks until this model reaches
     * CONSTRUCTED. Transient fields like this one are skipped by Java serialization.
     */
    transient AbstractVersionModel    _abstractVersionModel;
    transient AbstractConnectionModel _connectionModel;
    /**
     * Shared MPC model: accept puts the parsed maps into it, and generateDelivery compares its
     * current maps with those of its _backup.
     */
    transient AbstractMPCModel        _mpcModel;
    public transient TelephonyInspectionMPCModel _backup;

   /**
    * Order matters: the version model must be constructed before its IOS version is read, and the
    * parser must be set up before the show-run request is queued. This model implements the
    * show-run response handler interface and is handed to the request, so the parsed response
    * comes back through accept.
    */
   public void init() throws Exception {
      _abstractVersionModel.waitForState( ModelState.CONSTRUCTED );
      _device._dc.getCliContext().setCliParserInfo( _abstractVersionModel.getIosVersion());
      _device._dc.enqRequest(new ShowRunHttpRequest(this,300,this));
   }  

   /**
    * Reads parsed top-level commands until the stream returns null and keeps only inspect commands
    * for sip, skinny or h323; all others are skipped. Maps are stored under their names. The two
    * state changes come after the loop, so an exception thrown while parsing leaves both models
    * short of CONSTRUCTED.
    */
   public void accept(CmdValuesStream cvs) throws Exception 
   {
     CmdValues cmd=null;

     while ((cmd=cvs.read())!=null) 
     {     
       // All three tests are required: "type" and "inspect" must both be present, and so must at
       // least one protocol keyword, or the command is ignored.
       if (cmd.containsKey("type") && cmd.containsKey("inspect") && (cmd.containsKey("sip") || cmd.containsKey("skinny") || cmd.containsKey("h323"))) 
       {
         FeatureType ft;
         // The protocol is chosen by precedence: sip is checked first, then skinny, and h323 is
         // the fallback. A command carrying both sip and skinny keys would count as SIP.
         if (cmd.containsKey("sip"))
           ft = FeatureType.L7_SIP_Appl_Inspection; 
         else if (cmd.containsKey("skinny"))
           ft = FeatureType.L7_SKINNY_Appl_Inspection; 
         else 
           ft = FeatureType.L7_H323_Appl_Inspection; 

         if (cmd.getCmdName().equals("class-map")) 
         {
            String name = cmd.getValue("classMapName");
            // match_all is the default when matchType is absent or is neither "match-any" nor
            // "match-all".
            MatchType matchType = MatchType.match_all;
            String mType = cmd.getValue("matchType");
            if (mType != null) 
            {
              if (mType.equals("match-any")) matchType = MatchType.match_any;
              else if (mType.equals("match-all")) matchType = MatchType.match_all;
            }
            ClassMap cMap = new ClassMap(name, ft, matchType);
            // A description subcommand sets _descr, and a later one overwrites an earlier one.
            // Every other subcommand goes to createMatchConditions, and a null result (an unknown
            // or incomplete match) is dropped without notice.
            ConfigValues confV = cmd.getModeCmdsValues();
            int numcmds =  confV.numCmds();
            for (int i = 0; i < numcmds; i++) 
            {
              CmdValues subCV = confV.getCmdValues(i);
              if (subCV.getCmdName().equals("description"))
                cMap._descr = subCV.getValue("descr");
              else 
              {
                MatchCondition mc = createMatchConditions(subCV, ft);
                if (mc != null) cMap._matchConditions.add(mc);
              }
            }
            _mpcModel._classMaps.put(name, cMap);
          }
          else if (cmd.getCmdName().equals("policy-map")) 
          {
            String name = cmd.getValue("policyMapName"); 
            PolicyMap pMap = new PolicyMap(name, ft);
            ConfigValues confV = cmd.getModeCmdsValues(); 
            int numcmds =  confV.numCmds();
            for (int i = 0; i < numcmds; i++) 
            {
              CmdValues subCV = confV.getCmdValues(i);
              // The sequence number is the 1-based position among all mode subcommands,
              // description and sequence-interval included. With a description at index 0 and a
              // match at index 1, the match rule gets sequence 2.
              int seqno = i + 1;   
              Integer seqNumber = new Integer(seqno);

              // The interval is parsed with new Integer, so a non-numeric value throws
              // NumberFormatException out of accept.
              if (subCV.getCmdName().equals("sequence-interval"))
                pMap._seqInterval = new Integer(subCV.getValue("seqInterval"));
              else if (subCV.getCmdName().equals("description")) 
                pMap._descr = subCV.getValue("descr");
              else if (subCV.getCmdName().equals("match")) 
              {
                // A match subcommand becomes an inline rule only when its condition parses.
                // Otherwise the whole match, nested actions included, is left out of the policy
                // map.
                MatchCondition mc = createMatchConditions(subCV, ft);
                if (mc != null)
                {
                  InlineRule inlineRule = new InlineRule();
                  inlineRule._matchCondition = mc;
                  inlineRule.setSeqNo(seqNumber);
                  ConfigValues scv = subCV.getModeCmdsValues(); 
                  int ncmds =  scv.numCmds();
                  ActionGroup actionGrp = null;

                  // The INSPECT action group is fetched only when there are nested commands. With
                  // ncmds at 0 the loop below does not run, so the null actionGrp is never used.
                  if (ncmds > 0)
                    actionGrp = inlineRule.getActionGroup(ActionGroupType.INSPECT, ft);
                  for (int j = 0; j < ncmds; j++) 
                  {
                    CmdValues actionCV = scv.getCmdValues(j);
                    // Commands other than permit, drop, log or reset come back null and are not
                    // added to the group.
                    com.cisco.nm.dice.pkgs.features.mpc.dm.Action action = createL7TelephonyInspectionPolicyMapActions(actionCV, ft);
                    if (action != null) actionGrp._actions.add(action);
                  }
                  pMap._rules.add(inlineRule);
                }
              }
              else if (subCV.getCmdName().equals("class"))
              {
                // A class subcommand refers to a class map by name. Whether that class map exists
                // in the model is not checked here.
                CompoundRule compoundRule = new CompoundRule(seqNumber, subCV.getValue("classMapName"));
                ConfigValues scv = subCV.getModeCmdsValues(); 
                int ncmds =  scv.numCmds();
                ActionGroup actionGrp = null;
                if (ncmds > 0)
                  actionGrp = compoundRule.getActionGroup(ActionGroupType.INSPECT, ft);
                for (int j = 0; j < ncmds; j++) 
                {
                  CmdValues actionCV = scv.getCmdValues(j); 
                  com.cisco.nm.dice.pkgs.features.mpc.dm.Action action = createL7TelephonyInspectionPolicyMapActions(actionCV, ft);
                  if (action != null) actionGrp._actions.add(action);
                }
                pMap._rules.add(compoundRule);
              }
            }
            _mpcModel._policyMaps.put(name, pMap);
          }
        }
     }
     // Reached only after the whole stream has been read without error. Code that waits for
     // CONSTRUCTED on either model sees the complete set of maps.
     changeState(ModelState.CONSTRUCTED);
     _mpcModel.changeState(ModelState.CONSTRUCTED);
   }

   /**
    * Builds one telephony match condition from a parsed match subcommand. The keyword keys are
    * tested in a fixed order and the first one present picks the match type. Each branch then
    * needs its value keys; if one is missing the method returns null and the partly filled
    * condition is thrown away. __SEQ, when present, becomes the condition's sequence number.
    */
   public MatchCondition createMatchConditions(CmdValues subCV, FeatureType ft) 
   {
     Integer seqNumber = null;

     if (subCV.getValue("__SEQ") != null)
       seqNumber = new Integer(subCV.getValue("__SEQ"));
     String matchName = null;
     matchName = subCV.getValue("matchName");
      MatchCondition_Telephony_Inspection mc = new MatchCondition_Telephony_Inspection(seqNumber, ft);
      mc._name = matchName;
      // Needs both "uri" and "length". The branch then needs uriType, uriOperator and uriLength in
      // that order, and a missing one returns null even though the match type is already set.
      if (subCV.containsKey("uri") && subCV.containsKey("length")) 
      {   // Uri Length 
        mc.set_matchType(MatchCondition_Telephony_Inspection_Type.uri_length);
        if (!subCV.containsKey("uriType"))
          return null;
        mc.set_uriType(subCV.getValue("uriType"));
        if (!subCV.containsKey("uriOperator"))
          return null;
        mc.set_uriOperator(subCV.getValue("uriOperator"));
        if (!subCV.containsKey("uriLength"))
          return null;
        // A non-numeric uriLength throws NumberFormatException instead of returning null.
        Integer length = new Integer(subCV.getValue("uriLength"));
        mc.set_uriLength(length);
      } 
      else if (subCV.containsKey("content")) 
      {
        // Content has two forms: with "length" it is a content-length match needing
        // contentOperator and contentLength; without it, "type" and "regex" are required for a
        // content-type match.
        if (subCV.containsKey("length")) 
        {  // Content Length
          mc.set_matchType(MatchCondition_Telephony_Inspection_Type.sip_content_length);
          if (!subCV.containsKey("contentOperator"))
          return null;
          mc.set_contentOperator(subCV.getValue("contentOperator"));
          if (!subCV.containsKey("contentLength"))
            return null;
          Integer length = new Integer(subCV.getValue("contentLength"));
          mc.set_contentLength(length);
        } 
        else 
        { 
          if (!subCV.containsKey("type"))
            return null;
          mc.set_matchType(MatchCondition_Telephony_Inspection_Type.sip_content_type);
          if (!subCV.containsKey("regex"))
            return null;
          mc.set_contentType(subCV.getValue("regex"));
        }
      } 
      else if (subCV.containsKey("request-method")) 
      {  // Request method
        mc.set_matchType(MatchCondition_Telephony_Inspection_Type.sip_request_method);
        if (!subCV.containsKey("reqMethod"))
          return null;
        mc.set_requestMethod(subCV.getValue("reqMethod"));
      } 
      else if (subCV.containsKey("message-path")) 
      {  // Message Path
        mc.set_matchType(MatchCondition_Telephony_Inspection_Type.message_path);
        if (!subCV.containsKey("regex"))
          return null;
        mc.set_messagePath(subCV.getValue("regex"));
      } 
      else if (subCV.containsKey("im-subscriber")) 
      {
        mc.set_matchType(MatchCondition_Telephony_Inspection_Type.im_subscriber);
        if (!subCV.containsKey("regex"))
          return null;
        mc.set_imSubscriber(subCV.getValue("regex"));
      } 
      else if (subCV.containsKey("third-party-registration")) 
      {
        mc.set_matchType(MatchCondition_Telephony_Inspection_Type.third_party);
        if (!subCV.containsKey("regex"))
          return null;
        mc.set_thirdParty(subCV.getValue("regex"));
      } 
      else if (subCV.containsKey("called-party")) 
      {
        mc.set_matchType(MatchCondition_Telephony_Inspection_Type.called_party);
        if (!subCV.containsKey("regex"))
          return null;
        mc.set_calledParty(subCV.getValue("regex"));
      } 
      else if (subCV.containsKey("calling-party")) 
      {
        mc.set_matchType(MatchCondition_Telephony_Inspection_Type.calling_party);
        if (!subCV.containsKey("regex"))
          return null;
        mc.set_callingParty(subCV.getValue("regex"));
      } 
      else if (subCV.containsKey("media-type")) 
      {
        mc.set_matchType(MatchCondition_Telephony_Inspection_Type.media_type);
        if (!subCV.containsKey("mediaType"))
          return null;
        mc.set_mediaType(subCV.getValue("mediaType"));
      } 
      else if (subCV.containsKey("message-id")) 
      {
        mc.set_matchType(MatchCondition_Telephony_Inspection_Type.message_id);
        // A single messageID sets operator "eq". Otherwise range, lowMessageID and highMessageID
        // are all required and the operator is "range". For example, low 10 and high 20 give low
        // 10, high 20 and "range". generateMatchConditionCmd uses this operator to choose which
        // form to write back.
        if (subCV.containsKey("messageID")) 
        {
          Integer val = new Integer(subCV.getValue("messageID"));
          mc.set_messageID(val);
          mc.set_msgIdOperator("eq");
        }
        else 
        {
          if (!subCV.containsKey("range"))
            return null;
          if (!subCV.containsKey("lowMessageID"))
            return null;
          Integer val = new Integer(subCV.getValue("lowMessageID"));
          mc.set_lowMessageID(val);
          if (!subCV.containsKey("highMessageID"))
            return null;
          Integer val1 = new Integer(subCV.getValue("highMessageID"));
          mc.set_highMessageID(val1);
          mc.set_msgIdOperator("range");
        }
      }
      else  
        return null;  
      return mc;
    }

   /**
    * Maps the action command name to a mode; any other name returns null, which callers skip. The
    * separate log flag is set whenever the command has a "log" key, so "drop log" gives mode drop
    * with the log flag true.
    */
   public com.cisco.nm.dice.pkgs.features.mpc.dm.Action createL7TelephonyInspectionPolicyMapActions(CmdValues subCV, FeatureType ft) 
   {
     Action_L7_Telephony_Appl_Inspection action = new Action_L7_Telephony_Appl_Inspection(ft);
     if (subCV.getCmdName().equals("permit")) 
       action.setMode(Action_L7_Telephony_Appl_Inspection_Mode.permit);
     else if (subCV.getCmdName().equals("drop")) 
       action.setMode(Action_L7_Telephony_Appl_Inspection_Mode.drop);
     else if (subCV.getCmdName().equals("log")) 
       action.setMode(Action_L7_Telephony_Appl_Inspection_Mode.log);
     else if (subCV.getCmdName().equals("reset")) 
       action.setMode(Action_L7_Telephony_Appl_Inspection_Mode.reset);
     else  
       return null;
     action.set_logAction(subCV.containsKey("log"));
     return action;
   }

  /**
   * Writes into the configuration CLI context's delivery ConfigValues for SIP, then Skinny, then
   * H.323. Each pass appends to the same object, so commands keep that order.
   */
  public void generateDelivery() 
  {
    ConfigValues cv = _device._dc.getConfTCliContext().getDelivery();
    generateDelivery(cv, FeatureType.L7_SIP_Appl_Inspection);  
    generateDelivery(cv, FeatureType.L7_SKINNY_Appl_Inspection);  
    generateDelivery(cv, FeatureType.L7_H323_Appl_Inspection);  
  }

  /**
   * For one protocol, class-map commands are written before policy-map commands. Both the current
   * and the backup collections come from the MPC model filtered by feature type.
   */
  public void generateDelivery(ConfigValues cv, FeatureType ft) 
  {
    ClassMaps currClassMaps = _mpcModel.getFeatureTypeClassMaps(ft);
    ClassMaps bkupClassMaps = _mpcModel._backup.getFeatureTypeClassMaps(ft);
    generateClassMapDelivery(currClassMaps, bkupClassMaps, cv);
    PolicyMaps currPolicyMaps = _mpcModel.getFeatureTypePolicyMaps(ft);
    PolicyMaps bkupPolicyMaps = _mpcModel._backup.getFeatureTypePolicyMaps(ft);
    generatePolicyMapDelivery(currPolicyMaps, bkupPolicyMaps, cv);
  }

  /**
   * Sorts class maps by name. When a backup exists, names found only in current are new, names
   * found in both but unequal by MPCUtil.CMEquals are modified, and names found only in backup are
   * deleted. With no backup, every current class map is new. When backup is non-null, current must
   * be non-null as well, since it is iterated without a check.
   */
  private void generateClassMapDelivery(ClassMaps current, ClassMaps backup, ConfigValues cv) 
  {
    Vector newCM = new Vector();
    Vector deletedCM = new Vector();
    Vector modifiedCM = new Vector();   
    if (backup != null) 
    {
        ClassMapsValuesIterator e = current.valuesIterator();
        while (e.hasNext()) 
        {
          ClassMap cm = e.next();
          ClassMap bcm = backup.get(cm._name);
          if (bcm == null) 
          {
            newCM.addElement(cm);
          } else if ((bcm._name.equals(cm._name)) && !MPCUtil.CMEquals(cm, bcm)) 
          {
            modifiedCM.addElement(cm);
          }
        }
        ClassMapsValuesIterator e1 = backup.valuesIterator();
        while (e1.hasNext()) 
        {
          ClassMap bcm = e1.next();
          ClassMap cm = current.get(bcm._name);
          if (cm == null) 
            deletedCM.addElement(bcm);
        }
      } 
      else if ((current != null) && (current.size() > 0)) 
      {
        ClassMapsValuesIterator e = current.valuesIterator();
        while (e.hasNext()) 
        {
          ClassMap cm = e.next();
          newCM.addElement(cm);
        }
      }

      // Deletions are written first with action 2, then new maps with action 1, then modified maps
      // as diffs. A name that was removed and a name that was added therefore both show up,
      // deletion before addition.
      if (deletedCM.size() > 0) 
      {
        for (int i = 0; i < deletedCM.size(); i++) 
        {
          ClassMap cm = (ClassMap) deletedCM.elementAt(i);
          generateCMDeliveryCmd(cv, cm, 2);
        }   
      }

      if (newCM.size() > 0) 
      {
        for (int i = 0; i < newCM.size(); i++) 
        {
          ClassMap cm = (ClassMap) newCM.elementAt(i);
          generateCMDeliveryCmd(cv, cm, 1);
        }
      }

      if (modifiedCM.size() > 0) 
      {
        for (int i = 0; i < modifiedCM.size(); i++) 
        {
          ClassMap currCM = (ClassMap) modifiedCM.elementAt(i);
          // backup is non-null here, because modifiedCM is only filled in the branch where a
          // backup exists.
          ClassMap exCM = backup.get(currCM._name);
          generateModifiedCMDeliveryCmd(cv, currCM, exCM);
        }
      }
      newCM.removeAllElements();
      deletedCM.removeAllElements();
      modifiedCM.removeAllElements();
      newCM = null;
      deletedCM = null;
      modifiedCM = null;
    }

   /**
    * Every form starts with the same header: class-map, type, the protocol keyword, inspect, the
    * match type and the name. Only action 1 nests the description and the match conditions; action
    * 2 sends the header alone. For example, a new SIP match-any map with a description and two
    * valid matches gets three nested commands, all with action 1.
    */
   private void generateCMDeliveryCmd(ConfigValues cv, ClassMap cm, int action) 
   {
     CmdValues cmd = new CmdValues("class-map");
     cmd.addValue("type","type");
     if (cm._featureType == FeatureType.L7_SIP_Appl_Inspection)
       cmd.addValue("sip","sip");
     else if (cm._featureType == FeatureType.L7_SKINNY_Appl_Inspection)
       cmd.addValue("skinny","skinny");
     else if (cm._featureType == FeatureType.L7_H323_Appl_Inspection)
       cmd.addValue("h323","h323");
     cmd.addValue("inspect", "inspect");
     cmd.addValue("matchType",(cm._matchType == MatchType.match_any) ? "match-any" : "match-all");
     cmd.addValue("classMapName", cm._name);

     if (action == 1) 
     {
       ConfigValues subCv = new ConfigValues();
       if (cm._descr != null) generateCMDescriptionCmd(subCv, cm, action);
       MatchCondition[] list = cm._matchConditions.toArray();
       int l = list.length;
       // generateMatchConditionCmd appends each valid condition to subCv itself. Invalid ones
       // return null and are left out, so the loop does not add them.
       for (int i = 0; i < l; i++) generateMatchConditionCmd(subCv, list[i], action, null);
       // The mode block is attached only when at least one nested command was produced, so an
       // empty map is sent as a bare header.
       if (subCv.numCmds() > 0) cmd.setModeCmdsValues(subCv);
     }
     cmd.setAction(action);
     cv.addCmdValues(cmd);
   }

   /**
    * A non-null but empty description produces no command, even though the callers only check for
    * null.
    */
   private void generateCMDescriptionCmd(ConfigValues subCv, ClassMap cm, int action)
   {
     CmdValues subCmd = null;
     if ((cm._descr != null) && (cm._descr.length() > 0)) 
     {
        subCmd = new CmdValues("description");
        subCmd.addValue("descr", cm._descr);
        subCmd.setAction(action);
        subCv.addCmdValues(subCmd);
     }
   }

   private void generatePMDescriptionCmd(ConfigValues subCv, PolicyMap pm, int action) 
   {
     CmdValues subCmd = null;
     if ((pm._descr != null) && (pm._descr.length() > 0)) 
     {
       subCmd = new CmdValues("description");
       subCmd.addValue("descr", pm._descr);
       subCmd.setAction(action);
       subCv.addCmdValues(subCmd);
     }
   }

   /**
    * Builds and appends one match command. The optional insert-before name comes first, then
    * __SEQ, then the keyword and value keys for the match type. On the wrong condition class, a
    * missing value or an unknown type it logs, returns null and appends nothing. On success it
    * sets the action, appends the command to subCv and returns it, so a caller can attach nested
    * actions.
    */
   private CmdValues generateMatchConditionCmd(ConfigValues subCv, MatchCondition mcondition, int action, String name) 
   {
     CmdValues subCmd = new CmdValues("match");
    
    // insert-before is written only for a non-empty name. Callers that do not reposition the match
    // pass null.
    if ((name != null) && (name.length() != 0))
    {
      subCmd.addValue("insert-before", "insert-before");
      subCmd.addValue("name", name);
    }

     // The same __SEQ key is read by createMatchConditions, so a sequence number survives a parse
     // and regenerate round trip.
     if (mcondition._seqNo != null) subCmd.addValue("__SEQ", mcondition._seqNo.toString());

     if (!(mcondition instanceof MatchCondition_Telephony_Inspection)) 
     {
       Log.println("Error: MatchCondition Type is wrong!");
       return null;
     }

     MatchCondition_Telephony_Inspection mc = (MatchCondition_Telephony_Inspection) mcondition;
     mc.get_matchType().toString();
     subCmd.addValue("matchName", mc._name);
     switch (mc.get_matchType().getValue())
     {
       case MatchCondition_Telephony_Inspection_Type.uri_length_Val: //Uri_Length
         int uriLength = mc.get_uriLength();
         // A length of -1 is treated as unset, as the error message says, and the match is not
         // written.
         if (uriLength != -1) 
         {
           subCmd.addValue("uri", "uri");
           subCmd.addValue("uriType", mc.get_uriType());
           subCmd.addValue("length", "length");
           subCmd.addValue("uriOperator", mc.get_uriOperator());
           subCmd.addValue("uriLength", new Integer(mc.get_uriLength()).toString());
         } 
         else 
         {
           Log.println("Error: Uri Length is null!");
           return null;
         }
         break;
       case MatchCondition_Telephony_Inspection_Type.called_party_Val: //called_party
         {
           String calledParty = mc.get_calledParty();
           if (calledParty != null && calledParty.length() != 0) 
           {
             subCmd.addValue("called-party", "called-party");
             subCmd.addValue("regex", mc.get_calledParty());
           } else {
             Log.println("Error: Called Party is null!");
             return null;
           }
         }
         break;
       case MatchCondition_Telephony_Inspection_Type.calling_party_Val: //calling_party
         {
           String callingParty = mc.get_callingParty();
           if (callingParty != null && callingParty.length() != 0) 
           {
             subCmd.addValue("calling-party", "calling-party");
             subCmd.addValue("regex", mc.get_callingParty());
           } else {
             Log.println("Error: Calling Party is null!");
             return null;
           }
         }
         break;
       case MatchCondition_Telephony_Inspection_Type.sip_content_type_Val: //sip_content_type
         {
           String contentType = mc.get_contentType();
           if (contentType != null && contentType.length() != 0) 
           {
             subCmd.addValue("content", "content");
             // Writes content, type and regex, the same keys the content-type parse branch
             // requires.
             subCmd.addValue("type", "type");
             subCmd.addValue("regex", mc.get_contentType());
           } else {
             Log.println("Error: Content type is null!");
             return null;
           }
         }
         break;
       case MatchCondition_Telephony_Inspection_Type.sip_content_length_Val: //sip_content_length
         {
           int contentLength = mc.get_contentLength();
           if (contentLength != -1) 
           {
             subCmd.addValue("content", "content");
             subCmd.addValue("length","length");
             subCmd.addValue("contentOperator", mc.get_contentOperator());
             subCmd.addValue("contentLength", new Integer(mc.get_contentLength()).toString());
           } else {
             Log.println("Error: Content Length is null!");
             return null;
           }
         }
         break;
       case MatchCondition_Telephony_Inspection_Type.im_subscriber_Val: //im_subscriber
         {
           String imSubscriber = mc.get_imSubscriber();
           if (imSubscriber != null && imSubscriber.length() != 0) 
           {
             subCmd.addValue("im-subscriber", "im-subscriber");
             subCmd.addValue("regex", imSubscriber);
           } else {
             Log.println("Error: imSubscriber is null!");
             return null;
           }
         }
         break;
       case MatchCondition_Telephony_Inspection_Type.media_type_Val: //media_type
         {
           String mediaType = mc.get_mediaType();
           if (mediaType != null && mediaType.length() != 0) 
           {
             subCmd.addValue("media-type", "media-type");
             subCmd.addValue("mediaType", mediaType);
           } else {
             Log.println("Error: mediaType is null!");
             return null;
           }
         }
         break;
       case MatchCondition_Telephony_Inspection_Type.message_id_Val: //message_id
         // The operator stored at parse time picks the form: "eq" writes a single messageID,
         // "range" writes lowMessageID and highMessageID. Any other operator is rejected.
         if (mc.get_msgIdOperator().equals("eq")) 
         {
           subCmd.addValue("message-id", "message-id");
           subCmd.addValue("messageID", new Integer(mc.get_messageID()).toString());
         } 
         else if (mc.get_msgIdOperator().equals("range")) 
         {
           subCmd.addValue("message-id", "message-id");
           subCmd.addValue("range","range");
           subCmd.addValue("lowMessageID", new Integer(mc.get_lowMessageID()).toString());
           subCmd.addValue("highMessageID", new Integer(mc.get_highMessageID()).toString());
         } 
         else 
         {
           Log.println("Error: Message ID is null!");
           return null;
         }
         break;
       case MatchCondition_Telephony_Inspection_Type.message_path_Val: // message path
         {
           String messagePath = mc.get_messagePath();
           if (messagePath != null && messagePath.length() != 0) 
           {
             subCmd.addValue("message-path", "message-path");
             subCmd.addValue("regex", messagePath);
           } 
           else 
           {
             Log.println("Error: messagePath is null!");
             return null;
           }
         }
         break;
       case MatchCondition_Telephony_Inspection_Type.sip_request_method_Val: //request_method 
         {
           String requestMethod = mc.get_requestMethod();
           if (requestMethod != null && requestMethod.length() != 0) 
           {
             subCmd.addValue("request-method", "request-method");
             subCmd.addValue("reqMethod", requestMethod);
           } 
           else 
           {
             Log.println("Error: requestMethod is null!");
             return null;
           }
         }
         break;
       case MatchCondition_Telephony_Inspection_Type.third_party_Val: //third_party
         {
           String thirdParty = mc.get_thirdParty();
           if (thirdParty != null && thirdParty.length() != 0) 
           {
              subCmd.addValue("third-party-registration", "third-party-registration");
              subCmd.addValue("regex", thirdParty);
            } 
            else 
            {
              Log.println("Error: thirdParty is null!");
              return null;
            }
          }
          break;
        default:
          Log.println("Error: Unknown Match Type!");
          return null;
        }
      subCmd.setAction(action);
      subCv.addCmdValues(subCmd);
      return subCmd;
    }

  /**
   * Sorts policy maps the same way as class maps: new and modified are found by walking current,
   * and deleted by walking backup. The output order is deleted with action 2, then new with action
   * 1, then modified as diffs. Note that MPCUtil.PMEquals gets the backup map first.
   */
  private void generatePolicyMapDelivery(PolicyMaps current, PolicyMaps backup, ConfigValues cv) 
  {
    Vector newPM = new Vector();
    Vector deletedPM = new Vector();
    Vector modifiedPM = new Vector();   
    if (backup != null) 
    {
      PolicyMapsValuesIterator e = current.valuesIterator();
      while (e.hasNext()) 
      {
        PolicyMap pm = e.next();
        PolicyMap bpm = backup.get(pm._name);
        if (bpm == null) 
        {
          newPM.addElement(pm);
        } 
        else if ((bpm._name.equals(pm._name)) && !MPCUtil.PMEquals(bpm,pm)) 
        {
          modifiedPM.addElement(pm);
        }
      }
      PolicyMapsValuesIterator e1 = backup.valuesIterator();
      while (e1.hasNext()) 
      {
        PolicyMap bpm = e1.next();
        PolicyMap pm = current.get(bpm._name);
        if (pm == null) deletedPM.addElement(bpm);
      }
    } 
    else if ((current != null) && (current.size() > 0)) 
    {
      PolicyMapsValuesIterator e = current.valuesIterator();
      while (e.hasNext()) 
      {
        PolicyMap pm = e.next();
        newPM.addElement(pm);
      }
    }

    if (deletedPM.size() > 0) 
    {
      for (int i = 0; i < deletedPM.size(); i++) 
      {
        PolicyMap pm = (PolicyMap) deletedPM.elementAt(i);
        generatePMDeliveryCmd(cv, pm, 2);
      }   
    }

    if (newPM.size() > 0) 
    {
      for (int i = 0; i < newPM.size(); i++) 
      {
        PolicyMap pm = (PolicyMap) newPM.elementAt(i);
        generatePMDeliveryCmd(cv, pm, 1);
      }
    }

    if (modifiedPM.size() > 0) 
    {
      for (int i = 0; i < modifiedPM.size(); i++) 
      {
        PolicyMap currPM = (PolicyMap) modifiedPM.elementAt(i);
        PolicyMap bPM = backup.get(currPM._name);
        generateModifiedPMDeliveryCmd(cv, currPM, bPM);
      }
    }
    newPM.removeAllElements();
    deletedPM.removeAllElements();
    modifiedPM.removeAllElements();
    newPM = null;
    deletedPM = null;
    modifiedPM = null;
  }

  /**
   * Builds the policy-map header. SIP alone also gets "all-match"; Skinny and H.323 do not. For
   * action 1 the description, then the sequence interval, then every rule in list order are
   * nested; action 2 sends the header alone.
   */
  private void generatePMDeliveryCmd(ConfigValues cv, PolicyMap pm, int action) 
  {
    CmdValues pmd = new CmdValues("policy-map");
    pmd.addValue("type","type");
    pmd.addValue("inspect","inspect");
    if (pm._featureType == FeatureType.L7_SIP_Appl_Inspection)
    {
      pmd.addValue("sip","sip");
      pmd.addValue("all-match","all-match");
    }
    else if (pm._featureType == FeatureType.L7_SKINNY_Appl_Inspection)
      pmd.addValue("skinny","skinny");
    else if (pm._featureType == FeatureType.L7_H323_Appl_Inspection)
      pmd.addValue("h323","h323");
    pmd.addValue("policyMapName", pm._name);

    if (action == 1) 
    {
      ConfigValues subCv = new ConfigValues();
      if (pm._descr != null) generatePMDescriptionCmd(subCv, pm, action);
      if (pm._seqInterval != null) generatePMSeqIntervalCmd(subCv, pm, action);
      com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyRule[] list = pm._rules.toArray();
      int l = list.length;
      for (int i = 0; i < l; i++) generatePMRuleCmd(subCv, list[i], action);
      if (subCv.numCmds() > 0) pmd.setModeCmdsValues(subCv);
    }
    pmd.setAction(action);
    cv.addCmdValues(pmd);
  }

  /**
   * A compound rule becomes a class command; _classMapName2 is preferred over _matchName2 as the
   * insert-before target when _insertBefore is set. An inline rule becomes a match command built,
   * and already appended, by generateMatchConditionCmd. The inline flag stops it from being
   * appended twice. For action 1, the actions of every group are nested; a deletion carries no
   * actions.
   */
  private void generatePMRuleCmd(ConfigValues subCv, com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyRule rule, int action)
  {
    if (rule == null) return;
    boolean inline = false;
    CmdValues subCmd;
    if (rule instanceof CompoundRule)
    {
      subCmd = new CmdValues("class");
      subCmd.addValue("classMapName", ((CompoundRule)rule)._classMapName);
      if (rule._insertBefore)
      {
        if (((CompoundRule)rule)._classMapName2 != null)
        {
          subCmd.addValue("insert-before", "insert-before");
          subCmd.addValue("name",((CompoundRule)rule)._classMapName2);
        }
        else if  (((CompoundRule)rule)._matchName2 != null)
        {
          subCmd.addValue("insert-before", "insert-before");
          subCmd.addValue("name", ((CompoundRule)rule)._matchName2);
        }
      }
      subCmd.setAction(action);
    }
    else 
    {
      String mname = null;
      if (rule._insertBefore)
      {
        if (rule._classMapName2 != null)
          mname = rule._classMapName2;
        else if  (rule._matchName2 != null)
          mname = rule._matchName2;
      }
      // inline match commands are added to subCv by generateMatchConditionCmd itself
      subCmd = generateMatchConditionCmd(subCv, ((InlineRule)rule)._matchCondition, action, mname);
      inline = true;
    }

    // If an inline match is invalid, subCmd is null: the actions are still built but never
    // attached or sent.
    if (action == 1) 
    {
      ConfigValues subCmdCv = new ConfigValues();
      com.cisco.nm.dice.pkgs.features.mpc.dm.ActionGroup[] list = rule._actionGroups.toArray();
      int l = list.length;
      for (int i = 0; i < l; i++)
      {
        com.cisco.nm.dice.pkgs.features.mpc.dm.Action[] aList = list[i]._actions.toArray();
        int m = aList.length;
        for (int j = 0; j< m; j++) generatePMActionCmd(subCmdCv, aList[j], action);
      }
      if (subCmdCv.numCmds() > 0 && subCmd != null) subCmd.setModeCmdsValues(subCmdCv);
    }
    if (subCmd != null)
    {
      subCmd.setAction(action);
      if (!inline) subCv.addCmdValues(subCmd);
    }
  }

  /**
   * Writes sequence-interval only when the policy map has one, using its decimal string.
   */
  private void generatePMSeqIntervalCmd(ConfigValues subCv, PolicyMap pm, int action)
  {
    CmdValues subCmd = null;
    if (pm._seqInterval != null) 
    {
      subCmd = new CmdValues("sequence-interval");
      subCmd.addValue("seqInterval", pm._seqInterval.toString());
      subCmd.setAction(action);
      subCv.addCmdValues(subCmd);
    }
  }

  /**
   * Actions of other classes are ignored. The mode picks the command name, and the log flag adds a
   * "log" key, the reverse of createL7TelephonyInspectionPolicyMapActions. For example, drop with
   * the log flag becomes a "drop" command carrying "log".
   */
  private void generatePMActionCmd(ConfigValues subCv, com.cisco.nm.dice.pkgs.features.mpc.dm.Action action, int cmdAction)
  {
    if (action != null && action instanceof Action_L7_Telephony_Appl_Inspection)
    {
      Action_L7_Telephony_Appl_Inspection act = (Action_L7_Telephony_Appl_Inspection) action;
      CmdValues subCmd = null;
      if (act.getMode() == Action_L7_Telephony_Appl_Inspection_Mode.permit)
        subCmd = new CmdValues("permit");
      else if (act.getMode() == Action_L7_Telephony_Appl_Inspection_Mode.drop)
        subCmd = new CmdValues("drop");
      else if (act.getMode() == Action_L7_Telephony_Appl_Inspection_Mode.log)
        subCmd = new CmdValues("log");
      else if (act.getMode() == Action_L7_Telephony_Appl_Inspection_Mode.reset)
        subCmd = new CmdValues("reset");
      if (act.is_logAction())
        subCmd.addValue("log", "log");
      subCmd.setAction(cmdAction);
      subCv.addCmdValues(subCmd);
    }
  }

  /**
   * Writes one policy-map command, always with action 1, whose nested commands carry only the
   * differences from the backup map. The header is written even when no difference is found.
   */
  private void generateModifiedPMDeliveryCmd(ConfigValues cv, PolicyMap pm, PolicyMap bpm) 
  {
    CmdValues pmd = new CmdValues("policy-map");
    pmd.addValue("type", "type");
    pmd.addValue("inspect", "inspect");
    if (pm._featureType == FeatureType.L7_SIP_Appl_Inspection)
    {
      pmd.addValue("sip", "sip");
      pmd.addValue("all-match", "all-match");
    }
    else if (pm._featureType ==  FeatureType.L7_SKINNY_Appl_Inspection)
      pmd.addValue("skinny", "skinny");
    else if (pm._featureType == FeatureType.L7_H323_Appl_Inspection)
      pmd.addValue("h323", "h323");
    pmd.addValue("policyMapName", pm._name);

    ConfigValues subCv = new ConfigValues();

    // description set in current model
    if (pm._descr != null && pm._descr.length() != 0)  
    {
      // The current description is sent as an add when the backup has none or has a different
      // text. When the current one is empty and the backup has one, the backup's text is sent with
      // action 2 to remove it.
      if ((bpm._descr == null) || ((bpm._descr != null) && (!pm._descr.equals(bpm._descr))))
      {
        generatePMDescriptionCmd(subCv, pm, 1);    //  add or modify description
      }
    }
    else if (bpm._descr != null && bpm._descr.length() != 0) 
    {
      //if in backup, but not in current. delete description
      generatePMDescriptionCmd(subCv, bpm, 2);
    }

    // for pm._rules.. just go through policy rules for current and backup models. 
    com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyRule[] cList = pm._rules.toArray();
    com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyRule[] bList = bpm._rules.toArray();

    if (pm._rules  == null && bpm._rules != null)   //if in backup, but not in current. delete all entries
    {
      int l = bList.length;
      for (int i = 0; i < l; i++) generatePMRuleCmd(subCv, bList[i], 2);
    }
    else if (pm._rules != null && bpm._rules == null) 
    {    // if in current, but not in backup. add all entries
      int l = cList.length;
      for (int i = 0; i < l; i++) generatePMRuleCmd(subCv, cList[i], 1);
    }
    else if (pm._rules != null && bpm._rules != null)   
    {
      // added, modified, deleted. 
      Vector deletedPolicyRules = new Vector();
      Vector addedPolicyRules = new Vector();
      Vector modifiedPolicyRules = new Vector();
      // deleted first
      deletedPolicyRules = MPCUtil.getDeletedPolicyRules(bList, cList);
      for (int i = 0; i < deletedPolicyRules.size(); i++) 
      {
        com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyRule pr = (com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyRule) deletedPolicyRules.elementAt(i);
        if (pr != null) generatePMRuleCmd(subCv, pr, 2);
      }   

      // added 
      addedPolicyRules = MPCUtil.getAddedPolicyRules(bList, cList);
      for (int i = 0; i < addedPolicyRules.size(); i++)
      {
        com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyRule pr = (com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyRule)addedPolicyRules.elementAt(i);
        if (pr != null)  generatePMRuleCmd(subCv, pr, 1);
      }
      // modified 
      modifiedPolicyRules = MPCUtil.getModifiedPolicyRules(bList, cList);
      for (int i = 0; i < modifiedPolicyRules.size(); i++)
      {
        com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyRule pr = (com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyRule) modifiedPolicyRules.elementAt(i);
        if (pr != null) 
        {
          // Each backup rule that MPCUtil.PREqual pairs with the modified rule produces its own
          // command. The loop does not stop at the first pair, so two paired backup rules would
          // give two commands.
          for (int j = 0; j < bList.length; j++)
          {
            com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyRule bpr = bList[j];
            if (MPCUtil.PREqual(pr, bpr, true))
            {
              boolean inline = false;
              CmdValues subCmd;
              if (pr instanceof CompoundRule) 
              {
                subCmd = new CmdValues("class");
                subCmd.addValue("classMapName", ((CompoundRule)pr)._classMapName);
                // insert-before is written only when it is requested and differs from the backup
                // rule's position, as judged by MPCUtil.InsertbeforeEqual. An unchanged position
                // is not sent again.
                if (pr._insertBefore && !MPCUtil.InsertbeforeEqual(pr,bpr))
                {
                  if (((CompoundRule)pr)._classMapName2 != null)
                  {
                    subCmd.addValue("insert-before", "insert-before");
                    subCmd.addValue("name", ((CompoundRule)pr)._classMapName2);
                  }
                  else if  (((CompoundRule)pr)._matchName2 != null)
                  {
                    subCmd.addValue("insert-before", "insert-before");
                    subCmd.addValue("name", ((CompoundRule)pr)._matchName2);
                  }
                }
                subCmd.setAction(1);
              } 
              else 
              {
                String mname = null;
                if (pr._insertBefore && !MPCUtil.InsertbeforeEqual(pr,bpr))
                {
                  if (pr._classMapName2 != null)
                    mname = pr._classMapName2;
                  else if  (pr._matchName2 != null)
                    mname = pr._matchName2;
                }
                subCmd = generateMatchConditionCmd(subCv, ((InlineRule)pr)._matchCondition, 1, mname);
                // An invalid inline match condition skips this pairing, and none of its action
                // changes are written.
                if (subCmd == null) continue;
                inline = true;
              }
          
              ConfigValues subCmdCv = new ConfigValues();
              Vector deletedActions = new Vector();
              Vector addedActions = new Vector();
              // Only action differences are nested: removed actions with action 2, then new
              // actions with action 1. Unchanged actions are not written.
              deletedActions = MPCUtil.getDeletedActions(bpr, pr);
              for (int k = 0; k < deletedActions.size(); k++) 
              {
                com.cisco.nm.dice.pkgs.features.mpc.dm.Action ba = (com.cisco.nm.dice.pkgs.features.mpc.dm.Action) deletedActions.elementAt(k);
                if (ba != null) generatePMActionCmd(subCmdCv, ba, 2);
              }
              addedActions = MPCUtil.getAddedActions(bpr, pr);
              for (int k = 0; k < addedActions.size(); k++) 
              {
                com.cisco.nm.dice.pkgs.features.mpc.dm.Action ca = (com.cisco.nm.dice.pkgs.features.mpc.dm.Action) addedActions.elementAt(k);
                if (ca != null) generatePMActionCmd(subCmdCv, ca, 1);
              }
              // Both branches set action 1 and append only compound rules. An inline match was
              // already appended by generateMatchConditionCmd, so the only difference between them
              // is whether action changes are attached.
              if (subCmdCv.numCmds() > 0) 
              {
                subCmd.setModeCmdsValues(subCmdCv);
                subCmd.setAction(1);
                if (!inline) subCv.addCmdValues(subCmd);
              }
              else 
              {
                //no changes in action, just add policy rule
                subCmd.setAction(1);
                if (!inline) subCv.addCmdValues(subCmd); 
              }
            }
          }
        }
      }
    }

    // The header is always sent with action 1, since it opens the existing policy map to apply the
    // nested changes.
    if (subCv.numCmds() > 0) pmd.setModeCmdsValues(subCv);
    pmd.setAction(1);
    cv.addCmdValues(pmd);
  }

  /**
   * Writes one class-map command, always with action 1, nesting only the changes from the backup.
   * A description is added or changed when current has a non-empty one that differs, and removed
   * when only the backup has one. Match conditions are handled only as MPCUtil's deleted and added
   * lists, removals first with action 2, then additions with action 1.
   */
  private void generateModifiedCMDeliveryCmd(ConfigValues cv, ClassMap cm, ClassMap bcm) 
  {
    CmdValues cmd = new CmdValues("class-map");
    cmd.addValue("type","type");

    if (cm._featureType == FeatureType.L7_SIP_Appl_Inspection)
      cmd.addValue("sip","sip");
    else if (cm._featureType == FeatureType.L7_SKINNY_Appl_Inspection)
      cmd.addValue("skinny","skinny");
    else if (cm._featureType == FeatureType.L7_H323_Appl_Inspection)
      cmd.addValue("h323","h323");
    cmd.addValue("inspect","inspect");
    cmd.addValue("matchType",(cm._matchType == MatchType.match_any) ? "match-any" : "match-all");
    cmd.addValue("classMapName", cm._name);

    ConfigValues subCMCfg = new ConfigValues();
    if (cm._descr != null && cm._descr.length() != 0) 
    {
      if ((bcm._descr == null) || (bcm._descr != null && !cm._descr.equals(bcm._descr))) 
      {
        generateCMDescriptionCmd(subCMCfg, cm, 1);    //  add or modify description
      }
    }
    else if (bcm._descr != null && bcm._descr.length() != 0) 
    {
      generateCMDescriptionCmd(subCMCfg, bcm, 2);
    }

    MatchCondition[] cList = cm._matchConditions.toArray();
    MatchCondition[] bList = bcm._matchConditions.toArray();

    if (cm._matchConditions == null && bcm._matchConditions != null)
    {
      for (int i = 0; i < bList.length; i++) generateMatchConditionCmd(subCMCfg, bList[i], 2, null);
    }
    else if (cm._matchConditions != null && bcm._matchConditions == null) 
    {
      for (int i = 0; i < cList.length; i++) generateMatchConditionCmd(subCMCfg, cList[i], 1, null);
    }
    else if (cm._matchConditions != null && bcm._matchConditions != null)   
    {
      Vector deletedMatchConditions = new Vector();
      Vector addedMatchConditions = new Vector();
      // deleted
      deletedMatchConditions = MPCUtil.getDeletedMatchConditions(bList, cList);
      for (int i = 0; i < deletedMatchConditions.size(); i++) 
      {
        MatchCondition omc = (MatchCondition) deletedMatchConditions.elementAt(i);
        if (omc != null) generateMatchConditionCmd(subCMCfg, omc, 2, null);
      }   
      addedMatchConditions = MPCUtil.getAddedMatchConditions(bList, cList);
      for (int i = 0; i < addedMatchConditions.size(); i++) 
      {
        MatchCondition nmc = (MatchCondition) addedMatchConditions.elementAt(i);
        if (nmc != null) generateMatchConditionCmd(subCMCfg, nmc, 1, null);
      }
    }
    if (subCMCfg.numCmds() > 0) cmd.setModeCmdsValues(subCMCfg);
    cmd.setAction(1);
    cv.addCmdValues(cmd);
  }

    /**
     * Does nothing: the transient references, such as the version, connection and MPC models, are
     * not set by this method.
     */
    protected void reinitializeTransients(ModelController original) throws Exception {}
}
