package com.cisco.nm.dcm.app.appbase.beans;

import java.io.File;
import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.ServletRequest;

/**
 * The ReportBean defines the fields, config items, and overrides of the generic
 * ManagedObjectBean.
 */
public class ReportBean extends ManagedObjectBean implements Serializable
{
    /**
     * For serialization.
     */
    private static final long serialVersionUID = 999999999999990001L;

    public static final int USER_FIELD = 10;
    public static final int TEMPLATE_FIELD = 11;
    public static final int GENERATION_SIZEX_FIELD = 12;
    public static final int GENERATION_SIZEY_FIELD = 13;
    public static final int GENERATED_MESSAGE_FIELD = 14;

    // These are generation-specific fields.
    public static final int GENERATION_ENABLED_FIELD = 15;
    public static final int GENERATION_USERNAME_FIELD = 16;
    public static final int GENERATION_STARTTIME_FIELD = 17;
    public static final int GENERATION_ENDTIME_FIELD = 18;
    public static final int GENERATION_TYPE_FIELD = 19;
    public static final int GENERATION_DAYS_FIELD = 20;
    public static final int GENERATED_STATUS_FIELD = 21;

    // These define the different types for generation.
    public static final int GENERATE_ONCE = 0;
    public static final int GENERATE_HOURLY = 1;
    public static final int GENERATE_2HOURS = 2;
    public static final int GENERATE_3HOURS = 3;
    public static final int GENERATE_4HOURS = 4;
    public static final int GENERATE_6HOURS = 5;
    public static final int GENERATE_8HOURS = 6;
    public static final int GENERATE_12HOURS = 7;
    public static final int GENERATE_DAILY = 8;
    public static final int GENERATE_WEEKLY = 9;
    public static final int GENERATE_MONTHLY = 10;
    public static final int NUM_GENERATE = (GENERATE_MONTHLY+1);

    // These are status messages used for generating.
    public static final int GENSTATUS_NOT_STARTED = 0;
    public static final int GENSTATUS_STOPPED = 1;
    public static final int GENSTATUS_RUNNING = 2;
    public static final int GENSTATUS_FAILED = 3;
    public static final int GENSTATUS_ENDSCHEDULE = 4;
    public static final int GENSTATUS_BADSCHEDULE = 5;

	private static final String REPORT_PREFIX = "report.";
	private static final String REPORT_LABEL = ".label";
	private static final String REPORT_URL = ".url";
	private static final String REPORT_HELP = ".help";
	private static final String REPORT_TEMPLATE = "template";
	private static final String REPORT_PERMISSIONS = ".perms";
	private static final String REPORT_REQUIRES_CONFIG = ".needs_config";
	private static final String REPORT_ITEM = ".item.";

	// Config item valtypes above this value denote object lists; the object type
	// is the valtype less this base.  For example, a valtype of 100412 stands for
	// object type 412.
	public static final int STATISTICS_TYPE = 100000;

	// Base used to extract the object type for a given object list display object.
	public static final int OBJECT_LIST_BASE = 100000;
	
	// This is used to convert dates to strings.
	public static final DateFormat REPORT_DATE_FORMAT = new SimpleDateFormat("yyyyMMddHHmmss");
	
    /**
	 * The current report category.
	 */
	private String category = "";
	
	/**
	 * The refresh interval.
	 */
	private int refreshInterval;

    /**
     * The current status of the generation.
     * @see ReportBean#GENSTATUS_FAILED
     * @see ReportBean#GENSTATUS_NOT_STARTED
     * @see ReportBean#GENSTATUS_RUNNING
     * @see ReportBean#GENSTATUS_STOPPED
     */
    private int generationStatus;
    
    /**
     * The message associated with the generation status.
     * @see ReportBean#generationStatus
     */
    private String generationMessage;
	
    /**
     * Indicates if generation is enabled.
     */
    private boolean enableGeneration;
    
    private String generationUsername;

    private String generationPassword;

    /**
     * The start of the generation.
     */
    private Date generationStart;
    
    /**
     * The end of the generation.
     */
    private Date generationEnd;

