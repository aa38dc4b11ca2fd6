/*
 * Defines a group kind that reports its kind name as "ActionGroup" and offers an empty g$action
 * hook that subclasses can override. It keeps its own Class object in _Class, which is looked up
 * by name once, when the class is initialized.
 */
package com.cisco.nm.uid.base;

// ActionGroup
public class ActionGroupBD extends GroupBD  {
	public String getKindName() { return "ActionGroup"; }

	public void g$action() throws Exception {
	}

	                                                                  /**
	                                                                   * _Class is initialized before cachedClass in
	                                                                   * textual order, so cachedClass is still null at
	                                                                   * this point. loadClass therefore runs once, and its
	                                                                   * result fills both fields.
	                                                                   */
	                                                                  public static final Class _Class = ActionGroupBD.cachedClass == null ? cachedClass = loadClass("com.cisco.nm.uid.base.ActionGroupBD") : ActionGroupBD.cachedClass;
	                                                                  static Class cachedClass;

	                                                                  static Class loadClass(String className) {
	                                                                      try {
	                                                                          return Class.forName(className);
	                                                                      }
	                                                                      catch (ClassNotFoundException e) {
	                                                                          // This rethrows as an Error, which needs no throws
	                                                                          // clause, so the lookup can sit in a static field
	                                                                          // initializer.
	                                                                          throw new NoClassDefFoundError(e.getMessage());
	                                                                      }
	                                                                  }
}
