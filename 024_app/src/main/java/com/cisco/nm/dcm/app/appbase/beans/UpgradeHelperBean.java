package com.cisco.nm.dcm.app.appbase.beans;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.ServletRequest;

public class UpgradeHelperBean {
    
    /**
     * Direction from source to compatible destination
     * @see UpgradeHelperBean#setDirection
     */
    public static final int DIRECTION_TO = 0;
    
    /**
     * Direction from compatible destination to source
     * @see UpgradeHelperBean#setDirection
     */
    public static final int DIRECTION_FROM = 1;
    
    /** Upgrade in configuration state */
    public static final int CONFIG_STATE = 0;
    
    /** Upgrade in progress state */
    public static final int IN_PROGRESS_STATE = 1;
    
    /** Upgrade in paused state */
    public static final int PAUSED_STATE = 2;
    
    /** Upgrade in completed state */
    public static final int COMPLETED_STATE = 3;
    
    protected int state = CONFIG_STATE;
    protected int direction = -1;
    protected ManagedObjectBean sourceObject;
    protected ManagedObjectBean containerObject;
    protected String sourceComponent = "";
    protected int destinationType = 0;
    protected String destinationId = "";
    protected String destinationComponent = "";
    protected transient List eligibilityList;
    protected transient LoginSessionBean session; 
    protected transient int upgradeIndex = -1;
    protected int flows = 0; // session limits
    protected int seconds = 0;
    
    /**
     * Returns the current upgrade state
     * @return the current upgrade state
     * @see #CONFIG_STATE
     * @see #IN_PROGRESS_STATE
     * @see #PAUSED_STATE
     * @see #COMPLETED_STATE
     */
    public int getState() {
        return state;
    }
    
    /**
     * Sets the current upgrade state
     * @param state the new state
     * @see #CONFIG_STATE
     * @see #IN_PROGRESS_STATE
     * @see #PAUSED_STATE
     * @see #COMPLETED_STATE
     */
    public void setState(int state) {
        // The cached eligibility list is dropped only when moving back into the configuration
        // state from another state, so the next read rebuilds it. Entering any other state keeps
        // the list that the upgrade is working through.
        if(state != this.state) {
            if(state == CONFIG_STATE) {
                eligibilityList = null;
            }
        }
        this.state = state;
    }
    
    /**
     * Returns the current upgrade direction
     * @return the current upgrade direction
     * @see #DIRECTION_TO
     * @see #DIRECTION_FROM
     */
    public int getDirection() {
        // An unset direction (-1) is resolved lazily from the source type and then cached. Every
        // source type, including type 16, currently resolves to DIRECTION_FROM. A null source
        // object throws here.
        if(direction == -1) {
            switch(sourceObject.getType()) {
	      case 16:
                direction = DIRECTION_FROM;
                break;
               
              default:
                direction = DIRECTION_FROM;
            }
        }
        return direction;
    }
    
    /**
     * Sets the current upgrade direction
     * @param direction the new direction
     * @see #DIRECTION_TO
     * @see #DIRECTION_FROM
     */
    public void setDirection(int direction) {
        // A change of direction changes which differences are computed, so the cached list is
        // dropped. Setting the same value keeps it.
        if(this.direction != direction) {
            this.direction = direction;
            eligibilityList = null;
        }
    }
    
    /**
     * Indicates if the direction can be set
     * @return true if the direction can be set
     */
    public boolean getIsDirectionSupported() {
        boolean retval;
        // Source types 16, 25 and 27 have a fixed direction; all other types let it be chosen.
        switch(sourceObject.getType()) {
        	case 16:
        	case 25: 
            case 27:
            	retval = false;
                break;
               
              default:
                retval = true;
        }
        return retval;
    }
    
    /**
     * Indicates if the source and destiantion can be set
     * @return true if the source and destination can be set
     */
    public boolean getIsSourceDestinationSupported() {
        boolean retval;
        // Only source types 25 and 27 disallow choosing a source and destination; type 16 and all
        // others allow it.
        switch(sourceObject.getType()) {
        	case 16:
                retval = true;
                break;
        	case 25: 
            case 27:
                retval = false;
                break;
               
              default:
                retval = true;
        }
        return retval;
    }
    
