/*
 * Applies configuration table entries to an in-memory probe data model held by the DiceContainer.
 * Each of create, update and delete converts the entry with rmo2Dal and checks its table name and
 * object id. It then dispatches on the table name to a helper, passing the operation string "add",
 * "update" or "delete". Probe rows create, edit or remove whole Probe objects keyed by name.
 * Header, expected-address, expected-status and SNMP OID rows are child rows found through the
 * first composite key value, and their parent probe must already exist. Helpers return a
 * ConfigErrorItem with a message when input is rejected, and null once the model has been changed.
 */
package com.cisco.nm.dcm.dal.handler.model.itasca;

import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.dal.common.ConfigErrorItem;
import com.cisco.nm.dcm.dal.handler.BaseConfigHandler;
import com.cisco.nm.dcm.dal.handler.DALConfigEntryTable;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.features.licensing.cli.LicensingModel;
import com.cisco.nm.dice.pkgs.features.probes.dm.AbstractProbesModel;
import com.cisco.nm.dice.pkgs.features.probes.dm.Cipher;
import com.cisco.nm.dice.pkgs.features.probes.dm.Probe;
import com.cisco.nm.dice.pkgs.features.probes.dm.Probes;
import com.cisco.nm.dice.pkgs.features.probes.dm.Protocol;
import com.cisco.nm.dice.pkgs.features.probes.dm.Requestgettype;
import com.cisco.nm.dice.pkgs.features.probes.dm.Requestmethodtype;
import com.cisco.nm.dice.pkgs.features.probes.dm.Requesttype;
import com.cisco.nm.dice.pkgs.features.probes.dm.SnmpOid;
import com.cisco.nm.dice.pkgs.features.probes.dm.Sslversion;
import com.cisco.nm.util.IPAddress;

import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Stateless apart from the shared singleton; every call reads and writes the AbstractProbesModel
 * obtained from the container passed in.
 */
public class ProbeConfigHandler extends BaseConfigHandler{
    /**
     * Created lazily on the first instance() call and never replaced afterwards.
     */
    private static ProbeConfigHandler instance;

	/**
	 * Shared logger; the debug lines trace which table and operation each call handled.
	 */
	static Logger logger = Logger.getLogger(ProbeConfigHandler.class);

    /**
     * Synchronized so that concurrent first calls still create only one handler.
     */
    public synchronized static ProbeConfigHandler instance() {
        if (instance == null)
            instance = new ProbeConfigHandler();
        return instance;
    }
    
    /**
     * Private so that instances are obtained only through instance().
     */
    private ProbeConfigHandler() {

    }
    
	/**
	 * Handles new rows by passing "add" to the matching helper. A table name that matches none of
	 * the five branches returns null, so the caller gets the same result as a success while the
	 * model is unchanged.
	 */
	@Override
	protected ConfigErrorItem create(DiceContainer diceContainer, ConfigTableEntry cmd, Map context) throws Exception {
		
		ConfigErrorItem item = new ConfigErrorItem();
		if (cmd == null) {
			item.setErrorMessage("Cmd is null");
			return item;
		}	
		// Both the table name and the object id must be non-null before dispatching, because every
		// branch compares the name and every helper keys on the id.
		DALConfigEntryTable dal= DALConfigEntryTable.rmo2Dal(cmd);
		if(dal.getTableName() == null ||  dal.getObjectId() == null ) {
			item.setErrorMessage("table name or table value is null");
			return item;
		}
		logger.debug("dal.getTableName():" +dal.getTableName());
		// Names are compared exactly and case-sensitively; child tables carry the "Probe%" prefix.
		if(dal.getTableName().equals("Probe")) {
			return createProbe(diceContainer,dal,"add");
		} else if(dal.getTableName().equals("Probe%ProbeHeaders")) {
			return createProbeHeaders(diceContainer,dal,"add");
		} else if(dal.getTableName().equals("Probe%ProbeExpectaddress")) {
			return createProbeExpectaddress(diceContainer,dal,"add");
		} else if(dal.getTableName().equals("Probe%ProbeExpectstatus")) {
			return createProbeExpectstatus(diceContainer,dal,"add");
		} else if(dal.getTableName().equals("Probe%ProbeSnmpoids")) {
			return createProbeSnmpoid(diceContainer,dal,"add");
		}	
		
		return null;
	}

