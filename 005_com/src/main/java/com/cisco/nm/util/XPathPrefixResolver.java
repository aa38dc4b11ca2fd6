/*
 * Resolves XPath namespace prefixes for Xalan's PrefixResolver by looking each prefix up in the
 * map given at construction. The context node is ignored, there is no base identifier, and null
 * prefixes are not handled.
 */
package com.cisco.nm.util;

import java.util.Map;

import org.apache.xml.utils.PrefixResolver;
import org.w3c.dom.Node;

public class XPathPrefixResolver implements PrefixResolver 
{
	private Map<String,String> namespaces;

	public XPathPrefixResolver(Map<String,String> namespaces)
	{
		this.namespaces = namespaces;
	}
	
	public String getNamespaceForPrefix(String prefix)
	{
		return namespaces.get(prefix);
	}

	public String getNamespaceForPrefix(String prefix, Node context)
	{
		return namespaces.get(prefix);
	}

	public String getBaseIdentifier()
	{
		return null;
	}

	public boolean handlesNullPrefixes()
	{
		return false;
	}

}
