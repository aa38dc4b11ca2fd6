/*
 * Holds a domain's membership: a list of type/id entries (DomainObject), a list of name patterns
 * (Formula) and an owning customer id. On a "set" command, doCommand rebuilds those lists from
 * per-type request parameters, then hands the request to the parent bean. getFieldValue and
 * getFieldDisplayable expose the three lists as grid fields, with object ids and the customer id
 * turned into names through the login session. A type-0 entry with id "*" marks a domain that
 * allows everything, and DOMAIN_REAL_TYPES translates the negative pseudo types into ordinary
 * object types.
 */
package com.cisco.nm.dcm.app.appbase.beans;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletRequest;

//************************************************************
//DomainBean -- bean for Domain objects
//************************************************************
public class DomainBean
	extends ManagedObjectBean
{
	private static final long serialVersionUID = -6743889848677115799L;

	//* constants /
	public static final int OBJECTS_FIELD = 10;
	public static final int FORMULAS_FIELD = 11;
	public static final int CUSTOMER_FIELD = 12;

	/**
	 * Negative pseudo type codes; DomainObject.getRealObjectType maps each of them through
	 * DOMAIN_REAL_TYPES, so the three *_REALS codes become 35 and the three *_VIRTUALS codes
	 * become 54.
	 */
	public static final int CSM_REALS = -2;
	public static final int CSS_REALS = -3;
	public static final int ACE_REALS = -4;
	public static final int CSM_VIRTUALS = -5;
	public static final int CSS_VIRTUALS = -6;
	public static final int ACE_VIRTUALS = -7;
	/**
	 * Double-brace initialisation: the map is an anonymous HashMap subclass filled once when the
	 * class loads.
	 */
	public static final Map<Integer, Integer> DOMAIN_REAL_TYPES = new HashMap<Integer, Integer>() {{
		put(ACE_REALS, 35);
		put(CSM_REALS, 35);
		put(CSS_REALS, 35);
		put(ACE_VIRTUALS, 54);
		put(CSM_VIRTUALS, 54);
		put(CSS_VIRTUALS, 54);
	}};

	/**
	 * Paired with object type 0 to form the single entry that doCommand writes when "allowAll" is
	 * set and no specific objects were chosen.
	 */
	public static final String ALL_OBJECT_ID = "*";

	/**
	 * getAvailableFields returns this same array instance to every caller, so callers must not
	 * change its elements.
	 */
	public static final int[] AVAILABLE_FIELDS = {
		2, 4, OBJECTS_FIELD, FORMULAS_FIELD, CUSTOMER_FIELD
	};

	/** used to signal a negated formula */
	public static final String EXCLUDE_PATTERN_PREFIX = "!";

	/** private data */
	private DomainObject[] objects;
	private Formula[] formulas;
	private String customerId;

	/**
	 * Constructor
	 */
	public DomainBean()
	{
		super( DOMAIN_OBJECT );
		clear();
	}

	/**
	 * Constructor
	 */
	public DomainBean( String id, String orgid, String name, String notes,
		DomainObject[] objects, Formula[] formulas )
	{
		super( DOMAIN_OBJECT );
		clear();
		this.id = id;
		customerId = orgid;
		this.name = name;
		this.notes = notes;
		this.formulas = formulas;
		this.objects = objects;
		isNew = false;
	}

	/** virtual subclass method to access displayable name */
	public String getNameDisplayable() {
		// When a customer id is present, the customer's resolved name is appended; for example,
		// name "lab" with customer name "East" yields "lab@East".
		String retval = name;
		String cust = getCustomerId();
		if ( !LoginSessionBean.isBlank(cust) )
            retval += "@" + getFieldDisplayable(CUSTOMER_FIELD);
	    return retval;
	}

	/** attribute accessor for formula list */
	public Formula[] getFormulas() {
		// A null list comes back as a new empty array, so callers can loop without a null check.
		return (formulas==null) ? (new Formula[0]) : formulas;
	}
	public void setFormulas( Formula[] formulas ) {
		this.formulas = formulas;
	}

	/** attribute accessor for domain object list */
	public DomainObject[] getObjects() {
		return (objects==null) ? (new DomainObject[0]) : objects;
	}
	public void setObjects( DomainObject[] objects ) {
		this.objects = objects;
	}

	/** convenience method, returns true if all devices allowed by domain */
	public boolean isAllowAll() {
		boolean retval = false;
		// Any entry of type 0 grants everything, whatever its id, so a single such entry is
		// enough.
		DomainObject[] obj_arr = (objects==null) ? (new DomainObject[0]) : objects;
		for (DomainObject dobj : obj_arr)
		{
			if (dobj.getObjectType() == 0) {
				retval = true;
				break;
			}
		}
		return retval;
	}

	/** attribute accessor for customer Id */
	public String getCustomerId() {
		return customerId;
	}
	public void setCustomerId( String customerId ) {
		this.customerId = customerId;
	}

	/** method to set attributes to specified default values */
	public void clear() {
		super.clear();
		objects = null;
		formulas = null;
		customerId = null;
	}

	/** virtual subclass method to implement actions not handled by generic controllers */
	public ManagedObjectBean doCommand( String command, ServletRequest request )
		throws Exception
	{
		ManagedObjectBean retval = this;

		/** edit domain */
		if ("set".equals(command)) {
			List<DomainObject> objs = new ArrayList<DomainObject>();
			List<Formula> forms = new ArrayList<Formula>();

			// When allowAll is true the loop below never runs, so no ids or formulas are read from
			// the request.
			boolean all_objects = getBoolean(request, "allowAll", false);
			boolean has_objs = false;
			boolean has_forms = false;
			int[] obj_types = getInts(request, "objectTypes");

			for (int i=0; !all_objects && (obj_types!=null) && (i < obj_types.length); ++i) {
				int obj_type = obj_types[i];

				// Ids for each type arrive as "objectIds_<type>"; a lone "-1" means nothing was
				// chosen for that type, and type 0 is never taken from the request.
				String[] obj_ids = getStrings(request, "objectIds_"+obj_type, true, EMPTY_STRING_ARR);
				if ( (obj_type != 0) && (obj_ids != null) && !((obj_ids.length==1) && ("-1".equals(obj_ids[0]))) )
				{
				 	has_objs = true;
					for (int j=0; j < obj_ids.length; ++j) {
					    String obj_id = obj_ids[j];
					    // Blank ids are dropped, yet has_objs is already true, so ids that are all
					    // blank, such as [""], leave an empty list that replaces the stored
					    // objects.
					    if ( (obj_id != null) && (obj_id.length() > 0) ) {
							objs.add( new DomainObject(obj_type, obj_id, true, true) );
						}
					}
				}

				// This local array hides the field only inside the loop body; the assignment after
				// the loop writes the field.
				String[] formulas = getStrings(request, "formulas_"+obj_type, true, EMPTY_STRING_ARR);
				// A lone "!" means no patterns for this type; blank patterns are skipped below.
				if ( (obj_type != 0) && (formulas != null) && !((formulas.length==1) && (EXCLUDE_PATTERN_PREFIX.equals(formulas[0]))) )
				{
					has_forms = true;
					for (String pattern : formulas) {
						if ( (pattern != null) && (pattern.length() > 0) ) {
							boolean exclude = false;
							// A leading "!" marks an exclusion and is stripped off, so "!core*"
							// becomes Formula(type, "core*", true).
							if (pattern.startsWith(EXCLUDE_PATTERN_PREFIX)) {
								pattern = pattern.substring(EXCLUDE_PATTERN_PREFIX.length());
								exclude = true;
							}
							forms.add( new Formula(obj_type, pattern, exclude) );
						}
					}
				}
			}

			// The stored formulas are replaced only if some type supplied patterns; otherwise the
			// earlier list is kept, even when allowAll is set.
			if (has_forms) {
				formulas = forms.toArray(new Formula[forms.size()]);
			}

			// If no type supplied ids and allowAll is false, the earlier object list is kept
			// unchanged.
			if (has_objs) {
				objects = objs.toArray(new DomainObject[objs.size()]);
			}
			else if (all_objects) {
				objects = new DomainObject[]
				{
					new DomainObject(0, ALL_OBJECT_ID, true, true)
				};
			}

			// The customer id keeps its current value when the request omits it; the parent class
			// then handles the generic fields for the same "set" command.
			setCustomerId( getString(request, "customerId", getCustomerId()) );
			super.doCommand(command, request);
		}

		/** call parent class implementation to handle everything else */
		else {
			retval = super.doCommand(command, request);
		}

		return retval;
	}

	/** implement virtual subclass method to return default grid field */
	public int getDefaultGroupField() {
		return CUSTOMER_FIELD;
	}

	/** virtual subclass method to return list of available fields */
	public int[] getAvailableFields() {
		return AVAILABLE_FIELDS;
	}

	/** virtual subclass method to retrieve field value */
	public Object getFieldValue( int field ) {
		Object retval;

		switch (Math.abs(field)) {
			case OBJECTS_FIELD:
				// The raw fields are returned here and may be null, unlike getObjects and
				// getFormulas, which give empty arrays.
				retval = objects;
				break;

			case FORMULAS_FIELD:
				retval = formulas;
				break;

			case CUSTOMER_FIELD:
				retval = getCustomerId();
				break;

			default:
				retval = super.getFieldValue(field);
				break;
		}

		return retval;
	}

	/** virtual subclass method to retrieve displayable field value */
	public String getFieldDisplayable( int field ) {
		String retval;

		switch (Math.abs(field)) {
			case OBJECTS_FIELD:
			{
				// Each entry is resolved to a name through the login session, and the names are
				// joined with formatList.
				List<String> l = new ArrayList<String>();
				for (DomainObject dobj : getObjects()) {
					l.add( loginSession.getName(dobj.getObjectType(), dobj.getObjectId()) );
				}
				retval = LoginSessionBean.formatList(l);
				break;
			}

			case FORMULAS_FIELD:
			{
				List<String> l = new ArrayList<String>();
				for (Formula dobj : getFormulas()) {
					l.add( dobj.getPattern() );
				}
				retval = LoginSessionBean.formatList(l);
				break;
			}

			case CUSTOMER_FIELD:
				retval = loginSession.getName(CUSTOMER_OBJECT, getCustomerId());
				break;

			default:
				retval = super.getFieldDisplayable(field);
				break;
		}

		return retval;
	}

	/** virtual subclass method to handle copying additional data */
	protected void copyFrom( ManagedObjectBean mo )
	{
	    // The arrays are shared with the source bean, not copied, so changing an element through
	    // either bean shows in both.
	    super.copyFrom(mo);

		if (mo instanceof DomainBean) {
			DomainBean role = (DomainBean)mo;
			formulas = role.formulas;
			objects = role.objects;
			customerId = role.customerId;
		}
	}

	//************************************************************
	//Formula -- bean for domain formulas
	//************************************************************
	public static class Formula
	{
		String pattern;
		int objectType;
		boolean isExclude;

		public Formula( int objectType, String expr, boolean is_exclude )
		{
			pattern = expr;
			this.objectType = objectType;
			isExclude = is_exclude;
		}

		public int getObjectType()
		{
			return objectType;
		}
		public void setObjectType( int objectType ) {
			this.objectType = objectType;
		}

		public String getPattern()
		{
			return pattern;
		}
		public void setPattern( String expr )
		{
			pattern = expr;
		}

		public boolean isExclude()
		{
			return isExclude;
		}
		public void setExclude( boolean isExclude_ ) {
			isExclude = isExclude_;
		}

		public String toString() {
			return pattern;
		}
	}

	//************************************************************
	//DomainObject -- bean for domain objects
	//************************************************************
	public static class DomainObject
	{
		String objectId;
		int objectType;
		/**
		 * Set to true by doCommand for every entry it builds from the request.
		 */
		boolean userSet;
		boolean recursive;

		public DomainObject( int objectType, String objectId, boolean recursive, boolean user_set )
		{
		    this.objectId = objectId;
		    this.objectType = objectType;
			userSet = user_set;
		    this.recursive = recursive;
		}

		public String getObjectId()
		{
			return objectId;
		}
		public void setObjectId( String objectId )
		{
		    this.objectId = objectId;
		}

		public int getObjectType() {
			return objectType;
		}
		public void setObjectType( int objectType ) {
			this.objectType = objectType;
		}

		public int getRealObjectType() {
			// Pseudo types are mapped and all other types pass through unchanged; for example -4
			// gives 35 and 7 stays 7.
			return DOMAIN_REAL_TYPES.containsKey(objectType)?DOMAIN_REAL_TYPES.get(objectType):objectType;
		}

		public boolean isRecursive()
		{
			return recursive;
		}
		public void setRecursive( boolean recursive )
		{
		    this.recursive = recursive;
		}

		public boolean isUserSet() {
			return userSet;
		}
	}
}