	/**
	 * Same dispatch as create, but "update" makes the helpers require that the target probe or OID
	 * already exists.
	 */
	@Override
	protected ConfigErrorItem update(DiceContainer diceContainer, ConfigTableEntry cmd, Map context)
			throws Exception {
		ConfigErrorItem item = new ConfigErrorItem();
		if (cmd == null) {
			item.setErrorMessage("Cmd is null");
			return item;
		}	
		DALConfigEntryTable dal= DALConfigEntryTable.rmo2Dal(cmd);
		if(dal.getTableName() == null ||  dal.getObjectId() == null ) {
			item.setErrorMessage("table name or table value is null");
			return item;
		}
		logger.debug("dal.getTableName():" +dal.getTableName());
		if(dal.getTableName().equals("Probe")) {
			return createProbe(diceContainer,dal,"update");
		} else if(dal.getTableName().equals("Probe%ProbeHeaders")) {
			return createProbeHeaders(diceContainer,dal,"update");
		} else if(dal.getTableName().equals("Probe%ProbeExpectaddress")) {
			return createProbeExpectaddress(diceContainer,dal,"update");
		} else if(dal.getTableName().equals("Probe%ProbeExpectstatus")) {
			return createProbeExpectstatus(diceContainer,dal,"update");
		} else if(dal.getTableName().equals("Probe%ProbeSnmpoids")) {
			return createProbeSnmpoid(diceContainer,dal,"update");
		}
		return null;
	}

	/**
	 * Passes "delete" to the same helpers. For Probe rows, createProbe still reads and parses
	 * every attribute before removing the probe, so a malformed numeric attribute can still throw.
	 */
	@Override
	protected ConfigErrorItem delete(DiceContainer diceContainer, ConfigTableEntry cmd, Map context)
			throws Exception {
		ConfigErrorItem item = new ConfigErrorItem();
		if (cmd == null) {
			item.setErrorMessage("Cmd is null");
			return item;
		}	
		DALConfigEntryTable dal= DALConfigEntryTable.rmo2Dal(cmd);
		if(dal.getTableName() == null ||  dal.getObjectId() == null ) {
			item.setErrorMessage("table name or table value is null");
			return item;
		}
		logger.debug("dal.getTableName():" +dal.getTableName());
		if(dal.getTableName().equals("Probe")) {
			return createProbe(diceContainer,dal,"delete");
		} else if(dal.getTableName().equals("Probe%ProbeHeaders")) {
			return createProbeHeaders(diceContainer,dal,"delete");
		} else if(dal.getTableName().equals("Probe%ProbeExpectaddress")) {
			return createProbeExpectaddress(diceContainer,dal,"delete");
		} else if(dal.getTableName().equals("Probe%ProbeExpectstatus")) {
			return createProbeExpectstatus(diceContainer,dal,"delete");
		} else if(dal.getTableName().equals("Probe%ProbeSnmpoids")) {
			return createProbeSnmpoid(diceContainer,dal,"delete");
		}
		return null;
	}
	
