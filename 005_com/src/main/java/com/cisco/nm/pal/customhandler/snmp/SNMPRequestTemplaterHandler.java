package com.cisco.nm.pal.customhandler.snmp;

import com.cisco.nm.pal.handler.ConfigureContext;
import com.cisco.nm.pal.handler.HandlerContext;
import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.pal.handler.HandlerException.HandlerErrorCode;
import com.cisco.nm.pal.handler.HandlerProblem;
import com.cisco.nm.pal.handler.HandlerProblem.Severity;
import com.cisco.nm.pal.handler.HandlerProperties;
import com.cisco.nm.pal.handler.HandlerPropertyDescriptor;
import com.cisco.nm.pal.handler.HandlerPropertyDescriptorEnum;
import com.cisco.nm.pal.handler.HandlerPropertyDescriptorFile;
import com.cisco.nm.pal.handler.HandlerPropertyDescriptorSNMPChooser;
import com.cisco.nm.pal.handler.HandlerPropertyDescriptorString;
import com.cisco.nm.pal.handler.InOutHandler;
import com.cisco.nm.pal.run.ThreadLocalUtils;
import com.cisco.nm.pal.snmp.SNMPRequestBuilder;
import com.cisco.nm.pal.snmp.SNMPRequestBuilderException;
import com.cisco.nm.pal.snmp.mibdata.MibDataProvider;
import com.cisco.nm.pal.snmp.mibdata.MibDataProviderException;
import com.cisco.nm.pal.snmp.mibdata.MibDataProviderFactory;
import com.cisco.nm.pal.snmp.mibxml.MibDataProviderXML;
import com.cisco.nm.pal.snmp.snmp4j.SNMP4JRequestBuilder;
import com.cisco.nm.util.types.StringListType;
import com.cisco.nm.util.types.TypeException;
import com.cisco.nm.util.types.Value;
import com.cisco.nm.util.types.ValueMapType;
import com.cisco.nm.util.types.ValueUtils;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/** 
 * <pre>
 * SNMP Request Templating handler. The templater produces the list of OIDs
 * based on :
 * 
 * a.  A scalar
 * b.  A list of scalars
 * c.  A table name (or list of table columns) and optional table indices
 * d.  A row (from a table)
 *   
 * The supported 'snmpHandler.type' values are:
 * 
 * SCALAR: Fetch an individual OID. Can be:
 * 		'Name' that resolves to an MIB object in a loaded MIB. The OID can have
 * 		   an extension to get the instance (like 'sysDescr.0').
 *      OID, the Object Identifier. 
 *
 * TABLE: Fetch a table. This can be: 
 *      the table name (in the MIB), the table columns and index columns of the table.
 * 
 * ROW: Fetch a row in the table identified by the index. If the index is not given, 
 *      the index pattern must be provide as table columns an index pattern.      
 * 
 * The MIB is defined by 'tableName' or 'tableCols'
 * 		The 'tableName' resolves to the OID of the table. 'tableCols' is list of
 * 			table columns along with optional table name. 		
 * Specification of the scalar, row or subset of table is provided by 'tableIndexCols'
 * or 'names'  					
 *
 * </pre>
 *
 */
public class SNMPRequestTemplaterHandler extends InOutHandler 
{
	/*
	 * This if the name of the parmeter that describes the 
	 * type of the template. 
	 * 
	 * @see SNMPRequestTemplaterHandler.TemplateOperation
	 */
	public static final String TEMPLATE_TYPE_PROP = "snmpHandler.type";
	
	public static final String DEFAULT_TYPE_VALUE = "SCALAR";

	public static final String  TABLE_NAME_PROP = "tableName";
	
	public static final String  AUG_TABLE_NAME_PROP = "augmentingTableName";
	
	public static final String  TABLE_COLS_PROP = "tableCols";
	
	public static final String  TABLE_INDEX_COLS_PROP = "tableIndexCols";

	public static final String  SCALAR_NAME_PROP = "name";
	