    /**
     * Returns the source object
     * @return the source object
     */
    public ManagedObjectBean getSourceObject() {
        return sourceObject;
    }
    
    /**
     * Sets the source object
     * @param sourceObject the source object
     */
    public void setSourceObject(ManagedObjectBean sourceObject) {
        // The argument must be non-null, since equals is called on it, while the field may still
        // be null on the first call. A changed source drops the cached eligibility list so it is
        // rebuilt from the new source.
        if(! sourceObject.equals(this.sourceObject)) {
            this.sourceObject = sourceObject;
            eligibilityList = null;
        }
    }
    
    /**
     * Returns the container object that for which scope the difference list is computed
     * @return the current container object
     */
    public ManagedObjectBean getContainerObject() {
        return containerObject;
    }
    
    /**
     * Sets the container object for which scope the difference list should be computed.
     * @param containerObject the new container object
     */
    public void setContainerObject(ManagedObjectBean containerObject) {
        // Calls equals on the argument, so passing null throws; the containment filter can only be
        // turned off by never setting a container. A change drops the cached list.
        if(! containerObject.equals(this.containerObject)) {
            this.containerObject = containerObject;
            eligibilityList = null;
        }
    }
    
    /**
     * Returns the source object component
     * @return the source object component
     */
    public String getSourceComponent() {
        return sourceComponent;
    }
    
    /**
     * Sets the source object component
     * @param sourceComponent the new source component
     */
    public void setSourceComponent(String sourceComponent) {
        // Only a real change drops the cached eligibility list; null is rejected through the
        // equals call.
        if(! sourceComponent.equals(this.sourceComponent)) {
            this.sourceComponent = sourceComponent;
            eligibilityList = null;
        }
    }
    
    /**
     * Returns the current target type
     * @return the current target type, 0 if not set
     */
    public int getDestinationType() {
        return destinationType;
    }
    
    /**
     * Sets the current target type
     * @param destinationType the target type
     * @see ManagedObjectTypes
     */
    public void setDestinationType(int destinationType) {
        if(destinationType != this.destinationType) {
            this.destinationType = destinationType;
            eligibilityList = null;
        }
    }
    
    /**
     * Returs the current target object identifier
     * @return the current target object identifier or an empty string
     */
    public String getDestinationId() {
        return destinationId;
    }
    
    /**
     * Sets the current target object identifier
     * @param destinationId the target object identifier
     */
    public void setDestinationId(String destinationId) {
        // Calls equals on the argument, so null throws. A new identifier drops the cached list
        // because the destination object applied to each difference depends on it.
        if(! destinationId.equals(this.destinationId)) {
            this.destinationId = destinationId;
            eligibilityList = null;
        }
    }
    
    /**
     * Returns the current target object component
     * @return the current target object component
     */
    public String getDestinationComponent() {
        return destinationComponent;
    }
    
    /**
     * Sets the current target object component
     * @param destinationComponent the target object component
     */
    public void setDestinationComponent(String destinationComponent) {
        // Calls equals on the argument, so null throws. A change drops the cached eligibility
        // list.
        if(! destinationComponent.equals(this.destinationComponent)) {
            this.destinationComponent = destinationComponent;
            eligibilityList = null;
        }
    }
    
    /**
     * Returns the session
     * @return the session
     */
    public LoginSessionBean getSession() {
        return session;
    }
    
    /**
     * Sets a session
     * @param session the session to use
     */
    public void setSession(LoginSessionBean session) {
        this.session = session;
    }
    
    
    // session limits
    
    
    /**
     * Returns the current flows limits
     * @return the current flows
     */
    public int getFlows(){
    	return flows;
    }
    
    /**
     * Sets the current flows limits
     * @param flows the new flows
     */
    public void setFlows(int flows){
    	this.flows = flows;
    }
    
    /**
     * Returns the current seconds limit
     * @return the current seconds
     */
    public int getSeconds(){
    	return seconds;
    }
    
    /**
     * Sets the current seconds 
     * @param seconds the new seconds
     */
    public void setSeconds(int seconds){
    	this.seconds = seconds;
    }
    
    
    
    
    
