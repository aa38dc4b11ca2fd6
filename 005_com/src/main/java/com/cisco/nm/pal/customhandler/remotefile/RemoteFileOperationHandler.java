/*
 * Copies data from a configured source kind to a configured destination kind. configure reads the
 * source and destination ParamType, both parameter names, the completion property name and the
 * device id property name, and keeps a copy of the configuration properties. handle then builds a
 * DataProvider and a DataConsumer of those types from that copy. It provides, consumes through a
 * StreamPipe tied to the session runner, disposes the provided data and waits for the pipe.
 * configure must run before handle, since configProperties stays null until it does.
 */
package com.cisco.nm.pal.customhandler.remotefile;

import com.cisco.nm.pal.customhandler.remotefile.bytes.BytesDataConsumer;
import com.cisco.nm.pal.customhandler.remotefile.bytes.BytesDataProvider;
import com.cisco.nm.pal.customhandler.remotefile.literal.LiteralDataConsumer;
import com.cisco.nm.pal.customhandler.remotefile.literal.LiteralDataProvider;
import com.cisco.nm.pal.customhandler.remotefile.local.LocalDataConsumer;
import com.cisco.nm.pal.customhandler.remotefile.local.LocalDataProvider;
import com.cisco.nm.pal.customhandler.remotefile.remote.RemoteDataConsumer;
import com.cisco.nm.pal.customhandler.remotefile.remote.RemoteDataProvider;
import com.cisco.nm.pal.handler.ConfigureContext;
import com.cisco.nm.pal.handler.Handler;
import com.cisco.nm.pal.handler.HandlerContext;
import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.pal.handler.HandlerProperties;
import com.cisco.nm.pal.handler.HandlerPropertyDescriptor;
import com.cisco.nm.pal.handler.HandlerPropertyDescriptorEnum;
import com.cisco.nm.pal.handler.HandlerPropertyDescriptorString;
import com.cisco.nm.pal.run.ThreadLocalUtils;
import com.cisco.nm.util.types.Value;

import java.util.EnumSet;
import java.util.Map;
import java.util.Properties;

public class RemoteFileOperationHandler implements Handler
{
	/**
	 * Selects which provider and consumer implementations serve each side of the transfer.
	 */
	public enum ParamType
	{
		BYTES,
		LITERAL,
		LOCAL,
		REMOTE,
	}
	public static final String DEVICE_ID_PROPERTY = "device_id_property";
	
	/**
	 * Configuration keys read by configure. When a key is absent, the defaults below give a
	 * LITERAL source named source and a REMOTE destination named destination.
	 */
	public static String SOURCE_PARAM_TYPE = "remoteFileOperationHandler.SOURCE_PARAM_TYPE";
	public static String DEST_PARAM_TYPE = "remoteFileOperationHandler.DEST_PARAM_TYPE";
	public static String SOURCE_PARAM_NAME = "remoteFileOperationHandler.SOURCE_PARAM_NAME";
	public static String DEST_PARAM_NAME = "remoteFileOperationHandler.DEST_PARAM_NAME";
	public static String COMPLETION_PARAM_NAME = "remoteFileOperationHandler.COMPLETION_PARAM_NAME";

	private static final ParamType DEFAULT_SOURCE_PARAM_TYPE = ParamType.LITERAL;
	private static final ParamType DEFAULT_DEST_PARAM_TYPE = ParamType.REMOTE;
	private static final String DEFAULT_SOURCE_PARAM_NAME = "source";
	private static final String DEFAULT_DEST_PARAM_NAME = "destination";
	private static final String DEFAULT_COMPLETION_PARAM_NAME = "";

	private ParamType sourceParamType = DEFAULT_SOURCE_PARAM_TYPE;
	private ParamType destParamType = DEFAULT_DEST_PARAM_TYPE;
	private String sourceParamName= DEFAULT_SOURCE_PARAM_NAME;
	private String destParamName= DEFAULT_DEST_PARAM_NAME;
	private String completionParamName = DEFAULT_COMPLETION_PARAM_NAME;
	private String deviceIdParameterName = "DEVICE_ID".toString();

