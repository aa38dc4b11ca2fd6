/*
 * Builds the collector's runtime configuration from XML. A predefined file and the user's file are
 * merged, then the merged text is checked against nfc-config.xsd, and each top-level element of
 * the result goes to add. add creates readers, builders, filters, aggregators and other objects,
 * and registers them in maps keyed by id or in shared singletons. After loading, add, update and
 * remove apply live edits: they change the in-memory objects, copy the element into both the
 * merged and the user DOM through updateGroups, fire configuration events, and rewrite the user
 * file with a two-level backup. The initialized flag separates loading from these later edits.
 */
package com.cisco.nfc.collector.config;

import com.cisco.nfc.collector.AggregationScheme;
import com.cisco.nfc.collector.Aggregator;
import com.cisco.nfc.collector.DeviceAccessList;
import com.cisco.nfc.collector.DeviceNameManager;
import com.cisco.nfc.collector.FieldInfoMap;
import com.cisco.nfc.collector.FixedFlowPacketDesc;
import com.cisco.nfc.collector.MemoryMonitor;
import com.cisco.nfc.collector.PacketLog;
import com.cisco.nfc.collector.builder.KeyBuilder;
import com.cisco.nfc.collector.builder.ValueBuilder;
import com.cisco.nfc.collector.event.EventService;
import com.cisco.nfc.collector.filter.Filter;
import com.cisco.nfc.collector.logging.NFCLogger;
import com.cisco.nfc.collector.optdatamap.OptionDataMapEntries;
import com.cisco.nfc.collector.optdatamap.OptionDataMapEntry;
import com.cisco.nfc.collector.writer.BinaryOutputMappingInfo;
import com.cisco.nfc.util.XMLUtil;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TimeZone;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXParseException;

/**
 * Keeps two DOM trees. mergedDoc holds everything that is loaded, including predefined elements.
 * userDoc holds only what the user file contains, and it is the only tree written back to disk.
 */
public class XMLConfiguration extends Configuration {

	static NFCLogger logger = (NFCLogger) NFCLogger.getLogger(XMLConfiguration.class);

	/**
	 * Operation codes for updateGroups and updateGroup. Adds and updates touch mergedDoc first and
	 * userDoc second; removes run in the reverse order.
	 */
	private static final int OP_ADD = 1;
	private static final int OP_UPDATE = 2;
	private static final int OP_REMOVE = 3;

	/** The NFC resource file name to search the resource for */
	private String resourceFilename;

	/** The properties file read from resource */
	private Properties props = new Properties();

	/** The map of threads, keyed on id attribute */
	private final Map threads = new HashMap();

	/** The instantiated NFC FlowReaders */
	private final Set readers = new HashSet();

	/** The Filter instances */
	private final Map filters = new HashMap();

	/** The protocol instances, keyed on id attribute */
	private final Map protocols = new HashMap();

	/** The KeyBuilder instances, keyed on id attribute */
	private final Map keyBuilderMap = new HashMap();

	/** The ValueBuilder instances, keyed on id attribute */
	private final Map valueBuilderMap = new HashMap();

	/** The AggregationScheme instances, keyed on id attribute */
	private final Map aggregationSchemeMap = new HashMap();

	/** The Aggregator instances, keyed on id attribute */
	private final Map aggregators = new HashMap();

	/** The DiskUsageMonitor instances */
	private final List diskUsageMonitorList = new ArrayList();

	/** Our CNSXMLInterface */
	private CNSXMLInterface xmlIntfc;

	/** The global FieldInfoMap instance */
	private final FieldInfoMap fieldInfoMap = FieldInfoMap.instance();

	/** Packet log for the collector */
	private PacketLog packetLog = null;

	/** The XML DOM Document representing the user config (nfc-config.xml) */
	private Document userDoc = null;

	/** The XML DOM Document representing the merged config (nfc-config.xml and nfc-config-predefined.xml) */
	private Document mergedDoc = null;

	/** Validating parser used for the merged configuration */
	private DocumentBuilder builder = null;

	/** Flag indicating that loading of nfc-config.xml is complete.  Will only be
	 *  set to true once in the constructor, and only set to true if the
	 *  entire document is successfully loaded. */
	private boolean initialized = false;

	/** Defines the key-builder elements that are not named key-builders */
	private HashSet keyBuilderElementNames = new HashSet() {{
		// Double-brace initialization: an anonymous HashSet subclass fills itself in its instance
		// initializer. add, update and remove test this set so that a typed element such as
		// "integer-key" is handled like a "key-builder" element, even though its name lacks that
		// prefix.
		add("boolean-key");
		add("mac-address-key");
		add("byte-array-key");
		add("bgp-attr-key");
		add("bgp-attr-post-agg-key");
		add("bgp-complete-as-path-key");
		add("bgp-complete-as-path-post-agg-key");
		add("user-defined-key");
		add("option-data-key");
		add("inetaddress-key");
		add("subnet-address-key");
        add("mask-field-inetaddress-key");
		add("integer-key");
		add("bit-field-key");
		add("interface-name-key");
		add("mpls-exp-key");
		add("integer-range-map-key");
		add("address-range-map-key");
		add("multi-field-map-key");
		add("string-key");
		add("egress-pe-key");
		add("ingress-ce-key");
		add("site-name-key");
		add("customer-name-key");
	}};

	/** Defines the value-builder elements that are not named value-builders */
	private HashSet valueBuilderElementNames = new HashSet() {{
		// Same scheme as the key-builder set. An element such as "sum-value" follows the
		// value-builder paths in add, update and remove.
		add("user-defined-value");
		add("sum-value");
		add("flow-count-value");
		add("start-time-value");
		add("end-time-value");
		add("active-time-value");
		add("max-flow-byte-rate-value");
		add("rate-value");
		add("directional-sum-value");
		add("sampling-estimate-sum-value");
	}};

	/**
	 * Null until the first "global" element is interpreted. It is then replaced by a fresh
	 * snapshot each time a global element is added or updated.
	 */
	private Configuration.GlobalConfig globalConfig_;

