/*
 * Reads the FTP inspection class-maps and policy-maps from a device's running configuration into
 * the shared MPC model, and later turns the differences between that model and its backup into
 * delivery commands. init waits for the version model, sets up the CLI parser and queues a
 * show-run request; the response comes back through accept. accept fills _mpcModel's class-map and
 * policy-map collections, then marks this model and _mpcModel CONSTRUCTED. generateDelivery
 * compares current and backup maps of the L7_FTP_Appl_Inspection feature type, appending removals
 * (action 2), then additions (action 1), then in-place modifications to the delivery ConfigValues.
 */
package com.cisco.nm.dice.pkgs.features.mpc.cli.ftpinspect;

import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.dm.abstractconnection.AbstractConnectionModel;
import com.cisco.nm.dice.pkgs.base.dm.abstractversion.AbstractVersionModel;
import com.cisco.nm.dice.pkgs.features.mpc.dm.AbstractMPCModel;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ActionGroup;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ActionGroupType;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Ftp_Appl_Inspection;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Ftp_Appl_Inspection_Mode;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ClassMap;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ClassMaps;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ClassMapsValuesIterator;
import com.cisco.nm.dice.pkgs.features.mpc.dm.CompoundRule;
import com.cisco.nm.dice.pkgs.features.mpc.dm.FeatureType;
import com.cisco.nm.dice.pkgs.features.mpc.dm.InlineRule;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MPCUtil;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L7_FTP_Appl_Inspection_request_command;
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

public class FtpInspectionMPCModel extends ModelController implements ShowRunResponseHandlerIf, Serializable
{
	/**
	 * Transient, so Java serialization skips these dependency models; init and the delivery
	 * methods dereference them, so they must be set before either runs.
	 */
	transient AbstractVersionModel _abstractVersionModel;
	transient AbstractConnectionModel _connectionModel;
	transient AbstractMPCModel _mpcModel;
	public transient FtpInspectionMPCModel _backup;
	/**
	 * The version model must be CONSTRUCTED first because its version configures the CLI parser
	 * that will parse the show-run output. This model is passed twice to the request: as the
	 * requesting model and as the ShowRunResponseHandlerIf whose accept receives the parsed
	 * commands.
	 */
	public void init() throws Exception {
		//wait for dependent model to finish construction
		//first so that its state is valid when this model is constructed
		_abstractVersionModel.waitForState(ModelState.CONSTRUCTED);
		_device._dc.getCliContext().setCliParserInfo(_abstractVersionModel.getIosVersion());
		_device._dc.enqRequest(new ShowRunHttpRequest(this,300,this));
	}
	
