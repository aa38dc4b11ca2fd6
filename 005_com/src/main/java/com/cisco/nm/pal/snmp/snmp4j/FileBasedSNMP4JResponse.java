/*
 * Converts SNMP results to XML and back, so that a response can be stored as text and later
 * replayed as SNMP4J objects. The generate methods build a document whose root (rows, row or
 * scalars) carries the provider name and row index, with one child element per column holding the
 * display text plus varClass and raw-value attributes. The get methods parse that text again: they
 * resolve element names to OIDs through a MibDataProvider and rebuild each Variable from its class
 * name and raw value. SnmpResponse pairs a data category with its data and context; its toString
 * picks the matching generator and stamps dataCategory on the root, and stringToSnmpResponse reads
 * that attribute to choose the parser. SnmpResponseType copies a response by serializing it and
 * parsing it back.
 */
package com.cisco.nm.pal.snmp.snmp4j;

import com.cisco.nm.pal.customhandler.snmp.SNMPActionContext;
import com.cisco.nm.pal.snmp.PalSNMPType;
import com.cisco.nm.pal.snmp.SNMP4JUtils;
import com.cisco.nm.pal.snmp.mibdata.MibDataProvider;
import com.cisco.nm.pal.snmp.mibdata.MibDataProviderException;
import com.cisco.nm.pal.snmp.mibdata.MibDataProviderFactory;
import com.cisco.nm.pal.snmp.mibdata.MibObject;
import com.cisco.nm.pal.snmp.mibdata.MibTableColumn;
import com.cisco.nm.pal.snmp.mibxml.MibDataProviderXML;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.XmlUtilitiesException;
import com.cisco.nm.util.types.Type;
import com.cisco.nm.util.types.TypeException;
import com.cisco.nm.util.types.Value;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.snmp4j.smi.AssignableFromInteger;
import org.snmp4j.smi.AssignableFromLong;
import org.snmp4j.smi.AssignableFromString;
import org.snmp4j.smi.Null;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.util.TableEvent;
import org.snmp4j.util.TableUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

public class FileBasedSNMP4JResponse {

    private static String NO_RAW = "";
    private static String ROWS_TAG = "rows";
    private static String ROW_TAG = "row";
    private static String SCALAR_TAG = "scalars";
    private static String PROVIDER_ATTR_NAME = "mibProvider";
    private static String INDEX_ATTR_NAME = "index";

    /**
     * Extracts row (same as tableRow, but accepts 1 row table) results from response string 
     * 
     * Mib provider specified in response file will be used for reverse string enum translation 
     * 
     * @param response string representation of SNMP4JResponse
     * @return list of VariableBinding containing result, one per OID
     */
    public static List<VariableBinding> getRowOrScalarResult(String response) {
        // A null provider means the provider named in the document's mibProvider attribute is
        // resolved instead.
        return getRowOrScalarResult(response, null);
    }

/**
     * Extracts row (same as tableRow, but accepts 1 row table) results from response string
     * 
     * Mib provider specified in response file will be NOT be used for reverse string enum translation
     * instead provided as parameter will be used
     * 
     * @param response string representation of SNMP4JResponse
     * @param provider mib provider used for reverse string enum translation
     * @return list of VariableBinding containing result, one per OID
     */
    public static List<VariableBinding> getRowOrScalarResult(String response, MibDataProvider provider) {

        List<Element> rowElements = new ArrayList<Element>();
        // Fills rowElements as a side effect and returns the mibProvider attribute of the root.
        String providerName = loadFromString(response, rowElements);
        if(provider == null) {
            try {
                // If the factory throws, provider stays null.
                provider = MibDataProviderFactory.getProviderOrDefault(providerName);
            } catch (MibDataProviderException e) {
            }
        }
            
        List<VariableBinding> rowVarbinds = null;
        // Each element overwrites rowVarbinds, so only the last element's bindings are returned;
        // with no elements the result is null.
        for (Element rowElement : rowElements) {
            String index = rowElement.getAttribute(INDEX_ATTR_NAME);
            rowVarbinds = getRow(rowElement, index, provider);

        }
        return rowVarbinds;
    }

