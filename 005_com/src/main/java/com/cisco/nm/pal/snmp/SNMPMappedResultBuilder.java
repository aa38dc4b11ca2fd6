/*
 * Builds a DOM result document from SNMP response varbinds for scalar, single-row and table
 * operations, and leaves the mapping of named values to XML to SNMPResultEngine and the configured
 * rules. setContext must be called before any generate method, because each one reads the MIB data
 * provider, the index column list and the column lookups from the context. A row is handled in
 * steps. First the row index is recovered from the first non-null varbind; then values decoded
 * from non-readable index columns are added; then each remaining varbind is named by its column,
 * keeping the first value for each name. The resulting name-to-value map is handed to the engine.
 */
package com.cisco.nm.pal.snmp;

import com.cisco.nm.pal.customhandler.snmp.SNMPActionContext;
import com.cisco.nm.pal.snmp.mibdata.MibObject;
import com.cisco.nm.pal.snmp.mibdata.MibTableColumn;
import com.cisco.nm.pal.snmp.rules.SNMPResultEngine;
import com.cisco.nm.pal.snmp.rules.SNMPResultMappingRules;
import com.cisco.nm.util.XmlUtilities;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.snmp4j.smi.OID;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;

/**
 * SNMPResultBuilder used for the generation of XML for SNMP varbinds.
 * When an SNMP operation is performed through PAL this class will be called by the PAL
 * engine when it is finished processing to generate the XML mapped by the XPath mappings within the
 * SNMPOperation tasks Output mapping file.
 * 
 */
public class SNMPMappedResultBuilder implements SNMPResultBuilder {
    /**
     * Location string that findOrCreateLocation receives when there is nothing to output.
     */
    public static final String NO_OUTPUT_LOC_STRING = "result\\noOutput";
    public static final String RESULT_TAG = "result";
    public static final String NO_OUTPUT_TAG = "noOutput";
    /**
     * Used in the warning text that preProcessRow logs for a null varbind with no resolvable
     * column.
     */
    public static final String NO_SUCH_INSTANCE = "noSuchInstance";
    public static final String NO_SUCH_OBJECT = "noSuchObject";
    public static final String NULL = "Null";
    public static final Logger logger = Logger.getLogger("XDE.snmp");

    /**
     * Supplies the top-level element location, the schema name and the mappings that the engine
     * applies.
     */
    private SNMPResultMappingRules itsRules;
    /**
     * Set per request through setContext and null until then.
     */
    private SNMPActionContext context;

    /**
     * Instantiates a new SNMP mapped result builder.
     *
     * @param rules the rules
     */
    public SNMPMappedResultBuilder(SNMPResultMappingRules rules) {
        itsRules = rules;
    }

    /* (non-Javadoc)
     * @see com.cisco.nm.pal.snmp.SNMPResultBuilder#generateRowResult(java.util.List)
     */
    @Override
    public Document generateRowResult(List<?> varbinds) {
        // A new engine is created on each call, bound to the context's MIB data provider.
        SNMPResultEngine engine = new SNMPResultEngine(context.getMibDataProvider());

        Document doc = XmlUtilities.createDocument();
        if (firstNonNull(varbinds) == null) {
            // Empty or all-null input yields a document holding only the no-output marker, with no schema
            // attribute.
            SNMPResultEngine.findOrCreateLocation(doc, doc, NO_OUTPUT_LOC_STRING);
            return doc;
        }
        Element root = generateResultTag(doc);

        Element topElem = (Element) SNMPResultEngine.findOrCreateLocation(doc, root, itsRules.getTopLevelElementString());

        ResultVarBind varBind = firstNonNull(varbinds);
        OID firstOid = new OID(varBind.getInstanceOid());
        String rowName = context.getRowName();
        logger.debug("Generating SNMP result XML for Row: " + rowName);

        // With a null index, stripIndexFromOid resolves the varbind's OID to its MIB object OID,
        // and calcIndex returns the suffix after it. For example, instance ...2.2.1.2.5 resolved
        // to column ...2.2.1.2 gives index 5.
        OID index = SNMP4JUtils.calcIndex(firstOid, new OID(stripIndexFromOid(varBind, null)));

        // addIndexsToRow shortens index in place, so an untouched copy is kept for stripping the
        // index from each column OID in preProcessRow.
        OID indexCopy = (OID) index.clone();

        Map<String, ResultVarBind> colsToMap = new HashMap<String, ResultVarBind>();
        // Index values go into the map first, so they win any name clash, because preProcessRow
        // only adds names that are not already present.
        addIndexsToRow(index, colsToMap);

        // The list must hold ResultVarBind elements or nulls.
        preProcessRow(colsToMap, (List<ResultVarBind>) varbinds, indexCopy);

        doc = engine.buildRowFromMappings(doc, topElem, colsToMap, itsRules);
        logger.debug("Completed SNMP result generation.");
        return doc;
    }

