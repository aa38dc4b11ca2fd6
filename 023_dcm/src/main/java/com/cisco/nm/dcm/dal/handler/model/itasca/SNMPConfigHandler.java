/*
 * Applies configuration table entries to the SNMP data model held by a container. create accepts
 * only the top-level settings table and its community, host, notification and user subtables, and
 * passes the entry to createSnmpParams; update goes through create, and delete goes to
 * deleteSnmpParams. Both helpers read the model's SNMPParameters, or use a new one when the model
 * has none. They first apply top-level fields, then add or remove one row in the subtable chosen
 * by the table name. They return null when they finish or find no model, and a ConfigErrorItem
 * with a message on the error paths they check.
 */
package com.cisco.nm.dcm.dal.handler.model.itasca;

import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.common.ConfigErrorItem;
import com.cisco.nm.dcm.dal.handler.BaseConfigHandler;
import com.cisco.nm.dcm.dal.handler.DALConfigEntryTable;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.features.snmp.dm.Community;
import com.cisco.nm.dice.pkgs.features.snmp.dm.CommunityTable;
import com.cisco.nm.dice.pkgs.features.snmp.dm.Notification;
import com.cisco.nm.dice.pkgs.features.snmp.dm.NotificationTable;
import com.cisco.nm.dice.pkgs.features.snmp.dm.SNMPModel;
import com.cisco.nm.dice.pkgs.features.snmp.dm.SNMPParameters;
import com.cisco.nm.dice.pkgs.features.snmp.dm.SNMPUser;
import com.cisco.nm.dice.pkgs.features.snmp.dm.SNMPUserTable;
import com.cisco.nm.dice.pkgs.features.snmp.dm.Target;
import com.cisco.nm.dice.pkgs.features.snmp.dm.TargetTable;
import com.cisco.nm.dice.pkgs.features.snmp.dm.Trap;

import java.util.Map;
import java.util.StringTokenizer;

public class SNMPConfigHandler extends BaseConfigHandler {

    /**
     * Shared handler, created on the first call to instance(). The method is synchronized, so
     * concurrent first calls still create only one object.
     */
    private static SNMPConfigHandler instance;
    static Logger logger = com.cisco.nm.dcm.cs.platform.log.Logger
                                     .getLogger(SNMPConfigHandler.class);

    public static synchronized SNMPConfigHandler instance() {
        // Logged on every call, not only when the object is created.
        logger.debug("instantiating SNMPConfighandler");
        if(instance == null) {
        	instance = new SNMPConfigHandler();
        } 
        return instance;
    }
    
    /**
     * Returns an error item for a null cmd, or when the converted entry lacks a table name or
     * object id. Table names outside the SNMP settings set return null with no change.
     */
    protected ConfigErrorItem create(DiceContainer diceContainer,
            ConfigTableEntry cmd, Map context) throws Exception {
    	if (cmd == null) {
            ConfigErrorItem item = new ConfigErrorItem();
            item.setErrorMessage("Cmd is null");
            return item;
        }
        logger.debug("cmd is " + cmd);
        // The converted entry's table name, object id and attribute values drive everything that
        // follows.
        DALConfigEntryTable dal = DALConfigEntryTable.rmo2Dal(cmd);
        if (dal.getTableName() != null && dal.getObjectId() != null) {
        	logger.debug("dal.getTableName():" + dal.getTableName());
        	// The top-level name must match exactly, but subtables match by substring. For
        	// example, "Snmpsettings%Snmphost" or any longer name containing it passes, while
        	// "Snmpsettings%Other" returns null.
        	if (!dal.getTableName().equals("Snmpsettings") && !dal.getTableName().contains("Snmpsettings%Snmpcommunity")
        			&& !dal.getTableName().contains("Snmpsettings%Snmphost")
        				&& !dal.getTableName().contains("Snmpsettings%Snmpnotification")
        					&& !dal.getTableName().contains("Snmpsettings%Snmpuser"))
        		return null;
        	return createSnmpParams(diceContainer, dal);
        } else {
            ConfigErrorItem item = new ConfigErrorItem();
            item.setErrorMessage("table name or table value is null");
            return item;
        }
    }