	public static final String  SCALAR_NAMES_PROP = "names";
	
	public static final String  OID_TO_FETCH_PROP = "snmpHandler.oidToFetch";
	
	public static final String  MIBS_TO_LOAD_PROP = "snmpHandler.mibs";
	
	public static final String  ROW_INDEX_PROP = "index";
	
	public static final String  MIB_OVERIDE_PROP = "snmpHandler.mibOveride";
	
	/**
	 * Template operations supported by the handler
	 */
	public static enum TemplateOperation 
	{
        TABLE 
        {
			@Override
			List<String> perform(SNMPRequestBuilder requestBuilder,
					HandlerProperties handlerProperties) throws HandlerException 
			{
				return getTableRequest(requestBuilder, handlerProperties);
			} 
        }, 
        AUG_TABLE 
        {
			@Override
			List<String> perform(SNMPRequestBuilder requestBuilder,
					HandlerProperties handlerProperties) throws HandlerException 
			{
				return getAugTableRequest(requestBuilder, handlerProperties);
			} 
        },
        COMPLEX_TABLE 
        {
			@Override
			List<String> perform(SNMPRequestBuilder requestBuilder,
					HandlerProperties handlerProperties) throws HandlerException 
			{
				return getComplexTableRequest(requestBuilder, handlerProperties);
			} 
        },
        ROW 
        { 
			@Override
			List<String> perform(SNMPRequestBuilder requestBuilder,
					HandlerProperties handlerProperties) throws HandlerException 
			{
				return getRowRequest(requestBuilder, handlerProperties);
			}
        },
        COMPLEX_ROW 
        { 
			@Override
			List<String> perform(SNMPRequestBuilder requestBuilder,
					HandlerProperties handlerProperties) throws HandlerException 
			{
				return getComplexRowRequest(requestBuilder, handlerProperties);
			}
        },
        SCALAR 
        {
			@Override
			List<String> perform(SNMPRequestBuilder requestBuilder,
					HandlerProperties handlerProperties) throws HandlerException 
			{
				return getScalarRequest(requestBuilder, handlerProperties);
			} 
        };
        
        abstract List<String> perform(SNMPRequestBuilder requestBuilder, HandlerProperties handlerProperties) throws HandlerException;
        
    	/**
    	 * Get a table request (series of OIDs) for the given template.
    	 * 
    	 * @param requestBuilder the builder used to build the request
         * @param handlerProps - properties needed to build the template
    	 * @return A list of OIDs 
    	 * @throws HandlerException
    	 */
    	public List<String> getTableRequest(SNMPRequestBuilder requestBuilder, HandlerProperties handlerProps) 
				throws HandlerException
		{
			try {
				return requestBuilder.getTable(getProp(TABLE_NAME_PROP, handlerProps));
			} catch (SNMPRequestBuilderException e) {
				throw new HandlerException(HandlerErrorCode.ERROR_HANDLER_ERROR,"Failed to build SNMP Request: "+e.getMessage(),e);
			}
		}
    	
    	/**
    	 * Get an augmented table request (series of OIDs) for the given template.
    	 * 
    	 * @param requestBuilder the builder used to build the request
         * @param handlerProps - properties needed to build the template
    	 * @return A list of OIDs 
    	 * @throws HandlerException
    	 */
    	public List<String> getAugTableRequest(SNMPRequestBuilder requestBuilder, HandlerProperties handlerProps) 
				throws HandlerException
		{
			try {
		        return requestBuilder.getTable(getProp(TABLE_NAME_PROP, handlerProps), getProp(AUG_TABLE_NAME_PROP, handlerProps));
			} catch (SNMPRequestBuilderException e) {
				throw new HandlerException(HandlerErrorCode.ERROR_HANDLER_ERROR,"Failed to build SNMP Request: "+e.getMessage(),e);
			}
		}
		    	