    private static String loadFromString(String response, List<Element> rowElements) {

        // A string that does not parse yields a null name and leaves rowElements empty.
        Document doc = XmlUtilities.stringToDocument(response);
        if (doc == null) {
            return null;
        }
        Element oidsDoc = doc.getDocumentElement();
        if (oidsDoc == null) {
            return null;
        }
        // Search order: row elements under the root, then row elements anywhere in the document,
        // then scalars elements. A scalars document therefore has its root handled as a single
        // row, using the index "0" written at generation.
        rowElements.addAll(XmlUtilities.findNodesByName(oidsDoc, ROW_TAG));
        if (rowElements == null || rowElements.isEmpty()) {
            rowElements.addAll(XmlUtilities.findNodesByName(doc, ROW_TAG));
        }
        if (rowElements == null || rowElements.isEmpty()) {
            rowElements.addAll(XmlUtilities.findNodesByName(doc, SCALAR_TAG));
        }
        // This is the name that addProviderName wrote when the document was generated.
        return XmlUtilities.getAttributeValue(oidsDoc,PROVIDER_ATTR_NAME);
    }
    
    /**
     * Extracts row results from response string to TableEvent list
     * 
     * Mib provider specified in response file will be used for reverse string enum translation 
     * 
     * @param response string representation of SNMP4JResponse
     * @return list of TableEvent, one per row
     */
    public static List<TableEvent> getTableResult(String response) {
        return getTableResult(response, null);
    }

    /**
     * Extracts row results from response string to TableEvent list
     * 
     * Mib provider specified in response file will NOT be used for reverse string enum translation 
     * instead provided as parameter will be used
     * 
     * @param response string representation of SNMP4JResponse
     * @param provider mib provider used for reverse string enum translation
     * @return list of TableEvent, one per row
     */
    public static List<TableEvent> getTableResult(String response, MibDataProvider provider) {

        List<Element> rowElements = new ArrayList<Element>();
        String providerName = loadFromString(response, rowElements);
        if(provider == null) {
            try {
                provider = MibDataProviderFactory.getProviderOrDefault(providerName);
            } catch (MibDataProviderException e) {
            }
        }
            
        List<TableEvent> tableResult = new ArrayList<TableEvent>();
        // TableEvent needs a TableRequest as its source. One request with a null session and no
        // columns is built here and shared by every event.
        TableUtils.TableRequest eo = new TableUtils(null, null).new TableRequest(null, new OID[0], null, null, null, null);
        
        for (Element rowElement : rowElements) {
            String index = rowElement.getAttribute(INDEX_ATTR_NAME);
            List<VariableBinding> rowVarbinds = getRow(rowElement, index, provider);
            // The row's index attribute becomes the event's index OID; for example "5" becomes OID
            // 5.
            tableResult.add(new TableEvent(eo, null, new OID(index), rowVarbinds
                        .toArray(new VariableBinding[rowVarbinds.size()])));
        }
        return tableResult;
    }