	/**
	 * Reads commands until the stream returns null. Only commands carrying all three keys "type",
	 * "ftp" and "inspect" are handled; all others are skipped. Both models change state only after
	 * the whole stream is read, so anything waiting for CONSTRUCTED sees the complete set of maps;
	 * if read or parsing throws, neither state changes.
	 */
	public void accept(CmdValuesStream cvs) throws Exception {
		CmdValues cmd = null;
		while ( (cmd = cvs.read()) != null )
		{
			// This if has no braces, so the following else-if pairs with the class-map test inside
			// it, not with this filter.
			if (cmd.containsKey("type") && cmd.containsKey("ftp") && cmd.containsKey("inspect"))
				if (cmd.getCmdName().equals("class-map")) {
					String name=cmd.getValue("classMapName");
					//class-maps are always read as match-any
					MatchType matchType = MatchType.match_any;
					
					ClassMap cMap=new ClassMap(name, FeatureType.L7_FTP_Appl_Inspection,matchType); 
					ConfigValues confV = cmd.getModeCmdsValues();
					int numcmds = confV.numCmds();
					for (int i=0; i<numcmds; i++) {
						CmdValues subCV = confV.getCmdValues(i);
						if (subCV.getCmdName().equals("description")) 
							cMap._descr=subCV.getValue("descr");
						else {
							// Any mode command other than description goes through
							// createMatchConditions; ones it does not recognise come back null and
							// are dropped.
							MatchCondition mc = createMatchConditions(subCV);	
							if (mc != null) 
								cMap._matchConditions.add(mc);
						}
					}
					
					// The class map is stored under its parsed name in the shared model, where
					// generateDelivery later reads it back by feature type.
					_mpcModel._classMaps.put(name, cMap);
				}
				else if(cmd.getCmdName().equals("policy-map")){
					String name=cmd.getValue("policyMapName");
					PolicyMap pMap=new PolicyMap(name ,FeatureType.L7_FTP_Appl_Inspection);
					ConfigValues confV = cmd.getModeCmdsValues();
					int numcmds = confV.numCmds();
					for (int i=0; i<numcmds; i++) {
						CmdValues subCV = confV.getCmdValues(i);
						// A rule's sequence number is its position among all mode commands,
						// counting description and ignored commands too. Example: description at
						// index 0 and a match at index 1 give that match rule sequence number 2.
						int seqno=i+1;
						Integer seqNumber=new Integer(seqno);
						if (subCV.getCmdName().equals("description")) 
							pMap._descr=subCV.getValue("descr");
						else if (subCV.getCmdName().equals("match"))	 {
							MatchCondition mc = createMatchConditions(subCV);	
							if (mc != null) {
								InlineRule inlineRule=new InlineRule();
								inlineRule._matchCondition=mc;
								inlineRule.setSeqNo(seqNumber);
								
								ConfigValues scv = subCV.getModeCmdsValues();
								int ncmds = scv.numCmds();
								ActionGroup actionGrp=null;
								
								// An action group is requested only when the match has nested
								// commands; with none, actionGrp stays null and the loop below
								// does not run.
								if(ncmds >0){
									actionGrp=inlineRule.getActionGroup(ActionGroupType.INSPECT, FeatureType.L7_FTP_Appl_Inspection);
								}
								for (int j = 0; j < ncmds; j++) {
									CmdValues actionCV = scv.getCmdValues(j);
									// Only deny and mask-reply become actions; other nested
									// commands return null and are left out, but the rule is still
									// added.
									Action action = createFtpInspectionPolicyMapActions(actionCV);
									
									if (action != null){
										actionGrp._actions.add(action);
									}
									
								}
								pMap._rules.add(inlineRule);
								
							}
						}else if (subCV.getCmdName().equals("class") )  {
							// A class command becomes a CompoundRule that refers to the class map
							// by name only; no check is made that such a class map was read.
							CompoundRule compoundRule=new CompoundRule(seqNumber,subCV.getValue("classMapName"));
							
							ConfigValues scv = subCV.getModeCmdsValues();
							int ncmds = scv.numCmds();
							ActionGroup actionGrp=null;
							if(ncmds>0){
								actionGrp=compoundRule.getActionGroup(ActionGroupType.INSPECT, FeatureType.L7_FTP_Appl_Inspection);
							}
							for (int j = 0; j < ncmds; j++) {
								CmdValues actionCV = scv.getCmdValues(j);
								Action action = createFtpInspectionPolicyMapActions(actionCV);
								if (action != null ) 
									actionGrp._actions.add(action);
							}
							pMap._rules.add(compoundRule);
							
						}
					}
					_mpcModel._policyMaps.put(name, pMap);
					
				}
				
		}
		changeState(ModelState.CONSTRUCTED);
		_mpcModel.changeState(ModelState.CONSTRUCTED);
	}
	
	/**
	 * The optional __SEQ value is parsed as an Integer, so a non-numeric value throws
	 * NumberFormatException. Only request-method matches produce a condition; it carries reqMethod
	 * and the optional matchName. A missing or empty reqMethod is logged and gives null, as does
	 * any other match kind.
	 */
	public MatchCondition createMatchConditions(CmdValues subCV) {
		Integer seqNumber=null;
		if(subCV.getValue("__SEQ")!=null)
			seqNumber=new Integer(subCV.getValue("__SEQ"));
		String matchName=null;
		matchName=subCV.getValue("matchName");
		if (subCV.containsKey("request-method")) {
			String reqmethod = subCV.getValue("reqMethod");
			if (reqmethod == null || reqmethod.length() == 0) {
				Log.println("Error: No reqMethod found!");
				return null;
			}else {
				MatchCondition_L7_FTP_Appl_Inspection_request_command mc=new MatchCondition_L7_FTP_Appl_Inspection_request_command(seqNumber,reqmethod);
				mc._name=matchName;
				return mc;
			}
		}
		return null;
	}
	/**
	 * Maps the command name to an action mode by exact string comparison; any other name gives
	 * null.
	 */
	public Action createFtpInspectionPolicyMapActions(CmdValues subCV)
	{
		if (subCV.getCmdName().equals("deny")) {
			return new Action_L7_Ftp_Appl_Inspection(Action_L7_Ftp_Appl_Inspection_Mode.deny);}
		if (subCV.getCmdName().equals("mask-reply")) {
			return new Action_L7_Ftp_Appl_Inspection(Action_L7_Ftp_Appl_Inspection_Mode.mask_reply);}
		return null;
	}
	
