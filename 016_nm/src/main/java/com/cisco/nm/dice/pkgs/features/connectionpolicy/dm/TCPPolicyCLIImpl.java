package com.cisco.nm.dice.pkgs.features.connectionpolicy.dm;

import com.cisco.nm.dice.pkgs.features.pki.dm.DMHelper;
import com.cisco.nm.dice.pkgs.features.pki.env.Env;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

/**
 * Converts between TCPPolicy objects and the command tree of the TCP policy mode: parse reads a
 * create command, and generateCfg and generateDeleteCfg build commands.
 */
public class TCPPolicyCLIImpl {
   //Default CLI word values for all the fields in TCPPolicy

   private static final String CMD_WORD_TIMEOUT = "timeout";
   private static final String CMD_WORD_NAGLE = "nagle";
   private static final String CMD_WORD_TOS = "tos";
   private static final String CMD_WORD_TOS_CARRYOVER = "carryover";
   private static final String CMD_WORD_FORCED_ACK = "forced-ack";
   private static final String CMD_WORD_DELAYED_ACK_TIMEOUT = "delayed-ack-timeout";
   private static final String CMD_WORD_DELAYED_ACK_THRESHOLD = "delayed-ack-threshold";
   private static final String KEY_DELAYED_ACK_TIMEOUT_VALUE = "timeout";
   private static final String KEY_DELAYED_ACK_THRESHOLD_VALUE = "threshold";
    

  
	/**
	 * When null, generateCfg emits every optional section (delayed ack, forced ack, nagle, tos);
	 * otherwise each flag gates its own section.
	 */
	protected TCPPolicyCapability  _capability = null;
	protected String _platformCmdWord =null;
   
	  public TCPPolicyCLIImpl(Env env, TCPPolicyCapability capability) {
         // The platform supplies the top-level word, so the create and delete commands both start
         // with it.
         _platformCmdWord = env.getPlatform().getCmdWord();
         _capability = capability;
      }
   

