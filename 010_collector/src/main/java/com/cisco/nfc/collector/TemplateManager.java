package com.cisco.nfc.collector;

import com.cisco.nfc.collector.logging.NFCLogger;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;

/**
 * This is the template manager.
 * <p/>
 * It builds templates and option templates from received template flows and stores them in
 * hash maps to be looked up.
 * <p/>
 * {@link #updateDataTemplates(Interpreter.TemplateFlowIterator)}
 * and {@link #updateOptionTemplates(Interpreter.OptionTemplateFlowIterator)} add templates
 * to the template manager. After packet parsing,
 * {@link #getDataTemplate(Packet, com.cisco.nfc.collector.Interpreter.PacketHeader, int)} or
 * {@link #getOptionTemplate(Packet, com.cisco.nfc.collector.Interpreter.PacketHeader, int)} look up
 * the matching template.
 *
 */
public class TemplateManager {

    /**
     * Created lazily on the first call to instance() and shared by every caller afterwards.
     */
    private static TemplateManager instance_ = null;

    public static TemplateManager instance() {
	// Double-checked locking: the outer test skips the lock once the instance exists, and the
	// inner test keeps two threads that both saw null from creating two managers.
	if (instance_ == null) {
	    synchronized(TemplateManager.class) {
		if (instance_ == null) {
		    instance_ = new TemplateManager();
		}
	    }
	}
	return instance_;
    }
    
    /**
     * Map to store the received data templates.
     * The key contains the protocol, port, source id,
     * template id and source device. The value contains a template,
     * which consists of an id and a list of template fields.
     */
    private final Map dataTemplateMap = new HashMap();

    /**
     * Map to store the received option templates.
     * The key contains the protocol, port, source id,
     * template id and source device. The value contains an OptionTemplate object,
     * which consists of a scope template and an option template.
     */
    private final Map optionTemplateMap = new HashMap();

    /** Object to hold a template lookup key. */
    private final TemplateLookupKey lookupKey_ = new TemplateLookupKey();

    static public final String UNMAPPED_FIELD_NAME = "unconfigured";
    
    /** Our default logger. */
    private final NFCLogger logger_ = (NFCLogger) NFCLogger.getLogger(getClass());
    
    /** Flag for debugging log info. */
    private final boolean isDebugEnabled_ = logger_.isDebugEnabled();

    /**
     * Small class to lookup data and option templates. It actually also uniquely
     * identify any data or option data flow.
     * <p/>
     * Please note, that the field sourceId is just the same as the domainId (in case of IPFIX)
     * or sourceId (in case of NetFlow v9), whatever it is. The namings just to display it.
     */
    static public class TemplateLookupKey {
        
	/**
	 * The key fields together identify one template stream. The same template id from a different
	 * device, port, protocol or source id is a separate template.
	 */
	private int sourceId = 0; // observation domain for IPFIX, source id for NetFlow v9
	private int templateId = 0;
	private InetAddress host = null;
	private int port = 0;
	private int protocol = 0;
	private String protocolName = null;

	/** Cached hash code to lookup this template. */
	private int hash = 0;
	
	/**
	 * Constructor.
	 */
	public TemplateLookupKey() {
	}

	/**
	 * Constructor.
	 */
	public TemplateLookupKey(Interpreter.TemplateFlow tfl) {
	    initialize(tfl);
	}
	
	/**
	 * Constructor.
	 */
	public TemplateLookupKey(Interpreter.OptionTemplateFlow otfl) {
	    initialize(otfl);
	}
	
	/**
	 * Constructor.
	 */
	public TemplateLookupKey(Interpreter.DataFlowIterator diterator) {
	    initialize(diterator);
	}

	/**
	 * @see #TemplateLookupKey(com.cisco.nfc.collector.Interpreter.TemplateFlow)
	 */
	public void initialize(Interpreter.TemplateFlow tfl) {
	    initialize(tfl.flowSet().getPacket(), tfl.flowSet().packetHeader(), tfl.id());
	}

	/**
	 * @see #TemplateLookupKey(com.cisco.nfc.collector.Interpreter.OptionTemplateFlow)
	 */
	public void initialize(Interpreter.OptionTemplateFlow otfl) {
	    initialize(otfl.flowSet().getPacket(), otfl.flowSet().packetHeader(), otfl.id());
	}