	/**
	 * Serves all three operations. On add the name must be unused, and on update or delete it must
	 * already exist. The row's attributes are then copied onto the Probe, which is finally stored
	 * in or removed from the model's _probes map.
	 */
	private ConfigErrorItem createProbe(DiceContainer diceContainer, DALConfigEntryTable dal, String operation) {
		logger.debug("Inside createProbe: " + operation);
        ConfigErrorItem item = new ConfigErrorItem();	
		AbstractProbesModel probeModel = diceContainer
						.getDataModel(AbstractProbesModel.class);
		// The object id doubles as the probe name, so an empty id is rejected as well as a null
		// one.
		if(dal.getObjectId() == null ) {
			item.setErrorMessage("Probe is not set, it is null");
			return item;
		}
		String name = dal.getObjectId();
		if(name == null || name.length() == 0) {
			item.setErrorMessage("Probe name is not set, it is null");
			return item;
		}
		
		//check whether the probe already exists
		Probes currProbes = probeModel.getProbesCollection();
		Probe probe = null;
		// On add the new Probe reaches the model only at the final put, so a rejection midway
		// leaves the model untouched. On update the stored object is edited in place, so setters
		// that ran before an exception stay applied.
		if(operation.equals("add")) {
			if (currProbes != null && currProbes.get(name) != null) {
				item.setErrorMessage("Probe:" + name + " already exist" + ", can not create the Probe with the same name");
				return item;
			}
			probe = new Probe(name);
		} else {
			if(currProbes == null) {
				item.setErrorMessage("currProbes is null.");
				return item;
			}
			if(currProbes.get(name) == null) {
				item.setErrorMessage("Probe:" + name + " not exist" + ", can not " + operation +" the probe.");
				return item;
			}
			probe = currProbes.get(name);
		}
		
		//set the probe
		String type = dal.getAttributeValue("Type");
			
		// Type is required for every operation, delete included.
		if(type == null || type.length()==0) {
			item.setErrorMessage("pojopb type is null.");
			return item;
		}
		
		// Only these four hyphenated names are rewritten, for example "sip-udp" becomes "sip_udp".
		// Any other value is passed to lookupEnum without trimming.
		if(type.trim().equals("echo-tcp"))
            type="echo_tcp";
		else if(type.trim().equals("echo-udp"))
            type="echo_udp";
		else if(type.trim().equals("sip-tcp"))
            type="sip_tcp";
	    else if(type.trim().equals("sip-udp"))
            type="sip_udp";
        
        Protocol prtype = Protocol.lookupEnum(type);
		 probe.setProtocol(prtype);

        // When a scripted probe asks for a script copy, a delivery is prepared on the licensing
        // model using the protocol, copy user, copy password and source file attributes. The
        // destination is the Scriptname prefixed with "disk0:", and delivery is switched to
        // telnet. This runs for all three operations and before any other probe field is set.
        if(type.trim().equalsIgnoreCase("scripted") && dal.getAttributeValue("Scriptcopy")!=null && dal.getAttributeValue("Scriptcopy").equalsIgnoreCase("true")){
            LicensingModel model = diceContainer.getDataModel(LicensingModel.class);
            model.prepareDelivery(com.cisco.nm.dice.pkgs.features.licensing.cli.Protocol.lookupEnum(dal.getAttributeValue("protocol")), dal.getAttributeValue("sccopyuser"), dal.getAttributeValue("sccopypasswd"), dal.getAttributeValue("srcfilename"), "disk0:"+dal.getAttributeValue("Scriptname"));
            model.setDeliveryUsingTelnet(true);
        }
        
		// Three-state rule for optional strings: an absent attribute leaves the field as it is, an
		// empty string clears it to null, and any other value is stored.
		if(dal.getAttributeValue("Description")!= null && dal.getAttributeValue("Description").length()!=0)
			probe.setDescription(dal.getAttributeValue("Description"));
		else if(dal.getAttributeValue("Description")!= null && 	dal.getAttributeValue("Description").length()==0)
			probe.setDescription(null);
		 		 
		if(dal.getAttributeValue("Domainname")!= null && dal.getAttributeValue("Domainname").length()!=0)
			probe.setDomainName(dal.getAttributeValue("Domainname"));
		else if(dal.getAttributeValue("Domainname")!= null && dal.getAttributeValue("Domainname").length()==0)
			probe.setDomainName(null);
		 
		
		// Unlike Description, an absent Expectregex also clears the field.
		if(dal.getAttributeValue("Expectregex")!= null && dal.getAttributeValue("Expectregex").length()!=0)
			probe.setExpectregex(dal.getAttributeValue("Expectregex"));
		else
			probe.setExpectregex(null);
		// Integer pattern used for every numeric field below. A trimmed non-blank value is parsed
		// and set, so " 30 " stores 30. When containAttribute reports the key but its value is
		// null or blank, -1 is stored. When the key is absent, the field is left unchanged.
		String tmp = dal.getAttributeValue("Expectregexoffset");
		int tmpint= -1;
		if(tmp!= null && tmp.trim().length()!=0) {
			// A non-numeric value throws NumberFormatException. Nothing in this class catches it,
			// so it leaves create, update or delete.
			tmpint = new Integer(tmp.trim()).intValue();
			probe.setExpectregexoffset(tmpint);
		} else if(dal.containAttribute("Expectregexoffset")) 
			probe.setExpectregexoffset(tmpint); //set the -1
			
		
		tmp = dal.getAttributeValue("Faildetect");
		tmpint= -1;
		if(tmp!= null && tmp.trim().length()!=0) {
			tmpint = new Integer(tmp.trim()).intValue();
			probe.setFaildetect(tmpint);
		} else if(dal.containAttribute("Faildetect")) 
			probe.setFaildetect(tmpint); //set the -1
			
		
		tmp = dal.getAttributeValue("Probeinterval");
		tmpint= -1;
		if(tmp!= null && tmp.trim().length()!=0) {
			tmpint = new Integer(tmp.trim()).intValue();
			probe.setInterval(tmpint);
		} else if(dal.containAttribute("Probeinterval")) 
			probe.setInterval(tmpint); //set the -1
			
		
		// A non-empty value is parsed into an IPAddress, and an empty one clears the address.
		if(dal.getAttributeValue("Ipaddress")!= null && dal.getAttributeValue("Ipaddress").length()!=0)
			{
			IPAddress ip = new IPAddress(dal.getAttributeValue("Ipaddress"));
			probe.setIpAddress(ip);
			}
		else if(dal.getAttributeValue("Ipaddress")!= null && dal.getAttributeValue("Ipaddress").length()==0)
			probe.setIpAddress(null);

			
		// Boolean rule: only the exact string "true" sets true, so "True" or "yes" set false. An
		// absent or empty value leaves the flag unchanged.
		if(dal.getAttributeValue("Isrouted")!= null && dal.getAttributeValue("Isrouted").length()!=0) {
			if(dal.getAttributeValue("Isrouted").equals("true"))
				probe.setRouted(true);
			else
				probe.setRouted(false);
		}
		
		tmp = dal.getAttributeValue("Passdetectcount");
		tmpint= -1;
		if(tmp!= null && tmp.trim().length()!=0) {
			tmpint = new Integer(tmp.trim()).intValue();
			probe.setPassdetectCount(tmpint);
		} else if(dal.containAttribute("Passdetectcount")) 
			probe.setPassdetectCount(tmpint); //set the -1
		
		tmp = dal.getAttributeValue("Passdetectinterval");
		tmpint= -1;
		if(tmp!= null && tmp.trim().length()!=0) {
			tmpint = new Integer(tmp.trim()).intValue();
			probe.setPassdetectInterval(tmpint);
		} else if(dal.containAttribute("Passdetectinterval")) 
			probe.setPassdetectInterval(tmpint); //set the -1
		
		tmp = dal.getAttributeValue("Port");
		tmpint= -1;
		if(tmp!= null && tmp.trim().length()!=0) {
			tmpint = new Integer(tmp.trim()).intValue();
			probe.setPort(tmpint);
		} else if(dal.containAttribute("Port")) 
			probe.setPort(tmpint); //set the -1
		
		tmp = dal.getAttributeValue("Receivetimeout");
		tmpint= -1;
		if(tmp!= null && tmp.trim().length()!=0) {
			tmpint = new Integer(tmp.trim()).intValue();
			probe.setReceiveTimeout(tmpint);
		} else if(dal.containAttribute("Receivetimeout")) 
			probe.setReceiveTimeout(tmpint); //set the -1
		
		if(dal.getAttributeValue("Isconnection")!= null && dal.getAttributeValue("Isconnection").length()!=0) {
			if(dal.getAttributeValue("Isconnection").equals("true"))
				probe.setConnection(true);
			else
				probe.setConnection(false);
		}
		
		tmp = dal.getAttributeValue("Opentimeout");
		tmpint= -1;
		if(tmp!= null && tmp.trim().length()!=0) {
			tmpint = new Integer(tmp.trim()).intValue();
			probe.setOpenTimeout(tmpint);
		} else if(dal.containAttribute("Opentimeout")) 
			probe.setOpenTimeout(tmpint); //set the -1
		
		// From here on, several strings are applied only when non-empty, so an empty value cannot
		// clear them.
		if(dal.getAttributeValue("Senddata")!= null && dal.getAttributeValue("Senddata").length()!=0)
			probe.setSendData(dal.getAttributeValue("Senddata"));
		
		if(dal.getAttributeValue("Username")!= null && dal.getAttributeValue("Username").length()!=0)
			probe.setUserName(dal.getAttributeValue("Username"));
		
		if(dal.getAttributeValue("Password")!= null && dal.getAttributeValue("Password").length()!=0)
			probe.setPassword(dal.getAttributeValue("Password"));
		
        
        // The Usersecret attribute is stored through the RADIUS user secret setter.
        if(dal.getAttributeValue("Usersecret")!= null && dal.getAttributeValue("Usersecret").length()!=0)
            probe.setRadiusUserSecret(dal.getAttributeValue("Usersecret"));
        
		if(dal.getAttributeValue("Mailboxname")!= null && dal.getAttributeValue("Mailboxname").length()!=0)
			probe.setMailBoxName(dal.getAttributeValue("Mailboxname"));
		
		
		// Enum-valued attributes are converted with each enum's lookupEnum only when non-empty.
		if(dal.getAttributeValue("Requestgettype")!= null && dal.getAttributeValue("Requestgettype").length()!=0)
			{
			Requestgettype rtype = Requestgettype.lookupEnum(dal.getAttributeValue("Requestgettype"));
			probe.setRequestGetType(rtype);
			}
		
		if(dal.getAttributeValue("Requestmethodtype")!= null && dal.getAttributeValue("Requestmethodtype").length()!=0)
			{
			Requestmethodtype rmtype = Requestmethodtype.lookupEnum(dal.getAttributeValue("Requestmethodtype"));
			probe.setRequestMethodType(rmtype);
			}
		
		
		if(dal.getAttributeValue("Requestmethod")!= null && dal.getAttributeValue("Requestmethod").length()!=0)
			probe.setRequestMethod(dal.getAttributeValue("Requestmethod"));
		
		if(dal.getAttributeValue("Requesthttpurl")!= null && dal.getAttributeValue("Requesthttpurl").length()!=0)
			probe.setRequestGetUrl(dal.getAttributeValue("Requesthttpurl"));
		
		
		if(dal.getAttributeValue("Requesttype")!= null && dal.getAttributeValue("Requesttype").length()!=0)
			{
			Requesttype rtype = Requesttype.lookupEnum(dal.getAttributeValue("Requesttype"));
			probe.setRequestType(rtype);
			}
		
		if(dal.getAttributeValue("Requestfilename")!= null && dal.getAttributeValue("Requestfilename").length()!=0)
			probe.setRequestFileName(dal.getAttributeValue("Requestfilename"));
		
		
		if(dal.getAttributeValue("Hashstring")!= null && dal.getAttributeValue("Hashstring").length()!=0)
			probe.setHashValue(dal.getAttributeValue("Hashstring"));
		
		
		// Same boolean rule as Isrouted: exact "true" only.
		if(dal.getAttributeValue("Hash")!= null && dal.getAttributeValue("Hash").length()!=0) {
			if(dal.getAttributeValue("Hash").equals("true"))
				probe.setHash(true);
			else
				probe.setHash(false);
		}
		
		// Cipher and Sslversion are set only when present and non-empty, and are never cleared
		// here.
		if(dal.getAttributeValue("Cipher")!= null && dal.getAttributeValue("Cipher").length()!=0) {
			probe.setCipher(Cipher.lookupEnum(dal.getAttributeValue("Cipher")));
		}
		
		if(dal.getAttributeValue("Issessionreuse")!= null && dal.getAttributeValue("Issessionreuse").length()!=0) {
			if(dal.getAttributeValue("Issessionreuse").equals("true"))
				probe.setSessionReuse(true);
			else
				probe.setSessionReuse(false);
		}
		
		
		if(dal.getAttributeValue("Sslversion")!= null && dal.getAttributeValue("Sslversion").length()!=0) {
			probe.setSslVersion(Sslversion.lookupEnum(dal.getAttributeValue("Sslversion")));
		}
		
		
		// Unlike Ipaddress, the NAS address is parsed only when non-empty and is never cleared.
		if(dal.getAttributeValue("Nasipaddress")!= null && dal.getAttributeValue("Nasipaddress").length()!=0) {
			IPAddress ip = new IPAddress(dal.getAttributeValue("Nasipaddress"));
			probe.setNasIpAddress(ip);
		} 
		
		
		// An absent or empty Scriptname clears it to null, while Scriptarguments below falls back
		// to the empty string instead.
		if(dal.getAttributeValue("Scriptname")!= null && dal.getAttributeValue("Scriptname").length()!=0)
			probe.setScriptName(dal.getAttributeValue("Scriptname"));
		else
			probe.setScriptName(null);
		
		
		if(dal.getAttributeValue("Scriptarguments")!= null && dal.getAttributeValue("Scriptarguments").length()!=0)
			probe.setScriptArguments(dal.getAttributeValue("Scriptarguments"));
		else
			probe.setScriptArguments("");
		
		// The community, version and header flag values are stored as raw strings and cleared to
		// null when absent or empty.
		if(dal.getAttributeValue("Community")!= null && dal.getAttributeValue("Community").length()!=0)
			probe.set_community(dal.getAttributeValue("Community"));
		else
            probe.set_community(null);
		
		if(dal.getAttributeValue("Version")!= null && dal.getAttributeValue("Version").length()!=0)
			probe.set_version(dal.getAttributeValue("Version"));
		else
            probe.set_version(null);
		
		if(dal.getAttributeValue("Headerrequired")!= null && dal.getAttributeValue("Headerrequired").length()!=0)
			probe.set_headerrequired(dal.getAttributeValue("Headerrequired"));
		else
            probe.set_headerrequired(null);
		
		if(dal.getAttributeValue("Headerproxyrequired")!= null && dal.getAttributeValue("Headerproxyrequired").length()!=0)
			probe.set_headerproxyrequired(dal.getAttributeValue("Headerproxyrequired"));
		else
            probe.set_headerproxyrequired(null);
        
        // Final write to the model. Delete removes the entry by probe name; add and update put the
        // probe under its name, and for add this is the first point where the new probe enters the
        // model.
        if (probe != null){
            if(operation.equals("delete"))
                probeModel._probes.remove(probe.getProbeName());
            else
                probeModel._probes.put(probe.getProbeName(), probe);
        }
			
		// Null tells the dispatcher the change was applied.
		return null;
	}
	
	
	/**
	 * Adds or removes one header on an existing probe; update takes the add path. The probe is
	 * never created here.
	 */
	private ConfigErrorItem createProbeHeaders(DiceContainer diceContainer, DALConfigEntryTable dal, String operation) {
		logger.debug("Inside createProbeHeaders: " + operation);
        ConfigErrorItem item = new ConfigErrorItem();	
		AbstractProbesModel probeModel = diceContainer
						.getDataModel(AbstractProbesModel.class);
		if(dal.getObjectId() == null ) {
			item.setErrorMessage("ProbeHeaders is not set in ConfigEntryTable, it is null");
			return item;
		}
		
		Probes currProbes = probeModel.getProbesCollection();
		if(currProbes == null) {
			item.setErrorMessage("There is no Probes in the AbstractProbesModel.");
			return item;
		}
		
		// Only element 0 of the composite key values is used, as the parent probe name.
		String[] compositeids = dal.getCompositeTableValues();
		String probename = null;
		if(compositeids == null) {
			item.setErrorMessage("getCompositeTableValues() return null in the ProbeHeaders.");
			return item;
		}
		probename = compositeids[0];
		
		if(probename == null || probename.length() == 0) {
			item.setErrorMessage("probeid is not set for ProbeHeaders: " + dal.getObjectId());
			return item;
		}
		
		// The parent probe must exist for every operation, so child rows for an unknown probe are
		// rejected with a message.
		Probe probe = currProbes.get(probename);
		if(probe == null){
			item.setErrorMessage("The Probe: " + probename + "is not in the AbstractProbesModel");
             return item;
		 }
		//TODO: may need to check whether the Header already exists.
		String headername = dal.getAttributeValue("Headername");
		// Both the name and the value are required even for delete, which passes only the name on
		// to the probe.
		if(headername == null || headername.length()==0) {
			logger.error("Headername is null.");
			item.setErrorMessage("Headername is null.");
			return item;
		}
		String headervalue = dal.getAttributeValue("Headervalue");
		if(headervalue == null || headervalue.length()==0) {
			logger.error("Headervalue is null.");
			item.setErrorMessage("Headervalue is null.");
			return item;
		}
		
        // Any update runs addHeader. Whether a header with the same name is replaced or duplicated
        // is left to the Probe.
        if(operation.equals("delete")) 
            probe.deleteHeader(headername);
        else
            probe.addHeader(headername, headervalue);
	    
        // The probe was taken from the same collection, so this put stores it again under the same
        // name.
        if (probe != null) {
            probeModel._probes.put(probe.getProbeName(), probe);
        }
		return null;
	}
	
