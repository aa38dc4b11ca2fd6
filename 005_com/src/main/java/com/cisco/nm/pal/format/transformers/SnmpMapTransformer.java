/*
 * Passes the identifier map to the base Transformer, reading a stream into a new
 * SNMPResultMappingRules and writing one back; the package and resource arguments are unused.
 */
package com.cisco.nm.pal.format.transformers;

import com.cisco.nm.pal.snmp.rules.SNMPResultMappingRules;
import com.cisco.nm.resource.Resource;
import com.cisco.nm.resource.format.transformers.Transformer;

import java.io.InputStream;
import java.io.OutputStream;

public class SnmpMapTransformer extends Transformer {
    public SnmpMapTransformer() {
        super("map");
    }
    
	@Override
	public Object loadFromStream(com.cisco.nm.packages.Package pack, Resource resource,
			InputStream inStream) throws Exception {
		SNMPResultMappingRules snmpRules = new SNMPResultMappingRules();
		snmpRules.load(inStream);
		return snmpRules;
	}

	
	/**
	 * The object passed in must be SNMPResultMappingRules, or the cast throws ClassCastException.
	 */
	@Override
	public void saveToStream(com.cisco.nm.packages.Package pack, Resource resource,
			Object loadedObject, OutputStream outputStream) throws Exception {
		((SNMPResultMappingRules)loadedObject).save(outputStream);
	}

}
