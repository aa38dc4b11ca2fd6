/*
 * Generates, for one MIB, an XML rule file for every table, every table row and every scalar, plus
 * an optional XSD output schema for each, and writes them all to disk. The constructor fetches a
 * MIB data provider once, and buildRulesFromMib reads the MIB's tables and scalars from it, then
 * builds and writes each document in turn. Every rule document holds a rules root stamped with
 * version data and one action containing one rule. That rule chains three handlers, whose
 * parameters depend on the fetch type: TABLE, ROW or SCALAR. Schemas are built as strings, parsed
 * into Documents, and written beside the rules with names derived from the entity name.
 */
package com.cisco.nm.pal.snmp;

import com.cisco.nm.pal.config.PALVersion;
import com.cisco.nm.pal.snmp.mibdata.MibDataProvider;
import com.cisco.nm.pal.snmp.mibdata.MibDataProviderException;
import com.cisco.nm.pal.snmp.mibdata.MibDataProviderFactory;
import com.cisco.nm.pal.snmp.mibdata.MibInfo;
import com.cisco.nm.pal.snmp.mibdata.MibTable;
import com.cisco.nm.pal.snmp.mibdata.MibTableColumn;
import com.cisco.nm.pal.snmp.mibdata.MibVariable;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.XmlVersioningUtils;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

public class RuleBuilder 
{
    /**
     * Shared by the static writeFile as well as the instance methods, which is why it is static.
     */
    public static final Logger logger = Logger.getLogger("XDE.snmp");
    /**
     * Prepended to every entity name to form action names, rule names, file names and schema
     * names, for example "get" + "ifTable".
     */
    public static final String RULE_NAME_PREFIX = "get";
    public static final String RULE_NAME_EXT = ".par";
    public static final String XSD_NAME_EXT = "Output.xsd";
    /**
     * Set once by the constructor and used only by buildRulesFromMib to look up MIB metadata. It
     * stays null if the factory throws.
     */
    MibDataProvider symbolMapper;
    
