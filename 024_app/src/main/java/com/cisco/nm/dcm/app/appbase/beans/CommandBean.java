/*
 * Holds one command defined on a parent object, with its argument definitions and the values a
 * user has set for them. doCommand with "set" reads each argument's value from the servlet request
 * into the parameters map. With "execute" it sends that map through the session's software-package
 * control and shows the returned text as an info message.
 */
package com.cisco.nm.dcm.app.appbase.beans;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletRequest;

public class CommandBean implements Serializable, Cloneable
{
  private int parentType;
  private String parentId;
  private String parentLocation;
  private String id;
  private String name_;
  private String description_;
  ConfigItemBean[] arguments_;
  LoginSessionBean session;
  /**
   * Values set by the user, keyed by argument data name; a stored null falls back to the
   * argument's default in getParameter.
   */
  Map<String, String> parameters = new HashMap();

  public CommandBean(int parent_type, String parent_id, String parent_location, String id, String name, String description, ConfigItemBean[] arguments)
  {
    this.parentId = parent_id;
    this.parentType = parent_type;
    this.parentLocation = parent_location;
    this.id = id;
    this.name_ = name;
    this.description_ = description;
    this.arguments_ = arguments;
  }

  public String getParentId()
  {
    return this.parentId;
  }

  public String getParentLocation()
  {
    return this.parentLocation;
  }

  public int getParentType()
  {
    return this.parentType;
  }

  public String getId()
  {
    return this.id;
  }

  public String getName()
  {
    return this.name_;
  }

  public String getDescription()
  {
    return this.description_;
  }

  /**
   * A new array holding the same ConfigItemBean objects, so replacing its entries leaves this bean
   * untouched.
   */
  public ConfigItemBean[] getArguments()
  {
    return this.arguments_.clone();
  }

  /**
   * The loop does not stop at a hit, so with duplicate names the last match wins; null entries are
   * skipped, and no match gives null.
   */
  public ConfigItemBean getArgument(String arg_name)
  {
    ConfigItemBean retval = null;
    for (ConfigItemBean arg : this.arguments_)
    {
      if ((arg != null) && (arg.getDataName().equals(arg_name)))
      {
        retval = arg;
      }
    }
    return retval;
  }

  /**
   * After "set" with no arg_port field in the request, parameters maps port to null, so the port
   * argument's default is returned.
   */
  public String getParameter(String arg_name)
  {
    String retval = this.parameters.get(arg_name);
    if (retval == null)
    {
      ConfigItemBean ci = getArgument(arg_name);
      retval = ci != null ? ci.getDataDefault() : null;
    }
    return retval;
  }

  public LoginSessionBean getSession()
  {
    return this.session;
  }

  public void setSession(LoginSessionBean session)
  {
    this.session = session;
  }

  /**
   * Request fields are named "arg_" plus the data name. "execute" needs setSession to have been
   * called first, and other commands are ignored.
   */
  public void doCommand(String command, ServletRequest request) throws Exception
  {
    if ("set".equals(command))
    {
      for (ConfigItemBean ci : this.arguments_)
      {
        String val = ManagedObjectBean.getString(request, "arg_" + ci.getDataName(), null);
        this.parameters.put(ci.getDataName(), val);
      }
    }
    else if ("execute".equals(command))
    {
      String msg = getSession().getSoftwarePackageControl().executeCommand(
          getParentType(), getParentId(),
          getParentLocation(), getId(),
          this.parameters);
      getSession().addInfoMessage(msg);
    }
  }

}
