/*
 * Keeps lists of UIDConfigurator objects keyed by the class name of ComponentBD subclasses and
 * hands copies of them to components. Registering appends, so the same configurator can be listed
 * twice. Lists from another registry can be merged in. associateConfigurators matches a component
 * by its exact runtime class and fills the component's _configuratorList, which
 * ComponentBD.callConfigurators later runs in order.
 */
package com.cisco.nm.uid.base;

import com.cisco.nm.util.Cloner;
import com.cisco.nm.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ConfiguratorRegistry 
{
	Map _configuratorMap = new HashMap();

	private void register(String className, UIDConfigurator cfgr) {
		List list = (List) _configuratorMap.get(className);
		if (list == null) {
			list = new ArrayList();
			_configuratorMap.put(className,list);
		}
		list.add(cfgr);
	}

	public void register(Class componentBDClass,UIDConfigurator cfgr) {
		// Only strict subclasses pass: ComponentBD itself or an unrelated class such as Integer
		// raises a RuntimeException.
		if (componentBDClass != ComponentBD.class && ComponentBD.class.isAssignableFrom(componentBDClass)) {
			register(componentBDClass.getName(),cfgr);
		}
		else {
			throw new RuntimeException("attempt to pass "+componentBDClass.getName()+" as true extension of ComponentBD");
		}
	}

	/**
	 * add a configurator registry
	 * @param that configurator registry to add to the present instance
	 */
	public void register(ConfiguratorRegistry that) {
		Map map = that._configuratorMap;
		for(Iterator it= map.keySet().iterator();it.hasNext();){
			String key = (String)it.next();
			List list = (List)map.get(key);
			for(Iterator it1=list.iterator();it1.hasNext();){
				UIDConfigurator cfgr = (UIDConfigurator) it1.next();
				register(key,cfgr);
			}
		}
	}

	public void associateConfigurators(ComponentBD c) {
		// The lookup uses the exact class name, so configurators registered for a superclass are
		// not given to instances of its subclasses.
		List list = (List) _configuratorMap.get(c.getClass().getName());
		if (list != null) {
			for(Iterator it=list.iterator();it.hasNext();){
				UIDConfigurator cfgr = (UIDConfigurator) it.next();
				// each component gets its own copy of the configurator
				try { 
					// The list is created only when a match exists, so a component with no
					// configurators keeps a null list.
					if (c._configuratorList == null) {
						c._configuratorList = new ArrayList();
					}
					// If cloning fails, the error is logged, that configurator is skipped, and the
					// loop goes on with the rest.
					c._configuratorList.add(Cloner.shallowClone(cfgr));
				}
				catch(Exception ex){ Log.printStackTrace(ex); }
			}
		}
	}

	private static boolean hasConfigurator(List configuratorList, Class configuratorClass) {
		if (configuratorList != null) {
			for(Iterator it=configuratorList.iterator();it.hasNext();){
				Object o = it.next();
				if (o.getClass() == configuratorClass) {
					return true;
				}
			}
		}
		return false;
	}


	/**
	 * Tries three registrations: Integer and ComponentBD both throw and are printed, while the
	 * anonymous subclass is accepted.
	 */
	public static void main(String[] args) {
		ConfiguratorRegistry cr = new ConfiguratorRegistry();
		UIDConfigurator cfgr = new UIDConfigurator() { 
			public void config(ComponentBD component) { }
		};
		ComponentBD comp = new ComponentBD() { };
		try { System.out.println("\ncr.register(Integer.class,cfgr.getClass());"); cr.register(Integer.class,cfgr); }
		catch(Exception ex) { ex.printStackTrace(); }
		try { System.out.println("\ncr.register(ComponentBD.class,cfgr.getClass());"); cr.register(ComponentBD.class,cfgr); }
		catch(Exception ex) { ex.printStackTrace(); }
		try { System.out.println("\ncr.register(comp.getClass(),cfgr.getClass());"); cr.register(comp.getClass(),cfgr); }
		catch(Exception ex) { ex.printStackTrace(); }
	}
	
}