    /**
     * Only logs a failure to obtain the provider; the constructor itself never throws.
     */
    public RuleBuilder()
    {
        try
        {
            symbolMapper = MibDataProviderFactory.getProvider();
        }
        catch (MibDataProviderException e)
        {
            //Will throw more exceptions later, so record the original cause here
            logger.error("Failed to get MIB data provider: " + e.getMessage(), e);
        }
    }
    /**
     * Convenience overload that passes a null location, so files are written under plain names
     * relative to the process working directory.
     */
    public boolean buildRulesFromMib(String mibName, boolean addSchema)
    {
        return buildRulesFromMib(mibName, null, addSchema);
    }
    /**
     * Returns false without writing anything when the MIB is unknown or has neither tables nor
     * scalars. Otherwise it returns true even if some file writes failed, because writeFile only
     * logs errors. With addSchema set, each table yields four files and each scalar yields two.
     */
    public boolean buildRulesFromMib(String mibName, String location, boolean addSchema)
    {
        logger.info("Building rules for Mib: " + mibName);
        logger.info("To location: " + location);
        MibInfo mib = symbolMapper.getMibInfo(mibName);
        if(mib == null)
        {
            return false;
        }
        List<MibTable> tables = mib.getTables();
        List<MibVariable> scalars = mib.getScalars();
        if(tables.isEmpty() && scalars.isEmpty())
        {
            return false;
        }
        Document ruleFile;
        // A null location gives an empty prefix. Otherwise the location and a "//" separator are
        // put in front of each file name, for example "out" gives "out//getifTable.par".
        String filePrefix = location == null ? "" : (location + "//");
        // Each table produces two rules: one that fetches the whole table by its table name, and
        // one that fetches rows by the row name. The row rule also declares the index columns as
        // mandatory inputs.
        for (MibTable table : tables)
        {
            String tableName = table.getName();
            String rowToFetch = table.getRowName();
            logger.info("Building rules for table: " + tableName);
            
            ruleFile = buildTableRule(tableName, mibName, addSchema);
            logger.info("Writing rule for Table: " + tableName + "to: " + filePrefix + RULE_NAME_PREFIX + tableName + RULE_NAME_EXT);
            // The file name is built the same way as the action name in the document ("get" +
            // entity), so the file and the action it contains share a base name.
            writeFile(ruleFile, filePrefix + getRuleName(tableName));
            
            ruleFile = buildRowRule(table, mibName, addSchema);
            logger.info("Writing rule for Table Row: " + rowToFetch + "to: " + filePrefix + RULE_NAME_PREFIX + rowToFetch + RULE_NAME_EXT);
            writeFile(ruleFile, filePrefix + getRuleName(rowToFetch));
            
            Document schema;
            // The schema files are named to match the outputXSD path that addActionDoc writes into
            // the rule, apart from the MIB-name directory part that appears only in the rule.
            if(addSchema)
            {
                logger.info("Building output schema for table: " + tableName);
                schema = buildTableOutputSchema(table);
                logger.info("Writing Schema for Table: " + tableName + "to: " + filePrefix + RULE_NAME_PREFIX + tableName + XSD_NAME_EXT);
                writeFile(schema, filePrefix + getSchemaName(tableName));
                
                schema = buildRowOutputSchema(table);
                logger.info("Writing Schema for Table Row: " + rowToFetch + "to: " + filePrefix + RULE_NAME_PREFIX + rowToFetch + XSD_NAME_EXT);
                writeFile(schema, filePrefix +getSchemaName(rowToFetch));
            }
        }
        
        // Scalars are handled after all tables, each with one rule and, optionally, one schema.
        for (MibVariable scalar : scalars)
        {
            String scalarName = scalar.getName();
            logger.info("Building rule for Scalar: " + scalarName);
            ruleFile = buildScalarRule(scalarName,mibName, addSchema);
            logger.info("Writing rule for Scalar: " + scalarName + "to: " + filePrefix + RULE_NAME_PREFIX + scalarName + RULE_NAME_EXT);
            writeFile(ruleFile, filePrefix + getRuleName(scalarName));
            
            Document schema;
            if(addSchema)
            {
                
                logger.info("Building output schema for Scalar: " + scalarName);
                schema = buildScalarOutputSchema(scalar);
                logger.info("Writing Schema for Scalar: " + scalarName + "to: " + filePrefix + RULE_NAME_PREFIX + scalarName + XSD_NAME_EXT);
                writeFile(schema, filePrefix + getSchemaName(scalarName));
            }
        }
        return true;
    }

    /**
     * Builds a SCALAR-type rule document with no inputs element. Only row rules declare inputs.
     */
    private Document buildScalarRule(String scalarToFetch, String mibName, boolean addSchema)
    {
        Document doc = XmlUtilities.createDocument(false);
        Element actionElement = addActionDoc(doc, mibName, scalarToFetch, addSchema);
        
        addRulesDoc(doc, actionElement, scalarToFetch, "SCALAR",mibName);
 
        return doc;
    }
    
    /**
     * Same shape as the scalar rule, but the handlers receive type TABLE and the table name as the
     * OID to fetch.
     */
    private Document buildTableRule(String tableToFetch, String mibName, boolean addSchema)
    {
        Document doc = XmlUtilities.createDocument(false);
        Element actionElement = addActionDoc(doc, mibName, tableToFetch, addSchema);
        
        addRulesDoc(doc, actionElement, tableToFetch, "TABLE",mibName);
 
        return doc;
    }
    
    /**
     * The only rule kind with an inputs section. The table's index columns become mandatory
     * inputs, so a caller must supply index values to fetch a row. The handlers receive the row
     * name and type ROW.
     */
    private Document buildRowRule(MibTable tableToFetch, String mibName, boolean addSchema)
    {
        List<MibTableColumn> indexColList = tableToFetch.getIndexColumns();
        String rowToFetch = tableToFetch.getRowName();
        Document doc = XmlUtilities.createDocument(false);
        Element actionElement = addActionDoc(doc, mibName, rowToFetch, addSchema);
        
        addMandatoryInputsDoc(doc, actionElement, indexColList);
        addRulesDoc(doc, actionElement, rowToFetch, "ROW",mibName);
 
        return doc;
    }
    