	/**
	 * Copy of the configuration handed to every provider and consumer the two factories create; it
	 * is null until configure runs.
	 */
	private Properties configProperties;

	@Override
	public void handle(
		ThreadLocalUtils utils,
		HandlerContext handlerContext,
		HandlerProperties handlerProperties
	) throws HandlerException {
		try {
			RemoteFileLogger.logger.debug("Run ID " + handlerContext.getFunctionContext().getRunId()
					+ " Begin RemoteFileOperationHandler handle method");
			// The provider and consumer are built fresh on each handle call, from the types fixed
			// at configure time.
			DataProvider dataProvider = createDataProvider(sourceParamType);
			RemoteFileLogger.logger.debug("Run ID " + handlerContext.getFunctionContext().getRunId()
					+ " Created DataProvider of type " + sourceParamType);
			DataConsumer dataConsumer = createDataConsumer(destParamType);
			RemoteFileLogger.logger.debug("Run ID " + handlerContext.getFunctionContext().getRunId()
					+ " Created DataConsumer of type " + destParamType);
			ProvidedData providedData = null;
			// deviceId is null if the property is missing, and it is passed unchecked to both
			// provide and consume.
			String deviceId = handlerProperties.getProperty(deviceIdParameterName);
			// The pipe is created before the inner try so the finally block can always wait on it,
			// even when provide throws.
			StreamPipe streamPipe = new StreamPipe(handlerContext.getFunctionContext()
						.getFunctionRunnerFactoryInstance().getSessionRunner());  
			try {
				providedData = dataProvider.provide(
						deviceId, 
						sourceParamName, 
						utils, 
						handlerContext, 
						handlerProperties
				);
				RemoteFileLogger.logger.debug("Run ID " + handlerContext.getFunctionContext().getRunId() + " Provide complete.");
				// consume gets the provider's data and the shared pipe, and the handler waits on
				// that pipe in the finally block rather than here.
				dataConsumer.consume(
						deviceId, 
						streamPipe, 
						providedData, 
						destParamName, 
						utils, 
						handlerContext, 
						handlerProperties
					);
				RemoteFileLogger.logger.debug("Run ID " + handlerContext.getFunctionContext().getRunId() + " Consume complete.");
			} finally {
				// dispose runs only if provide returned data, and it runs before the pipe wait. An
				// exception from dispose propagates at once, and the wait below does not run.
				if( providedData != null ) {
					dataProvider.dispose(providedData);
					RemoteFileLogger.logger.debug("Run ID " + handlerContext.getFunctionContext().getRunId() 
							+ " Provider dispose complete.");
				}
				streamPipe.waitForCompletion();
			}
			// Reached only when provide, consume, dispose and the pipe wait all return normally;
			// the completion property is then set to Boolean true.
			handlerProperties.setPropertyValue(completionParamName, new Value(Boolean.valueOf(true)));
		} catch  (HandlerException e) {
			// Both catch blocks log the message with its stack trace and rethrow the same
			// exception, so callers see the original failure.
			RemoteFileLogger.logger.error("Error during RemoteFileOperationHandler handle method: " + e.getMessage(),e);
			throw e;
		} catch (RuntimeException e) {
			RemoteFileLogger.logger.error("Error during RemoteFileOperationHandler handle method: " + e.getMessage(),e);
			throw e;
		}
	}