    /**
     * The size of the file to be generated.
     */
    private int generationSizeX = 800;
    
    /**
     * The size of the file to be generated.
     */
    private int generationSizeY = 600;
    
    /**
     * The type of generation.
     * 0 is once.
     * 1 is hourly.
     * 2 is 2 hours.
     * ...
     * 7 is 12 hours.
     * 8 is daily.
     * 9 is weekly.
     * 10 is monthly.
     */
    private int generationType;
    
    /**
     * The days for which the generation of the report is to be scheduled,
     * as an int range.
     */
    private int[] generationDays;

    /**
     * The generated file.
     */
    private File generatedFile;
    
    /**
     * The content type of the generated file.
     */
    private String generatedContentType;
    
    /**
     * The user for this report.
     */
    private transient String ownerUsername;

	/**
	 * Constructor.
	 */
	public ReportBean()
	{
		super(REPORT_OBJECT);
		category = null;
        configData = null;
        isNew = true;
	}

	/**
	 * Copy constructor.
	 */
	public ReportBean(ReportBean copy)
	{
		super(REPORT_OBJECT);
		copyFrom(copy);
		isNew = false;
	}
	
	/**
	 * Called to clear this object out.
	 */
	@Override
    public void clear()
	{
		super.clear();
		this.clearCache();
        configData = null;
        configItems = null;
        refreshInterval = 0;
    	this.changed = false;
        fieldPrefix = "report_list";
    	ownerUsername = null;
	}

	/**
	 * This returns the current report category selected.
	 * This could yield different results based on how the application.properties is
	 * defined for reports.
	 */
	public String getCategory()
	{
		if (category == null) {
	    	String[] eligible_cats = getDefinedReportCategories();
	    	if (eligible_cats.length > 0) {
	    		category = eligible_cats[0];
	    	}
		}
		return category;
	}
	
	/**
	 * For displaying the category for the user.
	 */
	public String getCategoryDisplayable()
	{
		String cat = getCategory();
		String key = REPORT_PREFIX + cat + REPORT_LABEL;
		String retval = (String) loginSession.getResourceNoWarning(key);
		return retval;
	}

	/**
	 * Call with a report category that is defined in the application.properties.
	 * The internal value of category is set, and the rest of this bean is updated
	 * accordingly.
	 */
	public void setCategory(String category)
	{
        if ((category != null) && (!category.equals(this.category))) {
			changed = true;
        	
            configData = null;
            configItems = null;

            this.category = category;
            initConfigData();
        }
	}
	
	/**
	 * Override to implement lazy initialization of config data.
	 */
	@Override
    public String getConfigItem(String key)
	{
        this.initConfigData();
		return super.getConfigItem(key);		
	}
	
	public int getRefreshInterval()
	{
		return refreshInterval;
	}

	public void setRefreshInterval(int refreshInterval)
	{
		if (refreshInterval != this.refreshInterval) {
			this.refreshInterval = refreshInterval;
			changed = true;
		}
	}
	
	/**
	 * Indicates if generation is enabled.
	 */
	public boolean isEnableGeneration()
	{
		return enableGeneration;
	}
	
	/**
	 * Flag this as enabled/disabled.
	 */
	public void setEnableGeneration(boolean enableGeneration)
	{
		this.enableGeneration = enableGeneration;
	}

	public int[] getGenerationDays()
	{
		return generationDays;
	}

	public void setGenerationDays(int[] generationDays)
	{
		this.generationDays = generationDays;
	}

	/**
	 * For the end of the generation.
	 */
	public Date getGenerationEnd()
	{
		return generationEnd;
	}

	/**
	 * For the start/end of the generation.
	 */
	public void setGenerationEnd(Date generationEnd)
	{
		this.generationEnd = generationEnd;
	}
	
	/**
	 * The size of the file to be generated.
	 */
	public int getGenerationSizeX()
	{
		return generationSizeX;
	}

	/**
	 * The size of the file to be generated.
	 */
	public void setGenerationSizeX(int generationSizeX)
	{
		this.generationSizeX = generationSizeX;
	}