	/**
	 * Constructor
	 */
	protected XMLConfiguration() throws ConfigurationException {
		// Declared outside the try so the SAXParseException handler can dump the merged text it
		// holds to a temporary file.
		StringWriter writer = null;

		try {
			// The NFC_XMLCONFIG system property overrides the user file location; a missing or
			// empty value falls back to config/nfc-config.xml under NFC_DIR.
			resourceFilename = System.getProperty("NFC_XMLCONFIG");
			if ((resourceFilename == null) || (resourceFilename.length() == 0))
				resourceFilename = System.getProperty("NFC_DIR") + "/config/nfc-config.xml";
			// The predefined file always comes from NFC_DIR and has no override. Edits made later
			// are written only to the user file named above.
			String predefinedFilename = System.getProperty("NFC_DIR") + "/config/nfc-config-predefined.xml";

			logger.debug("xml.config.resource.file", resourceFilename);
			logger.debug("xml.config.predefined.resource.file", predefinedFilename);

			// Merge the predefined configuration file with the user configuration
			// file, and load all elements in the merged configuration file.
			File predefinedFile = new File(predefinedFilename);
			File userFile = new File(resourceFilename);
			StringReader reader = null;
			FileReader predefinedReader = null;
			FileReader userReader = null;
			try {
				// Both readers are closed in the finally block below, whether the merge succeeds
				// or not.
				predefinedReader = new FileReader(predefinedFile);
				userReader = new FileReader(userFile);
				Document doc = XMLUtil.merge(new InputSource(predefinedReader),
											 new InputSource(userReader));

				// The merged DOM is serialized to indented text and read back through a
				// StringReader. This lets the schema-validating builder below parse it as a fresh
				// input, and gives the error handler text it can dump.
				OutputFormat format = new OutputFormat(doc);
				format.setIndenting(true);
				writer = new StringWriter();
				XMLSerializer serializer = new XMLSerializer(writer, format);
				serializer.asDOMSerializer();
				serializer.serialize(doc.getDocumentElement());

				reader = new StringReader(writer.toString());
			}
			catch (Exception e) {
				// A merge or serialization failure is only logged here, not rethrown, so control
				// goes on to the parsing steps below.
				logger.error("xml.config.merge.error", e);
			}
			finally {
				if (predefinedReader != null) {
					try { predefinedReader.close(); } catch (Throwable t) { }
				}
				if (userReader != null) {
					try { userReader.close(); } catch (Throwable t) { }
				}
			}

			// Parse the user configuration file on its own.
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// The user file is parsed again on its own, without schema validation. The resulting
			// tree is what writeXMLFile persists, so saved edits never copy in predefined content
			// they did not touch.
			userDoc = factory.newDocumentBuilder().parse(new InputSource(new FileReader(userFile)));
			userDoc.normalize();
			XMLUtil.purgeEmptyTextNodes(userDoc.getDocumentElement());

			factory = DocumentBuilderFactory.newInstance();
			// A second factory for the merged text: namespace-aware and validating. The two JAXP
			// attributes select W3C XML Schema as the language and the nfc-config.xsd file under
			// NFC_DIR as the schema.
			factory.setNamespaceAware(true);
			factory.setIgnoringElementContentWhitespace(true);
			factory.setValidating(true);
			factory.setAttribute("http://java.sun.com/xml/jaxp/properties/schemaLanguage",
					             "http://www.w3.org/2001/XMLSchema");
			File schemaFile = new File(System.getProperty("NFC_DIR") + "/config/nfc-config.xsd");
			factory.setAttribute("http://java.sun.com/xml/jaxp/properties/schemaSource",
					             new InputSource(schemaFile.toURI().toString()));

			builder = factory.newDocumentBuilder();
			// Validation problems are reported through this handler. A SAXParseException that
			// escapes parse reaches the handler below that dumps the merged text.
			builder.setErrorHandler(new XMLErrorHandler());
			mergedDoc = builder.parse(new InputSource(reader));
			mergedDoc.normalize();
			XMLUtil.purgeEmptyTextNodes(mergedDoc.getDocumentElement());

			// Kept false while loading. This stops add from firing events, editing the group trees
			// or rewriting the file for elements that are already in both documents.
			initialized = false;
			// Only element children of the root are dispatched, in document order. An exception
			// from any of them aborts construction.
			NodeList nodes = mergedDoc.getDocumentElement().getChildNodes();
			for (int i = 0; i < nodes.getLength(); i++) {
				if (nodes.item(i).getNodeType() == Node.ELEMENT_NODE)
					add(nodes.item(i));
			}
			// Reached only when every top-level element loaded without an exception. From here on,
			// add, update and remove treat calls as user edits.
			initialized = true;
		}
		catch (SAXParseException e) {
			// Logs the parser message, system id, line and column. The merged text is then saved
			// to a temp file, because positions refer to the merged text rather than to either
			// source file.
			logger.error("xml.config.error",
					new Object[] { e.toString(), e.getSystemId(), new Integer(e.getLineNumber()), new Integer(e.getColumnNumber()) });
			FileWriter fw = null;
			try {
				if (writer != null) {
					// The file is created in the platform's default temp directory with this
					// prefix and suffix. Its absolute path is logged so the merged document can be
					// inspected.
					File tmpFile = File.createTempFile("nfc-config-merged", ".xml");
					fw = new FileWriter(tmpFile);
					fw.write(writer.toString());
					fw.close();
					fw = null;
					logger.info("xml.config.merged.file", tmpFile.getAbsolutePath());
				}
			}
			catch (IOException ioe) {
				logger.error("xml.config.error.writing.merged.file", ioe.toString());
			}
			finally {
				if (fw != null) {
					try { fw.close(); } catch (Throwable t) { }
				}
			}
			// Only the message text of the parse error is carried into the ConfigurationException.
			throw new ConfigurationException(e.toString());
		}
		catch (Exception e) {
			// Covers everything else, including ConfigurationExceptions thrown by add for unknown
			// or duplicate elements. Each is logged and rethrown as a new ConfigurationException
			// built from its text.
			logger.error("xml.config.exception", e.toString(), e);
			throw new ConfigurationException(e.toString());
		}
	}

	/**
	 * Returns a copy of the merged XML DOM Document.
	 */
	@Override
	public Document getDocument() {
		// Returns a deep clone, so changes a caller makes to the returned tree do not reach
		// mergedDoc.
		return (Document) mergedDoc.cloneNode(true);
	}

	/**
	 * Returns a global property read from the configuration.
	 */
	@Override
	public String getProperty(String name) {
		// Keys come from the children of "global": the element name for its text, and
		// "element.attribute" for each attribute. For example, <gmt-flag>true</gmt-flag> gives
		// "gmt-flag" -> "true".
		return props.getProperty(name);
	}

	/**
	 * Returns the map of threads of the collector.
	 */
	@Override
	public Map getNFCThreads() {
		// Returns the live map; callers see later removals made by remove.
		return threads;
	}

	/**
	 * Returns the set of instantiated flow readers.
	 */
	@Override
	public Set getFlowReaders() {
		return readers;
	}

	/**
	 * Returns the map of key builders keyed on id attribute.
	 */
	@Override
	public Map getKeyBuilderMap() {
		return keyBuilderMap;
	}

	/**
	 * Returns the map of value builders keyed on id attribute.
	 */
	@Override
	public Map getValueBuilderMap() {
		return valueBuilderMap;
	}

	/**
	 * Returns the map of aggregation schemes keyed on id attribute.
	 */
	@Override
	public Map getAggregationSchemeMap() {
		return aggregationSchemeMap;
	}

	/**
	 * Returns the map of aggregators keyed on id attribute.
	 */
	@Override
	public Map getAggregators() {
		return aggregators;
	}

	/**
	 * Returns the map of Filters keyed on id attribute
	 */
	@Override
	public Map getFilters() {
		return filters;
	}

	/**
	 * Returns the map of protocols keyed on id attribute.
	 */
	@Override
	public Map getProtocols() {
		return protocols;
	}

	/**
     * Returns the global FieldInfoMap instance 
	 */
	@Override
	public FieldInfoMap getFieldInfoMap() {
		return fieldInfoMap;
	}

	/**
	 * Returns list of DiskUsageMonitors
	 */
	@Override
	public List getDiskUsageMonitorList() {
		return diskUsageMonitorList;
	}

	/**
	 * Returns the PacketLog instance, or null if not configured.
	 */
	@Override
	public PacketLog getPacketLog() {
		return packetLog;
	}