    protected static List<VariableBinding> getRow(Element rowElement, String index, MibDataProvider provider) {
        List<VariableBinding> rowVarbinds = new ArrayList<VariableBinding>();

        // Nodes with no local name, such as whitespace text between elements, are skipped.
        NodeList rowValues = rowElement.getChildNodes();
        for (int i = 0; i < rowValues.getLength(); i++) {
            Node node = rowValues.item(i);
            String symName = node.getLocalName();
            if (symName == null) {
                continue;
            }
            Element curElement = (Element) node;
            String varClass = curElement.getAttribute("varClass");
            String rawValue = null;
            // Raw attributes are taken in the order rawLong, rawInt, rawString; generation writes
            // at most one of rawLong and rawInt.
            if( curElement.hasAttribute("rawLong")) 
                rawValue = curElement.getAttribute("rawLong");
            else if( curElement.hasAttribute("rawInt")) 
                rawValue = curElement.getAttribute("rawInt");
            else if( curElement.hasAttribute("rawString")) 
                rawValue = curElement.getAttribute("rawString");

            // Columns are dropped if the name is not a known symbol, the OID is not a table
            // column, or the column is not readable.
            String oid = provider.getOidFromSymbol(symName);
            if (oid == null) {
                continue;
            }
            MibTableColumn tc = provider.getTableColumn(oid);
            if (tc == null) {
                continue;
            }
            if( !tc.canRead()) {
                continue;
            }
            String value = node.getTextContent();
            // Index elements written by addIndexsToRow have no varClass attribute, so getAttribute
            // returns an empty string for them. They are skipped, since the index is already part
            // of each OID. The noSuchInstance and noSuchObject markers are still kept.
            if( isReadableIndex(varClass, value) ) {
                continue;
            }
            Variable var = null;
            // Turns an enum name back into its number. With values {1:"up", 2:"down"}, the text
            // "down" becomes "2"; text that matches no name is left as it is.
            if (tc.isEnum() && tc.getTypeInfo().getPalType() == PalSNMPType.NUMBER_ENUM) {
                Map<Integer, String> enums = provider.getEnumValues(tc.getOID());
                if (enums != null) {
                    for(Map.Entry<Integer,String> entry : enums.entrySet()) {
                        if(entry.getValue().equals(value)) {
                            value = entry.getKey().toString(); // switch to using numeric value
                        }
                    }
                }
            } 
            var = getVar(value, varClass, rawValue != null ? rawValue : NO_RAW);
            // The instance OID is the column OID plus the row index; column 1.3.6.1.2.1.2.2.1.2
            // with index 5 gives 1.3.6.1.2.1.2.2.1.2.5.
            VariableBinding varbind = new VariableBinding(new OID(tc.getOID() + "." + index), var);
            rowVarbinds.add(varbind);
        }
        return rowVarbinds;
    }

    private static boolean isReadableIndex(String varClass, String value) {
        // True only for elements without varClass whose text is not one of the two SNMP exception
        // markers.
        return varClass.isEmpty() && !value.equals("noSuchInstance") && !value.equals("noSuchObject");
    }

