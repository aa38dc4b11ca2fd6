package com.cisco.nm.clm.common;

import java.io.Serializable;
import java.util.Date;

/**
 * @clm_category Reports
 *
 */
public class ReportStatus extends Status implements Serializable
{
    /** Xml content string of a report */
    private String m_content;
    /** The output format of the report, such as XML */
    private LicenseManagerInterface.OutputFormat m_format;
    /** Date/time the report was generated on */
    private Date m_generated_at;
    
    
    /**
     * Get the xml content string
     */
    public String getContent()
    {
        // Null until setContent is called.
        return m_content;
    }
    
    /**
     * Set the xml content string
     */
    public void setContent(String content)
    {
        m_content = content;
    }
    
    /**
     * Get the format of the output, such as XML
     */
    public LicenseManagerInterface.OutputFormat getFormat()
    {
        // Null until set; the format is not derived from the content.
        return m_format;
    }
    
    /**
     * Set the format of the output
     */
    public void setFormat(
            LicenseManagerInterface.OutputFormat format)
    {
        m_format = format;
    }
    
    /**
     * Get the date and time the report is generated on
     */
    public Date getGeneratedAt()
    {
        return m_generated_at;
    }
    
    /**
     * Set the date and time the report is generated on
     */
    public void setGeneratedAt(Date generated_at)
    {
        // The Date is stored by reference, so a later change to the caller's object shows here.
        m_generated_at = generated_at;
    }
}
