/*
 * Generator whose generate collects no data: it ignores target, filter and reporter and always
 * returns 1. Its constructors only pass their arguments through to GeneratorBase.
 */
package com.cisco.nm.dcm.rmo.server.lifeline;

import com.cisco.nm.dcm.cs.platform.lifeline.DcmLifelineException;
import com.cisco.nm.dcm.cs.platform.lifeline.GeneratorBase;
import com.cisco.nm.dcm.cs.platform.lifeline.InfFilter;
import com.cisco.nm.dcm.cs.platform.lifeline.InfGenerator;
import com.cisco.nm.dcm.cs.platform.lifeline.InfReporter;

import java.util.Hashtable;

/**
 * Generator for dynamic generators; collects no data itself.
 */
public class GeneratorDynamic extends GeneratorBase implements InfGenerator {


	public GeneratorDynamic() {
		super();
	}

	public int generate(Hashtable<Object, Object> target,
			InfFilter filter, InfReporter reporter, int maxSize)
			throws DcmLifelineException {
		// Reports a size of 1 while adding nothing to target.
		return 1;
	}

	public GeneratorDynamic(String _generator, boolean _enabled,
			InfGenerator.Category _cat) throws DcmLifelineException {
		super(_generator, _enabled, _cat);
	}
}
