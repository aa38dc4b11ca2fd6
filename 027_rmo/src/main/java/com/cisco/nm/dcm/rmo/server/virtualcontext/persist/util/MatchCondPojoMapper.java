/*
 * Maps class-map match-condition rows between device configuration entries and persisted domain
 * objects. The parent class map's type picks the concrete match-condition class and the column set
 * a row may carry. On load, a persisted set is written into a DataTable, and layer-3/layer-4 rows
 * get their protocol and port columns rewritten into the device form. On create and update, the
 * row type is read from the parent Classmap row in the same request, foreign keys are resolved
 * into fkeyRefs, and the row is filtered to that type's columns; createData runs updateData before
 * it looks up the parent object. Layer-3/layer-4 rows, whose type is empty or "layer3-layer4", are
 * normalised by fixMatchConditionTable on update and delete.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.persist.util;

import com.cisco.nm.dcm.cs.framework.persist.DataAccessException;
import com.cisco.nm.dcm.cs.framework.persist.dao.RmoDao;
import com.cisco.nm.dcm.cs.framework.sys.cfgmgr.events.ConfigEvent;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntryUtil;
import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;
import com.cisco.nm.dcm.domain.L3L4ClassificationMatchcondition;
import com.cisco.nm.dcm.domain.L3L4MgmtTrafficClassificationMatchcondition;
import com.cisco.nm.dcm.domain.L7FtpInspectionMatchcondition;
import com.cisco.nm.dcm.domain.L7HttpInspectionMatchcondition;
import com.cisco.nm.dcm.domain.L7ServerLoadBalancingMatchcondition;
import com.cisco.nm.dcm.domain.L7TelephonyInspectionMatchcondition;
import com.cisco.nm.dcm.domain.PojoIf;
import com.cisco.nm.dcm.rmo.server.persist.MapperUtil;
import com.cisco.nm.dcm.rmo.server.persist.PojoMapper;
import com.cisco.nm.dcm.rmo.server.persist.PojoReflector;
import com.cisco.nm.dcm.rmo.server.persist.TableUtil;
import com.cisco.nm.dcm.rmo.server.virtualcontext.VCServiceConstants;
import com.cisco.nm.dcm.rmo.server.virtualcontext.util.PortUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * Maps match-condition rows for every class map type; layer-3/layer-4 rows are the only ones whose
 * column values are rewritten.
 */
public class MatchCondPojoMapper extends PojoMapper implements MPCMapper, VCServiceConstants
{

    
    public MatchCondPojoMapper(String[] tableNames,
        Class cn, String parentKey,
        String[] foreignTableNames, String[] foreignKeys)
    {
        super(tableNames, cn, parentKey, foreignTableNames, foreignKeys);
        
        // Keys are tableFullName, a slash and the parent class map type. Five load-balancer types
        // share one class and three telephony inspection types share another, so several keys lead
        // to the same class.
        tableClassMap.put(tableFullName+"/"+"layer3-layer4",    L3L4ClassificationMatchcondition.class);
        tableClassMap.put(tableFullName+"/"+"management",    L3L4MgmtTrafficClassificationMatchcondition.class);
        tableClassMap.put(tableFullName+"/"+"http-loadbalancer",    L7ServerLoadBalancingMatchcondition.class);
        tableClassMap.put(tableFullName+"/"+"generic-loadbalancer",    L7ServerLoadBalancingMatchcondition.class);
        tableClassMap.put(tableFullName+"/"+"radius-loadbalancer",    L7ServerLoadBalancingMatchcondition.class);
        tableClassMap.put(tableFullName+"/"+"rtsp-loadbalancer",    L7ServerLoadBalancingMatchcondition.class);
        tableClassMap.put(tableFullName+"/"+"sip-loadbalancer",    L7ServerLoadBalancingMatchcondition.class);
        tableClassMap.put(tableFullName+"/"+"ftp-inspect",    L7FtpInspectionMatchcondition.class);
        tableClassMap.put(tableFullName+"/"+"http-inspect",    L7HttpInspectionMatchcondition.class);
        tableClassMap.put(tableFullName+"/"+"sip-inspect",    L7TelephonyInspectionMatchcondition.class);
        tableClassMap.put(tableFullName+"/"+"skinny-inspect",    L7TelephonyInspectionMatchcondition.class);
        tableClassMap.put(tableFullName+"/"+"h323-inspect",    L7TelephonyInspectionMatchcondition.class);
    }
    
    
    @Override
    public String getType(ConfigTableEntry rowData) 
    {
        // The type is normally set by updateData from the parent class map, so a row that has not
        // passed through it reaches the exception.
        String type = rowData.getType();
        
        if (type != null)
            return type;

        throw new RuntimeException("Classmap Matchcondition rowData type is not set.");
    }
    