	/**
	 * Add the referenced element into the configuration, creating any necessary
	 * entities.
	 */
	@Override
	public void add(Node node) throws ConfigurationException {
		// Dispatches on the element name. Container elements such as "filters" loop over their
		// children, while a single element is wrapped in a SingleNodeList so the same loop handles
		// both. A non-Element node fails the cast with a ClassCastException.
		Element e = (Element) node;

		if (e.getNodeName().equals("global")) {
			NodeList propNodes = e.getChildNodes();
			for (int i = 0; i < propNodes.getLength(); i++) {
				Node n = propNodes.item(i);
				if (n.getNodeType() != Node.ELEMENT_NODE)
					continue;
				// A null text value stores nothing for the element name itself. Its attributes are
				// still stored below.
				String s = XMLUtil.getNodeText(n);
				if (s != null)
					props.put(n.getNodeName(), s);

				// Add attributes
				NamedNodeMap attrs = n.getAttributes();
				// Each attribute is stored under a dotted key. For example, an attribute "mode" on
				// <output-format> becomes the property "output-format.mode".
				for (int j = 0; j < attrs.getLength(); j++) {
					Node attr = attrs.item(j);
					props.put(n.getNodeName()+"."+attr.getNodeName(),
							  XMLUtil.getAttributeText(n, attr.getNodeName()));
				}

				// One UPDATE event is fired per global child, and only for live edits.
				if (initialized)
					fireConfigurationEvent(new ConfigurationEvent(this, ConfigurationEvent.UPDATE, n));
			}
			// Rebuilds globalConfig_ from all properties. A missing required property throws, so a
			// global block that lacks one fails the whole load.
			this.interpretGlobalProperties();
		}
		else if (e.getNodeName().equals("nde-source-groups")) {
			// The whole element is handed to the singleton, which keeps its own state; nothing is
			// stored in this object's maps.
			DeviceNameManager.instance().init(e, this);
		}
		else if (e.getNodeName().equals("group")) {
			// During loading, groups arrive inside "nde-source-groups", so a top-level "group" is
			// handled only as a live edit. It is registered with the manager and then copied into
			// both trees.
			if (initialized) {
				DeviceNameManager.instance().addGroup(e);
				updateGroups("nde-source-groups", e, OP_ADD);
			}
		}
		else if (e.getNodeName().equals("nde-source-access-list")) {
			DeviceAccessList.instance().init(e, this);
		}
		else if (e.getNodeName().equals("flow-readers")) {
			NodeList n = e.getChildNodes();
			for (int i = 0; i < n.getLength(); i++) {
				if (n.item(i) instanceof Element) {
					Element ie = (Element) n.item(i);
					// Each element child is instantiated reflectively from its class attribute. A
					// null result is not added, but the ADD event for it still fires after
					// initialization.
					Object o = XMLConfiguration.createInstance(this, ie);
					if (o != null)
						readers.add(o);
	
					if (initialized)
						fireConfigurationEvent(new ConfigurationEvent(this, ConfigurationEvent.ADD, ie));
				}
			}
		}
		else if (e.getNodeName().equals("fixed-flow-packet-types")) {
			FixedFlowPacketDesc.init(e, this);
		}
		else if (e.getNodeName().equals("flow-interpreters")) {
			NodeList n = e.getChildNodes();
			for (int i = 0; i < n.getLength(); i++) {
				Node n2 = n.item(i);
				if (n2.getNodeType() == Node.ELEMENT_NODE)
					XMLConfiguration.createInstance(this, n2);
			}
		}
		else if (e.getNodeName().equals("option-data-listeners")) {
			NodeList n = e.getChildNodes();
			for (int i = 0; i < n.getLength(); i++) {
				Node n2 = n.item(i);
				if (n2.getNodeType() == Node.ELEMENT_NODE)
					XMLConfiguration.createInstance(this, n2);
			}
		}
		else if (e.getNodeName().equals("option-data-map")) {
			NodeList n = e.getChildNodes();
			for (int i = 0; i < n.getLength(); i++) {
				Node n2 = n.item(i);
				if (n2.getNodeType() == Node.ELEMENT_NODE)
					OptionDataMapEntries.instance().add((OptionDataMapEntry) 
							                            XMLConfiguration.createInstance(this, n2));
			}
			OptionDataMapEntries.instance().updateComplete();
		}
		else if (e.getNodeName().startsWith("key-builder") ||
				 keyBuilderElementNames.contains(e.getNodeName())) {
			NodeList n;
			if (e.getNodeName().equals("key-builders"))
				n = e.getChildNodes();
			else
				n = new SingleNodeList(e);
			for (int i = 0; i < n.getLength(); i++) {
				Node n2 = n.item(i);
				if (n2.getNodeType() == Node.ELEMENT_NODE) {
					String id = ((Element) n2).getAttribute("id");
					// An id that is already registered is reported as a duplicate only when the
					// merged document lists it under key-builders. Otherwise the existing builder
					// is kept, no new instance is made, and the group update below still runs.
					if (keyBuilderMap.get(id) != null) {
						// A known id is only a duplicate if it is listed under
						// key-builders in the merged document.
						if (XMLUtil.getChildrenAttr(mergedDoc.getDocumentElement(),
													"key-builders",
													"id").contains(id))
							throw new ConfigurationException("duplicate key-builder id: " + id);
					}
					else {
						// Unlike value builders, a null key builder is an error rather than being
						// skipped.
						KeyBuilder kb = (KeyBuilder) XMLConfiguration.createInstance(this, n2);
						if (kb == null)
							throw new ConfigurationException("Unable to create key builder from XML");
						// Stored under kb.getId(), not the id attribute read above. Lookups by
						// attribute find the builder only if the two agree.
						keyBuilderMap.put(kb.getId(), kb);
					}
					// For live edits, OP_ADD throws "duplicate id" if the element's id already
					// appears under key-builders in mergedDoc.
					if (initialized)
						updateGroups("key-builders", (Element) n2, OP_ADD);
				}
			}
		}
		else if (e.getNodeName().startsWith("value-builder") ||
				 valueBuilderElementNames.contains(e.getNodeName())) {
			NodeList n;
			if (e.getNodeName().equals("value-builders"))
				n = e.getChildNodes();
			else
				n = new SingleNodeList(e);
			for (int i = 0; i < n.getLength(); i++) {
				Node n2 = n.item(i);
				if (n2.getNodeType() == Node.ELEMENT_NODE) {
					String id = ((Element) n2).getAttribute("id");
					// For value builders, any id already in the map counts as a duplicate, with no
					// check of the document.
					if (valueBuilderMap.get(id) != null)
						throw new ConfigurationException("duplicate value-builder id: " + id);
					// A null instance is silently not registered, but the element is still copied
					// into the group trees after initialization.
					ValueBuilder vb = (ValueBuilder) XMLConfiguration.createInstance(this, n2);
					if (vb != null)
						valueBuilderMap.put(vb.getId(), vb);
					if (initialized)
						updateGroups("value-builders", (Element) n2, OP_ADD);
				}
			}
		}
		else if (e.getNodeName().startsWith("aggregation-scheme")) {
			NodeList n;
			if (e.getNodeName().equals("aggregation-schemes"))
				n = e.getChildNodes();
			else
				n = new SingleNodeList(e);
			for (int i = 0; i < n.getLength(); i++) {
				Node n2 = n.item(i);
				if (n2.getNodeType() == Node.ELEMENT_NODE) {
					String id = ((Element) n2).getAttribute("id");
					if (aggregationSchemeMap.get(id) != null)
						throw new ConfigurationException("duplicate aggregation-scheme id: " + id);
					// Aggregation schemes are built directly through their (Node, Configuration)
					// constructor rather than through createInstance.
					AggregationScheme as = new AggregationScheme(n2, this);
					aggregationSchemeMap.put(as.getId(), as);
					if (initialized)
						updateGroups("aggregation-schemes", (Element) n2, OP_ADD);
				}
			}
		}
		else if (e.getNodeName().startsWith("filter")) {
			NodeList n;
			if (e.getNodeName().equals("filters"))
				n = e.getChildNodes();
			else
				n = new SingleNodeList(e);
			for (int i = 0; i < n.getLength(); i++) {
				Node n2 = n.item(i);
				if (n2.getNodeType() == Node.ELEMENT_NODE) {
					String id = ((Element) n2).getAttribute("id");
					if (filters.get(id) != null)
						throw new ConfigurationException("duplicate filter id: " + id);
					// A filter is stored under its getId(). The duplicate check above uses the raw
					// id attribute, so the two must match for duplicates to be caught.
					Filter f = new Filter(n2, this);
					filters.put(f.getId(), f);

					if (initialized)
						updateGroups("filters", (Element) n2, OP_ADD);
				}
			}
		}
		else if (e.getNodeName().startsWith("aggregator")) {
			NodeList n;
			if (e.getNodeName().equals("aggregators"))
				n = e.getChildNodes();
			else
				n = new SingleNodeList(e);
			for (int i = 0; i < n.getLength(); i++) {
				Node n2 = n.item(i);
				if (n2.getNodeType() == Node.ELEMENT_NODE) {
					String id = ((Element) n2).getAttribute("id");
					if (aggregators.get(id) != null)
						throw new ConfigurationException("duplicate aggregator id: " + id);
					// Aggregators are created in two steps: a default constructor, then init. They
					// are keyed by getName() while the duplicate test uses the id attribute.
					Aggregator f = new Aggregator();
					f.init(n2, this);
					aggregators.put(f.getName(), f);
					if (initialized)
						updateGroups("aggregators", (Element) n2, OP_ADD);
				}
			}
		}
		else if (e.getNodeName().equals("field-info")) {
			// The complete field-info block initializes the global map. A single "field" element,
			// as in the next branch, is only accepted as a live edit.
			fieldInfoMap.init(e, this);
		}
		else if (e.getNodeName().equals("field")) {
			if (initialized) {
				FieldInfoMap.instance().addField(e, this);
				// The field is placed under "fields" inside "field-info", so the four-argument
				// updateGroups is used.
				updateGroups("field-info", "fields", e, OP_ADD);
			}
		}
		else if (e.getNodeName().equals("scope")) {
		}
		else if (e.getNodeName().equals("cns-xml-interface")) {
			// Replaces any earlier interface reference; pleaseStop acts only on the instance held
			// at that time.
			xmlIntfc = new CNSXMLInterface();
			xmlIntfc.init(e, this);
		}
		else if (e.getNodeName().equals("event-service")) {
			EventService.getInstance().init(e, this);
		}
		else if (e.getNodeName().equals("binary-output-mapping-info")) {
			BinaryOutputMappingInfo.init(e, this);
		}
		else if (e.getNodeName().equals("disk-usage-monitor")) {
			NodeList n = e.getChildNodes();
			for (int i = 0; i < n.getLength(); i++) {
				Node n2 = n.item(i);
				if (n2.getNodeType() == Node.ELEMENT_NODE)
					diskUsageMonitorList.add(XMLConfiguration.createInstance(this, n2));
			}
		}
		else if (e.getNodeName().equals("memory-monitor")) {
			MemoryMonitor.instance().init(e, this);
		}
		else if (e.getNodeName().equals("packet-log")) {
			// A later packet-log element replaces the previous instance.
			packetLog = (PacketLog) XMLConfiguration.createInstance(this, e);
		}
		else {
			// An unrecognized name fails the call. During loading, this aborts the constructor.
			throw new ConfigurationException("Unknown element type: " + e.getNodeName());
		}
		// Only write to the XML file when a user update is occurring, not while
		// the configuration is being loaded.
		if (initialized)
			writeXMLFile();
	}