	/**
	 * The size of the file to be generated.
	 */
	public int getGenerationSizeY()
	{
		return generationSizeY;
	}

	/**
	 * The size of the file to be generated.
	 */
	public void setGenerationSizeY(int generationSizeY)
	{
		this.generationSizeY = generationSizeY;
	}

	public String getGenerationPassword()
	{
		return generationPassword;
	}
	
	public void setGenerationPassword(String generationPassword)
	{
		this.generationPassword = generationPassword;
	}

	/**
	 * Gets the range of the generation as
	 * <type>,<epoch start>,<epoch end>,1;0;7;6
	 * Type is 0 to specify no dates and 1 to specify a date range.
	 * Epoch start/end are 0 when not set.
	 */
	public String getGenerationDateRange()
	{
		Date gs = getGenerationStart();
		Date ge = getGenerationEnd();
		String retval;
		if (gs == null)
			retval = String.valueOf(0) + "," + "0,0";
		else
			retval = String.valueOf(1) + "," + String.valueOf(gs.getTime()) + "," + ((ge == null) ? "0" : String.valueOf(ge.getTime()));
		retval += ",1;0;7;6";

		return retval;
	}

	/**
	 * For the start of the generation.  This returns tomorrow's date (at midnight)
	 * as the start if one has not been explicitely set.
	 */
	public Date getGenerationStart()
	{
		Date retval;
    	if (generationStart == null) {
    		Calendar c = Calendar.getInstance();
    		c.add(Calendar.DAY_OF_MONTH, 1);
    		c.set(Calendar.HOUR_OF_DAY, 0);
    		c.set(Calendar.MINUTE, 0);
    		c.set(Calendar.SECOND, 0);
    		c.set(Calendar.MILLISECOND, 0);
    		retval = c.getTime();
    	} else {
    		retval = new Date(generationStart.getTime());
    	}
		return retval;
	}

	/**
	 * For the start/end of the generation.
	 */
	public void setGenerationStart(Date generationStart)
	{
		this.generationStart = generationStart;
	}
	
	/**
	 * Gets the generation type as a displayable field.
	 */
	public String getGenerationTypeDisplayable()
	{
		return this.getEnumLabel("reporttype",generationType);
	}

	/**
	 * Gets the generation type as an int.
	 */
	public int getGenerationType()
	{
		return generationType;
	}

	/**
	 * Sets the generation type as an int.
	 */
	public void setGenerationType(int generationType)
	{
		this.generationType = generationType;
	}

	public String getGenerationUsername()
	{
		return (generationUsername != null) ? generationUsername :
				(loginSession != null) ? loginSession.getUserName() : "";
	}
	
	public void setGenerationUsername(String generationUsername)
	{
		this.generationUsername = generationUsername;
	}

	/**
	 * Gets the generation message.  This should not be saved to the database,
	 * but rather is set whenever the status of reporting is updated.
     * @see ReportBean#GENSTATUS_FAILED
     * @see ReportBean#GENSTATUS_NOT_STARTED
     * @see ReportBean#GENSTATUS_RUNNING
     * @see ReportBean#GENSTATUS_STOPPED
	 */
	public String getGenerationMessage()
	{
		return generationMessage;
	}
	
	/**
	 * Sets the generation message.  This should not be saved to the database,
	 * but rather is set whenever the status of reporting is updated.
	 */
	public void setGenerationMessage(String generationMessage)
	{
		this.generationMessage = generationMessage;
	}

	/**
	 * Gets the generation status.  This should not be saved to the database,
	 * but rather is set whenever the status of reporting is updated.
     * @see ReportBean#GENSTATUS_FAILED
     * @see ReportBean#GENSTATUS_NOT_STARTED
     * @see ReportBean#GENSTATUS_RUNNING
     * @see ReportBean#GENSTATUS_STOPPED
	 */
	public int getGenerationStatus()
	{
		return generationStatus;
	}
	
	/**
	 * Sets the generation status.  This should not be saved to the database,
	 * but rather is set whenever the status of reporting is updated.
     * @see ReportBean#GENSTATUS_FAILED
     * @see ReportBean#GENSTATUS_NOT_STARTED
     * @see ReportBean#GENSTATUS_RUNNING
     * @see ReportBean#GENSTATUS_STOPPED
	 */
	public void setGenerationStatus(int generationStatus)
	{
		this.generationStatus = generationStatus;
	}