    /**
     * Indicates if the summaries should be included in the eligibility
     * @return true if the summaries should be included in eligiblity
     * @see #doCommand
     */
    public boolean getEligibileIncludeSummaries() {
        // Summaries are included only for source type 27.
        boolean retval = sourceObject.getType() == 27;
        
        return retval;
    }
    
    /**
     * Indicates if the details should be included in the eligibility
     * @return true if the details should be included in eligiblity
     * @see #doCommand
     */
    public boolean getEligibileIncludeDetails() {
        // Details are included only for source type 27.
        boolean retval = sourceObject.getType() == 27;
        
        return retval;
    }
    
    /**
     * Indicates if this upgrade object uses the source/target selection methodology
     * @return true if the source/target selection methodology should be used
     */
    public boolean getUsesUpgradeParameters() {
        boolean retval;
        // Only source types 11 and 16 use the source/target parameters.
        switch(sourceObject.getType()) {
          case 11:
          case 16:
              retval = true;
              break;
              
          default:
              retval = false;
        }
        
        return retval;
    }
    
    /**
     * Returns the eligibility list
     * @return the eligibility list
     */
    public List getEligibilityList() throws Exception {
        // The list is built once and cached until a setter or a return to the configuration state
        // clears it. This keeps inclusion flags set on its items across requests. It reads the
        // direction through getDirection, so an unset direction is resolved the same way.
        if(eligibilityList == null) {
            List lst = sourceObject.getDifferences(getDirection() == DIRECTION_FROM);
            
           
            // A destination type of 0 means no destination is chosen. Otherwise every difference
            // gets the chosen destination object set as its source object.
            if(getDestinationType() != 0) {
                ManagedObjectBean dst_obj = sourceObject.getSession().getManagedObject(getDestinationType(), getDestinationId());
                Iterator i = lst.iterator();
                while(i.hasNext()) {
                    DifferenceBean diff = (DifferenceBean)i.next();
                    diff.setSourceObject(dst_obj);
                }
        	}
            
            
            // With a container set, only differences whose destination object lies inside the
            // container are kept. With no container, the full list is kept.
            if(containerObject != null) {
                List newlst = new ArrayList();
                Iterator i = lst.iterator();
                while(i.hasNext()) {
                    DifferenceBean diff = (DifferenceBean)i.next();
                    if(containerObject.contains(diff.destinationObject.getType(), diff.destinationObject.getId())) {
                        newlst.add(diff);
                    }
                }
                lst = newlst;
            }
            
            // The list is sorted by the items' natural order, so DifferenceBean must be
            // Comparable. Any map or lookup built from it follows this order.
            Collections.sort(lst);
            eligibilityList = lst;
        }
        return eligibilityList;
    }
    
    /**
     * Returns the eligibility item
     * @param eligibilityId the eligibility identifier
     * @return the eligibility object or null if not found
     */
    public DifferenceBean getEligibilityItem(String eligibilityId) throws Exception {
        // Does a linear search of the possibly just-rebuilt list and returns the first item with a
        // matching identifier, or null. A null identifier never matches.
        DifferenceBean retval = null;
        
        Iterator i = getEligibilityList().iterator();
        while(i.hasNext() && retval == null) {
            DifferenceBean diffitem = (DifferenceBean)i.next();
            if(diffitem.getId().equals(eligibilityId)) {
                retval = diffitem;
            }
        }
        return retval;
    }
    
    /**
     * Returns the eligibility map
     * @return the eligibility map
     */
    public Map getEligibilityMap() throws Exception {
        // Groups the eligibility list by destination object type, with Integer keys. Each group
        // keeps the sorted order of the list. An empty list gives an empty map.
        Map retval = new HashMap();
        List l = getEligibilityList();
        
        Iterator i = l.iterator();
        while(i.hasNext()) {
            DifferenceBean diff = (DifferenceBean)i.next();
            Integer typ = new Integer(diff.getDestinationObject().getType());
            List difflist = (List)retval.get(typ);
            if(difflist == null) {
                difflist = new ArrayList();
                retval.put(typ, difflist);
            }
            difflist.add(diff);
        }
        
        return retval;
    }
    
    
    /**
     * Returns the compatible upgrade list through source object
     * @return the compatible object array
     */
    public ManagedObjectBean[] getCompatibleUpgrades() throws Exception{
    	ManagedObjectBean[] retarr = sourceObject.getCompatibleUpgrades();
        return retarr;
    }      
    
        
    /**
     * Does the next upgrade in the upgrade list
     */
    public synchronized void doNextUpgrade() throws Exception {
    	// This needs a list that was already built through getEligibilityList. A cleared or
    	// never-built list is rejected rather than being rebuilt here.
    	if(eligibilityList == null) {
            throw new IllegalArgumentException("Illegal state, aborted");
    	}
    	
    	// The flows and seconds limits are passed on to the source object. Once it reports no more
    	// differences, the upgrade moves to the completed state, which leaves the list cached.
    	boolean more = sourceObject.doNextDifference(eligibilityList, flows, seconds);
        if(! more) {
            setState(COMPLETED_STATE);
        }
    }