    	/**
    	 * Get a table request (series of OIDs) for a list of columns.
    	 * 
    	 * @param requestBuilder the builder used to build the request
         * @param handlerProps - properties needed to build the template
    	 * @return A list of OIDs 
    	 * @throws HandlerException
    	 */
    	public List<String> getComplexTableRequest(SNMPRequestBuilder requestBuilder, HandlerProperties handlerProps) 
				throws HandlerException
		{

    		List<String> colList = getPropAsList(TABLE_COLS_PROP, handlerProps, true);
    		String tableName = handlerProps.getProperty(TABLE_NAME_PROP);

    		try {
                // tableName is optional here; without it the columns alone define the table.
                if (tableName == null) {
                    return requestBuilder.getTable(colList);
	            } else {
                    return requestBuilder.getTable(tableName,colList);
	            }
            } catch (SNMPRequestBuilderException e) {
                throw new HandlerException(HandlerErrorCode.ERROR_HANDLER_ERROR,"Failed to build SNMP Request: "+e.getMessage(),e);
            }
            
		}
    	
    	/**
    	 * Get a row request (series of OIDs) for the given template.
    	 * 
    	 * @param requestBuilder the builder used to build the request
         * @param handlerProps - properties needed to build the template
    	 * @return A list of OIDs 
    	 * @throws HandlerException
    	 */
    	public List<String> getRowRequest(SNMPRequestBuilder requestBuilder, HandlerProperties handlerProps) 
				throws HandlerException
		{

    		
    		String rowToFetch = getProp(TABLE_NAME_PROP, handlerProps);
    		String rowIndexString = handlerProps.getProperty(ROW_INDEX_PROP);

    		// Without an explicit index, the index comes from a tableCols map, or else from every
    		// simple property except tableName, so extra scalar properties become index values.
    		if (rowIndexString == null) 
    		{
	            Map<String,String> colsValue = getPropAsMap(TABLE_COLS_PROP, handlerProps, false);
	            
	            if (colsValue == null) 
	            {
	            	// asJavaProperties drops MAP, LIST, OBJECT and XML values, so only scalar
	            	// properties take part as index columns.
	            	colsValue = asJavaProperties(handlerProps);
	            	colsValue.remove(TABLE_NAME_PROP);
	            }
	           
	            try {
					return requestBuilder.getRow(rowToFetch, colsValue);
				} catch (SNMPRequestBuilderException e) {
					throw new HandlerException(HandlerErrorCode.ERROR_HANDLER_ERROR,"Failed to build SNMP Request: "+e.getMessage(),e);
				}
	        } else {
	        	try {
					return requestBuilder.getRow(rowToFetch, rowIndexString);
				} catch (SNMPRequestBuilderException e) {
					throw new HandlerException(HandlerErrorCode.ERROR_HANDLER_ERROR,"Failed to build SNMP Request: "+e.getMessage(),e);
				}
	        }
            
		}
    	