	/**
	 * Adds or removes one expected IP address on an existing probe; update takes the add path.
	 */
	private ConfigErrorItem createProbeExpectaddress(DiceContainer diceContainer, DALConfigEntryTable dal, String operation) {
		logger.debug("Inside createProbeExpectaddress: " + operation);
        ConfigErrorItem item = new ConfigErrorItem();	
		AbstractProbesModel probeModel = diceContainer
						.getDataModel(AbstractProbesModel.class);
		if(dal.getObjectId() == null ) {
			item.setErrorMessage("ProbeExpectaddress is not set in ConfigEntryTable, it is null");
			return item;
		}
		
		Probes currProbes = probeModel.getProbesCollection();
		if(currProbes == null) {
			item.setErrorMessage("There is no Probes in the AbstractProbesModel.");
			return item;
		}
		
		String[] compositeids = dal.getCompositeTableValues();
		String probename = null;
		if(compositeids == null) {
			item.setErrorMessage("getCompositeTableValues() return null in the ProbeExpectaddress.");
			return item;
		}
		probename = compositeids[0];
		
		if(probename == null || probename.length() == 0) {
			item.setErrorMessage("probeid is not set for ProbeExpectaddress: " + dal.getObjectId());
			return item;
		}
		
		Probe probe = currProbes.get(probename);
		if(probe == null){
			item.setErrorMessage("The Probe: " + probename + "is not in the AbstractProbesModel");
             return item;
		 }
		String expectaddress = dal.getAttributeValue("Expectaddress");
		if(expectaddress == null || expectaddress.length()==0) {
			logger.error("expectaddress is null.");
			item.setErrorMessage("expectaddress is null.");
			return item;
		}
		// The text is parsed into a new IPAddress before dispatch, so deleteExpectaddress receives
		// a fresh object and matching depends on the Probe's own comparison.
		IPAddress ip = new IPAddress(expectaddress);
        if(operation.equals("delete")) 
            probe.deleteExpectaddress(ip);
        else
            probe.addExpectaddress(ip);
	    
        if (probe != null) {
            probeModel._probes.put(probe.getProbeName(), probe);
        }
		return null;
	}
	