    @Override
    public void load(RmoDao dao, DataTable table, String tableName, Object obj) throws Exception
    {
        // A null object loads nothing, and an empty set returns before TableUtil.setTable, so in
        // both cases the table is left untouched.
        if (obj == null)
        {
            return;
        }
        else if (obj instanceof Set)
        {
            Set matchConditions = (Set) obj;
            
            if (matchConditions.size() == 0)
            {
                return;
            }
            
            // The table is filled first so that the setRowColumn calls below overwrite columns of
            // rows that already exist.
            TableUtil.setTable(table, matchConditions);
            
            Iterator iter = matchConditions.iterator();
            
            while (iter.hasNext())
            {
                Object matchCondition = iter.next();
                
                // Only layer-3/layer-4 classification conditions need their columns rewritten;
                // every other object keeps the values written by setTable.
                if (!(matchCondition instanceof L3L4ClassificationMatchcondition))
                {
                    continue;
                }
                
                L3L4ClassificationMatchcondition l3l4match = (L3L4ClassificationMatchcondition)matchCondition;
                String addrmode = l3l4match.getVirtualaddrmode();
                
                //if moded to 'portEq', map a well-known port name to its number
                String matchType = l3l4match.getMatchconditiontype();
                
                String portmode = null;
                String protocol = null;

                // Port mode and protocol come from the virtual-address fields or the port fields,
                // depending on the match type. For any other match type portmode stays null and
                // the port mapping below is skipped.
                if ("virtual-address".equals(matchType)) {
               	    portmode = l3l4match.getVirtualaddrmode();
               	    protocol = l3l4match.getVirtualaddrprotocol();
                }
                else if ("port".equals(matchType)) {
               	    portmode = l3l4match.getPortmode();
               	    protocol = l3l4match.getPortprotocol();
                }

                if ("portEq".equals(portmode))
                {
                    String rowId = ((PojoIf)matchCondition).getNaturalKey();
                    
                    // When the protocol and Port1 give a well-known port name, its number goes
                    // into Virtualaddrport and Port1 is cleared, so the port is not shown in two
                    // columns.
                    String p = PortUtil.mapWellknownPort(protocol, l3l4match.getPort1());

                    if (p != null) {
                        table.setRowColumn(rowId, "Virtualaddrport", ""+PortUtil.mapPortNameToNumber(p)); //set the actual number
                        table.setRowColumn(rowId, "Port1", ""); //set port to empty to avoid double porting. 
                    }
                }
                
                String rowId = ((PojoIf)matchCondition).getNaturalKey();
                String matchtype = l3l4match.getMatchconditiontype();

                // Reverses fixMatchConditionTable. For example, a stored Virtualaddrmode "ipProt"
                // with Ipprotno 6 shows Virtualaddrprotocol "6", while a tcp or udp row keeps its
                // protocol and shows its address mode as Portmode.
                if ("virtual-address".equals(matchtype)) {
               	    if ("any".equals(addrmode)) {
               		    table.setRowColumn(rowId, "Virtualaddrprotocol", "any");
               	    }
               	    else if ("ipProt".equals(addrmode)) {
               		    table.setRowColumn(rowId, "Virtualaddrprotocol", Long.toString(l3l4match.getIpprotno()));
               	    }
               	    else {
               		    table.setRowColumn(rowId, "Virtualaddrprotocol", l3l4match.getVirtualaddrprotocol());
               		    table.setRowColumn(rowId, "Portmode", addrmode);
               	    }
                }
            }
        }
        else
        {
            // Any non-null object that is not a Set is rejected rather than ignored.
            throw new RuntimeException("Unsupported object class "+obj.getClass().getName()+" for table "+tableName);
        }
    }
    
    
    /**
     * createData() always call updateData() to create a new row data
     *             and has to take care of parent classmap reference.
     */ 
    @Override
    public ConfigTableEntry createData(RmoDao dao, ConfigEvent.Request req,
        ConfigTableEntry rowData, Object devObj, HashMap fkeyRefs)
        throws DataAccessException
    {
        // updateData runs first because it stores the parent class map type in rowData;
        // getTableClass then uses that type to choose the parent class. The Cmid entry links the
        // new condition to its parent class map object.
        ConfigTableEntry alternateRowData = updateData(dao, req, rowData, fkeyRefs);
        
        //get parent classmap's rowData and set classmap reference
        Class cmClass = getTableClass("Classmap", rowData.getType());
        Object cmObj = PojoReflector.getParentRowDbObject(dao, req, rowData.getTableRowIndex(), cmClass);
        fkeyRefs.put("Cmid", cmObj);
        
        return alternateRowData;
    }
    