	/**
	 * @see #TemplateLookupKey(com.cisco.nfc.collector.Interpreter.DataFlowIterator)
	 */
	public void initialize(Interpreter.DataFlowIterator diterator) {
	    initialize(diterator.flowSet().getPacket(), diterator.flowSet().packetHeader(),
		       diterator.flowSet().id());
	}

	/**
	 * Overwrites every field, so one key object can be reused for repeated lookups. Callers
	 * sharing a key must not use it concurrently.
	 */
	public void initialize(Packet p, Interpreter.PacketHeader header, int templateId) {
	    // Headers without source info give 0, so all such templates from one device and port share
	    // source id 0.
	    this.sourceId = header.hasSourceInfo() ? header.sourceInfo() : 0;
	    this.templateId = templateId;
	    this.host = p.getDeviceAddress();
	    this.port = p.getLocalPort();
	    this.protocol = p.getProtocol();
	    this.protocolName = p.getProtocolName();
	    // The hash is computed once here and cached, because hashCode() only returns the stored
	    // value. Changing a field without calling initialize again would leave the hash stale
	    // while the key sits in a map.
	    this.hash = protocol;
	    this.hash = hash * 31 + sourceId;
	    this.hash = hash * 31 + port;
	    this.hash = hash * 31 + this.templateId;
	    // host must not be null here. A packet without a device address fails with a
	    // NullPointerException.
	    this.hash = hash * 31 + host.hashCode();
	}

	public int hashCode() {
	    return hash;
	}

	/**
	 * The cast assumes the map only ever compares TemplateLookupKey instances. protocolName is
	 * left out of the comparison, so it must not be what tells two keys apart.
	 */
	public boolean equals(Object o) {
	    TemplateLookupKey other = (TemplateLookupKey)o;
	    return (templateId == other.templateId
		    && host.equals(other.host)
		    && sourceId == other.sourceId
		    && port == other.port
		    && protocol == other.protocol);
	}

	/**
	 * sourceId is printed in hex, so a source id of 255 shows as "ff".
	 */
	public String toString() {
	    return "host=" + host.getHostAddress()
		    + ", port=" + port + "/" + protocolName
		    + ", sourceId=" + Integer.toHexString(sourceId)
		    + ", templateId=" + templateId;
	}
    }
    
    /**
     * Private, so instance() is the only way to obtain a manager.
     */
    private TemplateManager() {
    }
    
    /**
     * Update the template manager with data templates.
     * <p/>
     * Template withdraw messages are only logged.
     * 
     * @param templateFlowIterator with template flow set entries.
     */
    public void updateDataTemplates(Interpreter.TemplateFlowIterator templateFlowIterator)
    throws Interpreter.NDEFormatException {
	while (templateFlowIterator.hasNext()) {

	    Interpreter.TemplateFlow flow = templateFlowIterator.next();
	    // A fresh key is built for each stored template, because the map keeps a reference to it
	    // and the shared lookupKey_ is reinitialized on every lookup.
	    TemplateLookupKey key = new TemplateLookupKey(flow);
	    // Looked up before the withdraw check so that the new-versus-updated decision refers to
	    // the map state before this flow.
	    boolean isNewTemplate = !dataTemplateMap.containsKey(key);
	    
	    // A withdraw is logged and skipped, so any template already stored under this key stays in
	    // the map.
	    if (flow.isTemplateWithdrawMessage()) {
		logger_.info("debug", "template withdraw message for "
		    + key.toString() + " (withdraw action not implemented yet)");
		continue;
	    }

	    StringBuffer strbuf = null;
	    // The description is built only when it will be logged: always for new templates, and for
	    // updates only in debug mode.
	    if (isNewTemplate || isDebugEnabled_) {
		strbuf = new StringBuffer();
		strbuf.append("id="); strbuf.append(flow.id());
		strbuf.append(", fields="); strbuf.append(flow.fieldCount());
		strbuf.append('\n');
	    }
	    
	    // Sized from the declared field count. If the iterator yields more fields than that,
	    // fields[i] throws ArrayIndexOutOfBoundsException; if it yields fewer, trailing entries
	    // stay null.
	    Template.Field[] fields = new Template.Field[flow.fieldCount()];
	    
	    int i = 0;
	    Interpreter.TemplateFieldIterator fieldIterator = flow.iterator();
	    while (fieldIterator.hasNext()) {
		Interpreter.TemplateField v9field = fieldIterator.next();
		fields[i] = new Template.Field(v9field.type,
					       v9field.offset,
					       v9field.length,
					       v9field.isVarLength,
					       v9field.enterpriseNum,
					       v9field.hasEnterpriseNum);
		if (strbuf != null) {
		    strbuf.append("    field id=");
		    if (fields[i].hasEnterpriseNum) {
			strbuf.append(fields[i].enterpriseNum + ":");
		    }
		    strbuf.append(fields[i].id); strbuf.append(" (");
		    String fieldName = FieldInfoMap.instance().fieldIdToString(
			fields[i].id, fields[i].enterpriseNum);
		    // A field unknown to FieldInfoMap is still stored in the template. Only its logged
		    // name falls back to UNMAPPED_FIELD_NAME.
		    if (fieldName == null) {
			fieldName = UNMAPPED_FIELD_NAME;
			String unmappedFieldName;
			if (fields[i].hasEnterpriseNum) {
			    unmappedFieldName = fields[i].enterpriseNum + ":" + fields[i].id;
			} else {
			    unmappedFieldName = "" + fields[i].id; 
			}
			logger_.info("templatemanager.datatemplate.unknownfield",
			    new Object[] { key.toString(), "" + flow.id(),
				unmappedFieldName});
		    }
		    strbuf.append(fieldName);
		    strbuf.append("), offset="); strbuf.append(fields[i].offset);
		    strbuf.append(", len="); strbuf.append(fields[i].len);
		    strbuf.append('\n');
		}
		i++;
	    }
	    
	    Template t = new Template(flow.id(), fields);
	    // A repeated template for the same key replaces the earlier one.
	    dataTemplateMap.put(key, t);

	    if (isNewTemplate) {
		// strbuf is never null here, because it was created whenever isNewTemplate is true.
		logger_.info("templatemanager.new.datatemplate", new Object[] {key.toString(), strbuf.toString()});
	    } else if (isDebugEnabled_) {
		logger_.debug("templatemanager.updated.datatemplate",
		    new Object[] { key.toString(), strbuf.toString() });
	    }
	}
    }

