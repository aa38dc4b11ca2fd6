/*
 * Builds a form group for creating or editing a TCP connection policy, and copies values between
 * its fields and a TCPPolicy kept in the PolicyModel. The constructor stores its arguments and
 * builds the fields with constructUI. The optional ACK, TOS and Nagle fields exist only when the
 * model's capability enables them. The constructor then fills the fields either with defaults or
 * from the named policy. save validates the fields, builds or fetches the TCPPolicy, writes each
 * value into it, and adds it to the model through commit when commit is enabled. With the name
 * selector enabled, a menu button selects, creates or clears a policy, and the parameter fields
 * stay disabled until one is chosen.
 */
package com.cisco.nm.dice.pkgs.features.connectionpolicy.ui.tcp;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.ForcedACKState;
import com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.ForcedACKStateField;
import com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.NaglingState;
import com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.NaglingStateField;
import com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.PolicyModel;
import com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.PolicyType;
import com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.TCPPolicy;
import com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.TCPPolicyCapability;
import com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.TOSAction;
import com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.TOSCarryOverState;
import com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.TOSCarryOverStateField;
import com.cisco.nm.dice.pkgs.features.connectionpolicy.ui.PolicySelectorDlg;
import com.cisco.nm.dice.pkgs.features.pki.dm.DMHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.utils.GBCHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.utils.StringFieldAttr;
import com.cisco.nm.dice.pkgs.features.pki.ui.utils.StringFieldEditDlg;
import com.cisco.nm.dice.pkgs.features.pki.utils.UIDefaults;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.MenuItemBD;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.uid.dapi.UIDException;
import lombok.SneakyThrows;

class TCPPolicyModifyGrp extends GroupBD {
    SelectorFieldBD                 name=new SelectorFieldBD();
    IntegerFieldBD                  mss=new IntegerFieldBD();
    IntegerFieldBD                  synTimeout=new IntegerFieldBD();
    IntegerFieldBD                  inactivityTimeout=new IntegerFieldBD();
    IntegerFieldBD                  reassemblyTimeout=new IntegerFieldBD();
    IntegerFieldBD                  finwaitTimeout=new IntegerFieldBD();
    IntegerFieldBD                  buffershareRx=new IntegerFieldBD();
    IntegerFieldBD                  buffershareTx=new IntegerFieldBD();
    /**
     * These fields stay null unless constructUI builds them for an enabled capability, so every
     * later use checks them for null first.
     */
    IntegerFieldBD                  delayedACKThreshold;
    IntegerFieldBD                  delayedACKTimeout;
    ForcedACKStateField             forcedACKState;
    TOSCarryOverStateField          tosCarryOverState;
    NaglingStateField               naglingState;
    /**
     * When true, the name field is uneditable and its value comes only from the menu button's
     * actions.
     */
    boolean                         nameSelectorEnabled;
    /**
     * When false, save fills the policy object but never passes it to the model.
     */
    boolean                         commitEnabled;
    GroupBD				            paramGrp;
    /**
     * Only createNameSelectorBtn assigns this, so it stays null unless the name selector is
     * enabled.
     */
    ActionMenuItemBD                clearPolicy;
        
    /**
     * Null while a new policy is being entered; the menu actions set it to the chosen name, and
     * save sets it to the saved policy's name.
     */
    public String                   policyName;
    /**
     * Set by save and read by commit.
     */
    TCPPolicy                       policy;
    PolicyModel                     policyDM;
    TCPPolicyCapability             capability;
    
    public TCPPolicyModifyGrp(String name,
                              boolean doCommit,
                              PolicyModel dm,
                              boolean enableNameSelector) {
        policyName=name;
        policyDM=dm;
        nameSelectorEnabled=enableNameSelector;
        commitEnabled=doCommit;
        // Read before constructUI because the capability decides which optional fields get built.
        capability=dm._tcpPolicyCapability;
        // Must run before the value updates below, since they write into fields that constructUI
        // creates.
        constructUI();
        // A null name means a new policy: the form shows defaults, and Clear starts disabled
        // because nothing is selected yet.
        if (name==null) {
            updateTCPDefaultValues();
            if (clearPolicy!=null)
                clearPolicy.setEnabled(false);
        } else {
            updateTCPDetails(name);
        }
    }