    private static Variable getVar(String value, String snmp4jClass, String rawValue) {
        // The markers are checked before varClass, so they become SNMP4J's exception values even
        // when no class was recorded.
        if(value.equals("noSuchInstance")) 
            return Null.noSuchInstance;
        if(value.equals("noSuchObject")) 
            return Null.noSuchObject;
        try {
            if( snmp4jClass.isEmpty()) {
                return null;
            }
            // Reflection needs the recorded class to have an accessible no-argument constructor.
            Variable var = (Variable)Class.forName(snmp4jClass).newInstance();
            // Raw values win over the display text. Long-assignable types parse the raw number
            // with Long.parseLong, so a rawInt value works as well. OctetString is rebuilt from
            // the hex rawString, so bytes that do not print survive. Other string-assignable types
            // get the element text.
            if( var instanceof AssignableFromLong && !rawValue.isEmpty()) {
                ((AssignableFromLong)var).setValue(Long.parseLong(rawValue));
                return var;
            } else if( var instanceof OctetString && !rawValue.isEmpty()) {
                var = OctetString.fromHexString(rawValue);
                return var;
            } else if( var instanceof AssignableFromString) {
                ((AssignableFromString)var).setValue(value);
                return var;
            }
        } catch (ClassNotFoundException e) {
            // Reflection failures are printed and fall through to a null result, as does a class
            // matching none of the branches.
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }
        
    public static Document generateTableResult(List tableRows,
            SNMPActionContext snmpContext) {
        // Null input gives null. A row whose status is not STATUS_OK also makes the whole result
        // null, dropping any rows already built.
        if (tableRows == null) {
            return null;
        }
        List<TableEvent> rows = (List<TableEvent>) tableRows;
        Document document = XmlUtilities.createDocument();
        Element root = document.createElementNS(null, ROWS_TAG);

        addProviderName(snmpContext, root);
        
        document.appendChild(root);
        for (TableEvent row : rows) {
            Element rowElem = document.createElementNS(null, ROW_TAG);
            root.appendChild(rowElem);
            if (row.getStatus() == TableEvent.STATUS_OK) {
                VariableBinding[] varBinds = row.getColumns();
                // get row index.
                if (row.getIndex() != null) {
                    // Index columns are decoded from this OID and written before the data columns.
                    OID rowIndexOID = new OID(row.getIndex());
                    addIndexsToRow(rowIndexOID, rowElem, document, snmpContext);
                }
                rowElem.setAttributeNS(null, INDEX_ATTR_NAME, row.getIndex().toString());
                processRow(document, rowElem, Arrays.asList(varBinds), row.getIndex(), snmpContext);
            } else {
                return null;
            }
            
        }
        return document;
    }

    private static void addIndexsToRow(OID rowIndexOID, Element rowElem, Document doc, SNMPActionContext snmpContext) {
        // A readable index column that was also requested is skipped here, because processRow
        // already writes it as a normal column.
        List<MibTableColumn> indexCols = snmpContext.getIndexOidList();
        for (MibTableColumn indexTc : indexCols) {
            if (indexTc.canRead() && snmpContext.getRequestOidList().contains(indexTc.getOID())) {
                        continue;
            }
            String colValue = SNMP4JUtils.getColValueFromIndex(indexTc, rowIndexOID);
            Element colElem = doc.createElementNS(null, indexTc.getName());
            rowElem.appendChild(colElem);
            Text text = doc.createTextNode(colValue);
            colElem.appendChild(text);
        }
    }
    
    private static void processRow(Document doc, Element rowElem, List<VariableBinding> varbinds, OID index, SNMPActionContext snmpContext) {
        // colIndex counts positions, so lookupColumnDetails can still find a column by position
        // when its varbind is null. Such a column keeps the default text noSuchInstance.
        int colIndex = 0;
        for (VariableBinding varBind : varbinds) {
            MibTableColumn colDetails = null;
            String colValue = "noSuchInstance";
            if (varBind != null) {
                String colOid = SNMP4JUtils.stripIndexFromOid(varBind, index);
                colDetails = snmpContext.lookupColumnDetails(colOid, colIndex);
                String colRawValue = SNMP4JUtils.getValueFromVarBind(colDetails, varBind);
                // A Null value is written as empty text rather than the word Null.
                if (colRawValue.equals("Null")) {
                    colRawValue = "";
                }
                if (colRawValue.equals("noSuchInstance") || colRawValue.equals("noSuchObject")) {
                    colValue = colRawValue;
                } else {
                    // Enum numbers are written as their names; text that is not a number is
                    // written as it is.
                    if (colDetails.isEnum()) {
                        try {
                            colValue = snmpContext.getMibDataProvider().getEnumString(colOid,
                                    Integer.parseInt(colRawValue));
                        } catch (NumberFormatException e) {
                            colValue = colRawValue;
                        }
                    } else {
                        colValue = colRawValue;
                    }
                }
            } else {
                colDetails = snmpContext.lookupColumnDetails(null, colIndex);
            }

            // Columns that cannot be looked up are written as UnknownColumn, which getRow later
            // drops because it finds no OID for that name.
            String colName = colDetails != null ? colDetails.getName() : "UnknownColumn";
            Element colElem = doc.createElementNS(null, colName);
            Text text = doc.createTextNode(colValue);
            colElem.appendChild(text);
            if( varBind != null) {
                // varClass and the raw attributes are what getVar reads back on replay. rawLong
                // and rawInt exclude each other, while rawString is added for any OctetString.
                colElem.setAttributeNS(null, "varClass", varBind.getVariable().getClass().getCanonicalName());
                if (varBind.getVariable() instanceof AssignableFromLong) {
                    colElem.setAttributeNS(null, "rawLong", Long.toString(varBind.getVariable().toLong()));
                } else if (varBind.getVariable() instanceof AssignableFromInteger) {
                    colElem.setAttributeNS(null, "rawInt", Integer.toString(varBind.getVariable().toInt()));
                }
                if (varBind.getVariable() instanceof OctetString) {
                    OctetString var = (OctetString)varBind.getVariable();
                    colElem.setAttributeNS(null, "rawString", var.toHexString());
                }

            }
            rowElem.appendChild(colElem);
                colIndex++;
            }
    }
    
    public static Document generateScalarResult(List<?> varbinds, SNMPActionContext snmpContext) {

        Document doc = XmlUtilities.createDocument();
        // The document is created first, but an empty list or a null first element returns null.
        if (varbinds.isEmpty() || varbinds.get(0) == null) {
            return null;
        }
        Element root = doc.createElementNS(null, SCALAR_TAG);
        root.setAttributeNS(null, INDEX_ATTR_NAME, "0"); // single row always index '0'
        addProviderName(snmpContext, root);
        doc.appendChild(root);
        for (VariableBinding resultVarBind : (List<VariableBinding>)varbinds) {
            // The element name comes from the column details found for the full OID; getRow
            // resolves that name back to an OID on replay.
            MibTableColumn tc = snmpContext.lookupOidDetails(resultVarBind.getOid().toString());
            String tagValue = SNMP4JUtils.getValueFromVarBind(tc, resultVarBind);
            Element colElem = doc.createElementNS(null, tc.getName());
            Text text = doc.createTextNode(tagValue);
            colElem.appendChild(text);
            if( resultVarBind.getVariable() != null ) {
                // the following is copied to response file in case there are complex types needed to create response on replay
                colElem.setAttributeNS(null, "varClass", resultVarBind.getVariable().getClass().getCanonicalName());
                if (resultVarBind.getVariable() instanceof AssignableFromLong) {
                    colElem.setAttributeNS(null, "rawLong", Long.toString(resultVarBind.getVariable().toLong()));
                } else if (resultVarBind.getVariable() instanceof AssignableFromInteger) {
                    colElem.setAttributeNS(null, "rawInt", Integer.toString(resultVarBind.getVariable().toInt()));
                }   
                if (resultVarBind.getVariable() instanceof OctetString) {
                    OctetString var = (OctetString)resultVarBind.getVariable();
                    colElem.setAttributeNS(null, "rawString", var.toHexString());
                }
            }
            root.appendChild(colElem);
        }        
        return doc;
    }

    public static Document generateRowResult(List varbinds, SNMPActionContext snmpContext) {
        Document document = XmlUtilities.createDocument();
        Element root = document.createElementNS(null, ROW_TAG);
        document.appendChild(root);
        // The root element is created first, but an empty list returns null.
        if (varbinds.isEmpty()) {
            return null;
        }
        
        addProviderName(snmpContext, root);
        
        // The row index comes from the first answered varbind: its instance OID minus the object OID. For
        // example, object 1.3.6.1.2.1.2.2.1.2 and instance 1.3.6.1.2.1.2.2.1.2.5 give index 5.
        VariableBinding varBind = SNMP4JUtils.getFirstValidVarBind(varbinds);
        if (varBind == null) {
            return null;
        }
        OID firstOid = varBind.getOid();
        String instanceOID = varBind.getOid().toString();
        // The object OID is looked up from the instance OID; if nothing is found, the instance OID
        // itself is used as the base.
        MibObject mo = snmpContext.getMibDataProvider().getMibObject(varBind.getOid().toString(), true);
        OID index = SNMP4JUtils.calcIndex(firstOid, new OID(mo != null ? mo.getOID() : instanceOID));
        // addIndexsToRow and processRow each get their own OID object, so neither sees the other's
        // use of it.
        OID indexCopy = (OID)index.clone();

        root.setAttributeNS(null, INDEX_ATTR_NAME, index.toString());
        addIndexsToRow(index, root, document, snmpContext);
        processRow(document, root, varbinds, indexCopy, snmpContext);
        return document;
    }

    private static void addProviderName(SNMPActionContext snmpContext, Element root) {
        MibDataProvider provider = snmpContext.getMibDataProvider();
        // Only XML-backed providers record a name; for others the attribute is absent.
        if (provider instanceof MibDataProviderXML) {
            String provName = ((MibDataProviderXML)provider).getProviderName();
            root.setAttributeNS(null, PROVIDER_ATTR_NAME, provName);
        }
    }


    public static class SnmpResponse {

        public enum DataCategory {
            ROW, SCALAR, TABLE;
        };

        private DataCategory dataCategory;
        private List<?> data;
        private SNMPActionContext context;

        public DataCategory getDataCategory() {
            return dataCategory;
        }

        public List<?> getData() {
            return data;
        }

        public SNMPActionContext getContext() {
            return context;
        }

        public SnmpResponse(DataCategory dataCategory, List<?> data, SNMPActionContext context) {
            this.dataCategory = dataCategory;
            this.data = data;
            this.context = context;
        }

        @Override
        public String toString() {
            Document document = null;
            // A null document from any generator turns into an empty string.
            switch (dataCategory) {
                case ROW:
                    document = FileBasedSNMP4JResponse.generateRowResult(data, context);
                    break;
                case SCALAR:
                    document = FileBasedSNMP4JResponse.generateScalarResult(data, context);
                    break;
                case TABLE:
                    document = FileBasedSNMP4JResponse.generateTableResult(data, context);
                    break;
            }
            if (document == null) {
                return "";
            }
            // stringToSnmpResponse reads this attribute to pick the parser.
            document.getDocumentElement().setAttribute("dataCategory", dataCategory.name());
            return XmlUtilities.prettyPrint(document);
        }
    }

    public static SnmpResponse stringToSnmpResponse(String documentString,
            MibDataProvider provider) throws XmlUtilitiesException {
        Document document = XmlUtilities.stringToDocumentWithException(documentString);
        String dataCategoryString = XmlUtilities.getAttributeValue(document.getDocumentElement(), "dataCategory",
                "");
        // A missing attribute (read as "") or an unknown name makes valueOf throw
        // IllegalArgumentException.
        SnmpResponse.DataCategory dataCategory = SnmpResponse.DataCategory.valueOf(dataCategoryString);

        List<?> resultList = null;
        switch (dataCategory) {
            case ROW:
            case SCALAR:
                // ROW and SCALAR both parse to one flat list of varbinds; TABLE parses to one
                // TableEvent per row.
                resultList = FileBasedSNMP4JResponse.getRowOrScalarResult(documentString, provider);
                break;
            case TABLE:
                resultList = FileBasedSNMP4JResponse.getTableResult(documentString, provider);
                break;
            default:
                throw new IllegalArgumentException("Unrecognized data category");
        }
        // Parsing does not restore a context, so the result carries null until a caller sets one.
        return new SnmpResponse(dataCategory, resultList, null);
    }

    public static SnmpResponse stringToSnmpResponse(String documentString) throws XmlUtilitiesException {
        Document document = XmlUtilities.stringToDocumentWithException(documentString);
        String dataCategoryString = XmlUtilities.getAttributeValue(document.getDocumentElement(), "dataCategory",
                "");
        SnmpResponse.DataCategory dataCategory = SnmpResponse.DataCategory.valueOf(dataCategoryString);

        List<?> resultList = null;
        switch (dataCategory) {
            case ROW:
            case SCALAR:
                // Same as the method above, except the provider comes from the document's
                // mibProvider attribute.
                resultList = FileBasedSNMP4JResponse.getRowOrScalarResult(documentString);
                break;
            case TABLE:
                resultList = FileBasedSNMP4JResponse.getTableResult(documentString);
                break;
            default:
                throw new IllegalArgumentException("Unrecognized data category");
        }
        return new SnmpResponse(dataCategory, resultList, null);
    }

    public static class SnmpResponseType extends Type {

        @Override
        public Object toObjectCopy(Object object) throws TypeException {
            // The copy is made by serializing and parsing again. The original's context must be
            // non-null, since its provider is used for parsing and the context is then put back on
            // the copy.
            String responseAsString = this.toString(object);
            try {
                SnmpResponse snmpResponseCopy = FileBasedSNMP4JResponse.stringToSnmpResponse(
                                        responseAsString, ((SnmpResponse)object).context.getMibDataProvider());
                snmpResponseCopy.context = ((SnmpResponse)object).context;
                return snmpResponseCopy;
            } catch (XmlUtilitiesException xue) {
                // XML failures during the round trip are rethrown as TypeException.
                throw new TypeException("xde.types.NotImplemented", "Conversion from string to SnmpResponse failed: "
                        + xue.getMessage(), xue);
            }
        }

        @Override
        public String toString(Object object) {
            SnmpResponse snmpResponse = (SnmpResponse) object;
            return snmpResponse.toString();
        }

        @Override
        public Value.ValueType getValueType() {
            return Value.ValueType.OBJECT;
        }
    }

}