    /**
     * Must be called on a freshly created, empty Document because it appends the root element. The
     * version stamps are set after the root exists. It returns the action element so that later
     * steps can add inputs and the rule under it.
     */
    private Element addActionDoc(Document doc, String mibName, String elementToFetch, boolean addSchema)
    {
        Element rootElement = doc.createElementNS(null, "rules");
        doc.appendChild(rootElement);
        XmlVersioningUtils.setSdkVersion(doc, PALVersion.getInstance().getIntegrationVersion());
        XmlVersioningUtils.setFormatVersion(doc, 1);
        
        Element actionElement = XmlUtilities.appendElement(doc, rootElement, "action");
        actionElement.setAttributeNS(null, "name", RULE_NAME_PREFIX + elementToFetch);
        
        // The schema reference is a path relative to a MIB-named directory. For MIB "FOO-MIB" and
        // entity "ifTable" it becomes "FOO-MIB/getifTableOutput.xsd".
        if(addSchema)
        {
            String schemaName = mibName + "/" + 
                                RULE_NAME_PREFIX + elementToFetch + XSD_NAME_EXT;
            XmlUtilities.appendTextElement(doc, actionElement, "outputXSD", schemaName);
        }
        return actionElement;
    }
    
    /**
     * Adds one mandatory element per index column, in list order. An empty list still yields an
     * empty inputs element.
     */
    private void addMandatoryInputsDoc(Document doc, Element actionElement, List<MibTableColumn> inputs)
    {
        Element inputsElement = (Element) actionElement.appendChild(doc.createElementNS(null, "inputs"));
        for(MibTableColumn inputCol : inputs)
        {
            Element mandatoryElement = (Element) inputsElement.appendChild(doc.createElementNS(null, "mandatory"));
            mandatoryElement.setAttributeNS(null, "name", inputCol.getName());
        }
    }
    
    /**
     * Builds the single rule of the action. The rule name equals the action name, and three
     * handlers are appended in a fixed order: request templating, transport, then result handling.
     * The oidToFetch argument is an entity name such as a table, row or scalar name, not a numeric
     * OID.
     */
    private void addRulesDoc(Document doc, Element actionElement, String oidToFetch, String type, String mibName)
    {
        Element ruleElement = (Element) actionElement.appendChild(doc.createElementNS(null, "rule"));
        ruleElement.setAttributeNS(null, "name", RULE_NAME_PREFIX + oidToFetch);
        
        // Add <test> blank element
        ruleElement.appendChild(doc.createElementNS(null, "test"));

        String handlerType;
        // One Properties object is reused for all three handlers. It is cleared before the second
        // and third handlers so that parameters do not carry over, and addHandlersToRule has
        // already copied the values into the DOM by then.
        Properties parameters = new Properties();

        // Add handler #1 - SNMPRequestTemplaterHandler
        handlerType = "com.cisco.nm.pal.handler.SNMPRequestTemplaterHandler";
        parameters.setProperty("snmpHandler.oidToFetch",oidToFetch);
        parameters.setProperty("snmpHandler.mibs",mibName);
        parameters.setProperty("snmpHandler.type", type);
        addHandlersToRule(doc, ruleElement, handlerType, parameters);
        
        // Add handler #2 - SNMPTransportHandler
        handlerType = "com.cisco.nm.pal.handler.SNMPTransportHandler";
        parameters.clear();
        parameters.setProperty("snmpHandler.type", type);
        addHandlersToRule(doc, ruleElement, handlerType, parameters);
        
        // Add handler #3 - SNMPResultHandler
        handlerType = "com.cisco.nm.pal.handler.SNMPResultHandler";
        parameters.clear();
        parameters.setProperty("snmpHandler.type", type);
        // The parser parameter is written with an empty value.
        parameters.setProperty("snmpHandler.parser", "");
        // Only row rules tell the result handler to return rows for all index values.
        if(type.equals("ROW"))
        {
            parameters.setProperty("snmpHandler.rowType", "ALL_INDEXES");
        }
        addHandlersToRule(doc, ruleElement, handlerType, parameters);
        
    }
    