    	/**
    	 * Get a row request (series of OIDs) for the given template.
    	 * 
    	 * @param requestBuilder the builder used to build the request
         * @param handlerProps - properties needed to build the template
    	 * @return A list of OIDs 
    	 * @throws HandlerException
    	 */
    	public List<String> getComplexRowRequest(SNMPRequestBuilder requestBuilder, HandlerProperties handlerProps)
				throws HandlerException
		{
    		List<String> cols = getPropAsList(TABLE_COLS_PROP, handlerProps, true);
    		String rowIndexString =  handlerProps.getProperty(ROW_INDEX_PROP);
    		String tableName = handlerProps.getProperty(TABLE_NAME_PROP); 
    		Map<String,String> iCols = null;
    	
            try {
                // An explicit index takes priority over any index-column map.
                if (rowIndexString == null) {
                    iCols = getPropAsMap(TABLE_INDEX_COLS_PROP, handlerProps, false);
                    if (iCols == null) {
                        iCols = asJavaProperties(handlerProps);
                        iCols.remove(TABLE_COLS_PROP);
                        // DEVICE_ID and tableCols are removed so they are not taken as index
                        // columns.
                        iCols.remove("DEVICE_ID");

                        if (tableName != null) {
                            // The table's own columns are put before the requested columns, in a
                            // copy, so the list object held in the properties stays as it is.
                            cols = new ArrayList<String>(cols);
                            cols.addAll(0, requestBuilder.getTable(tableName));
                        }
                        return requestBuilder.getRow(cols, iCols);
                    } else {
                        // With explicit index columns a table name is required, and the
                        // three-argument getRow is used.
                        String tableNameCheck = getProp(TABLE_NAME_PROP, handlerProps);
                        return requestBuilder.getRow(tableNameCheck, iCols, cols);
                    } 
                } else {
                    return requestBuilder.getRow(cols, rowIndexString);                      
	        	}
    		} catch (SNMPRequestBuilderException e) { 
                throw new HandlerException(HandlerErrorCode.ERROR_HANDLER_ERROR,"Failed to build SNMP Request: "+e.getMessage(),e);
    		}            
		}
    	
    	public HashMap<String, String> asJavaProperties(HandlerProperties handlerProps) {
    		HashMap<String, String> result = new HashMap<String,String>();
    		
    		for (String key : handlerProps.keySet())
			{
				Value value = handlerProps.getPropertyValue(key);

				if (value != null) {
					if (value.getValueType() == Value.ValueType.OBJECT ||
    				value.getValueType() == Value.ValueType.MAP ||
    				value.getValueType() == Value.ValueType.LIST ||
    				value.getValueType() == Value.ValueType.XML)
    					continue;

    				String strValue = value.asString();
    				result.put(key,strValue);
    			}
			}
    		
    		return result;
    	}
    	
    	/**
    	 * Get a scalar request (series of OIDs) for the given template.
    	 * 
    	 * @param requestBuilder the builder used to build the request
         * @param handlerProps - properties needed to build the template
    	 * @return A list of scalar OIDs 
    	 * @throws HandlerException
    	 */
    	public List<String> getScalarRequest(SNMPRequestBuilder requestBuilder, HandlerProperties handlerProps)
    	throws HandlerException
		{

    		List<String> scalars;
			try {
				scalars = getPropAsList(SCALAR_NAMES_PROP, handlerProps, false);

	    		// "names" takes priority over "name"; "name" is required only when "names" is
	    		// absent.
	    		if (scalars != null) return requestBuilder.getScalars(scalars);
	    		
	    		return requestBuilder.getScalar(getProp(SCALAR_NAME_PROP, handlerProps));
			} catch (Exception e) {
				throw new HandlerException(HandlerErrorCode.ERROR_HANDLER_ERROR,"Failed to build SNMP Request: "+e.getMessage(),e);
			}
    		
		}
    	
    	/**
    	 * Throws when the property is absent; an empty string is accepted.
    	 */
    	private String getProp(String propName, HandlerProperties props)
		throws HandlerException
    	{
    		String value = props.getProperty(propName);
    		
    		if (value == null) throw new HandlerException(HandlerErrorCode.ERROR_HANDLER_ERROR,"Required parameter "+propName+" is missing");
    		
    		return value;
    	}
    	
    	/**
    	 * Accepts either a List object or its string form parsed by StringListType; a missing
    	 * optional value returns null, and a List is returned as is, without a copy or element
    	 * checks.
    	 */
    	private List<String> getPropAsList(String propName, HandlerProperties props, boolean required) 
				throws HandlerException
    	{
    		List<String> value = null;
    		
    		Object objValue = props.getObject(propName); 
    		
    		if (objValue == null) {
    			if (required) {
    				throw new HandlerException(HandlerErrorCode.ERROR_HANDLER_ERROR, "Required parameter " + propName + " is missing");
    			} 
    		} else if (objValue instanceof List) {
    			value = (List<String>) objValue;
    		} else {
    			try {
    				value = StringListType.fromString(objValue.toString());
    			} catch (TypeException e) {
        			throw new HandlerException(HandlerErrorCode.ERROR_HANDLER_ERROR,"Required parameter "+propName+" is malformed");
    			}
	    	}
    		
    		return value;
    	}
    	
