/*
 * Turns an SNMP response left by the transport step into an XML Document and stores it as this
 * handler's output. configure picks one result builder from the properties: raw bytes, a
 * mapping-file builder, or the plain SNMP4J builder. It loads mapping rules when a .map parser is
 * named, and it fixes the result operation and row output type. handle then reads the SnmpResponse
 * from SNMP_RESULTS and the SNMPActionContext from SNMP_REQUEST, puts the row output type on the
 * context, and calls the builder method that matches the operation. configure must run before
 * handle, because handle relies on the builder and operation that configure sets.
 */
package com.cisco.nm.pal.customhandler.snmp;

import com.cisco.nm.pal.handler.ConfigureContext;
import com.cisco.nm.pal.handler.HandlerContext;
import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.pal.handler.HandlerProperties;
import com.cisco.nm.pal.handler.HandlerPropertyDescriptor;
import com.cisco.nm.pal.handler.HandlerPropertyDescriptorEnum;
import com.cisco.nm.pal.handler.HandlerPropertyDescriptorFile;
import com.cisco.nm.pal.handler.HandlerPropertyDescriptorString;
import com.cisco.nm.pal.handler.InOutHandler;
import com.cisco.nm.pal.run.ThreadLocalUtils;
import com.cisco.nm.pal.snmp.SNMPMappedResultBuilder;
import com.cisco.nm.pal.snmp.SNMPResultBuilder;
import com.cisco.nm.pal.snmp.rules.SNMPResultMappingRules;
import com.cisco.nm.pal.snmp.snmp4j.FileBasedSNMP4JResponse;
import com.cisco.nm.pal.snmp.snmp4j.SNMP4JMappedResultBuilder;
import com.cisco.nm.pal.snmp.snmp4j.SNMP4JRawResultBuilder;
import com.cisco.nm.pal.snmp.snmp4j.SNMP4JResultHandler;
import com.cisco.nm.util.types.Value;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Properties;

import org.w3c.dom.Document;

/**
 * Handler for building native types from SNMP data.
 * Builds data from in SNMPResponse format. Only currently supported data is 
 * that parsed into FileBasedSNMP4JResponse from SNMP4J or from streams 
 * parseable into that.
 */
public class SNMPResultHandler extends InOutHandler
{
    /**
     * Same key string and default as SNMPTransportHandler.TEMPLATE_TYPE_PROP, so one type setting
     * can describe both the request and the result shape.
     */
    public static final String TEMPLATE_TYPE_PROP = "snmpHandler.type";
    public static final String PARSER_TYPE_PROP = "snmpHandler.parser";
    
    public static final String DEFAULT_TYPE_VALUE = "SCALAR";

    protected SNMPResultBuilder resultHandler = null;
    /**
     * Set only in configure, and it chooses which builder method handle calls.
     */
    protected ResultOperation resultOperation;
    /**
     * Filled by loadRules only when a .map parser file is configured, and handed to the mapped
     * builders in configure.
     */
    protected SNMPResultMappingRules resultRules = new SNMPResultMappingRules();
    protected SNMPActionContext.RowOutputType rowOutputType;

    public static final String MAP_FILE_SUFFIX = ".map";
    /**
     * The presence of this key alone, whatever its value, selects the raw builder and skips any
     * mapping file.
     */
    public static final String RAW_OUTPUT =  "USE_RAW"; 
    /**
     * Consulted only with a .map parser, where it selects the generic mapped builder instead of
     * the SNMP4J one.
     */
    public static final String NON_NATIVE_INPUT = "USE_POJO_INPUT";
    public static final String ROW_OUTPUT_TYPE = "snmpHandler.rowType";
    public static final String DEFAULT_ROW_OUTPUT_TYPE = SNMPActionContext.RowOutputType.TABLE_DEFINED.name();
        
    /**
     * The constant names match SNMPTransportHandler.TransportOperation; in handle the three table
     * forms share one builder call and the two row forms share another.
     */
    public enum ResultOperation { TABLE,AUG_TABLE,COMPLEX_TABLE,ROW,COMPLEX_ROW,SCALAR }

    /**
     * SNMPResultHandler constructor. It will use SNMP_RESULTS to read the
     * command output. This is filled by the transport handler.
     */
    public SNMPResultHandler()
    {
        // Passes SNMP_RESULTS as the input property, the same name SNMPTransportHandler passes as
        // its output property.
        super("SNMP_RESULTS", HandlerProperties.OUTPUTS);
    }
    
    public HandlerPropertyDescriptor[] getPropertyDescriptors() 	
    {                     
    	ArrayList<HandlerPropertyDescriptor> result = new ArrayList<HandlerPropertyDescriptor>();
    	result.addAll(Arrays.asList(super.getPropertyDescriptors()));

    	result.add(new HandlerPropertyDescriptorString(TEMPLATE_TYPE_PROP, HandlerPropertyDescriptorString.StringType.Normal, DEFAULT_TYPE_VALUE));
    	// Mapping-file selector; configure treats any value ending in .map as a rule file to load.
    	result.add(new HandlerPropertyDescriptorFile(PARSER_TYPE_PROP, "map", true));

        // EnumSet.range includes both end constants and every constant declared between them.
        EnumSet<SNMPActionContext.RowOutputType> enumSet = EnumSet.range(SNMPActionContext.RowOutputType.ALL_INDEXES, 
        		      SNMPActionContext.RowOutputType.REQUESTED_ONLY);
    	result.add(new HandlerPropertyDescriptorEnum(ROW_OUTPUT_TYPE, enumSet)); 

    	return result.toArray(new HandlerPropertyDescriptor[0]);
    }