    /**
     * updateData() include operations common for both createData() and
     *             updateData()
     */ 
    @Override
    public ConfigTableEntry updateData(RmoDao dao, ConfigEvent.Request req,
        ConfigTableEntry rowData, HashMap fkeyRefs)
        throws DataAccessException 
    {
        // Stays null only until filterRowData assigns it, so the returned entry is always the
        // filtered copy.
        ConfigTableEntry alternateRowData = null;

        //get parent classmap's rowData and set rowData type
        String classmapType = (String)TableUtil.getData(req, "Classmap",
            (String)rowData.getTableRowIndex()[0].getValue(), "Classmaptype");
        
        // The parent Classmap row is found by the first index value of this row. Setting its type
        // here is what lets getType succeed later.
        rowData.setType(classmapType);
        
        getTableClass("Classmap", classmapType);            
        // L3L4 columns are the default, so an empty, "layer3-layer4" or unrecognised type keeps
        // this set and resolves Aclid in the last branch.
        String[] matchCondColumns = L3L4CmMatchCondColumns;

        if ("management".equals(classmapType))    {
            matchCondColumns = MgmtCmMatchCondColumns;
        }
        else if ("http-loadbalancer".equals(classmapType)) {
            // Each load-balancer type may refer to a nested class map, resolved through
            // L7slbclassmapid2 against the Classmap table into fkeyRefs.
            matchCondColumns = L7SlbCmMatchCondColumns;
            //resolve nested classmap reference
            MapperUtil.getFkeyObj(dao, req, rowData, "L7slbclassmapid2", "Classmap", fkeyRefs);
        }
        else if ("generic-loadbalancer".equals(classmapType)) {
            matchCondColumns = L7SlbCmMatchCondColumns;
            //resolve nested classmap reference
            MapperUtil.getFkeyObj(dao, req, rowData, "L7slbclassmapid2", "Classmap", fkeyRefs);
        }
        else if ("radius-loadbalancer".equals(classmapType)) {
            matchCondColumns = L7SlbCmMatchCondColumns;
            //resolve nested classmap reference
            MapperUtil.getFkeyObj(dao, req, rowData, "L7slbclassmapid2", "Classmap", fkeyRefs);
        }
        else if ("rtsp-loadbalancer".equals(classmapType)) {
            matchCondColumns = L7SlbCmMatchCondColumns;
            //resolve nested classmap reference
            MapperUtil.getFkeyObj(dao, req, rowData, "L7slbclassmapid2", "Classmap", fkeyRefs);
        }
        else if ("sip-loadbalancer".equals(classmapType)) {
            matchCondColumns = L7SlbCmMatchCondColumns;
            //resolve nested classmap reference
            MapperUtil.getFkeyObj(dao, req, rowData, "L7slbclassmapid2", "Classmap", fkeyRefs);
        }
        else if ("http-inspect".equals(classmapType)) {
            // The inspection types resolve no foreign keys and only choose their column set.
            matchCondColumns = L7HttpInsCmMatchCondColumns;
        }
        else if ("ftp-inspect".equals(classmapType)) {
            matchCondColumns = L7FtpInsCmMatchCondColumns;
        }
        else if ("sip-inspect".equals(classmapType) || 
                 "skinny-inspect".equals(classmapType) || 
                 "h323-inspect".equals(classmapType)) 
        {
            matchCondColumns = L7TelephonyInsCmMatchCondColumns;
        }
        else {
            //resolve ACL reference for L3L4
            MapperUtil.getFkeyObj(dao, req, rowData, "Aclid", "Accesslist", fkeyRefs);
        }
        
        
        //only fix up for L3L4, whose classmapType is empty or "layer3-layer4" 
        if (isDefaultMpcType(classmapType)) {
            // Normalisation runs before the checks below because it derives Virtualaddrmode. A
            // "tcp" row with Portmode "portEq" gets Virtualaddrmode "portEq", which the
            // virtual-address condition then sees.
            fixMatchConditionTable(rowData);
            
            //if moded to 'portEq', copy Virtualaddrport into Port1
        	String addrmode = (String)ConfigEntryUtil.getColumnValue(rowData, "Virtualaddrmode"); 
        	String portmode = (String)ConfigEntryUtil.getColumnValue(rowData, "Portmode");
        	String matchtype = (String)ConfigEntryUtil.getColumnValue(rowData, "Matchconditiontype");

            if (("virtual-address".equals(matchtype) && "portEq".equals(addrmode)) || 
            		("port".equals(matchtype) && "portEq".equals(portmode))) {
            	String port = (String)ConfigEntryUtil.getColumnValue(rowData, "Virtualaddrport");
                if (port != null) {
                    // Port1 takes the virtual-address port so that it is persisted in Port1, the
                    // column that load reads back through mapWellknownPort.
                    ConfigEntryUtil.setColumnValue(rowData, "Port1", port);
                }
            }
        }
        
        //filter rowData down to matchCondColumns
        alternateRowData = MapperUtil.filterRowData(rowData, matchCondColumns);
        
        return alternateRowData;
    }


