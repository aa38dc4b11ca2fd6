/*
 * Turns SNMP get results into DOM documents by gathering one ResultVarBind per column name into a
 * map and passing each map, with the mapping rules, to SNMPResultEngine.buildRowFromMappings. Each
 * generate method starts a fresh document. Empty input yields a document holding only the noOutput
 * location. Otherwise it yields a "result" root with a top-level element taken from the rules,
 * under which the engine writes the row, scalar or table data. Index columns are added to a row's
 * map before its data columns, and data columns never replace names already present. Column and
 * MIB details come from the snmpContext inherited from SNMP4JResultHandler.
 */
package com.cisco.nm.pal.snmp.snmp4j;

import com.cisco.nm.pal.snmp.ResultVarBind;
import com.cisco.nm.pal.snmp.SNMP4JUtils;
import com.cisco.nm.pal.snmp.mibdata.MibObject;
import com.cisco.nm.pal.snmp.mibdata.MibTableColumn;
import com.cisco.nm.pal.snmp.rules.SNMPResultEngine;
import com.cisco.nm.pal.snmp.rules.SNMPResultMappingRules;
import com.cisco.nm.util.XmlUtilities;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.util.TableEvent;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;

/**
 * A implementation of the {@link SNMP4JResultHandler} that generates XML result output using the mapping rules.
 * 
 * <br/> <br/>Result example: <br/>
 * {@code <?xml version="1.0" encoding="UTF-8" standalone="yes"?> <br/>
 * <result xsi:noNamespaceSchemaLocation="physicalTable.xsd" xmlns:xsi="http://www.w3.org/2001/XMLSchema-instance"> <br/>
 *     <physicalTable> <br/>
 *         <entPhysicalIndex>1</entPhysicalIndex> <br/>
 *         <entPhysicalDescr>Cisco Internet Telephony Gateway</entPhysicalDescr> <br/>
 *         <entPhysicalVendorType/> <br/>
 *         <entPhysicalContainedIn>0</entPhysicalContainedIn> <br/>
 *         <entPhysicalClass>1</entPhysicalClass> <br/>
 *         <entPhysicalParentRelPos>-1</entPhysicalParentRelPos> <br/>
 *         <entPhysicalName/> <br/> <br/>
 *      </physicalTable> <br/>
 * </result> 
 * }
 *
 */
public class SNMP4JMappedResultBuilder extends SNMP4JResultHandler
{
    /**
     * If a operation returns no output at all the following XML tag will be returned
     */
    public static final String NO_OUTPUT_LOC_STRING = "result\\noOutput";
    
    final public static Logger logger = Logger.getLogger("XDE.snmp");
    /**
     * Supplies the top-level element path, the schema name and the mappings handed to the engine
     * for every non-empty result.
     */
    private SNMPResultMappingRules itsRules;
    
    /**
     * Constructs a result handler that uses no mapping rules.
     */
    public SNMP4JMappedResultBuilder()
    {
        this.itsRules = null;
    }
    
    /**
     * Constructs a result handler using the rules provided.
     * @param rules the mapping rules used to build the result XML
     */
    public SNMP4JMappedResultBuilder(SNMPResultMappingRules rules)
    {
        this.itsRules = rules;
    }

