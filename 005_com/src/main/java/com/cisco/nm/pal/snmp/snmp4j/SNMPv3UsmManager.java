package com.cisco.nm.pal.snmp.snmp4j;

import com.cisco.nm.util.XmlUtilities;

import java.util.LinkedHashSet;
import java.util.Set;

import org.snmp4j.mp.MPv3;
import org.snmp4j.security.SecurityModel;
import org.snmp4j.security.SecurityModels;
import org.snmp4j.security.SecurityProtocols;
import org.snmp4j.security.USM;
import org.snmp4j.security.UsmTimeEntry;
import org.snmp4j.security.UsmUserEntry;
import org.snmp4j.smi.Address;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OctetString;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Maintenance of the SNMPv3 User Security Model (USM) that the SNMP4J sessions of this process
 * share: the engine ids that MPv3 has discovered per agent address, the engine times the USM keeps
 * per engine id, and the USM instance itself.
 */
public class SNMPv3UsmManager
{
	private MPv3 mpv3;

	/**
	 * @param mpv3 the message processing model whose engine id cache is maintained; null for the
	 *        one that the PAL's SNMP4J sessions share
	 */
	public SNMPv3UsmManager(MPv3 mpv3)
	{
		this.mpv3 = mpv3 != null ? mpv3 : AbstractSNMP4JAccess.mpv3;
	}

	/**
	 * The USM registered for this process, or null when no SNMPv3 request has created one yet.
	 */
	private static USM getUsm()
	{
		return (USM) SecurityModels.getInstance().getSecurityModel(new Integer32(SecurityModel.SECURITY_MODEL_USM));
	}

	/**
	 * Forgets the engine id discovered for the agent and the engine time kept for it, so that the
	 * next request discovers both again.
	 */
	public void removeSnmpEngineId(Address agentAddress)
	{
		OctetString engineId = mpv3.removeEngineID(agentAddress);
		USM usm = getUsm();
		if (engineId != null && usm != null)
			usm.removeEngineTime(engineId);
	}

	/**
	 * Forgets the engine time kept for the agent's engine; its engine id stays known.
	 */
	public void removeSnmpEngineTime(Address agentAddress)
	{
		OctetString engineId = mpv3.getEngineID(agentAddress);
		USM usm = getUsm();
		if (engineId != null && usm != null)
			usm.removeEngineTime(engineId);
	}

	/**
	 * Replaces the USM by a new, empty one with a new local engine id: all users, engine times and
	 * localized keys are dropped.
	 */
	public void resetUserSecurityModel()
	{
		SecurityModels models = SecurityModels.getInstance();
		USM old = getUsm();
		if (old != null)
			models.removeSecurityModel(new Integer32(old.getID()));
		models.addSecurityModel(new USM(SecurityProtocols.getInstance(), new OctetString(MPv3.createLocalEngineID()), 0));
	}

	/**
	 * The state of the USM as XML: its user table, the engine times of the users' engines, and the
	 * MPv3 engine id cache.
	 */
	public Document dumpUsmTables()
	{
		Document doc = XmlUtilities.createDocument();
		Element root = (Element) doc.appendChild(doc.createElementNS(null, "usmTables"));
		Element users = (Element) root.appendChild(doc.createElementNS(null, "userTable"));
		Element times = (Element) root.appendChild(doc.createElementNS(null, "timeTable"));
		USM usm = getUsm();
		if (usm != null) {
			Set<OctetString> engineIds = new LinkedHashSet<OctetString>();
			for (UsmUserEntry entry : usm.getUserTable().getUserEntries()) {
				Element user = (Element) users.appendChild(doc.createElementNS(null, "user"));
				user.setAttributeNS(null, "engineId", hex(entry.getEngineID()));
				user.setAttributeNS(null, "userName", String.valueOf(entry.getUserName()));
				user.setAttributeNS(null, "authProtocol", String.valueOf(entry.getUsmUser().getAuthenticationProtocol()));
				user.setAttributeNS(null, "privProtocol", String.valueOf(entry.getUsmUser().getPrivacyProtocol()));
				if (entry.getEngineID() != null && entry.getEngineID().length() > 0)
					engineIds.add(entry.getEngineID());
			}
			times.setAttributeNS(null, "localEngineBoots", Integer.toString(usm.getEngineBoots()));
			times.setAttributeNS(null, "localEngineTime", Integer.toString(usm.getEngineTime()));
			for (OctetString engineId : engineIds) {
				UsmTimeEntry time = usm.getTimeTable().getEntry(engineId);
				if (time != null) {
					Element entry = (Element) times.appendChild(doc.createElementNS(null, "engine"));
					entry.setAttributeNS(null, "engineId", hex(engineId));
					entry.setAttributeNS(null, "engineBoots", Integer.toString(time.getEngineBoots()));
					entry.setAttributeNS(null, "latestReceivedTime", Integer.toString(time.getLatestReceivedTime()));
				}
			}
		}
		Element mp = (Element) root.appendChild(doc.createElementNS(null, "mpv3Table"));
		mp.setAttributeNS(null, "localEngineId", hex(new OctetString(mpv3.getLocalEngineID())));
		mp.setAttributeNS(null, "engineIdCacheSize", Integer.toString(mpv3.getEngineIdCacheSize()));
		return doc;
	}

	private static String hex(OctetString value)
	{
		return value == null ? "" : value.toHexString();
	}
}