	/**
	 * Sets the content-type of the generated file.
	 */
	public void setGeneratedContentType(String generatedContentType)
	{
		this.generatedContentType = generatedContentType;
	}

	/**
	 * Sets the generated file.
	 */
	public void setGeneratedFile(File generatedFile)
	{
		this.generatedFile = generatedFile;
	}
	
	/**
	 * Gets the content-type of the generated file.
	 */
	public String getGeneratedContentType()
	{
		return generatedContentType;
	}

	/**
	 * Gets the generated file.
	 */
	public File getGeneratedFile()
	{
		return generatedFile;
	}
	
	public String getOwnerUsername()
	{
		return ownerUsername;
	}
	
	public void setOwnerUsername(String ownerUsername)
	{
		this.ownerUsername = ownerUsername;
	}

	/**
	 * Overrides the default getNameDisplayable to return the name exactly.
	 */
	@Override
    public String getNameDisplayable()
	{
		String retval = super.getName();
		return retval;
	}

	/**
	 * The view to output for this report category, or "blank.vm" if none is defined.
	 */
	public String getUrl()
	{
		String key = REPORT_PREFIX + getCategory() + REPORT_URL;
		String retval = (String) loginSession.getResourceNoWarning(key);
		if (retval == null)
			retval = "blank.vm";
		return retval;
	}

	public String getHelpRef()
	{
		String key = REPORT_PREFIX + getCategory() + REPORT_HELP;
		String retval = (String) loginSession.getResourceNoWarning(key);
		return retval;
	}

	/**
	 * This is the template from the config item, or else the one defined
	 * by the properties file for the category.
	 */
	public String getReportTemplate()
	{
		String retval = getConfigItem(REPORT_TEMPLATE);
		if ((retval == null) || (retval.length() == 0)) {
			String key = REPORT_PREFIX + getCategory() + "." + REPORT_TEMPLATE;
			retval = (String) loginSession.getResourceNoWarning(key);
		}
		return retval;
	}

	/**
	 * Indicates whether the report bean requires configuration before being
	 * run.
	 */
	public boolean isRequiresConfig()
	{
		String key = REPORT_PREFIX + getCategory() + REPORT_REQUIRES_CONFIG;
		boolean retval = LoginSessionBean.parseBoolean(loginSession.getResourceNoWarning(key));
		return retval;
	}

	/**
	 * Retrieves the list of stats based on the configuration.
	 */
	public List<String> getStatsList() throws Exception
	{
		Set<String> retval = new HashSet<String>();
		ConfigItemBean[] citems = getConfigItems();
		initConfigData();
		for (int i = 0; i < citems.length; i++)
		{
			if (citems[i].getValType() > STATISTICS_TYPE) {
				// Only works if generic object-list.
				String idlist = (String)configData.get(citems[i].getDataName());
		    	StatsHelperBean stats = new StatsHelperBean();
		    	stats.setSession(loginSession);
		    	stats.setObjectType(citems[i].getValType() - STATISTICS_TYPE);
		        List ids = LoginSessionBean.parseList(idlist);
		        stats.setObjectIds(ids);
		        retval.addAll(Arrays.asList(stats.getAvailableStats()));
			}
		}
		return new ArrayList<String>(retval);
	}
	
	/**
	 * Retrieves the list of stat names based on the configuration.
	 */
	public List<String> getStatNamesList() throws Exception
	{
		List<String> snames = getStatsList();
		String[] retval = null;
		ConfigItemBean[] citems = getConfigItems();
		initConfigData();
		for (int i = 0; i < citems.length; i++)
		{
			if (citems[i].getValType() > STATISTICS_TYPE) {
				// Only works if generic object-list.
				String idlist = (String)configData.get(citems[i].getDataName());
		    	StatsHelperBean stats = new StatsHelperBean();
		    	stats.setSession(loginSession);
		    	stats.setObjectType(citems[i].getValType() - STATISTICS_TYPE);
		        List ids = LoginSessionBean.parseList(idlist);
		        stats.setObjectIds(ids);
		        retval = stats.getStatDisplayName(snames.toArray(new String[snames.size()]));
		        break;
			}
		}
		return Arrays.asList(retval == null ? new String[0] : retval);
	}
	