    	/**
    	 * Same contract as getPropAsList, but for maps: a Map object is returned as is, and a
    	 * string is parsed by ValueMapType and converted to strings.
    	 */
    	private Map<String,String> getPropAsMap(String propName, HandlerProperties props, boolean required) 
				throws HandlerException
    	{
    		
    		Object objValue = props.getObject(propName); 
    		
    		if (objValue == null) {
    			if (required) {
    				throw new HandlerException(HandlerErrorCode.ERROR_HANDLER_ERROR, "Required parameter " + propName + " is missing");
                } else {
			        return null;
			    }
    		} else if (objValue instanceof Map) {
    			return (Map<String,String>) objValue;
    		} else {
    			try {
    				return ValueUtils.asStrings(ValueMapType.fromString(objValue.toString()));
    			} catch (TypeException e) {
        			throw new HandlerException(HandlerErrorCode.ERROR_HANDLER_ERROR,"Required parameter "+propName+" is malformed");
    			}
	    	}
    	}

      }
	
	/**
	 * The fields below are set once in configure and then shared by all handle calls.
	 */
	protected SNMPRequestBuilder requestBuilder = null;
	protected TemplateOperation requestOperation = null;
	protected List<String> oidsToFetch = null;
	protected String tableToFetch = null;

	protected SNMPActionContext snmpContext;
	protected boolean isGenericAction;
	protected String mibsToFetch;

    public SNMPRequestTemplaterHandler() {
        super(null, "SNMP_REQUEST");
	}

	@Override
	public HandlerPropertyDescriptor[] getPropertyDescriptors() 
	{
		ArrayList<HandlerPropertyDescriptor> result = new ArrayList<HandlerPropertyDescriptor>();
		result.addAll(Arrays.asList(super.getPropertyDescriptors()));

		// EnumSet.range depends on declaration order: TABLE must stay first and SCALAR last, or
		// new operations fall outside the offered choices.
		HandlerPropertyDescriptorEnum type = new HandlerPropertyDescriptorEnum(TEMPLATE_TYPE_PROP, EnumSet.range(TemplateOperation.TABLE, TemplateOperation.SCALAR));
		HandlerPropertyDescriptorSNMPChooser oids = new HandlerPropertyDescriptorSNMPChooser(OID_TO_FETCH_PROP, HandlerPropertyDescriptorSNMPChooser.ChooserType.OID, true);
		HandlerPropertyDescriptorSNMPChooser mibs = new HandlerPropertyDescriptorSNMPChooser(MIBS_TO_LOAD_PROP, HandlerPropertyDescriptorSNMPChooser.ChooserType.MIB, false);
		HandlerPropertyDescriptorString tableToFetch = new HandlerPropertyDescriptorString(TABLE_NAME_PROP);

		tableToFetch.setStandalone(false);

		oids.addDependant(mibs);
		oids.addDependant(type);
		oids.addDependant(tableToFetch);
		result.add(type);
		result.add(oids);
		result.add(mibs);
		result.add(tableToFetch);

		result.add(new HandlerPropertyDescriptorFile(MIB_OVERIDE_PROP, "xml",true));

		return result.toArray(new HandlerPropertyDescriptor[0]);
	}