    @Override
    public void deleteData(RmoDao dao, ConfigEvent.Request req,
        ConfigTableEntry rowData) 
    {
        // Applies the same layer-3/layer-4 normalisation as updateData, in place on rowData, so a
        // deleted row carries the same column values that updateData produces; nothing is filtered
        // or returned.
        String classmapType = (String)TableUtil.getData(req, "Classmap",
            (String)rowData.getTableRowIndex()[0].getValue(), "Classmaptype");

        //only fix up for L3L4, whose classmapType is empty or "layer3-layer4" 
        if (isDefaultMpcType(classmapType)) {
            fixMatchConditionTable(rowData);
            
            //if moded to 'portEq', copy Virtualaddrport into Port1
        	String addrmode = (String)ConfigEntryUtil.getColumnValue(rowData, "Virtualaddrmode"); 
        	String portmode = (String)ConfigEntryUtil.getColumnValue(rowData, "Portmode");
        	String matchtype = (String)ConfigEntryUtil.getColumnValue(rowData, "Matchconditiontype");

            if (("virtual-address".equals(matchtype) && "portEq".equals(addrmode)) || 
            		("port".equals(matchtype) && "portEq".equals(portmode))) {
            	String port = (String)ConfigEntryUtil.getColumnValue(rowData, "Virtualaddrport");
                if (port != null) {
                    ConfigEntryUtil.setColumnValue(rowData, "Port1", port);
                }
            }
        }
    }


    /**
     * Only virtual-address rows change. "any" sets Virtualaddrmode "any" and clears the protocol;
     * "tcp" or "udp" copy Portmode into Virtualaddrmode; any other value, null included, becomes
     * Virtualaddrmode "ipProt" with that value moved to Ipprotno, so protocol "17" gives Ipprotno
     * "17".
     */
    static void fixMatchConditionTable(ConfigTableEntry rowData) 
    {
        String matchtype = (String)ConfigEntryUtil.getColumnValue(rowData, "Matchconditiontype");
        
        if ("virtual-address".equals(matchtype)) {
        	//fix up migration for match virtual-address [tcp|udp] [<value> | any]
            String virtualaddrproto = (String)ConfigEntryUtil.getColumnValue(rowData, "Virtualaddrprotocol");
            
    	    if ("any".equals(virtualaddrproto)) {
        	    ConfigEntryUtil.setColumnValue(rowData, "Virtualaddrmode", "any");
                ConfigEntryUtil.setColumnValue(rowData, "Virtualaddrprotocol", "");
            }
            else if ("udp".equals(virtualaddrproto) || "tcp".equals(virtualaddrproto)) {
                ConfigEntryUtil.setColumnValue(rowData, "Virtualaddrmode", (String)ConfigEntryUtil.getColumnValue(rowData, "Portmode"));
            }
            else {
                ConfigEntryUtil.setColumnValue(rowData, "Virtualaddrmode", "ipProt");
                ConfigEntryUtil.setColumnValue(rowData, "Ipprotno", virtualaddrproto);
                ConfigEntryUtil.setColumnValue(rowData, "Virtualaddrprotocol", "");
            }
        }
    }

