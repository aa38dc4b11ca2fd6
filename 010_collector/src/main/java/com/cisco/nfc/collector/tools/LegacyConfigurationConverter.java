/*
 * Converts a legacy line-based collector setup into one XML configuration document and writes it
 * to disk. main picks the paths, builds a converter and calls load. load reads the resource file
 * of key/value settings and braced group and access blocks, then follows the paths named there to
 * the port, src_as/dst_as and protocol map files, a field types file and the main config file. The
 * loaders add key builders, filters, aggregation schemes and aggregators to elements that load
 * places under the root, and share the filter and key builder maps held in fields so that later
 * blocks can refer to what earlier blocks created. getFile asks on the console for any missing
 * file, and main serializes the finished document with indentation.
 */
package com.cisco.nfc.collector.tools;

import com.cisco.nfc.util.XMLUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Holds one DOM document while it is built, plus lookup maps that carry names from one legacy
 * block to the next. The maps are filled in file order, so a later block only sees what an earlier
 * block has already registered.
 */
public class LegacyConfigurationConverter {

    /**
     * Splits the prot line of a protocol map on runs of spaces or tabs, so "prot\t 6" gives
     * exactly the two tokens "prot" and "6" and pline[1] is the protocol number.
     */
    private static final String WS_REGEX = "[ \\t]+";

    /**
     * Static and set only by -d in main. It makes load list the parsed properties and makes each
     * loader print the file or block name it is reading.
     */
    private static boolean debug = false;

    /**
     * Created once in the constructor and reused by load to make a fresh empty document.
     */
    DocumentBuilder builder;

    /**
     * Replaced on each load call. Every element the loaders create comes from this document, which
     * is why importNode in loadThread copies within the same document and does not move anything
     * between documents.
     */
    Document document;

    /**
     * These elements are never attached to the tree directly. loadFilter fills the map from Filter
     * blocks, and loadThread deep-copies entries into thread filters, so one legacy filter can
     * serve several threads.
     */
    Map oldFilters; // mapping of filter names to Elements

    /**
     * Keyed by thread name plus "Filter". loadThread fills it, and loadConfig appends every value
     * under the filters element once the whole config file has been read.
     */
    Map newFilters; // mapping of filter names to Elements

    /**
     * The constructor always replaces this default. It is the base for any relative path in the
     * resource file and the directory searched for nfc_xml.properties.
     */
    String configDir = "/opt/CSCOnfc/config";

    /**
     * Used only for Filter blocks, not FlexTypeFilter blocks. A field name missing from this table
     * yields a null key builder id.
     */
    static Map fixedFieldKeyBuilders = new HashMap();

    /**
     * Field names listed on DOTTED_ADDRESS_TYPE lines of the types file. When a key builder is
     * created, a name found here gets an inetaddress-key element; any other name gets an
     * integer-key element.
     */
    List v9AddressFields;

    /**
     * Renames older field names to their current names. It is applied to FlexTypeFilter field
     * names and to aggregation field names before any key or value builder lookup, so both loaders
     * agree on one name per field.
     */
    static Map v9TypesFrom40;

    /**
     * Shared by loadFilter and loadAggregator. Because the field name is registered here once its
     * key builder element has been appended, a field used by several filters and schemes gets only
     * one builder element.
     */
    Map v9KeyBuilders; // mapping of field names to key builder ids

    /**
     * Keyed by current field names, so a legacy name is renamed through v9TypesFrom40 first:
     * LAST_SWITCH becomes LAST_SWITCHED, which maps to end-time-value.
     */
    static Map v9ValueBuilders;

    // Every prompt of a run reads this one reader. It is never closed, so System.in stays open
    // and lines read ahead for a later prompt are kept.
    private final BufferedReader console = new BufferedReader(new InputStreamReader(System.in));

    static {
        // The srcaddr, dstaddr and nexthop ids here are the builders used by
        // address-filter-condition elements created in loadFilter for plain Filter blocks.
        fixedFieldKeyBuilders.put("srcaddr", "srcaddr-key");
        fixedFieldKeyBuilders.put("dstaddr", "dstaddr-key");
        fixedFieldKeyBuilders.put("src_mask", "src-mask-key");
        fixedFieldKeyBuilders.put("dst_mask", "dst-mask-key");
        fixedFieldKeyBuilders.put("src_subnet", "masked-srcaddr-key");
        fixedFieldKeyBuilders.put("dst_subnet", "masked-dstaddr-key");
        fixedFieldKeyBuilders.put("srcport", "srcport-key");
        fixedFieldKeyBuilders.put("dstport", "dstport-key");
        fixedFieldKeyBuilders.put("prot", "prot-key");
        fixedFieldKeyBuilders.put("input", "input-key");
        fixedFieldKeyBuilders.put("output", "output-key");
        // protocol-map-key is the id loadProtocolMap gives its multi-field key, and the
        // src_as/dst_as ids match the ids load passes to loadMap. A Filter on these fields
        // therefore points at a builder made from a map file, which exists only when that file was
        // found.
        fixedFieldKeyBuilders.put("protocol", "protocol-map-key");
        fixedFieldKeyBuilders.put("src_as", "src-as-map-key");
        fixedFieldKeyBuilders.put("dst_as", "dst-as-map-key");
        fixedFieldKeyBuilders.put("nexthop", "nexthop-key");
        fixedFieldKeyBuilders.put("tos", "tos-key");
    }

    static {
        v9TypesFrom40 = new HashMap();
        v9TypesFrom40.put("SRC_PORT", "L4_SRC_PORT");
        v9TypesFrom40.put("IPSRCADDR", "IPV4_SRC_ADDR");
        v9TypesFrom40.put("DST_PORT", "L4_DST_PORT");
        v9TypesFrom40.put("IPDSTADDR", "IPV4_DST_ADDR");
        v9TypesFrom40.put("NEXT_HOP", "IPV4_NEXT_HOP");
        // Both switch-time names are renamed here, and the renamed forms are the keys under which
        // v9ValueBuilders stores the start and end time value builders.
        v9TypesFrom40.put("LAST_SWITCH", "LAST_SWITCHED");
        v9TypesFrom40.put("FIRST_SWITCH", "FIRST_SWITCHED");
        v9TypesFrom40.put("TOTAL_BYTES_EXP", "TOTAL_BYTES_EXPORTED");
        v9TypesFrom40.put("TOTAL_EXP_PKTS_SENT", "TOTAL_EXPORT_PKTS_SENT");
        v9TypesFrom40.put("TOTAL_FLOWS_EXP", "TOTAL_FLOWS_EXPORTED");
        v9TypesFrom40.put("SAMPLER_ID", "FLOW_SAMPLER_ID");
        v9TypesFrom40.put("SAMPLER_MODE", "FLOW_SAMPLER_MODE");
        v9TypesFrom40.put("SAMPLER_RANDOM_INTERVAL", "FLOW_SAMPLER_RANDOM_INTERVAL");
    }

    static {
        v9ValueBuilders = new HashMap();
        v9ValueBuilders.put("BYTES_32", "byte-count-value");
        v9ValueBuilders.put("PKTS_32", "packet-count-value");
        v9ValueBuilders.put("FLOWS", "flow-count-value");
        v9ValueBuilders.put("FIRST_SWITCHED", "start-time-value");
        v9ValueBuilders.put("LAST_SWITCHED", "end-time-value");
    }

    /**
     * Each converter gets its own empty maps and address list. Building the DocumentBuilder can
     * throw ParserConfigurationException, which main passes to its catch.
     */
    public LegacyConfigurationConverter(String configDir) throws ParserConfigurationException {
        builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        oldFilters = new HashMap();
        newFilters = new HashMap();
        v9AddressFields = new ArrayList();
        v9KeyBuilders = new HashMap();
        this.configDir = configDir;
    } // end ctor

