/*
 * Holds the state carried while a line is matched against rules. On top of the base context it
 * keeps the children-inlining mode, whether inlining is in progress, the collected word-match
 * information and an offset into the section. The copy constructor copies all four fields and the
 * base state, so a branch can change its own fields without touching the original. The match
 * information object itself is shared by reference, though, so changes made to it show in both
 * contexts.
 */
package com.cisco.nm.junom.parser.rule.parse;

import com.cisco.nm.junom.parser.engine.JunomWordMatch;
import com.cisco.nm.nom.parser.engine.NomBaseMatchInformation;
import com.cisco.nm.nom.parser.rule.parse.NomMatchContext;

public class JunomMatchContext extends NomMatchContext {
  /**
   * Defaults: inlining mode No, not currently inlining, no match information and an offset of
   * zero.
   */
  private JunomLineRule.InlinesChildrenType inlinesChildren = JunomLineRule.InlinesChildrenType.No;
  private boolean inliningChildren = false;
  private NomBaseMatchInformation<JunomWordMatch> matchInformation;
  private int sectionOffset;

  public JunomMatchContext() {
    // does nothing
  }

  public JunomMatchContext(JunomMatchContext other) {
    super(other);
    setSectionOffset(other.getSectionOffset());
    setMatchInformation(other.getMatchInformation());
    setInlinesChildren(other.inlinesChildren());
    setInliningChildren(other.isInliningChildren());
  }

  public NomBaseMatchInformation<JunomWordMatch> getMatchInformation() {
    return matchInformation;
  }

  public void setMatchInformation(NomBaseMatchInformation<JunomWordMatch> matchInformation) {
    this.matchInformation = matchInformation;
  }

  public int getSectionOffset() {
    return sectionOffset;
  }

  public void setSectionOffset(int sectionOffset) {
    this.sectionOffset = sectionOffset;
  }

  /**
   * Declared final, so subclasses cannot change how the inlining mode is read or written.
   */
  public final JunomLineRule.InlinesChildrenType inlinesChildren() {
    return inlinesChildren;
  }

  public final void setInlinesChildren(JunomLineRule.InlinesChildrenType inlinesChildren) {
    this.inlinesChildren = inlinesChildren;
  }

  public boolean isInliningChildren() {
    return inliningChildren;
  }

  public void setInliningChildren(boolean inliningChildren) {
    this.inliningChildren = inliningChildren;
  }
}
