/*
 * Runs an SNMP request asynchronously by handing it to a pluggable SNMPTransportHandlerImpl, then
 * repackages the raw result list for SNMPResultHandler. configure records the tuning properties as
 * strings, creates the implementation named by the SNMPTransportHandlerMgmt bean, and parses the
 * operation type. handleAsync copies the recorded settings into the request's HandlerProperties
 * and calls the implementation with a TransportCallback. When the implementation finishes, the
 * callback wraps the list in the output property into a FileBasedSNMP4JResponse.SnmpResponse
 * tagged TABLE, ROW or SCALAR. It then signals the outer callback with either a result or an
 * exception. The synchronous handle always throws, so only the asynchronous path produces output.
 */
package com.cisco.nm.pal.customhandler.snmp;

import com.cisco.nm.pal.handler.ConfigureContext;
import com.cisco.nm.pal.handler.DeviceHandlerException;
import com.cisco.nm.pal.handler.HandlerAsync;
import com.cisco.nm.pal.handler.HandlerCallback;
import com.cisco.nm.pal.handler.HandlerCallbackWrapped;
import com.cisco.nm.pal.handler.HandlerContext;
import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.pal.handler.HandlerFactory;
import com.cisco.nm.pal.handler.HandlerProperties;
import com.cisco.nm.pal.handler.HandlerPropertyDescriptor;
import com.cisco.nm.pal.handler.HandlerPropertyDescriptorBoolean;
import com.cisco.nm.pal.handler.HandlerPropertyDescriptorEnum;
import com.cisco.nm.pal.handler.HandlerPropertyDescriptorHelpInformation;
import com.cisco.nm.pal.handler.HandlerPropertyDescriptorString;
import com.cisco.nm.pal.handler.InOutHandler;
import com.cisco.nm.pal.run.ThreadLocalUtils;
import com.cisco.nm.pal.snmp.TableFetchSpec;
import com.cisco.nm.pal.snmp.snmp4j.FileBasedSNMP4JResponse;
import com.cisco.nm.util.types.Value;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Properties;

/**
 * Handler which performs SNMP simple operations (such as get_next, get, 
 * get_bulk) by delegating to the configured transport implementation.
 */
public class SNMPTransportHandler extends InOutHandler implements HandlerAsync
{
    /**
     * Configuration key whose value is the name of the property holding the device id; that id
     * becomes the subject of error reports.
     */
    public static final String DEVICE_ID_PROPERTY = "device_id_property";
    public static final String SNMP_REQUEST_PROP = "SNMP_REQUEST";
    /**
     * Also the name SNMPResultHandler reads its input from.
     */
    public static final String SNMP_RESULT_PROP = "SNMP_RESULTS";
    
    public static final String TEMPLATE_TYPE_PROP = "snmpHandler.type";
    public static final String DEFAULT_TYPE_VALUE = "SCALAR";
    
    /**
     * These keys are read in configure and written unchanged into each request's HandlerProperties
     * by handleAsync, where the implementation can read them.
     */
    public static final String MAX_REPS_PROP = "maxReps";
    public static final String MAX_OIDS_PROP = "maxOids";
    public static final String NO_GET_BULK = "noGetBulk";
    
    public static final String WALK_TYPE_PROP = "walkType";
    public static final String MAX_OIDS_PER_PDU_PROP = "maxOidsPerPdu";
    public static final String MAX_TABLE_ROWS_PROP = "maxTableRows";
    public static final String IGNORE_LEXICOGRAPHIC_ORDER_PROP = "ignoreLexOrder";


    /**
     * TransportCallback maps these to a response DataCategory: the three table forms to TABLE, the
     * two row forms to ROW, and SCALAR to SCALAR.
     */
    public enum TransportOperation { TABLE,AUG_TABLE,COMPLEX_TABLE,ROW,COMPLEX_ROW,SCALAR };
    protected TransportOperation requestOperation;

    /**
     * Created in configure from the class name the management bean returns; it does the actual
     * SNMP work.
     */
    private SNMPTransportHandlerImpl actualHandler;
    /**
     * Raw strings from configure, null when unset; handleAsync decides which of them to forward.
     */
    private String maxRepsString;
    private String maxOidsString;
    private String useGetNextString;
    /**
     * Holds this default until configure reads DEVICE_ID_PROPERTY, whose own default is also
     * DEVICE_ID.
     */
    private String deviceIdParameterName = "DEVICE_ID";
    private String walkTypeString;
    private String maxOidsPerPduString;
    private String maxTableRowsString;
    private String ignoreLexOrder;

