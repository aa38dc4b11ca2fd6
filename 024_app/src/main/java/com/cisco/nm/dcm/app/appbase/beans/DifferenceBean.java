package com.cisco.nm.dcm.app.appbase.beans;

import java.util.List;

//************************************************************
//DifferenceBean -- describes differences between a source object
//and a destination object
//************************************************************
public class DifferenceBean
	implements Comparable
{
	//* constants /
	public static final int DIFFERENCE_ADD = 0;
	public static final int DIFFERENCE_CHANGED = DIFFERENCE_ADD + 1;
	public static final int DIFFERENCE_DELETED = DIFFERENCE_CHANGED + 1;
	public static final int DIFFERENCE_INCOMPATIBLE = DIFFERENCE_DELETED + 1;
	/**
	 * DIFFERENCE_* codes classify a single Item; STATE_* codes track the bean's job progress.
	 */
	public static final int DIFFERENCE_NOCHANGE  = DIFFERENCE_INCOMPATIBLE + 1;

	public static final int STATE_NOT_STARTED = 0;
	public static final int STATE_WAITING = STATE_NOT_STARTED + 1;
	public static final int STATE_IN_PROGRESS = STATE_WAITING + 1;
	public static final int STATE_ERROR = STATE_IN_PROGRESS + 1;
	public static final int STATE_ABORTED = STATE_ERROR + 1;
	public static final int STATE_SUCCESS = STATE_ABORTED + 1;

	/** private data */
	protected String id;

	ManagedObjectBean sourceObject;
	ManagedObjectBean destinationObject;
	String destinationLocation;
	int currentObjectType;
	String currentObjectId;

	int numNew;
	int numChanged;
    int numDeleted;
    int numSame;
    int numIncompatible;

    int state;
    String stateMessage;
    boolean included;

	/**
	 * Constructor -- used by controller to create difference object
	 */
	public DifferenceBean (String id, ManagedObjectBean src,
		ManagedObjectBean dst, String dstLocation, int curType, String curId,
		int num_new, int num_changed, int num_deleted, int num_incompatible, int num_same, boolean included )
	{
		this.id = id;
		sourceObject = src;
		destinationObject = dst;
		destinationLocation = dstLocation;
		currentObjectId = curId;
		currentObjectType = curType;
		numNew = num_new;
		numChanged = num_changed;
		numDeleted = num_deleted;
		numIncompatible = num_incompatible;
		numSame = num_same;
		// Every new difference starts as not started with an empty message, whatever the caller
		// passes.
		state = STATE_NOT_STARTED;
		stateMessage = "";
		this.included = included;
	}

	/**
	 * Returns the difference ID.
	 */
	public String getId() {
		return id;
	}

	/** attribute accessor: source object */
	public void setSourceObject( ManagedObjectBean sourceObject ) {
		this.sourceObject = sourceObject;
	}
	public ManagedObjectBean getSourceObject() {
		return sourceObject;
	}

	/** attribute accessor: destination object */
	public ManagedObjectBean getDestinationObject() {
		return destinationObject;
	}

	/** attribute accessor: destination location */
	public String getDestinationLocation() {
		return destinationLocation;
	}

	/** attribute accessor: current object type */
	public int getCurrentObjectType() {
		return currentObjectType;
	}

	/** attribute accessor: current object ID */
	public String getCurrentObjectId() {
		return currentObjectId;
	}

	/** attribute accessor: number of new items */
	public int getNumNew() {
		return numNew;
	}

	/** attribute accessor: number of changed items */
	public int getNumChanged() {
		return numChanged;
	}

	/** attribute accessor: number of deleted items */
	public int getNumDeleted() {
		return numDeleted;
	}

	/** attribute accessor: number of incompatible items */
	public int getNumIncompatible() {
		return numIncompatible;
	}

	/** attribute accessor: number of unchanged items */
	public int getNumSame() {
		return numSame;
	}

	/** attribute accessor: job state */
	public int getState() {
		return state;
	}
	public void setState( int state ) {
		this.state = state;
	}

	/** attribute accessor: job state message */
	public String getStateMessage() {
		return stateMessage;
	}
	public void setStateMessage( String stateMessage ) {
		this.stateMessage = stateMessage;
	}

	/** attribute accessor: included */
	public boolean getIsIncluded() {
		return included;
	}
	public void setIsIncluded( boolean included ) {
		this.included = included;
	}

	/** method to get difference details */
	public List getDetails()
		throws Exception
	{
		// Needs a source object with a session; a null sourceObject throws NullPointerException.
		List retval = sourceObject.getSession().getSoftwarePackageControl().getDifferenceDetails(this);

		return retval;
	}


	//************************************************************
	//Item -- describes a particular difference between a source object
	//and a destination object
	//************************************************************
	public static class Item
	{
		int differenceType;
		String differenceKey;
		String differenceDescription;

        public Item( int dtype, String dkey, String dnotes )
        {
        	differenceType = dtype;
        	differenceKey = dkey;
        	differenceDescription = dnotes;
        }

		public int getDifferenceType() {
			return differenceType;
		}

		public String getDifferenceKey() {
			return differenceKey;
		}

		public String getDifferenceDescription() {
			return differenceDescription;
		}
	}

	/** utility method to create Item from strings */
	public static Item createItem( int dtype, String dkey, String dnotes ) {
		return new Item(dtype, dkey, dnotes);
	}

	/** virtual method for sorting */
	public int compareTo( Object o ) {
		int retval = 0;
		// Any non-DifferenceBean compares as equal (0).
		if (o instanceof DifferenceBean) {
			DifferenceBean d = (DifferenceBean)o;
			String n1 = (d.destinationObject==null) ? "" : d.destinationObject.getNameDisplayable();
			String n2 = (destinationObject==null) ? "" : destinationObject.getNameDisplayable();
			retval = n2.compareToIgnoreCase(n1);
		}
		return retval;
	}
}