	/******************START DELIVERY SECTION******************/
	
	public void generateDelivery() {
	    // Class-map commands are appended before policy-map commands, so a class rule that names a
	    // newly added class map comes after that map's definition in the delivery.
	    ConfigValues cv = _device._dc.getConfTCliContext().getDelivery();
		
	    ClassMaps currClassMaps = _mpcModel.getFeatureTypeClassMaps(FeatureType.L7_FTP_Appl_Inspection);
	    // _mpcModel._backup is dereferenced here, so it must exist; a null result from it means no
	    // backup, and every current map is then delivered as new.
	    ClassMaps bkupClassMaps = _mpcModel._backup.getFeatureTypeClassMaps(FeatureType.L7_FTP_Appl_Inspection);
	    generateClassMapDelivery(currClassMaps, bkupClassMaps, cv);
		
	    PolicyMaps currPolicyMaps = _mpcModel.getFeatureTypePolicyMaps(FeatureType.L7_FTP_Appl_Inspection);
	    PolicyMaps bkupPolicyMaps =_mpcModel._backup.getFeatureTypePolicyMaps(FeatureType.L7_FTP_Appl_Inspection);
	    generatePolicyMapDelivery(currPolicyMaps, bkupPolicyMaps, cv); 
	    
	}
	
	 /**
	  * Sorts class maps into three lists: in current but not backup (new), in both but unequal per
	  * MPCUtil.CMEquals (modified), and in backup but not current (deleted). Without a backup
	  * every current map is new; with neither, nothing is emitted.
	  */
	 private void generateClassMapDelivery(ClassMaps current, ClassMaps backup, ConfigValues cv) {
		Vector newCM=new Vector();
		Vector deletedCM=new Vector();
		Vector modifiedCM=new Vector();
		if (backup != null){
		    for(ClassMapsValuesIterator e = current.valuesIterator(); e.hasNext() ; ){
				ClassMap cm=e.next();
				
				ClassMap bcm=backup.get(cm._name);
				if (bcm == null) {
					newCM.addElement(cm);
				}
				else{
						if (!bcm._name.equals(cm._name)) continue;
						if (!MPCUtil.CMEquals(cm,bcm))
							modifiedCM.addElement(cm);
					}
			}	
		    for(ClassMapsValuesIterator e = backup.valuesIterator(); e.hasNext(); ){
				ClassMap bcm=e.next();
				ClassMap cm=current.get(bcm._name);
				if (cm == null) {
					deletedCM.addElement(bcm);
				}
			}	
		}
		else{
				if(current!= null && current.size() > 0){
				for(ClassMapsValuesIterator e = current.valuesIterator(); e.hasNext() ;){
					
					ClassMap cm=e.next();
					
					newCM.addElement(cm);	
				}
			}
		}
		
		// Deletions go first, then additions, then modifications; a deleted map is sent as a bare
		// header with action 2, which removes the whole class map.
		if (deletedCM.size() > 0) {
			for (int i=0 ; i< deletedCM.size(); i++)
				generateCMDeliveryCmd(cv, (ClassMap)deletedCM.elementAt(i), 2);
		}
		if (newCM.size() > 0) {
			for (int i=0 ; i< newCM.size(); i++)
				generateCMDeliveryCmd(cv, (ClassMap)newCM.elementAt(i), 1);			
		}
		if (modifiedCM.size() > 0) {
			for (int i=0 ; i< modifiedCM.size(); i++)
			{
				ClassMap currCM = (ClassMap) modifiedCM.elementAt(i);
				ClassMap exCM = backup.get(currCM._name);
				generateModifiedCMDeliveryCmd(cv, currCM,exCM);
			}
		}
		newCM.removeAllElements();
		deletedCM.removeAllElements();
		modifiedCM.removeAllElements();
		newCM =null;
		deletedCM = null;
		modifiedCM = null;
	 }
	