    /**
     * Returns the first non-null element cast to ResultVarBind, or null for an empty or all-null
     * list.
     */
    private static ResultVarBind firstNonNull(List<?> varbinds) {
        for (Object vb : varbinds) {
            if (vb != null) {
                return (ResultVarBind) vb;
            }
        }
        return null;
    }

    /**
     * Only index columns that are not readable are decoded from the index. Each decode trims
     * rowIndexOID, so the order of the context's index list must follow the layout of the index.
     */
    private void addIndexsToRow(OID rowIndexOID, Map<String, ResultVarBind> colsToMap) {
        List<MibTableColumn> indexCols = context.getIndexOidList();
        for (MibTableColumn indexTc : indexCols) {
            if (!indexTc.canRead()) {
                ResultVarBind colValue = SNMP4JUtils.getColResultFromIndex(indexTc, rowIndexOID);
                colsToMap.put(indexTc.getName(), colValue);
            }
        }
    }

    /**
     * Strip index from oid.
     *
     * @param vb the VariableBinding to process
     * @param index the index
     * @return the string
     */
    protected String stripIndexFromOid(ResultVarBind vb, OID index) {
        String colOid = vb.getOid();
        logger.debug("Processing Column Result varbind for instance OID: " + colOid);
        // With an index, the index text is cut off the OID string. Without one, the OID is
        // resolved through the MIB data provider, and the raw OID is returned when no object is
        // found.
        if (index != null) {
            int endPos = colOid.lastIndexOf(index.toString()) - 1;
            return colOid.substring(0, (endPos > 0) ? endPos : colOid.length());
        } else {
            MibObject mo = context.getMibDataProvider().getMibObject(vb.getOid(), true);
            return (mo != null) ? mo.getOID() : vb.getOid();
        }
    }

    /* (non-Javadoc)
     * @see com.cisco.nm.pal.snmp.SNMPResultBuilder#generateScalarResult(java.util.List)
     */
    @Override
    public Document generateScalarResult(List<?> varbinds) {
        SNMPResultEngine engine = new SNMPResultEngine(context.getMibDataProvider());

        Document doc = XmlUtilities.createDocument();
        // Only the first element is checked for null on this path.
        if (varbinds.isEmpty() || varbinds.get(0) == null) {
            SNMPResultEngine.findOrCreateLocation(doc, doc, NO_OUTPUT_LOC_STRING);
            return doc;
        }
        Element root = generateResultTag(doc);

        Element topElem = (Element) SNMPResultEngine.findOrCreateLocation(doc, root, itsRules.getTopLevelElementString());

        Map<String, ResultVarBind> colsToMap = new HashMap<String, ResultVarBind>();
        for (ResultVarBind resultVarBind: (List<ResultVarBind>)varbinds) {
            // Each scalar is named by the column details found for its OID; a later varbind with
            // the same name replaces an earlier one.
            MibTableColumn tc = context.lookupOidDetails(resultVarBind.getOid());
            String tagName = tc.getName();
            logger.debug("Generating SNMP result XML for Scalar: " + tagName);

            colsToMap.put(tagName, resultVarBind);
        }

        engine.buildRowFromMappings(doc, topElem, colsToMap, itsRules);
        logger.debug("Completed SNMP result generation.");
        return doc;
    }

