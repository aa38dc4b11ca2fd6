package com.cisco.nm.resource;

import com.cisco.nm.util.StringUtilities;

import java.io.IOException;
import java.io.InputStream;

/**
 * A ResourceLocator provides services for locating resources in some resource system.
 * 
 */
public abstract class ResourceLocator
{

  public final static class ResourceLocatorException extends Exception
  {

    private static final long serialVersionUID = 1L;

    public ResourceLocatorException(String message)
    {
      super(message);
    }

  }

  /**
   * Locate the "representation" of a resource in some resource system.
   *
   * @param location The location of the item as a string path.
   * @return The Resource that represents the associated item
   */
  public abstract Resource getResource(String location);

  /**
   * Return the location of an item in some locator specific location form.
   *
   * @param locator The locator representing the item.
   * @return A string representing the location in the context of this locator
   */
  public abstract String getItemLocation(String locator);

  /**
   * This method finds a file resource based on a given path and gives it to you as an InputStream.
   * Calling code can then use this InputStream to get the underlying data.
   *
   * @param path A path (in forward slash separated format) to the desired resource
   * @return an InputStream representation for the given resource, or null if its contents are not available
   * @throws ResourceLocatorException if no resource was found at the path, or the resource found was not a FileResource
   */
  public InputStream getResourceAsStream(String path) throws ResourceLocatorException
  {
    Resource resource = getResource(path);
    if (resource == null)
    {
      throw new ResourceLocatorException("Failed to find resource \"" + path + "\"");
    }
    if (!(resource instanceof FileResource))
    {
      throw new ResourceLocatorException("The resource at \"" + path + "\" is not a file resource");
    }
    FileResource fileResouce = (FileResource)resource;
    InputStream is = fileResouce.getContents();
    return is;
  }

  /**
   * This method finds a file resource based on a given path and provides you with the contents.
   * Note that this will read the entire contents of the resource into memory as a string.
   *
   * @param path A path (in forward slash separated format) to the desired resource
   * @return a string representation for the given resource
   * @throws ResourceLocatorException if no resource was found at the path, or the resource found was not a FileResource
   */
  public String getResourceAsString(String path) throws ResourceLocatorException
  {
    InputStream is = getResourceAsStream(path);
    if (is == null)
    {
      throw new ResourceLocatorException("Failed to get contents of resource " + path);
    }

    try
    {
      String result = StringUtilities.stringFromInputStream(is);
      return result;
    }
    catch (IOException e)
    {
      throw new ResourceLocatorException("Failed to read contents of resource " + path + " " + e.getMessage());
    }
  }

}
