/*
 * Holds model controllers both in insertion order and by class; add links each new controller to
 * the one added before it through _prevModel, and get finds a controller by its exact class.
 */
package com.cisco.nm.dice;

import java.util.Hashtable;
import java.util.Vector;

class ModelControllerContainer {

  ModelControllerContainer _prev;
  Hashtable _mcMap = new Hashtable();
  Vector _mcVec = new Vector();
  
  void add(ModelController mc) {
    _mcMap.put(mc.getClass(), mc);
    if (_mcVec.size() > 0) mc._prevModel = (ModelController) _mcVec.lastElement();
    _mcVec.addElement(mc);
  }
  
  ModelController get(Class c) {
    return (ModelController) _mcMap.get(c);
  }
  
} // ModelControllerContainer
