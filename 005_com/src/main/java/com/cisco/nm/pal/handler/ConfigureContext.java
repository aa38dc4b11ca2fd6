package com.cisco.nm.pal.handler;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * This class holds context information needed when configuring the Handler
 * interface (@see {@link Handler#configure}). All the information that is
 * needed, in addition to the properties, to configure the Handler is passed in
 * the configuration context.
 */
public final class ConfigureContext
{

	/**
	 * A class that is passed to the configuration context that can be used to
	 * determine location of items on which a handler is dependent (such as the
	 * parent/provider of a file). This should not be used as a general
	 * repository locator, the assumption is that any item can possibly perform
	 * routing to the repository if needed.
	 */
	public interface HandlerItemLocator
	{
		/**
		 * Return the most recent root location associated with the given
		 * RepositoryId. If the repository is not found then a default
		 * (repository) location should be used.
		 * @param repositoryId
		 *            the RepositoryId of the repository
		 * 
		 * @return the String representation of the location path, never NULL
		 */
		abstract public String getItemLocation(String repositoryId);
	}

	// The context properties
	private Properties properties = new Properties();

	// The meta tag set
	private Set<String> metaTags = new HashSet<String>();

	// The list of handler problems that are constructed while configuring,
	// errors discovered while configuring should be pushed onto this list
	private List<HandlerProblem> handlerProblems;

	// The item location needed to reconstruct the path to this item
	private String itemLocation;

	// The mapping of old convert names to new convert names
	private Map<String, String> convertedParameterNames;

	// The handler item locator
	private HandlerItemLocator itemLocator;

	/**
	 * Configure the context
	 * 
	 * @param handlerProblems
	 *            list of handler problems that are constructed while configuring
	 */
	public ConfigureContext(List<HandlerProblem> handlerProblems)
	{
		// Without a locator, dependency lookups fall back to this empty location.
		this(handlerProblems, "", null);
	}

	/**
	 * Configure the context
	 * 
	 * @param handlerProblems
	 *            list of handler problems that are constructed while configuring
	 * @param itemLocation
	 *            the item location needed to reconstruct the path to this item
	 * @param itemLocator
	 *            the handler item locator
	 */
	public ConfigureContext(List<HandlerProblem> handlerProblems, String itemLocation,
			HandlerItemLocator itemLocator)
	{
		this.handlerProblems = handlerProblems;
		this.itemLocation = itemLocation;
		this.itemLocator = itemLocator;
	}

	/**
	 * Return the properties
	 * 
	 * @return properties
	 */
	public Properties getProperties()
	{
		return properties;
	}

	/**
	 * Set the properties
	 * 
	 * @param properties
	 *            the handler properties to set
	 */
	public void setProperties(Properties properties)
	{
		// The map is replaced, not merged, so properties set earlier through getProperties are
		// lost.
		this.properties = properties;
	}

	/**
	 * Return the metatags
	 * 
	 * @return meta tags
	 */
	public Set<String> getMetaTags()
	{
		// The live set is returned; callers may change it directly.
		return metaTags;
	}

	/**
	 * Set the converted parameter mappings
	 * 
	 * @param convertedParameterNames 
	 */
	public void setConvertedParameterNames(Map<String, String> convertedParameterNames)
	{
		this.convertedParameterNames = convertedParameterNames;
	}

	/**
	 * Get the converted parameter mappings
	 * 
	 * @return the convert names
	 */
	public Map<String, String> getConvertedParameterNames()
	{
		return convertedParameterNames;
	}

	/**
	 * Set the metatags
	 * 
	 * @param metaTags
	 *            the meta tags
	 */
	public void setMetaTags(Collection<String> metaTags)
	{
		// The set is cleared and refilled so the field keeps its identity and existing holders of
		// it see the new tags.
		this.metaTags.clear();
		this.metaTags.addAll(metaTags);
	}

	/**
	 * Add a handler problem that was discovered while configuring
	 * 
	 * @param problem
	 */
	public void addHandlerProblem(HandlerProblem problem)
	{
		// Throws if the context was built with a null list.
		handlerProblems.add(problem);
	}

	
	/**
	 * Get the item location path that is used to (re)generate the xft handler
	 * item location path
	 * 
	 * @return item location
	 */
	public String getHandlerItemLocation()
	{
		return itemLocation;
	}

	/**
	 * Get the item location of the specified repository
	 * 
	 * @param repositoryId
	 *            identify the uniquely guid representing the repository
	 * @return item location or the local item location if no locator is set
	 */
	public String getDependencyItemLocation(String repositoryId)
	{
		// With no locator every repository resolves to this item's own location, whatever the id.
		if (itemLocator == null)
			return itemLocation;
		
		// Find the location of the referenced repository
		return itemLocator.getItemLocation(repositoryId);
	}

}
