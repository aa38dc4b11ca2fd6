/*
 * Copies probe definitions both ways between the probes data model held by the container and the
 * persistence domain objects. On save, preSave converts each model probe into a domain Probe and
 * stores it in the persister context under the kind "Probe" and the probe name. Save then looks
 * each one up again by that name, attaches it to the context's Virtualcontext, and adds its
 * header, expected-address, expected-status and SNMP OID child rows. So preSave must run before
 * save, or every lookup fails and is only logged. On load, each domain Probe in the Virtualcontext
 * is turned back into a model probe and put into the model's probe table under its name.
 */
package com.cisco.nm.dcm.dal.persistence.model.itasca;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.persistence.BasePersistenceHandler;
import com.cisco.nm.dcm.dal.persistence.DBSession;
import com.cisco.nm.dcm.dal.persistence.Persister;
import com.cisco.nm.dcm.domain.ProbeExpectaddress;
import com.cisco.nm.dcm.domain.ProbeExpectstatus;
import com.cisco.nm.dcm.domain.ProbeHeaders;
import com.cisco.nm.dcm.domain.ProbeSnmpoid;
import com.cisco.nm.dcm.domain.Virtualcontext;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.features.probes.dm.AbstractProbesModel;
import com.cisco.nm.dice.pkgs.features.probes.dm.Cipher;
import com.cisco.nm.dice.pkgs.features.probes.dm.Probe;
import com.cisco.nm.dice.pkgs.features.probes.dm.Probes;
import com.cisco.nm.dice.pkgs.features.probes.dm.ProbesValuesIterator;
import com.cisco.nm.dice.pkgs.features.probes.dm.Protocol;
import com.cisco.nm.dice.pkgs.features.probes.dm.Requestgettype;
import com.cisco.nm.dice.pkgs.features.probes.dm.Requestmethodtype;
import com.cisco.nm.dice.pkgs.features.probes.dm.Requesttype;
import com.cisco.nm.dice.pkgs.features.probes.dm.SnmpOid;
import com.cisco.nm.dice.pkgs.features.probes.dm.Sslversion;
import com.cisco.nm.util.IPAddress;

import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

public class ProbeModelPersistenceHandler extends BasePersistenceHandler implements ItascaIntf
{
	static Logger logger = Logger.getLogger(ProbeModelPersistenceHandler.class);

	/**
	 * The container and persister go to the base class; the dc and persister fields that every
	 * method below reads are not declared here, so they come from it.
	 */
	public ProbeModelPersistenceHandler(DiceContainer dc, Persister persister)
	{
		super(dc, persister);
	}

	/**
	 * First save phase: builds the domain probes in the persister context that save() later looks
	 * up by name.
	 */
	public void preSave() throws Exception
	{
		logger.debug("preSave Probe");
		preSaveProbe();
	}
	
	/**
	 * Second save phase: links the probes built in preSave() to the virtual context; run before
	 * preSave(), it finds nothing to link.
	 */
	public void save() throws Exception
	{
		logger.debug("save Probe");
		saveProbe();
	}

	public void postSave() throws Exception
	{
		logger.debug("postSave Probe");
		postSaveProbe();
	}
	
	/**
	 * Nothing is prepared before loading; load() reads the context's virtual context directly.
	 */
	public void preLoad() throws Exception
	{
	}

	public void load() throws Exception
	{
		logger.debug("Probe load() is called");
		loadProbe();
	}
	
	public void preSaveProbe(){
		// The session is only checked, not used; without one the phase stops before touching the
		// model.
		DBSession session = persister.getCurrentSession();
		if (session == null)
		{
			logger.error("preSaveProbe() fails because cannot find the parent session");
			return;
		}

		try
		{
			if (dc == null)
				logger.error("Error while creating Probe Model: dice container is null");

			// The model is fetched by its class; if the container holds none, nothing is saved and
			// only a debug line is written.
			AbstractProbesModel _probeModel = dc.getDataModel(AbstractProbesModel.class);
			if (_probeModel != null)
			{
				logger.debug("Going to populate the Probe in the DB");
				_probeModel.printProbes();
				Probes probes = _probeModel.getProbesCollection();
				if(probes != null)
					populateProbesPOJO(probes);
			}
			else
			{
				logger.debug("Probe Model is null here");
			}
		}
		catch (Exception ex)
		{
			// Any failure while converting, including a runtime exception from a single probe, is
			// logged and swallowed, so this phase does not throw and the probes after the failing
			// one are not converted.
			logger.error("Error while creating Probe Model " + ex);
			ex.printStackTrace();
		}

		logger.debug("done preSave for Probe");
	}
	
