package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.util.AddressMask;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

public class WebVPNInterface 
 extends L3Interface
 implements Serializable
{  
 
    public static int MIN_DOT1Q_ALLOWED_VLAN = 1;
    public static int MAX_DOT1Q_ALLOWED_VLAN = 4094;

    public static String WEBVPN_MODE_DOT1Q = "dot1Q";

        /**
         * -1 means no dot1Q encapsulation: generateNewCmds emits nothing for it, and
         * genDot1QVlanIdCmd treats it as a request to delete the backup's tag.
         */
        public int _dot1QVLANId             = -1;
        public WebVPNEncapType _encapMode  = WebVPNEncapType.dot1q;

    /**
     * Check that the two WebVPNInterface objects store the same
     * information. This is used to verify if a notification for a modified
     * interface should be sent.
     * @param intf1 WebVPNInterface to check for equality
     * @param intf2 WebVPNInterface to check for equality
     * @return true, if the interfaces are equal
     */
    public static boolean areEqual(WebVPNInterface intf1, 
                                   WebVPNInterface intf2) {
        if (!L3Interface.areEqual(intf1, intf2)) {
            return false;
        }

        // The tag and mode are compared on top of the L3 fields, so a change to only the VLAN id
        // still counts as a modification.
        if (intf1._dot1QVLANId != intf2._dot1QVLANId) {
            return false;
        }
        
        if (intf1._encapMode != intf2._encapMode) {
            return false;
        }

        return true;
    }

    /**
     * Checks to see if it is a WebVPNInterface
     * @param cv CmdValues populated by PacketHandler.populateL1Intf
     * @param im InterfaceModel to store the WebVPNInterface object
     * @return the new WebVPNInterface, or null if it is not one
     */
    static WebVPNInterface checkWebVPNInterface(CmdValues cv, 
                                                      InterfaceModel im) {
        String intfName = null;
        if (cv.containsKey("ifname")) {
            intfName = cv.getValue("ifname");
        } else if (cv.containsKey("strIfName")) {
            intfName = cv.getValue("strIfName");
        }
        
        // With neither "ifname" nor "strIfName" present, the command is not treated as an
        // interface of this type.
        if (intfName == null)
            return null;
            
        if (IfName.isWebVPNTypeIntf(intfName) == true) {
            WebVPNInterface intf = new WebVPNInterface(intfName, cv, im);
            return intf;
        } else {
            if (Env.verbose && Descr.tracePortsDM) 
        	Log.println("In checkWebVPN Interface returning NULL");
            return null;
        }
    }

    /**
     * Creates the interface and populates it from the passed CmdValues.
     */
    public WebVPNInterface(String intfName, CmdValues cv, InterfaceModel im) {
        // Call the interfaceclass constructor.
        super(intfName, im);
        if (Env.verbose && Descr.tracePortsDM) 
    	    Log.println("creating WebVPNInterface");
        // Populating runs after the superclass constructor, so the name and model are already set
        // when super.populate reads the command.
        populate(cv);
    }
    
    
    public WebVPNInterface(String intfName, InterfaceModel im) {
        // Call the interfaceclass constructor.
        super(intfName, im);
    }

    public void setDevice(Device device) {
        _im = (InterfaceModel) device.getModel(InterfaceModel.class);
    }

    public void populate(CmdValues cv) {
        super.populate(cv);
        ConfigValues cfgVals = cv.getModeCmdsValues();
        // Look for the dot1Q encapsulation among the mode commands.

        for (int i=0;i<cfgVals.numCmds();i++) {

        CmdValues cmdval = cfgVals.getCmdValues(i);

    	if ((cmdval.getCmdName().equals("encapsulation")) && 
	     (cmdval.containsKey("dot1Q"))) {

            // Each matching encapsulation command overwrites the id, so the last one wins. A
            // non-numeric value throws NumberFormatException out of populate.
            _dot1QVLANId = (Integer.parseInt(cmdval.getValue("dot1qVlan")));
	    if (Env.verbose && Descr.tracePortsDM) 
		Log.println ("Setting vlan id to: " + _dot1QVLANId);
             _encapMode = WebVPNEncapType.dot1q;
	}
	}

    }

    public int getDot1QVlanId() {
        return _dot1QVLANId;
    }


    public long getSubIf() {
        return _ifName._subIf;
    }

    public WebVPNEncapType getEncapStr() {
        return _encapMode ;
    }
    
    /**
     * Validate that the <vlan Id> specified under dot1q tag is between
     * 1 and 4094
     * @param vlanId VLAN Id to validate
     * @throws DiceException if vlan is not within the range
     */
    public static void validateDot1QVlanId (int vlanId) throws DiceException {
        // Both bounds are inclusive: 1 and 4094 pass, while 0 and 4095 throw.
        if(vlanId < MIN_DOT1Q_ALLOWED_VLAN || vlanId > MAX_DOT1Q_ALLOWED_VLAN ) 
            throw new DiceException("Please enter a valid vlan number in " +
            						"the range <1-4094> ");
    }

    
    public void setDot1QVlanId(int vlanId) {
        _dot1QVLANId = vlanId;

    }

    /**
     * @param encapMode encapsulation mode
     */
    
    public void setEncapMode(WebVPNEncapType encapMode) {
        _encapMode = encapMode;
    }

    public void setPrimIpAddrAndMaskNoNotify(AddressMask addrMask) {
        _ifIp._primaryIpAddr = addrMask;
    }


    protected void generateNewCmds(Interface oldIntf, ConfigValues cfgVals) {

        // Only a positive id produces "encapsulation dot1Q <id>", which is queued ahead of the
        // superclass's L3 commands.
        if (_dot1QVLANId > 0) {
	  CmdValues cmd = new CmdValues("encapsulation");
	  cmd.addValue("dot1Q", "dot1Q");
	  cmd.addValue("dot1qVlan", Integer.toString(_dot1QVLANId));
	  cfgVals.addCmdValues(cmd);
	}

        super.generateNewCmds(oldIntf, cfgVals);
    }

    void generateModifyCmds(WebVPNInterface backupIntf, ConfigValues cfgVals) {
        // The encapsulation change is queued before the superclass modify commands, so it comes
        // first in cfgVals.
        genDot1QVlanIdCmd (backupIntf._dot1QVLANId, cfgVals);
        super.generateModifyCmds(backupIntf, cfgVals);
    }

    private void genDot1QVlanIdCmd(int backupVlanId, ConfigValues cfgVals) {

        CmdValues cmd = new CmdValues("encapsulation");
  	// The cases are as follows. With no tag now and backup 10, it emits a delete of "dot1Q 10". A
  	// changed id, for example 10 to 20, emits only a create for 20. An unchanged id emits nothing.
  	if (_dot1QVLANId  == -1) {
	    // Generate a delete cli. 
	    if (backupVlanId > 0) {
                cmd.addValue("dot1Q", "dot1Q");
		cmd.addValue("dot1qVlan", 
			     Integer.toString(backupVlanId));
		// 2: delete
		cmd.setAction(2);
	        cfgVals.addCmdValues(cmd);
	    }
	}
	else if(backupVlanId != _dot1QVLANId) {
		cmd.addValue("dot1Q", "dot1Q");
	        cmd.addValue("dot1qVlan", 
			     Integer.toString(_dot1QVLANId));
	        // 1: create
	        cmd.setAction(1);
	        cfgVals.addCmdValues(cmd);
	 }
    }
    
    public void print() {
        Log.println("In print of WebVPN interface..");
	Log.println("Interface name is: " + _ifName._port);
	Log.println("SubInterface num is: " + _ifName._subIf);
	Log.println("VLAN id is: " + _dot1QVLANId);
	Log.println("Admin status is: " + _adminStatus);
	Log.println("Oper status is: " + _lineProtoStatus);

    }
}