    /**
     * Combo choices for the three OID-count settings: index 0 is "Default" and indexes 1 to 100
     * hold "1" to "100", making 101 entries in all.
     */
    private static String[] COMBO_STR_OID_NUMS = new String[101];
    private static String[] COMBO_BOOLEAN = { "Default", "true", "false" };
    /**
     * Row-limit choices: "None", then 10000 up to 100000 in steps of 10000.
     */
    private static String[] COMBO_STR_MAX_NUMS = {"None", "10000", "20000", "30000", "40000", "50000", "60000", "70000", "80000", "90000", "100000" };

    static {
        COMBO_STR_OID_NUMS[0] = "Default";
        for (int i = 1; i < 101; i++) {
            COMBO_STR_OID_NUMS[i] = String.valueOf(i);
        }
    }

    public SNMPTransportHandler()
    {
        // TransportCallback reads the request context from the input name and replaces the list
        // stored under the output name.
        super(SNMP_REQUEST_PROP, SNMP_RESULT_PROP);
    }

    public void configure(ClassLoader loader, ConfigureContext configureContext) throws HandlerException
    {
    	Properties properties = configureContext.getProperties();    
    	maxRepsString = properties.getProperty(MAX_REPS_PROP);
    	maxOidsString = properties.getProperty(MAX_OIDS_PROP);
    	useGetNextString = properties.getProperty(NO_GET_BULK);

    	walkTypeString = properties.getProperty(WALK_TYPE_PROP);
    	maxOidsPerPduString = properties.getProperty(MAX_OIDS_PER_PDU_PROP);
    	maxTableRowsString = properties.getProperty(MAX_TABLE_ROWS_PROP);
    	ignoreLexOrder = properties.getProperty(IGNORE_LEXICOGRAPHIC_ORDER_PROP);


    	SNMPTransportHandlerMgmtMBean snmpHandlerMgmtMBean = SNMPTransportHandlerMgmt.instance();
    	String snmpHandlerClassName = snmpHandlerMgmtMBean.getSNMPTransportHandlerClass();
    	// The implementation class is loaded through this class's own class loader, not the loader
    	// passed in; with the bean's default it is SNMP4JTransportHandler.
    	actualHandler = (SNMPTransportHandlerImpl)HandlerFactory.newObjectInstanceWithException(getClass().getClassLoader(), 
    			snmpHandlerClassName);
    	if (actualHandler == null)
    	{
    		throw new HandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR,
    				"Failed to create SNMPTransportHandler named " + snmpHandlerClassName);
    	}
    	// Back-reference that the implementation's default handleAsync uses to find the device id
    	// property name when it reports a failure.
    	actualHandler.setHandler(this);

    	configureContext.getMetaTags().add("DEVICE_HANDLER_METATAG");