	 // action 1 adds the command, action 2 removes it
	 private void generateCMDeliveryCmd(ConfigValues cv, ClassMap cm, int action)
	 {
		// The header carries the same type, ftp and inspect keys that accept filters on, plus
		// match-any, matching the match-any type every parsed class map is given.
		CmdValues cmd=new CmdValues("class-map");
		cmd.addValue("type","type");
		cmd.addValue("ftp","ftp");
		cmd.addValue("inspect","inspect");
		cmd.addValue("match-any","match-any");
		cmd.addValue("classMapName", cm._name);
		// Only an add carries mode commands: the description, then every match condition in list
		// order. If none result, the header is sent with no mode commands.
		if (action == 1) {
			ConfigValues subCv=new ConfigValues();
			// A non-null but empty description passes this test, but generateCMDescriptionCmd then
			// adds nothing.
			if (cm._descr != null) 
				generateCMDescriptionCmd(subCv,cm, action);              
			MatchCondition list[]=cm._matchConditions.toArray();		
			for (int i = 0, l=list.length; i<l; i++) {
				generateMatchConditionCmd(subCv, list[i], action,null);
			}
			if (subCv.numCmds() >0)
			{
				cmd.setModeCmdsValues(subCv);
			}
		}
		cmd.setAction(action);
		cv.addCmdValues(cmd);
	 }
	