	/**
     * Extracts the report items in the application resource file, using keys of the
     * form report.<category>.item.<n> with incrementing indexes starting at 1.
     * Each item is comma-delimited as: name,id,type,desc,default,required,valtype,options,syntax,advanced
     * where options are separated by semicolons.
     * @see com.cisco.nm.dcm.app.appbase.beans.ManagedObjectBean#getConfigItems()
     */
	@Override
    public ConfigItemBean[] getConfigItems()
	{
		if ((configItems == null) || (configItems.length == 0)) {
	        List<ConfigItemBean> citems = new ArrayList<ConfigItemBean>();
            int itemidx = 1;
            String itemstr;
            do {
    			// The key we look up for the list.
    			String key = REPORT_PREFIX + getCategory() + REPORT_ITEM + itemidx++;
    			itemstr = (String) loginSession.getResourceNoWarning(key);
    			if (itemstr != null) {
	                List itemdata = LoginSessionBean.parseList(itemstr, ",");
	                String name = (String)itemdata.get(0);
	                String id = (String)itemdata.get(1);
	                String type = (String)itemdata.get(2);
	                String desc = (String)itemdata.get(3);
	                String dflt = (String)itemdata.get(4);
	                boolean required = "true".equals(itemdata.get(5));
	                int valtype = LoginSessionBean.parseInt(itemdata.get(6),0);
	                String[] opts = null;
	                if (itemdata.size() > 7) {
		                List<String> l = LoginSessionBean.parseList(itemdata.get(7).toString(), ";");
		                opts = l.toArray( new String[l.size()] );
	                }
	                String syntax = (String) ((itemdata.size() > 8) ? itemdata.get(8) : "");
	                boolean advanced = (itemdata.size() > 9) && "true".equals(itemdata.get(9));
	                ConfigItemBean citem = new ConfigItemBean(name, id, type, desc, dflt, null, false, advanced, required, true, null, false, false, valtype, opts, syntax, null, null, null);
	                citems.add(citem);
    			}
            } while (itemstr != null);
            ConfigItemBean[] items = citems.toArray(new ConfigItemBean[citems.size()]);
            configItems = items;
		}
		for (int i = 0; i < configItems.length; i++) {
			configItems[i].setLoginSession(loginSession);
		}
	    return configItems;
    }
	
    /**
     * Override of ManagedObjectBean's default implementation.
     * This looks up the config item by data name among the report items.
     */
    @Override
    public ConfigItemBean getConfigItemBean(String id)
    {
    	ConfigItemBean retval = null;
    	ConfigItemBean[] arr = getConfigItems();
    	for (int i = 0; i < arr.length && retval == null; i++) {
    		if (arr[i].getDataName().equals(id))
    			retval = arr[i];
    	}        
        return retval;
    }

    /**
     * Takes a valtype for a column and returns the object type involved,
     * or -1 if the column is not an object list.
     */
    public int getColumnObjectType(int columnValType)
    {
    	int retval = (columnValType > STATISTICS_TYPE) ? (columnValType - STATISTICS_TYPE) : -1;
    	return retval;
    }

    /**
     * This returns a list of report categories that are, in fact, eligible
     * to be loaded into the domain bean.  This may or may not lead to
     * reports actually being available.  The result is cached in the session.
     */
    public String[] getDefinedReportCategories()
    {
    	String[] availableReports = (String[]) loginSession.getSessionObject("available_reports");
    	if (availableReports == null) {
	    	Set<String> reports = new HashSet<String>();
	    	for (Iterator i = loginSession.getResourceDatabase().keySet().iterator(); i.hasNext(); ) {
	    		String key = (String) i.next();
	    		if (key.startsWith(REPORT_PREFIX) && key.endsWith(REPORT_LABEL)) {
	    			String id = key.substring(REPORT_PREFIX.length(), key.length() - REPORT_LABEL.length());
	    			if (!reports.contains(id)) {
	    				String perm_string = (String) loginSession.getResourceNoWarning(REPORT_PREFIX + id + REPORT_PERMISSIONS);
	    				if (loginSession.getIsPermissionValid(perm_string)) {
	    					reports.add(id);
	    				}
	    			}
	    		}
	    	}
	    	availableReports = reports.toArray(new String[reports.size()]);
	    	loginSession.setSessionObject("available_reports", availableReports);
    	}
    	return availableReports;
    }