    /**
     * Update reuses the create path, because the add methods are what apply the new values. The
     * item returned by create is passed back to the caller.
     */
    protected ConfigErrorItem update(DiceContainer diceContainer,
            ConfigTableEntry cmd, Map context) throws Exception {
    	
        logger.debug("int update - cmd is " + cmd);
        return create(diceContainer, cmd, context);
    }

    /**
     * The item built here is never filled or returned. Delete reports the error item from
     * deleteSnmpParams.
     */
    protected ConfigErrorItem delete(DiceContainer diceContainer,
            ConfigTableEntry cmd, Map context) throws Exception {
        logger.debug("Inside delete SNMP");
        ConfigErrorItem item = new ConfigErrorItem();
        // No null check on cmd is done here, unlike create.
        DALConfigEntryTable dal = DALConfigEntryTable.rmo2Dal(cmd);
        // No table-name filter is applied before this call; deleteSnmpParams tests the name for
        // each subtable itself.
        return deleteSnmpParams(diceContainer, dal);
    }

    /**
     * Top-level attributes are read for every entry, so a subtable row that carries Contactinfo or
     * Location also changes those. The subtable blocks then run in order, and each one that
     * matches adds one row.
     */
    private ConfigErrorItem createSnmpParams(DiceContainer dc,
            DALConfigEntryTable dal) {
        logger.debug("Inside createSnmpParams. " + dal);
        SNMPParameters params;
        NotificationTable ntt;
        Notification n;
        ConfigErrorItem item = new ConfigErrorItem();
        // A container with no SNMP model makes the method return null without touching anything.
        SNMPModel snmpModel = dc.getDataModel(SNMPModel.class);
        
        String tbl_Name = dal.getTableName();
        String dal_obj_id = dal.getObjectId();
        
        String value;
        try {
            if (snmpModel == null) {
                return null;
            } else {
                params = snmpModel.getSNMPParameters();
                if (params == null)
                    params = new SNMPParameters();
            	// Each optional attribute follows the same three cases: a non-empty value sets the
            	// field, an empty string clears it to null, and an absent attribute leaves it
            	// unchanged. For example, Contactinfo "" calls setContactInfo(null).
            	if (dal.getAttributeValue("Contactinfo") != null && dal.getAttributeValue("Contactinfo").length() > 0) {
            	value = dal.getAttributeValue("Contactinfo");
            	params.setContactInfo(value);
            	}
            	if (dal.getAttributeValue("Contactinfo") != null && dal.getAttributeValue("Contactinfo").length() == 0) {
            	params.setContactInfo(null);
            	}
            	if (dal.getAttributeValue("Location") != null && dal.getAttributeValue("Location").length() > 0) {
            	value = dal.getAttributeValue("Location");
            	params.setLocation(value);
                }
            	if (dal.getAttributeValue("Location") != null && dal.getAttributeValue("Location").length() == 0) {
            	params.setLocation(null);
                }            	      
            	// The Ietf and Ifname values go onto the trap object held by params. A Trap
            	// created here when params has none is attached to params when either value is set.
            	Trap t = params.getTrap();
            	if (t == null) {
            		t = new Trap();
            	}
            	if (dal.getAttributeValue("Ietf") != null && dal.getAttributeValue("Ietf").length() > 0) {
            	// Boolean(String) is true only for "true" in any letter case, so "yes" or "1"
            	// stores false.
            	Boolean ie = new Boolean(dal.getAttributeValue("Ietf"));
            	t.setIetf(ie);
            	params.setTrap(t);
            	}
                if (dal.getAttributeValue("Ifname") != null && dal.getAttributeValue("Ifname").length() > 0) {
                	value = dal.getAttributeValue("Ifname");
                	t.setIfName(value);
                	params.setTrap(t);
                } else if (dal.getAttributeValue("Ifname") != null && dal.getAttributeValue("Ifname").length() == 0) {
                	t.setIfName(null);
                }
            
            // A row is added to the community table, which is made and attached when params has
            // none.
            if (tbl_Name.contains("Snmpsettings%Snmpcommunity")) {
            		CommunityTable ct;
            		if (params.getCommunityTbl() == null)
            			ct = new CommunityTable();
            		else
            			ct = params.getCommunityTbl();
	            	// A community row without a community string adds nothing and returns the
	            	// error item.
	            	if (dal.getAttributeValue("Communitystr") != null && dal.getAttributeValue("Communitystr").length() >= 1) {
	                // The community is built from the string alone, with no other attribute of the
	                // entry.
	                Community c = new Community(dal.getAttributeValue("Communitystr"));
            		
	            	ct.addCommunity(c);
	            		logger.debug("adding community " + c.toString());
	            		params.setCommunityTbl(ct);
	                } else {
	            		logger.error("Error - no Commnunity String has been sent in Config Entries");
            			item.setErrorMessage("Error - no Commnunity String has been sent in Config Entries");
            			return item;
            		}
	            }
            
            // This block is keyed on the Username attribute being present, not on the table name.
            // Any accepted entry carrying Username, such as a host row, adds a user.
            if (dal.getAttributeValue("Username") != null) {
            	SNMPUserTable ut;
	            	if (params.getUserTbl() == null)
	            		ut = new SNMPUserTable();
	            	else
	            		ut = params.getUserTbl();
            	
	            	// The user object is built fresh from this entry's attributes, so fields not
	            	// sent stay at whatever SNMPUser's constructor leaves.
	            	SNMPUser suser = new SNMPUser(dal.getAttributeValue("Username"));
	            	
	            	if (dal.getAttributeValue("Userpass") != null && dal.getAttributeValue("Userpass").length() > 0) {
	            	value = dal.getAttributeValue("Userpass");
	            	suser.setUserPass(value);
	            	} else if (dal.getAttributeValue("Userpass") != null && dal.getAttributeValue("Userpass").length() == 0) {
	            	    	suser.setUserPass(null);
	                }
	            	
	     
	                if (dal.getAttributeValue("Authalgorithm") != null && dal.getAttributeValue("Authalgorithm").length() > 0) {
	                	value = dal.getAttributeValue("Authalgorithm");
	                	suser.setAuthAlgorithm(value);
	                } else if (dal.getAttributeValue("Authalgorithm") != null && dal.getAttributeValue("Authalgorithm").length() == 0) {
	                	suser.setAuthAlgorithm(null);
	                }
	                
	                
	                // The privacy password is read only when Priv is exactly "true",
	                // case-sensitive. Aes128 below is compared ignoring case.
	                if (dal.getAttributeValue("Priv") != null && dal.getAttributeValue("Priv").equals("true")) {
	                	if (dal.getAttributeValue("Privacypass") != null && dal.getAttributeValue("Privacypass").length() > 0) {
	                	value = dal.getAttributeValue("Privacypass");
	                	suser.setPrivacyPass(value);
	                	}
	                	if (dal.getAttributeValue("Privacypass") != null && dal.getAttributeValue("Privacypass").length() == 0) {
	                    	suser.setPrivacyPass(null);
	                    }
	                }
	                
	                
	                if (dal.getAttributeValue("Aes128") != null) {
	                	String isA = dal.getAttributeValue("Aes128");
	                	// Only a "true" value calls setAES; any other value leaves the user as
	                	// built, since there is no call that clears it.
	                	if (isA.equalsIgnoreCase("true")) {
	                		suser.setAES();
	                		logger.debug("setting aes to true " + suser.toString());
	                		
	    	            }
	                }
	            	
	            	
	            	ut.addSNMPUser(suser);
		            params.setUserTbl(ut);
	              }
            
            
            
            // A host row is added to the target table, which is created when params has none.
            if (tbl_Name.contains("Snmpsettings%Snmphost")) {
            	TargetTable hostt;
            	if (params.getTargetTbl() == null)
            		hostt = new TargetTable();
            	else
            		hostt = params.getTargetTbl();
            	
            	// The target is keyed by Ipaddress, which is passed even when the attribute is
            	// absent.
            	Target host = new Target(dal.getAttributeValue("Ipaddress"));
            		if (dal.getAttributeValue("Communitystr") != null && dal.getAttributeValue("Communitystr").length() > 0) {
            			value = dal.getAttributeValue("Communitystr");
            			host.setCommunityStr(value);
            		} else if (dal.getAttributeValue("Communitystr") != null && dal.getAttributeValue("Communitystr").length() == 0) {
                    	host.setCommunityStr(null);
                    }
            		
            		if (dal.getAttributeValue("Snmpversion") != null && dal.getAttributeValue("Snmpversion").length() > 0) {
            			value = dal.getAttributeValue("Snmpversion");
            			host.setSNMPVersion(value);
            		} else if (dal.getAttributeValue("Snmpversion") != null && dal.getAttributeValue("Snmpversion").length() == 0) {
                    	host.setSNMPVersion(null);
                    }
            		
            		
            		if (dal.getAttributeValue("Seclevel") != null && dal.getAttributeValue("Seclevel").length() > 0) {
            			value = dal.getAttributeValue("Seclevel");
            			host.setSeclevel(value);
            		} else if (dal.getAttributeValue("Seclevel") != null && dal.getAttributeValue("Seclevel").length() == 0) {
                    	host.setSeclevel(null);
                    }
            		
            		// Every host added through this path has traps turned on.
            		host.setTraps(true);
            		
            		// The UDP port defaults to 0 when the attribute is absent or empty. If parsing
            		// fails, for example on "abc" or "70000x", the error item is returned and the
            		// host is not added.
            		int u = 0;
            	try {
                    if (dal.getAttributeValue("Udpport") != null
                            && dal.getAttributeValue("Udpport").length() > 0) {
                        // Parsing is decimal with no range check. "162" gives 162, and "70000" is
                        // stored as 70000.
                        u = new Integer(dal.getAttributeValue("Udpport"))
                                .intValue();
                    }
            	} catch (Exception e) {
               	 logger.error("Error assigning value to udpport " + e);
                 item.setErrorMessage("Could not create udpport");
                 return item;
               }
                    host.setUDPPort(u);
            			
            			hostt.addTarget(host);
            			logger.debug("adding host " + host.toString());
                		params.setTargetTbl(hostt);	
            }
            
            // A notification row is added to the trap's notification table, creating the trap and
            // the table when either is missing.
            if (tbl_Name.contains("Snmpsettings%Snmpnotification")) {
            	
            	Trap snmpT;
            	if (params.getTrap() == null)
            		snmpT = new Trap();
            	else
            		snmpT = params.getTrap();
            	
            	logger.debug("trap " + snmpT);
            	
            	if (snmpT.getTrapTbl() == null)
            		ntt = new NotificationTable();
            	else
            		ntt = snmpT.getTrapTbl();
            	
            	n = new Notification();
            	
            	logger.debug("notif " + n);
            	
            	logger.debug("The object id is:" + dal_obj_id);
            	// The object id is split on "%", and only the second piece is used. For "a%b c",
            	// the pieces are "a" and "b c"; splitting "b c" on whitespace gives type "b" and
            	// option "c". Any third "%" piece is ignored.
            	StringTokenizer st = new StringTokenizer(dal_obj_id,"%");
            	// StringTokenizer skips empty pieces, so ids like "abc" or "%%" give fewer than
            	// two tokens and go to the format error.
            	if (st.countTokens() >=2) {
            		st.nextToken();
            		String not = st.nextToken();
            	logger.debug("notif is " + not + " option " + dal.getAttributeValue("Option"));
            	StringTokenizer st2 = new StringTokenizer(not);
            	// If the second token is only whitespace, nextToken throws NoSuchElementException.
            	// The outer catch then returns the error item.
            	String type = st2.nextToken();
            	n.setNotifyType(type);
            	
            	if (st2.hasMoreTokens()) {
                	String option = st2.nextToken();
                	if (option != null && option.length() > 0)
                	n.setNotifyOption(option);
                }
            	// Every notification created here is stored as enabled.
            	n.setEnabled(true);
            	ntt.addNotification(n);
            	snmpT.setTrapTbl(ntt);
            	logger.debug("adding Notifcation " + n.toString());
        		params.setTrap(snmpT);
        		
            	} else {
            		logger.error("Does not have the right format of aclnam%row");
            		item.setErrorMessage("Does not have the right format of aclnam%row");
            	    // The error item is returned here with the format message.
            	    return item;
            	}
            }
            }

          } catch (Exception e) {
            // Runtime failures inside the blocks, such as the whitespace-only notification token,
            // end up here with a generic message. Changes made before the failure stay on params.
            logger.error("Error assigning value to dice object " + e);
            item.setErrorMessage("Could not create dice resourceclass object");
            return item;
        }
        // Reaching the end means every matching block completed.
        return null;
    }

