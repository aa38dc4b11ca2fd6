/*
 * A Classmap subtype that carries four independent collections: two sets of match conditions and
 * two sets of policy rules. Within each pair, the sets are told apart by a plain and a "2" suffix,
 * and the code itself attaches no meaning to that suffix. Every setter keeps the caller's Set
 * object itself, so later changes made to that set show through the matching getter.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;
import java.util.Set;

public class L7HttpInspectionClassmap extends Classmap implements Serializable {

	/**
	 * Nothing keeps this set and the "2" set below disjoint or in step; each is replaced only by
	 * its own setter.
	 */
	private Set L7HttpInspectionMatchconditionsByL7httpinspclassmapid;

	private Set L7HttpInspectionMatchconditionsByL7httpinspclassmapid2;

	/**
	 * The rule sets are untyped, so the compiler does not check what kind of element callers put
	 * in them. The order of the fields has no effect on behaviour.
	 */
	private Set L7HttpInspectionPolicyrulesByL7httpclassmapid2;

	private Set L7HttpInspectionPolicyrulesByL7httpclassmapid;

	public L7HttpInspectionClassmap() {
	}

	public Set getL7HttpInspectionMatchconditionsByL7httpinspclassmapid() {
		return this.L7HttpInspectionMatchconditionsByL7httpinspclassmapid;
	}

	public void setL7HttpInspectionMatchconditionsByL7httpinspclassmapid(
			Set matchconditions) {
		this.L7HttpInspectionMatchconditionsByL7httpinspclassmapid = matchconditions;
	}

	public Set getL7HttpInspectionMatchconditionsByL7httpinspclassmapid2() {
		return this.L7HttpInspectionMatchconditionsByL7httpinspclassmapid2;
	}

	public void setL7HttpInspectionMatchconditionsByL7httpinspclassmapid2(
			Set matchconditions) {
		this.L7HttpInspectionMatchconditionsByL7httpinspclassmapid2 = matchconditions;
	}

	public Set getL7HttpInspectionPolicyrulesByL7httpclassmapid2() {
		return this.L7HttpInspectionPolicyrulesByL7httpclassmapid2;
	}

	public void setL7HttpInspectionPolicyrulesByL7httpclassmapid2(
			Set L7HttpInspectionPolicyrulesByL7httpclassmapid2) {
		this.L7HttpInspectionPolicyrulesByL7httpclassmapid2 = L7HttpInspectionPolicyrulesByL7httpclassmapid2;
	}

	public Set getL7HttpInspectionPolicyrulesByL7httpclassmapid() {
		return this.L7HttpInspectionPolicyrulesByL7httpclassmapid;
	}

	public void setL7HttpInspectionPolicyrulesByL7httpclassmapid(
			Set L7HttpInspectionPolicyrulesByL7httpclassmapid) {
		this.L7HttpInspectionPolicyrulesByL7httpclassmapid = L7HttpInspectionPolicyrulesByL7httpclassmapid;
	}
}