	/**
	 * Update the configuration with the referenced element.
	 */
	@Override
	public void update(Node node) throws ConfigurationException {
		// Unlike add, most branches require an existing entry and replace it. Several of them act
		// only when initialized is true.
		Element e = (Element) node;

		if (e.getNodeName().equals("global")) {
			// Walks the siblings directly. The inner loop skips non-element nodes, and the outer
			// loop stops when the walk runs past the last child.
			Node n = e.getFirstChild();
			while (n != null) {
				while ((n != null) && (n.getNodeType() != Node.ELEMENT_NODE))
					n = n.getNextSibling();
				if (n != null) {
					String s = XMLUtil.getNodeText(n);
					if (logger.isDebugEnabled())
						logger.debug("xml.config.global.property",
								     new Object[] { n.getNodeName(), s });
					// Properties are only put, never cleared. A property left out of the new
					// global element keeps its earlier value.
					if (s != null)
						props.put(n.getNodeName(), s);

					// Add attributes
					NamedNodeMap attrs = n.getAttributes();
					for (int i = 0; i < attrs.getLength(); i++) {
						Node attr = attrs.item(i);
						props.put(n.getNodeName()+"."+attr.getNodeName(),
								  XMLUtil.getAttributeText(n, attr.getNodeName()));
					}

					if (initialized)
						fireConfigurationEvent(new ConfigurationEvent(this, ConfigurationEvent.UPDATE, n));

					n = n.getNextSibling();
				}
			}

			// Put this node in to our XML documents
			NodeList globalNodeList = XMLUtil.shallowGetElementsByTagName(userDoc.getDocumentElement(),
																		  "global");
			// The incoming element replaces the first existing "global" in userDoc, or is appended
			// if there is none. mergedDoc is then treated the same way.
			if ((globalNodeList != null) && (globalNodeList.getLength() > 0)) {
				userDoc.getDocumentElement().replaceChild(userDoc.importNode(node, true),
						                                  globalNodeList.item(0));
			}
			else {
				userDoc.getDocumentElement().appendChild(userDoc.importNode(node, true));
			}
			globalNodeList = XMLUtil.shallowGetElementsByTagName(mergedDoc.getDocumentElement(),
																 "global");
			if ((globalNodeList != null) && (globalNodeList.getLength() > 0)) {
				mergedDoc.getDocumentElement().replaceChild(mergedDoc.importNode(node, true),
						                                    globalNodeList.item(0));
			}
			else {
				mergedDoc.getDocumentElement().appendChild(mergedDoc.importNode(node, true));
			}

			// Runs after both trees already hold the new element. A missing required property
			// throws here with the documents changed, and no file is written.
			this.interpretGlobalProperties();
		}
		else if (e.getNodeName().equals("cns-xml-interface")) {
			// Each element child of the interface element replaces its counterpart under
			// "cns-xml-interface". If a child is missing from mergedDoc,
			// NoSuchObjectConfigurationException is thrown.
			xmlIntfc.update(e);
			Node n = e.getFirstChild();
			while (n != null) {
				while ((n != null) && (n.getNodeType() != Node.ELEMENT_NODE))
					n = n.getNextSibling();
				if (n != null) {
					updateGroups("cns-xml-interface", (Element) n, OP_UPDATE);
					n = n.getNextSibling();
				}
			}
			if (initialized)
				fireConfigurationEvent(new ConfigurationEvent(this, ConfigurationEvent.UPDATE, node));
		}
		else if (e.getNodeName().equals("key-builder") ||
				 keyBuilderElementNames.contains(e.getNodeName())) {
			if (initialized) {
				String id = e.getAttribute("id");
				// An update needs an existing builder. The new instance then replaces it under its
				// getId().
				if (keyBuilderMap.get(id) == null)
					throw new ConfigurationException("Key builder not found: " + id);
				KeyBuilder kb = (KeyBuilder) XMLConfiguration.createInstance(this, e);
				if (kb == null)
					throw new ConfigurationException("Unable to create key builder from XML");
				keyBuilderMap.put(kb.getId(), kb);
				updateGroups("key-builders", e, OP_UPDATE);
			}
		}
		else if (e.getNodeName().equals("value-builder") ||
				 valueBuilderElementNames.contains(e.getNodeName())) {
			if (initialized) {
				String id = e.getAttribute("id");
				if (valueBuilderMap.get(id) == null)
					throw new ConfigurationException("Value builder not found: " + id);
				// If createInstance returns null, the old builder stays registered while the trees
				// still receive the new element.
				ValueBuilder vb = (ValueBuilder) XMLConfiguration.createInstance(this, e);
				if (vb != null)
					valueBuilderMap.put(vb.getId(), vb);
				updateGroups("value-builders", e, OP_UPDATE);
			}
		}
		else if (e.getNodeName().equals("field")) {
			if (initialized) {
				String id = e.getAttribute("id");
				// getAttribute yields an empty string for a missing attribute, so both tests
				// reject a field without an id.
				if ((id == null) || (id.length() == 0))
					throw new ConfigurationException("Field definition is missing id attribute");
				FieldInfoMap.instance().updateField(e, this);
				updateGroups("field-info", "fields", e, OP_UPDATE);
			}
		}
		else if (e.getNodeName().equals("scope")) {
		}
		else if (e.getNodeName().equals("nde-source-access-list")) {
			// The access list is rebuilt from the new element. The element then replaces the old
			// one, or is appended, in both trees in the same way as for "global".
			DeviceAccessList.instance().init(e, this);

			// Put the new nde-source-access-list element into the user and
			// merged XML documents.
			NodeList nacNodeList = XMLUtil.shallowGetElementsByTagName(userDoc.getDocumentElement(),
																	   "nde-source-access-list");
			if ((nacNodeList != null) && (nacNodeList.getLength() > 0)) {
				userDoc.getDocumentElement().replaceChild(userDoc.importNode(node, true),
						                                  nacNodeList.item(0));
			}
			else {
				userDoc.getDocumentElement().appendChild(userDoc.importNode(node, true));
			}
			nacNodeList = XMLUtil.shallowGetElementsByTagName(mergedDoc.getDocumentElement(),
															  "nde-source-access-list");
			if ((nacNodeList != null) && (nacNodeList.getLength() > 0)) {
				mergedDoc.getDocumentElement().replaceChild(mergedDoc.importNode(node, true),
						                                    nacNodeList.item(0));
			}
			else {
				mergedDoc.getDocumentElement().appendChild(mergedDoc.importNode(node, true));
			}
		}
		else if (e.getNodeName().equals("filter")) {
			// Unlike the builder branches, filter updates do not depend on initialized. The event
			// fires on every successful update.
			String id = e.getAttribute("id");
			if (filters.get(id) == null)
				throw new ConfigurationException("Filter not found: " + id);
			Filter f = new Filter(node, this);
			filters.put(id, f);
			updateGroups("filters", e, OP_UPDATE);
			fireConfigurationEvent(new ConfigurationEvent(this, ConfigurationEvent.UPDATE, node));
		}
		else if (e.getNodeName().equals("aggregation-scheme")) {
			String id = e.getAttribute("id");
			if (aggregationSchemeMap.get(id) == null)
				throw new ConfigurationException("Aggregation scheme not found: " + id);
			// The new scheme replaces the old one under as.getId(), and the group element is
			// swapped in both trees.
			AggregationScheme as = new AggregationScheme(node, this);
			aggregationSchemeMap.put(as.getId(), as);
			updateGroups("aggregation-schemes", e, OP_UPDATE);
			fireConfigurationEvent(new ConfigurationEvent(this, ConfigurationEvent.UPDATE, node));
		}
		else {
			// Fallback for the remaining types. Aggregators and protocols are updated in place
			// through Configurable.update rather than replaced. Groups go to the name manager. Any
			// other name changes nothing but still leads to a file write when initialized.
			Configurable item = null; // We will try to find this Configurable object
			String groupName = null; // Any group must be one of the below:

			String id = e.getAttribute("id");

			try {
				if (e.getNodeName().equals("aggregator")) {
					groupName = "aggregators";
					// A stored object that is not Configurable throws ClassCastException, which is
					// swallowed below and leaves item null.
					item = (Configurable) aggregators.get(id);
				}
				else if (e.getNodeName().equals("group")) {
					DeviceNameManager.instance().modifyGroup(e);
					groupName = "nde-source-groups";
				}
				else if (e.getNodeName().equals("protocol")) {
					// If the protocol wasn't there to begin with, we ignore
					// the update.
					item = (Configurable) protocols.get(id);
				}
			}
			catch (ClassCastException ex) {
			}

			if (item != null)
				item.update(e);

			// Only aggregators and groups set a group name, so a protocol update changes neither
			// the trees nor the listeners.
			if (groupName != null) {
				this.updateGroups(groupName, e, OP_UPDATE);
				fireConfigurationEvent(new ConfigurationEvent(this, ConfigurationEvent.UPDATE, node));
			}
		}
		// Only write to the XML file when a user update is occurring, not while
		// the configuration is being loaded.
		if (initialized)
			writeXMLFile();
	}