	private void populateProbesPOJO(Probes probes)
	{
		logger.debug("Inside populateProbesPOJO.");
		// Null entries from the iterator are skipped; each other probe is passed on for
		// conversion.
		ProbesValuesIterator e = probes.valuesIterator();
		while  ( e.hasNext() ) {
			Probe probe = e.next();
			if(probe != null)
				populateProbePOJO(probe);
		}
	}

	private void populateProbePOJO(Probe probe)
	{
		logger.debug("Inside populateProbePOJO.");
		// A fresh domain object is built per call and reaches the context only at the end, so an
		// early return leaves no trace of the probe.
		com.cisco.nm.dcm.domain.Probe pb = new com.cisco.nm.dcm.domain.Probe();
		// A missing name is logged but conversion goes on; the context key built at the end then
		// becomes the text "null", because concatenating a null reference with a string yields
		// that word.
		if(probe.getProbeName() != null)
			pb.setName(probe.getProbeName());
		else{
			logger.error("probe.getProbeName()is null.");
		}
		if(probe.getDescription() != null)
			pb.setDescription(probe.getDescription());
		String probetype = null;
		if(probe.getProtocol() != null)
		{
			// The protocol's text form is mapped to the stored type: echo_tcp becomes echo-tcp and
			// echo_udp becomes echo-udp by string match, and the two SIP protocols, matched by
			// enum identity, become sip-tcp and sip-udp. Anything else, such as http, is stored
			// unchanged, and loadCVDMProbe reverses this mapping.
			probetype = probe.getProtocol().toString();
			if (probetype.equals("echo_tcp"))
				pb.setType("echo-tcp");
			else if (probetype.equals("echo_udp"))
				pb.setType("echo-udp");
			else if (probe.getProtocol() == Protocol.sip_tcp)
				pb.setType("sip-tcp");
			else if (probe.getProtocol() == Protocol.sip_udp)
				pb.setType("sip-udp");
			else	
				pb.setType(probetype);
		}
		else{
			// Without a protocol the probe is dropped: it is never put in the context, so
			// linkProbesPOJO has no domain object to link for it.
			logger.error("getProtocol() is null.");
			return;
		}
		if(probe.getDomainName() != null)
			pb.setDomainname(probe.getDomainName());
		if(probe.getExpectregex() != null)
			pb.setExpectregex(probe.getExpectregex());
		// -1 marks an unset numeric value and is stored as an empty value
		if (probe.getExpectregexoffset() == -1)
			pb.setExpectregexoffset("");
		else
		{
			// For example, an offset of 5 is stored as the Integer 5, while -1 gives the empty
			// value; the same pattern repeats for every numeric field below.
			Integer offset = new Integer(probe.getExpectregexoffset());
			pb.setExpectregexoffset(offset);
		}
		if (probe.getFaildetect() == -1)
			pb.setFaildetect("");
		else{
			Integer faildetect = new Integer(probe.getFaildetect());
			pb.setFaildetect(faildetect);
			}
		if (probe.getInterval() == -1)
			pb.setProbeinterval("");
		else{
			Integer interval = new Integer(probe.getInterval());
			pb.setProbeinterval(interval);
			}
		// The address is stored as text; loading parses it back with new IPAddress.
		if(probe.getIpAddress() != null)
			pb.setIpaddress(probe.getIpAddress().toString());
		// probetype is never null here: a probe without a protocol has already returned above and
		// is never placed in the context.
		if (!probetype.equals("scripted"))
		{
			if(probe.getRouted())
				pb.setIsrouted(Boolean.TRUE);
			else
				pb.setIsrouted(Boolean.FALSE);
		}
		if (probe.getPassdetectCount() == -1)
			pb.setPassdetectcount("");
		else
		{
			Integer passdetectcount = new Integer(probe.getPassdetectCount());
			pb.setPassdetectcount(passdetectcount);
		}
		if (probe.getPassdetectInterval() == -1)
			pb.setPassdetectinterval("");
		else
		{
			Integer passdetectinterval = new Integer(probe.getPassdetectInterval());
			pb.setPassdetectinterval(passdetectinterval);
		}
		if (probe.getPort() == -1)
			pb.setPort("");
		else{
			Integer port = new Integer(probe.getPort());
			pb.setPort(port);
			}
		if (probe.getReceiveTimeout() == -1)
			pb.setReceivetimeout("");
		else
		{
			Integer receivetimeout = new Integer(probe.getReceiveTimeout());
			pb.setReceivetimeout(receivetimeout);
		}
		// Because && binds tighter than ||, the connection flag is written when the type is none
		// of dns, echo_udp, icmp, radius, scripted and udp, or when the protocol is rtsp or
		// sip_tcp. For example, tcp and http get it and udp does not; for the excluded types no
		// flag is written.
		if (!probetype.equals("dns") && !probetype.equals("echo_udp") && 
			!probetype.equals("icmp") && !probetype.equals("radius") &&
			!probetype.equals("scripted") && !probetype.equals("udp") || 
			probe.getProtocol() == Protocol.rtsp || 
			probe.getProtocol() == Protocol.sip_tcp)
		{			
			if(probe.getConnection())
				pb.setIsconnection(Boolean.TRUE);
			else
				pb.setIsconnection(Boolean.FALSE);
		}		
		if (probe.getOpenTimeout() == -1)
			pb.setOpentimeout("");
		else
		{
			Integer opentimeout = new Integer(probe.getOpenTimeout());
			pb.setOpentimeout(opentimeout);
		}
		if(probe.getSendData() != null)
			pb.setSenddata(probe.getSendData());
		
		if (probe.getUserName() != null)
			pb.setUsername(probe.getUserName());
		if (probe.getPassword() != null)
			pb.setPassword(probe.getPassword());
		if (probe.getRadiusUserSecret() != null)
			pb.setUsersecret(probe.getRadiusUserSecret());
		if (probe.getMailBoxName() != null)
			pb.setMailboxname(probe.getMailBoxName());
		if (probe.getRequestGetType() != null)
			pb.setRequestgettype(probe.getRequestGetType().toString());
		if (probe.getRequestMethodType() != null)
			pb.setRequestmethodtype(probe.getRequestMethodType().toString());
		if (probe.getRequestMethod() != null)
			pb.setRequestmethod(probe.getRequestMethod());
		if (probe.getRequestGetUrl() != null)
			pb.setRequesthttpurl(probe.getRequestGetUrl());
		if (probe.getRequestType() != null)
			pb.setRequesttype(probe.getRequestType().toString());
		if (probe.getRequestFileName() != null)
			pb.setRequestfilename(probe.getRequestFileName());
		if (probe.getHashValue() != null)
			pb.setHashstring(probe.getHashValue());
		
		// The hash flag is written only for http and https, while the hash string above is copied
		// for any type that has one.
		if (probetype.equals("http") || probetype.equals("https"))
		{
			if (probe.isHash())
				pb.setHash(Boolean.TRUE);
			else
				pb.setHash(Boolean.FALSE);
		}
		
		if (probe.getCipher() != null)
			pb.setCipher(probe.getCipher().toString());
		
		// Unlike the routed, connection and hash flags, session reuse is written for every probe.
		if(probe.getSessionReuse())
			pb.setIssessionreuse(Boolean.TRUE);
		else
			pb.setIssessionreuse(Boolean.FALSE);
		
		if (probe.getSslVersion() != null)
			pb.setSslversion(probe.getSslVersion().toString());
		
		if (probe.getNasIpAddress() != null)
			pb.setNasipaddress(probe.getNasIpAddress().toString());
		
		if (probe.getScriptName() != null)
			pb.setScriptname(probe.getScriptName());
		if (probe.getScriptArguments() != null)
			pb.setScriptarguments(probe.getScriptArguments());
		if(probe.get_community() != null)
			pb.setCommunity(probe.get_community());
		if(probe.get_version() != null)
			pb.setVersion(probe.get_version());
		if(probe.get_headerrequired() != null)
			pb.setHeaderrequired(probe.get_headerrequired());
		if(probe.get_headerproxyrequired() != null)
			pb.setHeaderproxyrequired(probe.get_headerproxyrequired());
		// The key is the kind "Probe" plus the name; linkProbesPOJO builds the same key to find
		// this object again.
		persister.getContext().put("Probe", "" + probe.getProbeName(), pb);
	}
	
