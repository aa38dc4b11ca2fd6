/*
 * Line rule reporting the type NULL that serves as both root section and global root rule; it
 * holds no properties, so resetting does nothing.
 */
package com.cisco.nm.nullnom.parser.rule.parse;

import com.cisco.nm.bp.parser.engine.rule.RootSectionRule;
import com.cisco.nm.nom.parser.rule.parse.NomGenericGlobalRootRule;
import com.cisco.nm.nom.parser.rule.parse.NomLineRule;

public class NullNomLineRule extends NomLineRule implements RootSectionRule,
		NomGenericGlobalRootRule {
	@Override
	public String getRuleType() {
		return "NULL";
	}

	@Override
	public void resetProperties() {
	}
}