    /**
     * Handles a command
     * @param command the command
     * @param request the request
     */
    public UpgradeHelperBean doCommand(String command, ServletRequest request) throws Exception {
        UpgradeHelperBean retval = this;
        
        // Fails with IllegalArgumentException before the in-progress state is set if the list
        // was never built.
        if("start".equals(command)) {
            if(eligibilityList == null) {
                throw new IllegalArgumentException("Illegal state, aborted");
            }
            setState(IN_PROGRESS_STATE);
            
            // Start sending upgrades
            doNextUpgrade();
        
        } else if("next".equals(command)) {
        	
        	
            // Continue sending upgrades
            doNextUpgrade();
            
        } else if("abort".equals(command)) { 
        	
        	
        	
             // Abort the upgrade
            sourceObject.getSession().getSoftwarePackageControl().abortDifferences(sourceObject.getType(), eligibilityList);    
            // Going back to the configuration state drops the cached list. The next read then
            // recomputes the differences rather than reusing aborted ones.
            setState(CONFIG_STATE);
            
        } else if("remove".equals(command)) {
            
        	// Every item with the given id is excluded. A missing diff_id makes the loop do
        	// nothing.
        	String id = ManagedObjectBean.getString(request, "diff_id", null);
            
            List l = getEligibilityList();
            Iterator i = l.iterator();
            while(i.hasNext() && id != null) {
                DifferenceBean diff = (DifferenceBean)i.next();
                if(diff.getId().equals(id)) {
                    diff.setIsIncluded(false);
                    
                }
            }
            
            
        } else if("set".equals(command)) {
            
        	// Every parameter falls back to its current value. Setters that change a value drop
        	// the list before getEligibilityMap below rebuilds it, so inclusion flags are applied
        	// to the fresh items.
        	int d = ManagedObjectBean.getInt(request, "direction", this.direction);
            setDirection(d);
            
            // session limits
     
            flows = ManagedObjectBean.getInt(request, "flows", this.flows);
            seconds = ManagedObjectBean.getInt(request, "seconds", this.seconds);
            
            
            String dstcomponent = ManagedObjectBean.getString(request, "destinationComponent", destinationComponent);
            String dstid = ManagedObjectBean.getString(request, "destinationId", destinationId);
            int dsttype = ManagedObjectBean.getInt(request, "destinationType", destinationType);
            setDestinationType(dsttype);
            setDestinationId(dstid);
            setDestinationComponent(dstcomponent);
            
            Map m = getEligibilityMap();
            
            for(Iterator i = m.entrySet().iterator(); i.hasNext(); ) {
                Map.Entry me = (Map.Entry)i.next();
                Integer typ = (Integer)me.getKey();
                List lst = (List)me.getValue();
                
                // For each destination type, the checked ids come from parameter
                // "impactList_<type>". An item is included only if its id is listed, so a type
                // with no parameter has all its items excluded.
                String impacts[] = ManagedObjectBean.getStrings(request, "impactList_" + typ, true, new String[0]);
                Set impactset = new HashSet();
                impactset.addAll(Arrays.asList(impacts));
                
                for(Iterator j = lst.iterator(); j.hasNext(); ) {
                    DifferenceBean diff = (DifferenceBean)j.next();
                    diff.setIsIncluded(impactset.contains(diff.getId()));
                }
            }
        } else if(command != null && ! "".equals(command)) {
            throw new Exception("Unsupported command: " + command);
        }
        return retval;
    }
}