	 private void generateCMDescriptionCmd(ConfigValues subCv,ClassMap cm, int action) {
		CmdValues subCmd=null;
		if(cm._descr != null && cm._descr.length() >0){
			subCmd=new CmdValues("description");
			subCmd.addValue("descr",cm._descr);
			subCmd.setAction(action);
			subCv.addCmdValues(subCmd);
		}
	 }
	 private void generatePMDescriptionCmd(ConfigValues subCv, PolicyMap pm, int action)
	 {
		CmdValues subCmd=null;
		if (pm._descr != null && pm._descr.length()>0) {
			subCmd=new CmdValues("description");
			subCmd.addValue("descr",pm._descr);
			subCmd.setAction(action);
			subCv.addCmdValues(subCmd);
				
		}
	 }
	 /**
	  * Builds one match command, appends it to subCv itself and also returns it, so callers can
	  * attach nested action commands to the same object afterwards. A non-empty name adds
	  * insert-before with that name; __SEQ mirrors the value parsed in createMatchConditions.
	  */
	 private CmdValues generateMatchConditionCmd(ConfigValues subCv,MatchCondition mcondition, int action, String name) {
	 	CmdValues subCmd = new CmdValues("match");
	 	
	 	if (!(name == null || name.length() == 0)){
	 		subCmd.addValue("insert-before","insert-before");
	 		subCmd.addValue("name",name);
	 	}
	 	if (mcondition._seqNo != null) 
			subCmd.addValue("__SEQ",mcondition._seqNo.toString());
		// Only request-method conditions get match details; other condition types yield a match
		// command holding just __SEQ and insert-before values.
		if (mcondition instanceof MatchCondition_L7_FTP_Appl_Inspection_request_command) {
			MatchCondition_L7_FTP_Appl_Inspection_request_command mc = (MatchCondition_L7_FTP_Appl_Inspection_request_command) mcondition;
			subCmd.addValue("matchName",mc._name);
			subCmd.addValue("request-method","request-method");
			String ftpType=mc.getFtpType();
			if(ftpType !=null && ftpType.length() !=0)
			{
				subCmd.addValue("reqMethod",ftpType);
			}
			else{
				// The match command is still appended without reqMethod after this error is
				// logged.
				Log.println("Error: Cannot generate cli, reqMethod is null!");
			}
		}
		subCmd.setAction(action);
		subCv.addCmdValues(subCmd);
		return subCmd;
	 }
		/**
		 * Same three-way split as generateClassMapDelivery, using MPCUtil.PMEquals, and the same
		 * order of emission: deleted, new, then modified.
		 */
		private void generatePolicyMapDelivery(PolicyMaps current, PolicyMaps backup, ConfigValues cv){
			Vector newPM=new Vector();
			Vector deletedPM=new Vector();
			Vector modifiedPM=new Vector();
			if(backup != null ){
				for(PolicyMapsValuesIterator e=current.valuesIterator(); e.hasNext();){
					PolicyMap pm=e.next();
					PolicyMap bpm=backup.get(pm._name);
					if(bpm == null)
						newPM.addElement(pm);
					else{
						if(bpm._name.equals(pm._name))
						{
						if (!MPCUtil.PMEquals(bpm,pm))
							modifiedPM.addElement(pm);
						}
					}
				}
				for(PolicyMapsValuesIterator e=backup.valuesIterator(); e.hasNext();){
					PolicyMap bpm=e.next();
					PolicyMap pm=current.get(bpm._name);
					if(pm == null)
						deletedPM.addElement(bpm);
				}
			}
			else{
				if(current != null && current.size() > 0){
					for(PolicyMapsValuesIterator e=current.valuesIterator(); e.hasNext(); ){
						PolicyMap pm=e.next();					
						newPM.addElement(pm);
					}
				}
			}
			if (deletedPM.size() > 0) {
				for (int i=0 ; i< deletedPM.size(); i++)
					generatePMDeliveryCmd(cv, (PolicyMap)deletedPM.elementAt(i), 2);
			}
			if (newPM.size() > 0) {
				for (int i=0 ; i< newPM.size(); i++)
					generatePMDeliveryCmd(cv, (PolicyMap)newPM.elementAt(i), 1);
			}
			if (modifiedPM.size() > 0) {
				for (int i=0 ; i< modifiedPM.size(); i++)
				{
					PolicyMap currPM = (PolicyMap) modifiedPM.elementAt(i);
					PolicyMap bPM = backup.get(currPM._name);
					generateModifiedPMDeliveryCmd(cv, currPM,bPM);
				}
			}
			newPM.removeAllElements();
			deletedPM.removeAllElements();
			modifiedPM.removeAllElements();
			newPM = null;
			deletedPM = null;
			modifiedPM  = null;
			
		}
		/**
		 * The header adds first-match, which accept does not check on input. On an add the mode
		 * commands are description, sequence-interval, then each rule in list order; a removal
		 * sends only the header.
		 */
		private void generatePMDeliveryCmd(ConfigValues cv, PolicyMap pm, int action){
			
			//policy-map type inspect ftp first-match pnpp
			CmdValues pmd=new CmdValues("policy-map");
			pmd.addValue("type","type");
			pmd.addValue("inspect","inspect");
			pmd.addValue("ftp","ftp");
			pmd.addValue("first-match","first-match");
			pmd.addValue("policyMapName",pm._name);
			if (action == 1)	{
				ConfigValues subCv=new ConfigValues();
				if (pm._descr != null)									
					generatePMDescriptionCmd(subCv, pm, action);
					
				if (pm._seqInterval != null)
					generatePMSeqIntervalCmd(subCv, pm, action);
				PolicyRule list[]=pm._rules.toArray();						
				for (int i = 0, l=list.length; i<l; i++) {
					generatePMRuleCmd(subCv, list[i], action);
				}
				if (subCv.numCmds()>0)
					pmd.setModeCmdsValues(subCv);
			}
			pmd.setAction(action);
			cv.addCmdValues(pmd);
		}
		
