/*
 * Parses a boot-configuration response for the active and passive units and writes the results
 * into the ActiveBoot and PassiveBoot objects held by a BootController. accept first calls
 * load(in) and then reads the public String fields, each declared next to a same-named _RE pattern
 * whose first group is the value to capture. saveActiveBoot and savePassiveBoot build new primary
 * and secondary BootInfo objects from those fields and attach them to the controller's existing
 * objects, which are then handed back to the controller. The no-argument constructor leaves
 * _bootCtrl null, so accept needs an instance made with a BootController.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.globalconfig;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.lib.scope.SimpleRegExpParser;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Netmask;

import java.io.InputStream;
import java.io.Serializable;
import java.util.StringTokenizer;

public class ShowBootConfig extends SimpleRegExpParser 
						  implements CliResponseHandlerIf, Serializable
{  
	
	// bootInfo class stores primary and secondary boot information.
	private ActiveBoot activeBoot; 
	private PassiveBoot passiveBoot;
	private BootInfo bootInfo;
	
	
	/**
	 * Both the source of the ActiveBoot and PassiveBoot objects that get filled and the receiver
	 * of the filled objects.
	 */
	private BootController _bootCtrl; 
	//  This is a backup copy of whatever config controller is
    // holding. It is initiated and stored by the delivery
    // generator, when it is asked to deliver changes.
    // Changes are made as differences between this backup
    // and the controller.
    public transient BootController _backup;
	
	public String _ipAddress;
	public static final String _ipAddress_RE = "\\s+ip\\s+address\\s+(\\S+).*";
	public String _gatewayAddress;
	public static final String _gatewayAddress_RE = 
		        				"\\s+gateway\\s+address\\s+(\\S+).*";

	public String _passiveGatewayAddress;
	public static final String _passiveGatewayAddress_RE = 
								"\\s+passive\\s+gateway\\s+address\\s+(\\S+).*";
	public String _passiveIPAddress;
	public static final String _passiveIPAddress_RE = 
								"\\s+passive\\s+ip\\s+address\\s+(\\S+).*";
	public String _passivePrimaryBootFile;
	public static final String _passivePrimaryBootFile_RE = 
								"\\s+passive\\s+primary\\s+boot-file\\s+(\\S+).*";
	public String _passivePrimaryBootType;
	/**
	 * The first alternative takes a type followed by one argument, such as "type arg", and the
	 * second takes a lone type. Either way group 1 holds the whole text, which the save methods
	 * split with StringTokenizer, so it never has more than two tokens.
	 */
	public static final String _passivePrimaryBootType_RE = 
								"\\s+passive\\s+primary\\s+boot-type\\s+((\\S+)\\s+(\\S+)" +
								"|(\\S+))" +
								".*";
	public String _passivePrimaryConfigPath;
	public static final String _passivePrimaryConfigPath_RE = 
								"\\s+passive\\s+primary\\s+config-path\\s+(\\S+).*";
	public String _passiveSecBootFile;
	public static final String _passiveSecBootFile_RE =
								"\\s+passive\\s+secondary\\s+boot-file\\s+(\\S+).*";
	public String _passiveSecBootType;
	public static final String _passiveSecBootType_RE = 
								"\\s+passive\\s+secondary\\s+boot-type\\s+((\\S+)\\s+(\\S+)" +
								"|(\\S+))" +
								".*";
	public String _passiveSecConfigPath;
	public static final String _passiveSecConfigPath_RE = 
								"\\s+passive\\s+secondary\\s+config-path\\s+(\\S+).*";							
	public String _primaryBootFile;
	public static final String _primaryBootFile_RE = 
		        						"\\s+primary\\s+boot-file\\s+(\\S+).*";
	public String _primaryBootType;
	public static final String _primaryBootType_RE = 
		        						"\\s+primary\\s+boot-type\\s+((\\S+)\\s+(\\S+)" +
		        						"|(\\S+))" +
		        						".*";
	public String _primaryConfigPath;
	public static final String _primaryConfigPath_RE = 
		        						"\\s+primary\\s+config-path\\s+(\\S+).*";

	public String _secBootFile;
	public static final String _secBootFile_RE =
		        						"\\s+secondary\\s+boot-file\\s+(\\S+).*";
	public String _secBootType;
	public static final String _secBootType_RE = 
		        						"\\s+secondary\\s+boot-type\\s+((\\S+)\\s+(\\S+)" +
		        						"|(\\S+))" +
		        						".*";
	public String _secConfigPath;
	public static final String _secConfigPath_RE = 
		        						"\\s+secondary\\s+config-path\\s+(\\S+).*";
	
	public String _activeSubnetMask;
	public static final String _activeSubnetMask_RE = 
		        						"\\s+subnet\\s+mask\\s+(\\S+).*";
	public String _passiveSubnetMask;
	public static final String _passiveSubnetMask_RE = 
								"\\s+passive\\s+subnet\\s+mask\\s+(\\S+).*"; 
	
	public String _passiveSync;
	public static final String _passiveSync_RE = 
								"\\s+passive\\s+sync\\s+(\\S+).*";

	
	byte END;

		
	public ShowBootConfig() {}
	// The constructor takes as parameter the class where
	// some parsed values will be stored directly. This approach
	// is not pure, but allows dependencies to be kept in two
	// direction, like here.
	public ShowBootConfig(BootController bootCtrl)
	{
		_bootCtrl = bootCtrl;
	}

	/**
	  * This method is called to parse the ShowBoot response.
	  */
	public void accept(InputStream in) throws Exception
	{
		// The save methods read the fields only after load returns; a field that is still null
		// leaves the matching value on the target object as it was.
		load(in);
		
		// pass the contents to the ActiveBoot class and
		// PassiveBoot class
		activeBoot = saveActiveBoot();
		passiveBoot = savePassiveBoot();
		// If the controller held no ActiveBoot or PassiveBoot, the save method returned null, and
		// that null is passed back here.
		_bootCtrl.setActiveBoot(activeBoot);
		_bootCtrl.setPassiveBoot(passiveBoot);
	} // end of accept
	
	private void showLog()
	{
		Log.println(_ipAddress);
		Log.println(_primaryBootFile);
		Log.println(_primaryBootType);
		Log.println(_primaryConfigPath);
	}
	
	/**
	 *  Save the parsed values of Active Boot Controller into an object of the Active 
	 *  Boot class.
	 */
	private ActiveBoot saveActiveBoot() throws DiceException
	{
		// Updates the controller's own ActiveBoot in place instead of making a new one, and
		// returns null with nothing changed when the controller holds none.
		ActiveBoot activeBoot = _bootCtrl.getActiveBoot();
		
		if (activeBoot == null) return null;
		
		// These new BootInfo objects are always attached at the end. Primary or secondary settings
		// missing from the response therefore take whatever BootInfo's constructor gives and are
		// not carried over from the previous BootInfo.
		BootInfo primaryInfo = new BootInfo("Primary");
		BootInfo secInfo = new BootInfo("Secondary");
		
		// Address and mask text is passed unchanged to the IPAddress and Netmask constructors; any
		// exception they raise leaves the method, so nothing is attached and accept passes nothing
		// back to the controller.
		if(_ipAddress != null)
			activeBoot._ipAddress = new IPAddress(_ipAddress);
		
		if(_gatewayAddress != null)
			activeBoot._gatewayIP = new IPAddress(_gatewayAddress);
		
		if(_activeSubnetMask != null)
			activeBoot._subnetMask = new Netmask(_activeSubnetMask);
		 
		if(_primaryBootFile != null)
			primaryInfo._bootFile = _primaryBootFile;
		
		// With "type arg" there are two tokens: lookup receives "type" and setBootTypeArgument
		// receives "arg". With a single token only lookup runs and no argument is set.
		if(_primaryBootType != null) {
			StringTokenizer token = new StringTokenizer(_primaryBootType);
			if(token.countTokens() > 1) {
				primaryInfo._bootType = primaryInfo.lookup(token.nextToken());
				primaryInfo.setBootTypeArgument(token.nextToken());
			}
			else
				primaryInfo._bootType = primaryInfo.lookup(token.nextToken());
		}
		
		if(_primaryConfigPath != null)
			primaryInfo._configPath = _primaryConfigPath;
		
		if(_secBootFile != null)
			secInfo._bootFile = _secBootFile;
		
		if(_secBootType != null) {
			StringTokenizer token = new StringTokenizer(_secBootType);
			if(token.countTokens() > 1) {
				secInfo._bootType = secInfo.lookup(token.nextToken());
				secInfo.setBootTypeArgument(token.nextToken());
			}
			else
				secInfo._bootType = secInfo.lookup(token.nextToken());
		}
		
		// The secondary config path goes through setConfigPath, while the other paths are written
		// straight to the field.
		if(_secConfigPath != null)
			secInfo.setConfigPath(_secConfigPath);
		
		activeBoot.setPrimaryBootInfo(primaryInfo);
		activeBoot.setSecondaryBootInfo(secInfo);
		
		return activeBoot;		
	}
	
	/**
	 *  Save the parsed values of Passive Boot Controller into an object of the Passive 
	 *  Boot class.
	 */
	private PassiveBoot savePassiveBoot() throws DiceException
	{
		// Follows saveActiveBoot but reads the passive-prefixed fields, and likewise returns null
		// without changes when the controller has no PassiveBoot.
		PassiveBoot passiveBoot = _bootCtrl.getPassiveBoot();
		
		if (passiveBoot == null) return null;
		
		BootInfo primaryInfo = new BootInfo("Primary");
		BootInfo secInfo = new BootInfo("Secondary");
		
		if(_passiveIPAddress != null)
			passiveBoot._ipAddress = new IPAddress(_passiveIPAddress);
		
		if(_passiveGatewayAddress != null)
			passiveBoot._gatewayIP = new IPAddress(_passiveGatewayAddress);
		
		if(_passiveSubnetMask != null)
			passiveBoot._subnetMask = new Netmask(_passiveSubnetMask);
		
		if(_passivePrimaryBootFile != null)
			primaryInfo._bootFile = _passivePrimaryBootFile;
		
		// The same one-or-two-token split as for the active unit: the first token goes through
		// lookup and an optional second becomes the boot-type argument.
		if(_passivePrimaryBootType != null) {
			StringTokenizer token = new StringTokenizer(_passivePrimaryBootType);
			if(token.countTokens() > 1) {
				primaryInfo._bootType = primaryInfo.lookup(token.nextToken());
				primaryInfo.setBootTypeArgument(token.nextToken());
			}
			else
				primaryInfo._bootType = primaryInfo.lookup(token.nextToken());
		}
		
		
		if(_passivePrimaryConfigPath != null)
			primaryInfo._configPath = _passivePrimaryConfigPath;
		
		if(_passiveSecBootFile != null)
			secInfo._bootFile = _passiveSecBootFile;
		
		if(_passiveSecBootType != null) {
			StringTokenizer token = new StringTokenizer(_passiveSecBootType);
			if(token.countTokens() > 1) {
				secInfo._bootType = secInfo.lookup(token.nextToken());
				secInfo.setBootTypeArgument(token.nextToken());
			}
			else
				secInfo._bootType = secInfo.lookup(token.nextToken());
		}
		
		if(_passiveSecConfigPath != null)
			secInfo._configPath = _passiveSecConfigPath;
		
		// The passive unit's BootInfo objects are replaced whole, just as the active unit's are.
		passiveBoot.setPrimaryBootInfo(primaryInfo);
		passiveBoot.setSecondaryBootInfo(secInfo);
		
		return passiveBoot;
	}
}
