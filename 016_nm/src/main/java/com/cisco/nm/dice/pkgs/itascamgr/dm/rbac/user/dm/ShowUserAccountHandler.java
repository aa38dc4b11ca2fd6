/*
 * Parses the XML answer to "show user-account" and stores one User per user_account element into
 * the given model's collection, keyed by name. An entry whose name is already present replaces the
 * earlier one, and the collection is not cleared first. Any exception is logged and rethrown, so
 * the waiting request sees the failure.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.user.dm;

import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.dice.util.XmlHelper;
import com.cisco.nm.util.Log;

import java.io.InputStream;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ShowUserAccountHandler implements CliResponseHandlerIf
	{
		AbstractUserModel _absusermodel;
		public ShowUserAccountHandler(AbstractUserModel absusermodel)
		{
			_absusermodel = absusermodel;
		}
		public void accept(InputStream in) throws Exception
		{
			try{
				Document doc = XmlHelper.getDOM(in);
				
				NodeList rootlist = doc.getElementsByTagName("xml_show_user_account");
				for (int i=0;i< rootlist.getLength();i++)
				{
					Element rootlistelement = (Element)rootlist.item(i);
					// getElementsByTagName searches all descendants, not only direct children, so
					// nested tags are picked up too.
					NodeList userentrylist = rootlistelement.getElementsByTagName("user_account");
					for (int k=0;k<userentrylist.getLength();k++)
					{
						Element userentryelement = (Element)userentrylist.item(k);
						NodeList userentrynamelist = userentryelement.getElementsByTagName("ua_user");
						// Only the first ua_user is read; a missing tag or an empty element throws
						// NullPointerException, which reaches the catch below.
						Node userentrynamenode = ((Element) userentrynamelist.item(0)).getFirstChild();
						String userName = userentrynamenode.getNodeValue().trim();
										
						NodeList userexplist = userentryelement.getElementsByTagName("ua_expiry_info");
						Node userexpnode = ((Element)userexplist.item(0)).getFirstChild();
						String userexpiryinfo = userexpnode.getNodeValue().trim();
						
						// With no ua_roles the role stays empty and with no ua_domains the list
						// stays empty; these replace the defaults the User constructor sets.
						String rolename ="";
						Vector domainnames = new Vector();
						if(userName != null )
						{
							// the last listed role wins
							NodeList rolelist = userentryelement.getElementsByTagName("ua_roles");
							for(int s=0;s<rolelist.getLength();s++)
							{
								Element rolelistelement = (Element)rolelist.item(s);
								NodeList rolerlist = rolelistelement.getElementsByTagName("ua_role");
								Node userrolenode = ((Element) rolerlist.item(0)).getFirstChild();
								rolename = userrolenode.getNodeValue().trim();
							}
							
							NodeList domlist = userentryelement.getElementsByTagName("ua_domains");
							for(int s=0;s<domlist.getLength();s++)
							{
								Element domlistelement = (Element)domlist.item(s);
								NodeList domrlist = domlistelement.getElementsByTagName("ua_domain");
								for(int n=0;n<domrlist.getLength();n++)
								{
									Element listelement = (Element)domrlist.item(n);
									Node userdomnode = listelement.getFirstChild();
									domainnames.add(userdomnode.getNodeValue().trim());
								}
							}
							
							
							
						}
						// The constructor throws DiceException for a blank name or one of 24 or
						// more characters, ending the whole parse.
						User usr = new User(userName);
						usr._expiredate = userexpiryinfo;
						usr._roleName = rolename;
						usr._domainNames= domainnames;
						_absusermodel._userCollection.put(userName,usr);
						
					}
				}
			}
			catch(Exception ex)
			{
				Log.println("Caught exception in User Model ShowUserAccount handler:"+ex);
				ex.printStackTrace();
				throw ex;
			}
		}
	}
