/*
 * Holds the text fields of one PSIRT entry: id, severity, headline, first-published value and
 * external URL. All are kept as plain strings, with no parsing or checks. The no-argument
 * constructor leaves every field null so the setters can fill them in later.
 */
package com.cisco.nm.clm.common;

public class ClmPSIRTDetails {

	private String psirtId; 
	private String severity; 
	private String headline; 
	/**
	 * Kept as a string with no date parsing. It is read and written through getFirstPublished and
	 * setFirstPublished.
	 */
	private String first_published; 
	private String externalUrl; 

	public ClmPSIRTDetails(String psirtId, String severity, String headline, String first_published, String externalUrl) {
		this.psirtId = psirtId;
		this.severity = severity;
		this.headline = headline;
		this.first_published = first_published;
		this.externalUrl = externalUrl;
	}
	
	public ClmPSIRTDetails() {
	}

	public String getPsirtId() {
        return psirtId;
    }

    public void setPsirtId(String psirtId) {
        this.psirtId = psirtId;
    }

    public String getSeverity() {
        return severity;
    }

    public void setSeverity(String severity) {
        this.severity = severity;
    }

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public String getFirstPublished() {
        return first_published;
    }

    public void setFirstPublished(String first_published) {
        this.first_published = first_published;
    }

    public String getExternalUrl() {
        return externalUrl;
    }

    public void setExternalUrl(String externalUrl) {
        this.externalUrl = externalUrl;
    }

}