    /**
     * Builds the whole document. The resource file is parsed into properties, a group table and an
     * access list. The global settings are then written, the map, types and config files follow,
     * the groups, access list, reader, option data and optional event sections come next, and all
     * of them are appended to the root in that order. oldFilters, newFilters, v9AddressFields and
     * v9KeyBuilders are not reset here, so a second call on the same instance starts with the
     * entries of the first.
     */
    public void load(String resourceFilePath) throws DOMException, ParserConfigurationException {
        BufferedReader br = null;

        Properties props = new Properties();
        // The document and root are created before the file check, so a missing resource file
        // still leaves a document holding only the empty root element, and main writes that out.
        document = builder.newDocument();

        Element rootNode = document.createElement("nfc-config");
        rootNode.setAttribute("xmlns", "http://www.cisco.com/nfc");

        document.appendChild(rootNode);

        // Maps a group id to its group element. ACCEPT_PACKETS_FROM checks it to tell groups from
        // single sources, so only groups defined higher in the file are recognised as groups.
        Map groupTable = new HashMap();
        Element accessList = null;

        try {
            File resourceFile = new File(resourceFilePath);
            // Returning here leaves the document with the root alone; nothing else is added.
            if (!resourceFile.exists()) {
                System.err.println("Could not open NFC resource file: " + resourceFile.getAbsolutePath());
                return;
            }
            br = new BufferedReader(new FileReader(resourceFile));
            String line = br.readLine();
            while (line != null) {
                // Blank lines and lines with '#' in the first column are skipped; an indented '#'
                // line is parsed like any other. A non-blank trimmed line always has at least one
                // token, so the nextToken call below cannot run out.
                if (line.trim().length() != 0 && !line.startsWith("#")) {
                    StringTokenizer tokenizer = new StringTokenizer(line);
                    String firstToken = tokenizer.nextToken();
                    // A group block looks like "ROUTER_GROUPNAME core {" followed by one device
                    // per line and a line starting with "}". That would give a group with id
                    // "core" and one nde-source child per device line. Only the second token of
                    // the opening line is used.
                    if (firstToken.equals("ROUTER_GROUPNAME")) {
                        Element group = document.createElement("group");
                        group.setAttribute("id", tokenizer.nextToken());
                        line = br.readLine();
                        // The inner loop stops at the closing-brace line or end of file. The brace
                        // line itself is then passed over by the outer readLine at the bottom of
                        // the loop.
                        while (line != null && line.trim().startsWith("}") == false) {
                            String deviceId = line.trim();
                            if (deviceId.length() > 0) {
                                if (deviceId.startsWith("#") == false) {
                                    // create an entry for this device in the group
                                    Element device = document.createElement("nde-source");
                                    device.setAttribute("id", deviceId);
                                    group.appendChild(device);
                                }
                            }
                            line = br.readLine();
                        }
                        // A second block with the same group id replaces the first in the table,
                        // so only the last one is written out.
                        groupTable.put(group.getAttribute("id"), group);
                    } else if (firstToken.equals("ACCEPT_PACKETS_FROM")) {
                        // A later ACCEPT_PACKETS_FROM block builds a new list and replaces this
                        // one, so only the last block in the file is written.
                        accessList = document.createElement("nde-source-access-list");
                        accessList.setAttribute("action", "permit");
                        Element sources = document.createElement("nde-sources");
                        Element groups = document.createElement("nde-source-groups");
                        line = br.readLine();
                        while (line != null && line.trim().startsWith("}") == false) {
                            String ndeId = line.trim();
                            if (ndeId.length() > 0) {
                                if (ndeId.startsWith("#") == false) {
                                    Element target = null;
                                    Element ndeNode = null;

                                    // if the entry is in the group table it is a group, otherwise it is a source
                                    if (groupTable.containsKey(ndeId)) {
                                        target = groups;
                                        ndeNode = document.createElement("group");
                                    } else {
                                        target = sources;
                                        ndeNode = document.createElement("nde-source");
                                    }
                                    ndeNode.setAttribute("id", ndeId);
                                    target.appendChild(ndeNode);
                                }
                            }
                            line = br.readLine();
                        }
                        // Empty containers are left out, so a block with no entries gives an
                        // access list element with only its action attribute.
                        if (sources.getChildNodes().getLength() > 0) {
                            accessList.appendChild(sources);
                        }
                        if (groups.getChildNodes().getLength() > 0) {
                            accessList.appendChild(groups);
                        }
                    } else if (firstToken.equals("UEN_RECIPIENT_LIST")) {
                        // ignoring this
                        line = br.readLine();
                        // The recipient block is read and dropped line by line up to its closing
                        // brace, so its contents are never parsed as settings.
                        while (line != null && line.trim().startsWith("}") == false) {
                            line = br.readLine();
                        }
                    } else if (tokenizer.hasMoreTokens()) {
                        String val = tokenizer.nextToken();
                        props.put(firstToken, val);
                    }
                }
                line = br.readLine();
            }

            if (debug) {
                props.list(System.out);
            }

            // Each global setting is written only when its property is present; an absent property
            // adds no element.
            Element globalParams = document.createElement("global");
            String cleanupInterval = props.getProperty("CLEANUP_INTERVAL");
            if (cleanupInterval != null) {
                Element e = document.createElement("cleanup-interval");
                XMLUtil.setNodeText(e, cleanupInterval);
                globalParams.appendChild(e);
            }

            String cleanupJob = props.getProperty("CLEANUP_JOB");
            if (cleanupJob != null) {
                Element e = document.createElement("cleanup-job");
                XMLUtil.setNodeText(e, cleanupJob);
                globalParams.appendChild(e);
            }

            String diskThreshold = props.getProperty("DISK_USAGE_THRESHOLD");
            if (diskThreshold != null) {
                Element e = document.createElement("disk-usage-threshold");
                XMLUtil.setNodeText(e, diskThreshold);
                globalParams.appendChild(e);
            }

            String diskClearThreshold = props.getProperty("DISK_USAGE_CLEAR_THRESHOLD");
            if (diskClearThreshold != null) {
                Element e = document.createElement("disk-usage-clear-threshold");
                XMLUtil.setNodeText(e, diskClearThreshold);
                globalParams.appendChild(e);
            }

            String ipFormat = props.getProperty("OUTPUT_DOTTEDADDRESS");
            if (ipFormat != null) {
                Element e = document.createElement("ipaddress-output-format");
                // Only "no", in any letter case, selects integer output; any other value, such as
                // "yes" or "false", selects standard-notation.
                XMLUtil.setNodeText(e, ipFormat.equalsIgnoreCase("no") ? "integer" : "standard-notation");
                globalParams.appendChild(e);
            }

            String fieldDelim = props.getProperty("CSV_FORMAT");
            if (fieldDelim != null) {
                Element e = document.createElement("output-field-delimiter");
                // "no", in any letter case, selects the pipe delimiter; every other value selects
                // the comma.
                XMLUtil.setNodeText(e, fieldDelim.equalsIgnoreCase("no") ? "|" : ",");
                globalParams.appendChild(e);
            }

            String incrementalFlushing = props.getProperty("INCREMENTAL_FLUSHING");
            if (incrementalFlushing != null) {
                Element e = document.createElement("start-output-at-top-of-the-hour");
                // getBooleanFromYesNo turns "no" into "false" and any other text into "true".
                XMLUtil.setNodeText(e, getBooleanFromYesNo(incrementalFlushing));
                globalParams.appendChild(e);
            }

            rootNode.appendChild(globalParams);

            // Filled first by the map loaders and then by loadConfig, which adds key builders for
            // FlexTypeFilter fields and aggregation keys. It is attached to the root only after
            // filters.
            Element keyBuilders = document.createElement("key-builders");
            // fetch the data from the outside files
            String ksp = props.getProperty("NFC_KNOWNSRCPORTS");
            if (ksp != null) {
                // A path not starting with the file separator is taken as relative to configDir;
                // for example, "ports.map" with configDir "/data/config" becomes
                // "/data/config/ports.map".
                if (ksp.startsWith(File.separator) == false) {
                    ksp = configDir + File.separator + ksp;
                }

                // getFile may prompt on the console for another path. A null result means the user
                // skipped it, and this map is left out.
                File srcPortFile = getFile(ksp, "NFC_KNOWNSRCPORTS");
                if (srcPortFile != null) {
                    loadMap(srcPortFile.getAbsolutePath(), "srcport-map-key", "srcport", keyBuilders);
                }
            }

            ksp = props.getProperty("NFC_KNOWNDSTPORTS");
            if (ksp != null) {
                if (ksp.startsWith(File.separator) == false) {
                    ksp = configDir + File.separator + ksp;
                }

                File dstPortFile = getFile(ksp, "NFC_KNOWNDSTPORTS");
                if (dstPortFile != null) {
                    loadMap(dstPortFile.getAbsolutePath(), "dstport-map-key", "dstport", keyBuilders);
                }
            }

            // The AS map files follow the same pattern as the port maps. Their key ids are the
            // ones fixedFieldKeyBuilders gives for src_as and dst_as.
            ksp = props.getProperty("NFC_KNOWNSRCASNS");
            if (ksp != null) {
                if (ksp.startsWith(File.separator) == false) {
                    ksp = configDir + File.separator + ksp;
                }

                File srcAsFile = getFile(ksp, "NFC_KNOWNSRCASNS");
                if (srcAsFile != null) {
                    loadMap(srcAsFile.getAbsolutePath(), "src-as-map-key", "src_as", keyBuilders);
                }
            }

            ksp = props.getProperty("NFC_KNOWNDSTASNS");
            if (ksp != null) {
                if (ksp.startsWith(File.separator) == false) {
                    ksp = configDir + File.separator + ksp;
                }

                File dstAsFile = getFile(ksp, "NFC_KNOWNDSTASNS");
                if (dstAsFile != null) {
                    loadMap(dstAsFile.getAbsolutePath(), "dst-as-map-key", "dst_as", keyBuilders);
                }
            }

            ksp = props.getProperty("NFC_KNOWNPROTOCOLS");
            if (ksp != null) {
                if (ksp.startsWith(File.separator) == false) {
                    ksp = configDir + File.separator + ksp;
                }

                File protoFile = getFile(ksp, "NFC_KNOWNPROTOCOLS");
                if (protoFile != null) {
                    // The protocol map has its own line format and always builds protocol-map-key,
                    // so no id or field is passed.
                    loadProtocolMap(protoFile.getAbsolutePath(), keyBuilders);
                }
            }

            ksp = props.getProperty("NFC_KNOWNTYPEFILE");
            if (ksp != null) {
                // load the types here
                if (ksp.startsWith(File.separator) == false) {
                    ksp = configDir + File.separator + ksp;
                }

                File typesFile = getFile(ksp, "NFC_KNOWNTYPEFILE");
                if (typesFile != null) {
                    // This runs before loadConfig in the statement order below, so v9AddressFields
                    // is complete by the time filters and aggregation schemes create key builders
                    // and pick inetaddress-key or integer-key.
                    loadV9AddressFields(typesFile.getAbsolutePath());

                }
            }

            // These containers are filled by loadConfig and appended to the root even when they
            // stay empty, for example when no config file is named or found.
            Element filters = document.createElement("filters");
            Element aggregationSchemes = document.createElement("aggregation-schemes");
            Element aggregators = document.createElement("aggregators");
            String configFilePath = props.getProperty("NFC_CONFIGFILE");
            if (configFilePath != null) {
                if (configFilePath.startsWith(File.separator) == false) {
                    configFilePath = configDir + File.separator + configFilePath;
                }

                File configFile = getFile(configFilePath, "NFC_CONFIGFILE");

                if (configFile != null) {
                    loadConfig(configFile.getAbsolutePath(), keyBuilders, filters, aggregationSchemes, aggregators, props);
                }
            }

            // Root child order is fixed here: global, filters, key-builders, aggregation-schemes,
            // aggregators, then groups, access list, readers, option data and the optional event
            // sections.
            rootNode.appendChild(filters);
            rootNode.appendChild(keyBuilders);
            rootNode.appendChild(aggregationSchemes);
            rootNode.appendChild(aggregators);

            // write all groups out to a collection
            Element allGroups = document.createElement("nde-source-groups");
            // Every group from the resource file is written, whether or not an access list refers
            // to it. HashMap iteration gives no set order for the groups.
            Iterator iter = groupTable.values().iterator();
            while (iter.hasNext()) {
                allGroups.appendChild((Node) iter.next());
            }
            rootNode.appendChild(allGroups);
            if (accessList != null) {
                rootNode.appendChild(accessList);
            }

            Element readers = document.createElement("flow-readers");
            Element defaultReader = document.createElement("default-flow-reader");
            defaultReader.setAttribute("protocol", "udp");
            String bufSize = props.getProperty("SOCKET_BUFSIZE");
            // SOCKET_BUFSIZE falls back to the built-in default when it is missing or contains
            // only whitespace.
            if (bufSize == null || bufSize.trim().length() == 0) {
                bufSize = "900000";
            }
            defaultReader.setAttribute("socket-buffer-size", bufSize);
            readers.appendChild(defaultReader);
            rootNode.appendChild(readers);

            Element odl = document.createElement("option-data-listeners");
            Element odw = document.createElement("option-data-writer");
            Element period = document.createElement("output-period-minutes");
            String odcp = props.getProperty("OPTIONS_DATA_COLLECTION_PERIOD");
            // Here the default applies only when the value is missing or has zero length; a
            // whitespace-only value is kept as written.
            if (odcp == null || odcp.length() == 0) {
                odcp = "5";
            }
            XMLUtil.setNodeText(period, odcp);
            odw.appendChild(period);

            String optionsDataDir = props.getProperty("OPTIONS_DATA_DIR");
            if (optionsDataDir != null) {
                odw.setAttribute("output-base-dir",  optionsDataDir);
            }

            // The element is always appended, even with no text when OPTIONS_DATA_LATEST_ONLY is
            // absent.
            Element odlatest = document.createElement("keep-latest-entries-only");
            String odl2 = props.getProperty("OPTIONS_DATA_LATEST_ONLY");
            if (odl2 != null) {
                XMLUtil.setNodeText(odlatest, getBooleanFromYesNo(odl2));
            }
            odw.appendChild(odlatest);

            odl.appendChild(odw);
            rootNode.appendChild(odl);

            // write out a CNS section if its properties file can be read
            Element cns = document.createElement("cns-xml-interface");
            Element evs = document.createElement("event-service");
            Element evt = document.createElement("cns-event-bus-transport");
            evt.setAttribute("class", "com.cisco.nfc.collector.event.CNSEventBusTransport");
            Properties cnsprops = new Properties();
            try {
                cnsprops.load(new FileInputStream(configDir + "/nfc_xml.properties"));

                String cnsProp = cnsprops.getProperty("cns.subject");
                if (cnsProp == null || cnsProp.length() == 0) {
                    // The "${hostname}" text is written literally; nothing in this class
                    // substitutes it.
                    cnsProp = "cisco.mgmt.nfc.${hostname}";
                }
                Element child = document.createElement("subject");
                XMLUtil.setNodeText(child, cnsProp);
                cns.appendChild(child);

                cnsProp = cnsprops.getProperty("cns.broadcast.subject");
                // Unlike cns.subject, the broadcast subject and the properties after it fall back
                // to a default only when missing, so an empty value is written as empty text.
                if (cnsProp == null) {
                    cnsProp = "cisco.mgmt.nfc";
                }
                child = document.createElement("broadcast-subject");
                XMLUtil.setNodeText(child, cnsProp);
                cns.appendChild(child);

                cnsProp = cnsprops.getProperty("cns.md5Password");
                if (cnsProp == null) {
                    cnsProp = "password";
                }
                child = document.createElement("md5-password");
                XMLUtil.setNodeText(child, cnsProp);
                cns.appendChild(child);

                cnsProp = cnsprops.getProperty("event.cns.subject");
                if (cnsProp == null) {
                    cnsProp = "cisco.mgmt.nfc.event";
                }
                child = document.createElement("subject");
                XMLUtil.setNodeText(child, cnsProp);
                evt.appendChild(child);

                cnsProp = cnsprops.getProperty("cns.service");
                // service, network and daemon are written only when they are non-empty, and they
                // go both to the cns element and to the event transport.
                if (cnsProp != null && cnsProp.length() > 0) {
                    child = document.createElement("service");
                    XMLUtil.setNodeText(child, cnsProp);
                    cns.appendChild(child);
                    // A DOM node can have only one parent, so appending child a second time would
                    // move it out of cns. The deep clone gives the transport its own copy.
                    evt.appendChild(child.cloneNode(true));
                }

                cnsProp = cnsprops.getProperty("cns.network");
                if (cnsProp != null && cnsProp.length() > 0) {
                    child = document.createElement("network");
                    XMLUtil.setNodeText(child, cnsProp);
                    cns.appendChild(child);
                    evt.appendChild(child.cloneNode(true));
                }

                cnsProp = cnsprops.getProperty("cns.daemon");
                if (cnsProp != null && cnsProp.length() > 0) {
                    child = document.createElement("daemon");
                    XMLUtil.setNodeText(child, cnsProp);
                    cns.appendChild(child);
                    evt.appendChild(child.cloneNode(true));
                }

                rootNode.appendChild(cns);
                evs.appendChild(evt);
                rootNode.appendChild(evs);
            } catch (IOException e) {
                // Only IOException from loading the properties file is handled here. Any other
                // exception falls through to the outer catch with the sections built so far.
                System.err.println("Warning: could not find nfc-xml.properties in " + configDir);
            }
        } catch (Exception e) {
            // Any failure prints a stack trace and keeps whatever was appended to the root before
            // it, so the caller still gets a partial document.
            e.printStackTrace();

        } finally {

            if (br != null) {
                try {
                    br.close();
                } catch (Throwable t) {
                    // oh, well...
                }
            }
        }

    } // end load
    
