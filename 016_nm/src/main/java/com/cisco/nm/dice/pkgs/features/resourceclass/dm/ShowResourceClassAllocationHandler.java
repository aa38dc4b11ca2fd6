/*
 * Reads the XML reply to a resource allocation query and merges it into the shared resource class
 * model. The XML is walked from ra_parameters to each ra_parameter, and from there to each
 * ra_class under it. Each class's min and max for the translated parameter name are stored as an
 * allocated value on that class's property. A class is created when it is not yet present. If any
 * parameter was seen but no class named default appeared, a default class holding a single "all"
 * property is added last.
 */
package com.cisco.nm.dice.pkgs.features.resourceclass.dm;

import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.dice.util.XmlHelper;
import com.cisco.nm.util.Log;

import java.io.InputStream;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ShowResourceClassAllocationHandler implements CliResponseHandlerIf {

	/**
	 * Model updated in place; accept writes into its _resourceclasscollection, and each
	 * ResourceClass's _props map, rather than returning a result.
	 */
	AbstractResourceClassModel _absrscmodel;

	public ShowResourceClassAllocationHandler(final AbstractResourceClassModel absrscmodel) {
		Log.println("In consturctor of ShowResourceClassAllocationHandler");
		_absrscmodel = absrscmodel;
	}

	public void accept(InputStream in) throws Exception {
		// parse xml
		Document doc = XmlHelper.getDOM(in);

		String ra_parameter_name;
		String ra_class_name;
		String ra_min;
		String ra_max;

		NodeList parameterlist = doc.getElementsByTagName("ra_parameters");
		// founddefault is set by any class named "default" in any case, and admincontext by at
		// least one ra_parameter element; together they decide whether addDefaultResourceClass
		// runs after the loop.
		boolean founddefault = false;
		boolean admincontext = false;

		for (int i = 0; i < parameterlist.getLength(); i++) {

			Element parameterslistelement = (Element) parameterlist.item(i);
			NodeList raparameterlist = parameterslistelement.getElementsByTagName("ra_parameter");

			for (int k = 0; k < raparameterlist.getLength(); k++) {
				admincontext = true;
				Element raparameterelement = (Element) raparameterlist.item(k);
				NodeList ra_parameters_list = (raparameterelement).getElementsByTagName("ra_parameter_name");
				// Expects each ra_parameter to hold an ra_parameter_name element with a text
				// child; if either is missing, a NullPointerException leaves accept and no default
				// class is added.
				Element ra_parameter_name_elem = (Element) ra_parameters_list.item(0);
				Node ra_parameter_name_node = ra_parameter_name_elem.getFirstChild();
				ra_parameter_name = ra_parameter_name_node.getNodeValue().trim();
				System.out.println("\n\tParameter name:" + ra_parameter_name);
				// Converts the reported name to the resource class mode form, e.g. "bandwidth"
				// becomes "rate bandwidth".
				ra_parameter_name = translate(ra_parameter_name);
				if (ra_parameter_name == null)
					continue;
				NodeList classlist = raparameterelement.getElementsByTagName("ra_class");


				for (int j = 0; j < classlist.getLength(); j++) {
					// Reset for each class, so a missing ra_min or ra_max gives an empty string
					// instead of the previous class's value.
					ra_class_name = "";
					ra_min = "";
					ra_max = "";
					Element classelement = (Element) classlist.item(j);
					NodeList ra_classname_list = (classelement).getElementsByTagName("ra_class_name");
					// Without a usable ra_class_name, the name stays empty and the class is
					// skipped at the length check below.
					if (ra_classname_list.item(0) != null) {
						Element ra_class_name_elem = (Element) ra_classname_list.item(0);
						if (ra_class_name_elem != null) {
							Node ra_class_name_node = ra_class_name_elem.getFirstChild();
							if (ra_class_name_node != null) {
								ra_class_name = ra_class_name_node.getNodeValue().trim();
								if (ra_class_name.equalsIgnoreCase("default"))
									founddefault = true;
								Log.println("\n\tResource name is:" + ra_class_name);
							}
						}
					}

					NodeList ra_min_list = classelement.getElementsByTagName("ra_min");
					if((ra_min_list.item(0) != null)) {
						Element ra_min_list_elem = (Element)ra_min_list.item(0);
						if(ra_min_list_elem != null) {
							Node ra_min_list_node = ra_min_list_elem.getFirstChild();
							if(ra_min_list_node != null) { 
								ra_min = ra_min_list_node.getNodeValue().trim();
								Log.println("\tResource min is:" + ra_min);

							}
						}
					}

					NodeList ra_max_list = classelement.getElementsByTagName("ra_max");
					if((ra_max_list.item(0) != null)) {
						Element ra_max_list_elem = (Element)ra_max_list.item(0);
						if(ra_max_list_elem != null) {
							Node ra_max_list_node = ra_max_list_elem.getFirstChild();
							if(ra_max_list_node != null) { 
								ra_max = ra_max_list_node.getNodeValue().trim();
								Log.println("\tResource max is:" + ra_max);
							}
						}
					}

					if (ra_class_name.length() > 0) {
						ResourceClass rc = _absrscmodel.getResourceClass(ra_class_name);
						ResourceClassProperty rcp = new ResourceClassProperty();
						// Fallback defined limits, used when the class has no "all" entry to take
						// them from.
						String defmax = "unlimited";
						String defmin = "0.00";
						if (rc != null) {
							// An "all" placeholder, such as the one addDefaultResourceClass puts
							// in, gives its defined min and max and is then removed. Only the
							// first parameter recorded for that class inherits them; later
							// parameters fall back to "0.00" and "unlimited".
							rcp = rc._props.get("all");
							if (rcp != null) {
								defmax = rcp._definedMax;
								defmin = rcp._definedMin;
								rc._props.remove("all");
							}
							// An existing property keeps its defined limits and only gets new
							// allocated values; otherwise a new property combines the defined
							// limits with the allocated ones.
							rcp = rc._props.get(ra_parameter_name);
							if(rcp != null) {
								rcp._allocMin = ra_min;
								rcp._allocMax = ra_max;
							} else {
								rcp = new ResourceClassProperty(ra_parameter_name,defmin,defmax,ra_min,ra_max);
							}
						} else {
							rc = new ResourceClass(ra_class_name);
							rcp = new ResourceClassProperty(ra_parameter_name,defmin,defmax,ra_min,ra_max);
						}
						rc._props.put(ra_parameter_name,rcp);
						// The class is put back under its name even when it already existed, which
						// makes newly created classes visible in the model.
						_absrscmodel._resourceclasscollection.put(ra_class_name,rc);
					}
				}
			}

		}

		// Because put replaces the entry, this also replaces any default class that an earlier
		// call had stored.
		if (!founddefault && admincontext)
			addDefaultResourceClass();
	}

	/**
	 * Builds a class named "default" whose only property "all" is defined as 0.00 to unlimited
	 * with empty allocations; any exception is logged and dropped.
	 */
	private void addDefaultResourceClass() {
		try {
			ResourceClass rsc = new ResourceClass("default");
			ResourceClassProperties rscprops = new ResourceClassProperties();
			ResourceClassProperty rscprop = new ResourceClassProperty("all", "0.00", "unlimited" , "", "");
			rscprops.put("all", rscprop);
			rsc._props     = rscprops;
			_absrscmodel._resourceclasscollection.put("default",rsc);
		} catch(Exception ex) {
			Log.println("Caught exception trying to add default res. class:" + ex);
		}
	}


	/**
	 * Names read from show resource allocation are listed as e.g.
	 *  "bandwidth", while the resource class mode names them
	 *  "rate bandwidth" .. so modifying here.
	 *  The same goes for rate connections, inspect-conn etc
	 */

	public String translate(String str) {
		// Case-insensitive; "Connection Rate" gives "rate connections", and unmatched names come
		// back unchanged. str must not be null.
		if(str.equalsIgnoreCase("syslog buffer"))
			return "buffer syslog";
		else if(str.equalsIgnoreCase("bandwidth"))
			return "rate bandwidth";
		else if(str.equalsIgnoreCase("connection rate"))
			return "rate connections";
		else if(str.equalsIgnoreCase("inspect-conn rate"))
			return "rate inspect-conn";
		else if(str.equalsIgnoreCase("syslog rate"))
			return "rate syslog";
		else if(str.equalsIgnoreCase("ssl-connections rate"))
			return "rate ssl-connections";
		else if(str.equalsIgnoreCase("mgmt-traffic rate"))
			return "rate mgmt-traffic";
		else if(str.equalsIgnoreCase("mac-miss rate"))
			return "rate mac-miss";
		return str;
	}

}