    /**
     * Update the template manager with option templates.
     * <p/>
     * The same as for {@link #updateDataTemplates(com.cisco.nfc.collector.Interpreter.TemplateFlowIterator)}
     * holds true also for the option templates.
     *
     * @param optionTemplateFlowIterator with option template flow set entries.
     */
    public void updateOptionTemplates(Interpreter.OptionTemplateFlowIterator optionTemplateFlowIterator)
    throws Interpreter.NDEFormatException {
	while (optionTemplateFlowIterator.hasNext()) {

	    Interpreter.OptionTemplateFlow flow = optionTemplateFlowIterator.next();
	    TemplateLookupKey key = new TemplateLookupKey(flow);
	    boolean isNewTemplate = !optionTemplateMap.containsKey(key);

	    if (flow.isTemplateWithdrawMessage()) {
		logger_.info("debug", "option template withdraw message for "
		    + key.toString() + " (withdraw action not implemented yet)");
		continue;
	    }

	    StringBuffer strbuf = null;
	    // Same rule as for data templates: the description is built only when a new-template or
	    // debug message will use it.
	    if (isNewTemplate || isDebugEnabled_) {
		strbuf = new StringBuffer();
		strbuf.append("id="); strbuf.append(flow.id());
		strbuf.append(", scopes="); strbuf.append(flow.scopeFieldCount());
		strbuf.append(", options="); strbuf.append(flow.optionFieldCount());
		strbuf.append('\n');
	    }

	    Template.Field[] scopeFields  = new Template.Field[flow.scopeFieldCount()];
	    
	    int i = 0;
	    Interpreter.OptionTemplateFieldIterator optionTemplateFieldIterator = flow.scopeIterator();
	    while (optionTemplateFieldIterator.hasNext()) {
		Interpreter.TemplateField v9field = optionTemplateFieldIterator.next();
		scopeFields[i] = new Template.Field(v9field.type,
					       v9field.offset,
					       v9field.length,
					       v9field.isVarLength,
					       v9field.enterpriseNum,
					       v9field.hasEnterpriseNum);
		if (strbuf != null) {
		    strbuf.append("    scope id=");
		    if (scopeFields[i].hasEnterpriseNum) {
			strbuf.append(scopeFields[i].enterpriseNum + ":");
		    }
		    strbuf.append(scopeFields[i].id); strbuf.append(" (");
		    String fieldName = FieldInfoMap.instance().fieldIdToString(
			scopeFields[i].id, scopeFields[i].enterpriseNum);
		    if (fieldName == null) {
			fieldName = UNMAPPED_FIELD_NAME;
			// Unlike the option field branch below, this message carries only the bare scope id,
			// without the enterprise number.
			logger_.info("templatemanager.optiontemplate.unknownscope",
			    new Object[] { key.toString(), "" + flow.id(),
				"" + scopeFields[i].id});
		    }
		    strbuf.append(fieldName);
		    strbuf.append("), offset="); strbuf.append(scopeFields[i].offset);
		    strbuf.append(", len="); strbuf.append(scopeFields[i].len);
		    strbuf.append('\n');
		}
		i++;
	    }

	    Template.Field[] optionFields = new Template.Field[flow.optionFieldCount()];

	    // The index is reset so option fields fill their own array from position 0.
	    i = 0;
	    optionTemplateFieldIterator = flow.dataIterator();
	    while (optionTemplateFieldIterator.hasNext()) {
		Interpreter.TemplateField v9field = optionTemplateFieldIterator.next();
		optionFields[i] = new Template.Field(v9field.type,
					       v9field.offset,
					       v9field.length,
					       v9field.isVarLength,
					       v9field.enterpriseNum,
					       v9field.hasEnterpriseNum);
		if (strbuf != null) {
		    strbuf.append("    option id=");
		    if (optionFields[i].hasEnterpriseNum) {
			strbuf.append(optionFields[i].enterpriseNum + ":");
		    }
		    strbuf.append(optionFields[i].id);
		    strbuf.append(" (");
		    String fieldName = FieldInfoMap.instance().fieldIdToString(
			optionFields[i].id, optionFields[i].enterpriseNum);
		    if (fieldName == null) {
			fieldName = UNMAPPED_FIELD_NAME;
			String unmappedFieldName;
			if (optionFields[i].hasEnterpriseNum) {
			    unmappedFieldName = optionFields[i].enterpriseNum + ":" + optionFields[i].id;
			} else {
			    unmappedFieldName = "" + optionFields[i].id; 
			}
			logger_.info("templatemanager.optiontemplate.unknownfield",
			    new Object[] { key.toString(), "" + flow.id(),
				unmappedFieldName});
		    }
		    strbuf.append(fieldName);
		    strbuf.append("), offset="); strbuf.append(optionFields[i].offset);
		    strbuf.append(", len="); strbuf.append(optionFields[i].len);
		    strbuf.append('\n');
		}
		i++;
	    }

	    // Both halves take the flow's id, so scope and option templates share a single template
	    // id.
	    Template scopeTemplate = new Template(flow.id(), scopeFields);
	    Template optionTemplate = new Template(flow.id(), optionFields);

	    OptionTemplate ot = new OptionTemplate(scopeTemplate, optionTemplate);
	    // Like data templates, a repeated option template replaces the earlier entry under the
	    // same key.
	    optionTemplateMap.put(key, ot);

	    if (isNewTemplate) {
		logger_.info("templatemanager.new.optiontemplate", new Object[] {key.toString(), strbuf.toString()});
	    } else if (isDebugEnabled_) {
		logger_.debug("templatemanager.updated.optiontemplate",
		    new Object[] { key.toString(), strbuf.toString() });
	    }
	}
    }