		/**
		 * A null rule is ignored. A compound rule becomes a class command appended at the end; an
		 * inline rule's match command is already appended by generateMatchConditionCmd, so the
		 * inline flag stops a second append. For insert-before, _classMapName2 is preferred over
		 * _matchName2.
		 */
		private void generatePMRuleCmd(ConfigValues subCv,PolicyRule rule, int action) 
		{
			if (rule == null) return ;
			boolean inline=false;
			CmdValues subCmd;
			if (rule instanceof CompoundRule) {
				subCmd = new CmdValues("class");
				subCmd.addValue("classMapName",((CompoundRule)rule)._classMapName);
				if (rule._insertBefore) {
					if(((CompoundRule)rule)._classMapName2 != null){
						subCmd.addValue("insert-before","insert-before");
						subCmd.addValue("name",((CompoundRule)rule)._classMapName2);
					}
					else if(((CompoundRule)rule)._matchName2 != null){
						subCmd.addValue("insert-before","insert-before");
						subCmd.addValue("name",((CompoundRule)rule)._matchName2);
					}
				}
				subCmd.setAction(action);
			}
			else {
				String mname = null;
				if (rule._insertBefore){
					if(rule._classMapName2 != null)
						mname = rule._classMapName2;
					else if(rule._matchName2 != null){
						mname =rule._matchName2;
					}
				}	
				subCmd = generateMatchConditionCmd(subCv, ((InlineRule)rule)._matchCondition, action,mname);
				inline=true;
			}
			
			// On an add, the actions of every action group are flattened into one list of mode
			// commands; a removal sends the rule without its actions.
			if (action == 1) {
				ConfigValues subCmdCv=new ConfigValues();
				ActionGroup list[]=rule._actionGroups.toArray();
				for(int i=0,l=list.length; i<l; i++){
					Action aList[]=list[i]._actions.toArray();
					for(int j=0, m= aList.length; j< m;j++)
						generatePMActionCmd(subCmdCv, aList[j],action);
				}
				if(subCmdCv.numCmds() > 0)
				subCmd.setModeCmdsValues(subCmdCv);
			}
			subCmd.setAction(action);
			if (!inline) {
				subCv.addCmdValues(subCmd);
			}
		}
		
