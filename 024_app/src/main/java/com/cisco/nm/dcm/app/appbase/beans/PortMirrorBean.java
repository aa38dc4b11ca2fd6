/*
 * Keeps the membership of one mirror session: typed source entries (id, object type and direction)
 * plus a list of destination port ids. setInvolvement rewrites both arrays to record one object's
 * role, and getInvolvement, getUsesPort and getUsesVlan read them back. Both arrays must be set
 * before these calls, because their loops read the array lengths. Only object type 23 is ever
 * checked against or added to the destination list.
 */
package com.cisco.nm.dcm.app.appbase.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/* Holds a port mirror -- its source ports and vlans and its destination ports
 */
public class PortMirrorBean implements Serializable
{
  public class PortMirrorPair implements Serializable
  {
    public String id;
    public int type;
    public int mirror_type;
    public PortMirrorPair(String id,int type,int mvmode) { 
      this.id = id; this.type = type; this.mirror_type=mvmode;}
    /**
     * Uses the same id and type as equals, but not mirror_type, so a pair's direction can change
     * without changing its identity.
     */
    public int hashCode(){return type*(id.hashCode());}
    public boolean equals(Object obj){
      PortMirrorPair mp = (PortMirrorPair)obj;
      return (mp.id.equals(id)&&(mp.type==type));}
    public String toString()
    {
      String retval;
      // session_ is the outer bean's field. Without a session the text falls back to
      // type:mirror_type:id, for example "23:2:e1".
      if (session_!=null)
        retval = (session_.getResource("object.namelist",this.type))+
        " "+id+" "+
        (session_.getResource("mirror.typelist",mirror_type));
      else
        retval = String.valueOf(type)+":"+String.valueOf(mirror_type)+":"+id;
      return retval;
    }
  }
  public static final int MIRROR_RX = 0;
  public static final int MIRROR_TX = 1;
  public static final int MIRROR_BOTH = 2;
  public static final int MIRROR_DESTINATION = 3;
  public static final int MIRROR_NONE = 4;
	    
  String id = null;
  PortMirrorPair[] sources = null;
  String[] dest_ports = null;
  LoginSessionBean session_ = null;
	  
  public PortMirrorBean()
  {
    //Nothing to do
  }
  public String getId(){return id;}
  /**
   * The id can be set only once; later calls are ignored while it is non-null.
   */
  public void setId(String id){if(this.id==null)this.id = id;}
	 
  public PortMirrorPair[] getSources() { return sources; }
  public void setSources(PortMirrorPair[] source_ports) 
  {this.sources = source_ports; }

  public String[] getDestPorts() { return dest_ports; }
  public void setDestPorts(String[] dest_ports) 
  {this.dest_ports = dest_ports; }

  public synchronized void setInvolvement(
          int otype,String id,int mtype)
  {
    boolean found = false;
    List<PortMirrorPair> new_sources = new ArrayList<PortMirrorPair>();
    // A matching entry is kept with its new direction for RX, TX or BOTH, and dropped for
    // DESTINATION or NONE. A new entry is appended only when none matched.
    for (int i=0;i<sources.length;i++)
      if (sources[i].id.equals(id)&&(sources[i].type==otype))
      {
        if ((mtype!=MIRROR_DESTINATION)&&(mtype!=MIRROR_NONE))
        {
        	sources[i].mirror_type = mtype;
        	new_sources.add(sources[i]);
        }
        found = true;
      }
      else
        new_sources.add(sources[i]);
    if (!found&&(mtype!=MIRROR_DESTINATION) && (mtype!=MIRROR_NONE))
    	new_sources.add(new PortMirrorPair(id,otype,mtype));
    sources = new_sources.toArray(new PortMirrorPair[new_sources.size()]);
      
    // 23: port object type
    if (otype==23)
    {
      found = false;
      List<String> new_dests  = new ArrayList<String>();
      // The destination list keeps or adds the id only for DESTINATION. So
      // setInvolvement(23,"p1",MIRROR_DESTINATION) moves p1 out of sources and into dest_ports,
      // and any other direction moves it back.
      for (int i=0;i<dest_ports.length;i++)
        if (dest_ports[i].equals(id))
        {
          if (mtype==MIRROR_DESTINATION)
            new_dests.add(dest_ports[i]);
          found = true;
        }
        else
          new_dests.add(dest_ports[i]);
      if (!found&&(mtype==MIRROR_DESTINATION))
        new_dests.add(id);
      dest_ports = new_dests.toArray(new String[new_dests.size()]);
    }
  }
  
  public int getInvolvement(
      int otype,String id)
		  {
    int retval = MIRROR_NONE;
    // The first matching source wins. The destination list is checked only while no source
    // direction has been found, so an absent object yields MIRROR_NONE.
    for (int i=0;(i<sources.length)&&(retval==MIRROR_NONE);i++)
      if (sources[i].id.equals(id)&&(sources[i].type==otype))
        retval = sources[i].mirror_type;
    if (otype==23)
      for (int i=0;(i<dest_ports.length)&&(retval==MIRROR_NONE);i++)
        if (dest_ports[i].equals(id))
          retval = MIRROR_DESTINATION;
    return retval;
		  }
  
  public void setSession(LoginSessionBean session_) 
  {
    this.session_ = session_;
  }

  public PortMirrorPair makeMirror(int type, String id, int mtype) 
  {
    return new PortMirrorPair(id,type,mtype);
  }	
  public boolean getUsesPort(String pid)
  {
    boolean retval = false;
    // True when the port appears as a source or as a destination.
    for (int i=0;(i<sources.length)&&!retval;i++)
      if (sources[i].id.equals(pid)&&
              (sources[i].type==23))
        retval = true;
    for (int i=0;(i<dest_ports.length)&&!retval;i++)
      if (dest_ports[i].equals(pid))
        retval = true;
    return retval;
  }
  
  public boolean getUsesVlan(String vlan)
  {
    boolean retval = false;
    // 22: vlan object type
    for (int i=0;(i<sources.length)&&!retval;i++)
      if (sources[i].id.equals(vlan)&&
              (sources[i].type==22))
        retval = true;
    return retval;
  }

  }