	@Override
	public void configure(ClassLoader loader, ConfigureContext configureContext)
		throws HandlerException 
	{
		super.configure(loader, configureContext);

		Properties properties = configureContext.getProperties();
		String actionName = properties.getProperty(HandlerProperties.ACTION_NAME);
		String mibOveride = properties.getProperty(MIB_OVERIDE_PROP);

		MibDataProvider mibProvider = null;

		try {

			// With an override file, one provider is registered per action name, so the first
			// configure for that name loads the override XML and later ones reuse it without
			// reloading.
			if (mibOveride != null) {
				try {
					mibProvider = MibDataProviderFactory.getProvider(actionName);
				} catch (MibDataProviderException e) {
					// The override provider is built on top of the default provider, so objects
					// not in the override file still resolve from the standard MIBs.
					mibProvider = new MibDataProviderXML(actionName, MibDataProviderFactory.getProvider());
					mibProvider.addMibPath(getMibXMLPath(loader, mibOveride));

					MibDataProviderFactory.registerProvider(actionName, mibProvider);
				}
			} else{
				mibProvider = MibDataProviderFactory.getProvider();
			}

		} catch (MibDataProviderException e) {
			// A provider failure is reported as a problem, not thrown; mibProvider may then stay
			// null, the MIB loading loop below is skipped, and the builder receives null.
			configureContext.addHandlerProblem(
					new HandlerProblem(actionName+"/"+actionName+".par", "Failed to configure Mib Data Provider ", Severity.ERROR));
		}

		snmpContext = new SNMPActionContext(actionName);
		requestBuilder = new SNMP4JRequestBuilder(mibProvider);
		isGenericAction =  actionName != null ? actionName.startsWith("snmpGet") : false;

		String templaterType = properties.getProperty(TEMPLATE_TYPE_PROP,DEFAULT_TYPE_VALUE);

        try {
			// valueOf is case-sensitive and must match a constant name exactly; an unknown type
			// fails configuration rather than falling back to SCALAR.
			this.requestOperation = TemplateOperation.valueOf(templaterType);
		} catch (Exception e) {
			throw new HandlerException(HandlerErrorCode.ERROR_HANDLER_ERROR, "Can't create templater with type: "+templaterType);
		}

		Object oidsObj = properties.get(OID_TO_FETCH_PROP);
		if (oidsObj != null) {
			// A single configured OID arrives as a plain value; it is wrapped so oidsToFetch is
			// always a list.
			if (!(oidsObj instanceof List)) {
				oidsToFetch = new ArrayList<String>();
				oidsToFetch.add(oidsObj.toString());
			} else {
				oidsToFetch = (List) oidsObj;
			}
		}

		mibsToFetch = properties.getProperty(MIBS_TO_LOAD_PROP, "");

		// Splits on any run of whitespace or commas, e.g. "IF-MIB, SNMPv2-MIB" gives two names; a
		// leading separator yields an empty first element, which the length check skips.
		String[] mibs = mibsToFetch.split("[\\s,]+");
		boolean loaded = false;

		for (String mib : mibs) {
			if (mib.length() > 0 && mibProvider != null) {
				try {
					loaded = mibProvider.loadMib(mib);
				} catch (MibDataProviderException e) {
					loaded = false;
				}

				if(!loaded) configureContext.addHandlerProblem(
					new HandlerProblem(actionName+"/"+actionName+".par", "Failed to load Mib: "+mib+
						". Check MIB is available in the user directory.",Severity.ERROR));
			}
		}

		this.tableToFetch = properties.getProperty(TABLE_NAME_PROP);
	}
	