    /**
     * Treats an empty type, as StringUtil judges it, the same as "layer3-layer4", so rows without
     * an explicit class map type follow the layer-3/layer-4 path.
     */
    public static boolean isDefaultMpcType(String type) {
    	return StringUtil.isEmptyString(type) || "layer3-layer4".equals(type); 
    }

    /**
     * Columns kept for layer-3/layer-4 rows. Aclid is included because these rows resolve an
     * access-list reference.
     */
    static String[] L3L4CmMatchCondColumns = {
        "Seqno", "Matchconditiontype", "Ipmask", "Virtualaddrmode", "Virtualaddrprotocol",
        "Port1", "Port2", "Ipprotno", "Sourceaddr", "Sourcemask", "Destinationaddr",
        "Destinationmask", "Portprotocol", "Portmode",  "Vipaddress", "Aclid"
    };
    
    /**
     * The management column set is the only one without Matchconditiontype.
     */
    static String[] MgmtCmMatchCondColumns = {
        "Seqno", "Sourceaddr", "Sourcemask", "Destinationaddr", "Destinationmask",
        "Managementprotocoltype", "Traffictype"
    };
    
    /**
     * Includes L7slbclassmapid2, the nested class map reference resolved for load-balancer types,
     * so it survives filtering.
     */
    static String[] L7SlbCmMatchCondColumns = {
        "Seqno", "Matchconditiontype", "Cookiename", "Cookievalue", "Headermode", "Headername",
        "Headervalue", "Sourceaddr", "Sourcemask", "Urlexpr", "Methodexpr", "Ciphername",
        "Secondary", "Regexfirstvalue", "Regexsecondvalue", "Regextype", "Parametermapid",
        "L7slbclassmapid2", "Contentexpr", "Contentoffset", "Regex", "Payloadoffset",
        "Callingstationid", "Username"
    };
    
    /**
     * Columns kept for HTTP inspection match conditions.
     */
    static String[] L7HttpInsCmMatchCondColumns = {
        "Seqno", "Matchconditiontype", "Matchcontentlengthtype", "Matchcontentlengthvalue",
        "Matchcontentlengthlower", "Matchcontentlengthhigher", "Matchcontent", "Matchcontentoffset",
        "Matchheadername", "Matchheadertype", "Matchheadervalue","Matchheaderlengthoperator",
        "Matchheaderlengthtype", "Matchheaderlengthvalue", "Matchheaderlengthlowervalue",
        "Matchheaderlengthhighervalue", "Matchheaderlengthmimetype", "Matchportmisuse",
        "Matchrequestmethodtype", "Matchrequestmethodext", "Matchrequestmethodrfc",
        "Matchtransferencoding", "Matchurl", "Matchurllengthtype","Matchurllengthvalue",
        "Matchurllengthlower", "Matchurllengthhigher"
    };
    
    /**
     * Shared by the SIP, skinny and H.323 inspection types.
     */
    static String[] L7TelephonyInsCmMatchCondColumns = {
        "Seqno","Matchconditiontype","Matchuritype","Matchurilength","Matchurioperator",
        "Matchcontentoperator","Matchcontentlength","Matchcontenttype","Matchrequestmethod",
        "Matchmessagepath","Matchimsubscriber","Matchthirdparty","Matchcalledparty",
        "Matchcallingparty","Matchmediatype","Matchmessageid","Matchmsgidoperator",
        "Matchlowmessageid","Matchhighmessageid"
    };
    
    /**
     * FTP inspection keeps only the sequence number, match type and request method name.
     */
    static String[] L7FtpInsCmMatchCondColumns = {
        "Seqno","Matchconditiontype","Matchrequestmethodname"
    };
}
