/*
 * Describes how one SNMP result column becomes a stored string, and saves and loads that
 * description as XML. getColumnValue runs a fixed pipeline. It picks the enum-mapped display value
 * or the raw value, may swap an OID for its MIB symbol, and may re-render the raw bytes through an
 * OutputOveride. It then converts with the target ParseType and passes the result through each
 * attached parsing rule in list order. An optional reference OID and a set of regular expressions
 * decide whether the rule applies, and save leaves out default values that load restores.
 */
package com.cisco.nm.pal.snmp.rules;

import com.cisco.nm.pal.snmp.ResultVarBind;
import com.cisco.nm.pal.snmp.mibdata.MibDataProvider;
import com.cisco.nm.pal.snmp.mibdata.MibDataProviderException;
import com.cisco.nm.pal.snmp.mibdata.MibDataProviderFactory;
import com.cisco.nm.pal.snmp.rules.parse.SNMPResultParseRuleFactory;
import com.cisco.nm.pal.snmp.rules.parse.SNMPResultParsingRule;
import com.cisco.nm.util.StringUtilities;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.parsetypes.ParseType;
import com.cisco.nm.util.parsetypes.ParseTypeSet;
import com.cisco.nm.util.properties.ObjectProperties;
import com.cisco.nm.util.properties.PropertyProvider;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SNMPResultMappingRule extends PropertyProvider {

    /**
     * Key names shared by the XML attributes in load and save and by the ObjectProperties keys in
     * getProperties and setProperties.
     */
    public static final String COL_ID = "colId";

    public static final String LOCATION_STRING = "location";

    public static final String TARGET_TYPE = "type";

    public static final String ENUM_MAP = "mapEnum";

    public static final String OID_LOOKUP = "lookupOid";

    public static final String OUT_ENCODE_OVERIDE = "overideOutRep";

    public static final String REFERENCE_OID = "typeRefOid";

    public static final String REF_TYPE_MATCH = "typeRefMatch";

    /**
     * Alternative renderings of the raw value, which the code reads as colon-separated hex bytes.
     * Radix and separator drive the shared convertTo, and several constants override it. A
     * separator of '0' means no separator. MIB means keep the normal value, so getColumnValue
     * never calls its convertTo.
     */
    public static enum OutputOveride {
        MIB {
            public String convertTo(String hexValue) {
                // Not reached from getColumnValue, which skips conversion when the override is
                // MIB.
                return null;
            }
        },
        RAW {
            public String convertTo(String hexValue) {
                return hexValue;
            }
        },
        HEX_SEP(16, ':') {
            public String convertTo(String hexValue) {
                // Passes the value through, relying on the raw value already being colon-separated
                // hex, as the default convertTo also assumes.
                return hexValue;
            }
        },
        HEX_SEP_2X(16, ':', 2) {
            public String convertTo(String hexValue) {
                // Joins bytes in pairs, so "aa:bb:cc" becomes "aabb:cc".
                return chunckHex(hexValue);
            }
        },
        HEX(16, '0') {
            public String convertTo(String hexValue) {
                // Strips every colon, so "0a:ff" becomes "0aff"; null is returned as null.
                return (hexValue == null) ? hexValue : hexValue.replaceAll(":", "");
            }
        },
        /**
         * Constants without a body use the default convertTo with the radix and separator given
         * here.
         */
        DEC_SEP(10, '.'),
        DEC(10, '0'),
        OCT_SEP(8, ':'),
        OCT(8, '0'),
        /**
         * Radix 0 is not used for number output; convertTo has a separate ASCII branch that passes
         * only the separator.
         */
        ASCII(0, '.'),
        UTF_8 {
            public String convertTo(String hexValue) {
                // Decodes the hex bytes as UTF-8 text rather than printing them as numbers.
                byte[] raw = StringUtilities.getBytesFromString(hexValue, ':', 16);
                try {
                    return new String(raw, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    // UTF-8 is a standard charset in Java, so this fallback to the platform
                    // default charset is only defensive.
                    return new String(raw);
                }
            }
        };

        private int radix;

        private char seperator;

        /**
         * Only HEX_SEP_2X changes this from 1; both chunckHex and toString read it.
         */
        private int bytesPerChunck = 1;

        OutputOveride(int rad, char sep) {
            this.radix = rad;
            this.seperator = sep;
        }

        OutputOveride(int rad, char sep, int bytesInChunk) {
            this(rad, sep);
            this.bytesPerChunck = bytesInChunk;
        }

        /**
         * Radix -1 and separator '0' are used by MIB, RAW and UTF_8, each of which supplies its
         * own convertTo.
         */
        OutputOveride() {
            this(-1, '0');
        }

        public int getRadix() {
            return radix;
        }

        public char getSeperator() {
            return seperator;
        }

        @Override
        public String toString() {
            // Constants with no separator, and ASCII, show their plain name. Others show the first
            // three letters of the name, so HEX_SEP_2X prints as "HEX 2x seperated by ':'" and
            // DEC_SEP as "DEC seperated by '.'".
            if (seperator == '0' || this == ASCII) {
                return name();
            }
            return name().substring(0, 3) + ((bytesPerChunck != 1) ? (" " + bytesPerChunck + "x") : "") + " seperated by '"
                    + seperator + "'";
        }

        public String convertTo(String hexValue) {
            // Default conversion: parse the colon-separated hex into bytes, then print them with
            // this constant's radix and separator.
            byte[] raw = StringUtilities.getBytesFromString(hexValue, ':', 16);
            if (this == ASCII) {
                return StringUtilities.toASCII(raw, getSeperator());
            }
            // A '0' separator selects the overload that joins the bytes with no separator.
            return (getSeperator() != '0') ? StringUtilities.toString(raw, getSeperator(), getRadix()) : StringUtilities.toString(raw,
                                                                                                                                 getRadix());
        }

        public String chunckHex(String hexValue) {
            StringBuilder toReturn = new StringBuilder();
            if (hexValue != null) {
                String[] hexBytes = hexValue.split(":");
                int chunckCount = 0;
                while (chunckCount < hexBytes.length) {
                    toReturn.append(hexBytes[chunckCount++]);
                    // The counter is checked after each append, so a separator goes after every
                    // full chunk but never at the end. With two bytes per chunk and three bytes,
                    // ':' is added only after the second byte.
                    if (chunckCount % bytesPerChunck == 0 && chunckCount < hexBytes.length) {
                        toReturn.append(seperator);
                    }
                }
                return toReturn.toString();
            }
            // Null input returns null.
            return hexValue;
        }
    }

    // identifies the column that this rule applies to
    private String colId;

    // The column that we want to map to, this could be a top level
    // variable or a specific field in RowData
    private String mappingPath;

    // The type the entry should be mapped to
    private ParseType targetType;

    // Map based on Enumeration from mib
    private boolean mapEnum;

    // Map from OID to mib symbol name
    private boolean lookupOid;

    /**
     * Resolves the type name that load reads from XML into a ParseType.
     */
    private ParseTypeSet parseTypeSet = new ParseTypeSet();

    /**
     * MIB means no output override, so getColumnValue skips the conversion step.
     */
    private OutputOveride outputRepType = OutputOveride.MIB;

    // optional id of a oid to use as the restriction on this rule
    private String refOID;

    // optional set of values which the value of the refObj must match to apply
    // this rule
    private Set<String> matchValues;

    /**
     * Compiled form of matchValues. It is rebuilt by compilePatterns whenever matchValues is
     * replaced, and refTypeMatches reads it.
     */
    private List<Pattern> matchValuePatterns;

    /**
     * Set by the owning SNMPResultMappingRuleSet through setParent.
     */
    private SNMPResultMappingRuleSet parent;

    // optional list of rules to apply to the value after the actual mappine
    private List<SNMPResultParsingRule> parsingRules = new ArrayList<SNMPResultParsingRule>();

    /**
     * Leaves every setting unset. SNMPResultMappingRuleSet.load follows this with load(Element) to
     * fill them.
     */
    public SNMPResultMappingRule() {
    }

    public SNMPResultMappingRule(String mapTo, String colid) {
        // The shorter constructors chain down with these defaults: ParseType.None, enum mapping
        // on, OID lookup off, MIB output, an empty reference OID and an empty match set.
        this(mapTo, colid, ParseType.None);
    }

    public SNMPResultMappingRule(String mapTo, String colid, ParseType type) {
        this(mapTo, colid, type, true, false);
    }

    public SNMPResultMappingRule(String mapTo, String colid, ParseType type, boolean mapEnum, boolean lookupOid) {
        this(mapTo, colid, type, mapEnum, lookupOid, OutputOveride.MIB);
    }

    public SNMPResultMappingRule(String mapTo, String colid, ParseType type, boolean mapEnum, boolean lookupOid,
            OutputOveride outputType) {
        this(mapTo, colid, type, mapEnum, lookupOid, outputType, "", Collections.<String> emptySet());
    }

    public SNMPResultMappingRule(String mapTo, String colid, ParseType type, boolean mapEnum, boolean lookupOid,
            OutputOveride outputType, String referenceOID, Set<String> refTypeMatches) {
        this.mappingPath = mapTo;
        this.colId = colid;
        this.targetType = type;
        this.mapEnum = mapEnum;
        this.lookupOid = lookupOid;
        this.outputRepType = outputType;
        this.refOID = referenceOID;
        matchValues = refTypeMatches;
        // Must run after matchValues is assigned so that the compiled patterns agree with it.
        compilePatterns();
    }

    /**
     * Builds matchValuePatterns from matchValues. A null or empty set yields an empty list, so
     * refTypeMatches returns true for a null set and false for an empty one.
     */
    private void compilePatterns() {
        if (matchValues == null || matchValues.isEmpty()) {
            matchValuePatterns = Collections.<Pattern> emptyList();
            return;
        }
        matchValuePatterns = new ArrayList<Pattern>(matchValues.size());
        for (String regex : matchValues) {
            try {
                // A string that fails to compile is skipped, so it adds no pattern and can never
                // produce a match.
                Pattern toAdd = Pattern.compile(regex);
                matchValuePatterns.add(toAdd);
            } catch (PatternSyntaxException ex) {
                // do nothing
            }
        }
    }

    /**
     * Copies toCopy. A cloneId of 0 or more is appended to the mapping path, so "port" with
     * cloneId 3 gives "port3", while a negative id keeps the path as is. The parent is not copied.
     */
    public SNMPResultMappingRule(SNMPResultMappingRule toCopy, int cloneId) {
        mappingPath = cloneId >= 0 ? toCopy.getMapToLocation() + cloneId : toCopy.getMapToLocation();
        colId = new String(toCopy.getMapFromColName());
        targetType = toCopy.targetType;
        mapEnum = toCopy.mapEnum;
        lookupOid = toCopy.lookupOid;
        outputRepType = toCopy.outputRepType;
        refOID = toCopy.refOID;
        // A non-empty match set gets its own copy, while a null or empty set is shared as is.
        if (toCopy.matchValues != null && !toCopy.matchValues.isEmpty()) {
            matchValues = new HashSet<String>(toCopy.matchValues);
        } else {
            matchValues = toCopy.matchValues;
        }
        compilePatterns();
        // Each parsing rule is cloned and added through addRule, which makes this copy its parent
        // and notifies listeners.
        for (SNMPResultParsingRule pRule : toCopy.getParsingRules()) {
            addRule(pRule.cloneParseRule());
        }
    }

    public String getMapFromColName() {
        return colId;
    }

    public String getMapToLocation() {
        return mappingPath;
    }

    public boolean getMapEnum() {
        return mapEnum;
    }

    public boolean getLookupOid() {
        return lookupOid;
    }

    public ParseType getTargetType() {
        return targetType;
    }

    public OutputOveride getOutputRepType() {
        return outputRepType;
    }

    public String getReferenceOID() {
        return refOID;
    }

    /**
     * Reports whether a reference value lets this rule apply: true when matchValues is null,
     * otherwise true only if some compiled pattern matches.
     */
    public boolean refTypeMatches(String value) {
        if (matchValues != null) {
            for (int i = 0; i < matchValuePatterns.size(); i++) {
                Matcher m = matchValuePatterns.get(i).matcher(value);
                // find matches anywhere in the value, so the pattern "eth" accepts "ethernet0".
                if (m.find()) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    public Set<String> getRefTypeMatches() {
        return matchValues;
    }

    public String getColumnValue(ResultVarBind vbResult) {
        return getColumnValue(vbResult, null);
    }

    /**
     * Each step may replace the value produced by the previous one. When mibDataProvider is null
     * and an OID lookup is needed, the provider comes from MibDataProviderFactory.
     */
    public String getColumnValue(ResultVarBind vbResult, MibDataProvider mibDataProvider) {

        String value = vbResult.getDisplayValue();
        // With mapEnum on, the display value keeps its enum name from the MIB; with it off, the
        // raw value is used.
        if (!mapEnum) {
            value = vbResult.getRawValue();
        }

        if (lookupOid) {
            String lookupResult = null;
            try {
                if (mibDataProvider == null) {
                    mibDataProvider = MibDataProviderFactory.getProvider();
                }
                lookupResult = mibDataProvider.getSymbolFromOid(value, false);
            } catch (MibDataProviderException mibEx) {
                // do nothing
                lookupResult = null;
            }
            // If the lookup fails or finds no symbol, the value from the previous step is kept.
            if (lookupResult != null) {
                value = lookupResult;
            }
        }

        if (OutputOveride.MIB != outputRepType) {
            try {
                // The conversion starts again from the raw value, so it replaces any enum or OID
                // lookup result. If it throws NumberFormatException, the earlier value is kept.
                value = outputRepType.convertTo(vbResult.getRawValue());
            } catch (NumberFormatException nfe) {
                // do nothing
            }
        }

        if (targetType != null) {
            try {
                // A null target type skips this step, and a NumberFormatException leaves the value
                // unchanged.
                value = targetType.processItem(value);
            } catch (NumberFormatException nfe) {
                // do nothing
            }
        }
        // Parsing rules run in list order, each taking the previous rule's output, so moveRule
        // changes the result.
        for (SNMPResultParsingRule parseRule : parsingRules) {
            value = parseRule.getParsedValue(value);
        }
        return value;
    }

    /**
     * Applies the rule only when the reference result's display value passes refTypeMatches, and
     * returns "" when it does not.
     */
    public String getColumnValue(ResultVarBind vbResult, ResultVarBind refResult, MibDataProvider mibDataProvider) {
        String value = vbResult.getDisplayValue();
        if (refResult != null) {
            String refValue = refResult.getDisplayValue();
            if (!refTypeMatches(refValue)) {
                return "";
            }
        } else {
            // With no reference result, the display value is returned without any of the mapping
            // steps.
            return value;
        }

        return getColumnValue(vbResult, mibDataProvider);
    }

    public List<SNMPResultParsingRule> getParsingRules() {
        return parsingRules;
    }

    /**
     * Makes this rule the parent of the added rule and notifies listeners; the positional overload
     * below does the same at a given index.
     */
    public void addRule(SNMPResultParsingRule rule) {
        parsingRules.add(rule);
        rule.setParent(this);
        notifyListeners();
    }

    public void addRule(SNMPResultParsingRule rule, int position) {
        parsingRules.add(position, rule);
        rule.setParent(this);
        notifyListeners();
    }

    public void removeRule(SNMPResultParsingRule rule) {
        parsingRules.remove(rule);
        notifyListeners();
    }

    /**
     * Removes the rule and then inserts it. newIndex counts positions in the list after removal,
     * and a newIndex equal to the shortened size appends it. For example, moving within three
     * rules to index 2 appends after removal.
     */
    public void moveRule(SNMPResultParsingRule rule, int newIndex) {
        parsingRules.remove(rule);
        if (parsingRules.size() == newIndex) {
            parsingRules.add(rule);
        } else {
            parsingRules.add(newIndex, rule);
        }
        notifyListeners();
    }

    /**
     * Exposes every setting under the shared key names so that setProperties can read them back.
     */
    public ObjectProperties getProperties() {
        ObjectProperties properties = new ObjectProperties();
        properties.setProperty(COL_ID, colId);
        properties.setProperty(LOCATION_STRING, mappingPath);
        properties.setProperty(TARGET_TYPE, targetType);
        properties.setProperty(ENUM_MAP, mapEnum);
        properties.setProperty(OID_LOOKUP, lookupOid);
        properties.setProperty(OUT_ENCODE_OVERIDE, outputRepType);
        properties.setProperty(REFERENCE_OID, refOID);
        properties.setProperty(REF_TYPE_MATCH, matchValues);
        return properties;
    }

    /**
     * Each key falls back to the current value when absent. The patterns are then recompiled to
     * match the new matchValues before listeners are notified.
     */
    public void setProperties(ObjectProperties properties) {
        colId = properties.getProperty(COL_ID, colId).toString();
        mappingPath = properties.getProperty(LOCATION_STRING, mappingPath).toString();
        targetType = (ParseType) properties.getProperty(TARGET_TYPE, targetType);
        // Booleans go through toString, so a property stored as the string "true" or as a Boolean
        // both work.
        mapEnum = Boolean.valueOf(properties.getProperty(ENUM_MAP, Boolean.valueOf(mapEnum)).toString());
        lookupOid = Boolean.valueOf(properties.getProperty(OID_LOOKUP, Boolean.valueOf(lookupOid)).toString());
        outputRepType = ((OutputOveride) properties.getProperty(OUT_ENCODE_OVERIDE, outputRepType));
        refOID = properties.getProperty(REFERENCE_OID, refOID).toString();
        matchValues = (Set<String>) properties.getProperty(REF_TYPE_MATCH, matchValues);
        compilePatterns();
        notifyListeners();
    }

    /**
     * load data from xml element
     * 
     * @param ruleElement
     */
    public void load(Element ruleElement) {
        // A missing DOM attribute reads as "", which the checks below treat as absent.
        colId = ruleElement.getAttribute(COL_ID);
        mappingPath = ruleElement.getAttribute(LOCATION_STRING);
        String type = ruleElement.getAttribute(TARGET_TYPE);
        if (type.equals("")) {
            // The type can also come from a child element named type, and defaults to
            // ParseType.None when neither is present.
            type = XmlUtilities.getNodeContentsByName(ruleElement, TARGET_TYPE, ParseType.None.toString());
        }
        targetType = parseTypeSet.getType(type);
        String map = ruleElement.getAttribute(ENUM_MAP);
        // A missing mapEnum attribute means enum mapping is on.
        if (map.equals("")) {
            map = "true";
        }
        mapEnum = Boolean.valueOf(map);
        String lookup = ruleElement.getAttribute(OID_LOOKUP);
        if (lookup.equals("")) {
            lookup = "false";
        }
        lookupOid = Boolean.valueOf(ruleElement.getAttribute(OID_LOOKUP));
        String outputRep = ruleElement.getAttribute(OUT_ENCODE_OVERIDE);
        if (outputRep.equals("")) {
            outputRep = OutputOveride.MIB.name();
        }
        // A name that is not an OutputOveride constant makes valueOf throw
        // IllegalArgumentException.
        outputRepType = OutputOveride.valueOf(outputRep);
        refOID = ruleElement.getAttribute(REFERENCE_OID);
        String mVString = ruleElement.getAttribute(REF_TYPE_MATCH);
        if (!mVString.isEmpty()) {
            matchValues = new HashSet<String>();
            // Match patterns are stored as one attribute separated by whitespace, so a single
            // pattern cannot contain spaces.
            String[] mvs = mVString.split("\\s+");
            for (String s : mvs) {
                matchValues.add(s);
            }
        } else {
            matchValues = Collections.<String> emptySet();
        }

        compilePatterns();

        NodeList nodeList = ruleElement.getChildNodes();

        // Only direct child elements named parseRule are read. Their subtype attribute selects the
        // parsing rule class, and they are added in document order, which is also their run order.
        for (int i = 0; i < nodeList.getLength(); i++) {
            Node node = nodeList.item(i);
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                Element element = (Element) node;
                if (element.getNodeName().equals("parseRule")) {
                    SNMPResultParsingRule rule = SNMPResultParseRuleFactory.createParsingRule(element.getAttribute("subtype"));
                    rule.load(element);
                    rule.setParent(this);
                    addRule(rule);
                }
            }
        }
    }

    /**
     * save data to an xml element
     * 
     * @param ruleElement
     */
    public void save(Document doc, Element ruleElement) {
        // Writes what load reads. The type is omitted when it is None, the output override when it
        // is MIB, the reference OID when it is empty and the match set when it is empty, and load
        // restores those same defaults.
        ruleElement.setAttributeNS(null, COL_ID, colId);
        ruleElement.setAttributeNS(null, LOCATION_STRING, mappingPath);
        if (!targetType.equals(ParseType.None)) {
            ruleElement.setAttributeNS(null, TARGET_TYPE, targetType.toString());
        }
        ruleElement.setAttributeNS(null, ENUM_MAP, Boolean.toString(mapEnum));
        ruleElement.setAttributeNS(null, OID_LOOKUP, Boolean.toString(lookupOid));
        if (outputRepType != OutputOveride.MIB) {
            ruleElement.setAttributeNS(null, OUT_ENCODE_OVERIDE, outputRepType.name());
        }
        if (!refOID.isEmpty()) {
            ruleElement.setAttributeNS(null, REFERENCE_OID, refOID);
        }
        StringBuilder sb = new StringBuilder();
        if (matchValues != null && !matchValues.isEmpty()) {
            List<String> matchList = new ArrayList<String>(matchValues);
            // Sorting gives a stable attribute value regardless of set iteration order.
            Collections.sort(matchList);
            for (String s : matchList) {
                sb.append(s).append(" ");
            }
            ruleElement.setAttributeNS(null, REF_TYPE_MATCH, sb.toString().trim());
        }
        for (SNMPResultParsingRule rule : parsingRules) {
            // One parseRule child per parsing rule, in list order, so load rebuilds the same
            // sequence.
            Element element = doc.createElementNS(null, "parseRule");
            ruleElement.appendChild(element);
            rule.save(element);
        }
    }

    public String toString() {
        StringBuilder result = new StringBuilder(150);
        result.append("Mapping Rule [");
        result.append("colId:");
        result.append(colId);
        result.append(" mappingPath:");
        result.append(mappingPath);
        result.append(" type:");
        result.append(targetType.toString());
        result.append(" outputRepType:");
        result.append(outputRepType.toString());
        if (refOID != null) {
            result.append(" refOid:");
            result.append(refOID);
            result.append(" matchValues:");
            result.append(matchValues);
        }
        result.append("]");
        return result.toString();
    }

    /**
     * Compares every setting, the match sets as whole sets and the parsing rule lists in order.
     * The parent is not compared.
     */
    public boolean equals(Object obj) {
        boolean result = false;
        if (obj instanceof SNMPResultMappingRule) {
            SNMPResultMappingRule other = (SNMPResultMappingRule) obj;
            // Match sets are compared as whole sets.
            result = mappingPath.equals(other.getMapToLocation()) && colId.equals(other.getMapFromColName())
                    && refOID.equals(other.refOID)
                    && (matchValues == null ? other.getRefTypeMatches() == null : matchValues.equals(other.getRefTypeMatches()))
                    && mapEnum == other.getMapEnum() && lookupOid == other.getLookupOid()
                    && outputRepType == other.getOutputRepType() && targetType == other.getTargetType();
            if (result) {
                result = parsingRules.equals(other.getParsingRules());
            }
        }
        return result;
    }

    /**
     * Uses only colId and mappingPath, both of which equals also compares, so equal rules share a
     * hash.
     */
    public int hashCode() {
        int hash = 1;
        hash = hash * 31 + colId.hashCode();
        hash = hash * 31 + mappingPath.hashCode();
        return hash;
    }

    public SNMPResultMappingRuleSet getParent() {
        return parent;
    }

    public void setParent(SNMPResultMappingRuleSet belongsTo) {
        parent = belongsTo;
    }

    public ParseTypeSet getParseTypeSet() {
        return parseTypeSet;
    }
}