    public void configure(ClassLoader loader, ConfigureContext configureContext) throws HandlerException
    {
        Properties properties = configureContext.getProperties();
        final String templaterType = properties.getProperty(TEMPLATE_TYPE_PROP, DEFAULT_TYPE_VALUE);
        String parserType = properties.getProperty(PARSER_TYPE_PROP, "");
        String roType = properties.getProperty(ROW_OUTPUT_TYPE, DEFAULT_ROW_OUTPUT_TYPE);
        try
        {
        	// An empty setting falls back to TABLE_DEFINED, just as a missing one does; an unknown
        	// name such as "ROWS" becomes a HandlerException that lists the allowed values.
        	rowOutputType = SNMPActionContext.RowOutputType.valueOf(roType.isEmpty() ? DEFAULT_ROW_OUTPUT_TYPE : roType);
        }
        catch (IllegalArgumentException e)
        {
        	throw new HandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR, 
        			"Failed to load " + ROW_OUTPUT_TYPE +". Value not in:  \"" + Arrays.toString(SNMPActionContext.RowOutputType.values())+"\": "+ e.getMessage());        	
        }

        // The type value must exactly match a ResultOperation name; for example, "TABLE" leads to
        // generateTableResult, while the default "SCALAR" leads to generateScalarResult.
        resultOperation = ResultOperation.valueOf(templaterType);

        // we allow a number of result formats
        //-byte array 
        //-pojos (not necessarily straight-up snmp4j ones)
        //-snmp 4j
      
        if(properties.containsKey(RAW_OUTPUT)) {
            // just return the bytes themselves
            resultHandler = new SNMP4JRawResultBuilder();
        } else {
            // With RAW_OUTPUT absent, a parser path like "/maps/if.map" picks a mapped builder;
            // any other value, including the empty default, falls through to SNMP4JResultHandler.
            if(parserType.endsWith(MAP_FILE_SUFFIX)){
                if(properties.containsKey(NON_NATIVE_INPUT)){
                    resultHandler = new SNMPMappedResultBuilder(resultRules);
                } else {
                    resultHandler = new SNMP4JMappedResultBuilder(resultRules);
                }
                // Rules are loaded into the same resultRules object just handed to the builder; a
                // missing or unreadable file aborts configure with a HandlerException.
                loadRules(loader, parserType);
            }else {
            resultHandler = new SNMP4JResultHandler();
            }
        }
        super.configure(loader,configureContext);
    }

    /**
     * Used by the map-based implementations.
     * @param loader class loader used to find the mapping file
     * @param parserType resource path of the mapping file
     */
    private void loadRules(ClassLoader loader, String parserType) throws HandlerException{
        //XXX may need to make an inputProperty for map file.
        if (parserType.startsWith("/")) {
            // ClassLoader resource names take no leading slash, so "/maps/if.map" becomes
            // "maps/if.map"; only the first slash is removed.
            parserType = parserType.replaceFirst("/", "");
        }
        InputStream is = loader.getResourceAsStream(parserType);
        if(is == null) {
            throw new HandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR, 
                    "Failed to load result mapping file \"" + parserType + "\"");
        }
        
        try{
            resultRules.load(is);
        }catch(Exception e){
            throw new HandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR, 
                    "Failed to load result mapping file \"" + parserType + "\": "+ e.getMessage(), e);
        }finally {
            // The stream is closed whether the load succeeded or failed, and a close failure is
            // ignored so it cannot replace the load error.
            try {
                is.close();
            } catch(Exception e2) {
                //Intentionally Left Blank
            }
        }
    }

    
    public void handle(ThreadLocalUtils utils, HandlerContext handlerContext, HandlerProperties handlerProperties) throws HandlerException
    {
        Document resultDoc = null;
        // The input must be the SnmpResponse built by the transport callback; its data list holds
        // the varbinds passed to the builder.
        FileBasedSNMP4JResponse.SnmpResponse snmpResponse =
                (FileBasedSNMP4JResponse.SnmpResponse)handlerProperties.getObject(getInPropertyName());
        List<?> varbinds = snmpResponse.getData();
        SNMPActionContext requestContext = (SNMPActionContext)handlerProperties.getObject(SNMPTransportHandler.SNMP_REQUEST_PROP);
        // The row output type from configure is written onto the per-request context before the
        // builder receives that context.
        requestContext.setRowOutputType(rowOutputType);
        
        this.resultHandler.setContext(requestContext);

        switch(resultOperation) {
        case TABLE:
        case AUG_TABLE:
        case COMPLEX_TABLE:
            resultDoc = resultHandler.generateTableResult(varbinds);
            break;
        case ROW:
        case COMPLEX_ROW:
            resultDoc = resultHandler.generateRowResult(varbinds);
            break;
        case SCALAR:
            resultDoc = resultHandler.generateScalarResult(varbinds);
            break;
        }
        // The built Document is wrapped in a Value and stored under this handler's output
        // property.
        handlerProperties.setPropertyValue(getOutPropertyName(), new Value(resultDoc, false));
    }
}