	@Override
	public void configure(ClassLoader loader, ConfigureContext configureContext)
			throws HandlerException {
		Properties properties = configureContext.getProperties();
		// Enum.valueOf is case-sensitive. A name such as "remote" throws IllegalArgumentException,
		// so configure fails rather than falling back to the default.
		sourceParamType = ParamType.valueOf(
			properties.getProperty(SOURCE_PARAM_TYPE, DEFAULT_SOURCE_PARAM_TYPE.name()));
		destParamType = ParamType.valueOf(
			properties.getProperty(DEST_PARAM_TYPE, DEFAULT_DEST_PARAM_TYPE.name()));
		sourceParamName = properties.getProperty(SOURCE_PARAM_NAME, DEFAULT_SOURCE_PARAM_NAME);
		destParamName = properties.getProperty(DEST_PARAM_NAME, DEFAULT_DEST_PARAM_NAME);
		completionParamName = properties.getProperty(COMPLETION_PARAM_NAME, DEFAULT_COMPLETION_PARAM_NAME);
		// The device id key is read from the same properties as above and defaults to DEVICE_ID.
		deviceIdParameterName = configureContext.getProperties().getProperty(
				DEVICE_ID_PROPERTY, "DEVICE_ID".toString() );
		// entrySet skips any defaults chained into the context's Properties, so only entries set
		// directly are copied into configProperties.
		configProperties = new Properties();
		for (Map.Entry<Object,Object> entry : properties.entrySet()) {
			configProperties.put(entry.getKey(), entry.getValue());
		}
	}

	@Override
	public HandlerPropertyDescriptor[] getPropertyDescriptors() {
		// Lists the six configurable properties with their defaults. The source name is typed as a
		// variable reference, the destination name as a variable declaration, and the completion
		// name as plain text.
		return new HandlerPropertyDescriptor[] {

				new HandlerPropertyDescriptorString(
						DEVICE_ID_PROPERTY, 
						HandlerPropertyDescriptorString.StringType.VariableReference, 
						"DEVICE_ID".toString()
					), 

					new HandlerPropertyDescriptorEnum(
						SOURCE_PARAM_TYPE,
						EnumSet.allOf(ParamType.class),
						DEFAULT_SOURCE_PARAM_TYPE.name()
					),
					new HandlerPropertyDescriptorString(
						SOURCE_PARAM_NAME,
						HandlerPropertyDescriptorString.StringType.VariableReference,
						DEFAULT_SOURCE_PARAM_NAME
					),

					new HandlerPropertyDescriptorEnum(
						DEST_PARAM_TYPE,
						EnumSet.allOf(ParamType.class),
						DEFAULT_DEST_PARAM_TYPE.name()
					),
					new HandlerPropertyDescriptorString(
						DEST_PARAM_NAME,
						HandlerPropertyDescriptorString.StringType.VariableDeclaration,
						DEFAULT_DEST_PARAM_NAME
					),
					new HandlerPropertyDescriptorString(
						COMPLETION_PARAM_NAME,
						HandlerPropertyDescriptorString.StringType.Normal,
						DEFAULT_COMPLETION_PARAM_NAME
					)
		};
	}
	/**
	 * Maps each ParamType to its consumer class, each built from configProperties. The default
	 * branch is reached only by a constant that has no case here.
	 */
	private DataConsumer createDataConsumer (ParamType type) throws HandlerException {
		switch (type) {
		case BYTES:
			return new BytesDataConsumer(configProperties);
		case LITERAL:
			return new LiteralDataConsumer(configProperties);
		case LOCAL:
			return new LocalDataConsumer(configProperties);
		case REMOTE:
			return new RemoteDataConsumer(configProperties);
		default:
			throw new HandlerException (HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR, "Unknown data connsumer type " + type);
		}
		}
	/**
	 * Mirrors createDataConsumer for the source side. handle calls it first, so a failure to build
	 * the provider stops handle before any consumer exists.
	 */
	private DataProvider createDataProvider (ParamType type) throws HandlerException {
		switch (type) {
		case BYTES:
			return new BytesDataProvider(configProperties);
		case LITERAL:
			return new LiteralDataProvider(configProperties);
		case LOCAL:
			return new LocalDataProvider(configProperties);
		case REMOTE:
			return new RemoteDataProvider(configProperties);
		default:
			throw new HandlerException (HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR, "Unknown data connsumer type " + type);
		}
	}
}
