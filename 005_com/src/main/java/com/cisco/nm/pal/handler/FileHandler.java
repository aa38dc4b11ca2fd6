package com.cisco.nm.pal.handler;

import com.cisco.nm.util.ResourceFileLoader;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Base for handlers driven by a single resource file named in a configuration property; the file
 * is read once, at configure time.
 */
public abstract class FileHandler extends InOutHandler
{
	// The configuration property name
	protected String configPropertyName;

	// The configuration file extension, as in ".ned", or ".xml"
	protected String configFileExtension;

	// The configuration file contents
	protected String fileContents;

	// The file name of the configuration file
	protected String fileName;

	/**
	 * Creates a file configuration handler
	 * 
	 * @param configPropertyName
	 *            property name defining the handler name
	 * @param configFileExtension
	 *            extension associated with the handler file
	 * @param inPropertyName
	 *            input property name
	 * @param outPropertyName
	 *            output property name (name of the property returned by the
	 *            handle() method.)
	 */
	public FileHandler(String configPropertyName, String configFileExtension,
			String inPropertyName, String outPropertyName)
	{
		super(inPropertyName, outPropertyName);
		this.configPropertyName = configPropertyName;
		this.configFileExtension = configFileExtension;
	}

	/**
	 * Creates a file configuration handler
	 * 
	 * @param configPropertyName
	 *            property name defining the handler name
	 * @param configFileExtension
	 *            extension associated with the handler file
	 * @param inPropertyNames
	 *            List of input property names required by this handler (can be
	 *            null)
	 * @param outPropertyName
	 *            only one output property
	 * @param isListOutput
	 *            true if the output is a list, false otherwise
	 */
	public FileHandler(String configPropertyName, String configFileExtension,
			String[] inPropertyNames, String outPropertyName,
			boolean isListOutput)
	{
		super(inPropertyNames, outPropertyName, isListOutput);
		this.configPropertyName = configPropertyName;
		this.configFileExtension = configFileExtension;
	}

	/**
	 * Configure the handler and load the configuration file
	 * 
	 * @param configureContext
	 *            configuration context
	 * @throws HandlerException
	 */
	public void configure(ClassLoader classLoader,
			ConfigureContext configureContext) throws HandlerException
	{
		// The parent is configured first so its properties are in place before the file is read.
		super.configure(classLoader, configureContext);

		// Get the file name
		fileName = configureContext.getProperties().getProperty(
				configPropertyName);
		// The file property is required; without it configuration fails before any load is
		// attempted.
		if (fileName == null)
		{
			throw new HandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR,
					"Failed to configure file handler, file parameter "
							+ configPropertyName + " missing.");
		}

		// Now load the contents of the file
		fileContents = ResourceFileLoader.getResourceFile(classLoader,
				fileName);
		// A resource that cannot be found is treated as a configuration error, so after a
		// successful configure fileContents is never null.
		if (fileContents == null)
		{
			throw new HandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR,
					"Failed to load handler file \"" + fileName + "\"");
		}

	}

	/**
	 * Return the property descriptors for this handler
	 * 
	 * @see Handler#getPropertyDescriptors()
	 * 
	 * @return array of property descriptors
	 */
	public HandlerPropertyDescriptor[] getPropertyDescriptors()
	{
		ArrayList<HandlerPropertyDescriptor> result =

		new ArrayList<HandlerPropertyDescriptor>();

		// Parent descriptors come first and the file descriptor is appended after them.
		result.addAll(Arrays.asList(super.getPropertyDescriptors()));

		// Add the property descriptor for the file handler
		result.add(new HandlerPropertyDescriptorFile(configPropertyName,
				configFileExtension));

		return result.toArray(new HandlerPropertyDescriptor[0]);
	}

	/**
	 * Get the configuration file contents
	 * 
	 * @return contents of the configuration file
	 */
	public String getFileContents()
	{
		return fileContents;
	}

	/**
	 * The file name of the configuration file
	 * 
	 * @return filename (can be a relative path within the script package)
	 */
	public String getFileName()
	{
		// Return the file name
		return fileName;
	}

}
