/*
 * Holds the root of one user's domain tree. Granted object paths are stored as children, keyed by
 * their first path segment. Access checks and configuration lookups strip the leading slash and
 * pass the rest to the matching child. A recursive grant of "/" clears all children, so later adds
 * do nothing and every check passes.
 */
package com.cisco.nm.dcm.cs.framework.base;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;

public class DomainTreeRootNode extends DomainTreeNode implements Serializable
{
  
  public static final long serialVersionUID = 1L;  
  
 
  public DomainTreeRootNode(int permissions, String nme, boolean select, boolean rec) {
    super(permissions, nme, select, rec);
  }
  
  
  
  public void AddNode(String Id, boolean recurse){
    AddNode(Id, null, recurse);
  }
 
  public void AddNode(String Id, String configId, boolean recurse) {
    if (("".equals(Id)) || (Id == null)) {
      return;
    }
    
    // A recursive root entry grants the whole tree, so existing children are dropped
    if ("/".equals(Id)){
      if (recurse){
        this.recurse  = true;
        select = true;
        Iterator keys = super.keySet().iterator();
        while(keys.hasNext()) {
          Object key = keys.next();
          keys.remove();
        }
      }
    }
    // Once the root is recursive, the whole tree is already granted, so further entries add
    // nothing.
    if (this.recurse) {
      return ;
    }
    // Drops the leading character, so "/net/dev1" reaches the inherited logic as "net/dev1".
    String childname  = Id.substring(1, Id.length());
    
    super.AddNode(childname, configId, recurse);
  }
  
  public String toString(String pre) {
    // With no children, only the recursive flag is reported, e.g. "/true". Otherwise only the
    // first child in map iteration order is rendered, and pre is not used.
    if (super.size() == 0) {
      return "/" + Boolean.toString(recurse);
    }
    Iterator map = super.values().iterator();
    if (map.hasNext()) {
      DomainTreeNode c = (DomainTreeNode)map.next();
      return  c.toString("");
    }
    return "";
  }
  
  public HashMap getNodeConfig(String canidate) {
   int index = canidate.indexOf('/');
   String candid;
   if (index == -1){
     candid = canidate;
   } else {
  
    // The first character is removed whenever any '/' occurs, so "/a/b" becomes "a/b" and the
    // lookup key becomes "a".
    candid = canidate.substring(1, canidate.length());
   }
   index = candid.indexOf('/');
   if (index == -1){
     index = candid.length();
   }
   String qstring  ;
   // A root named "*" always looks up the wildcard child instead of the first segment.
   if ("*".equals(name)) {
     qstring = "*";
   }else{
     qstring = candid.substring(0, index);
   }
   if (super.containsKey(qstring)) {
     DomainTreeNode child = (DomainTreeNode)super.get(qstring);
     return  child.getNodeConfig(candid);
   } else {
     return null;
   }
  }
  
  public boolean check(String canidate, String confCanidate){
    // The root path itself, or a recursive root, passes without consulting any child.
    if (( "/".equals(canidate)) || recurse){
      return true;
    }
    if (("".equals(canidate)) || (canidate == null)) {
      return false;
    }
   String candid  = canidate.substring(1, canidate.length());
   int index = candid.indexOf('/');
   String childname;
   if (index != -1){
    childname  = candid.substring(0, index);
   } else {
    childname = candid.substring(0, candid.length());
   }
  
  
     if (super.containsKey(childname)) {
       DomainTreeNode child = (DomainTreeNode)super.get(childname);
       // The child receives the whole remainder, so for "/net/dev1" child "net" checks "net/dev1".
       return  child.check(candid, confCanidate);
     } else {
       return false;
     }
  }
  
}
