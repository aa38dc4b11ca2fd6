/*
 * Edits a device's fault-tolerance settings: group, VLAN, priority, failover and heartbeat times,
 * and preempt. The constructor looks up the VLAN and FT models and waits for each to reach
 * CONSTRUCTED before building fields, because the fields are pre-filled from FTModel. It also
 * registers the screen as a change listener on FTModel. save reads the fields, rejects VLAN
 * clashes through VlanModel, checks ranges, and writes the accepted values back to FTModel,
 * throwing DiceException with a user-facing message on bad input.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.features.ft;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelChangeListener;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.ft.FTModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vlan.VlanModel;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.EnumFieldBD;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.Log;

public class FTScreen extends DialogBD implements ModelChangeListener
{
	Device _device;
	
	public FTModel _ftModel;
	
	VlanModel _vlanModel;
	
	IntegerFieldBD _groupId;
	IntegerFieldBD _vlanId;
	IntegerFieldBD _failoverTime;
	IntegerFieldBD _heartbeatTime;
	IntegerFieldBD _priority;
	StringFieldBD  _failoverStatus;
	EnumFieldBD _preempt;
	
	public FTScreen(Device device) throws Exception
	{
		_device = device;
		
		_vlanModel = (VlanModel)device.lookupModel(vlanModelClass == null ? (vlanModelClass = loadClass("com.cisco.nm.dice.pkgs.csmmgr.dm.features.vlan.VlanModel")) : vlanModelClass);
		_vlanModel.waitForState(ModelState.CONSTRUCTED);
		
		constructModel();
		
		_title = "FT Configuration";
		this.setHelpTag("edit_fault_tol");
		constructDialogPages();
		constructDialogButtons();
		setSize(430,200);
	}

	/**
	 * This is public but is called from the constructor; it must run before constructDialogPages,
	 * which reads _ftModel.
	 */
	public void constructModel() throws Exception
    {
		_ftModel = (FTModel)_device.lookupModel(ftModelClass == null ? (ftModelClass = loadClass("com.cisco.nm.dice.pkgs.csmmgr.dm.features.ft.FTModel")) : ftModelClass);
		_ftModel.waitForState(ModelState.CONSTRUCTED);
		
		_ftModel.addChangeListener (this);
    }
	
	private void constructDialogButtons()
    {
        _buttons = new ButtonBD[]{ 
                new StdButtonBD(ButtonType.OK),
                new StdButtonBD(ButtonType.CANCEL),
                new StdButtonBD(ButtonType.HELP)};
    }
	
	private void constructDialogPages()
    {
		GroupBD mainGrp = new GroupBD();
        GroupBD leftGrp = new GroupBD();
        GroupBD rightGrp = new GroupBD();
        
        _groupId = new IntegerFieldBD();
        _groupId.setAlias("Group ID (1-254)");
        _groupId.setWidth("1234567");
        // Each field is pre-filled only when the model holds a value above zero (above one for the
        // VLAN), so an unset setting shows as an empty field whose value is null.
        if(_ftModel.getGroupId() > 0)
        	_groupId.setVal(_ftModel.getGroupId());
        
        _vlanId = new IntegerFieldBD();
        _vlanId.setAlias("VLAN ID (2-4094)");
        _vlanId.setWidth("1234567");
        if(_ftModel.getVlanId() > 1)
        	_vlanId.setVal(_ftModel.getVlanId());
        
        _failoverTime = new IntegerFieldBD();
        _failoverTime.setAlias("Failover Time (1-65535 secs)");
        _failoverTime.setWidth("1234567");
        if(_ftModel.getFailoverTime() > 0)
        	_failoverTime.setVal(_ftModel.getFailoverTime());
        
        _heartbeatTime = new IntegerFieldBD();
        _heartbeatTime.setAlias("Heartbeat Time (1-65535 secs)");
        _heartbeatTime.setWidth("1234567");
        if(_ftModel.getHeartbeatTime() > 0)
        	_heartbeatTime.setVal(_ftModel.getHeartbeatTime());
        
        _priority = new IntegerFieldBD();
        _priority.setAlias("Priority (1-254)");
        _priority.setWidth("1234567");
        if(_ftModel.getFtpriority() > 0)
        	_priority.setVal(_ftModel.getFtpriority());
        
        // Index 0 is "Yes" and means preempt is on; save maps the index back the same way.
        _preempt = createEnumFieldBD("Preempt", new String[] {"Yes", "No"});
        if(_ftModel.getPreempt())
        	_preempt.g$setNewIndex(0);
        else
        	_preempt.g$setNewIndex(1);
        
        leftGrp.add(_groupId);
        leftGrp.add(_vlanId);
        leftGrp.add(_priority);
        
        rightGrp.add(_failoverTime);
        rightGrp.add(_heartbeatTime);
        rightGrp.add(_preempt);
        
        mainGrp._layoutMode = Orientation.HORIZONTAL;
        mainGrp.add(leftGrp);
        mainGrp.add(rightGrp);
        
        this.add(mainGrp);
    }
	
	/**
	 * Builds a two-choice enum field over the given labels; the label count is fixed at 2, so only
	 * the first two labels are offered.
	 */
	private EnumFieldBD createEnumFieldBD(String alias, String[] labels)
	{
		EnumFieldBD ef = new EnumFieldBD() 
		{
			String[] _labels = labels;
			
			public int g$getNumberOfLabels()
	        {
				return 2;
	        }
			
			public String g$getLabel(int i)
	        {
				return _labels[i];
	        }
			
		};
		
		ef.setAlias(alias);
		ef.setWidth("YES     ");
		return ef;
	}
	
	/**
	 * Empty integer fields count as 0. An entered VLAN ID that VlanModel reports as already
	 * configured is rejected first, before any range check. Group and VLAN are then range-checked
	 * on every path, so both are required.
	 */
	public void save() throws Exception
	{
		int retVal = 0;
		int groupid = 0;
        int vlanid = 0;
        int failovertime = 0;
        int heartbeattime = 0;
        int priority =0;
        if(_groupId.getVal() != null)
        	groupid = _groupId.getVal().intValue();
        
        if(_vlanId.getVal() != null)
        {
        	if(_vlanModel.isVlanExist(_vlanId.getVal().intValue()))
        		throw new DiceException("VLAN with this ID is already configured");
        	else
        		vlanid = _vlanId.getVal().intValue();
        }
        
        if(_failoverTime.getVal() != null)
        	failovertime = _failoverTime.getVal().intValue();
        
        if(_heartbeatTime.getVal() != null)
        	heartbeattime = _heartbeatTime.getVal().intValue();
        
        if(_priority.getVal() != null)
        	priority = _priority.getVal().intValue();
        
        boolean preempt;
        if(_preempt.g$getCurrentIndex() == 0)
        	preempt = true;
        else
        	preempt = false;
        
        if(groupid<1 || groupid>254 )
        		throw new DiceException("Invalid Group ID : valid range ( 1-254 ).");
        
        if(vlanid<2 || vlanid>4094) 
        		throw new DiceException("Invalid VLAN ID : valid range ( 2-4094 ).");
        
        // && binds tighter than ||, so the question is asked when the model already has a group
        // that differs from the entry, or a VLAN that differs. getVal() cannot be null here,
        // because the checks above reject an empty group or VLAN as 0.
        if(_ftModel.getGroupId() > 0 && _ftModel.getGroupId() != _groupId.getVal().intValue() || _ftModel.getVlanId() > 0 && _ftModel.getVlanId() != _vlanId.getVal().intValue())
        {
        	// retVal changes from its initial 0 only when this question is shown.
        	retVal = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION,
							_engine.getMainFrame(),
							"CSM Manager",
							"FT Group "
								+ _ftModel.getGroupId()
								+ " with VLAN "
								+ _ftModel.getVlanId()
								+ " already exists. Remove existing FT and create new ?"
								);
        }
        
        // This branch stores group and VLAN, and lets failover, heartbeat and priority stay empty,
        // in which case 0 is written for them.
        if(retVal == UIDMessageDialog.YES_CLICKED)
        {
        	if(groupid>=1 && groupid<=254 )
        		_ftModel.setGroupId(groupid);
        	else
        		throw new DiceException("Invalid Group ID : valid range ( 1-254 ).");
        	
        	if(vlanid>=2 && vlanid<=4094) 
        		_ftModel.setVlanId(vlanid);
        	else
        		throw new DiceException("Invalid VLAN ID : valid range ( 2-4094 ).");
        	
        	// Each setter runs before the next check, so a later invalid entry throws after
        	// earlier values are already in the model; for example, a bad heartbeat leaves the new
        	// group, VLAN and failover time set.
        	if(_failoverTime.getVal() != null && (failovertime<1 || failovertime>65535 )) 
        		throw new DiceException("Invalid Failover Time : valid range ( 1-65535 ).");
        
        	_ftModel.setFailoverTime(failovertime);
        
        	if(_heartbeatTime.getVal() != null && (heartbeattime<1 || heartbeattime>65535 )) 
        		throw new DiceException("Invalid Heartbeat Time : valid range ( 1-65535 ).");				
			else 
				_ftModel.setHeartbeatTime(heartbeattime);
			
			if(_priority.getVal() != null && (priority<1 || priority>254 )) 
				throw new DiceException("Invalid Priority : valid range ( 1-254 ).");
			else 
				_ftModel.setFtpriority(priority);
			
			_ftModel.setPreempt(preempt);
        }
		else
		{
       	 // Here failover, heartbeat and priority are all required, since an empty field's 0 is out
       	 // of range; group and VLAN are checked but not written to the model.
       	 if(groupid<1 || groupid>254 )
       		 throw new DiceException("Invalid Group ID : valid range ( 1-254 ).");
       	 
       	 if(vlanid<2 || vlanid>4094) 
       		 throw new DiceException("Invalid VLAN ID : valid range ( 2-4094 ).");
       	 
       	 if(failovertime<1 || failovertime>65535 ) 
       		 throw new DiceException("Invalid Failover Time : valid range ( 1-65535 ).");
       	 else 
       		 _ftModel.setFailoverTime(failovertime);
		
       	 if(heartbeattime<1 || heartbeattime>65535 )
       		 throw new DiceException("Invalid Heartbeat Time : valid range ( 1-65535 ).");
       	 else 
       		 _ftModel.setHeartbeatTime(heartbeattime);
		
       	 if(priority<1 || priority>254 ) 
       		 throw new DiceException("Invalid Priority : valid range ( 1-254 ).");
       	 else 
       		 _ftModel.setFtpriority(priority);
       	
       	 _ftModel.setPreempt(preempt);
		}		
	}

	/**
	 * Only logs, and only when the FT model reports CONSTRUCTED; other models and states are
	 * ignored.
	 */
	public void modelChange(ModelController mc)
    {
		if(mc instanceof FTModel)
			if(mc.getState() == ModelState.CONSTRUCTED)
				Log.println("FTScreen: modelStateChange: FT data model CONSTRUCTED");
    }
	
	/**
	 * Filled on first use by the constructor and constructModel through loadClass, then reused.
	 */
	static Class vlanModelClass, ftModelClass;
	
	/**
	 * Turns a missing class into a NoClassDefFoundError that carries the ClassNotFoundException as
	 * its cause, so callers need no checked-exception handling.
	 */
	static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
    }
  }
	
}