    /**
     * See {@link SNMP4JResultHandler#generateRowResult(List)}.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Document generateRowResult(List varbinds)
    {
        
        // A new engine is built on each call from the context's MIB data provider, so no engine
        // state carries over between results.
        SNMPResultEngine engine = new SNMPResultEngine(snmpContext.getMibDataProvider());
        Document doc = XmlUtilities.createDocument();
        // An empty or unanswered result yields a document holding only the noOutput location, with
        // no result root element or schema attribute.
        VariableBinding varBind = SNMP4JUtils.getFirstValidVarBind(varbinds);
        if(varBind == null){
            //create a noOutput element if no data was returned.
            SNMPResultEngine.findOrCreateLocation(doc, doc, NO_OUTPUT_LOC_STRING);
            return doc;
            
        }
        Element root = generateResultTag(doc);
        
        // The rules' top-level path is resolved under the result root, creating elements as
        // needed; the engine adds the row beneath it.
        Element topElem = (Element) SNMPResultEngine.findOrCreateLocation(doc, root, itsRules.getTopLevelElementString());
        OID firstOid = varBind.getOid();
        
        if(logger.isDebugEnabled()) {
            String rowName = snmpContext.getRowName();
            logger.debug("Generating SNMP result XML for Row: "+rowName);
        }
        
        String instanceOID = varBind.getOid().toString();
        // When the instance OID maps to no MIB object, the instance OID itself is used as the base
        // for calcIndex.
        MibObject mo = snmpContext.getMibDataProvider().getMibObject(instanceOID, true);
        OID index = SNMP4JUtils.calcIndex(firstOid, new OID((mo!=null)?mo.getOID():instanceOID));
        
        // preProcessRow gets its own copy, so stripping column OIDs does not depend on the OID
        // object handed to addIndexsToRow.
        OID indexCopy = (OID) index.clone();
        
        Map<String, ResultVarBind> colsToMap = new HashMap<String, ResultVarBind>();
        
        // Index columns must go in first: preProcessRow skips names already in the map, so an
        // index column keeps its index-derived value over any same-named data column.
        addIndexsToRow(index,colsToMap);
        
        preProcessRow(colsToMap, varbinds, indexCopy);
    
        // The engine's returned document replaces doc and is what the caller receives.
        doc = engine.buildRowFromMappings(doc, topElem, colsToMap, itsRules);
        
        if(logger.isDebugEnabled()) {
            logger.debug("Completed SNMP result generation.");
        }
        
        return doc;
    }
    
    /**
     * See {@link SNMP4JResultHandler#generateScalarResult(List)}.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Document generateScalarResult(List<?> varbinds)
    {
        SNMPResultEngine engine = new SNMPResultEngine(snmpContext.getMibDataProvider());
        Document doc = XmlUtilities.createDocument();
        
        // Only the first entry is checked for null; a null entry further down the list is not
        // filtered here.
        if(varbinds.isEmpty() || varbinds.get(0) == null){
            SNMPResultEngine.findOrCreateLocation(doc, doc, NO_OUTPUT_LOC_STRING);
            return doc;
        }
        Element root = generateResultTag(doc);
        
        Element topElem = (Element) SNMPResultEngine.findOrCreateLocation(doc, root, itsRules.getTopLevelElementString());
        
        Map<String,ResultVarBind> colsToMap = new HashMap<String,ResultVarBind>();
        
        for(VariableBinding resultVarBind : (List<VariableBinding>)varbinds){
            // Each scalar's column details are found from its full OID, and the column name
            // becomes the map key.
            MibTableColumn tc = snmpContext.lookupOidDetails(resultVarBind.getOid().toString());
            String tagName = tc.getName();
            
            if(logger.isDebugEnabled()) {
                logger.debug("Generating SNMP result XML for Scalar: "+tagName);
            }
            
            ResultVarBind resultVB = new SNMP4JResultVarbind(tc, resultVarBind, snmpContext.getMibDataProvider());
            // Unlike preProcessRow, put replaces an earlier entry here, so if two varbinds share a
            // column name the later one is kept.
            colsToMap.put(tagName, resultVB);
        }

        engine.buildRowFromMappings(doc,topElem,colsToMap,itsRules);
       
        if(logger.isDebugEnabled()) {
            logger.debug("Completed SNMP result generation.");
        }
        
        return doc;
    }
    

    /**
     * See {@link SNMP4JResultHandler#generateTableResult(List)}.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Document generateTableResult(List rows) {
        SNMPResultEngine engine = new SNMPResultEngine(snmpContext.getMibDataProvider());
        Document doc = XmlUtilities.createDocument();
        
        // A non-empty list whose rows all fail still yields a result root with an empty top-level
        // element, not the noOutput location.
        if(rows.isEmpty()){
            SNMPResultEngine.findOrCreateLocation(doc, doc, NO_OUTPUT_LOC_STRING);
            return doc;
        }
        Element root = generateResultTag(doc);
        
        Element tableElem = (Element) SNMPResultEngine.findOrCreateLocation(doc, root, itsRules.getTopLevelElementString());
        
        String tableName = snmpContext.getTableName();
        if(logger.isDebugEnabled()){
            logger.debug("Generating Mapped SNMP result XML for Table: "+tableName);
        }
        
        for( Object rowObj : rows ) {
            TableEvent row = (TableEvent) rowObj;
            // Rows with any status other than STATUS_OK are logged and skipped, so a partial table
            // is still returned.
            if(row.getStatus() == TableEvent.STATUS_OK) {
                VariableBinding[] varBinds = row.getColumns();
                Map<String,ResultVarBind> colsToMap = new HashMap<String,ResultVarBind>();
                // Without a row index, no index columns are added, and preProcessRow receives a
                // null index.
                if(row.getIndex() != null) {
                    OID rowIndexOID = new OID(row.getIndex());
                    addIndexsToRow(rowIndexOID,colsToMap);
                }
     
                // Each row is built into tableElem in list order, one engine call per successful
                // row.
                preProcessRow(colsToMap,Arrays.asList(varBinds),row.getIndex());
                doc = engine.buildRowFromMappings(doc,tableElem,colsToMap,itsRules);
            
            } else {
                logger.warn("Failed to fetch row from table: "+tableName + ". Due to: "+row.getErrorMessage());
            }
        }
        
        logger.debug("Completed SNMP result generation.");
        return doc;
    }
    
   
    private Element generateResultTag(Document doc){
        // The root is created with a null namespace, so it carries no namespace.
        Element root = doc.createElementNS(null, "result");
        doc.appendChild(root);
        
        // The xsi:noNamespaceSchemaLocation attribute is written only when the rules name a
        // schema; an empty name leaves the root without attributes.
        if(!itsRules.getSchemaName().isEmpty()){
            NamedNodeMap attributes = root.getAttributes();
            Attr attribute = doc.createAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "noNamespaceSchemaLocation");
            attribute.setPrefix("xsi");
            attribute.setNodeValue(itsRules.getSchemaName());
            attributes.setNamedItem(attribute);
        }
        return root;
    }
    
    /*
     * Adds a result varbind for each index column of the context, derived from
     * the given row index OID.
     */
    private void addIndexsToRow(OID rowIndexOID,Map<String,ResultVarBind> colsToMap){
        // Each index column declared by the context gets a value derived from the row's index OID,
        // keyed by the column's name.
        List<MibTableColumn> indexCols = snmpContext.getIndexOidList();
        
        for(MibTableColumn indexTc: indexCols){
            ResultVarBind colValue = SNMP4JUtils.getColResultFromIndex(indexTc, rowIndexOID);
            colsToMap.put(indexTc.getName(), colValue);
        }
    }
    
