/*
 * A command-line driver that turns its arguments into one device-access operation through a
 * DALProxy and prints the response. main reads an operation word and a target type, chooses a
 * DeviceType and target name, and collects the address, user name and passwords. For create or
 * change it parses an object description into a ConfigEntries with genOrigConfigChange. It then
 * runs a discover, a "cli-bypass" request, or a beginDeploy, deploy and commitDeploy sequence in
 * which the session id from the first call feeds the other two. Responses that carry a DeviceDB
 * are dumped with their vlans, static routes and neighbours.
 */
package com.cisco.nm.dcm.dal.api;

import com.cisco.nm.dcm.cs.platform.config.ConfigEntries;
import com.cisco.nm.dcm.cs.platform.config.ConfigNameValue;
import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.dal.common.CLICmdBlock;
import com.cisco.nm.dcm.dal.common.ConfigCmd;
import com.cisco.nm.dcm.dal.common.DALResponse;
import com.cisco.nm.dcm.dal.common.DBHandle;
import com.cisco.nm.dcm.dal.common.DeviceAccessCredential;
import com.cisco.nm.dcm.dal.common.DeviceType;
import com.cisco.nm.dcm.dal.common.ProtocolType;
import com.cisco.nm.dcm.dal.server.ConfigCmdFactory;
import com.cisco.nm.dcm.dal.server.RMO2DAL;
import com.cisco.nm.pni.deviceLayer.DeviceDB;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class Sample {
    /**
     * When true, the deploy branch of main makes no proxy calls, leaves sessionId and response
     * null, and prints the first ConfigCmd that RMO2DAL.getCommands derives from the
     * ConfigEntries.
     */
    static boolean dry = false;

    /**
     * Builds a ConfigEntries with object id "noObjectId" that lists two created rows: a
     * VirtualContext row with vcname and resourceid columns, and a vclanlist row keyed by the same
     * name with a single vlanid column.
     */
    public static ConfigEntries genSampleConfigChange()
	{
        final ConfigTableEntry[] creations = new ConfigTableEntry[2];
        // The creations array is attached here, before its two slots are filled below.
        ConfigEntries last = new ConfigEntries("noObjectId");
        last.setCreatedEntries(creations);
        
        ConfigNameValue[] vcObjectFullName = new ConfigNameValue[1];
        vcObjectFullName[0] = new ConfigNameValue("VirtualContext", "vc-sanjose");
        ConfigNameValue[] attrs = new ConfigNameValue[2];
        attrs[0] = new ConfigNameValue("vcname", "vc-sanjose");
        attrs[1] = new ConfigNameValue("resourceid", "3001");
        ConfigTableEntry entry = new ConfigTableEntry(vcObjectFullName);
        entry.setColumns(attrs);
        creations[0] = entry;
        
        ConfigNameValue[] vcVlanObjectFullName = new ConfigNameValue[1];
        vcVlanObjectFullName[0] = new ConfigNameValue("vclanlist", "vc-sanjose");
        attrs = new ConfigNameValue[1];
        attrs[0] = new ConfigNameValue("vlanid", "11");
        entry = new ConfigTableEntry(vcVlanObjectFullName);
        entry.setColumns(attrs);
        creations[1] = entry;
        
        return last;
	}
    private static List convertResourceStringList(String rcList)
    {
        System.out.println ("parameter list:"+rcList);

        // A null list yields an empty list, so the callers always pass a non-null list on to the
        // factories.
        if (rcList == null) return new ArrayList();
        // entries of the resource list are separated by '|'
        String[] listOfNVPair = StringUtils.split(rcList,"|");
        
        // StringUtils.split treats adjacent separators as one and drops empty tokens, so
        // "a=1;b=2||c=3" gives the two entries "a=1;b=2" and "c=3".
        List list = new ArrayList();
        
        if ( rcList == null) return list;
        
        // Tokens are copied in input order, unchanged; the ';' and '=' inside each token are left
        // for the factory to parse.
        for (int i=0; i < listOfNVPair.length; i++) {
            list.add(listOfNVPair[i] );
        }
        
        System.out.println ("formatted list:"+list);
        return list;
    }
    
    /**
     * Dispatches on the action and object type, ignoring case, and reads its arguments from args
     * starting at idx. args must have an element at idx, which is the object name. For vc, the
     * optional next two arguments are the vlan id list and the resource class name. For rc, the
     * optional next argument is a '|'-separated property list. Any other combination returns null.
     */
    public static ConfigCmd genDemoConfigChange (String action, String objectType, String[] args, int idx) {
        if (action.equalsIgnoreCase("create") && 
                objectType.equalsIgnoreCase("vc") ) {
            
            String vcName = args[idx];
            String vlanids = null;
            String resourceClassName = null;
            // Trailing arguments are optional, and the literal word "null" in any case maps to
            // Java null; e.g. "vc1 NULL rcA" at idx gives vcName vc1, no vlan ids and resource
            // class rcA.
            if (args.length > idx + 1) {
                vlanids = args[idx+1];
                if ( vlanids.equalsIgnoreCase("null"))
                    vlanids = null;
            }
            
            if (args.length > idx + 2) {
                resourceClassName = args[idx+2];
                if ( resourceClassName.equalsIgnoreCase("null"))
                    resourceClassName = null;
            }
            // A vc create goes to ConfigCmdFactory, which returns a ConfigCmd rather than the
            // ConfigEntries that genOrigConfigChange builds.
            return ConfigCmdFactory.createVirtualContext(vcName, vlanids, resourceClassName);
        }
        else if (action.equalsIgnoreCase("create") && 
                objectType.equalsIgnoreCase("rc") ) {
            String rcname = args[idx];
            List listofListOfNVPair = null;
            // Without a property-list argument the resource gets an empty list rather than null.
            if (args.length > idx + 1)
                listofListOfNVPair = convertResourceStringList (args[idx+1]);
            else 
                listofListOfNVPair = new ArrayList();
            return ConfigCmdFactory.createResource(rcname, listofListOfNVPair);
        }
        else if (action.equalsIgnoreCase("change") && 
                objectType.equalsIgnoreCase("rc") ) {
            String rcname = args[idx];
            List listofListOfNVPair = null;
            if (args.length > idx + 1)
                listofListOfNVPair = convertResourceStringList (args[idx+1]);
            else 
                listofListOfNVPair = new ArrayList();
            return ConfigCmdFactory.updateResource(rcname, listofListOfNVPair);
        }
        else if (action.equalsIgnoreCase("change") && 
                objectType.equalsIgnoreCase("vc") ) {
            
            String vcName = args[idx];
            String vlanids = null;
            String resourceClassName = null;
            if (args.length > idx + 1) {
                vlanids = args[idx+1];
                if ( vlanids.equalsIgnoreCase("null"))
                    vlanids = null;
            }
            
            if (args.length > idx + 2) {
                resourceClassName = args[idx+2];
                if ( resourceClassName.equalsIgnoreCase("null"))
                    resourceClassName = null;
            }
            return ConfigCmdFactory.updateVirtualContext(vcName, vlanids, resourceClassName);
        }
        // Reached for any other action, such as delete, or any other object type.
        return null;
    }
    /**
     * Parses exactly like genDemoConfigChange, but builds the change through the RMO2DAL sample
     * builders and returns a ConfigEntries. main calls it with idx 7, the position right after the
     * object type.
     */
    public static ConfigEntries genOrigConfigChange (String action, String objectType, String[] args, int idx) {
        if (action.equalsIgnoreCase("create") && 
                objectType.equalsIgnoreCase("vc") ) {
            String vcName = args[idx];
            String vlanids = null;
            String resourceClassName = null;
            if (args.length > idx + 1) {
                vlanids = args[idx+1];
                if ( vlanids.equalsIgnoreCase("null"))
                    vlanids = null;
            }
            
            if (args.length > idx + 2) {
                resourceClassName = args[idx+2];
                if ( resourceClassName.equalsIgnoreCase("null"))
                    resourceClassName = null;
            }
            // For a vc create, the vlan id text and resource class name can each be null.
            return RMO2DAL.genCreateVCSample(vcName, vlanids, resourceClassName);
        }
        else if (action.equalsIgnoreCase("create") && 
                objectType.equalsIgnoreCase("rc") ) {
            String rcname = args[idx];
            List listofListOfNVPair = null;
            if (args.length > idx + 1)
                listofListOfNVPair = convertResourceStringList (args[idx+1]);
            else 
                listofListOfNVPair = new ArrayList();
            return RMO2DAL.genCreateRCSample(rcname, listofListOfNVPair);
        }
        else if (action.equalsIgnoreCase("change") && 
                objectType.equalsIgnoreCase("rc") ) {
            String rcname = args[idx];
            List listofListOfNVPair = null;
            if (args.length > idx + 1)
                listofListOfNVPair = convertResourceStringList (args[idx+1]);
            else 
                listofListOfNVPair = new ArrayList();
            return RMO2DAL.genUpdateRCSample(rcname, listofListOfNVPair);
        }
        else if (action.equalsIgnoreCase("change") && 
                objectType.equalsIgnoreCase("vc") ) {
            String vcName = args[idx];
            String vlanids = null;
            String resourceClassName = null;
            if (args.length > idx + 1) {
                vlanids = args[idx+1];
                if ( vlanids.equalsIgnoreCase("null"))
                    vlanids = null;
            }
            
            if (args.length > idx + 2) {
                resourceClassName = args[idx+2];
                if ( resourceClassName.equalsIgnoreCase("null"))
                    resourceClassName = null;
            }
            return RMO2DAL.genUpdateVCSample(vcName, vlanids, resourceClassName);
        }
        // Unknown combinations return null; main only calls this for vc or rc objects, but an
        // action other than create or change still gives null.
        return null;
    }

    
    
    public static String getUsage() {
        // The usage text lists the accepted operations; the apply form additionally takes a mode,
        // a protocol and one or more commands.
        return "Usage: discover/apply/change/create/delete/request (cat6k|blade|vcname) ipAddress username password enablepassword [ /* apply */ (write/read) (ssh/https) (command1) ... (commandn)]";
    }
    public static void main(String[] args) {
		try {
			String operation = "discover";
			String ipAddress = null;
			String type = null;
			DeviceType deviceType = null;
			String targetName = null;
			String operationMode = "write";
			String protocol = "https";
			String[] applyCmds = null;
			String username = null;
			String password = null;
			String enablepassword = null;
			List configCmds = new ArrayList();
			
			// With any arguments present, args[1] is read unconditionally as the target type.
			if (args.length > 0) {
				operation = args[0];
				type = args[1];
				// "blade" targets the admin context by name; any word other than the two fixed
				// keywords is taken as a virtual context name and also used as the target name.
				if (type.equalsIgnoreCase("cat6k")) {
					deviceType = DeviceType.CAT6K;
					targetName = "";
				} else if (type.equalsIgnoreCase("blade")) {
					deviceType = DeviceType.TRINITY_BLADE;
					targetName = "AdminContext";
				}else {
					deviceType = DeviceType.TRINITY_VIRTUAL_CONTEXT;
					targetName = args[1];
				}

				if (operation.equalsIgnoreCase("discover")) {
					// discover needs operation, type, address, user and password (five arguments);
					// the enable password at index 5 is optional.
					if (args.length < 5) {
						System.out.println( "Usage: (discover|change) (cat6k|blade|vcname) ipAddress username password enablepassword");
						System.exit(1);
					}
					ipAddress = args[2];
					username = args[3];
					password = args[4];
					if (args.length > 5 && args[5] != null) {
						enablepassword = args[5];
					}
				}
				else if (operation.equalsIgnoreCase("create")) {
					operation = "create";
					// create needs more than six arguments: index 6 is the object type and indexes
					// 7 onward describe the object. An object type other than vc or rc leaves
					// configCmds empty, so only beginDeploy and commitDeploy run later.
					if (args.length > 6) {
						ipAddress = args[2];
						username = args[3];
						password = args[4];
						if (args[5] != null) {
							enablepassword = args[5];
						}
						String objectType = args[6];
						if (objectType != null && 
						        (objectType.equalsIgnoreCase("vc") || 
						                objectType.equalsIgnoreCase("rc") )) {
						    configCmds.add(genOrigConfigChange (operation, objectType, args, 7));
						}
					}
					else {
						System.out.println (getUsage() + 
                                " [vc vc-name vlanids(eg.1,11-20) resourceclassname]" + 
                                "or [rc rc-name {property-name=acl-memory;definedMin=yyy;|property-name=buffer syslog;definedMin=1}]" );
						System.exit(1);
					}
				}
				else if (operation.equalsIgnoreCase("apply")) {
					operation = "apply";
					// apply needs at least eight arguments: index 6 is the read or write mode,
					// index 7 the protocol, and indexes 8 onward the commands.
					if (args.length > 7) {
						ipAddress = args[2];
						username = args[3];
						password = args[4];
						if (args[5] != null) {
							enablepassword = args[5];
						}
						operationMode = args[6];
						protocol = args[7];
						// The commands start at index 8, so their count is args.length minus 8;
						// e.g. ten arguments give two commands, args[8] and args[9], while exactly
						// eight arguments print the usage and exit.
						int numOfCmds = args.length - 7 -1;
						if (numOfCmds == 0) {
							System.out.println(getUsage());
							System.exit(1);
						}
							
						applyCmds = new String[numOfCmds];
						int cmd = 0;
						for (int pos = 8; pos < args.length; ){
							applyCmds[cmd++] = args[pos++];
						}									
					}
					else {
						System.out.println(getUsage());
						System.exit(1);
					}
				}
				else if (operation.equalsIgnoreCase("delete")) {
					// delete only records the operation; address and credentials stay null, and
					// configCmds stays empty.
					operation = "delete";
				}
				else if (operation.equalsIgnoreCase("change")) {
					operation = "change";
					// change takes the same argument layout as create.
					if (args.length > 6) {
						ipAddress = args[2];
						username = args[3];
						password = args[4];
						if (args[5] != null) {
							enablepassword = args[5];
						}
						String objectType = args[6];
						if (objectType != null && 
						        (objectType.equalsIgnoreCase("vc") || 
						                objectType.equalsIgnoreCase("rc") )) {
						    configCmds.add(genOrigConfigChange (operation, objectType, args, 7));
						}
					}
					else {
						System.out.println (getUsage() + 
                                " [vc vc-name vlanids(eg.1,11-20) resourceclassname]" + 
                                "or ..." );
						System.exit(1);
					}
				}
			}
			else {
				System.out.println( getUsage());
				System.exit(1);
			}
			// The passwords are masked, and only whether each one was given is printed.
			System.out.println ("ipAddress:"+ipAddress+",username:"+username+",password:"+(password != null ? "****" : null)+",enablepassword:"+(enablepassword != null ? "****" : null));
			DALProxy proxy = new DALProxy ();
            DALResponse response = null;
            DeviceAccessCredential cred = new DeviceAccessCredential (
		                        username, password, enablepassword);
            DBHandle handle = null;
            // The optional -Ddbid system property becomes the DBHandle key; when it is absent the
            // handle stays null, and a non-numeric value throws NumberFormatException, which the
            // catch below reports.
            String dbidStr = System.getProperty("dbid");
            if ( dbidStr != null) {
                handle = new DBHandle();
                handle.setKey(Long.parseLong(dbidStr));
            }
            if (operation.equalsIgnoreCase("discover")) {
                response = proxy.discover(ipAddress, targetName, deviceType, handle,
                        cred, null);
            }
			else if (operation.equalsIgnoreCase("apply")) {
				// Any protocol word other than "https", in any case, ends up as SSH.
				ProtocolType protype = ProtocolType.SSH;
				if (protocol.equalsIgnoreCase("ssh"))
					protype = ProtocolType.SSH;
				else if (protocol.equalsIgnoreCase("https")) {
					protype = ProtocolType.HTTPS;
				}
				// Only the mode "read", in any case, gives a false flag; every other mode word
				// gives true.
				CLICmdBlock cliCmdBlock = new CLICmdBlock( applyCmds, !operationMode.equalsIgnoreCase("read"));
				// The command literal equals Service.REQUEST_CMD_CLI_BYPASS.
				response = proxy.request("cli-bypass", cliCmdBlock, 
				        ipAddress, targetName, deviceType, 
				        null/*targetHandler*/, cred);
			}
			else if (operation.equalsIgnoreCase("create") || 
			        operation.equalsIgnoreCase("delete") || operation.equalsIgnoreCase("change")) {
				// create, delete and change share one begin, deploy, commit sequence on a single
				// session.
				if (!dry)
					response = proxy.beginDeploy(ipAddress, targetName, deviceType, handle, cred);
				String sessionId = null;
				if (!dry) {
					sessionId = response.getSessionId();
					// A missing session id stops the program with status 1 before any change is
					// sent.
					if (sessionId == null) {
						System.out.println( "sessionId does not exist");
						System.exit(1);
					}
				}
				// get the first option
				if (configCmds != null && configCmds.size() > 0) {
				    // Only the first element is deployed; main adds at most one element, and that
				    // element is a ConfigEntries or null.
				    Object cmds = configCmds.get(0);
				    // A null element matches neither instanceof test, so no deploy call is made
				    // and the sequence goes straight to commit.
				    if (cmds instanceof List) {
				        System.out.println ( "cmds is LIST");
				        if (!dry)
				            response = proxy.deploy(sessionId, (List)cmds);
				    }
				    else if (cmds instanceof ConfigEntries) {
				        System.out.println ( "cmds is ConfigEntries");
				        System.out.println("ConfigEntries are:"+((ConfigEntries)cmds).toString(true));
				        if (dry) {
                            List confCmds = RMO2DAL.getCommands((ConfigEntries)cmds);
                            if (confCmds != null && confCmds.size() > 0)  {
                                ConfigCmd cmd = (ConfigCmd)confCmds.get(0);
                                System.out.println ("ConfigEntries in ConfigCmd:" + cmd);
                            }
				        }
				        if (!dry)
				            response = proxy.deploy(sessionId, (ConfigEntries) cmds);
				    }
				}
				// The commit runs even when nothing was deployed, e.g. for delete or an
				// unrecognised object type.
				if (!dry)
					response = proxy.commitDeploy(sessionId);
			}
			// In dry mode the deploy operations leave response null, so this prints
			// "response:null" and the dump below is skipped.
			System.out.println ("response:"+response);
			if (response != null && response.getData() != null) {
			    
                // A DeviceDB payload gets its full dump; any other data falls back to the
                // response's own toString.
                if (response.getData() instanceof DeviceDB) {
                
                    DeviceDB device = (DeviceDB) response.getData();
                    if ( device != null) {
                        System.out.println ("DUMP DeviceDB:"+device.toString());
                        System.out.println ("MORE ....");
                        dumpMore(device);
                    }
                    else {
                        System.out.println ("device is empty");
                    }
                }
                else {
                    System.out.println ("Output:"+response.toString());
                }
            }
			
		}
		catch (Exception e) {
			// Any exception, including a parse error in dbid or a missing argument, is printed
			// here, and main then returns without calling System.exit.
			e.printStackTrace();
			System.out.println( "exception -- " + e.getMessage());
		}
		
	}
    /**
     * Dumps each of the three collections only when its getter returns non-null; an empty
     * collection still prints a blank line.
     */
    private static void dumpMore(DeviceDB device) {
        if (device.getVlans() != null) {
            Iterator iter = device.getVlans().iterator();
            dumpIterator(iter, "vlans");
        }
        if (device.getStaticRoutes() != null) {
            Iterator iter = device.getStaticRoutes().iterator();
            dumpIterator(iter, "static route");
        }
        if (device.getNeighbours() != null) {
            Iterator iter = device.getNeighbours().iterator();
            dumpIterator(iter, "CDP neighbor");
        }
    }
    /**
     * Each element is prefixed with two newlines and the label, with no space between label and
     * element text, e.g. "vlans" followed directly by the element's toString. Everything is
     * printed in a single call at the end.
     */
    private static void dumpIterator(Iterator it, String name) {
        String str = "";
        while (it.hasNext()) {
            str = str + "\n\n" + name + it.next().toString();
        }
        System.out.println(str);
    }
}
