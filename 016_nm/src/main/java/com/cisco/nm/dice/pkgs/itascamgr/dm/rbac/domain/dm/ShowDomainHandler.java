/*
 * Turns the XML reply of a domain show command into Domain entries in an AbstractDomainModel.
 * accept builds a DOM from the stream and walks each domain_entry under the xml_show_domain
 * elements. It either gives the domain a single "all" object or adds one DomainObject per
 * domain_object, rewriting device type names into CLI keywords on the way. Known domains are
 * fetched by name and updated, and unknown names get a new Domain. Each result is put back into
 * the model's _domainCollection under its name.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.domain.dm;

import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.dice.util.XmlHelper;
import com.cisco.nm.util.Log;

import java.io.InputStream;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ShowDomainHandler implements CliResponseHandlerIf
{
	
	/**
	 * Target model: domains are read from it with getDomain and written back into its
	 * _domainCollection.
	 */
	AbstractDomainModel _absdomainmodel;

	public ShowDomainHandler(AbstractDomainModel absdomainmodel)
	{
		Log.println("In consturctor of ShowDomainHandler");
		_absdomainmodel = absdomainmodel;
	}

	/**
	 * The whole stream is parsed into a DOM before any model entry is touched.
	 * getElementsByTagName matches descendants at any depth, so nested tags of the same name are
	 * also visited.
	 */
	public void accept(InputStream in) throws Exception
	{
		try
		{
			Document doc = XmlHelper.getDOM(in);
			NodeList rootlist = doc.getElementsByTagName("xml_show_domain");
			for (int i = 0; i < rootlist.getLength(); i++)
			{
				Element rootlistelement = (Element) rootlist.item(i);
				NodeList domainentrylist = rootlistelement
						.getElementsByTagName("domain_entry");
				for (int k = 0; k < domainentrylist.getLength(); k++)
				{
					Element domainentryelement = (Element) domainentrylist
							.item(k);
					NodeList domainentrynamelist=domainentryelement.getElementsByTagName("name");
					// Only the first name element is used. A missing name element or one with no
					// child node throws NullPointerException, which the catch block logs and
					// rethrows.
					Node domainentrynamenode=((Element)domainentrynamelist.item(0)).getFirstChild();
					String domainName=domainentrynamenode.getNodeValue().trim();
					String allobjects="";
					NodeList domainallobjectslist = domainentryelement.getElementsByTagName("domain_all_objects");
					// The mere presence of a domain_all_objects element marks the domain as
					// covering all objects; its content is not read.
					if(domainallobjectslist!=null && domainallobjectslist.item(0)!=null)
					{
						Node domainallobjectsnode=((Element) domainallobjectslist.item(0)).getFirstChild();
						allobjects="all";
					}
					if (domainName != null && allobjects.equals("all"))
					{	
						Domain dm = _absdomainmodel
									.getDomain(domainName);
						if (dm == null)
						{
							dm = new Domain(domainName);
						}
						// Replaces whatever objects the domain had with a single DomainObject
						// named "all".
						DomainObjects domobjs = new DomainObjects();
						DomainObject dom = new DomainObject("all");
						domobjs.add(dom);
						dm.setDomainObjects(domobjs);
						_absdomainmodel._domainCollection.put(
									domainName, dm);	
					}
					else if (domainName != null && !(allobjects.equals("all")))
					{
						NodeList domainobjectslist = domainentryelement
								.getElementsByTagName("domain_objects");
						for (int s = 0; s < domainobjectslist.getLength(); s++)
						{
							Element domainobjectslistelement = (Element) domainobjectslist
									.item(s);
							NodeList domainobjectlist = domainobjectslistelement
									.getElementsByTagName("domain_object");
							String objecttype = "";
							String subobjecttype = "";
							String objectname = "";
							Domain dm = _absdomainmodel
							.getDomain(domainName);
							if (dm == null)
								{
										dm = new Domain(domainName);
								}
							// The domain is stored as soon as a domain_objects element is seen, so
							// it appears in the collection even if that element holds no
							// domain_object.
							_absdomainmodel._domainCollection.put(
										domainName, dm);
							for (int j = 0; j < domainobjectlist.getLength(); j++)
							{
								Element domainobjectelement = (Element) domainobjectlist
										.item(j);
								NodeList objecttypelist = domainobjectelement
										.getElementsByTagName("domain_object_type");
								// Subtype is cleared for each object because only the ACL and
								// Interface cases set it.
								subobjecttype = "";
								if(objecttypelist.item(0)!=null)
								{
									Node objecttypenode=((Element)objecttypelist.item(0)).getFirstChild();
									if(objecttypenode!=null)
									{
										objecttype = objecttypenode.getNodeValue().trim();
									}
								}	
								NodeList objectnamelist = domainobjectelement.getElementsByTagName("domain_object_name");
								if(objectnamelist.item(0)!=null)
								{
									Node objectnamenode=((Element) objectnamelist.item(0)).getFirstChild();
									if(objectnamenode!=null)
									{
										objectname = objectnamenode.getNodeValue().trim();
									}
								}
								if (domainName.length() > 0)
								{
									DomainObject dom = null;
									dm = _absdomainmodel
												.getDomain(domainName);
									if (dm == null)
													{
									dm = new Domain(domainName);
									}
									
									// map the device's object type names to CLI keywords
									if (objecttype.equalsIgnoreCase("ACL extended"))
									 {	
										 objecttype = "access-list";
									     subobjecttype = "extended";
									 }
									 else if (objecttype.equalsIgnoreCase("ACL ethertype"))
									 {
										 objecttype = "access-list";
									     subobjecttype = "ethertype";
									 } 
									 else if (objecttype.equalsIgnoreCase("Health Probe"))
									 {
										 objecttype = "probe";
									 }
									 else if (objecttype.equalsIgnoreCase("Interface"))
									 {
										  // For interfaces the prefix becomes the subtype: "bvi10"
										  // gives subtype "bvi" and name "10", and "vlan100" gives
										  // "vlan" and "100". Other names are kept whole with an
										  // empty subtype.
										  if(objectname.indexOf("bvi")!=-1)
										  {
											  subobjecttype="bvi";
											  objectname=objectname.substring(3);
										  }
										  else if(objectname.indexOf("vlan")!=-1)
										  {
											  subobjecttype="vlan";
											  objectname=objectname.substring(4);
										  }	 
									 }
										 else if(objecttype.equalsIgnoreCase("Real Server"))
										 {
											 objecttype="rserver";
										 }
									 // Types with no mapping are only lowercased, e.g.
									 // "Serverfarm" becomes "serverfarm"; mapped ones are already
									 // lowercase.
									 objecttype = objecttype.toLowerCase();
									 dom = new DomainObject(objecttype);
									 dom.setDomainSubObjectType(subobjecttype);
									 dom.setDomainObjectName(objectname);
									 // Adds one object to the domain. Putting it back under the
									 // same key replaces the earlier entry for that name.
									 dm.setDomainObject(dom);								
									 _absdomainmodel._domainCollection.put(
											domainName, dm);									 					
								}
							}
						}
				  }
				}	
			}
		}catch (Exception ex)
		{
			// Exceptions are logged and rethrown to the caller. Any entries put before the error
			// stay in the collection.
			Log.println("Caught exception in Domain Model ShowDomain handler:"
							+ ex);
			ex.printStackTrace();
			throw ex;
		}
	}
}
