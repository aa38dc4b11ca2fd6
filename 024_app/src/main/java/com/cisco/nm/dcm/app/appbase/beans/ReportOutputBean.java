/*
 * Holds one generated report output: which user generated which report and when, a status message,
 * and numbered content parts, each with a content type and a byte array. The constructor builds
 * the object id from the user, the report and the generation time. setContent keeps the type and
 * data lists the same length and keeps the running byte total in step. The field accessors answer
 * this bean's own field ids and pass the rest to the base class, resolving user, report and
 * template names through the login session. getResourceUrl builds the servlet link for one part by
 * index.
 */
package com.cisco.nm.dcm.app.appbase.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Bean for report outputs
 */
public class ReportOutputBean extends ManagedObjectBean implements Serializable {

	private static final long serialVersionUID = 4971551164193651580L;
	
	/**
	 * Field ids 10 to 17 are answered by the switches in getFieldValue and getFieldDisplayable;
	 * any other id goes to the base class.
	 */
	public static final int	USER_FIELD					= 10;
	public static final int	OWNER_FIELD 				= 11;
	public static final int	OWNER_TYPE_FIELD 			= 12;
	public static final int	OWNER_TEMPLATE_FIELD 		= 13;
	public static final int	GENERATED_TIME_FIELD 		= 14;
	public static final int	GENERATED_MESSAGE_FIELD		= 15;
	public static final int	GENERATED_CONTENT_TYPE_FIELD= 16;
	public static final int	GENERATED_SIZE_FIELD		= 17;

	/**
	 * Relative path at the start of every URL that getResourceUrl builds.
	 */
	public static final String	REPORT_SERVLET = "/servlet/chartservlet"; //$NON-NLS-1$

	private Date	generationTime;
	private String	userId;
	private String	reportId;
	private String	reportTemplate;
	private String	message;
	/**
	 * contentTypes and dataVals are parallel lists indexed by part number; setContent grows both
	 * together.
	 */
	private List<String>	contentTypes;
	private List<byte[]>	dataVals;
	/**
	 * Sum of the byte lengths of the stored parts, updated incrementally by setContent rather than
	 * recomputed.
	 */
	private int		fullSize;

	public ReportOutputBean() {
		super(REPORT_OUTPUT_OBJECT);
		clear();
	}

	public ReportOutputBean(Date gtime, String userId, String reportId, String reportTemplate, String message) {
		super(REPORT_OUTPUT_OBJECT);
		clear();
		// For example, user u1, report r2 and a generation time of 1000 ms give the id u1-r2-1000,
		// which is also used as the name.
		this.id = userId+"-"+reportId+"-"+gtime.getTime(); //$NON-NLS-1$ //$NON-NLS-2$
		this.name = this.id;
		this.generationTime = gtime;
		this.userId = userId;
		this.reportId = reportId;
		this.reportTemplate = reportTemplate;
		this.message = message;
		this.fieldPrefix = "reportoutput_list"; //$NON-NLS-1$
	}

	public synchronized void clearContent() {
		this.dataVals = new ArrayList<byte[]>();
	}

	public synchronized void setContent(int index, String content_type, byte[] content) {
		// Pads both lists with nulls until index is valid; with empty lists, index 2 adds three
		// nulls to each.
		while (this.contentTypes.size() <= index) {
			this.contentTypes.add(null);
			this.dataVals.add(null);
		}

		byte[] oldc = this.dataVals.get(index);
		if (oldc != null) {
			// Takes the replaced part's length out of the total, never going below 0; with a total
			// of 100, replacing a 40-byte part by a 10-byte one gives 100 - 40 + 10 = 70.
			this.fullSize = Math.max(0, this.fullSize-oldc.length);
		}
		this.contentTypes.set(index, content_type);
		this.dataVals.set(index, content);
		// content must be non-null, since its length is read here after it has been stored.
		this.fullSize += content.length;
	}

	public synchronized String getContentType(int index) {
		// An index past the end gives null instead of an exception; the index must not be
		// negative.
		String retval = (index < this.contentTypes.size()) ? this.contentTypes.get(index) : null;

		return retval;
	}

	public synchronized byte[] getContentData(int index) {
		byte[] retval = (index < this.dataVals.size()) ? this.dataVals.get(index) : null;

		return retval;
	}

	public Date getGenerationTime() {
		return this.generationTime;
	}