    /**
     * Specialized command for doing the report commands.
     * This overrides the default "set" command to do additional work.
     * @see ManagedObjectBean#doCommand(String, ServletRequest)
     */
    @Override
    public ManagedObjectBean doCommand(String command, ServletRequest request)
        throws Exception
    {
        ManagedObjectBean retval = this;
    	String new_id = null;
    	int new_type = 0;
        if ("set".equals(command)) {
            setCategory(getString(request, "category", category));
        	setRefreshInterval(getInt(request, "refreshInterval", refreshInterval));

            this.enableGeneration = getBoolean(request, "enableGeneration", enableGeneration);
            String gp = getString(request, "generationPassword","");
            if (!LoginSessionBean.isBlank(gp))
            	generationPassword = gp;
        	generationUsername = getString(request, "generationUsername", generationUsername);
        	if (LoginSessionBean.isBlank(generationUsername))
        		generationUsername = loginSession.getUserName();

    		String rangestr = getString(request, "generationDateRange", null);
    		Date[] range = loginSession.parseDateRange(rangestr, "date.normal");
        	setGenerationStart(range[0]);
        	setGenerationEnd(range[1]);
        	
        	// The generation type and the days, separated by a semicolon.
        	String grdays = getString(request, "generationDays", "");
        	if (grdays.length() > 0) {
	        	List l = LoginSessionBean.parseList(grdays, ";");
	        	if (l.size() == 2) {
	        		setGenerationType(LoginSessionBean.parseInt(l.get(0)));
	        		setGenerationDays(LoginSessionBean.parseIntRange((String)l.get(1), 32));
	        	}
        	}
        	
        	String[] sizepair = getStrings(request, "generationSize", true, null);
        	if ((sizepair != null) && (sizepair.length == 2)) {
        		setGenerationSizeX(LoginSessionBean.parseInt(sizepair[0], getGenerationSizeX()));
        		setGenerationSizeY(LoginSessionBean.parseInt(sizepair[1], getGenerationSizeY()));
        	}

        	super.doCommand(command, request);
        } else if ("reset".equals(command)) {
            setCategory(getString(request, "category", category));
            changed = true;
        } else {
            retval = super.doCommand(command, request);
        }
		// Can only get a new MO if our ID has changed.
    	if (new_type != 0) {
    		retval = loginSession.getManagedObject(new_type, new_id);
    	}
        return retval;
    }

    /**
     * Returns the ManagedObjectBean fields.
     * @see ManagedObjectBean#getAvailableFields()
     */
    @Override
    public int[] getAvailableFields()
    {
        return new int[] {
        	2,
            USER_FIELD,
            TEMPLATE_FIELD,
            GENERATION_ENABLED_FIELD,
            GENERATED_STATUS_FIELD,
            GENERATION_USERNAME_FIELD,
            GENERATION_STARTTIME_FIELD,
            GENERATION_ENDTIME_FIELD,
            GENERATION_TYPE_FIELD,
            GENERATION_DAYS_FIELD
        };
    }

