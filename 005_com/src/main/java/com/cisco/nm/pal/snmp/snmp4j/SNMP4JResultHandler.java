package com.cisco.nm.pal.snmp.snmp4j;

import com.cisco.nm.pal.customhandler.snmp.SNMPActionContext;
import com.cisco.nm.pal.snmp.SNMP4JUtils;
import com.cisco.nm.pal.snmp.SNMPResultBuilder;
import com.cisco.nm.pal.snmp.mibdata.MibObject;
import com.cisco.nm.pal.snmp.mibdata.MibTableColumn;
import com.cisco.nm.util.XmlUtilities;

import java.util.Arrays;
import java.util.List;

import org.snmp4j.smi.OID;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.util.TableEvent;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The result handler used when no mapping file is given: it builds the result XML straight from
 * the SNMP4J varbinds, one element per MIB object named as in the MIB.
 *
 * <br/> <br/>Result example: <br/>
 * {@code <result><laTable><laEntry><laIndex>1</laIndex><laNames>Load-1</laNames></laEntry></laTable></result>}
 * <br/>A scalar request gives {@code <result><sysName>host</sysName></result>}; an object that no
 * loaded MIB names is written as {@code <varbind oid="1.3.6.1...">value</varbind>}.
 */
public class SNMP4JResultHandler implements SNMPResultBuilder
{
    public static final String RESULT_TAG = "result";
    public static final String UNKNOWN_TAG = "varbind";

    /**
     * The context of the request whose results are built; set before any generate call.
     */
    protected SNMPActionContext snmpContext;

    @Override
    public void setContext(SNMPActionContext context)
    {
        snmpContext = context;
    }

    @Override
    public Document generateScalarResult(List<?> varbinds)
    {
        Document doc = XmlUtilities.createDocument();
        Element root = (Element) doc.appendChild(doc.createElementNS(null, RESULT_TAG));
        for (Object varbind : varbinds) {
            if (varbind != null) {
                VariableBinding vb = (VariableBinding) varbind;
                String oid = vb.getOid().toString();
                addValue(doc, root, snmpContext.lookupOidDetails(oid), oid, vb);
            }
        }
        return doc;
    }

    @Override
    public Document generateRowResult(List varbinds)
    {
        Document doc = XmlUtilities.createDocument();
        Element root = (Element) doc.appendChild(doc.createElementNS(null, RESULT_TAG));
        if (!varbinds.isEmpty()) {
            // The row index is what the first answered varbind's OID has past its column's OID.
            VariableBinding first = SNMP4JUtils.getFirstValidVarBind(varbinds);
            MibObject column = first != null ? snmpContext.getMibDataProvider().getMibObject(first.getOid().toString(), true) : null;
            OID index = column != null ? SNMP4JUtils.calcIndex(first.getOid(), new OID(column.getOID())) : null;
            addRow(doc, root, varbinds, index);
        }
        return doc;
    }

    @Override
    public Document generateTableResult(List rows)
    {
        Document doc = XmlUtilities.createDocument();
        Element root = (Element) doc.appendChild(doc.createElementNS(null, RESULT_TAG));
        Element table = (Element) root.appendChild(doc.createElementNS(null, tagName(snmpContext.getTableName(), "table")));
        for (Object rowObj : rows) {
            TableEvent row = (TableEvent) rowObj;
            // Rows that failed are left out, so what was read of the table is still returned.
            if (row.getStatus() == TableEvent.STATUS_OK)
                addRow(doc, table, Arrays.asList(row.getColumns()), row.getIndex());
        }
        return doc;
    }

    /**
     * Adds one row element: the index columns that the row output type asks for, then a column
     * element for each varbind.
     */
    private void addRow(Document doc, Element parent, List<?> varbinds, OID index)
    {
        Element row = (Element) parent.appendChild(doc.createElementNS(null, tagName(snmpContext.getRowName(), "row")));
        List<MibTableColumn> indexColumns = snmpContext.getIndexOidList();
        if (index != null && indexColumns != null
                && snmpContext.getRowOutputType() != SNMPActionContext.RowOutputType.REQUESTED_ONLY) {
            // Each index column takes its part off the front of this copy.
            OID rest = new OID(index);
            for (MibTableColumn indexColumn : indexColumns) {
                String value = SNMP4JUtils.getColValueFromIndex(indexColumn, rest);
                // A readable index column comes as a column of its own unless all indexes are asked for.
                if (!indexColumn.canRead() || snmpContext.getRowOutputType() == SNMPActionContext.RowOutputType.ALL_INDEXES)
                    row.appendChild(doc.createElementNS(null, indexColumn.getName())).setTextContent(value);
            }
        }
        int colIndex = 0;
        for (Object varbind : varbinds) {
            VariableBinding vb = (VariableBinding) varbind;
            String colOid = vb != null ? SNMP4JUtils.stripIndexFromOid(vb, index) : null;
            MibTableColumn column = snmpContext.lookupColumnDetails(colOid, colIndex++);
            if (vb == null)
                row.appendChild(doc.createElementNS(null, column != null ? column.getName() : "UnknownColumn")).setTextContent("noSuchInstance");
            else
                addValue(doc, row, column, vb.getOid().toString(), vb);
        }
    }

    private void addValue(Document doc, Element parent, MibTableColumn column, String oid, VariableBinding vb)
    {
        String value = column != null ? SNMP4JUtils.getValueFromVarBind(column, vb) : vb.getVariable().toString();
        Element element;
        if (column == null) {
            element = doc.createElementNS(null, UNKNOWN_TAG);
            element.setAttributeNS(null, "oid", oid);
        } else {
            element = doc.createElementNS(null, column.getName());
            // An enumerated value is written as its label.
            if (column.isEnum()) {
                try {
                    String label = snmpContext.getMibDataProvider().getEnumString(column.getOID(), Integer.parseInt(value));
                    if (label != null)
                        value = label;
                } catch (NumberFormatException e) {
                    // not a number: kept as it is
                }
            }
        }
        element.setTextContent(value);
        parent.appendChild(element);
    }

    private static String tagName(String name, String otherwise)
    {
        return name != null && name.length() > 0 ? name : otherwise;
    }
}