		/**
		 * The interval is written with toString; with no interval nothing is appended.
		 */
		private void generatePMSeqIntervalCmd(ConfigValues subCv,PolicyMap pm, int action)  
		{
			CmdValues subCmd = null;
			if (pm._seqInterval != null) {
				subCmd = new CmdValues("sequence-interval");
		    	subCmd.addValue("seqInterval",pm._seqInterval.toString());
		    	
		    	subCmd.setAction(action);  	
		    	subCv.addCmdValues(subCmd);
			}
		}
		/**
		 * Only Action_L7_Ftp_Appl_Inspection actions produce a command; a null or any other action
		 * type adds nothing.
		 */
		private void generatePMActionCmd(ConfigValues subCv, Action action, int cmdAction) 
		{
				if( action != null && action instanceof Action_L7_Ftp_Appl_Inspection){
					Action_L7_Ftp_Appl_Inspection act=(Action_L7_Ftp_Appl_Inspection)action;
					CmdValues subCmd = null;
					Action_L7_Ftp_Appl_Inspection_Mode mode= act.getMode();
					if (mode == Action_L7_Ftp_Appl_Inspection_Mode.deny) {
						subCmd = new CmdValues("deny");
				
					}
					else if(mode == Action_L7_Ftp_Appl_Inspection_Mode.mask_reply){
						subCmd = new CmdValues("mask-reply");
					
					}
					else{
						Log.println("Error: Action_L7_Ftp_Appl_Inspection mode is wrong!");
					}
					subCmd.setAction(cmdAction);
					subCv.addCmdValues(subCmd);
				}	
		}     
		/**
		 * Re-enters an existing policy map (header always action 1) and emits only what changed.
		 * Description: current empty and backup set removes the backup text, e.g. backup "old",
		 * current "" gives "description old" with action 2; a current description differing from
		 * the backup's is added. Rules are then diffed into deleted, added and modified sets. The
		 * header is appended even when no mode command results.
		 */
		private void generateModifiedPMDeliveryCmd(ConfigValues cv, PolicyMap pm,PolicyMap bpm){
			CmdValues pmd=new CmdValues ("policy-map");
			pmd.addValue("type","type");
			pmd.addValue("inspect","inspect");
			pmd.addValue("ftp","ftp");
			pmd.addValue("first-match","first-match");
			pmd.addValue("policyMapName",pm._name);
            
			ConfigValues subCv=new ConfigValues();
			
			if(pm._descr == null || pm._descr.length()==0){
				if(bpm._descr != null && bpm._descr.length() !=0)
					generatePMDescriptionCmd(subCv,bpm,2);
			}
			else{
				if ((bpm._descr == null) || (bpm._descr != null && !pm._descr.equals(bpm._descr)))
					generatePMDescriptionCmd(subCv,pm,1);
			}
			
			PolicyRule cList[]=pm._rules.toArray();
			PolicyRule bList[]=bpm._rules.toArray();
			if(pm._rules == null && bpm._rules !=null){
				for(int i=0,l=bList.length; i< l ; i++)
				generatePMRuleCmd(subCv, bList[i], 2);
			}
			else if(pm._rules != null && bpm._rules == null){
				for(int i=0,l=cList.length; i< l ; i++)
				generatePMRuleCmd(subCv, cList[i], 1);
			}
			else if(pm._rules != null && bpm._rules != null){
				//deleted rules
				Vector deletedPolicyRules=new Vector();
				Vector addedPolicyRules = new Vector();
				Vector modifiedPolicyRules = new Vector();
				// Rule removals are emitted before additions, then modifications, using the lists
				// that MPCUtil computes from the backup and current arrays.
				deletedPolicyRules=MPCUtil.getDeletedPolicyRules(bList,cList);
				for(int i=0;i<deletedPolicyRules.size();i++){
					PolicyRule pr=(PolicyRule)deletedPolicyRules.elementAt(i);
					if(pr != null){
						generatePMRuleCmd(subCv,pr,2);
					}
				}
				//added rules 
				addedPolicyRules=MPCUtil.getAddedPolicyRules(bList,cList);
				for(int i=0;i<addedPolicyRules.size();i++){
					PolicyRule pr=(PolicyRule)addedPolicyRules.elementAt(i);
					if(pr != null)
						generatePMRuleCmd(subCv,pr,1);
				}
				//Modified Rules
				modifiedPolicyRules=MPCUtil.getModifiedPolicyRules(bList,cList);
				for(int i=0;i<modifiedPolicyRules.size();i++){
					PolicyRule pr=(PolicyRule)modifiedPolicyRules.elementAt(i);
					boolean inline = false;
					if(pr !=null){
						for(int j=0;j<bList.length; j++){
							//find the PolicyRule in bList that corresponds
							//to pr, then modify it to pr
							PolicyRule bpr = bList[j];
							// MPCUtil.PREqual with its flag set pairs the modified rule with a
							// backup rule; every backup rule it matches yields a command for pr.
							if(MPCUtil.PREqual(pr,bpr,true)){
								CmdValues subCmd;
								if(pr instanceof CompoundRule){
									subCmd=new CmdValues("class");
									subCmd.addValue("classMapName",((CompoundRule)pr)._classMapName);
									//generate insert-before only if insert bofore value is changed!
									if (pr._insertBefore && !MPCUtil.InsertbeforeEqual(pr,bpr)) {
										if(((CompoundRule)pr)._classMapName2 != null ){
											subCmd.addValue("insert-before","insert-before");
											subCmd.addValue("name",((CompoundRule)pr)._classMapName2);
										}
										else if(((CompoundRule)pr)._matchName2 != null){
											subCmd.addValue("insert-before","insert-before");
											subCmd.addValue("name",((CompoundRule)pr)._matchName2);
										}
									}
									subCmd.setAction(1);
								}
								else{
									String mname = null;
									//generate insert-before only if insert bofore value is changed!
									if(pr._insertBefore && !MPCUtil.InsertbeforeEqual(pr,bpr)){
										if(pr._classMapName2 != null){
											mname = pr._classMapName2;
										}
										else if(pr._matchName2 != null){
											mname=pr._matchName2;
										}
									}
									subCmd=generateMatchConditionCmd(subCv,((InlineRule)pr)._matchCondition,1,mname);
									inline=true;
								}
								//first we find deleted actions
								//then added actions.
								ConfigValues subCmdCv = new ConfigValues();
								Vector deletedActions = new Vector();
								Vector addedActions = new Vector();
								
							
								// Within a modified rule, removed actions (action 2) are listed
								// before added ones (action 1) in the rule's mode commands.
								deletedActions =MPCUtil.getDeletedActions(bpr,pr);
								
								for(int k=0;k<deletedActions.size();k++){
									Action ba = (Action)deletedActions.elementAt(k);
									if(ba != null){
										generatePMActionCmd(subCmdCv,ba,2);
									}
								}
								//then added actions.
								addedActions = MPCUtil.getAddedActions(bpr,pr);
								for(int k=0;k<addedActions.size();k++){
									Action ca = (Action)addedActions.elementAt(k);
									if (ca != null){
										generatePMActionCmd(subCmdCv,ca,1);
									}
								}
						          
							      // Both branches set action 1 and append a class command, so a
							      // compound rule is re-entered even when no action changed;
							      // inline match commands were already appended by
							      // generateMatchConditionCmd.
							      if(subCmdCv.numCmds() > 0){
							      	
									subCmd.setModeCmdsValues(subCmdCv);
									subCmd.setAction(1);
									if(!inline)
										subCv.addCmdValues(subCmd);	
								}
							      else{
							      	subCmd.setAction(1);
									if(!inline)
										subCv.addCmdValues(subCmd);	
							      }
								
							}
						}
					}
				}
				
			}
			if( subCv.numCmds()>0){
				pmd.setModeCmdsValues(subCv);
			}
			pmd.setAction(1);
			cv.addCmdValues(pmd);
		}
		/**
		 * Re-enters an existing class map with action 1, applying the same description rules as
		 * generateModifiedPMDeliveryCmd. Match conditions are diffed into deleted and added sets
		 * only, with removals emitted first; there is no separate modified set. The header is
		 * appended even if no mode command results.
		 */
		private void generateModifiedCMDeliveryCmd(ConfigValues cv, ClassMap cm, ClassMap bcm){
			CmdValues cmd=new CmdValues("class-map");
			cmd.addValue("type","type");
			cmd.addValue("ftp","ftp");
			cmd.addValue("inspect","inspect");
			cmd.addValue("match-any","match-any");
			cmd.addValue("classMapName",cm._name);
			
			ConfigValues subCMCfg=new ConfigValues();
			
			if(cm._descr == null || cm._descr.length()==0)
			{
				if(bcm._descr != null && bcm._descr.length()!=0)
					generateCMDescriptionCmd(subCMCfg,bcm,2);
			}
			else{
				if ((bcm._descr == null) || (bcm._descr != null && !cm._descr.equals(bcm._descr))) {
					generateCMDescriptionCmd(subCMCfg,cm,1);
				}
			}
			MatchCondition cList[]=cm._matchConditions.toArray();
			MatchCondition bList[]=bcm._matchConditions.toArray();
				
			if(cm._matchConditions == null && bcm._matchConditions != null){
				for(int i=0; i< bList.length; i++){
					generateMatchConditionCmd(subCMCfg,bList[i],2,null);	
				}
			}
			else if(cm._matchConditions != null && bcm._matchConditions == null)
			{
				for(int i=0; i<cList.length; i++){
					generateMatchConditionCmd(subCMCfg,cList[i],1,null);
				}
			}
			else if(cm._matchConditions != null && bcm._matchConditions != null){
				//deleted Match Conditions
				Vector deletedMatchConditions = new Vector();
				Vector addedMatchConditions =new Vector();
				deletedMatchConditions=MPCUtil.getDeletedMatchConditions(bList,cList);
				for(int i=0;i<deletedMatchConditions.size();i++){
					MatchCondition omc=(MatchCondition)deletedMatchConditions.elementAt(i);
					if(omc != null)
						generateMatchConditionCmd(subCMCfg,omc,2,null);	
				}
				//added Match Conditions
				addedMatchConditions=MPCUtil.getAddedMatchConditions(bList,cList);
				for(int i=0;i<addedMatchConditions.size();i++){
					MatchCondition nmc=(MatchCondition)addedMatchConditions.elementAt(i);
					if(nmc != null)
						generateMatchConditionCmd(subCMCfg,nmc,1,null);
				}
			}
			if(subCMCfg.numCmds() >0){
				cmd.setModeCmdsValues(subCMCfg);
			}
			cmd.setAction(1);
			cv.addCmdValues(cmd);
			
		}
		/**
		 * Overrides the ModelController hook with an empty body, so no transient field is restored
		 * here.
		 */
		protected void reinitializeTransients(ModelController original) throws Exception{
		}
	/******************END DELIVERY SECTION******************/
	
}
