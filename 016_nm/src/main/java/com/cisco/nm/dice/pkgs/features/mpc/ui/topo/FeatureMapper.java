/*
 * Creates the action group for a feature key by reflection. A static table maps each key string to
 * an array of ActionGrp classes. getSpecificActionGrp then calls each class's constructor that
 * takes a PolicyMap and an AbstractMPCModel.
 */
package com.cisco.nm.dice.pkgs.features.mpc.ui.topo;

import com.cisco.nm.dice.pkgs.features.mpc.dm.AbstractMPCModel;
import com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyMap;
import com.cisco.nm.util.Log;

import java.lang.reflect.Constructor;
import java.util.Hashtable;

public final class FeatureMapper {

  public static final Hashtable _featureMap = new Hashtable();

  static {
    // Runs at class load. If a class name cannot be found, classForName throws
    // NoClassDefFoundError and FeatureMapper itself fails to initialize.
    _featureMap.put("ACCESS_CONTROL",
        new Class[]{classForName(
            "com.cisco.nm.dice.pkgs.features.mpc.ui.topo.ACLActionGrp")});

    _featureMap.put("AAA",
        new Class[]{classForName(
            "com.cisco.nm.dice.pkgs.features.mpc.ui.topo.AAAActionGrp")});

    _featureMap.put("LOADBALANCE",
        new Class[]{classForName(
            "com.cisco.nm.dice.pkgs.features.mpc.ui.topo.LBActionGrp")});
  }

  public static final ActionGrp getSpecificActionGrp(String feature, PolicyMap sp,
    AbstractMPCModel mpcMod) {
    Class[] grpClasses = (Class[]) _featureMap.get(feature);
    ActionGrp actionGrp = null;
    // An unknown feature key or an empty class array yields null.
    if (grpClasses == null || grpClasses.length == 0) {
      return null;
    } else {
      for (int i = 0; i < grpClasses.length; i++) {

        Class[] intArgsClass = new Class[]{classForName("com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyMap"),
            classForName("com.cisco.nm.dice.pkgs.features.mpc.dm.AbstractMPCModel")};
        try {

          Constructor intArgsConstructor = grpClasses[i].getConstructor(intArgsClass);
          /* Create an object calling the constructor*/
          Object arglist[] = new Object[2];
          arglist[0] = sp;
          arglist[1] = mpcMod;

          // If the array holds several classes, each one is built in turn and only the last
          // instance is returned.
          actionGrp =
              (ActionGrp) intArgsConstructor.newInstance(arglist);
        } catch (Exception ex) {
          // Any failure, such as a missing constructor or a constructor that throws, is logged
          // with the feature and class names. The call then ends with null, even if an earlier
          // class was already built.
          Log.println("Could not create the action grp for " + feature + " from "
              + grpClasses[i].getName() + ": " + ex);
          ex.printStackTrace();
          return null;
        }
      }
    }
    return actionGrp;
  }


  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException cnfe) {
      // Turns the checked exception into an Error that keeps the original as its cause, so the
      // static initializer needs no try block.
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(cnfe);
    }
  }

}
