/*
 * Holds the engine's fixed identity strings and combines them with Env settings into a startup
 * message and a VersionInfo; its main only prints the constants.
 */
package com.cisco.nm.dice;

/* dice.Version:
 * Version of the dice engine
 */
public class Version
{
   public static final String NAME = "DICE";
   public static final String VERSION = "1.2";
   public static final String BUILD_ID = "jdoe_20071102_124248";
   public static final String BUILD_NUMBER = "n/a";

   public static final String COPYRIGHT = "Copyright (c) 2003-2005 Example Corp.";
   public static final String COPYRIGHT2 = "All rights reserved";

   public static String getInitMsg () {
      // Reads Env at call time; for example, with appName "X" and isK9 true it gives "X v1.2
      // (<build id>, K9, build n/a)", and without K9 the ", K9" part is left out.
      return Env.appName+" v"+VERSION+" ("+BUILD_ID+(Env.isK9 ? ", K9" : "")+", build "+BUILD_NUMBER+")";
   }

   public static VersionInfo getVersionInfo () {
      // A new object is filled on each call, so callers may change it freely.
      VersionInfo vi = new VersionInfo();
      vi._name = NAME;
      vi._version = VERSION;
      vi._build_id = BUILD_ID;
      vi._build_number = BUILD_NUMBER;
      vi._copyright = COPYRIGHT;
      vi._copyright2 = COPYRIGHT2;
      vi._message = getInitMsg();
      return vi;
   }

   public static void main (String[] args) {
      System.out.println("NAME         = \"" + NAME + "\"");
      System.out.println("VERSION      = \"" + VERSION + "\"");
      System.out.println("BUILD_ID     = " + BUILD_ID);
      System.out.println("BUILD_NUMBER = " + BUILD_NUMBER);
   }
}