   /**
    * Returns null before any load call; after that it returns the document of the most recent
    * load.
    */
   public Document getDocument() {
       return document;
   }

    /**
     * Reads the field types file for its DOTTED_ADDRESS_TYPE lines and appends their names to
     * v9AddressFields. Errors are printed and the list keeps the names read so far.
     */
    private void loadV9AddressFields(String fileName) {
        BufferedReader br = null;
        try {
            br = new BufferedReader(new FileReader(fileName));
            String line = br.readLine();
            while (line != null) {
                line = line.trim();
                if (line.length() > 0 && line.startsWith("#") == false) {
                    // figure out what line this is
                    StringTokenizer tokenizer = new StringTokenizer(line);
                    String firstToken = tokenizer.nextToken();
                    // Type and Scope lines are recognised but not used, and any other first token
                    // is also passed over.
                    if (firstToken.equalsIgnoreCase("Type")) {
                        // ignore
                    } else if (firstToken.equalsIgnoreCase("DOTTED_ADDRESS_TYPE")) {
                        // pull out the tokens
                        while (tokenizer.hasMoreTokens()) {
                            // Passing "," changes the tokenizer's delimiters to the comma for the
                            // rest of the line, so the text after the keyword is split only at
                            // commas. Each piece is added as an address field name.
                            String s = tokenizer.nextToken(",");
                            v9AddressFields.add(s);
                        }
                    } else if (firstToken.equalsIgnoreCase("Scope")) {
                        // ignore
                    }
                }
                line = br.readLine();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (Throwable t) {
                    // who cares?
                }
            }
        }
    } // end loadV9AddressFields

