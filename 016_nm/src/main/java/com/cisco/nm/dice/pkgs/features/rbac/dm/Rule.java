/*
 * Holds one role rule: a number from 1 to 16 that also serves as its priority, plus a permission,
 * an operation and a feature type, each set from text. Each setter matches its input
 * case-insensitively against fixed names. For anything else it throws DiceException and leaves the
 * field as it was. The getters render the fields through string concatenation, so an unset field
 * reads as "null".
 */
package com.cisco.nm.dice.pkgs.features.rbac.dm;

import com.cisco.nm.dice.DiceException;

import java.io.Serializable;

public class Rule
implements Serializable
{
   /**
    * The fields are public and stay null until their setters run; the constructor sets only the
    * number.
    */
   public int _ruleNum;
   public RolePermission _rulePermission;
   public RoleOperation _roleOperation;
   public RoleFeatureType _roleFeatureType;

 public Rule(int rNum) throws DiceException
   {
       // The bounds are inclusive: 1 and 16 pass, while 0 and 17 throw.
       if ((rNum < 1) || (rNum > 16)) {
	   throw new DiceException ("Invalid rule number or priority");
       } else {
	 _ruleNum = rNum;
       }
   }
 public int getRuleNum()
   {
       return (_ruleNum);
   }

 /**
  * Returns the same text as getFeatureType.
  */
 public String getFeature()
   {
       return (""+_roleFeatureType);
   }
 
 public String getFeatureType()
   {
       return (""+_roleFeatureType);
   }
 
 /**
  * Returns the rule number; no separate priority is stored.
  */
 public int getPriority()
   {
       return (_ruleNum);
   }

 public String getPermission()
   {
       return (""+_rulePermission);
   }

 public String getAccessLevel()
   {
       return (""+_roleOperation);
   }

 /**
  * A null argument throws NullPointerException, because equalsIgnoreCase is called on it.
  */
 public void setRolePermission(String permission) throws DiceException
   {
       // The match ignores case, so "PERMIT", "Permit" and "permit" all select PERMIT.
       if (permission.equalsIgnoreCase("permit")) {
	   _rulePermission = RolePermission.PERMIT;
       } else if (permission.equalsIgnoreCase("deny")) {
	   _rulePermission = RolePermission.DENY;	   
       } else {
	   throw new DiceException("Invalid Role Permission!!");
       }
   }

 public void setRoleOperation(String oper) throws DiceException
   {
       // As with permissions, case is ignored, and a null argument throws NullPointerException.
       if (oper.equalsIgnoreCase("create")) {
	   _roleOperation = RoleOperation.CREATE;
       } else if (oper.equalsIgnoreCase("debug")) {
	   _roleOperation = RoleOperation.DEBUG;	   
       } else if (oper.equalsIgnoreCase("modify")) {
	   _roleOperation = RoleOperation.MODIFY;
       } else if (oper.equalsIgnoreCase("monitor")) {
	   _roleOperation = RoleOperation.MONITOR;
       } else {
	   throw new DiceException("Invalid Role Operation!!");
       }
   }
 
 /**
  * Input names may contain hyphens that the constants lack, e.g. "fault-tolerant" maps to
  * FAULTTOLERANT and "real-inservice" to REALINSERVICE. The type's own labels, which the role
  * dialogs show, are taken too. Unknown names throw and leave the field unchanged.
  */
 public void setRoleFeatureType(String feature) throws DiceException
   {
       // Each branch compares the whole string ignoring case, so "Aaa" matches but "aaa " with a
       // trailing space does not.
       if (feature.equalsIgnoreCase("aaa")) {
	   _roleFeatureType = RoleFeatureType.AAA;
       } else if (feature.equalsIgnoreCase("acl")) {
	   _roleFeatureType = RoleFeatureType.ACL;	   
       } else if (feature.equalsIgnoreCase("connection")) {
	   _roleFeatureType = RoleFeatureType.CONNECTION;	   
       } else if (feature.equalsIgnoreCase("dhcp")) {
	   _roleFeatureType = RoleFeatureType.DHCP;	   
       } else if (feature.equalsIgnoreCase("fault-tolerant")) {
	   _roleFeatureType = RoleFeatureType.FAULTTOLERANT;	   
       } else if (feature.equalsIgnoreCase("filtering")) {
	   _roleFeatureType = RoleFeatureType.FILTERING;	   
       } else if (feature.equalsIgnoreCase("inspect")) {
	   _roleFeatureType = RoleFeatureType.INSPECT;	   
       } else if (feature.equalsIgnoreCase("interface")) {
	   _roleFeatureType = RoleFeatureType.INTERFACE;	   
       } else if (feature.equalsIgnoreCase("loadbalance")) {
	   _roleFeatureType = RoleFeatureType.LOADBALANCE;	   
       } else if (feature.equalsIgnoreCase("nat")) {
	   _roleFeatureType = RoleFeatureType.NAT;	   
       } else if (feature.equalsIgnoreCase("probe")) {
	   _roleFeatureType = RoleFeatureType.PROBE;	   
       } else if (feature.equalsIgnoreCase("real")) {
	   _roleFeatureType = RoleFeatureType.REAL;	   
       } else if (feature.equalsIgnoreCase("real-inservice")) {
	   _roleFeatureType = RoleFeatureType.REALINSERVICE;	   
       } else if (feature.equalsIgnoreCase("routing")) {
	   _roleFeatureType = RoleFeatureType.ROUTING;	   
       } else if (feature.equalsIgnoreCase("serverfarm")) {
	   _roleFeatureType = RoleFeatureType.SERVERFARM;	   
       } else if (feature.equalsIgnoreCase("snmp")) {
	   _roleFeatureType = RoleFeatureType.SNMP;	   
       } else if (feature.equalsIgnoreCase("sticky")) {
	   _roleFeatureType = RoleFeatureType.STICKY;	   
       } else if (feature.equalsIgnoreCase("syslog")) {
	   _roleFeatureType = RoleFeatureType.SYSLOG;	   
       } else if (feature.equalsIgnoreCase("vip")) {
	   _roleFeatureType = RoleFeatureType.VIP;	   
       } else if (feature.equalsIgnoreCase("xml")) {
	   _roleFeatureType = RoleFeatureType.XML;	   
       } else if (RoleFeatureType.lookupEnum(feature) != null) {
	   _roleFeatureType = RoleFeatureType.lookupEnum(feature);
       } else {
	   throw new DiceException("Invalid Role Feature Type!!");
       }
   }
}
