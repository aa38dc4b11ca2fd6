/*
 * A path-tree node whose own HashMap entries are child nodes keyed by path segment; a separate
 * config map holds a second tree for config paths under the object. AddNode and addConfig split a
 * path at the first '/', create or reuse the child for that segment and recurse on the rest. A
 * recursive node grants everything beneath it, so further paths stop there. check walks a
 * candidate path segment by segment, letting a "*" key or name match any segment, and hands the
 * config part to checkConfig; getNodeConfig returns a copy of the config map of an exactly
 * matching node.
 */
package com.cisco.nm.dcm.cs.framework.base;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public class DomainTreeNode extends HashMap implements Serializable {

    public static final long serialVersionUID = 1L;
    /**
     * When true, the node grants all descendants; later adds that pass through it return early,
     * and its children are dropped when it becomes recursive.
     */
    protected boolean recurse;
    protected boolean list;
    /**
     * True for a node named as the end of some added path, false for one created only as an
     * intermediate segment.
     */
    protected boolean select;
    protected String name;
    /**
     * Config-path segment mapped to DomainTreeNode, walked by checkConfig.
     */
    protected HashMap  config;

    public DomainTreeNode(int size, String nme, boolean select, boolean rec) {
        super(size);
        this.name = nme;
        this.recurse = rec;
        this.select = select;
        this.config = new HashMap();
    }

    public void AddNode(String Id,boolean recurse) {
        AddNode(Id,null,recurse);
    }


    /**
     * Does for config paths what AddNode does for object paths, working on the config map instead
     * of this map; null means no config part.
     */
    public void addConfig(String config){
        if (config == null)
          return;
        int firstIndex = config.indexOf('/');
        if (firstIndex == -1) {
            if (!this.config.containsKey(config)){
              // A new config leaf takes this node's recurse flag.
              DomainTreeNode child =  new DomainTreeNode(0,config,true,this.recurse);
              this.list = true;
              this.config.put(config,child);
            }else {
                DomainTreeNode child = (DomainTreeNode)this.config.get(config);
                child.select = true;
                // Under a recursive node, an existing config leaf loses its config children and
                // becomes recursive itself, since it now covers everything below.
                if (this.recurse) {
                    HashSet dupset = new HashSet(child.getNodeConfig().keySet());
                    Iterator keys = dupset.iterator();
                    while(keys.hasNext()) {
                        Object key = keys.next();
                        child.getNodeConfig().remove(key);
                    }
                    child.recurse = recurse;
                }
            }
          }else{
            String nodeName = config.substring(0, firstIndex);
            DomainTreeNode child ;
            if (this.config.containsKey(nodeName)){
              child = (DomainTreeNode)this.config.get(nodeName);
              // A recursive config node already covers the rest of the path.
              if (child.recurse) {
                return;
              }
            } else {
              child = new DomainTreeNode(2,nodeName,false,false);
            }
            // A trailing '/' adds only the segment before it, so "a/" creates "a" alone.
            if (config.length() > (firstIndex + 1)) {
              String remainder = config.substring(firstIndex + 1, config.length());
               child.addConfig(remainder);
            }
            // Put again for both new and existing children; for an existing one this replaces it
            // with the same object.
            this.config.put(nodeName, child);
            this.list = true;
          }
        }

    public void AddNode(String Id,String configId, boolean recurse) {
        if ("".equals(Id) || Id == null) {
          return;
        }
        int firstIndex = Id.indexOf('/');
        if (firstIndex == -1) {
            // A path with a config part never recurses, so access stays limited to the listed
            // config paths.
            boolean effectiveRecurse = (configId == null || "".equals(configId)) ? recurse : false;
            if (!super.containsKey(Id)){
              DomainTreeNode child =  new DomainTreeNode(0,Id,true,effectiveRecurse);
              put(Id,child);
              this.list = true;
              child.addConfig(configId);
            }else {
                DomainTreeNode child = (DomainTreeNode)super.get(Id);
                child.select = true;
                child.addConfig(configId);
                if (effectiveRecurse) {
                    // An existing node that becomes recursive drops its children, because it now
                    // covers them all.
                    HashSet dupset = new HashSet(child.keySet());
                    Iterator keys = dupset.iterator();
                    while(keys.hasNext()) {
                        Object key = keys.next();
                        child.remove(key);
                    }
                    child.recurse = effectiveRecurse;
                }
            }
          }else{
            String nodeName = Id.substring(0, firstIndex);
            DomainTreeNode child ;
            if (super.containsKey(nodeName)){
              child = (DomainTreeNode)super.get(nodeName);
              // Passing through a recursive node ends the add, since the path is already covered.
              if (child.recurse) {
                return;
              }
            } else {
              child = new DomainTreeNode(2,nodeName,false,false);
            }
            if (Id.length() > (firstIndex + 1)) {
              String remainder = Id.substring(firstIndex + 1, Id.length());
              // configId and recurse go unchanged down to the last segment, where they take
              // effect.
              child.AddNode(remainder,configId,recurse);
            }
            this.put(nodeName, child);
            this.list = true;
          }
        }


  	public String toString(String pre){
  		if (this.size() == 0)
  		  return pre + '/' + name;
  		// Only the first child in the map's iteration order is followed, so the result shows a
  		// single path.
  		Iterator map= values().iterator();
        if (map.hasNext()) {
          DomainTreeNode c = (DomainTreeNode)map.next();
          return c.toString(pre + '/' + name);
          }
  		return "";
  	}

       public boolean checkConfig(String canidate){
        int firstIndex = canidate.indexOf('/');
          String candid = (firstIndex == -1) ? canidate.substring( 0, canidate.length() ) :
                                                canidate.substring( 0, firstIndex );
          // The last config segment matches by name or through a "*" node name.
          if ((name.equals(candid) || name.equals("*")) && firstIndex == -1) {
          return true;
          }
  	      else if (name.equals(candid) || "*".equals(name)){
  	        // A recursive config node accepts any deeper config path.
  	        if (recurse) {
  	          return true;
  	        }
  	        int secondIndex = canidate.indexOf('/',firstIndex+ 1);
  	        if (secondIndex == -1)
  	          secondIndex = canidate.length();
  	        // A "*" key in the config map matches any next segment and takes priority over an
  	        // exact name.
  	        String qstring = (config.containsKey("*"))?"*":canidate.substring(firstIndex+1,secondIndex);
  	        if (config.containsKey(qstring)){
  	          DomainTreeNode child = (DomainTreeNode)config.get(qstring);
  	          return child.checkConfig(canidate.substring(firstIndex+1));
  	        }else{
              return false;
            }
          }else {
            return false;
          }
       }

  	public boolean check(String canidate,String confCanidate){
  	  int firstIndex = canidate.indexOf('/');
      String candid = (firstIndex == -1) ? canidate.substring( 0, canidate.length() ) :
                                            canidate.substring( 0, firstIndex );

      // At the last object segment, no config part means access is granted. Otherwise the first
      // config segment must match a config child (or "*"), and the rest is checked by checkConfig;
      // a failed match falls through to false.
      if ((name.equals(candid) || name.equals("*")) && firstIndex == -1) {
	    if (confCanidate == null)
		    return true;
		  int secondIndex = confCanidate.indexOf('/');
		  if (secondIndex == -1)
			  secondIndex = confCanidate.length();
		  String qstring = config.containsKey("*")?"*":confCanidate.substring(0,secondIndex);
		  if (config.containsKey(qstring)){
			  DomainTreeNode child = (DomainTreeNode)config.get(qstring);
              return child.checkConfig(confCanidate);
		  }
      }
	    else if (name.equals(candid) || "*".equals(name)){
	      // A recursive node accepts any deeper path.
	      if (recurse) {
	        return true;
	      }
	      int secondIndex = canidate.indexOf('/',firstIndex + 1);
	      if (secondIndex == -1) {
	        secondIndex = canidate.length();
	      }
	      // For example, a node "dcm" with a child "org" checked against "dcm/org" takes qstring
	      // "org" and recurses with "org", which matches as the last segment.
	      String qstring = super.containsKey("*")?"*":canidate.substring(firstIndex+1,secondIndex);
	      if (super.containsKey(qstring)){
	        DomainTreeNode child = (DomainTreeNode)this.get(qstring);
	        return child.check(canidate.substring(firstIndex +1),confCanidate);
	      }
      }
      return false;
  	}

    public HashMap getNodeConfig(){
      return config;
    }

    public HashMap getNodeConfig(String canidate){
      int firstIndex = canidate.indexOf('/');
      String candid = (firstIndex == -1) ? canidate.substring( 0, canidate.length() ) :
                                           canidate.substring( 0, firstIndex );
      // A non-recursive exact match returns a shallow copy of its config map; a recursive one gets
      // null, meaning no config filter.
      if ((this.name.equals(canidate) || "*".equals(this.name)) && firstIndex == -1) {
        if (!this.recurse)
          return (HashMap)this.config.clone();
      } else if ((this.name.equals(candid) || "*".equals(this.name)) && !this.recurse){
          int secondIndex = canidate.indexOf('/',firstIndex + 1);
          if (secondIndex == -1) {
            secondIndex = canidate.length();
          }
          // As in check, a "*" child takes priority over the exact segment name.
          String qstring = super.containsKey("*")?"*":canidate.substring(firstIndex+1,secondIndex);
          if (super.containsKey(qstring)){
            DomainTreeNode child = (DomainTreeNode)this.get(qstring);
            return child.getNodeConfig(canidate.substring(firstIndex +1));
          }
      }
      return null;
    }



}
