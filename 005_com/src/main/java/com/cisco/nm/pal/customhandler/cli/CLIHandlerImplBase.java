package com.cisco.nm.pal.customhandler.cli;

import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.runner.client.SessionRunnerInterfaceCallback;
import com.cisco.nm.pal.cli.runner.command.CliRunnerConfigCommand;
import com.cisco.nm.pal.cli.runner.command.CliRunnerExpectPair;
import com.cisco.nm.pal.cli.runner.command.CliRunnerShowCommand;
import com.cisco.nm.pal.handler.ConfigureContext;
import com.cisco.nm.pal.handler.DeviceHandlerException;
import com.cisco.nm.pal.handler.HandlerCallback;
import com.cisco.nm.pal.handler.HandlerCallbackSync;
import com.cisco.nm.pal.handler.HandlerContext;
import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.pal.handler.HandlerProperties;
import com.cisco.nm.pal.handler.HandlerPropertyDescriptor;
import com.cisco.nm.pal.handler.HandlerPropertyDescriptorEnum;
import com.cisco.nm.pal.handler.HandlerPropertyDescriptorString;
import com.cisco.nm.pal.run.PALLogger;
import com.cisco.nm.pal.run.ThreadLocalUtils;
import com.cisco.nm.run.threadpool.UnboundedThreadPool;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.XmlVersioningUtils;
import com.cisco.nm.util.types.TypeException;
import com.cisco.nm.util.types.Value;
import com.cisco.nm.workflow.util.XDELogger;

import java.util.EnumSet;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * CLIHandlerImplBase provides a base class for implementations of the generic CLI handler to
 * derive from. It defines the default property descriptors for the handler and the ability to
 * specify the device id name, and also defines the formation of template specific commands. The
 * synchronous handle() runs the asynchronous processing and waits for it to finish; sub-classes
 * implement the methods that actually send commands to the device.
 */
public abstract class CLIHandlerImplBase extends CLIHandlerImpl
{
	/** Formatting version for config commands for CLIHandler */
	public static final int CLI_CONFIG_FORMAT_VERSION = 2;

	/** Formatting version for show/exec commands for CLIHandler */
	public static final int CLI_SHOW_FORMAT_VERSION = 1;

	/** Property name used to select wsmaTranslate from handlerProperties */
	public static final String WSMA_TRANSLATE_RESPONSE = "WSMA_TRANSLATE_RESPONSE";

	/** Property name used to select deviceidParameterName from handlerProperties */
	public static final String DEVICE_ID_PROPERTY = "device_id_property";

	/**
	 * Set only from configure; stays false unless the property parses as "true"
	 * (case-insensitive).
	 */
	private boolean wsmaTranslateResponse = false;

	/**
	 * Name of the handler property whose value is the device id; configure may replace it.
	 */
	private String deviceIdParameterName = "DEVICE_ID";

	// Define what values for the "WSMA_TRANSLATE_RESPONSE" config variable are recognised
	private enum BooleanEnum
	{
		/**
		 * Allowed values for the WSMA_TRANSLATE_RESPONSE descriptor; FALSE is the default.
		 */
		TRUE, FALSE
	};

	/**
	 * device_id_property is a variable reference that defaults to DEVICE_ID, and
	 * WSMA_TRANSLATE_RESPONSE is an enum of TRUE/FALSE that defaults to FALSE.
	 */
	public HandlerPropertyDescriptor[] getPropertyDescriptors()
	{
		return new HandlerPropertyDescriptor[] {
		   new HandlerPropertyDescriptorString(DEVICE_ID_PROPERTY, HandlerPropertyDescriptorString.StringType.VariableReference, "DEVICE_ID"),
		   new HandlerPropertyDescriptorEnum(WSMA_TRANSLATE_RESPONSE, EnumSet.of(BooleanEnum.TRUE, BooleanEnum.FALSE), BooleanEnum.FALSE.name()) };
	}