	/**
	 * Adds or removes one expected status range on an existing probe, using the same parent lookup
	 * as the header and address helpers.
	 */
	private ConfigErrorItem createProbeExpectstatus(DiceContainer diceContainer, DALConfigEntryTable dal, String operation) {
		logger.debug("Inside createProbeExpectstatus: " + operation);
        ConfigErrorItem item = new ConfigErrorItem();	
		AbstractProbesModel probeModel = diceContainer
						.getDataModel(AbstractProbesModel.class);
		if(dal.getObjectId() == null ) {
			item.setErrorMessage("ProbeExpectstatus is not set in ConfigEntryTable, it is null");
			return item;
		}
		
		Probes currProbes = probeModel.getProbesCollection();
		if(currProbes == null) {
			item.setErrorMessage("There is no Probes in the AbstractProbesModel.");
			return item;
		}
		
		String[] compositeids = dal.getCompositeTableValues();
		String probename = null;
		if(compositeids == null) {
			item.setErrorMessage("getCompositeTableValues() return null in the ProbeExpectstatus.");
			return item;
		}
		probename = compositeids[0];
		
		if(probename == null || probename.length() == 0) {
			item.setErrorMessage("probeid is not set for ProbeExpectstatus: " + dal.getObjectId());
			return item;
		}
		
		Probe probe = currProbes.get(probename);
		if(probe == null){
			item.setErrorMessage("The Probe: " + probename + "is not in the AbstractProbesModel");
             return item;
		 }

		// Both bounds are required for every operation, because together they form the key passed
		// to the probe.
		String expectstatusmin = dal.getAttributeValue("Expectstatusmin");
		if(expectstatusmin == null || expectstatusmin.length()==0) {
			logger.error("Expectstatusmin is null.");
			item.setErrorMessage("Expectstatusmin is null.");
			return item;
		}
		String expectstatusmax = dal.getAttributeValue("Expectstatusmax");
		if(expectstatusmax == null || expectstatusmax.length()==0) {
			logger.error("Expectstatusmax is null.");
			item.setErrorMessage("Expectstatusmax is null.");
			return item;
		}
		// The range is stored as one "min:max" string with both ends trimmed, for example " 200 "
		// and "299" give "200:299". A delete must rebuild exactly the same string to match.
		StringBuffer sb = new StringBuffer(expectstatusmin.trim());
		sb.append(":");
		sb.append(expectstatusmax.trim());
		
        if(operation.equals("delete")) 
            probe.deleteExpectstatus(sb.toString());
        else
            probe.addExpectstatus(sb.toString());
	    
        if (probe != null) {
            probeModel._probes.put(probe.getProbeName(), probe);
        }
		return null;
	}
	
	
	/**
	 * Adds, updates or deletes one SNMP OID on an existing probe. Unlike the other child helpers,
	 * update edits an existing OID rather than adding.
	 */
	private ConfigErrorItem createProbeSnmpoid(DiceContainer diceContainer, DALConfigEntryTable dal, String operation) {
		logger.debug("Inside createProbeSnmpoid: " + operation);
        ConfigErrorItem item = new ConfigErrorItem();
		AbstractProbesModel probeModel = diceContainer
						.getDataModel(AbstractProbesModel.class);
		if(dal.getObjectId() == null ) {
			item.setErrorMessage("ProbeHeaders is not set in ConfigEntryTable, it is null");
			return item;
		}
		
		Probes currProbes = probeModel.getProbesCollection();
		if(currProbes == null) {
			item.setErrorMessage("There is no Probes in the AbstractProbesModel.");
			return item;
		}
		
		String[] compositeids = dal.getCompositeTableValues();
		String probename = null;
		if(compositeids == null) {
			item.setErrorMessage("getCompositeTableValues() return null in the ProbeHeaders.");
			return item;
		}
		probename = compositeids[0];
		
		if(probename == null || probename.length() == 0) {
			item.setErrorMessage("probeid is not set for ProbeHeaders: " + dal.getObjectId());
			return item;
		}
		
		Probe probe = currProbes.get(probename);
		if(probe == null){
			item.setErrorMessage("The Probe: " + probename + "is not in the AbstractProbesModel");
             return item;
		 }
		String oidname = dal.getAttributeValue("Oidname");
		if(oidname == null || oidname.length()==0) {
			logger.error("oidname is null.");
			item.setErrorMessage("oidname is null.");
			return item;
		}
		
		// The OID lookup by name decides validity: add rejects an existing name, while update and
		// delete reject a missing one.
		SnmpOid oid = probe.getSnmpOid(oidname);
        if(operation.equals("add")) {
            if(oid != null) {
                item.setErrorMessage("Probe:" + probename + " Oid:" + oidname +" already exist" + ", can not create the Oid with the same name");
                return item;
            }
            // Add creates the OID through the probe and fills in the object it returns in the
            // branch below.
            oid = probe.addSnmpOid(oidname); 
        } else {
            if(oid == null) {
                item.setErrorMessage("Probe:" + probename + " Oid:" + oidname +" does not exist" + ", can not  " + operation + " the Oid with the same name");
                return item;
             }
        }
        
        // Delete removes by name and skips the numeric attributes entirely.
        if(operation.equals("delete")) 
            probe.deleteSnmpOid(oidname);
        else {
        	// Max, Threshold and Weight are parsed when non-empty, and -1 is stored otherwise, so
        	// "500" gives 500 and an empty value gives -1. The values are not trimmed, so " 500"
        	// throws NumberFormatException.
        	String max = dal.getAttributeValue("Max");
        	if(max != null && max.length() > 0) {
        		oid.set_max(new Long(max));
        	} else {
        		oid.set_max(-1L);
        	}
        	
        	String threshold = dal.getAttributeValue("Threshold");
        	if(threshold != null && threshold.length() > 0) {
        		oid.set_threshold(new Long(threshold));
        	} else {
        		oid.set_threshold(-1L);
        	}
        	
        	String weight = dal.getAttributeValue("Weight");
        	if(weight != null && weight.length() > 0) {
        		oid.set_weight(new Integer(weight));
        	} else {
        		oid.set_weight(-1);
        	}
        	
        }
           
        // No put back into _probes is done here; the changes are made through the Probe object
        // already held in the collection.
        return null;
	}

}