    /**
     * Each property becomes a parameter element whose name attribute holds the key and whose text
     * holds the value. Keys come from stringPropertyNames, a Set whose iteration order Properties
     * does not fix, so the order of parameter elements is not guaranteed.
     */
    private void addHandlersToRule(Document doc, Element ruleElement, String handlerType, Properties handlerProperties)
    {
        Element ruleHandlerElement = (Element) ruleElement.appendChild(doc.createElementNS(null, "handler"));
        ruleHandlerElement.setAttributeNS(null, "type", handlerType);

        for (final String paramName : handlerProperties.stringPropertyNames())
        {
            Element element = XmlUtilities.appendElement(doc, ruleHandlerElement, "parameter");
            String paramValue = handlerProperties.getProperty(paramName);
            element.setAttributeNS(null, "name", paramName);
            Text textNode = doc.createTextNode(paramValue);
            element.appendChild(textNode);
        }
    }
    
    /**
     * For example, "ifTable" gives "getifTable.par".
     */
    private static String getRuleName(String entityName)
    {
        return RULE_NAME_PREFIX + entityName + RULE_NAME_EXT;
    }
    /**
     * For example, "ifTable" gives "getifTableOutput.xsd".
     */
    private static String getSchemaName(String entityName)
    {
        return RULE_NAME_PREFIX + entityName + XSD_NAME_EXT;
    }
    /**
     * The schema declares a result element that contains exactly one element referencing the
     * scalar. That element is declared globally with the mapped XSD type and the MIB description
     * as documentation. Names and descriptions are spliced directly into the XML text before it is
     * parsed.
     */
    private Document buildScalarOutputSchema(MibVariable scalar)
    {
        String type = getXsdTypeFromPalSNMPType(scalar.getTypeInfo());
        String documentation = scalar.getDescription();
        String scalarName = scalar.getName();
        StringBuffer scalarXSDTemplate = new StringBuffer("<xs:schema xmlns:xs=\"http://www.w3.org/2001/XMLSchema\" elementFormDefault=\"qualified\" attributeFormDefault=\"unqualified\">");
        scalarXSDTemplate.append("<!--W3C Schema Auto generated from MIB: " + scalar.getMibName() + " for scalar entity: "+ scalarName + "-->");
        // The custom type names returned by getXsdTypeFromPalSNMPType are resolved through this
        // include, so the generated schema depends on baseTypes.xsd being available beside it.
        scalarXSDTemplate.append("<xs:include schemaLocation=\"baseTypes.xsd\"/>");
        scalarXSDTemplate.append("<xs:element name=\"result\">");
        scalarXSDTemplate.append("<xs:complexType>");
        scalarXSDTemplate.append("<xs:sequence>");
        scalarXSDTemplate.append("<xs:element ref=\"" + scalarName + "\"/>");
        scalarXSDTemplate.append("</xs:sequence>");
        scalarXSDTemplate.append("</xs:complexType>");
        scalarXSDTemplate.append("</xs:element>");
        scalarXSDTemplate.append("<xs:element name=\"" + scalarName + "\" type=\"" + type + "\">");
        scalarXSDTemplate.append("<xs:annotation>");
        // The description is wrapped in CDATA so that characters such as < and & in MIB text need
        // no escaping.
        scalarXSDTemplate.append("<xs:documentation><![CDATA[" + documentation + "]]></xs:documentation>");
        scalarXSDTemplate.append("</xs:annotation>");
        scalarXSDTemplate.append("</xs:element>");
        scalarXSDTemplate.append("</xs:schema>");
        
        Document schema = XmlUtilities.stringToDocument(scalarXSDTemplate.toString());
        return schema;
    }
    
