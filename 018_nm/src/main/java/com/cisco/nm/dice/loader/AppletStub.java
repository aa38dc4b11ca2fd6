package com.cisco.nm.dice.loader;

import com.cisco.nm.util.Str;

import java.applet.AppletContext;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

// ---------------- AppletStub ----------------
// an instance of this class is appended to an instance
// of the applet to be loaded, so it can pick up
// command line arguments.

class AppletStub implements java.applet.AppletStub
{
	// ---------------- AppletStub members ----------------

	private AppletContextStub
		_appletContext = new AppletContextStub();

	// Hashtable that backs getParameter()
	Hashtable _paramTab = new Hashtable();

	// ---------------- AppletStub Constructor ---------------
	// Arguments:
	// 	args:
	// 		array containing String arguments of the
	//		form:
	// 				-argName=argVal
	// 		optionally double quoted.

	AppletStub(String[] args)
	{
		setArgs(args);
	}

	// ---------------- AppletStub Methods ---------------

	String[] getArgs()
	{
		Vector list = new Vector();
		Enumeration keys = _paramTab.keys();
		while (keys.hasMoreElements())
		{
			String key = (String)keys.nextElement();
			list.addElement("-" + key + "=" + _paramTab.get(key));
		}

		String[] result = new String[list.size()];
		list.copyInto(result);
		return result;
	}

	void setArgs(String[] args)
	{
		for (int i = 0; i < args.length; i++)
		{
			String arg = args[i];

			if (arg.startsWith("-"))
			{
				int p = arg.indexOf('=', 1);
				String name;
				String value;
				if (p > -1)
				{
					name = arg.substring(1, p);
					if (p + 1 >= arg.length())
					{
						value = "";
					}
					else
					{
						value = Str.unquoted(arg.substring(p + 1));
					}
				}
				else
				{
					name = arg.substring(1);
					value = "true";
				}

				_paramTab.put(name, value);
			}
		}
	}

	public boolean isActive()
	{
		return true;
	}

	public URL getDocumentBase()
	{
		return(null);
	}

	public URL getCodeBase()
	{
		try
		{
			String cb = getParameter("codebase");
			if (cb == null)
				throw new Exception("no codebase specified");

			URL url = new URL(cb);
			return(url);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			return(null);
		}
	}

	public String getParameter(String name)
	{
		if (_paramTab != null)
		{
			Object value = _paramTab.get(name);
			if (value != null)
			{
				return value.toString();
			}
		}

		return(null);
	}

	public AppletContext getAppletContext()
		{ return _appletContext; }
	public void appletResize(int width, int height) {}

};