    /**
     * Generate result tag.
     *
     * @param doc the doc
     * @return the element
     */
    private Element generateResultTag(Document doc) {
        // Creates an element with no namespace as the document root.
        Element root = doc.createElementNS(null, RESULT_TAG);
        doc.appendChild(root);

        if (!itsRules.getSchemaName().isEmpty()) {
        	// If a schema is provided add the noNamespaceSchemaLocation attribute to
        	// the result XML tag
            NamedNodeMap attributes = root.getAttributes();
            // Adds xsi:noNamespaceSchemaLocation in the XML Schema instance namespace, and only
            // when the rules give a non-empty schema name.
            Attr attribute = doc.createAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "noNamespaceSchemaLocation");
            attribute.setPrefix("xsi");
            attribute.setNodeValue(itsRules.getSchemaName());
            attributes.setNamedItem(attribute);
        }
        return root;
    }

    /* (non-Javadoc)
     * @see com.cisco.nm.pal.snmp.SNMPResultBuilder#generateTableResult(java.util.List)
     */
    @Override
    public Document generateTableResult(List<?> rows) {
        SNMPResultEngine engine = new SNMPResultEngine(context.getMibDataProvider());
        Document doc = XmlUtilities.createDocument();
        // Only an empty row list produces the no-output document; a list whose rows are all null
        // still gets the result and table elements, with no rows.
        if (rows.isEmpty()) {
            SNMPResultEngine.findOrCreateLocation(doc, doc, NO_OUTPUT_LOC_STRING);
            return doc;
        }
        Element root = generateResultTag(doc);
        Element tableElem = (Element) SNMPResultEngine.findOrCreateLocation(doc, root, itsRules.getTopLevelElementString());

        String tableName = context.getTableName();
        logger.debug("Generating Mapped SNMP result XML for Table: " + tableName);

        for (Object rowObj: rows) {
            // Each row is a list of ResultVarBind elements or nulls; a row with no non-null entry
            // is skipped.
            List<ResultVarBind> row = (List<ResultVarBind>) rowObj;
            ResultVarBind varBind = firstNonNull(row);
            if (varBind == null) {
                continue;
            }
            OID firstOid = new OID(varBind.getOid());
            String rowName = context.getRowName();
            logger.debug("Generating SNMP result XML for Row: " + rowName);

            OID index = SNMP4JUtils.calcIndex(firstOid, new OID(stripIndexFromOid(varBind, null)));

            OID indexCopy = (OID) index.clone();

            Map<String, ResultVarBind> colsToMap = new HashMap<String, ResultVarBind>();

            // addIndexsToRow trims the OID it is given, so it gets its own copy while indexCopy
            // keeps the full index for preProcessRow.
            OID rowIndexOID = new OID(index);
            addIndexsToRow(rowIndexOID, colsToMap);

            preProcessRow(colsToMap, row, indexCopy);

            // Every row is built under the same table element.
            doc = engine.buildRowFromMappings(doc, tableElem, colsToMap, itsRules);
        }
        logger.debug("Completed SNMP result generation.");
        return doc;
    }

    /* (non-Javadoc)
     * @see com.cisco.nm.pal.snmp.SNMPResultBuilder#setContext(com.cisco.nm.pal.customhandler.snmp.SNMPActionContext)
     */
    @Override
    public void setContext(SNMPActionContext requestContext) {
        context = requestContext;
    }

    /**
     * Pre process row.
     *
     * @param rowCols the row cols to map
     * @param varbinds the raw varbinds returned by SNMP
     * @param index the index oid
     */
    private void preProcessRow(Map<String, ResultVarBind> rowCols, List<ResultVarBind> varbinds, OID index) {
        // colIndex counts every position, nulls included, so a null entry still moves the position
        // passed to lookupColumnDetails forward.
        int colIndex = 0;
        for (ResultVarBind varBind: varbinds) {
            MibTableColumn colDetails = null;
            if (varBind != null) {
                String colOid = stripIndexFromOid(varBind, index);
                colDetails = context.lookupColumnDetails(colOid, colIndex);
                // An unresolved column falls back to UnknownColumn, as on the null-varbind path below.
                if (colDetails != null && colDetails.isEnum())
                {
                }
            } else {
                // For a null varbind the column can only be looked up by its position.
                colDetails = context.lookupColumnDetails(null, colIndex);
                if (colDetails == null){
                    logger.warn("Null varbind found in results. Tags: "
                            + "<UnknownColumn>" + NO_SUCH_INSTANCE + "</UnknownColumn>"
                            + " will be added to result XML for column in position: "
                            + colIndex);
                }
            }

            // Unresolved columns all share the name UnknownColumn, so only the first of them is
            // kept.
            String colName = (colDetails != null) ? colDetails.getName() : "UnknownColumn";


            // The first value for each name wins, including index values added earlier. A null
            // varbind can be stored as the value.
            if (!rowCols.containsKey(colName)) {
                rowCols.put(colName, varBind);
            }

            colIndex++;
        }        
    }
}