    /**
     * The result element holds either the table element, whose row element may repeat without
     * limit, or an empty noOutput element. Columns come from the table's name map, one element per
     * column.
     */
    private Document buildTableOutputSchema(MibTable table)
    {
        String tableName = table.getName();
        String rowName = table.getRowName();
        Map<String,MibTableColumn> tableMap = table.getTableAsNameMap();
        StringBuffer tableXSDTemplate = new StringBuffer("<xs:schema xmlns:xs=\"http://www.w3.org/2001/XMLSchema\" elementFormDefault=\"qualified\" attributeFormDefault=\"unqualified\">");
        tableXSDTemplate.append("<!--W3C Schema Auto generated from MIB: " + table.getMibName() + " for table entity: "+ tableName + "-->");
        tableXSDTemplate.append("<xs:include schemaLocation=\"baseTypes.xsd\"/>");
        tableXSDTemplate.append("<xs:element name=\"result\">");
        tableXSDTemplate.append("<xs:complexType>");
        tableXSDTemplate.append("<xs:sequence>");
        tableXSDTemplate.append("<xs:choice>");
        tableXSDTemplate.append("<xs:element name=\"" + tableName + "\">");
        tableXSDTemplate.append("<xs:complexType>");
        tableXSDTemplate.append("<xs:sequence>");
        tableXSDTemplate.append("<xs:element name=\"" + rowName + "\" maxOccurs=\"unbounded\">");
        tableXSDTemplate.append("<xs:complexType>");
        tableXSDTemplate.append("<xs:sequence>");
        
        // Columns are emitted in the map's iteration order, which becomes the required xs:sequence
        // order in the generated schema.
        for(Map.Entry<String,MibTableColumn> tableCol: tableMap.entrySet())
        {
            String columnName = tableCol.getKey();
            MibTableColumn  tableColDetails = tableCol.getValue();
            String typeName = getXsdTypeFromPalSNMPType(tableColDetails.getTypeInfo());
            String documentation = tableColDetails.getDescription();
            tableXSDTemplate.append("<xs:element name=\"" + columnName + "\"  type=\"" + typeName + "\">");
            tableXSDTemplate.append("<xs:annotation>");
            tableXSDTemplate.append("<xs:documentation><![CDATA[" + documentation + "]]></xs:documentation>");
            // Index columns get an appinfo marker of "index", so consumers of the schema can tell
            // which columns identify a row.
            if(tableColDetails.isIndex())
            {
                tableXSDTemplate.append("<xs:appinfo>index</xs:appinfo>");
            }
            tableXSDTemplate.append("</xs:annotation>");
            tableXSDTemplate.append("</xs:element>");
        }
        
        tableXSDTemplate.append("</xs:sequence>");
        tableXSDTemplate.append("</xs:complexType>");
        tableXSDTemplate.append("</xs:element>");
        tableXSDTemplate.append("</xs:sequence>");
        tableXSDTemplate.append("</xs:complexType>");
        tableXSDTemplate.append("</xs:element>");
        // noOutput is the alternative to the table element within the xs:choice, so an empty
        // result still validates.
        tableXSDTemplate.append("<xs:element name=\"noOutput\">");
        tableXSDTemplate.append("<xs:complexType/>");
        tableXSDTemplate.append("</xs:element>");
        tableXSDTemplate.append("</xs:choice>");
        tableXSDTemplate.append("</xs:sequence>");
        tableXSDTemplate.append("</xs:complexType>");
        tableXSDTemplate.append("</xs:element>");
        tableXSDTemplate.append("</xs:schema>");
        Document schema = XmlUtilities.stringToDocument(tableXSDTemplate.toString());
        return schema;
    }
    /**
     * Same as the table schema, but without the enclosing table element: result holds either
     * repeated row elements or noOutput. The column elements are built identically.
     */
    private Document buildRowOutputSchema(MibTable table)
    {
        String rowName = table.getRowName();
        String tableName = table.getName();
        Map<String,MibTableColumn> tableMap = table.getTableAsNameMap();
        StringBuffer tableXSDTemplate = new StringBuffer("<xs:schema xmlns:xs=\"http://www.w3.org/2001/XMLSchema\" elementFormDefault=\"qualified\" attributeFormDefault=\"unqualified\">");
        tableXSDTemplate.append("<!--W3C Schema Auto generated from MIB: " + table.getMibName() + " for row entity: "+ rowName + " of Table: " + tableName + "-->");
        tableXSDTemplate.append("<xs:include schemaLocation=\"baseTypes.xsd\"/>");
        tableXSDTemplate.append("<xs:element name=\"result\">");
        tableXSDTemplate.append("<xs:complexType>");
        tableXSDTemplate.append("<xs:sequence>");
        tableXSDTemplate.append("<xs:choice>");
        tableXSDTemplate.append("<xs:element name=\"" + rowName + "\" maxOccurs=\"unbounded\">");
        tableXSDTemplate.append("<xs:complexType>");
        tableXSDTemplate.append("<xs:sequence>");
        
        for(Map.Entry<String,MibTableColumn> tableCol: tableMap.entrySet())
        {
            String columnName = tableCol.getKey();
            MibTableColumn  tableColDetails = tableCol.getValue();
            String typeName = getXsdTypeFromPalSNMPType(tableColDetails.getTypeInfo());
            String documentation = tableColDetails.getDescription();
            tableXSDTemplate.append("<xs:element name=\"" + columnName + "\"  type=\"" + typeName + "\">");
            tableXSDTemplate.append("<xs:annotation>");
            tableXSDTemplate.append("<xs:documentation><![CDATA[" + documentation + "]]></xs:documentation>");
            if(tableColDetails.isIndex())
            {
                tableXSDTemplate.append("<xs:appinfo>index</xs:appinfo>");
            }
            tableXSDTemplate.append("</xs:annotation>");
            tableXSDTemplate.append("</xs:element>");
        }
        tableXSDTemplate.append("</xs:sequence>");
        tableXSDTemplate.append("</xs:complexType>");
        tableXSDTemplate.append("</xs:element>");
        tableXSDTemplate.append("<xs:element name=\"noOutput\">");
        tableXSDTemplate.append("<xs:complexType/>");
        tableXSDTemplate.append("</xs:element>");
        
        tableXSDTemplate.append("</xs:choice>");
        tableXSDTemplate.append("</xs:sequence>");
        tableXSDTemplate.append("</xs:complexType>");
        tableXSDTemplate.append("</xs:element>");
        tableXSDTemplate.append("</xs:schema>");
        Document schema = XmlUtilities.stringToDocument(tableXSDTemplate.toString());
        return schema;
    }
    /**
     * Maps a PAL SNMP type to the XSD type name used in generated schemas. TIME_TICKS shares the
     * 32-bit number type, and any type not listed falls back to the built-in xs:string. A null
     * typeInfo, or a null from getPalType, would throw when the switch runs.
     */
    public static String getXsdTypeFromPalSNMPType(PalSNMPTypeInfo typeInfo)
    {
        String type = null;
        switch (typeInfo.getPalType())
        {
        case NUMBER32:
        case TIME_TICKS:
            type = "number32Type";
            break;
        case NUMBER64:
            type = "number64Type";
            break;
        case NUMBER_ENUM:
            type = "enumType";
            break;
        case IPADDRESS:
            type = "IPAddressType";
            break;
        case OID:
            type = "objectIdentifierType";
            break;
        case FIXED_STRING:
            type = "shortStringType";
            break;
        case VAR_STRING:
            type = "longStringType";
            break;
        default:
            type = "xs:string";
        }
        return type;
    }
    /**
     * Pretty-prints the document before opening the file, so a serialization failure happens
     * before any file is created. Any exception during the write is logged and swallowed, so
     * callers never learn of the failure. FileWriter uses the platform default encoding and
     * overwrites any existing file.
     */
    private static void writeFile(Document doc,String name)
    {
        String contents = XmlUtilities.prettyPrint(doc);
        BufferedWriter out = null;
        
        try
        {
            FileWriter fw = new FileWriter(name);
            out = new BufferedWriter(fw);
            out.write(contents);
            out.close();
        }
        catch (Exception e)
        {
            logger.error("Failed to write rule file: " + e.getMessage(), e);
        } 
        finally
        {
            // The finally block closes the writer whenever it was created, so the file handle is
            // released even when the write throws before the close inside the try.
            if (out != null)
            {
                try
                {
                    out.close();
                }
                catch (IOException e)
                {
                    logger.error("Failed to close rule file: " + e.getMessage(), e);
                }
            }
        }
    }
}