    /**
     * Removal rebuilds an object from the entry's key attributes and asks the matching table to
     * remove it. Contactinfo is cleared whenever the attribute is present, whatever its value.
     */
    private ConfigErrorItem deleteSnmpParams(DiceContainer dc,
            DALConfigEntryTable dal) {
        logger.debug("Inside deleteSnmpParams. " + dal);
        SNMPParameters params;
        Notification n;
        ConfigErrorItem item = new ConfigErrorItem();
        SNMPModel snmpModel = dc.getDataModel(SNMPModel.class);
        
        String tbl_Name = dal.getTableName();
        String dal_obj_id = dal.getObjectId();
        
        String value;
        try {
            if (snmpModel == null) {
                return null;
            } else {
                params = snmpModel.getSNMPParameters();
                if (params == null)
                    params = new SNMPParameters();
            	
            	if (dal.getAttributeValue("Contactinfo") != null) {
            	params.setContactInfo(null);
            	}
            	
            	
            	// Location is cleared when the attribute is empty, or absent on the top-level
            	// settings row. A non-empty location is kept, which is the reverse of how contact
            	// info is handled.
            	if ((dal.getAttributeValue("Location") == null && "Snmpsettings".equals(tbl_Name)) || (dal.getAttributeValue("Location") != null && dal.getAttributeValue("Location").length() == 0)) {
            	params.setLocation(null);
                }            
            
            // The community to remove is built from Communitystr only, as in create.
            if (tbl_Name.contains("Snmpsettings%Snmpcommunity")) {
            	
                    // A missing table sets the message on item, but this branch does not return
                    // it. Execution goes on to the later blocks and ends with null.
                    if (params.getCommunityTbl() != null) {
	            		CommunityTable ct = params.getCommunityTbl();
            	
            	
	            	Community c = new Community(dal.getAttributeValue("Communitystr"));
            		ct.removeCommunity(c);
            		logger.debug("removing community " + c.toString());
                		params.setCommunityTbl(ct);
            		} else {
	            		logger.error("CommunityTable doesn't exist ");
            			item.setErrorMessage("This community doesn't exist");
            		}
	            }
            
            // User removal is chosen by table name here, while create adds a user whenever
            // Username is present.
            if (tbl_Name.contains("Snmpsettings%Snmpuser")) {
            	
                    if (params.getUserTbl() != null) {
	            		SNMPUserTable ut = params.getUserTbl();
            	
            	SNMPUser suser = new SNMPUser(dal.getAttributeValue("Username"));
            	ut.removeSNMPUser(suser);
		            	  params.setUserTbl(ut);
            		} else {
	            		logger.error("UserTable doesn't exist ");
            			item.setErrorMessage("This user doesn't exist");
            		}
	              }

            if (tbl_Name.contains("Snmpsettings%Snmphost")) {
            	
            	if (params.getTargetTbl() != null) {
            		TargetTable hostt = params.getTargetTbl();	
            	
            	// The target is rebuilt with the same fields create sets, so the object passed to
            	// removeTarget carries the values the entry sent.
            	Target host = new Target(dal.getAttributeValue("Ipaddress"));
            		if (dal.getAttributeValue("Communitystr") != null && dal.getAttributeValue("Communitystr").length() > 0) {
            			value = dal.getAttributeValue("Communitystr");
            			host.setCommunityStr(value);
            		} else if (dal.getAttributeValue("Communitystr") != null && dal.getAttributeValue("Communitystr").length() == 0) {
                    	host.setCommunityStr(null);
                    }
            		
            		if (dal.getAttributeValue("Snmpversion") != null && dal.getAttributeValue("Snmpversion").length() > 0) {
            			value = dal.getAttributeValue("Snmpversion");
            			host.setSNMPVersion(value);
            		} else if (dal.getAttributeValue("Snmpversion") != null && dal.getAttributeValue("Snmpversion").length() == 0) {
                    	host.setSNMPVersion(null);
                    }
            		
            		
            		if (dal.getAttributeValue("Seclevel") != null && dal.getAttributeValue("Seclevel").length() > 0) {
            			value = dal.getAttributeValue("Seclevel");
            			host.setSeclevel(value);
            		} else if (dal.getAttributeValue("Seclevel") != null && dal.getAttributeValue("Seclevel").length() == 0) {
                    	host.setSeclevel(null);
                    }
            		
            		host.setTraps(true);
            		
            		int u = 0;
                    try {
                        if (dal.getAttributeValue("Udpport") != null && dal.getAttributeValue("Udpport").length() > 0) {
                            u = new Integer(dal.getAttributeValue("Udpport")).intValue();
                        }
                    } catch (Exception e) {
	                 logger.error("Error assigning value to udpport " + e);
	                 item.setErrorMessage("Could not create udpport");
                   }
                    host.setUDPPort(u);
            
            		
            			hostt.removeTarget(host);
            			logger.debug("removig host " + host.toString());
                		params.setTargetTbl(hostt);
            		} else {
	            		logger.error("hostTable doesn't exist ");
            			item.setErrorMessage("This host doesn't exist");	
            		}
            }
            
            // This block assumes a trap and a notification table already exist on params.
            if (tbl_Name.contains("Snmpsettings%Snmpnotification")) {
            	
            	Trap snmpT = null;
            	if (params.getTrap() != null)
            		snmpT = params.getTrap();
            	
            	logger.debug("trap " + snmpT);
            	
            	NotificationTable ntt = null;
            	if (snmpT.getTrapTbl() != null)
            		ntt = snmpT.getTrapTbl();
            	
            	n = new Notification();
            	
            	logger.debug("notif " + n);
            	
            	logger.debug("The object id is:" + dal_obj_id);
            	StringTokenizer st = new StringTokenizer(dal_obj_id, "%");
            	if (st.countTokens() >=2) {
            	st.nextToken();
            	String notify = st.nextToken();
                logger.debug("notification string is:" + notify);
                StringTokenizer st1 = new StringTokenizer(notify);
                // Unlike create, a whitespace-only second piece leaves the type unset instead of
                // throwing.
                if (st1.hasMoreTokens())
                n.setNotifyType(st1.nextToken());
                if (st1.hasMoreTokens())
                n.setNotifyOption(st1.nextToken());
                // The notification is marked enabled to match the form create stores.
                n.setEnabled(true);
            	ntt.removeNotification(n);
            	snmpT.setTrapTbl(ntt);
            	logger.debug("removing Notifcation " + n.toString());
        		params.setTrap(snmpT);
        		
           	} else {
           		logger.error("Does not have the right format of aclnam%row");
           		item.setErrorMessage("Does not have the right format of aclnam%row");
           	    return item;
           	}
          }
            }

          } catch (Exception e) {
            // An exception here logs the failure and sets a message, but the method returns null,
            // not the item.
            logger.error("Error assigning value to dice object");
            item.setErrorMessage("Could not create dice resourceclass object");
            return null;
        }
        // Messages set by the missing-table and port branches are not returned from here.
        return null;
    }

}