    public void constructUI(){
        int y=0;
        GroupBD                         nameGrp=new GroupBD();
        GroupBD	                        generalGrp=new GroupBD();
        GroupBD                         timerGrp=new GroupBD();
        GroupBD                         bufferShareGrp=new GroupBD();
        GroupBD					        ackGrp=null;
        GroupBD                         otherGrp=null;
        
        name.setAlias("Policy Name");
        // Three name modes: the selector makes the field uneditable; an existing name without the
        // selector is read-only; otherwise the field is editable and sized by the sample string.
        if (nameSelectorEnabled) {
            name._options.incl(FieldOption.UNEDITABLE);
            name._menuBtn=createNameSelectorBtn();
        }
        else if (policyName!=null)
            name._options.incl(FieldOption.READONLY);
        else name.setWidth("XXXXXXXXXXXXXXXXXXXX");
        
        //general
        mss.setAlias("MSS (bytes)");
        synTimeout.setAlias("SYN Timeout (secs)");
        inactivityTimeout.setAlias("Inactivity Timeout (secs)");
        reassemblyTimeout.setAlias("Reassembly Timeout (secs)");
        finwaitTimeout.setAlias("FIN Wait Timeout (secs)");
        buffershareRx.setAlias("Rx Buffer Share (bytes)");
        // Sizes this label to the width of the reassembly timeout label text.
        buffershareRx.setLabelWidth("Reassembly Timeout (secs):");
        buffershareTx.setAlias("Tx Buffer Share (bytes)");

        // With no capability object, none of the TOS, Nagle or ACK fields are built.
        if (capability!=null){
            if (capability.tosCfgEnabled){
                tosCarryOverState=new TOSCarryOverStateField();
                tosCarryOverState.setAlias("TOS Carry Over");
            }
            if (capability.nagleCfgEnabled){
                naglingState=new NaglingStateField();
                naglingState.setAlias("Nagle Algorithm");
            }
        }
            
        //name grp
        nameGrp.add(this.name);
        
        generalGrp.setLabel("General");
        // y counts rows so the optional rows follow MSS without gaps: with both present, MSS,
        // Nagle and TOS take rows 0, 1 and 2; with only TOS, it takes row 1.
        generalGrp.add(mss,
                       GBCHelper.getGBC(0,y++,
                                        1.0D,0.0D));
        if (naglingState!=null)
        generalGrp.add(naglingState,
                       GBCHelper.getGBC(0,y++,
                                        1.0D,0.0D));
        if (tosCarryOverState!=null)
        generalGrp.add(tosCarryOverState,
                       GBCHelper.getGBC(0,y++,
                                        1.0D,0.0D));

        timerGrp.setLabel("Timers");
        timerGrp.add(synTimeout,
                     UIDefaults.getLC(0,2).setWeightx(1).setFill(FillType.NONE));
        timerGrp.add(inactivityTimeout,
                     UIDefaults.getLC(0,3).setWeightx(1).setFill(FillType.NONE));
        timerGrp.add(reassemblyTimeout,
                     UIDefaults.getLC(0,4).setWeightx(1).setFill(FillType.NONE));
        timerGrp.add(finwaitTimeout,
                     UIDefaults.getLC(0,5).setWeightx(1).setFill(FillType.NONE));

        bufferShareGrp.setLabel("Buffer Share");
        bufferShareGrp.add(buffershareRx,
                           UIDefaults.getLC(0,0).setWeightx(1).setFill(FillType.NONE));
        bufferShareGrp.add(buffershareTx,
                           UIDefaults.getLC(0,1).setWeightx(1).setWeighty(1).setFill(FillType.NONE));

        if (capability!=null){
            // A single ACK group holds whichever of the delayed and forced ACK fields are enabled.
            if (capability.delayedACKCfgEnabled || capability.forcedACKCfgEnabled){
                ackGrp=new GroupBD();
                ackGrp.setLabel("ACK");
            }
            
            if (capability.delayedACKCfgEnabled){
                // Threshold and timeout are always created together, so other methods check only
                // the threshold before using the timeout; 2 and 200 match the defaults in
                // updateTCPDefaultValues and save.
                delayedACKThreshold=IntegerFieldBD.create("Delayed ACK Threshold",2);
                delayedACKTimeout=IntegerFieldBD.create("Delayed ACK Timeout (secs)",200);
                ackGrp.add(delayedACKThreshold);
                ackGrp.add(delayedACKTimeout);
            }
            
            if (capability.forcedACKCfgEnabled){
                forcedACKState=new ForcedACKStateField();
                forcedACKState.setAlias("Forced ACK");
                forcedACKState.setLabel("Forced ACK");
                ackGrp.add(forcedACKState);
            }
        }

        //layout
        double wy=0;
        // Row numbering restarts at 0 for the parameter group.
        y=0;
        int insetBottom=0;
        paramGrp=new GroupBD();
        paramGrp.add(generalGrp,
                       UIDefaults.getLC(0,y++).setWeightx(1).setInsets(0,5,0,5));
        paramGrp.add(timerGrp,
                         UIDefaults.getLC(0,y++).setWeightx(1).setInsets(0,5,0,5));
        // The bottom-most group gets vertical weight 1 and takes the spare height: buffer share
        // when there is no ACK group, otherwise the ACK group, which then fills both ways.
        if (ackGrp==null){
            wy=1;
        }
        if (otherGrp==null){
            insetBottom=5;
        }
        paramGrp.add(bufferShareGrp,
                         UIDefaults.getLC(0,y++).setWeightx(1).setWeighty(wy).setInsets(0,5,insetBottom,5));
        if (ackGrp!=null){
            if (otherGrp==null){
                wy=1;
                insetBottom=5;
            }
            paramGrp.add(ackGrp,
                             GBCHelper.getGBC(0,y++,1.0,wy,FillType.BOTH).setInsets(0,5,insetBottom,5));
        }
        y=0;
        this.add(nameGrp,      UIDefaults.getLC(0,y++).setInsets(0,5,0,5));
        // The parameter group takes all spare width and height below the name row.
        this.add(paramGrp,     UIDefaults.getLC(0,y++).setWeightx(1).setWeighty(1));
        
        // In selector mode with no policy yet, parameters stay disabled until Select or Create
        // enables them.
        if (nameSelectorEnabled && policyName==null){
            paramGrp.setEnabled(false);
        }
    }