    private void preProcessRow(Map<String,ResultVarBind> rowCols,List<VariableBinding> varbinds,OID index)
    {
        // colIndex advances for every entry, null ones included, so it stays equal to the
        // varbind's position in the list used for column lookup.
        int colIndex = 0;
        for(VariableBinding varBind : varbinds) {
            MibTableColumn colDetails = null;
            ResultVarBind resultVB = null;
            if(varBind != null) {
                // The row index is stripped from the instance OID to give the column OID used to
                // find the column details.
                String colOid = SNMP4JUtils.stripIndexFromOid(varBind,index);
                colDetails = snmpContext.lookupColumnDetails(colOid,colIndex);
                
                if(logger.isDebugEnabled()) {
                    logger.debug("Processing Column Result varbind for instance OID: "+colOid);
                }
                resultVB = new SNMP4JResultVarbind(colDetails,varBind,snmpContext.getMibDataProvider());
            }
            else {
               
                // A null varbind can be identified only by its position, so details are looked up
                // with a null OID and the current colIndex.
                colDetails = snmpContext.lookupColumnDetails(null,colIndex);
                resultVB = new SNMP4JResultVarbind(colDetails);
                if(colDetails==null){
                    logger.warn("Null varbind found in results. Tags: <UnknownColumn>noSuchInstance</UnknownColumn> will be added to result XML for column in position: "+colIndex); 
                }
            }
                                
            // the first result for a column name wins
            String colName = resultVB.getSymbolicName();
            // The first result for a name wins: index columns added earlier, and earlier varbinds,
            // are never overwritten.
            if(!rowCols.containsKey(colName)) {
                rowCols.put(colName , resultVB);
            }    
            colIndex++;
        }
    }
}