    /**
     * Walks the config file and hands each block to its loader. Each loader reads from the same
     * reader up to the block's blank line, so this loop resumes after the block. A Filter block
     * must come before any Thread block that names it, because loadThread looks filters up in
     * oldFilters while it reads.
     */
    private void loadConfig(String filename, Element keyBuilders, Element filters, Element aggSchemes, Element aggregators, Properties props) {
        if (debug) {
            System.out.println("Config file: " + filename);
        }
        BufferedReader br = null;

        try {
            br = new BufferedReader(new FileReader(filename));
            String line = br.readLine();
            while (line != null) {
                line = line.trim();
                if (line.length() > 0 && line.startsWith("#") == false) {
                    // figure out what line this is
                    StringTokenizer tokenizer = new StringTokenizer(line);
                    String firstToken = tokenizer.nextToken();
                    // FlexTypeFilter blocks resolve key builders through the renaming and creation
                    // logic in loadFilter. Plain Filter blocks use fixedFieldKeyBuilders.
                    if (firstToken.equalsIgnoreCase("Filter") || firstToken.equalsIgnoreCase("FlexTypeFilter")) {
                        loadFilter(tokenizer.nextToken(), br, firstToken.equalsIgnoreCase("FlexTypeFilter"), keyBuilders);
                    } else if (firstToken.equalsIgnoreCase("AggregationDef")) {
                        // The scheme element is added under aggregation-schemes. Its keys and
                        // values refer to key builders that loadAggregator may add under
                        // keyBuilders.
                        Element e = loadAggregator(tokenizer.nextToken(), br, keyBuilders);
                        if (e != null) {
                            aggSchemes.appendChild(e);
                        }
                    } else if (firstToken.equalsIgnoreCase("Thread")) {
                        // The thread becomes an aggregator element. Its combined filter is stored
                        // in newFilters instead of being returned.
                        Element e = loadThread(tokenizer.nextToken(), br, props);
                        if (e != null) {
                            aggregators.appendChild(e);
                        }
                    }
                }
                line = br.readLine();
            }
            // Thread filters are placed only after the whole file is read, so every Thread block
            // has already run. HashMap iteration gives no set order.
            Iterator iter = newFilters.values().iterator();
            while (iter.hasNext()) {
                filters.appendChild((Node) iter.next());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            if (br != null) {
                try {
                    br.close();
                } catch (Throwable t) {
                    // oh, well...
                }
            }
        }

    } // end loadConfig

    /**
     * Turns a range map file into an integer-range-map-key with the given id on the given field.
     * Each line is "min", "min,max" or "min,max:label". Lines are skipped only when blank or when
     * '#' is in the first column. Values and labels stay as text; none is parsed as a number.
     */
    private void loadMap(String filename, String id, String field, Element parent) {
        if (debug) {
            System.out.println("Map file: " + filename);
        }
        BufferedReader br = null;
        try {
            br = new BufferedReader(new FileReader(filename));
            Element ranges = document.createElement("ranges");
            String line = br.readLine();
            while (line != null) {
                if (line.trim().length() > 0 && line.startsWith("#") == false) {
                    // break up the line
                    String label = null;
                    String min = null;
                    String max = null;
                    Element range = null;
                    // With no comma the whole trimmed line is the single value. The label is
                    // looked for only after the comma, so only a range line can carry a label.
                    int commaIdx = line.indexOf(",");
                    if (commaIdx == -1) {
                        commaIdx = line.length();
                    }
                    // Example: "20,21:ftp" gives min "20", max "21" and label "ftp", which becomes
                    // a range with minimum and maximum children and label="ftp". "80" gives a
                    // single value element holding "80" with no label.
                    min = line.substring(0, commaIdx).trim();
                    if (commaIdx < line.length()) {
                        int colonIdx = line.indexOf(":", commaIdx + 1);
                        if (colonIdx == -1) {
                            colonIdx = line.length();
                        }
                        max = line.substring(commaIdx + 1, colonIdx).trim();
                        if (colonIdx < line.length()) {
                            label = line.substring(colonIdx + 1).trim();
                        }
                    }
                    if (max == null) {
                        range = document.createElement("value");
                        XMLUtil.setNodeText(range, min);
                    } else {
                        range = document.createElement("range");
                        Element e = document.createElement("minimum");
                        XMLUtil.setNodeText(e, min);
                        range.appendChild(e);
                        e = document.createElement("maximum");
                        XMLUtil.setNodeText(e, max);
                        range.appendChild(e);
                    }
                    if (label != null) {
                        range.setAttribute("label", label);
                    }

                    ranges.appendChild(range);
                }
                line = br.readLine();
            }
            // A file with no usable lines adds no key builder, even though the field's id is still
            // listed in fixedFieldKeyBuilders.
            if (ranges.getChildNodes().getLength() > 0) {
                Element e = document.createElement("integer-range-map-key");
                e.setAttribute("id", id);
                Element child = document.createElement("field");
                XMLUtil.setNodeText(child, field);
                Element label = document.createElement("default-label");
                // Values that fall outside every listed range are labelled "Others" by the
                // default-label element.
                XMLUtil.setNodeText(label, "Others");
                e.appendChild(child);
                e.appendChild(label);
                e.appendChild(ranges);
                parent.appendChild(e);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            if (br != null) {
                try {
                    br.close();
                } catch (Throwable t) {
                    // oh, well...
                }
            }
        }

    } // end loadMap

    /**
     * Builds protocol-map-key from blocks of "protocol NAME", an optional srcport/dstport line,
     * and a "prot N" line. Each protocol number gets one case under an integer-map-condition on
     * prot-key. A block with no port line labels the case itself; a block with a port line adds a
     * labelled port case under the case's refinement. For example, "protocol web", "dstport 80 OR
     * dstport 8080", "prot 6" adds a dstport-key case with values 80 and 8080 labelled web under
     * case 6.
     */
    private void loadProtocolMap(String filename, Element parent) {
        if (debug) {
            System.out.println("Map file: " + filename);
        }
        BufferedReader br = null;
        try {
            br = new BufferedReader(new FileReader(filename));
            Element ref = document.createElement("refinement");
            Element mic = document.createElement("integer-map-condition");
            mic.setAttribute("key-builder", "prot-key");
            Map caseBlocks = new HashMap(); // composed of Element objects
            String line = br.readLine();
            while (line != null) {
                if (line.trim().length() <= 0 || line.startsWith("#")) {
                    // no op
                } else {
                    // tokenize it... we're either getting the start of a protocol or
                    // a line with source/dest ports
                    String[] sline = line.trim().split("[ ]");
                    // The line is split on single spaces, so the protocol name is the text after
                    // the first space. A line with any other first word is passed over.
                    if (sline[0].equalsIgnoreCase("protocol") && sline.length > 1) {
                        String protocol = sline[1];
                        // peek to get the next line
                        line = br.readLine();
                        // Blank lines and lines with '#' in the first column are skipped while
                        // peeking for the next meaningful line.
                        while (line != null && (line.trim().length() == 0 || line.startsWith("#"))) {
                            line = br.readLine();
                        }
                        if (line != null) {
                            // this is the next line... 3 possibilities: empty, ports, or 'protocol'
                            String protoLine = null;
                            String portLine = null;
                            String trimmedLine = line.trim().toLowerCase(); // peek only
                            // "protocol" must be tested before "prot", because every "protocol"
                            // line also starts with "prot". continue skips the end-of-loop read,
                            // so the peeked line stays in line and is parsed as the start of the
                            // next block.
                            if (trimmedLine.startsWith("protocol")) {
                                // no other info for this protocol, go back and peek again
                                System.err.println("Error processing protocol: " + sline[1]);
                                continue;
                            } else if (trimmedLine.startsWith("prot")) {
                                protoLine = line;
                            } else if (trimmedLine.startsWith("srcport") || trimmedLine.startsWith("dstport")) {
                                portLine = line; // we need to pull one more line
                            }

                            // After a port line, or after a line that matched none of the three
                            // forms, the next meaningful line is taken as the prot line. At end of
                            // file line is null, and continue ends the outer loop.
                            if (protoLine == null) {
                                line = br.readLine();
                                while (line != null && (line.trim().length() == 0 || line.startsWith("#"))) {
                                    line = br.readLine();
                                }
                                if (line != null) {
                                    // this is the proto line for this protocol
                                    protoLine = line;
                                } else {
                                    // return to the loop and try again
                                    continue;
                                }
                            }
                            
                            // The map condition is put under the refinement once, when the first
                            // case is about to be made, so a file with no complete block leaves
                            // the refinement empty.
                            if (protoLine != null && ref.getChildNodes().getLength() == 0) {
                                ref.appendChild(mic); // pull in the map-case now
                            }
                            String[] pline = protoLine.trim().split(WS_REGEX); // spaces and tabs only
                            // Cases are keyed by protocol number, so "prot 6" in several blocks
                            // reuses one case and collects all their labels and port cases there.
                            Element mcase = (Element) caseBlocks.get(pline[1].trim());
                            if (mcase == null) {
                                mcase = document.createElement("case");
                                Element child = document.createElement("value");
                                XMLUtil.setNodeText(child, pline[1].trim());
                                mcase.appendChild(child);
                                mic.appendChild(mcase);
                                caseBlocks.put(pline[1].trim(), mcase);
                            }
                            // With no port line, the protocol name labels the whole case. It is
                            // inserted right after the value and before any refinement, so value
                            // stays first. Reading the next line before continue replaces the
                            // end-of-loop read.
                            if (portLine == null) {
                                Element e = document.createElement("label");
                                XMLUtil.setNodeText(e, protocol);
                                Node child = mcase.getFirstChild().getNextSibling();
                                if (child == null) {
                                    mcase.appendChild(e);
                                } else {
                                    mcase.insertBefore(e, child);
                                }
                                line = br.readLine();
                                continue;
                            }
                            // try and locate any pre-existing refinements
                            Element portRef = null;
                            // getElementsByTagName searches all descendants, and the first
                            // refinement found is reused so each case keeps one port refinement.
                            NodeList nl = mcase.getElementsByTagName("refinement");
                            if (nl.getLength() == 0) {
                                portRef = document.createElement("refinement");
                                mcase.appendChild(portRef);
                            } else {
                                portRef = (Element) nl.item(0); // should only be 1, of course
                            }
                            if (portLine != null) {
                                // process the line
                                String ports[] = portLine.trim().split(" OR | or |\\n"); // OR delimited
                                List dstEntry = new ArrayList();
                                List srcEntry = new ArrayList();
                                for (int i = 0; i < ports.length; i++) {
                                    String port = ports[i].trim().toLowerCase();
                                    if (port.startsWith("srcport")) {
                                        srcEntry.add(port);
                                    } else {
                                        dstEntry.add(port);
                                    }
                                }
                                if (dstEntry.size() > 0) {
                                    // check to see if there's already a child
                                    Element subMap = null;
                                    // An existing dstport-key condition under this refinement is
                                    // reused, so several protocols on the same number add their
                                    // cases side by side.
                                    nl = portRef.getElementsByTagName("integer-map-condition");
                                    for (int i = 0; i < nl.getLength(); i++) {
                                        Element e = (Element) nl.item(i);
                                        if (e.getAttribute("key-builder").equals("dstport-key")) {
                                            subMap = e;
                                        }
                                    }
                                    if (subMap == null) {
                                        subMap = document.createElement("integer-map-condition");
                                        subMap.setAttribute("key-builder", "dstport-key");
                                        portRef.appendChild(subMap);
                                    }
                                    Element subCase = document.createElement("case");
                                    // The port is the text after the first space or tab, so
                                    // "dstport 80" gives "80". One term gives a value element;
                                    // several terms are grouped in a values element.
                                    if (dstEntry.size() == 1) {
                                        String[] dstArray = ((String) dstEntry.get(0)).trim().split("[ \\t]");
                                        Element e = document.createElement("value");
                                        XMLUtil.setNodeText(e, dstArray[1]);
                                        subCase.appendChild(e);
                                    } else {
                                        Element e = document.createElement("values");
                                        Iterator iter = dstEntry.iterator();
                                        while (iter.hasNext()) {
                                            String[] dstArray = ((String) iter.next()).trim().split("[ \\t]");
                                            Element v = document.createElement("value");
                                            XMLUtil.setNodeText(v, dstArray[1]);
                                            e.appendChild(v);
                                        }
                                        subCase.appendChild(e);
                                    }
                                    Element e = document.createElement("label");
                                    XMLUtil.setNodeText(e, protocol);
                                    subCase.appendChild(e);
                                    subMap.appendChild(subCase);
                                }
                                // Source ports follow the same steps with srcport-key. A line
                                // mixing both kinds of term adds one case to each condition, and
                                // both cases carry the same label.
                                if (srcEntry.size() > 0) {
                                    // check to see if there's already a child
                                    Element subMap = null;
                                    nl = portRef.getElementsByTagName("integer-map-condition");
                                    for (int i = 0; i < nl.getLength(); i++) {
                                        Element e = (Element) nl.item(i);
                                        if (e.getAttribute("key-builder").equals("srcport-key")) {
                                            subMap = e;
                                        }
                                    }
                                    if (subMap == null) {
                                        subMap = document.createElement("integer-map-condition");
                                        subMap.setAttribute("key-builder", "srcport-key");
                                        portRef.appendChild(subMap);
                                    }
                                    Element subCase = document.createElement("case");
                                    if (srcEntry.size() == 1) {
                                        String[] srcArray = ((String) srcEntry.get(0)).trim().split("[ \\t]");
                                        Element e = document.createElement("value");
                                        XMLUtil.setNodeText(e, srcArray[1]);
                                        subCase.appendChild(e);
                                    } else {
                                        Element e = document.createElement("values");
                                        subCase.appendChild(e);
                                        Iterator iter = srcEntry.iterator();
                                        while (iter.hasNext()) {
                                            String[] srcArray = ((String) iter.next()).trim().split("[ \\t]");
                                            Element v = document.createElement("value");
                                            XMLUtil.setNodeText(v, srcArray[1]);
                                            e.appendChild(v);
                                        }
                                    }
                                    Element e = document.createElement("label");
                                    XMLUtil.setNodeText(e, protocol);
                                    subCase.appendChild(e);
                                    subMap.appendChild(subCase);
                                }
                            }
                        }
                    }
                }
                line = br.readLine();
            }
            // The key builder is added only if at least one case was built. Its default label
            // "Other" covers protocol numbers with no case.
            if (ref.getChildNodes().getLength() > 0) {
                Element e = document.createElement("multi-field-map-key");
                e.setAttribute("id", "protocol-map-key");
                Element leaf = document.createElement("name");
                XMLUtil.setNodeText(leaf, "protocol");
                Element defaultLabel = document.createElement("default-label");
                XMLUtil.setNodeText(defaultLabel, "Other");
                e.appendChild(leaf);
                e.appendChild(defaultLabel);
                e.appendChild(ref);
                parent.appendChild(e);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (Throwable t) {
                    // oh, well...
                }
            }
        }

    } // end loadProtocolMap

    /**
     * Parses one Filter or FlexTypeFilter block into a condition stored in oldFilters under name.
     * Each line is "action field value [mask]". A Permit action becomes op="equals", any other
     * action becomes "notequals". Address fields become address conditions with a prefix length,
     * "protocol" becomes a string condition, and all other fields become integer conditions.
     */
    private void loadFilter(String name, BufferedReader br, boolean isFLEX, Element keyBuilders) {
        if (debug) {
            System.out.println("Filter: " + name);
        }
        try {
            List filters = new ArrayList(); // list of filter entries
            String line = br.readLine();
            // The block ends at the first blank line or end of file. The lines are taken from the
            // config reader, so loadConfig continues after the block.
            while (line != null && line.trim().length() > 0) {
                line = line.trim();
                if (line.startsWith("#")) {
                    // ignore comments
                } else {
                    StringTokenizer tokenizer = new StringTokenizer(line);
                    // first token is the Permit/Deny action
                    if (tokenizer.hasMoreTokens()) {
                        String action = tokenizer.nextToken();
                        // A non-comment line must hold at least action, field and value. The
                        // fourth token is optional and is used here only as the mask of address
                        // fields.
                        String fieldname = tokenizer.nextToken();
                        String valueString = tokenizer.nextToken();
                        String classString = null;
                        if (tokenizer.hasMoreTokens()) {
                            classString = tokenizer.nextToken();
                        }

                        Element filterDef = null;
                        if (fieldname.equals("srcaddr") || fieldname.equals("dstaddr") || fieldname.equals("nexthop")) {
                            // host address filters (mask 255.255.255.255) are dropped
                            if (classString.equals("255.255.255.255") == false) {
                                filterDef = document.createElement("address-filter-condition");
                                filterDef.setAttribute("mask", getClasslessMask(classString));
                            }
                        } else if (fieldname.equals("protocol")) {
                            filterDef = document.createElement("string-filter-condition");
                        } else {
                            filterDef = document.createElement("integer-filter-condition");
                        }

                        if (filterDef != null) {
                            String kbname = null;
                            // Plain filters use the fixed field table, so a field like srcport
                            // maps to srcport-key without creating anything.
                            if (isFLEX == false) {
                                // try and figure out the key builder name by a fixed listing of fields
                                kbname = (String) fixedFieldKeyBuilders.get(fieldname);
                            } else {
                                // Flex field names are first renamed to current names. If no key
                                // builder exists yet, one named field plus "-key" is created under
                                // keyBuilders and registered, for example IPSRCADDR becoming
                                // IPV4_SRC_ADDR with builder IPV4_SRC_ADDR-key of type
                                // inetaddress-key when it is a listed address field.
                                if (v9TypesFrom40.containsKey(fieldname)) {
                                    fieldname = (String) v9TypesFrom40.get(fieldname);
                                }
                                kbname = (String) v9KeyBuilders.get(fieldname);
                                if (kbname == null) {
                                    kbname = fieldname + "-key";
                                    String type = "integer-key";
                                    if (v9AddressFields.contains(fieldname)) {
                                        type = "inetaddress-key";
                                    }
                                    Element tmp = document.createElement(type);
                                    tmp.setAttribute("id", kbname);
                                    Element fieldelem = document.createElement("field");
                                    XMLUtil.setNodeText(fieldelem, fieldname);
                                    tmp.appendChild(fieldelem);
                                    keyBuilders.appendChild(tmp);
                                    v9KeyBuilders.put(fieldname, kbname);
                                }
                            }
                            filterDef.setAttribute("key-builder", kbname);
                            filterDef.setAttribute("op", action.equalsIgnoreCase("Permit") ? "equals" : "notequals");
                            Element valueEntry = document.createElement("value");
                            XMLUtil.setNodeText(valueEntry, valueString);
                            filterDef.appendChild(valueEntry);
                            filters.add(filterDef);
                        }
                    }
                }
                line = br.readLine();
            }
            // Several lines join into an OR expression, one line is stored as is, and a block with
            // no conditions stores nothing. A later block with the same name replaces the earlier
            // one.
            if (filters.size() > 1) {
                Element exp = document.createElement("expression");
                exp.setAttribute("op", "or");
                Iterator iter = filters.iterator();
                while (iter.hasNext()) {
                    exp.appendChild((Node) iter.next());
                }
                oldFilters.put(name, exp);
            } else if (filters.size() == 1) {
                oldFilters.put(name, (Element) filters.get(0));
            } // else ignore

        } catch (Exception e) {
            e.printStackTrace();
        }
    } // end loadFilter

    /**
     * Turns an AggregationDef block into an aggregation-scheme element. Each "keys" line names key
     * builders and creates any that are missing; every other line is treated as a values line and
     * maps fields to value builders. On an exception the element built so far is still returned.
     */
    private Element loadAggregator(String name, BufferedReader br, Element keyBuilders) {
        if (debug) {
            System.out.println("Aggregation scheme: " + name);
        }
        Element aggDef = null;
        try {
            aggDef = document.createElement("aggregation-scheme");
            aggDef.setAttribute("id", name);
            String line = br.readLine();
            while (line != null && line.trim().length() > 0) {
                line = line.trim();
                if (line.startsWith("#")) {
                    // ignore comments
                } else {
                    StringTokenizer tokenizer = new StringTokenizer(line);
                    if (tokenizer.hasMoreTokens()) {
                        String builderId = null;
                        String entryName = null;
                        String keysOrValues = tokenizer.nextToken();
                        // Only "keys", in any letter case, makes key entries; any other first
                        // word, not just "values", makes value entries.
                        if (keysOrValues.equalsIgnoreCase("keys")) {
                            keysOrValues = "keys";
                            entryName = "key";
                        } else {
                            keysOrValues = "values";
                            entryName = "value";
                        }
                        // no continue condition if the line is malformed
                        if (tokenizer.hasMoreTokens()) {
                            // field list is comma delimited
                            Element container = document.createElement(keysOrValues);
                            // The field list must be one comma-separated token. For example, "keys
                            // IPSRCADDR,SRC_PORT" gives key entries IPV4_SRC_ADDR-key and
                            // L4_SRC_PORT-key after renaming.
                            StringTokenizer fieldTokenizer = new StringTokenizer(tokenizer.nextToken(), ",");
                            while (fieldTokenizer.hasMoreTokens()) {
                                Element entry = document.createElement(entryName);
                                String v9name = fieldTokenizer.nextToken();
                                if (v9TypesFrom40.containsKey(v9name)) {
                                    v9name = (String) v9TypesFrom40.get(v9name);
                                }
                                if (entryName.equals("key")) {
                                    builderId = v9name + "-key";
                                    // The key builder is created only once per field, and
                                    // v9KeyBuilders is shared with loadFilter, so a field used by
                                    // a filter and a scheme keeps one builder.
                                    if (v9KeyBuilders.containsKey(v9name) == false) {
                                        // we need to create a key builder
                                        String type = "integer-key";
                                        if (v9AddressFields.contains(v9name)) {
                                            type = "inetaddress-key";
                                        }
                                        Element kb = document.createElement(type);
                                        kb.setAttribute("id", v9name + "-key");
                                        Element f = document.createElement("field");
                                        XMLUtil.setNodeText(f, v9name);
                                        kb.appendChild(f);
                                        keyBuilders.appendChild(kb);
                                        v9KeyBuilders.put(v9name, builderId);
                                    }
                                } else {
                                    // we need to swap in a value builder if necessary
                                    builderId = (String) v9ValueBuilders.get(v9name);
                                }
                                // For value entries builderId comes from v9ValueBuilders. For
                                // example, BYTES_32 gives byte-count-value and FIRST_SWITCH,
                                // renamed to FIRST_SWITCHED, gives start-time-value.
                                entry.setAttribute("id", builderId);
                                container.appendChild(entry);
                            }

                            // Each keys or values line adds its own container, so two keys lines
                            // give two keys elements.
                            aggDef.appendChild(container);
                        }
                    }
                }
                line = br.readLine();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return aggDef;
    } // end loadAggregator

    /**
     * Turns a Thread block into an aggregator element. It collects the block's settings, then
     * writes the scheme, period, port and state, a reference to a combined thread filter, and a
     * writer whose options come both from the block and from resource properties. The combined
     * filter goes into newFilters for loadConfig to place.
     */
    private Element loadThread(String name, BufferedReader br, Properties props) {
        if (debug) {
            System.out.println("Thread: " + name);
        }
        Element threadDef = null;
        try {
            threadDef = document.createElement("aggregator");
            threadDef.setAttribute("id", name);
            Element aggEntry = null;
            List filterEntries = new ArrayList();
            Element periodEntry = null;
            Element portEntry = null;
            Element stateEntry = null;
            String dataSetPath = null;
            boolean binaryFlag = false;
            String maxUsage = null;
            boolean compFlag = false;
            String line = br.readLine();
            while (line != null && line.trim().length() > 0) {
                line = line.trim();
                if (line.startsWith("#")) {
                    // ignore comments
                } else {
                    StringTokenizer tokenizer = new StringTokenizer(line);
                    if (tokenizer.hasMoreTokens()) {
                        String firstToken = tokenizer.nextToken();
                        // Lines with only a keyword are ignored. A repeated keyword overwrites the
                        // earlier value, except Filter, which collects every name.
                        if (tokenizer.hasMoreTokens() && firstToken != null) {
                            if (firstToken.equalsIgnoreCase("Port")) {
                                portEntry = document.createElement("port");
                                XMLUtil.setNodeText(portEntry, tokenizer.nextToken());
                            } else if (firstToken.equalsIgnoreCase("Filter")) {
                                filterEntries.add(tokenizer.nextToken());
                            } else if (firstToken.equalsIgnoreCase("Aggregation")) {
                                aggEntry = document.createElement("aggregation-scheme");
                                aggEntry.setAttribute("id", tokenizer.nextToken());
                            } else if (firstToken.equalsIgnoreCase("Period")) {
                                periodEntry = document.createElement("period-minutes");
                                XMLUtil.setNodeText(periodEntry, tokenizer.nextToken());
                            } else if (firstToken.equalsIgnoreCase("State")) {
                                stateEntry = document.createElement("state");
                                // Only "Active", in any letter case, gives "active"; any other
                                // word gives "inactive".
                                XMLUtil.setNodeText(stateEntry, tokenizer.nextToken().equalsIgnoreCase("Active") ? "active"
                                        : "inactive");
                            } else if (firstToken.equalsIgnoreCase("DataSetPath")) {
                                dataSetPath = tokenizer.nextToken();
                            } else if (firstToken.equalsIgnoreCase("Binary")) {
                                // Binary and Compression are true only for "yes" in any letter
                                // case; any other word leaves them false.
                                binaryFlag = tokenizer.nextToken().equalsIgnoreCase("yes");
                            } else if (firstToken.equalsIgnoreCase("Compression")) {
                                compFlag = tokenizer.nextToken().equalsIgnoreCase("yes");
                            } else if (firstToken.equalsIgnoreCase("MaxUsage")) {
                                maxUsage = tokenizer.nextToken();
                            }
                        }
                    }
                }

                try {
                    line = br.readLine();
                } catch (NullPointerException e) {
                    break;
                }
            } // end processing the thread definition

            // time to populate the beast
            if (aggEntry != null) {
                // Children are appended in fixed order, aggregation scheme, period, port, state,
                // whatever order the block used.
                threadDef.appendChild(aggEntry);
            }
            if (periodEntry != null) {
                threadDef.appendChild(periodEntry);
            }
            if (portEntry != null) {
                threadDef.appendChild(portEntry);
            }
            if (stateEntry != null) {
                threadDef.appendChild(stateEntry);
            }

            // pull in the filtering for the thread
            Element threadFilter = document.createElement("filter");
            // The filter id is the thread name plus "Filter". The same id is used for the
            // newFilters key and for the reference element below.
            threadFilter.setAttribute("id", name + "Filter");
            if (filterEntries.size() == 1) {
                if (debug) {
                    System.out.println("Associating filter " + filterEntries.get(0));
                }
                // importNode with deep=true copies the condition from oldFilters, so the stored
                // original stays free for other threads. The name must belong to a Filter block
                // read earlier in the config file.
                threadFilter.appendChild(document.importNode((Node) oldFilters.get(filterEntries.get(0)), true));
            } else if (filterEntries.size() > 1) {
                Element filterExp = document.createElement("expression");
                // Several Filter lines on one thread are ANDed; the OR inside each legacy filter
                // comes from loadFilter.
                filterExp.setAttribute("op", "and"); // threads had multiple filters as "AND" expressions
                Iterator iter = filterEntries.iterator();
                while (iter.hasNext()) {
                    String s = (String) iter.next();
                    if (debug) {
                        System.out.println("Associating filter " + s);
                    }
                    filterExp.appendChild(document.importNode((Node) oldFilters.get(s), true));
                }
                threadFilter.appendChild(filterExp);
            }
            // The thread holds only a reference element with the filter id. The full filter stays
            // in newFilters until loadConfig appends it under filters.
            if (filterEntries.size() > 0) {
                newFilters.put(name + "Filter", threadFilter);
                Element threadFilterRef = document.createElement("filter");
                threadFilterRef.setAttribute("id", name + "Filter");
                threadDef.appendChild(threadFilterRef);
            }

            // pull in the writer configuration
            Element writerList = document.createElement("writers");
            Element writer = null;
            // The Binary flag chooses between a binary writer and an ascii writer; both get the
            // same child settings below.
            if (binaryFlag) {
                writer = document.createElement("binary-writer");
            } else {
                writer = document.createElement("ascii-writer");
            }
            if (dataSetPath != null) {
                writer.setAttribute("output-base-dir", dataSetPath);
            }
            Element elem = document.createElement("use-compression");
            // use-compression is always written as "true" or "false", defaulting to false when the
            // block has no Compression line.
            XMLUtil.setNodeText(elem, String.valueOf(compFlag));
            writer.appendChild(elem);

            // A MaxUsage of "0" or no MaxUsage line adds no disk limit element.
            if (maxUsage != null && maxUsage.equals("0") == false) {
                elem = document.createElement("max-disk-usage-megabytes");
                XMLUtil.setNodeText(elem, maxUsage);
                writer.appendChild(elem);
            }
            elem = document.createElement("filename-includes-date");
            // The same resource property is applied to every thread's writer.
            XMLUtil.setNodeText(elem, getBooleanFromYesNo(props.getProperty("LONG_OUTPUTFILE_SUFFIX")));
            writer.appendChild(elem);

            // The postProcessor variable is reused below for two more resource properties. Each is
            // read fresh, so the values do not mix.
            String postProcessor = props.getProperty("USER_SCRIPT_LOCATION");
            if (postProcessor != null && postProcessor.length() > 0) {
                Element parent = document.createElement("output-postprocessors");
                elem = document.createElement("output-postprocessor");
                XMLUtil.setNodeText(elem, postProcessor);
                parent.appendChild(elem);
                writer.appendChild(parent);
            }
            writerList.appendChild(writer);
            threadDef.appendChild(writerList);

            //get the shortcut address global param
            postProcessor = props.getProperty("USE_SHORT_CUT_ADDRESS_AS_SOURCE_IP");
            if (postProcessor != null && postProcessor.length() > 0) {
                elem = document.createElement("use-shortcut-address-as-source-ip");
                XMLUtil.setNodeText(elem, getBooleanFromYesNo(postProcessor));
                threadDef.appendChild(elem);
            }

            postProcessor = props.getProperty("DEVICE_DOTTEDADDRESS");
            // Only a DEVICE_DOTTEDADDRESS of "no" sets device-name-format="name"; any other
            // non-empty value adds nothing.
            if (postProcessor != null && postProcessor.length() > 0
                    && getBooleanFromYesNo(postProcessor).equalsIgnoreCase("false")) {
                threadDef.setAttribute("device-name-format", "name");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return threadDef;

    } // end loadThread

    /**
     * Maps "no" in any letter case to "false" and every other string to "true", so "yes", "n" and
     * "0" all give "true".
     */
    private String getBooleanFromYesNo(String s) {
        String out = "true";
        if (s.equalsIgnoreCase("no")) {
            out = "false";
        }
        return out;
    } // end getBooleanFromYesNo

    private String getClasslessMask(String s) {
        String[] sl = s.trim().split("[\\.]");
        int out = 0;
        for (int i = 0; i < sl.length; i++) {
            // An octet written as "0" adds 8 without parsing, and the scan moves on to the next
            // octet.
            if (sl[i].equals("0")) {
                out += 8;
                continue;
            }
            int octet = Integer.parseInt(sl[i]);
            int shift = 0x80;
            boolean match = false;
            // The test bit stays at 0x80 while the octet is shifted left, so each pass checks the
            // next lower bit. For 15 the loop adds four before bit 0x80 is set.
            for (int j = 0; j < 8; j++) {
                if ((octet & shift) != 0) {
                    match = true;
                    break;
                }
                out++;
                octet <<= 1;
            }
            // Once a set bit is found, later octets are not examined, so only the leading zero
            // bits count.
            if (match) {
                break;
            }
        }

        return String.valueOf(out);
    } // end getClasslessMask

    /**
     * Returns the file if it exists. Otherwise it prompts repeatedly on the console until an
     * existing path is entered, and returns null when the user enters a blank line or input ends.
     */
    private File getFile(String filename, String description) {
        File file = new File(filename);
        if (file.exists() == false) {
            System.err.println("Could not open " + file.getAbsolutePath() + ": File does not exist");
            System.err.print("Enter path to " + description + " [leave blank to skip]: ");
            file = null;

            // Uses the shared console reader, so several prompts in one run read System.in through
            // one buffer and no typed-ahead line is lost between them.
            BufferedReader br = console;

            try {
                String tmp = br.readLine();
                while (tmp != null && tmp.trim().length() > 0) {
                    tmp = tmp.trim();
                    File tmpFile = new File(tmp);
                    if (tmpFile.exists()) {
                        file = tmpFile;
                        break;
                    }
                    System.err.println("Could not open " + tmpFile.getAbsolutePath() + ": File does not exist");
                    System.err.print("Enter path to " + description + " [leave blank to skip]: ");
                    tmp = br.readLine();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return file;
    } // end getFile

    /**
     * Sets the output file and config directory from NFC_DIR or the built-in defaults, lets -f, -c
     * and -d override them, converts the resource file and writes the indented XML to the output
     * file. Any exception is printed and the program ends.
     */
    public static void main(String[] args) {
        String configFilePath = System.getProperty("NFC_DIR");
        String configFile = "/opt/CSCOnfc/config/nfc-config.xml";
        String configDir = "/opt/CSCOnfc/config";

        // NFC_DIR sets both the output file and the config directory beneath it. Because arguments
        // are parsed afterwards, -f and -c win over it.
        if (configFilePath != null) {
            configFile = configFilePath + "/config/nfc-config.xml";
            configDir = configFilePath + "/config";
        }

        int i = 0;

        // Options are read left to right, so a repeated option keeps its last value, and
        // unrecognised arguments are skipped one at a time.
        while (i < args.length) {
            if (args[i].equals("-f")) {
                configFile = args[i + 1];
                i += 2;
            } else if (args[i].equals("-c")) {
                configDir = args[i + 1];
                i += 2;
            } else if (args[i].equals("-d")) {
                debug = true;
                i++;
            } else {
                // skip unknown arguments
                i++;
            }
        }

        try {
            String resourceFile = System.getProperty("NFC_RESOURCEFILE");
            // The resource file path comes from the NFC_RESOURCEFILE property, or from
            // nf.resources in the chosen config directory when that property is missing or empty.
            if (resourceFile == null || resourceFile.length() == 0) {
                resourceFile = configDir + "/nf.resources";
            }

            System.out.println("Using " + resourceFile + " for legacy configuration...");
            System.out.println("Using " + configFile + " for new configuration...");
            LegacyConfigurationConverter loader = new LegacyConfigurationConverter(configDir);
            loader.load(resourceFile);

            Document document = loader.getDocument();
    
            // The serializer writes the document load left behind, even if it holds only the root
            // after a missing resource file or a failure.
            OutputFormat format = new OutputFormat(document);
            format.setIndenting(true);
            // FileWriter replaces any existing content of the output file.
            XMLSerializer serializer = new XMLSerializer(new FileWriter(configFile), format);

            serializer.serialize(document);
        } catch (Exception e) {
            e.printStackTrace();
        }
    } // end main

}