	/**
	 * Creates one header row pointing back at the domain probe and adds it to the probe's header
	 * set, creating the set on first use.
	 */
	private void populateProbeHeader(com.cisco.nm.dcm.domain.Probe probe,String headername,String headervalue)
	{
		logger.debug("Inside populateProbeHeader.");
		ProbeHeaders ph = new ProbeHeaders();
		ph.setProbeid(probe);
		ph.setHeadername(headername);
		ph.setHeadervalue(headervalue);
		if(probe.getProbeHeaders() == null)
			probe.setProbeHeaders(new HashSet<ProbeHeaders>());	
		logger.debug("Before add probeheader into Probe.");
		probe.getProbeHeaders().add(ph);
	}
	/**
	 * Same pattern as the header rows, for one expected address given as text.
	 */
	private void populateProbeExpectaddress(com.cisco.nm.dcm.domain.Probe probe,String expectaddress)
	{
		logger.debug("Inside populateProbeExpectaddress.");
		ProbeExpectaddress ph = new ProbeExpectaddress();
		ph.setProbeid(probe);
		ph.setExpectaddress(expectaddress);
		if(probe.getProbeExpectaddress() == null)
			probe.setProbeExpectaddress(new HashSet<ProbeExpectaddress>());	
		logger.debug("Before add ProbeExpectaddress into Probe.");
		probe.getProbeExpectaddress().add(ph);
	}
	/**
	 * Parses one expected-status range of the form min:max, such as 200:299, into a row with min
	 * 200 and max 299.
	 */
	private void populateProbeExpectstatus(com.cisco.nm.dcm.domain.Probe probe,String expectstatus)
	{
		logger.debug("Inside populateProbeExpectstatus.");
		ProbeExpectstatus ph = new ProbeExpectstatus();
		// expected format is "min:max"
		String[]status = expectstatus.split(":");
		// split drops trailing empty strings, so "200:" yields one part and is rejected here,
		// while ":299" yields two parts and is rejected below because its minimum is empty. A
		// non-numeric part makes new Integer throw NumberFormatException, which propagates up to
		// saveProbe.
		if(status.length != 2)
		{
			logger.error("Expectstatus is not set correct.");
			return;
		}
		String expectstatusmin = status[0];
		String expectstatusmax = status[1];
		if(expectstatusmin != null && expectstatusmin.length() != 0)
		{
			ph.setExpectstatusmin(new Integer(expectstatusmin));
			if(expectstatusmax != null && expectstatusmax.length() != 0)
			{
				ph.setExpectstatusmax(new Integer(expectstatusmax));
				// The row is linked and added only after both bounds parse; every rejection
				// returns before the probe is touched.
				ph.setProbeid(probe);
				if(probe.getProbeExpectstatus() == null)
					probe.setProbeExpectstatus(new HashSet<ProbeExpectstatus>());
				probe.getProbeExpectstatus().add(ph);
			}else{
				logger.error("Expectstatusmax is null.");
				return;
			}
		}else{
			logger.error("Expectstatusmin is null.");
			return;
		}
	}
	/**
	 * Turns one SNMP OID into a row; max, threshold and weight each map -1 to the empty value and
	 * any other number to a Long, or for the weight an Integer. loadCVDMProbe turns a null back
	 * into -1.
	 */
	private void populateProbeSnmpoid(com.cisco.nm.dcm.domain.Probe probe,SnmpOid oid)
	{
		logger.debug("Inside populateProbeSnmpOid.");
		ProbeSnmpoid poid = new ProbeSnmpoid();
		poid.setProbeid(probe);
		poid.setOidname(oid.get_oid());
		if (oid.get_max() == -1)
			poid.setMax("");
		else
			poid.setMax(new Long(oid.get_max()));
		if (oid.get_threshold() == -1)
			poid.setThreshold("");
		else
			poid.setThreshold(new Long(oid.get_threshold()));
		if(oid.get_weight() == -1)
			poid.setWeight("");
		else
		{
			poid.setWeight(new Integer(oid.get_weight()));
		}
		if(probe.getProbeSnmpoids() == null)
			probe.setProbeSnmpoids(new HashSet<ProbeSnmpoid>());	
		logger.debug("Before add ProbeSnmpoid into Probe.");
		probe.getProbeSnmpoids().add(poid);
	}
	/**
	 * Walks the same model collection as preSaveProbe, so each model probe is matched by name to
	 * the domain object built for it.
	 */
	public void saveProbe() throws Exception{
		DBSession session = persister.getCurrentSession();
		if (session == null)
		{
			logger.error("saveProbe() fails because cannot find the parent session");
			return;
		}

		try
		{
			AbstractProbesModel _probeModel = dc.getDataModel(AbstractProbesModel.class);
			if (_probeModel != null)
			{
				logger.debug("Going to link the Probe in the DB");
				Probes probes = _probeModel.getProbesCollection();
				if(probes != null)
				{
					ProbesValuesIterator e = probes.valuesIterator();
					while  ( e.hasNext() ) {
						Probe probe = e.next();
						if(probe != null)
							linkProbesPOJO(probe);
					}
				}
			}
			else
			{
				logger.debug("Probe Model is null here");
			}
		}
		catch (Exception ex)
		{
			// As in preSaveProbe, an exception is logged and swallowed, so the probes after the
			// failing one are left unlinked.
			logger.error("Error while linking Probe Model " + ex);
			ex.printStackTrace();
		}

		logger.debug("done save for Probe");
	}
	private void linkProbesPOJO(Probe probe)
	{		
		logger.debug("Inside linkProbesPOJO.");
		if(probe == null)
			return;
		// The lookup uses the same "Probe" kind and name-based key as populateProbePOJO, so a
		// probe dropped there for lacking a protocol stops here.
		com.cisco.nm.dcm.domain.Probe pojoprobe = (com.cisco.nm.dcm.domain.Probe) persister.getContext().get("Probe", "" + probe.getProbeName());
		if(pojoprobe==null)
		{
			logger.error("can not find Probe for:"+probe.getProbeName());
			return;
		}
		// The probe is added to the virtual context's set and given a back reference to it, so the
		// relation is set from both sides.
		Virtualcontext vc = persister.getContext().getVirtualContext();
		if (vc == null)
		{
			logger.error("can not get Virtualcontext from DBContext");
			return;
		}
		
		if(vc.getProbes() == null)
			vc.setProbes(new HashSet<com.cisco.nm.dcm.domain.Probe>());
		logger.debug("Before add pojoprobe into Virtual Context for: "+probe.getProbeName());
		vc.getProbes().add(pojoprobe);
		pojoprobe.setVirtualcontextid(vc);
		// Header names come from getHeaderName() and values from the _headers table. A null name
		// or value returns at once, which also skips the remaining headers and every address,
		// status and OID row of this probe.
		Hashtable headers = probe._headers;
		if(headers != null)
		{
			String[] list = probe.getHeaderName();
			for(String name : list)
			{
				if(name != null )
				{
					Object obj = headers.get(name);
					if(obj != null)
					{
						String headervalue = (String)obj;
						populateProbeHeader(pojoprobe,name,headervalue);
					}else{
						logger.error("headervalue is null.");
						return;
					}
				}else{
					logger.error("headername is null.");
					return;
				}
			}
		}
		// Each element is cast to IPAddress and stored as its text form; a null element ends
		// linking for this probe in the same way.
		Vector expectaddress = probe.getexpectaddress();
		if(expectaddress != null)
		{
			Object obj = null;
			String expectaddr = null;
			IPAddress addr = null;
			for(int i = 0; i < expectaddress.size(); i++)
			{
				obj = expectaddress.elementAt(i);
				if(obj != null){
					addr = (IPAddress) obj;
					if(addr != null)
					{
						expectaddr = addr.toString();
						if(expectaddr != null)
							populateProbeExpectaddress(pojoprobe,expectaddr);
						else{
							logger.error("Probeexpectaddress is null.");
							return;
						}
					}else{
						logger.error("Probeexpectaddress is null.");
						return;
					}
				}else{
					logger.error("Probeexpectaddress is null.");
					return;
				}
			}
		}
		// Each entry is a min:max string. A null or empty entry ends linking, while a malformed
		// one is only logged inside populateProbeExpectstatus and the loop goes on.
		Vector expectstatus = probe.getExpectstatus();
		if(expectstatus !=null)
		{
			Object obj = null;
			String status = null;
			for(int i = 0; i < expectstatus.size(); i++)
			{
				obj = expectstatus.elementAt(i);
				if(obj != null)
				{
					status = (String) obj;
					if(status != null && status.length() != 0)
					{
						populateProbeExpectstatus(pojoprobe,status);
					}else{
						logger.error("Probeexpectstatus is null.");
						return;
					}
				}else{
					logger.error("Probeexpectstatus is null.");
					return;
				}
			}
		}
		// The OID table is keyed by name; each value is cast to SnmpOid and becomes one row.
		Hashtable oids = probe.get_oids();
		if(oids != null)
		{
			for(Enumeration i = oids.keys(); i != null && i.hasMoreElements(); )
			{	
				String oidName = (String)i.nextElement();
				populateProbeSnmpoid(pojoprobe,(SnmpOid)oids.get(oidName));
			}
		}
	}
	private void postSaveProbe() throws Exception{
		logger.debug("Inside postSaveProbe() do nothing.");
	}
	/**
	 * Rebuilds the model's probe table from the virtual context: each domain probe is converted
	 * and put under its name, and conversions that return null are left out.
	 */
	private void loadProbe(){
		logger.debug("Inside loadProbe().");
		AbstractProbesModel _probeModel = dc.getDataModel(AbstractProbesModel.class);
		// Without a virtual context, or without its probe set, nothing is loaded and only an error
		// is logged.
		Virtualcontext vc = persister.getContext().getVirtualContext();
		if(vc == null)
		{
			logger.error("can not get Virtualcontext from DBContext");
			return ;
		}
		Set probes = vc.getProbes();
		if(probes == null)
		{
			logger.error("There is no probes in VC POJO.");
			return;
		}
		Object[] pbs = probes.toArray();
		if(pbs == null)
		{
			logger.error("probes.toArray() is null");
			return;
		}
		Object obj = null;
		com.cisco.nm.dcm.domain.Probe pojopb = null;
		Probe pb = null;
		for(int i = 0; i < pbs.length; i++)
		{
			obj = pbs[i];
			if(obj != null)
			{
				pojopb = (com.cisco.nm.dcm.domain.Probe) obj;
				if(pojopb != null)
				{
					pb = loadCVDMProbe(pojopb);
					if(pb!=null){
						_probeModel._probes.put(pb.getProbeName(),pb);
					}
				}
			}
		}
		_probeModel.printProbes();
	}
	/**
	 * Converts one domain probe into a model probe. It returns null when the name or type is
	 * missing or empty, so that loadProbe skips it.
	 */
	private Probe loadCVDMProbe(com.cisco.nm.dcm.domain.Probe pojopb)
	{
		logger.debug("Inside loadCVDMProbe.");
		String name = pojopb.getName();
		if(name == null || name.length() == 0)
		{
			logger.error("pojopb name is null.");
			return null;
		}
		Probe probe = new Probe(name);
		String type = pojopb.getType();
		if(type == null || type.length() == 0)
		{
			logger.error("pojopb type is null.");
			return null;
		}
		else
		{
			// Reverses the save-side mapping: echo-tcp becomes echo_tcp, echo-udp becomes
			// echo_udp, and sip-tcp and sip-udp become the text forms of the SIP enum constants.
			// The comparison trims spaces, but an unmatched type goes to lookupEnum untrimmed.
			if(type.trim().equals("echo-tcp"))
				type = "echo_tcp";
			else if(type.trim().equals("echo-udp"))
				type = "echo_udp";
			else if(type.trim().equals("sip-tcp"))
				type = Protocol.sip_tcp.toString();
			else if (type.trim().equals("sip-udp"))
				type = Protocol.sip_udp.toString();
		}
		Protocol prtype = Protocol.lookupEnum(type);
		probe.setProtocol(prtype);
		
		if(pojopb.getDescription() != null && pojopb.getDescription().length() != 0)
			probe.setDescription(pojopb.getDescription());
	
		if(pojopb.getDomainname() != null && pojopb.getDomainname().length() != 0)
			probe.setDomainName(pojopb.getDomainname());
		
		if(pojopb.getExpectregex() != null && pojopb.getExpectregex().length() != 0)
			probe.setExpectregex(pojopb.getExpectregex());
		// Each numeric field that is null in the domain object becomes -1, the unset marker the
		// save path turns into an empty value; otherwise the stored number is copied.
		if(pojopb.getExpectregexoffset() != null)
			probe.setExpectregexoffset(pojopb.getExpectregexoffset());
		else
			probe.setExpectregexoffset(-1);
		if(pojopb.getFaildetect() != null)
			probe.setFaildetect(pojopb.getFaildetect());
		else
			probe.setFaildetect(-1);
		if(pojopb.getProbeinterval() != null)
			probe.setInterval(pojopb.getProbeinterval());
		else
			probe.setInterval(-1);
		if(pojopb.getIpaddress() != null && pojopb.getIpaddress().length() != 0)
		{
			
			IPAddress ip = new IPAddress(pojopb.getIpaddress());
			probe.setIpAddress(ip);
		}
		// The routed, connection, hash and session-reuse flags are copied only when stored, since
		// the save path writes some of them only for certain probe types; otherwise the model
		// probe keeps its own value.
		if(pojopb.isIsrouted() != null)
			probe.setRouted(pojopb.isIsrouted());
		if(pojopb.getPassdetectcount() != null)
			probe.setPassdetectCount(pojopb.getPassdetectcount());
		else
			probe.setPassdetectCount(-1);
		if(pojopb.getPassdetectinterval() != null)
			probe.setPassdetectInterval(pojopb.getPassdetectinterval());
		else
			probe.setPassdetectInterval(-1);
		if(pojopb.getPort() != null)
			probe.setPort(pojopb.getPort());
		else
			probe.setPort(-1);
		if(pojopb.getReceivetimeout() != null)
			probe.setReceiveTimeout(pojopb.getReceivetimeout());
		else
			probe.setReceiveTimeout(-1);
		if(pojopb.isIsconnection() != null)
			probe.setConnection(pojopb.isIsconnection());
		if(pojopb.getOpentimeout() != null)
			probe.setOpenTimeout(pojopb.getOpentimeout());
		else
			probe.setOpenTimeout(-1);
		if(pojopb.getSenddata() != null && pojopb.getSenddata().length() != 0)
			probe.setSendData(pojopb.getSenddata());
		if(pojopb.getUsername() != null && pojopb.getUsername().length() != 0)
			probe.setUserName(pojopb.getUsername());
		if(pojopb.getPassword() != null && pojopb.getPassword().length() != 0)
			probe.setPassword(pojopb.getPassword());
		if(pojopb.getUsersecret() != null && pojopb.getUsersecret().length() != 0)
			probe.setRadiusUserSecret(pojopb.getUsersecret());
		if(pojopb.getMailboxname() != null && pojopb.getMailboxname().length() != 0)
			probe.setMailBoxName(pojopb.getMailboxname());
		// Enum fields stored as text are turned back with lookupEnum, and only when the stored
		// text is non-empty.
		if (pojopb.getRequestgettype() != null && pojopb.getRequestgettype().length() != 0)
		{
			Requestgettype rtype = 
				Requestgettype.lookupEnum(pojopb.getRequestgettype());
			probe.setRequestGetType(rtype);
		}
		if(pojopb.getRequestmethodtype() != null && pojopb.getRequestmethodtype().length() != 0)
		{
			Requestmethodtype rmtype =
				Requestmethodtype.lookupEnum(pojopb.getRequestmethodtype());
			probe.setRequestMethodType(rmtype);
		}
		if(pojopb.getRequestmethod() != null && pojopb.getRequestmethod().length() != 0)
			probe.setRequestMethod(pojopb.getRequestmethod());
		if(pojopb.getRequesthttpurl() != null && pojopb.getRequesthttpurl().length() != 0)
			probe.setRequestGetUrl(pojopb.getRequesthttpurl());
		if(pojopb.getRequesttype() != null && pojopb.getRequesttype().length() != 0)
		{
			Requesttype requesttype =
				Requesttype.lookupEnum(pojopb.getRequesttype());
			probe.setRequestType(requesttype);
		}
		if(pojopb.getRequestfilename() != null && pojopb.getRequestfilename().length() != 0)
			probe.setRequestFileName(pojopb.getRequestfilename());
		if(pojopb.getHashstring() != null && pojopb.getHashstring().length() != 0)
			probe.setHashValue(pojopb.getHashstring());
		if(pojopb.isHash() != null)
			probe.setHash(pojopb.isHash());
		if(pojopb.getCipher() != null && pojopb.getCipher().length() != 0)
			probe.setCipher(Cipher.lookupEnum(pojopb.getCipher()));
		if(pojopb.isIssessionreuse() != null)
			probe.setSessionReuse(pojopb.isIssessionreuse());
		if(pojopb.getSslversion() != null && pojopb.getSslversion().length() != 0)
			probe.setSslVersion(Sslversion.lookupEnum(pojopb.getSslversion()));
		if(pojopb.getNasipaddress() != null && pojopb.getNasipaddress().length() != 0)
		{
			
			IPAddress ip = new IPAddress(pojopb.getNasipaddress());
			probe.setNasIpAddress(ip);
		}
		if(pojopb.getScriptname() != null && pojopb.getScriptname().length() != 0)
			probe.setScriptName(pojopb.getScriptname());
		if(pojopb.getScriptarguments() != null && pojopb.getScriptarguments().length() != 0)
			probe.setScriptArguments(pojopb.getScriptarguments());
		if(pojopb.getCommunity() != null && pojopb.getCommunity().length() != 0)
			probe.set_community(pojopb.getCommunity());
		if(pojopb.getVersion() != null && pojopb.getVersion().length() != 0)
			probe.set_version(pojopb.getVersion());
		if(pojopb.getHeaderrequired() != null && pojopb.getHeaderrequired().length() != 0)
			probe.set_headerrequired(pojopb.getHeaderrequired());
		if(pojopb.getHeaderproxyrequired() != null && pojopb.getHeaderproxyrequired().length() != 0 )
			probe.set_headerproxyrequired(pojopb.getHeaderproxyrequired());
		// A header row becomes a model header only when both its name and value are non-empty.
		// Other rows are skipped silently, unlike the save path, which stops at the first null.
		Set headers = pojopb.getProbeHeaders();
		if(headers != null)
		{
			Object[] hds = headers.toArray();
			if(hds != null)
			{
				Object obj = null;
				ProbeHeaders pojoheader = null;
				String headername = null;
				String headervalue = null;
				for(int i = 0; i < hds.length; i++)
				{
					obj = hds[i];
					if(obj != null){
						pojoheader = (ProbeHeaders) obj;
						if(pojoheader != null)
						{
							headername = pojoheader.getHeadername();
							if(headername != null && headername.length() != 0)
							{
								headervalue = pojoheader.getHeadervalue();
								if(headervalue != null && headervalue.length() != 0)
								{
									probe.addHeader(headername,headervalue);
								}
							}
						}
					}
				}
			}
		}
		// Each stored address text is parsed back into an IPAddress.
		Set expectaddress = pojopb.getProbeExpectaddress();
		if(expectaddress != null)
		{
			Object[] eas = expectaddress.toArray();
			if(eas != null)
			{
				Object obj = null;
				ProbeExpectaddress pojoeadd = null;
				String addr = null;
				IPAddress ip = null;
				for(int i = 0; i < eas.length; i++)
				{
					obj = eas[i];
					if(obj != null){
						pojoeadd = (ProbeExpectaddress) obj;
						if(pojoeadd != null)
						{
							addr = pojoeadd.getExpectaddress();
							if(addr != null && addr.length() != 0)
							{
								ip  = new IPAddress(addr);
								probe.addExpectaddress(ip);
								
							}
						}
					}
				}
			}
		}
		// Min and max are joined back into the min:max form, so 200 and 299 give "200:299", the
		// text populateProbeExpectstatus splits on save; rows missing either bound are skipped.
		Set expectstatus = pojopb.getProbeExpectstatus();
		if(expectstatus != null)
		{
			Object[] eas = expectstatus.toArray();
			if(eas != null)
			{
				Object obj = null;
				ProbeExpectstatus pojostatus = null;
				Integer min = null;
				Integer max = null;
				for(int i = 0; i < eas.length; i++)
				{
					obj = eas[i];
					if(obj != null){
						pojostatus = (ProbeExpectstatus) obj;
						if(pojostatus != null)
						{
							min = pojostatus.getExpectstatusmin();
							max = pojostatus.getExpectstatusmax();
							if(min != null && max != null)
							{
								StringBuffer sb = new StringBuffer(min.toString());
								sb.append(":");
								sb.append(max.toString());
								probe.addExpectstatus(sb.toString());
							}
						}
					}
				}
			}
		}
		// addSnmpOid creates the model OID under its name and returns it for filling; each null
		// bound or weight becomes -1.
		Set poids = pojopb.getProbeSnmpoids();
		if(poids != null)
		{
			ProbeSnmpoid poid = null;
			SnmpOid oid = null;
			for(Iterator i = poids.iterator(); i.hasNext(); )
			{
				poid = (ProbeSnmpoid)i.next();
				oid = probe.addSnmpOid(poid.getOidname());
				oid.set_max(poid.getMax() != null ? poid.getMax().longValue():-1);
				oid.set_threshold(poid.getThreshold() != null ? poid.getThreshold().longValue():-1);
				oid.set_weight((poid.getWeight()!=null)? poid.getWeight().intValue():-1);
			}
		}
		return probe;
	}

}