	/**
	 * Remove the referenced element from the configuration.
	 */
	@Override
	public void remove(Node node) throws ConfigurationException {
		// Resolves the element to a group, an optional sub-group and an optional live object, then
		// applies the change in order: trees, event, file, destroy, map removal.
		Configurable item = null; // We will try to find this Configurable object
		String groupName = null; // Any group must be one of the below:
		String subGroup = null; // Sub-group for "field" and "scope" items
		Element e = (Element) node;
		String id = e.getAttribute("id");
		String nodeName = e.getNodeName();

		// A group referenced by the source access list cannot be removed
		if (nodeName.equals("group")) {
			// A group that the access list still refers to is refused before anything changes.
			if (DeviceAccessList.instance().getGroupNames().contains(id)) {
				throw new ConfigurationException(id + " is referenced by the source access list");
			}
		}

		try {
			if (nodeName.equals("thread")) {
				groupName = "threads";
				item = (Configurable) threads.get(id);
			}
			else if (nodeName.equals("filter")) {
				groupName = "filters";
				item = (Configurable) filters.get(id);
			}
			else if (nodeName.equals("aggregator")) {
				groupName = "aggregators";
				item = (Configurable) aggregators.get(id);
			}
			else if (nodeName.equals("group")) {
				groupName = "nde-source-groups";
			}
			else if (nodeName.equals("aggregation-scheme")) {
				groupName = "aggregation-schemes";
				item = (Configurable) aggregationSchemeMap.get(id);
			}
			else if (nodeName.equals("key-builder") ||
					 keyBuilderElementNames.contains(nodeName)) {
				groupName = "key-builders";
			}
			else if (nodeName.equals("value-builder") ||
					 valueBuilderElementNames.contains(nodeName)) {
				groupName = "value-builders";
			}
			else if (nodeName.equals("field")) {
				// Before initialization, groupName stays null for "field" and "scope", so the call
				// does nothing.
				if (initialized) {
					groupName = "field-info";
					subGroup = "fields";
				}
			}
			else if (nodeName.equals("scope")) {
				if (initialized) {
					groupName = "field-info";
					subGroup = "option-data-scope-fields";
				}
			}
			else {
				// An unknown name throws before any tree or map is touched.
				throw new ConfigurationException("Unknown configuration type: " + e.getNodeName());
			}
		}
		catch (ClassCastException ex) {
		}

		// updateGroups removes from userDoc first. An element that exists only in the predefined
		// file is not found there and raises NoSuchObjectConfigurationException. That is reported
		// as a predefined or missing element, and the trees, maps and objects stay unchanged.
		if (groupName != null) {
			try {
				if (subGroup == null) {
					updateGroups(groupName, e, OP_REMOVE);
					fireConfigurationEvent(new ConfigurationEvent(this, ConfigurationEvent.REMOVE, node));
				}
				else {
					// Sub-group removals, for fields and scopes, fire no event.
					updateGroups(groupName, subGroup, e, OP_REMOVE);
				}
				if (initialized)
					writeXMLFile();
				// The object is destroyed only after the trees and file are updated, and before
				// its map entry is dropped.
				if (item != null)
					item.destroy();
				if (nodeName.equals("thread"))
					threads.remove(id);
				else if (nodeName.equals("filter"))
					filters.remove(id);
				else if (nodeName.equals("aggregator"))
					aggregators.remove(id);
				else if (nodeName.equals("group"))
					DeviceNameManager.instance().removeGroup(e);
				else if (nodeName.equals("aggregation-scheme"))
					aggregationSchemeMap.remove(id);
				else if (nodeName.equals("key-builder") ||
						 keyBuilderElementNames.contains(nodeName))
					keyBuilderMap.remove(id);
				else if (nodeName.equals("value-builder") ||
						 valueBuilderElementNames.contains(nodeName))
					valueBuilderMap.remove(id);
				else if (nodeName.equals("field")) {
					FieldInfoMap.instance().removeField(e, this);
				}
				else if (!nodeName.equals("scope"))
					throw new ConfigurationException("Unknown configuration type: " + e.getNodeName());
			}
			catch (NoSuchObjectConfigurationException ex) {
				throw new CannotRemovePredefinedConfigurationException(e.getNodeName() + " " + id + " is either a predefined element that cannot be removed through the web UI" +
																	   ", or the item no longer exists.");
			}
		}
	}

