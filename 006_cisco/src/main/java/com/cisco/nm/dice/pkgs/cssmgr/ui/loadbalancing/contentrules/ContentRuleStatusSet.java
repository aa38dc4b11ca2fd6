/*
 * A set of ContentRuleStatus values kept as keys of _elemTab.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules;

import com.cisco.nm.util.enum_.SetBase;

public final class ContentRuleStatusSet extends SetBase
{
 /**
  * Takes the full member list from getAll() at construction time.
  */
 public ContentRuleStatusSet()
 { _all = ContentRuleStatus.getAll(); }

 /**
  * incl and excl return this so calls can be chained.
  */
 public ContentRuleStatusSet incl(ContentRuleStatus v)
  { _elemTab.put(v, Boolean.TRUE);  return this; } 
 public ContentRuleStatusSet excl(ContentRuleStatus v)
  { _elemTab.remove(v);  return this; } 
 public boolean contains(ContentRuleStatus v)
  { return _elemTab.containsKey(v); } 
}