    public void updateTCPDetails(String policyName){
        // If the model has no policy of this name, the name is still put in the field, and the
        // overload below then shows only defaults because it gets null.
        TCPPolicy            policy=policyName!=null?policyDM.getTCPPolicy(policyName):null;
        if (policy==null && policyName!=null)
            name.setVal(policyName);
        
        updateTCPDetails(policy);
    }

    public void updateTCPDetails(TCPPolicy policy){
        // Resetting first makes any optional value the policy leaves null show its default instead
        // of a value from a previously shown policy.
        updateTCPDefaultValues();

        if (policy==null)
            return;
        
        name.setVal(policy.getName());
        mss.setVal(policy.getMss());
        synTimeout.setVal(policy.getSynTimeout());
        inactivityTimeout.setVal(policy.getInactivityTimeout());
        reassemblyTimeout.setVal(policy.getReassemblyTimeout());
        finwaitTimeout.setVal(policy.getFinwaitTimeout());
        buffershareRx.setVal(policy.getBuffershareRx());
        buffershareTx.setVal(policy.getBuffershareTx());
        
        // One check covers both delayed ACK fields because they are built as a pair.
        if (delayedACKThreshold!=null){
            Integer      value=policy.getDelayedACKThreshold();
            if (value!=null)
                delayedACKThreshold.setVal(value);
            value=policy.getDelayedACKTimeout();
            if (value!=null)
                delayedACKTimeout.setVal(value);
        }
        
        if (forcedACKState!=null){
            ForcedACKState state=policy.getForcedACKState();
            if (state!=null)
                forcedACKState.setVal(state);
        }
        
        if (tosCarryOverState!=null){
            TOSAction   action=policy.getTOSAction();
            // CARRYOVER maps to ENABLED, and any other action maps to DISABLED.
            if (action!=null)
                tosCarryOverState.setVal((action==TOSAction.CARRYOVER)?
                                         TOSCarryOverState.ENABLED:
                                         TOSCarryOverState.DISABLED);
        }
        
        if (naglingState!=null){
            NaglingState    state=policy.getNaglingState();
            if (state!=null)
                naglingState.setVal(state);
        }
        
    }
    