	/**
	 * Update the groups in masterDocument.
	 */
	private void updateGroups(final String groupElementName, final Element e, final int operation)
			throws ConfigurationException {
		// A null group name makes groupElementName a direct container under the root element.
		updateGroups(null, groupElementName, e, operation);
	}

	/**
	 * Update the group in masterDocument that represents the sub-group <groupElementName>
	 * of group <groupName>.  E.g., if operation is OP_ADD, then e is added to
	 * masterDocument as a child of <groupElementName>, which is a child of <groupName>.
	 * If <groupName> is null, then groupElementName is taken as the name of a child of
	 * masterDocument's DocumentElement element.
	 */
	private void updateGroups(final String groupName, final String groupElementName,
							  final Element e, final int operation)
			throws ConfigurationException {
		// For adds and updates, userDoc changes only if mergedDoc did. An update of an id missing
		// from mergedDoc throws before userDoc is touched, while an update of a predefined element
		// found in mergedDoc is appended to userDoc.
		switch (operation) {
			case OP_ADD:
			case OP_UPDATE: {
				// Only update the user Document if the merged Document was updated
				if (updateGroup(groupName, groupElementName, e, operation, false, mergedDoc))
					updateGroup(groupName, groupElementName, e, operation, true, userDoc);
				break;
			}
			case OP_REMOVE: {
				// If we succeed in removing from the user Document, also remove from the
				// merged Document.
				if (updateGroup(groupName, groupElementName, e, operation, false, userDoc))
					updateGroup(groupName, groupElementName, e, operation, false, mergedDoc);
				break;
			}
		}
	}

	/**
	 * Finds or creates the outer group, then the container, then the first child whose name and id
	 * match e. It then throws, removes or replaces according to the operation. It returns true
	 * when the tree was changed.
	 */
	private boolean updateGroup(final String groupName, final String groupElementName,
			                    final Element e, final int operation,
			                    final boolean userPass, final Document masterDocument)
														throws ConfigurationException {
		boolean success = false;
		// An element without an id is matched by its node name instead. For example, an element
		// with no id attribute matches a sibling with the same name and no id.
		String eid = e.getAttribute("id");
		if ((eid == null) || (eid.trim().length() == 0))
			eid = e.getNodeName();

		Element cur = masterDocument.getDocumentElement();
		if (groupName != null) {
			// getElementsByTagName searches all descendants in document order, so the first match
			// at any depth becomes the outer group. A missing one is created under the root.
			NodeList l = masterDocument.getDocumentElement().getElementsByTagName(groupName);
			if ((l == null) || (l.getLength() == 0)) {
				cur = masterDocument.createElement(groupName);
				masterDocument.getDocumentElement().appendChild(cur);
			}
			else
				cur = (Element) l.item(0);
		}

		if (groupElementName != null)
		{
			if (logger.isDebugEnabled())
				logger.debug("xml.config.group.update.test",
						     new Object[] { new Integer(operation), eid, groupElementName });
			// The container is likewise found anywhere below the outer group, or created when
			// absent.
			NodeList l = cur.getElementsByTagName(groupElementName);
			Node group = null;
			if ((l == null) || (l.getLength() == 0)) {
				group = masterDocument.createElement(groupElementName);
				cur.appendChild(group);
			}
			else
				group = l.item(0);

			// Find the appropriate place to apply the update
			NodeList l2 = group.getChildNodes();
			for (int i = 0; i < l2.getLength(); i++) {
				Node n = l2.item(i);
				if (n.getNodeType() == Node.ELEMENT_NODE) {
					String nid = ((Element) n).getAttribute("id");
					if ((nid == null) || (nid.trim().length() == 0))
						nid = n.getNodeName();
					if (logger.isDebugEnabled())
						logger.debug("xml.config.group.update.compare",
								     new Object[] { n.getNodeName(), nid });

					// A generic key-builder or value-builder matches a child of any name with the
					// same id. For example, key-builder "k1" matches <integer-key id="k1">. Other
					// elements must match by name as well as id.
					if ((e.getNodeName().equals("key-builder") ||
					     e.getNodeName().equals("value-builder") ||
					     e.getNodeName().equals(n.getNodeName())) && // These are same class in our Document 
					    (nid != null) && eid.equals(nid)) {
						switch (operation) {
							case OP_ADD: {
								// An add whose id already exists in this container fails, on
								// whichever tree is being searched.
								throw new ConfigurationException("duplicate id: " + eid);
							}
							case OP_REMOVE: {
								try {
									// A DOMException leaves success false, which becomes a
									// NoSuchObjectConfigurationException below.
									group.removeChild(n);
									success = true;
								}
								catch (DOMException d) { }
								break;
							}
							case OP_UPDATE: {
								// A deep copy is imported so the same element can be inserted into
								// both documents.
								group.replaceChild(masterDocument.importNode(e, true), n);
								success = true;
								break;
							}
						}
						// Only the first match is acted on.
						break;
					}
				}
			}

			// Removes, and updates on the mergedDoc pass, must find a match. On the userDoc pass
			// an unmatched update falls through to the append below, which copies a predefined
			// element into the user file.
			if ((operation == OP_REMOVE) || ((operation == OP_UPDATE) && !userPass)) {
				if (!success) // Not doing or failed to do removal or update
					throw new NoSuchObjectConfigurationException("No such object: " + eid);
			}
			else {
				// An update not found in the user Document is added to it
				if ((operation == OP_ADD) || ((operation == OP_UPDATE) && !success)) {
					group.appendChild(masterDocument.importNode(e, true));
					success = true;
				}
			}
		}

		return success;
	}