	@Override
	public void handle(ThreadLocalUtils utils, HandlerContext handlerContext, HandlerProperties handlerProps)
		throws HandlerException
	{
		SNMPActionContext contextToUse = snmpContext;
		// Actions whose name starts with "snmpGet" build a fresh context per call from the dynamic
		// properties, so concurrent calls never share one OID list; the populated-check below
		// still runs and may replace this context.
		if (isGenericAction) {
			contextToUse = new SNMPActionContext();
			List<String> requestList = requestOperation.perform(requestBuilder, handlerProps);
			contextToUse.setRequestOidList(requestList);
		} 
		
		// Only the first call, when the shared context is still unpopulated, fills it; later calls
		// reuse its OID list unchanged, except for ROW and COMPLEX_ROW, which rebuild per call
		// because the row index or index columns can differ each time.
		if (!snmpContext.isPopulated()) { 
			addStaticParams(handlerProps);
			List<String> requestList = requestOperation.perform(requestBuilder, handlerProps);
			snmpContext.setRequestOidList(requestList);
		} else if (TemplateOperation.ROW == requestOperation 
				|| TemplateOperation.COMPLEX_ROW == requestOperation) {
			// A copy of the shared context is updated so the shared template keeps its original
			// OID list while this call gets the row-specific one.
			contextToUse = new SNMPActionContext(snmpContext);
			addStaticParams(handlerProps);
			List<String> requestList = requestOperation.perform(requestBuilder, handlerProps);
			contextToUse.updateRequestList(requestList);
		}
		// The MIB list is passed on so downstream handlers see which MIBs this request used.
		handlerProps.setProperty(MIBS_TO_LOAD_PROP, mibsToFetch);
		handlerProps.setObject(getOutPropertyName(), contextToUse);
	}

	/**
	 * Static OIDs from configuration override or supply the dynamic properties the chosen
	 * operation reads; with no static OIDs the call properties are used as given.
	 */
	private void addStaticParams(HandlerProperties handlerProps) {
        /* add static parameters to dynamic ones */
        if (oidsToFetch == null || oidsToFetch.isEmpty()) 	return;
		switch (requestOperation) {
			case TABLE :
	            handlerProps.setProperty(TABLE_NAME_PROP,oidsToFetch.get(0));
				break;
			case AUG_TABLE : {
				// AUG_TABLE takes its two names from static OIDs only when exactly two are
				// configured; otherwise both names must already be in the properties.
				if(oidsToFetch.size() == 2){ 
					handlerProps.setProperty(TABLE_NAME_PROP, oidsToFetch.get(0));
					handlerProps.setProperty(AUG_TABLE_NAME_PROP,oidsToFetch.get(1));
				}
			}
				break;
			case COMPLEX_TABLE :
				handlerProps.setObject(TABLE_COLS_PROP,oidsToFetch);
				// For column-based operations an existing dynamic tableName wins over the
				// configured one.
				if (!handlerProps.containsKey(TABLE_NAME_PROP) && tableToFetch != null) {
			  		handlerProps.setProperty(TABLE_NAME_PROP,tableToFetch);
				}
				break;
			case ROW :
				handlerProps.setProperty(TABLE_NAME_PROP,oidsToFetch.get(0));
				break;
			case COMPLEX_ROW :
				handlerProps.setObject(TABLE_COLS_PROP,oidsToFetch);

				if (!handlerProps.containsKey(TABLE_NAME_PROP) && tableToFetch != null) {
			  		handlerProps.setProperty(TABLE_NAME_PROP,tableToFetch);
				}
				break;
			case SCALAR :
				// One static OID fills "name"; two or more fill "names", which getScalarRequest
				// checks first.
				if (oidsToFetch.size() == 1) {
					handlerProps.setProperty(SCALAR_NAME_PROP, oidsToFetch.get(0));
				} else {
					handlerProps.setObject(SCALAR_NAMES_PROP, oidsToFetch);   	
				}
				
				break;
		}
	}

	private String getMibXMLPath(ClassLoader loader, String mibFile) throws HandlerException {
		
		// Only the first leading slash is removed, because ClassLoader.getResource resolves names
		// without a leading slash, e.g. "/mibs/x.xml" becomes "mibs/x.xml".
		if (mibFile.startsWith("/")) {
			mibFile = mibFile.replaceFirst("/", "");
		}

		URL fileURL = loader.getResource(mibFile);

        if (fileURL == null) {
			throw new HandlerException(HandlerErrorCode.ERROR_HANDLER_ERROR, "Failed to find mib xml file: \""+mibFile+"\"");
		}

		// The URL path is returned undecoded, so characters such as spaces stay percent-encoded.
		return fileURL.getPath();
	}
}