    	// The operation type is parsed only after the base configure; an unknown name such as
    	// "COLUMN" becomes a HandlerException naming the bad value.
    	super.configure(loader, configureContext);
    	final String transportType = properties.getProperty(TEMPLATE_TYPE_PROP, DEFAULT_TYPE_VALUE);
    	try {
    		requestOperation = TransportOperation.valueOf(transportType);
    	} catch (Exception e) {
    		throw new HandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR, 
    				"Can't create transport with type: "+transportType);
    	}

    	deviceIdParameterName = configureContext.getProperties().getProperty(DEVICE_ID_PROPERTY, "DEVICE_ID");
    }

    public void handle(ThreadLocalUtils utils, HandlerContext handlerContext, HandlerProperties handlerProperties) throws HandlerException
    { 
    // Every call fails, because this handler produces results only through handleAsync.
    throw new HandlerException(HandlerException.HandlerErrorCode.UNSPECIFIED_ERROR, "Synchronous method called");
    }

    public HandlerPropertyDescriptor[] getPropertyDescriptors()
    {
    	ArrayList<HandlerPropertyDescriptor> result = new ArrayList<HandlerPropertyDescriptor>();

    	result.add(new HandlerPropertyDescriptorString(DEVICE_ID_PROPERTY, HandlerPropertyDescriptorString.StringType.VariableReference, "DEVICE_ID"));
    	result.addAll(Arrays.asList(super.getPropertyDescriptors()));
    	// Offers every TransportOperation from TABLE through SCALAR, with SCALAR as the default.
    	result.add(new HandlerPropertyDescriptorEnum(TEMPLATE_TYPE_PROP, EnumSet.range(TransportOperation.TABLE, TransportOperation.SCALAR), DEFAULT_TYPE_VALUE));

    	// Going by this help text, Max Repetitions 10 with Unique OIDs 5 gives 50 OIDs, so a
    	// per-PDU limit of 20 may lead the transport to override both settings.
    	HandlerPropertyDescriptorHelpInformation help = new HandlerPropertyDescriptorHelpInformation(
    	"Maximum OIDs Per Request (The maximum number of OIDs to request in a single PDU. If\nthis is < (Maximum Repetitions * Unique OIDs Per Request), the transport may overide any values\nspecified for 'Max Repetitions'  and 'Unique OIDs per request'):");

    	HandlerPropertyDescriptorString maxOidsHPD = new HandlerPropertyDescriptorString(MAX_OIDS_PER_PDU_PROP, HandlerPropertyDescriptorString.StringType.Combo, COMBO_STR_OID_NUMS, help);
    	result.add(maxOidsHPD);

    	help = new HandlerPropertyDescriptorHelpInformation(
    			"Max Repetitions (for Table Requests using GET_BULK):");
    	HandlerPropertyDescriptorString maxRepsHPD = new HandlerPropertyDescriptorString(MAX_REPS_PROP, HandlerPropertyDescriptorString.StringType.Combo, COMBO_STR_OID_NUMS, help);
    	result.add(maxRepsHPD);


    	help = new HandlerPropertyDescriptorHelpInformation(
    			"Unique OIDs Per Request:");
    	HandlerPropertyDescriptorString oidsPerRequestHPD = new HandlerPropertyDescriptorString(MAX_OIDS_PROP, HandlerPropertyDescriptorString.StringType.Combo, COMBO_STR_OID_NUMS, help);
    	result.add(oidsPerRequestHPD);

    	help = new HandlerPropertyDescriptorHelpInformation(
    	"Table Retrieval Algorithim (for Table Requests): "); 

    	// Offers the walk types from ROW_BY_ROW_DENSE through COL_BY_COL in declaration order,
    	// with ROW_BY_ROW_DENSE as the default.
    	HandlerPropertyDescriptorEnum tableWalkHPD = new HandlerPropertyDescriptorEnum(WALK_TYPE_PROP, 
    			EnumSet.range(TableFetchSpec.WalkType.ROW_BY_ROW_DENSE, TableFetchSpec.WalkType.COL_BY_COL), TableFetchSpec.WalkType.ROW_BY_ROW_DENSE.name());
    	tableWalkHPD.setHelpInformation(help);
    	result.add(tableWalkHPD);

    	help = new HandlerPropertyDescriptorHelpInformation(
    			"Use GET_NEXT rather than GET_BULK (for Table Requests):");
    	// A three-way combo rather than a boolean, so the string "Default" can be stored instead
    	// of true or false.
    	HandlerPropertyDescriptorString forceGetNextHPD = new HandlerPropertyDescriptorString(NO_GET_BULK, HandlerPropertyDescriptorString.StringType.Combo, COMBO_BOOLEAN, help);
    	result.add(forceGetNextHPD);

    	help = new HandlerPropertyDescriptorHelpInformation(
    			"Ignore Lexicographic Ordering (NOTE: Dangerous and not supported by all walk types):");
    	// configure keeps this value as a string, not a Boolean, and handleAsync forwards it
    	// whenever it is set.
    	HandlerPropertyDescriptorBoolean ignoreLexico = new HandlerPropertyDescriptorBoolean(IGNORE_LEXICOGRAPHIC_ORDER_PROP, Boolean.FALSE, help);
    	result.add(ignoreLexico);

    	help = new HandlerPropertyDescriptorHelpInformation(
    			"Maximum Rows to Return (for Table Requests where Ignore Lexicographic Ordering is true):");
    	HandlerPropertyDescriptorString maxRowsHPD = new HandlerPropertyDescriptorString(MAX_TABLE_ROWS_PROP, HandlerPropertyDescriptorString.StringType.Combo, COMBO_STR_MAX_NUMS, help);
    	result.add(maxRowsHPD);
    	return (result.toArray(new HandlerPropertyDescriptor[0]));
    }

    /**
     * @return Returns the requestOperation.
     */
    public TransportOperation getRequestOperation()
    {
        return requestOperation;
    }

    public String getDeviceIdParameterName()
    {
        return deviceIdParameterName;
    }

	@Override
	public void handleAsync(final HandlerCallback callback,  final ThreadLocalUtils utils, final HandlerContext handlerContext, final HandlerProperties handlerProperties) 
	{
	    	// These three are forwarded only when non-null and non-empty, so an empty setting
	    	// leaves any value already in the request's properties untouched.
	    	if (maxRepsString != null && maxRepsString.length() > 0)
	    	{
	    		handlerProperties.setProperty(MAX_REPS_PROP, maxRepsString);
	    	}
	    	
	    	if (useGetNextString != null && useGetNextString.length() > 0)
	    	{
	    		handlerProperties.setProperty(NO_GET_BULK, useGetNextString);
	    	}

	    	if (maxOidsString != null && maxOidsString.length() > 0)
	    	{
	    		handlerProperties.setProperty(MAX_OIDS_PROP, maxOidsString);
	    	}
	    	
	    	// The remaining four are forwarded whenever they are non-null, so an empty string is
	    	// copied through as it is.
	    	if (walkTypeString != null)
	    	{
	    		handlerProperties.setProperty(WALK_TYPE_PROP, walkTypeString);
	    	}

	    	if (maxOidsPerPduString != null)
	    	{
	    		handlerProperties.setProperty(MAX_OIDS_PER_PDU_PROP, maxOidsPerPduString);
	    	}
	    	
	    	if (maxTableRowsString != null)
	    	{
	    		handlerProperties.setProperty(MAX_TABLE_ROWS_PROP, maxTableRowsString);
	    	}
	    	
	    	if (ignoreLexOrder != null)
	    	{
	    		handlerProperties.setProperty(IGNORE_LEXICOGRAPHIC_ORDER_PROP, ignoreLexOrder);
	    	}
		// The callback keeps the request's properties and context so it can build the response and
		// report to the outer callback when the implementation finishes, possibly on another
		// thread.
		actualHandler.handleAsync(new TransportCallback(callback, handlerProperties, handlerContext), utils, handlerContext, handlerProperties);
	}
	/**
	 * Adapts implementation callbacks to the handler framework: on success it finishes the output,
	 * and on failure it forwards the error to the wrapped HandlerCallback.
	 */
	private class TransportCallback extends HandlerCallbackWrapped implements SNMPTransportHandlerImplCallback
	{
		private HandlerProperties handlerProperties;
		private HandlerContext handlerContext;

		public TransportCallback(
				HandlerCallback handlerCallback, HandlerProperties handlerProperties, HandlerContext handlerContext)
		{
			super(handlerCallback, SNMPTransportHandler.this);
			this.handlerProperties = handlerProperties;
			this.handlerContext = handlerContext;
		}

		@Override
		public void snmpTransportHandlerImplComplete()
		{
			try {
				// The request context stored under the input property is passed together with the
				// data into the new response.
				SNMPActionContext context = (SNMPActionContext)
				handlerProperties.getObject(getInPropertyName());
				FileBasedSNMP4JResponse.SnmpResponse.DataCategory dataCategory = null;
				switch(requestOperation) {
				case TABLE:
				case AUG_TABLE:
				case COMPLEX_TABLE:
					dataCategory = FileBasedSNMP4JResponse.SnmpResponse.DataCategory.TABLE;
					break;
				case ROW:
				case COMPLEX_ROW:
					dataCategory = FileBasedSNMP4JResponse.SnmpResponse.DataCategory.ROW;
					break;
				case SCALAR:
					dataCategory = FileBasedSNMP4JResponse.SnmpResponse.DataCategory.SCALAR;
					break;
				}
				// The implementation is expected to have left a List of results under the output
				// property; below, it is replaced by the wrapped response under the same name.
				List<?> resultList = (List<?>)
				handlerProperties.getObject(getOutPropertyName());
				FileBasedSNMP4JResponse.SnmpResponse response =
					new FileBasedSNMP4JResponse.SnmpResponse(dataCategory, resultList, context);
				// SNMPResultHandler later casts this stored object back to SnmpResponse.
				handlerProperties.setPropertyValue(getOutPropertyName(), new Value(
					response, new FileBasedSNMP4JResponse.SnmpResponseType()));
			} catch (Throwable th) {
				// Any failure here, including a wrong type in either property, is reported as a
				// DeviceHandlerException whose subject is the device id read through
				// getDeviceIdParameterName.
				String subject = 
					handlerProperties.getProperty(getDeviceIdParameterName());
				super.handlerException(handlerContext, SNMPTransportHandler.this, new DeviceHandlerException(
					HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR, subject, "Failed processing SNMP result", th));
				// Returning here keeps the outer callback from also receiving a result for the
				// same request.
				return;
			}
			super.handlerResult(handlerContext, SNMPTransportHandler.this);
		}

		@Override
		public void snmpTransportHandlerImplException(HandlerException he)
		{
			// Failures from the implementation pass through unchanged.
			super.handlerException(handlerContext, SNMPTransportHandler.this, he);
		}
	}
}