	/**
	 * Builds the text thrown when saving fails: the cause, then a note that memory and disk now
	 * differ.
	 */
	private String xmlFileErrorMessage(String errorDescription) {
		StringBuffer sb = new StringBuffer();
		sb.append("A file error occurred when updating collector configuration: ");
		sb.append(errorDescription);
		sb.append("\nRuntime configuration is now out of sync with saved configuration. ");
		sb.append("Check for file and filesystem problems, then restart the collector prior to further configuration updates.");
		return sb.toString();
	}

	/**
	 * Serializes userDoc to a ".new" file beside the config, then rotates the files. For a config
	 * named nfc-config.xml, .bak.bak is deleted, .bak becomes .bak.bak, nfc-config.xml becomes
	 * .bak, and .new becomes nfc-config.xml. Renames that already happened are undone when a later
	 * step fails.
	 */
	private void writeXMLFile() throws ConfigurationException {
		File tempFile = new File(resourceFilename + ".new");
		FileWriter fileWriter = null;

		try {
			OutputFormat format = new OutputFormat(userDoc);
			format.setIndenting(true);
			fileWriter = new FileWriter(tempFile);
			XMLSerializer serializer = new XMLSerializer(fileWriter, format);
			serializer.asDOMSerializer();
			serializer.serialize(userDoc.getDocumentElement());
			fileWriter.flush();
			fileWriter.close();
			fileWriter = null;
		}
		catch (Throwable t) {
			// A failed write leaves no partial ".new" file behind. The live configuration is
			// already changed by this point, which the message reports.
			tempFile.delete();
			String exceptionString = "XML IO or serialization error: " + t;
			throw new ConfigurationException(xmlFileErrorMessage(exceptionString));
		}
		finally {
			if (fileWriter != null) {
				try { fileWriter.close(); } catch (Throwable t) { }
			}
		}
		
		File nfcXmlFile = new File(resourceFilename);
		File nfcXmlBakFile = new File(resourceFilename + ".bak");
		File nfcXmlBakBakFile = new File(resourceFilename + ".bak.bak");

		// nfc-config.xml
		// nfc-config.xml.bak
		// nfc-config.xml.bak.bak
		try {
			// The oldest backup must go first, so the rename of .bak into its place can succeed.
			if (nfcXmlBakBakFile.exists()) {
				if (!nfcXmlBakBakFile.delete()) {
					String exceptionString = "cannot remove backup-backup file: " + nfcXmlBakBakFile;
					throw new ConfigurationException(xmlFileErrorMessage(exceptionString));
				}
			}

			boolean moved = false;
			if (nfcXmlBakFile.exists()) {
				if (!nfcXmlBakFile.renameTo(nfcXmlBakBakFile)) {
					String exceptionString = "cannot backup the backup file " + nfcXmlBakFile;
					throw new ConfigurationException(xmlFileErrorMessage(exceptionString));
				}
				moved = true;
			}
			try {
				boolean backupCreated = false;
				if (nfcXmlFile.exists()) {
					if (!nfcXmlFile.renameTo(nfcXmlBakFile)) {
						String exceptionString = "cannot backup existing config file " + nfcXmlFile;
						throw new ConfigurationException(xmlFileErrorMessage(exceptionString));
					}
					backupCreated = true;
				}

				// If the new file cannot take the config's name, the previous config is moved back
				// from .bak.
				if (!tempFile.renameTo(nfcXmlFile)) {
					String exceptionString = xmlFileErrorMessage("cannot rename new configuration file " + tempFile);
					if (backupCreated) {
						// Move the backup file back to its original position by renaming it
						if (!nfcXmlBakFile.renameTo(nfcXmlFile))
							exceptionString = exceptionString + "; and cannot restore previous configuration from " + nfcXmlBakFile;
					}
						
					throw new ConfigurationException(exceptionString);
				}
			}
			catch (ConfigurationException e) {
				// Restores .bak from .bak.bak after any failure in the inner block. If that
				// restore also fails, it is only logged, and the original exception is still
				// thrown.
				if (moved) {
					if (!nfcXmlBakBakFile.renameTo(nfcXmlBakFile)) {
						logger.error("noprop", "cannot restore backup file " + nfcXmlBakFile +
												" from " + nfcXmlBakBakFile +
												" after previous error");
					}
				}
				throw e;
			}
		}
		catch (ConfigurationException e) {
			// Clean up the temp file if it still exists
			tempFile.delete();
			// Rethrow
			throw e;
		}
	}

	/**
	 * Utility method to create an instance of a class from an XML node
	 * that specifies the class to instantiate.  A (Node, Configuration)
	 * constructor is used if there is one; otherwise the class must be
	 * Configurable, is created by its default constructor or a static
	 * "instance" method, and is then initialized from the node.
	 */
	public static Object createInstance(Configuration config, Node node) 
													throws ConfigurationException {
		// getAttribute returns an empty string when the element has no class attribute, and
		// Class.forName then fails.
		String className = ((Element) node).getAttribute("class");
		Object o = null;
		
		Object extraInfo[] = new Object[] { className, node.getNodeName() };
		
		try {
			Class c = Class.forName(className);
			try {
				// getConstructor finds only public constructors and throws NoSuchMethodException
				// when none matches, which leads to the fallback below.
				Constructor ctor = c.getConstructor(new Class[] { Node.class, Configuration.class });
				if (ctor == null)
					throw new NoSuchMethodException();
				o = ctor.newInstance(new Object[] { node, config });
			}
			catch (NoSuchMethodException e) {
				// See if we can be constructed using the default constructor
				if (Configurable.class.isAssignableFrom(c)) {
					Configurable configurable = null;
					try {
						configurable = (Configurable) c.newInstance();
					}
					catch (IllegalAccessException e2) {
					}
					catch (InstantiationException e2) {
					}
					finally {
						if (configurable == null) {
							// Check for and use a static "instance" method
							Method instanceMethod = c.getMethod("instance", (Class[]) null);
							if ((instanceMethod != null) &&
								(instanceMethod.getReturnType().equals(c))) {
								configurable = (Configurable) instanceMethod.invoke(null, (Object[]) null);
							}
							else {
								throw e;
							}
						}
					}
					// Having got our Configurable instance, we init it
					configurable.init(node, config);
					o = configurable;
				}
				else
					throw e;
			}
		}
		catch (ClassNotFoundException e) {
			// Each reflective failure is logged with the class and element names. A
			// ConfigurationException found as the cause is rethrown unwrapped. For example, a
			// constructor that throws ConfigurationException produces an InvocationTargetException
			// whose cause is rethrown as is.
			logger.error("xml.config.error.create.notfound", extraInfo);
			if (e.getCause() != null) {
				if (e.getCause() instanceof ConfigurationException)
					throw (ConfigurationException) e.getCause();
				else
					throw new ConfigurationException(e.getCause());
			}
			else
				throw new ConfigurationException(e);
		}
		catch (NoSuchMethodException e) {
			logger.error("xml.config.error.create.ctor.undefined", extraInfo);
			if (e.getCause() != null) {
				if (e.getCause() instanceof ConfigurationException)
					throw (ConfigurationException) e.getCause();
				else
					throw new ConfigurationException(e.getCause());
			}
			else
				throw new ConfigurationException(e);
		}
		catch (IllegalAccessException e) {
			logger.error("xml.config.error.create.ctor.access", extraInfo);
			if (e.getCause() != null) {
				if (e.getCause() instanceof ConfigurationException)
					throw (ConfigurationException) e.getCause();
				else
					throw new ConfigurationException(e.getCause());
			}
			else
				throw new ConfigurationException(e);
		}
		catch (InstantiationException e) {
			logger.error("xml.config.error.create.ctor.abstract", extraInfo);
			if (e.getCause() != null) {
				if (e.getCause() instanceof ConfigurationException)
					throw (ConfigurationException) e.getCause();
				else
					throw new ConfigurationException(e.getCause());
			}
			else
				throw new ConfigurationException(e);
		}
		catch (InvocationTargetException e) {
			logger.error("xml.config.error.create.ctor.exception", extraInfo, e.getTargetException());
			if (e.getCause() != null) {
				if (e.getCause() instanceof ConfigurationException)
					throw (ConfigurationException) e.getCause();
				else
					throw new ConfigurationException(e.getCause());
			}
			else
				throw new ConfigurationException(e);
		}

		return o;
	}