    /**
     * Search for an already stored data template.<p>
     * 
     * Reuses a single shared lookup key.
     * 
     * @param packet the packet the template belongs to.
     * @param packetHeader the header of the packet.
     * @param templateId the template id.
     * @return the Template object found in the template map, or null if not found in the
     *  template map.
     */
    public Template getDataTemplate(Packet packet, Interpreter.PacketHeader packetHeader, int templateId) {
	// Uses the single shared key to avoid an allocation per lookup. This is not thread-safe if
	// several threads look up at once.
	lookupKey_.initialize(packet, packetHeader, templateId);
	return (Template) dataTemplateMap.get(lookupKey_);
    }
    
    /**
     * Search for an already stored option template.<p>
     * 
     * Reuses a single shared lookup key.
     * 
     * @param packet the packet the template belongs to.
     * @param packetHeader the header of the packet.
     * @param templateId the template id.
     * @return the OptionTemplate object found in the option template map, or null if not found
     *  in the template map.
     */
    public OptionTemplate getOptionTemplate(Packet packet, Interpreter.PacketHeader packetHeader, int templateId) {
	// Shares lookupKey_ with getDataTemplate, so data and option lookups must not overlap across
	// threads.
	lookupKey_.initialize(packet, packetHeader, templateId);
	return (OptionTemplate) optionTemplateMap.get(lookupKey_);
    }

}