    /**
     * Extended to return Report-specific fields.
     * @see ManagedObjectBean#getFieldValue(int)
     */
    @Override
    public Object getFieldValue(int field)
    {
        Object retval;
        switch(Math.abs(field)) {
    	case USER_FIELD:
    		retval = getOwnerUsername();
    		break;
    	case TEMPLATE_FIELD:
    		retval = getCategory();
    		break;
    	case GENERATION_ENABLED_FIELD:
    		retval = Boolean.valueOf(isEnableGeneration());
    		break;
    	case GENERATED_MESSAGE_FIELD:
			retval = generationMessage;
			break;
    	case GENERATION_USERNAME_FIELD:
    		retval = getGenerationUsername();
    		break;
    	case GENERATION_STARTTIME_FIELD:
    		retval = getGenerationStart();
    		break;
    	case GENERATION_ENDTIME_FIELD:
    		retval = getGenerationEnd();
    		break;
    	case GENERATION_SIZEX_FIELD:
    		retval = getGenerationSizeX();
    		break;
    	case GENERATION_SIZEY_FIELD:
    		retval = getGenerationSizeY();
    		break;
    	case GENERATION_TYPE_FIELD:
    		retval = getGenerationType();
    		break;
    	case GENERATION_DAYS_FIELD:
    		retval = getGenerationDays();
    		break;
    	case GENERATED_STATUS_FIELD:
    		retval = getGenerationStatus();
    		break;
        default:
            retval = super.getFieldValue(field);
        	break;
        }
        return retval;
    }

    /**
     * Extended to return Report-specific fields.
     * @see ManagedObjectBean#getFieldDisplayable(int)
     */
    @Override
    public String getFieldDisplayable(int field)
    {
        String retval;
        switch(Math.abs(field)) {
        case TEMPLATE_FIELD:
        	retval = getCategoryDisplayable();
        	break;
    	case GENERATION_TYPE_FIELD:
    		retval = getGenerationTypeDisplayable();
    		break;
    	case GENERATION_DAYS_FIELD:
    		retval = LoginSessionBean.formatIntRange(getGenerationDays());
    		break;
    	case GENERATED_STATUS_FIELD:
    		retval = (String)loginSession.getResource("reportstate.namelist", getGenerationStatus());
    		break;
        default:
            retval = super.getFieldDisplayable(field);
            break;
        }
        return retval;
    }

    /**
     * Extended to return Report-specific fields.
     * This can return a fancier HTML representation than getDisplayable.
     * @see ManagedObjectBean#getFieldDisplayableHtml(int)
     */
    @Override
    public String getFieldDisplayableHtml(int field)
    {
    	String retval = null;
        switch(Math.abs(field)) {
    	case GENERATED_STATUS_FIELD:
    		retval = loginSession.getResourceIconHtml(getGenerationStatus(), "reportstate.iconlist", "reportstate.namelist", getFieldLabel(field), true);
    		retval = "<span title='"+LoginSessionBean.encodeHtml(getGenerationMessage())+"'>"+retval+"</span>";
    		break;
    	default:
    		retval = super.getFieldDisplayableHtml(field);
    		break;
    	}
        return retval;
    }

    
    /**
     * Copies the report state from another bean.
     */
    @Override
    protected void copyFrom(ManagedObjectBean mo)
	{
		super.copyFrom(mo);
		if (mo instanceof ReportBean) {
			ReportBean rb = (ReportBean)mo;
			category = rb.category;
	        configData = rb.configData == null ? null : new HashMap(rb.configData);
	        configItems = rb.configItems;
			refreshInterval = rb.refreshInterval;

	        generationStatus = rb.generationStatus;
	        generationMessage = rb.generationMessage;
	        enableGeneration = rb.enableGeneration;
	        generationUsername = rb.generationUsername;
	        generationPassword = rb.generationPassword;
	        generationStart = rb.generationStart;
	        generationEnd = rb.generationEnd;
	        generationSizeX = rb.generationSizeX;
	        generationSizeY = rb.generationSizeY;
	        generationType = rb.generationType;
	        generationDays = rb.generationDays;
	    	ownerUsername = rb.getOwnerUsername();
		}
	}

    private synchronized void initConfigData()
    {
        if ((configData == null) || (configData.size() == 0)) {
        	ConfigItemBean[] citems = getConfigItems();
        	Map cdata = new HashMap(citems.length);
        	for (int i = 0; i < citems.length; i++) {
        		cdata.put(citems[i].getDataName(),citems[i].getDataDefault());
        	}
        	configData = cdata;
        }
    }
}