    public void updateTCPDefaultValues(){
        // These values are the same fallbacks save writes for empty fields.
        mss.setVal(1460);
        synTimeout.setVal(75);
        inactivityTimeout.setVal(600);
        reassemblyTimeout.setVal(60);
        finwaitTimeout.setVal(75);
        buffershareRx.setVal(32768);
        buffershareTx.setVal(65536);
        if (delayedACKThreshold!=null){
            delayedACKThreshold.setVal(2);
            delayedACKTimeout.setVal(200);
        }
        if (forcedACKState!=null)
            forcedACKState.setVal(TCPPolicy.FORCED_ACK_ENABLED_DEFAULT);
        if (tosCarryOverState!=null)
            tosCarryOverState.setVal((TCPPolicy.TOS_CARRYOVER_DEFAULT==TOSAction.CARRYOVER)?
                                     TOSCarryOverState.ENABLED:
                                     TOSCarryOverState.DISABLED);
        if (naglingState!=null)
            naglingState.setVal(TCPPolicy.NAGLING_ENABLED_DEFAULT);
        refresh();
    }
    
    public void save() throws Exception {
        // In selector mode a blank name means no policy was chosen: save clears policyName and
        // returns before validating or writing anything.
        if (nameSelectorEnabled) {
            String nameVal=name.getVal();
            if (nameVal==null || nameVal.trim().equals("")) {
                policyName=null;
                return;
            }
        }
        // A failed check throws here, before any policy object is built or changed.
        validatePolicy();
        // A new policy takes the trimmed field text as its name; an existing one is looked up, and
        // a fresh object with that name is made if the model lacks it.
        if (policyName==null)
            policy=new TCPPolicy(name.getVal().trim());
        else {
            policy=policyDM.getTCPPolicy(policyName);
            if (policy==null)
                policy=new TCPPolicy(policyName);
        }

        // Empty numeric fields fall back to the defaults updateTCPDefaultValues shows, e.g. a
        // blank MSS is saved as 1460.
        if (mss.getVal()!=null)
            policy.setMss(mss.getVal());
        else
            policy.setMss(1460);
        
        if (synTimeout.getVal()!=null)
            policy.setSynTimeout(synTimeout.getVal());
        else
            policy.setSynTimeout(75);

        if (inactivityTimeout.getVal()!=null)
            policy.setInactivityTimeout(inactivityTimeout.getVal());
        else
            policy.setInactivityTimeout(600);
        
        if (reassemblyTimeout.getVal()!=null)
            policy.setReassemblyTimeout(reassemblyTimeout.getVal());
        else
            policy.setReassemblyTimeout(60);
        
        if (finwaitTimeout.getVal()!=null)
            policy.setFinwaitTimeout(finwaitTimeout.getVal());
        else
            policy.setFinwaitTimeout(75);
        
        if (buffershareRx.getVal()!=null)
            policy.setBuffershareRx(buffershareRx.getVal());
        else
            policy.setBuffershareRx(32768);
        
        if (buffershareTx.getVal()!=null)
            policy.setBuffershareTx(buffershareTx.getVal());
        else
            policy.setBuffershareTx(65536);

        // Optional values equal to their default are stored as null: a threshold of 2 is saved as
        // null, while 3 is kept, so the policy records only non-default settings.
        if (delayedACKThreshold!=null){
            Integer value=delayedACKThreshold.getVal();
            if (value!=null && value.intValue()!=2)
                policy.setDelayedACKThreshold(value);
            else
                policy.setDelayedACKThreshold(null);

            value=delayedACKTimeout.getVal();
            if (value!=null && value.intValue()!=200)
                policy.setDelayedACKTimeout(value);
            else
                policy.setDelayedACKTimeout(null);
        }

        if (forcedACKState!=null){
            ForcedACKState value=forcedACKState.getVal();
            // Enum constants compare by identity, so the default state is saved as null like the
            // delayed ACK values.
            if (value!=null && value!=TCPPolicy.FORCED_ACK_ENABLED_DEFAULT)
                policy.setForcedACKState(value);
            else
                policy.setForcedACKState(null);
        }
        
        if (tosCarryOverState!=null){
            TOSAction   action=null;
            TOSCarryOverState   value=tosCarryOverState.getVal();
            if (value!=null){
                // ENABLED maps to CARRYOVER and DISABLED to IGNORE; the result is replaced by null
                // when it equals TCPPolicy.TOS_CARRYOVER_DEFAULT.
                action=(value==TOSCarryOverState.ENABLED)?
                TOSAction.CARRYOVER:
                TOSAction.IGNORE;
                if (action!=TCPPolicy.TOS_CARRYOVER_DEFAULT)
                    policy.setTOSAction(action);
                else
                    policy.setTOSAction(null);
            }else
                policy.setTOSAction(null);
        }
        
        if (naglingState!=null){
            NaglingState value=naglingState.getVal();
            if (value!=null && value!=TCPPolicy.NAGLING_ENABLED_DEFAULT)
                policy.setNaglingState(value);
            else
                policy.setNaglingState(null);
        }
        
        if (commitEnabled)
            commit();
        // Keeping the name makes a later save look this policy up instead of building a new one
        // from the field text.
        policyName=policy.getName();
    }
    