	@Override
	public GlobalConfig getGlobalConfig() {
		// Null until a "global" element has been interpreted.
		return globalConfig_;
	}
	
	private void interpretGlobalProperties() throws ConfigurationException {
		// Only the exact value "true" changes the JVM-wide default time zone. Other values leave
		// the current default in place.
		String s = getProperty("gmt-flag");
		if ((s != null) && (s.equals("true"))) {
			TimeZone.setDefault(TimeZone.getTimeZone("GMT"));
		}
		
		// An anonymous GlobalConfig reads and checks every property once, in its instance
		// initializer. Checked exceptions thrown there propagate out of this creation expression,
		// so globalConfig_ keeps its previous value when any property is missing or invalid.
		globalConfig_ = new GlobalConfig() {
			private int numPacketPoolEntries_;
			private int maxNDEPacketSize_;
			private int cleanupInterval_;
			private String cleanupJob_;
			private String filesReadyFileDir_;
			private String outputFieldDelimiter_;
			private boolean isOutputStartedAtTopOfTheHour_;
			private String outputFormat_;
			private boolean filenameIncludesDate_;
			private boolean filenameIncludesGMTOffset_;
			private String xmlHeaderFormat_;
			
			{
				String name = "num-packet-pool-entries";
				String value = getProperty(name);
				if (value == null)
					throw new ConfigurationException("property not found: " + name);
				try {
					// A numeric string is required: "500" gives 500, while "500ms" or an empty
					// value becomes "not an integer".
					numPacketPoolEntries_ = Integer.parseInt(value);
				}
				catch (NumberFormatException e) {
					throw new ConfigurationException("not an integer: " + name);
				}
				
				name = "max-nde-packet-size";
				value = getProperty(name);
				if (value == null)
					throw new ConfigurationException("property not found: " + name);
				try {
					maxNDEPacketSize_ = Integer.parseInt(value);
				}
				catch (NumberFormatException e) {
					throw new ConfigurationException("not an integer: " + name);
				}
					
				name = "cleanup-interval";
				value = getProperty(name);
				if (value == null)
					throw new ConfigurationException("property not found: " + name);
				try {
					cleanupInterval_ = Integer.parseInt(value);
				}
				catch (NumberFormatException e) {
					throw new ConfigurationException("not an integer: " + name);
				}
					
				name = "cleanup-job";
				value = getProperty(name);
				if (value == null)
					throw new ConfigurationException("property not found: " + name);
				cleanupJob_ = value;
					
				name = "filesready-file-dir";
				value = getProperty(name);
				if (value == null)
					throw new ConfigurationException("property not found: " + name);
				filesReadyFileDir_ = value;

				name = "output-field-delimiter";
				value = getProperty(name);
				if (value == null)
					throw new ConfigurationException("property not found: " + name);
				outputFieldDelimiter_ = value;

				name = "start-output-at-top-of-the-hour";
				value = getProperty(name);
				if (value == null)
					throw new ConfigurationException("property not found: " + name);
				// Only the exact lowercase "true" enables this; "TRUE" or "yes" give false.
				isOutputStartedAtTopOfTheHour_ = value.equals("true");
				
				name = "output-format";
				value = getProperty(name);
				if (value == null)
					throw new ConfigurationException("property not found: " + name);
				// Exactly three spellings are accepted. Any other value, including a different
				// case, fails.
				if (value.equals("csv-only"))
					outputFormat_ = "csv-only";
				else if (value.equals("mixed"))
					outputFormat_ = "mixed";
				else if (value.equals("xml-only"))
					outputFormat_ = "xml-only";
				else
					throw new ConfigurationException("unexpected value for property " + name + ": " + value);
					
				// We don't require that filename-includes-date be present
				value = getProperty("filename-includes-date");
				// Optional: absence is treated as false rather than as an error.
				filenameIncludesDate_ = (value != null) && value.equals("true");
				
				// We don't require that filename-includes-gmt-offset be present
				value = getProperty("filename-includes-gmt-offset");
				filenameIncludesGMTOffset_ = (value != null) && value.equals("true");

				// We don't require xml-header-format
				xmlHeaderFormat_ = getProperty("xml-header-format");
			}
			
			/**
			 * The number of packet pool entries.
			 */
			@Override
			public int numPacketPoolEntries() {
				return numPacketPoolEntries_;
			}
			
			/**
			 * The maximum NDE packet size to read.
			 */
			@Override
			public int maxNDEPacketSize() {
				return maxNDEPacketSize_;
			}
			
			/**
			 * The cleanup interval.
			 */
			@Override
			public int cleanupInterval() {
				return cleanupInterval_;
			}

			/**
			 * The cleanup job command line.
			 */
			@Override
			public String cleanupJob() {
				return cleanupJob_;
			}
			
			@Override
			public String filesReadyFileDir() {
				return filesReadyFileDir_;
			}

			@Override
			public String outputFieldDelimiter() {
				return outputFieldDelimiter_;
			}

			@Override
			public boolean isOutputStartedAtTopOfTheHour() {
				return isOutputStartedAtTopOfTheHour_;
			}

			@Override
			public String outputFormat() {
				return outputFormat_;
			}

			@Override
			public boolean filenameIncludesDate() {
				return filenameIncludesDate_;
			}
			
			@Override
			public boolean filenameIncludesGMTOffset() {
				return filenameIncludesGMTOffset_;
			}

			@Override
			public String xmlHeaderFormat() {
				return xmlHeaderFormat_;
			}
		};	
	}
	
	/**
	 * Implementation to make CNSXMLInterface "go away" nicely.
	 */
	@Override
	public void pleaseStop() {
		// Only the CNS XML interface needs stopping. It is null when no such element was
		// configured.
		if (xmlIntfc != null)
			xmlIntfc.pleaseStop();
	}
}