	/**
	 * Initialises the classes configuration. Parses the configurable options into their class
	 * representation and create any non-configurable input variables previously undefined.
	 * 
	 * @param loader
	 *           The class loader to use
	 * @param configureContext
	 *           Configuration input information
	 */
	@Override
	public void configure(ClassLoader loader, ConfigureContext configureContext)
	{
		// Base configuration runs first so the superclass's setup is in place before this class
		// reads its own options.
		super.configure(loader, configureContext);

		try
		{
			Object wsmaResp = configureContext.getProperties().get(WSMA_TRANSLATE_RESPONSE);

			if (wsmaResp != null)
			{
				// Boolean.parseBoolean treats any text other than "true" in any case as false, so
				// "FALSE", "yes" and "1" all leave the translation off.
				wsmaTranslateResponse = Boolean.parseBoolean(wsmaResp.toString());
			}
		}
		catch (Exception ex) { /* This means it wasn't set and implies default false */ }

		// Read after the try block, so the device id name is still set even if reading the WSMA
		// option failed.
		deviceIdParameterName = configureContext.getProperties().getProperty(DEVICE_ID_PROPERTY, "DEVICE_ID");
	}

	/**
	 * Run the CLI Handler synchronously. Parses the input document, and executes each command
	 * against the device. Appends CLI responses to output docuemnt.
	 * 
	 * @param utils
	 *           The ThreadLocalUtils instance
	 * @param handlerContext
	 *           The HandlerContext instance
	 * @param handlerProperties
	 *           And instance of HandlerProperties containing any parsed configuration information
	 *           around how this command should be ran
	 * @throws HandlerException
	 *            Any error that can be considered as a failed handler execution.
	 */
	public void handle(final ThreadLocalUtils utils, final HandlerContext handlerContext,
	      final HandlerProperties handlerProperties) throws HandlerException
	{
		// Synchronous wrapper: it starts the async processing and then blocks this thread until
		// the callback marks it finished.
		final HandlerCallbackSync callback = new HandlerCallbackSync();
		internalHandleAsync(callback, utils, handlerContext, handlerProperties);
		// The loop re-checks the finished flag every 1000 ms, so completion is noticed even if a
		// notify arrives before this thread starts waiting.
		while (!callback.finished)
		{
			// ensure our object locks aren't used for synchronisation as the callback
			// will obtain objects locks for synchronisation
			synchronized (callback)
			{
				try
				{
					// An interrupt ends the wait; the interrupt status is restored and an error
					// is raised.
					callback.wait(1000);
				}
				catch (InterruptedException ex)
				{
					Thread.currentThread().interrupt();
					throw new HandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR, "Interrupted while waiting for the device");
				}
			}
		}
		// A failure reported through the callback is rethrown to the synchronous caller; otherwise
		// handle returns normally.
		if (callback.he != null)
		{
			throw callback.he;
		}
	}

	/**
	 * Run the CLI Handler asynchronously. Parses the input document, and executes each command
	 * against the device. Appends CLI responses to output docuemnt.
	 * 
	 * @param callback
	 *           The callback to respond back to once the command has been run
	 * @param utils
	 *           An instance of ThreadLocalUtils
	 * @param handlerContext
	 *           The HandlerContext
	 * @param handlerProperties
	 *           And instance of HandlerProperties containing any parsed configuration information
	 *           around how this command should be ran
	 */
	protected void internalHandleAsync(final HandlerCallback callback, final ThreadLocalUtils utils,
	      final HandlerContext handlerContext, final HandlerProperties handlerProperties)
	{
		// Get the input

		final Value commandValue = handlerProperties.getPropertyValue(getHandler().getInPropertyName());
		// A missing input is reported through the callback instead of being thrown. Every exit
		// from this method either reports through the callback or hands the callback to a document
		// processor.
		if (commandValue == null)
		{
			callback.handlerException(handlerContext, getHandler(), new HandlerException(
			      HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR, "No input given to CLIHandler"));
			return;
		}

		if (PALLogger.debugEnabled())
			PALLogger.logger.debug("Run ID " + handlerContext.getFunctionContext().getRunId()
			      + " Running CLIHandler with input " + commandValue.asString());

		// Parse the input

		String deviceId = "";
		// The document is assigned only inside the try block; each catch returns, so it is
		// non-null after the block.
		Document commandDocument = null;
		try
		{
			// This is the credential looked up under CLI_CHARSET for the device; null or blank
			// means the input is parsed with the default charset.
			String cliCharset;

			// get device ID
			deviceId = handlerProperties.getProperty(getDeviceIdParameterName());
			// The device id is looked up under the configured parameter name; with no value
			// nothing can be sent, so the run fails here.
			if (deviceId == null)
			{
				throw new HandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR, "No device id property could be found");
			}

			// try to parse character set
			try
			{
				// A failed credential lookup is not fatal; it is logged and parsing falls back to
				// the default charset.
				cliCharset = handlerContext.getHandlerInventory().getCredential(deviceId, "CLI_CHARSET");
			}
			catch (Exception e)
			{
				cliCharset = null;
				PALLogger.logger.info("An error occured while trying to obtain CLI_CHARSET credential via CLIHandler for command " + commandValue.asString());
			}

			// if we failed to retrieve character set, use default charset
			if (cliCharset == null || cliCharset.trim().equals(""))
				commandDocument = commandValue.asXml();
			else
				commandDocument = commandValue.asXml(cliCharset);

			// The SDK version is stamped onto the command document only when it is non-empty.
			String sdkVersion = handlerProperties.getProperty(HandlerProperties.SDK_VERSION);
			if (sdkVersion != null && sdkVersion.length() > 0)
				XmlVersioningUtils.setSdkVersion(commandDocument, sdkVersion);
		}
		catch (HandlerException ex)
		{
			// pass the error up
			callback.handlerException(handlerContext, getHandler(), ex);
			// After any error is reported the method returns at once, so no output document is
			// created.
			return;
		}
		catch (TypeException te)
		{
			// A TypeException means the input could not be parsed as XML; it is reported as a
			// config error that includes the raw input text.
			callback.handlerException(handlerContext, getHandler(), new CliException(
			      CliException.CliErrorCode.ERROR_CONFIG, deviceId, "Invalid document given to handler "
			            + commandValue.asString()));
			return;
		}

		// The output document is created and published under the out property before processing
		// starts. Processors append to it in place, so callers can read the same object once the
		// callback fires.
		final Document resultDocument = XmlUtilities.createDocument();

		// The boolean passed to Value is false here, the same as for WSMA results below.
		handlerProperties.setPropertyValue(getHandler().getOutPropertyName(), new Value(resultDocument, false));

		// Determine the kind of document we're dealing with.
		if (commandDocument.getDocumentElement() == null)
		{
			// A document with no root element is rejected as a config error, although the empty
			// output property has already been set.
			callback.handlerException(handlerContext, getHandler(), new CliException(
			      CliException.CliErrorCode.ERROR_CONFIG, deviceId, "Invalid document given to handler.  Failed to find root node"));
			return;
		}
		// The root element name selects the processor: execCmdConv for show commands,
		// configCommandConv for configuration and wsmaCmdConv for WSMA. Matching is exact and
		// case-sensitive.
		if (commandDocument.getDocumentElement().getNodeName().equals("execCmdConv"))
		{
			// Show and config results are collected under a cliChunks root, while WSMA processing
			// is given the whole result document instead.
			Element cliChunks = (Element) resultDocument.appendChild(resultDocument.createElementNS(null, "cliChunks"));

			CLIHandlerImplBaseShowDocument handleShowDocument = new CLIHandlerImplBaseShowDocument(deviceId, callback, commandDocument,
			      cliChunks, utils, this, handlerContext, handlerProperties);
			// startIteration may return before the commands finish; the processor reports
			// completion through the callback.
			handleShowDocument.startIteration();
		}
		else if (commandDocument.getDocumentElement().getNodeName().equals("configCmdConv"))
		{
			Element cliChunks = (Element) resultDocument.appendChild(resultDocument.createElementNS(null, "cliChunks"));

			CLIHandlerImplBaseConfigDocument handleConfigDocument = new CLIHandlerImplBaseConfigDocument(deviceId,
			      callback, commandDocument, cliChunks, utils, this, handlerContext, handlerProperties);
			handleConfigDocument.startIteration();
		}
		else if (commandDocument.getDocumentElement().getNodeName().equals("wsmaCmdConv"))
		{
			// Only the WSMA path receives the wsmaTranslateResponse setting read in configure.
			CLIHandlerImplBaseWSMADocument handleWSMADocument = new CLIHandlerImplBaseWSMADocument(deviceId,
			      callback, commandDocument, resultDocument, utils, this, handlerContext,
			      handlerProperties, wsmaTranslateResponse);
			handleWSMADocument.startIteration();
		}
		else
		{
			// Any other root name is rejected, and the error message includes the name that was
			// found.
			callback.handlerException(
			      handlerContext,
			      getHandler(),
			      new CliException(CliException.CliErrorCode.ERROR_CONFIG, deviceId, "Invalid document given to handler.  Unrecognised root node : "
			            + commandDocument.getDocumentElement().getNodeName()));
			return;
		}
	}

	// ////////// Methods that form the generic commands for the templates

	/**
	 * Forms an internal representations of all show commands for this configuration.
	 * 
	 * @param cliConvNode
	 *           The CLI conversion node
	 * @param initialCommand
	 *           The StringBuffer to return the main show command into
	 * @param interactive
	 *           The return result of all the interactive commands
	 */
	public static void formShowCommands(Node cliConvNode, StringBuffer initialCommand,
	      List<CliRunnerExpectPair> interactive)
	{
		// In order to insulate ourselves from changes to the spec of how this info
		// is encoded in showCommands we create the internal representation
		// required by the sessionRunner to run the command
		CliRunnerShowCommand command = CliRunnerShowCommand.createFromNode(cliConvNode);
		// Appends to the caller's buffer rather than replacing its contents, so the buffer should
		// be empty on entry.
		initialCommand.append(command.getMainCommand());
		// The expect pairs are added to the caller's list in the order the command defines them.
		interactive.addAll(command.getExpectPairs());
	}

	/**
	 * Forms an internal representations of all configuration commands for this configuration.
	 * 
	 * @param cliConvElement
	 *           The CLI conversion element
	 * @param commandText
	 *           The StringBuffer to return the entry into
	 * @return The config command created from the element
	 */
	public static CliRunnerConfigCommand formConfigCommands(Element cliConvElement,
	      StringBuffer commandText)
	{
		// Each config entry is written on its own line with a trailing newline. For example,
		// entries "interface e0" and "shutdown" give "interface e0\nshutdown\n".
		CliRunnerConfigCommand command = CliRunnerConfigCommand.createFromNode(cliConvElement);

		for (CliRunnerConfigCommand.ConfigEntry entry : command.getConfigCommands())
		{
			commandText.append(entry.getCommand() + "\n");
		}
		// The parsed command is returned so the caller can run it, not just display the text.
		return command;
	}

	// ////////// Methods that a particular CLI handler class will implement for its devices

	// WSMA

	/**
	 * Asynchronously runs a WSMA exec command request on the device with the given name. Any type of
	 * WSMA command can be sent along with any parameters. If no response is expected then return
	 * null. The default implementation runs the synchronous runWsmaRequestOnDevice method on the
	 * synchronous transport thread pool.
	 * 
	 * @param callback
	 *           The callback to respond back to once the command has been run
	 * @param utils
	 *           An instance of ThreadLocalUtils
	 * @param handlerContext
	 *           The HandlerContext
	 * @param handlerProperties
	 *           And instance of HandlerProperties
	 * @param deviceName
	 *           The name of the device pal uses to identify the device
	 * @param wsmaRequestElement
	 *           The request to send
	 */
	protected void runWsmaRequestOnDeviceAsync(final SessionRunnerInterfaceCallback callback,
	      final ThreadLocalUtils utils, final HandlerContext handlerContext,
	      final HandlerProperties handlerProperties, final String deviceName,
	      final Element wsmaRequestElement)
	{
		// The runnable always ends with exactly one of the result or exception callbacks; any
		// Throwable is wrapped as a device error for deviceName.
		Runnable runnable = new Runnable()
		{
			public void run()
			{
				try
				{
					Element result = runWsmaRequestOnDevice(utils, handlerContext, handlerProperties,
					      deviceName, wsmaRequestElement);
					callback.sessionRunnerCallbackResult(new Value(result, false));
				}
				catch (HandlerException he)
				{
					callback.sessionRunnerCallbackException(he);
				}
				catch (Throwable th)
				{
					HandlerException he = new DeviceHandlerException(
					      HandlerException.HandlerErrorCode.UNSPECIFIED_ERROR, deviceName, th.getMessage(), th);
					callback.sessionRunnerCallbackException(he);
				}
			}
		};

		UnboundedThreadPool threadPool = handlerContext.getFunctionContext()
		      .getFunctionRunnerFactoryInstance().getSessionRunner().getThreadPoolSyncTransport();
		// Work is done directly when already on a sync-transport thread, which avoids queuing a
		// task on the same pool it is running in. Otherwise it is handed to the pool and this call
		// returns immediately.
		if (!threadPool.owns(Thread.currentThread()))
		{
			// The work has to be done in the thread pool used for synchronous requests,
			// so hand it over to that pool
			XDELogger.logger
			      .warn("Performance warning, synchronous WSMA request implementation called");

			threadPool.execute(runnable);
		}
		else
		{
			runnable.run();
		}
	}

	/**
	 * Runs a WSMA exec command request on the device with the given name. Any type of WSMA command
	 * can be sent along with any parameters. If no response is expected then return null. This is a
	 * synchrnous method that must be implemented.
	 * 
	 * @param utils
	 *           An instance of ThreadLocalUtils
	 * @param handlerContext
	 *           The HandlerContext
	 * @param handlerProperties
	 *           And instance of HandlerProperties
	 * @param deviceName
	 *           The name of the device pal uses to identify the device
	 * @param wsmaRequestElement
	 *           The request to send
	 */
	protected Element runWsmaRequestOnDevice(ThreadLocalUtils utils, HandlerContext handlerContext,
	      HandlerProperties handlerProperties, String deviceName, Element wsmaRequestElement)
	      throws HandlerException
	{
		// Subclasses that support WSMA must override this method; the default always fails, and
		// that failure reaches the callback as the exception.
		throw new HandlerException(HandlerException.HandlerErrorCode.UNSPECIFIED_ERROR, "Class "
		      + this.getClass().getSimpleName() + " does not implement runWsmaCommandOnDevice(...)");
	}

	// Show Commands

	/**
	 * Asynchronously runs a list of show command and interactive show commands on the device with
	 * the given name. The default implementation runs the synchronous runShowCommandOnDevice method
	 * on the synchronous transport thread pool.
	 * 
	 * @param callback
	 *           The callback to respond back to once the command has been run
	 * @param utils
	 *           An instance of ThreadLocalUtils
	 * @param handlerContext
	 *           The HandlerContext
	 * @param handlerProperties
	 *           And instance of HandlerProperties
	 * @param deviceName
	 *           The name of the device pal uses to identify the device
	 * @param showCommand
	 *           The show command to run
	 */
	protected void runShowCommandOnDeviceAsync(final SessionRunnerInterfaceCallback callback,
	      final ThreadLocalUtils utils, final HandlerContext handlerContext,
	      final HandlerProperties handlerProperties, final String deviceName,
	      final CliRunnerShowCommand showCommand)
	{
		// Same dispatch pattern as the WSMA path; the result string is passed to the callback
		// wrapped in a Value.
		Runnable runnable = new Runnable()
		{
			public void run()
			{
				try
				{
					String result = runShowCommandOnDevice(utils, handlerContext, handlerProperties,
					      deviceName, showCommand);
					callback.sessionRunnerCallbackResult(new Value(result));
				}
				catch (HandlerException he)
				{
					callback.sessionRunnerCallbackException(he);
				}
				catch (Throwable th)
				{
					HandlerException he = new DeviceHandlerException(
					      HandlerException.HandlerErrorCode.UNSPECIFIED_ERROR, deviceName, th.getMessage(), th);
					callback.sessionRunnerCallbackException(he);
				}
			}
		};

		UnboundedThreadPool threadPool = handlerContext.getFunctionContext()
		      .getFunctionRunnerFactoryInstance().getSessionRunner().getThreadPoolSyncTransport();
		// When called from outside the sync-transport pool, the work is queued and the callback
		// fires later on a pool thread.
		if (!threadPool.owns(Thread.currentThread()))
		{
			// The work has to be done in the thread pool used for synchronous requests,
			// so hand it over to that pool
			XDELogger.logger
			      .warn("Performance warning, synchronous show command request implementation called");

			threadPool.execute(runnable);
		}
		else
		{
			runnable.run();
		}
	}

	/**
	 * Runs a list of show command and interactive show commands on the device with the given name.
	 * Implementations of this method must perform the logic of processing interactive problems
	 * whilst concatenating the response data ready to be returned to the user. This is a synchrnous
	 * method that must be implemented.
	 * 
	 * @param utils
	 *           An instance of ThreadLocalUtils
	 * @param handlerContext
	 *           The HandlerContext
	 * @param handlerProperties
	 *           And instance of HandlerProperties
	 * @param deviceName
	 *           The name of the device pal uses to identify the device
	 * @param showCommand
	 *           The show command to run
	 */
	protected String runShowCommandOnDevice(ThreadLocalUtils utils, HandlerContext handlerContext,
	      HandlerProperties handlerProperties, String deviceName, CliRunnerShowCommand showCommand)
	      throws HandlerException
	{
		// The new-style entry point unpacks the command and forwards it to the deprecated
		// signature, so older subclasses that override only that signature keep working.
		return runShowCommandOnDevice(utils, handlerContext, handlerProperties, deviceName,
		      showCommand.getMainCommand(), showCommand.getExpectPairs());
	}

	/**
	 * Older form of running a show command on the device.
	 * 
	 * @deprecated Class that extends this should override runShowCommandOnDevice(utils,
	 *             handlerContext, handlerProperties, deviceName, showCommand) instead.
	 */
	@Deprecated
	protected String runShowCommandOnDevice(ThreadLocalUtils utils, HandlerContext handlerContext,
	      HandlerProperties handlerProperties, String deviceName, String initialCommand,
	      List<CliRunnerExpectPair> interactiveExpects) throws HandlerException
	{
		// Reached only when neither show-command signature is overridden.
		throw new HandlerException(HandlerException.HandlerErrorCode.UNSPECIFIED_ERROR, "Class "
		      + this.getClass().getSimpleName() + " does not implement runShowCommandOnDevice(...)");
	}

	// Config Commands

	/**
	 * Asynchronously runs a list of configuration commands and any side effect commands on the
	 * device with the given name. The default implementation runs the synchronous
	 * runConfigCommandOnDevice method on the synchronous transport thread pool.
	 * 
	 * @param callback
	 *           The callback to respond back to once the command has been run
	 * @param utils
	 *           An instance of ThreadLocalUtils
	 * @param handlerContext
	 *           The HandlerContext
	 * @param handlerProperties
	 *           And instance of HandlerProperties
	 * @param deviceName
	 *           The name of the device pal uses to identify the device
	 * @param configCommand
	 *           The config command to run
	 */
	protected void runConfigCommandOnDeviceAsync(final SessionRunnerInterfaceCallback callback,
	      final ThreadLocalUtils utils, final HandlerContext handlerContext,
	      final HandlerProperties handlerProperties, final String deviceName,
	      final CliRunnerConfigCommand configCommand)
	{
		// Same dispatch pattern as the show path, but for configuration commands.
		Runnable runnable = new Runnable()
		{
			public void run()
			{
				try
				{
					String result = runConfigCommandOnDevice(utils, handlerContext, handlerProperties,
					      deviceName, configCommand);
					callback.sessionRunnerCallbackResult(new Value(result));
				}
				catch (HandlerException he)
				{
					callback.sessionRunnerCallbackException(he);
				}
				catch (Throwable th)
				{
					HandlerException he = new DeviceHandlerException(
					      HandlerException.HandlerErrorCode.UNSPECIFIED_ERROR, deviceName, th.getMessage(), th);
					callback.sessionRunnerCallbackException(he);
				}
			}
		};

		UnboundedThreadPool threadPool = handlerContext.getFunctionContext()
		      .getFunctionRunnerFactoryInstance().getSessionRunner().getThreadPoolSyncTransport();
		// When already on a sync-transport thread, the work runs inline and the callback fires
		// before this method returns.
		if (!threadPool.owns(Thread.currentThread()))
		{
			// The work has to be done in the thread pool used for synchronous requests,
			// so hand it over to that pool
			XDELogger.logger
			      .warn("Performance warning, synchronous config command request implementation called");

			threadPool.execute(runnable);
		}
		else
		{
			runnable.run();
		}
	}

	/**
	 * Runs a list of configuration commands and any side effect commands on the device with the
	 * given name. This is a synchrnous method that must be implemented.
	 * 
	 * @param utils
	 *           An instance of ThreadLocalUtils
	 * @param handlerContext
	 *           The HandlerContext
	 * @param handlerProperties
	 *           And instance of HandlerProperties
	 * @param deviceName
	 *           The name of the device pal uses to identify the device
	 * @param configCommand
	 *           The config command to run
	 */
	protected String runConfigCommandOnDevice(ThreadLocalUtils utils, HandlerContext handlerContext,
	      HandlerProperties handlerProperties, String deviceName, CliRunnerConfigCommand configCommand)
	      throws HandlerException
	{
		// Forwards only the list of entries to the deprecated signature; other data held by the
		// command object is not passed on.
		return runConfigCommandOnDevice(utils, handlerContext, handlerProperties, deviceName,
		      configCommand.getConfigCommands());
	}

	/**
	 * Runs a list of configuration commands and any side effect commands on the device with the
	 * given name.
	 * 
	 * @deprecated Override runConfigCommandOnDevice(utils, handlerContext, handlerProperties,
	 *             deviceName, configCommand) instead.
	 */
	@Deprecated
	protected String runConfigCommandOnDevice(ThreadLocalUtils utils, HandlerContext handlerContext,
	      HandlerProperties handlerProperties, String deviceName, List<CliRunnerConfigCommand.ConfigEntry> commands)
	      throws HandlerException
	{
		// Reached only when neither config-command signature is overridden.
		throw new HandlerException(HandlerException.HandlerErrorCode.UNSPECIFIED_ERROR, "Class "
		      + this.getClass().getSimpleName()
		      + " does not implement runConfigCommandOnDevice(...)");
	}

	/**
	 * Returns "DEVICE_ID" until configure sets a different name.
	 */
	public String getDeviceIdParameterName()
	{
		return deviceIdParameterName;
	}
}