    /**
     * Checks the trimmed name and every non-empty numeric field; a DiceException from any check is
     * rethrown as a UIDException titled "TCP Policy Error".
     */
    public void validatePolicy() throws Exception {
        String nameVal=name.getVal();
        if (nameVal != null)
            nameVal = nameVal.trim();
        try {
            DMHelper.validateCmdWord(nameVal, "policy name");
            // A 49-character name passes; 50 characters fail.
            if(nameVal.length() > 49)
                throw new UIDException("TCP Policy Error",
                    new DiceException("Policy name cannot be more than 49 characters."));
            // Duplicates are checked here only when a new name is typed by hand; selector mode
            // checks them in its Create dialog, and an existing policy may keep its own name.
            if (!nameSelectorEnabled && policyDM.getTCPPolicy(nameVal)!=null && policyName==null)
                throw new UIDException("TCP Policy Error",
                                       new DiceException("A TCP policy with the same name already exists."));
            Integer value=null;
            // Empty fields are skipped because save substitutes defaults for them.
            if (this.mss.getVal()!=null)
                TCPPolicy.isValidMss(this.mss.getVal());
            if (this.synTimeout.getVal()!=null)
                TCPPolicy.isValidSynTimeout(this.synTimeout.getVal());
            if (this.inactivityTimeout.getVal()!=null)
                TCPPolicy.isValidInactivityTimeout(this.inactivityTimeout.getVal());
            if (this.reassemblyTimeout.getVal()!=null)
                TCPPolicy.isValidReassemblyTimeout(this.reassemblyTimeout.getVal());
            if (this.finwaitTimeout.getVal()!=null)
                TCPPolicy.isValidFinwaitTimeout(this.finwaitTimeout.getVal());
            if (this.buffershareRx.getVal()!=null)
                TCPPolicy.isValidBuffershareRx(this.buffershareRx.getVal());
            if (this.buffershareTx.getVal()!=null)
                TCPPolicy.isValidBuffershareTx(this.buffershareTx.getVal());
            if (this.delayedACKThreshold!=null){
                value=this.delayedACKThreshold.getVal();
                if (value!=null)
                    TCPPolicy.validateDelayedACKThreshold(value);
                value=this.delayedACKTimeout.getVal();
                if (value!=null)
                    TCPPolicy.validateDelayedACKTimeout(value);
            }
        } catch(DiceException de) {
            throw new UIDException("TCP Policy Error", de);
        }
    }