   	/**
    * Parse the CLI command and convert into a TCPPolicy object.
    *
    * @param cfg The command object to be parsed.
    * 
    * @return A TCPPolicy object
    */
   public TCPPolicy parse(CmdValues cfg) {
	   // Fields with no matching subcommand keep whatever TCPPolicy starts with. A repeated
	   // subcommand overwrites the earlier one, and unknown names are ignored.
	   TCPPolicy policy = null;
      CmdValues subCmd = null;
	      
      String cmdName = null;
      ConfigValues subCmds = cfg.getModeCmdsValues();
      // A command without mode subcommands yields a policy with only its name set.
      int numOfCmds = (subCmds != null ? subCmds.numCmds() : 0);
      // Note: we should not get here for a delete config since this is called in a "create"
      // command.
      // A new TCP Policy object.
      policy = new TCPPolicy(cfg.getValue("policyName"));
	  
      //Start traversing through the sub commands 
      for (int idx = 0; idx < numOfCmds; idx++) {
         subCmd = subCmds.getCmdValues(idx);
         cmdName = subCmd.getCmdName();
		 //Get value for all the CLI words
		 if(cmdName.equals("mss"))
		 {
          // Integer.parseInt throws NumberFormatException on a missing or non-numeric value, and
          // nothing here catches it.
          policy._mss = Integer.parseInt(subCmd.getValue("size"));
		 } else if(cmdName.equals(CMD_WORD_TIMEOUT) && subCmd.getValue("timeoutType").equals("syn"))
		 {
		  // Timeouts are split on timeoutType; a type other than the four listed is ignored.
		  policy._synTimeout = Integer.parseInt(subCmd.getValue("seconds"));
		 } else if(cmdName.equals(CMD_WORD_TIMEOUT) && subCmd.getValue("timeoutType").equals("inactivity"))
		 {
		  policy._inactivityTimeout = Integer.parseInt(subCmd.getValue("seconds"));
		 } else if(cmdName.equals(CMD_WORD_TIMEOUT) && subCmd.getValue("timeoutType").equals("reassembly"))
		 {
		  policy._reassemblyTimeout = Integer.parseInt(subCmd.getValue("seconds"));
		 }else if(cmdName.equals(CMD_WORD_TIMEOUT) && subCmd.getValue("timeoutType").equals("fin-wait"))
		 {
		  policy._finwaitTimeout = Integer.parseInt(subCmd.getValue("seconds"));
		 }else if(cmdName.equals("buffer-share") && subCmd.getValue("type").equals("rx"))
		 {
		  policy._buffershareRx = Integer.parseInt(subCmd.getValue("size"));
		 }else if(cmdName.equals("buffer-share") && subCmd.getValue("type").equals("tx"))
		 {
		  policy._buffershareTx = Integer.parseInt(subCmd.getValue("size"));
		 }
		 else if(cmdName.equals(CMD_WORD_DELAYED_ACK_THRESHOLD))
		 {
		  // Integer.valueOf keeps these fields as nullable objects; generateCfg treats null as not
		  // configured.
		  policy._delayedACKThreshold = Integer.valueOf(subCmd.getValue(KEY_DELAYED_ACK_THRESHOLD_VALUE));
		 }else if(cmdName.equals(CMD_WORD_DELAYED_ACK_TIMEOUT))
		 {
		  policy._delayedACKTimeoutInSecs = Integer.valueOf(subCmd.getValue(KEY_DELAYED_ACK_TIMEOUT_VALUE));
		 }
		 else if(cmdName.equals(CMD_WORD_FORCED_ACK))
		 {
		  // Only the "no" form changes state; a plain forced-ack line leaves the field as it was.
		  // Nagle below works the same way.
		  if(subCmd.isNoCmd())
		  {
			policy._forcedACKState = ForcedACKState.DISABLED;
		  }
		 } else if(cmdName.equals(CMD_WORD_TOS))
		 {
		  // Any tos line is read as carryover, matching generateCfg, which writes either the
		  // carryover keyword or a removal.
		  policy._tosAction = TOSAction.CARRYOVER ;
		 }else if(cmdName.equals(CMD_WORD_NAGLE))
		 {
          if(subCmd.isNoCmd())
		  {
			policy._naglingState = NaglingState.DISABLED;
		  }
		 }
		 
      }
      

      return policy;
   }

   /**
    * Geneate the delete command for the TCPPolicy object.
    *
    * @param policy The TCPPolicy object's CLI command is to be constructed.
    * 
    * @return A CmdValues representing the delete command.
    */
   public CmdValues generateDeleteCfg(TCPPolicy policy) {
      // Builds the platform word followed by "policy tcp <name>" with action 2. The name is
      // escaped as in generateCfg, so both commands address the same policy.
      CmdValues cmd =null;
     	  cmd = new CmdValues(_platformCmdWord); 
    	  cmd.setValue("policy", "policy");
    	  cmd.setValue("tcp", "tcp");
          cmd.setValue("policyName", DMHelper.escapeCmdWord(policy._name));
		  cmd.setAction(2);
      return cmd;
   }


