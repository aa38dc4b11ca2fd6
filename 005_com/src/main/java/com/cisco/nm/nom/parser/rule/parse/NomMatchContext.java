/*
 * Mutable state carried through matching: the current parse path, the CLI section, and whether
 * matches are associated. A new context starts empty with association off. The copy constructor
 * lets a subclass derive a new context from a previous one.
 */
package com.cisco.nm.nom.parser.rule.parse;

import com.cisco.nm.bp.parser.common.CliSection;
import com.cisco.nm.bp.parser.engine.rule.RuleParsePath;

public abstract class NomMatchContext {
	private RuleParsePath parsePath;
	private CliSection section;
	private boolean associateMatches = false;

	public RuleParsePath getParsePath() {
		return parsePath;
	}

	public void setParsePath(RuleParsePath parsePath) {
		this.parsePath = parsePath;
	}

	public CliSection getSection() {
		return section;
	}

	public void setSection(CliSection section) {
		this.section = section;
	}

	public NomMatchContext() {
	}

	/**
	 * Copies the three fields by plain assignment, so the new context shares the same section and
	 * path objects; a null lastContext throws.
	 */
	public NomMatchContext(NomMatchContext lastContext) {
		this();
		setSection(lastContext.getSection());
		setParsePath(lastContext.getParsePath());
		setAssociateMatches(lastContext.getAssociateMatches());		
	}

	public boolean getAssociateMatches() {
		return associateMatches;
	}

	public void setAssociateMatches(boolean associateMatches) {
		this.associateMatches = associateMatches;
	}

}