    @SneakyThrows
    MenuButtonBD createNameSelectorBtn(){
	ActionMenuItemBD        addPolicy=null;
	ActionMenuItemBD        selectPolicy=null;

	addPolicy=new ActionMenuItemBD() {
		@SneakyThrows
		public void m$action() {
		    StringFieldAttr       attr=new StringFieldAttr();
		    attr.label="TCP Policy Name";
		    attr.isOptional=false;
                
		    StringFieldEditDlg  dlg=new StringFieldEditDlg("Enter TCP Policy Name",
							   new StringFieldAttr[]{ attr }) {
			    // Applies the same 49-character limit as validatePolicy and rejects any name
			    // already in the model.
			    public void validateField(int idx,
						      String val)
				throws UIDException {
			    if (val!=null && val.length() > 49)
				throw new UIDException("TCP Policy Error",
						       new DiceException("Policy name cannot be more than 49 characters."));
			    if (policyDM.getTCPPolicy(val)!=null)
				throw new UIDException("TCP Policy Error",
						       new DiceException("A TCP policy with the same name already exists."));
			    }
                    
			};
		    dlg._errTitle="TCP Policy Error";
		    dlg.setSize(300,150);
		    dlg.open();
		    // On action 0 the new name is not yet in the model, so updateTCPDetails shows it with
		    // default values.
		    if (dlg.getAction()==0){
			policyName=dlg.getValue(0);
			updateTCPDetails(policyName);
			paramGrp.setEnabled(true);
			clearPolicy.setEnabled(true);
		    }
		}
            
	    };
	addPolicy.setAlias("Create TCP Policy");

	selectPolicy=new ActionMenuItemBD() {
		public void m$action(){
		    String        nameStr=name.getVal();
		    if (nameStr!=null)
			nameStr=nameStr.trim();
		    // Non-blank name text is passed as a one-entry filter; blank or null text passes null.
		    String[]    filter=nameStr==null || nameStr.equals("")?
			null:
			new String[] { nameStr };
		    PolicySelectorDlg dlg=new PolicySelectorDlg(PolicyType.TCP,
								filter,
								policyDM);
		    dlg.open();
		    if (dlg.getAction()==0){
			paramGrp.setEnabled(true);
			policyName=dlg.getSelection();
			updateTCPDetails(policyName);
			clearPolicy.setEnabled(true);
		    }
		}
	    };
	selectPolicy.setAlias("Select TCP Policy");

	clearPolicy=new ActionMenuItemBD() {
		public void m$action(){
		    // With the name emptied, a following save sees a blank name and writes nothing.
		    name.setVal("");
		    updateTCPDefaultValues();
		    paramGrp.setEnabled(false);
		    clearPolicy.setEnabled(false);
		}
	    };
	clearPolicy.setAlias("Clear TCP Policy");

	MenuButtonBD            menuBtn=new MenuButtonBD();

	menuBtn.setLabel("...");
	menuBtn._menu=new MenuBD();
	// Menu order is Select, Create, then Clear.
	menuBtn._menu._items=new MenuItemBD[]{ selectPolicy,
					       addPolicy,
					       clearPolicy };
	return menuBtn;
    }

    /**
     * The policy is added only when the model has none of that name; otherwise nothing is added.
     */
    void commit(){
        if (policy==null)
            return;
        String        policyName=policy.getName();
        if (policyDM.getTCPPolicy(policyName)==null){
            policyDM.addPolicy(policy,PolicyType.TCP);
        }
    }
}