	public String getMessage() {
		return this.message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getReportId() {
		return this.reportId;
	}

	public int getFullSize() {
		return this.fullSize;
	}

	@Override
	public int getPermissionLevel() {
		// Uses the permission level of the user who owns this output, not a level of its own.
		return this.loginSession.getPermissionLevel(7, getUserId()); // Pass through user's permission level
	}

	@Override
	public boolean getCanClone() {
		// Disable cloning
		return false;
	}

	public synchronized String getReportTemplate() {
		// Resolved lazily and cached. If the report is not found or the lookup throws, the
		// template stays null and the lookup is tried again on the next call.
		if (this.reportTemplate == null) {
			try {
				ReportBean rb = (ReportBean)this.loginSession.getManagedObject(REPORT_OBJECT, getReportId());
				// If found, store the category as template
				if (rb != null) {
					this.reportTemplate = rb.getCategory();
				}
			} catch (Exception e) {
				this.loginSession.log(2, e);
			}
		}

		return this.reportTemplate;
	}

	public String getUserId() {
		return this.userId;
	}

	/**
	 * OWNER_TEMPLATE_FIELD is not listed here, yet getFieldValue and getFieldDisplayable still
	 * answer it when asked directly.
	 */
	@Override
	public int[] getAvailableFields() {
		// Add several fields
		return new int[] {
			USER_FIELD, OWNER_FIELD, OWNER_TYPE_FIELD,
			GENERATED_TIME_FIELD, GENERATED_MESSAGE_FIELD, GENERATED_CONTENT_TYPE_FIELD, GENERATED_SIZE_FIELD
		};
	}

	@Override
	public Object getFieldValue(int field) {
		Object retval;

		switch (Math.abs(field)) {
			case USER_FIELD:
				retval = getUserId();
				break;
			case OWNER_FIELD:
				retval = getReportId();
				break;
			case OWNER_TYPE_FIELD:
				retval = 28;
				break;
			case OWNER_TEMPLATE_FIELD:
				retval = getReportTemplate();
				break;
			case GENERATED_TIME_FIELD:
				retval = getGenerationTime();
				break;
			case GENERATED_MESSAGE_FIELD:
				retval = getMessage();
				break;
			case GENERATED_CONTENT_TYPE_FIELD:
				// Reports only the type of part 0; getFullSize covers all parts.
				retval = getContentType(0);
				break;
			case GENERATED_SIZE_FIELD:
				retval = getFullSize();
				break;
			default:
				retval = super.getFieldValue(field);
				break;
		}

		return retval;
	}

	@Override
	public String getFieldDisplayable(int field) {
		String retval;

		switch (Math.abs(field)) {
			case USER_FIELD:
				retval = this.loginSession.getName(USER_OBJECT, getUserId());
				break;
			case OWNER_FIELD:
				retval = this.loginSession.getName(REPORT_OBJECT, getReportId());
				break;
			case OWNER_TEMPLATE_FIELD:
				// A temporary ReportBean bound to this session turns the stored category into its
				// displayable text.
				ReportBean rb = new ReportBean();
				rb.setSession(this.loginSession);
				rb.setCategory((String)getFieldValue(Math.abs(field)));
				retval = rb.getCategoryDisplayable();
				break;
			case GENERATED_SIZE_FIELD:
				retval = this.loginSession.formatNumber(getFullSize());
				break;
			default:
				retval = super.getFieldDisplayable(field);
				break;
		}

		return retval;
	}

	@Override
	public void clear() {
		super.clear();

		/* restore defaults */
		this.generationTime = null;
		this.userId = null;
		this.reportId = null;
		this.reportTemplate = null;
		this.message = null;
		// Fresh lists, so a cleared bean shares no content with earlier state.
		this.contentTypes = new ArrayList<String>();
		this.dataVals = new ArrayList<byte[]>();
		this.fullSize = 0;
		this.changed = false;
	}

	@Override
	protected void copyFrom(ManagedObjectBean mo) {
		super.copyFrom(mo);
		if (mo instanceof ReportOutputBean) {
			ReportOutputBean rb = (ReportOutputBean)mo;
			this.generationTime = rb.generationTime;
			this.userId = rb.userId;
			this.reportId = rb.reportId;
			this.reportTemplate = rb.reportTemplate;
			this.message = rb.message;
			this.contentTypes = new ArrayList<String>(rb.contentTypes);
			// The lists are new, but the byte arrays they hold are the same objects as in the
			// source bean.
			this.dataVals = new ArrayList<byte[]>(rb.dataVals);
			this.fullSize = rb.fullSize;
			this.changed = false;
		}
	}

	public String getResourceUrl(int index) {
        // For part 0 this gives /servlet/chartservlet?format=report&object_id=, then the encoded
        // id, then &index=0; the index is not checked against the stored parts.
        String urlstr = REPORT_SERVLET +
                "?format=report" + //$NON-NLS-1$
        		"&object_id="+LoginSessionBean.encodeUrlParameter(this.id)+ //$NON-NLS-1$
                "&index="+String.valueOf(index); //$NON-NLS-1$

        return urlstr;
	}
}