   /**
    * Geneate the create command for the TCPPolicy object.
    *
    * @param policy The TCPPolicy object's CLI command is to be constructed.
    * @param backup A TCPPolicy used to set the defaults for some fields.
    * 
    * @return A CmdValues representing the create command.
    */
   public CmdValues generateCfg(TCPPolicy policy, TCPPolicy backup) {
     
	   // With backup null, each field that differs from its default is written. With a backup,
	   // only fields that differ from it are written. Returns null when a backup is given and no
	   // subcommand was added, because cmd is then never assigned.
	   CmdValues cmd =null;
       ConfigValues subcfg = null;
      
	   //At first, try to format all the sub config mode parts
       subcfg = new ConfigValues();
	   
	   // MSS -- Command CLI word - only if value we pass is not the default
	   if (backup == null) {
         cmd = new CmdValues("mss");
         cmd.setValue("size", policy._mss + "");
         // The command is built even at the default but is added only when the value differs: mss
         // 1460 adds nothing, mss 1380 adds "mss 1380".
         if(policy._mss != 1460)
	     subcfg.addCmdValues(cmd);
      } else if (backup._mss != policy._mss){
         cmd = new CmdValues("mss");
         if (policy._mss == 1460) {
            // Going back to the default removes the line with action 2, the same action
            // generateDeleteCfg uses, instead of writing 1460.
            cmd.setAction(2);
         } else {
            cmd.setValue("size", policy._mss + "");
         }
         subcfg.addCmdValues(cmd);
      } 
	  // FinWAit -- Command CLI word -- seconds - only if value we pass is not the default
	   if (backup == null) {
         cmd = new CmdValues(CMD_WORD_TIMEOUT);
		 cmd.setValue("timeoutType", "fin-wait"); 
         cmd.setValue("seconds", policy._finwaitTimeout + "");
         // Defaults checked in the blocks below: fin-wait and syn 75, inactivity 600, reassembly
         // 60 seconds, rx buffer-share 32768, tx buffer-share 65536.
         if(policy._finwaitTimeout != 75)
         subcfg.addCmdValues(cmd);
      } else if (backup._finwaitTimeout != policy._finwaitTimeout) {
         cmd = new CmdValues(CMD_WORD_TIMEOUT);
		 cmd.setValue("timeoutType", "fin-wait"); 
         if (policy._finwaitTimeout == 75) {
            cmd.setAction(2);
         } else {
            cmd.setValue("seconds", policy._finwaitTimeout + "");
         }
         subcfg.addCmdValues(cmd);
      }
		// SYN Wait -- Command CLI word -- seconds - only if value we pass is not the default
	   if (backup == null) {
         cmd = new CmdValues(CMD_WORD_TIMEOUT);
		 cmd.setValue("timeoutType", "syn"); 
         cmd.setValue("seconds", policy._synTimeout + "");
         if(policy._synTimeout != 75)
         subcfg.addCmdValues(cmd);
      } else if (backup._synTimeout != policy._synTimeout) {
         cmd = new CmdValues(CMD_WORD_TIMEOUT);
		 cmd.setValue("timeoutType", "syn"); 
         if (policy._synTimeout == 75) {
            cmd.setAction(2);
         } else {
            cmd.setValue("seconds", policy._synTimeout + "");
         }
         subcfg.addCmdValues(cmd);
      }
	   // Inactivity wait -- Command CLI word -- seconds - only if value we pass is not the default
	   if (backup == null) {
         cmd = new CmdValues(CMD_WORD_TIMEOUT);
		 cmd.setValue("timeoutType", "inactivity"); 
         cmd.setValue("seconds", policy._inactivityTimeout + "");
         if(policy._inactivityTimeout != 600)
         subcfg.addCmdValues(cmd);
      } else if (backup._inactivityTimeout != policy._inactivityTimeout) {
         cmd = new CmdValues(CMD_WORD_TIMEOUT);
		 cmd.setValue("timeoutType", "inactivity"); 
         if (policy._inactivityTimeout == 600) {
            cmd.setAction(2);
         } else {
            cmd.setValue("seconds", policy._inactivityTimeout + "");
         }
         subcfg.addCmdValues(cmd);
      }
		// Reassembly Wait -- Command CLI word -- seconds - only if value we pass is not the default
	    if (backup == null) {
         cmd = new CmdValues(CMD_WORD_TIMEOUT);
		 cmd.setValue("timeoutType", "reassembly"); 
         cmd.setValue("seconds", policy._reassemblyTimeout + "");
         if(policy._reassemblyTimeout != 60)
         subcfg.addCmdValues(cmd);
      } else if (backup._reassemblyTimeout != policy._reassemblyTimeout) {
         cmd = new CmdValues(CMD_WORD_TIMEOUT);
		 cmd.setValue("timeoutType", "reassembly"); 
         if (policy._reassemblyTimeout == 60) {
            cmd.setAction(2);
         } else {
            cmd.setValue("seconds", policy._reassemblyTimeout + "");
         }
         subcfg.addCmdValues(cmd);
      }
	  // rx buffer-share-- Command CLI word -- size - only if value we pass is not the default
	   if (backup == null) {
         cmd = new CmdValues("buffer-share");
		 cmd.setValue("type", "rx"); 
         cmd.setValue("size", policy._buffershareRx + "");
         if(policy._buffershareRx != 32768)
         subcfg.addCmdValues(cmd);
      } else if (backup._buffershareRx != policy._buffershareRx) {
         cmd = new CmdValues("buffer-share");
		 cmd.setValue("type", "rx"); 
         if (policy._buffershareRx == 32768) {
            cmd.setAction(2);
         } else {
            cmd.setValue("size", policy._buffershareRx + "");
         }
         subcfg.addCmdValues(cmd);
      }
       // tx buffer-share-- Command CLI word -- size - only if value we pass is not the default
	   if (backup == null) {
         cmd = new CmdValues("buffer-share");
		 cmd.setValue("type", "tx"); 
         cmd.setValue("size", policy._buffershareTx + "");
         if(policy._buffershareTx != 65536)
         subcfg.addCmdValues(cmd);
      } else if (backup._buffershareTx != policy._buffershareTx) {
         cmd = new CmdValues("buffer-share");
		 cmd.setValue("type", "tx"); 
         if (policy._buffershareTx == 65536) {
            cmd.setAction(2);
         } else {
            cmd.setValue("size", policy._buffershareTx + "");
         }
         subcfg.addCmdValues(cmd);
      }
	  
 
		   // Delayed ack threshold
	   if(_capability==null || _capability.delayedACKCfgEnabled)
	   {
		   // Null means not configured. Nothing is written on create, and a value present in the
		   // backup is removed with action 2.
		   if(policy._delayedACKThreshold!=null) 	
		   {
		   		  // equals against a null backup field is false, so a newly set value is always
		   		  // written.
		   		  if(backup == null ||!(policy._delayedACKThreshold.equals(backup._delayedACKThreshold)))
		   		  {
					cmd = new CmdValues(CMD_WORD_DELAYED_ACK_THRESHOLD);
		        	cmd.setValue(KEY_DELAYED_ACK_THRESHOLD_VALUE, policy._delayedACKThreshold.toString());
         			subcfg.addCmdValues(cmd);
		   		  }
		
		   }else if(backup != null && backup._delayedACKThreshold!=null)
		   {
			  // Used to have delayed ack threshold. So, remove the command
			  	cmd = new CmdValues(CMD_WORD_DELAYED_ACK_THRESHOLD);
		        cmd.setAction(2);
         		subcfg.addCmdValues(cmd);
		   }
     	   // Delayed ack timeout
		    if(policy._delayedACKTimeoutInSecs!=null)	   
		   {
		   		   if(backup == null ||!(policy._delayedACKTimeoutInSecs.equals(backup._delayedACKTimeoutInSecs)))
		  		   {
					cmd = new CmdValues(CMD_WORD_DELAYED_ACK_TIMEOUT);
		        	cmd.setValue(KEY_DELAYED_ACK_TIMEOUT_VALUE, policy._delayedACKTimeoutInSecs.toString());
         			subcfg.addCmdValues(cmd);
		   		   }	
		   }else if(backup != null && backup._delayedACKTimeoutInSecs!=null)
		   {
			  // Used to have delayed ack timeout. So, remove the command
			  	cmd = new CmdValues(CMD_WORD_DELAYED_ACK_TIMEOUT);
		        cmd.setAction(2);
         		subcfg.addCmdValues(cmd);
		   }
		   
	   }
	      // Forced ack 
		if(_capability==null || _capability.forcedACKCfgEnabled )
		{

			 
		   if(policy._forcedACKState!=null)
		   {
			 if(backup == null ||!(policy._forcedACKState.equals(backup._forcedACKState)))
			 {	
					cmd = new CmdValues(CMD_WORD_FORCED_ACK);
					// DISABLED is written as a removal; any other state is written as the bare
					// command.
					if(policy._forcedACKState == ForcedACKState.DISABLED)
					{
		        		cmd.setAction(2);
					}
         			subcfg.addCmdValues(cmd);
			 }
		   }else if(backup !=null && backup._forcedACKState!=null)
		   {
			  // Used to have forced ack state. Emit the command based on the previous state
		  	  cmd = new CmdValues(CMD_WORD_FORCED_ACK);
			  if(backup._forcedACKState == ForcedACKState.DISABLED)
			  {
		        cmd.setAction(2);
			  }
         		subcfg.addCmdValues(cmd);
		   }
		  
		 
	   }
		   // nagle  
		   if(_capability==null || _capability.nagleCfgEnabled)
		   {
		   if(policy._naglingState!=null)
		   {
			 if(backup == null ||!(policy._naglingState.equals(backup._naglingState)))
			 {	
					cmd = new CmdValues(CMD_WORD_NAGLE);
					if(policy._naglingState == NaglingState.DISABLED)
					{
		          		cmd.setAction(2);
					}
         			subcfg.addCmdValues(cmd);
			 }
		   }else if(backup !=null && backup._naglingState!=null )
		   {
				// Only a backed-up DISABLED state needs a command; any other prior state is left
				// alone.
				if(backup._naglingState == NaglingState.DISABLED)
				{
					  // Used to have nagle state disabled. So, re-enable it
			  		cmd = new CmdValues(CMD_WORD_NAGLE);
         			subcfg.addCmdValues(cmd);
				}
		   }
		   
	   }
 		//   tos 
		if(_capability==null || _capability.tosCfgEnabled)
		{

		   if(policy._tosAction!=null)
		   {
			 if(backup == null ||!(policy._tosAction.equals(backup._tosAction)))
			 {	
					cmd = new CmdValues(CMD_WORD_TOS);
					// IGNORE removes the tos line; any other action writes "tos carryover".
					if(policy._tosAction == TOSAction.IGNORE)
					{
		        		cmd.setAction(2);
					} else
					{
						cmd.setValue(CMD_WORD_TOS_CARRYOVER,CMD_WORD_TOS_CARRYOVER);
					}
         			subcfg.addCmdValues(cmd);
			 }
		   }else if(backup !=null && backup._tosAction!=null)
		   {
			  // Used to have tos. Emit the command based on the previous action
		  	  cmd = new CmdValues(CMD_WORD_TOS);
			  if ( backup._tosAction == TOSAction.IGNORE )
			  {   		   
		        	cmd.setAction(2);
			  } else
			  {
   					cmd.setValue(CMD_WORD_TOS_CARRYOVER,CMD_WORD_TOS_CARRYOVER);
			  }
         	subcfg.addCmdValues(cmd);
		   }	   
	   	   
	   }
	   
	   
	  

	   // Check if we really have subconfig commands to send. If so, we create subconfiguration.
	   // Important to have create config on the main tree command for the sub command to work.
	   if ((backup == null) || subcfg.numCmds() != 0)
   {
       
	      // standard configuration mode tree command
         cmd = new CmdValues(_platformCmdWord); 
    	  cmd.setValue("policy", "policy");
    	  cmd.setValue("tcp", "tcp");
         cmd.setValue("policyName", DMHelper.escapeCmdWord(policy._name));
	     // Action 1 applies to the mode command; each subcommand carries its own action.
	     cmd.setAction(1);
      } 
	   if (subcfg.numCmds() != 0) {
         cmd.setModeCmdsValues(subcfg);
      } else if (backup == null) {
         // For delete config? - no
         // For create config? only when user makes no changes during create
         // Then action is +CreateCfg and the BD is all default
         // In that case, we set the default MSS value
         CmdValues subcmd = new CmdValues("mss");
         // An all-default create still needs one subcommand inside the mode, so the default MSS
         // 1460 is written explicitly.
         subcmd.setValue("size", String.valueOf(1460));
         subcfg.addCmdValues(subcmd);
         cmd.setModeCmdsValues(subcfg);
      }

      return cmd;
   }
   
   /**
    * Replaces the gating flags for later generateCfg calls; null enables every optional section.
    */
   public void setCapability(TCPPolicyCapability capability) {
      _capability = capability;
	 	
   }    


}
