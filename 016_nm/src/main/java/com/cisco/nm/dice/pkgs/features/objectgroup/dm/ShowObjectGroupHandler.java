/*
 * Parses an XML reply to a CLI show command into Objectgroup objects and hands each one to the
 * model's addOG. accept reads the whole stream into a string and builds a DOM from it. It then
 * walks every object-group element: network groups get host and network children, and service
 * groups get protocol-port, ICMP or protocol-number children, each stored under its own getKey.
 * Any exception is caught and logged, so groups already added stay in the model and the rest of
 * the document is skipped.
 */
package com.cisco.nm.dice.pkgs.features.objectgroup.dm;

import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.dice.util.XmlHelper;
import com.cisco.nm.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ShowObjectGroupHandler implements CliResponseHandlerIf {

    /**
     * Receives every parsed group through addOG; it is the model given to the constructor.
     */
    AbstractOGModel _abstractOGModel;

	public ShowObjectGroupHandler(AbstractOGModel model)
    {
    	Log.println("In consturctor of ShowObjectGroupHandler");
		_abstractOGModel = model;
	}


    public void accept(InputStream in) throws Exception {
        try {
			BufferedReader br = new BufferedReader(new InputStreamReader(in));
			String line;
			String inputStr = "";
			while ((line = br.readLine()) != null) {
				// readLine drops line terminators, so each line is re-joined with a leading "\n"
				// and the string begins with a newline.
				inputStr = inputStr + "\n" + line;
			}

			// Human readable output \r becomes ^M as of now
			inputStr = inputStr.replace('\r', ' ');

			// getBytes and InputStreamReader both use the platform default charset, so the bytes
			// round-trip unchanged into the DOM parser.
			InputStream ins = new ByteArrayInputStream(inputStr.getBytes());

			Document doc = XmlHelper.getDOM(ins);

			// getElementsByTagName matches descendants at any depth, not only direct children.
			NodeList oglist = doc.getElementsByTagName("object-group");


			for(int i = 0; i < oglist.getLength(); i++)
			{
				Objectgroup og = null;

				// DOM getAttribute returns "" for an absent attribute, so these stay empty rather
				// than null and a group is still created when name or type is missing.
				String type = "";
				String name = "";
				String descr = "";


				Element oglistelement = (Element)oglist.item(i);

				if (oglistelement.hasAttribute("type"))
				{
					type = oglistelement.getAttribute("type");
				}

				if (oglistelement.hasAttribute("name"))
				{
					name = oglistelement.getAttribute("name");
				}


				if(name != null)
				{
					og = new Objectgroup(name);
				}

				if(type != null)
				{
					og.grouptype = type;
				}

				NodeList desclist = oglistelement.getElementsByTagName("description");

				// Only the first description element is read.
				if(desclist.item(0)!= null)
				{
					Element descelement = (Element)desclist.item(0);
					if (descelement.hasAttribute("descr-string"))
					{
						descr = descelement.getAttribute("descr-string");
					}
				}

				if(descr != null)
				{
					og.descrstring = descr;
				}


				// The type is compared ignoring case; any other type yields a group with a
				// description but no children.
				if(type.equalsIgnoreCase("network"))
				{
					// Each host element that has an ip-address becomes an Objectgrouphost child.
					NodeList hostlist = oglistelement.getElementsByTagName("host");

					for(int j = 0; j < hostlist.getLength(); j++)
					{
						String hostip = "";
						Element hostlistelement = (Element)hostlist.item(j);
						if (hostlistelement.hasAttribute("ip-address"))
						{
							hostip = hostlistelement.getAttribute("ip-address");
							if(hostip != null)
							{
								Objectgrouphost oghost = new Objectgrouphost(hostip);

								if(oghost != null)
								{
									og.addChild(oghost.getKey(), oghost);
								}
							}
						}
					}


					// A network element that lacks ip-address or netmask still yields a child,
					// built with "" for the missing value.
					NodeList networklist = oglistelement.getElementsByTagName("network");

					for(int j = 0; j < networklist.getLength(); j++)
					{
						String nwip = "";
						String netmask = "";
						Element networklistele = (Element)networklist.item(j);
						if (networklistele.hasAttribute("ip-address"))
						{
							nwip = networklistele.getAttribute("ip-address");
						}

						if (networklistele.hasAttribute("netmask"))
						{
							netmask = networklistele.getAttribute("netmask");
						}

						if(nwip != null && netmask != null)
						{
							Objectgroupnetwork ognet = new Objectgroupnetwork(nwip, netmask);
							if(ognet != null)
							{
								og.addChild(ognet.getKey(), ognet);
							}
						}

					}

				}

				else if(type.equalsIgnoreCase("service"))
				{

					// A service element with src-port-oper or dst-port-oper becomes an
					// Objectgroupprotocol; one with only icmp-type-value becomes an
					// Objectgroupicmp; one with neither becomes an Objectgroupprotonumber, e.g.
					// protocol-value "20" gives a child keyed "20".
					NodeList protolist = oglistelement.getElementsByTagName("service");

					for(int j = 0; j < protolist.getLength(); j++)
					{
						String protocol = "";

						Element protolistelement = (Element)protolist.item(j);
						if (protolistelement.hasAttribute("protocol-value"))
						{
							protocol = protolistelement.getAttribute("protocol-value");

							if(protocol != null)
							{
								if (protolistelement.hasAttribute("src-port-oper") ||
									protolistelement.hasAttribute("dst-port-oper")||
									protolistelement.hasAttribute("icmp-type-value")
									)
								{

									if (protolistelement.hasAttribute("src-port-oper") ||
									    protolistelement.hasAttribute("dst-port-oper"))
									{
										Objectgroupprotocol ogprot = new Objectgroupprotocol();

										ogprot.protocol = protocol;
										String srcportoperator = "";
										String operator = "";

										if (protolistelement.hasAttribute("src-port-oper"))
										{
											srcportoperator = protolistelement.getAttribute("src-port-oper");
										}

										if (protolistelement.hasAttribute("dst-port-oper"))
										{
											operator = protolistelement.getAttribute("dst-port-oper");
										}

										String srcport = "";
										String destport = "";


										// A range is kept only when both the low and high ports
										// exist; otherwise sourceportoperator stays null, and
										// getKey and generateCLI leave out the source part. For
										// other operators the low port wins over the high one,
										// e.g. src-port-oper "gt" with src-port-low "1000" gives
										// "gt" and "1000". When src-port-oper is absent, both
										// fields become "", which getKey also treats as absent.
										if (srcportoperator != null)
										{
											if(srcportoperator.equalsIgnoreCase("range"))
											{
												if(srcportoperator.equalsIgnoreCase("range") &&  protolistelement.hasAttribute("src-port-low") &&
												   protolistelement.hasAttribute("src-port-high"))
												{
													ogprot.sourceportoperator = srcportoperator;
													// parseInt throws on a non-numeric port; the outer
													// catch then abandons this and every later group.
													ogprot.sourceport1 = Integer.parseInt(protolistelement.getAttribute("src-port-low"));
													ogprot.sourceport2 = Integer.parseInt(protolistelement.getAttribute("src-port-high"));
												}
											}
											else
											{
												if(protolistelement.hasAttribute("src-port-low"))
													srcport = protolistelement.getAttribute("src-port-low");
												else if(protolistelement.hasAttribute("src-port-high"))
													srcport = protolistelement.getAttribute("src-port-high");

												if(srcport != null)
												{
													ogprot.sourceportoperator = srcportoperator;
													ogprot.sourceportstr = srcport;
												}
											}

										}


										// The destination side follows the same rules; with no
										// dst-port-oper, operator is "" and getKey still appends a
										// separator followed by the empty operator.
										if(operator.equalsIgnoreCase("range"))
										{
											if(operator.equalsIgnoreCase("range") &&  protolistelement.hasAttribute("dst-port-low") &&
											   protolistelement.hasAttribute("dst-port-high"))
											{
												ogprot.operator = operator;
												ogprot.port1 = Integer.parseInt(protolistelement.getAttribute("dst-port-low"));
												ogprot.port2 = Integer.parseInt(protolistelement.getAttribute("dst-port-high"));
											}
										}
										else
										{
											if(protolistelement.hasAttribute("dst-port-low"))
												destport = protolistelement.getAttribute("dst-port-low");
											else if(protolistelement.hasAttribute("dst-port-high"))
												destport = protolistelement.getAttribute("dst-port-high");

											if(destport != null)
											{
												ogprot.operator = operator;
												ogprot.portstr = destport;
											}
										}


										if(ogprot != null)
										{
											og.addChild(ogprot.getKey(), ogprot);
										}
									}
									else
									{
										// An ICMP type is kept only when the protocol is "icmp" in
										// any case; a service element with an ICMP type under
										// another protocol adds nothing.
										if(protocol.equalsIgnoreCase("Icmp"))
										{
											if(protolistelement.hasAttribute("icmp-type-value"))
											{
												Objectgroupicmp ogicmp = new Objectgroupicmp();

												if(protolistelement.hasAttribute("icmp-type-value"))
													ogicmp.icmptype = protolistelement.getAttribute("icmp-type-value");

												if(protolistelement.hasAttribute("icmp-code-oper"))
													ogicmp.operator = protolistelement.getAttribute("icmp-code-oper");

												// This is never null, because an absent attribute
												// reads as "", so the non-range path runs. A "range"
												// code operator needs both icmp-code-low and
												// icmp-code-high, or parseInt throws.
												if(protolistelement.getAttribute("icmp-code-oper")!= null)
												{
													if(protolistelement.getAttribute("icmp-code-oper").equalsIgnoreCase("range"))
													{
														ogicmp.messagecode1 = Integer.parseInt(protolistelement.getAttribute("icmp-code-low"));
														ogicmp.messagecode2 = Integer.parseInt(protolistelement.getAttribute("icmp-code-high"));
													}
													else
													{
														if(protolistelement.hasAttribute("icmp-code-low"))
															ogicmp.messagecode = Integer.parseInt(protolistelement.getAttribute("icmp-code-low"));
														else if(protolistelement.hasAttribute("icmp-code-high"))
															ogicmp.messagecode = Integer.parseInt(protolistelement.getAttribute("icmp-code-high"));
													}
												}

												if(ogicmp!= null)
												{
													og.addChild(ogicmp.getKey(), ogicmp);
												}
											}
										}
									}
								}
								else
								{
									Objectgroupprotonumber ogprotonum = new Objectgroupprotonumber(protocol);

									if(ogprotonum!= null)
									{
										og.addChild(ogprotonum.getKey(), ogprotonum);
									}
								}
							}
						}
					}

				}

				if(og!= null)
				{
					// The group is stored under og.groupid as set by Objectgroup, not directly
					// under the name read above.
					_abstractOGModel.addOG(og.groupid, og);
				}
			}

		} catch(Exception ex) {
		    // The exception is only logged and accept returns normally, so the caller cannot tell
		    // that the parse was partial.
		    Log.println("Caught exception while trying to import og:"+ ex);
		}

    }
}
