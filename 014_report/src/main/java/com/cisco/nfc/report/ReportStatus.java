package com.cisco.nfc.report;

import java.io.Serializable;

/**
 * Represents report generation status information.
 */
public class ReportStatus implements Serializable
{
    /**
     * All fields are final, so a status is an immutable snapshot. Progress is reported by building
     * a new instance.
     */
    protected final String description;
    protected final boolean isComplete;
    protected final boolean isErrorIndicated;
    /**
     * Stored as given without range checking. Use 100 when the progress is unknown.
     */
    protected final int percentComplete;

   /**
     * Constructs a new report status.
     *
     * @param description description of current status as a string
     * @param isComplete whether report generation is complete
     * @param isErrorIndicated whether an error has occurred
     * @param percentComplete percentage of report generation completed (when
     *        this is unknown 100 should be used)
     */
    public ReportStatus
            (String description, boolean isComplete, boolean isErrorIndicated,
             int percentComplete)
    {
        this.description = description;
        this.isComplete = isComplete;
        this.isErrorIndicated = isErrorIndicated;
        this.percentComplete = percentComplete;
    }

    /**
     * Returns a string representation of the status.
     */
    public String getDescription ()
    {
        return this.description;
    }

    /**
     * Returns whether report generation is complete.
     */
    public boolean isComplete ()
    {
        return this.isComplete;
    }

    /**
     * Returns whether an error has occurred during generation, which may or may
     * not prevent the report generation from completing.
     */
    public boolean isErrorIndicated ()
    {
        return this.isErrorIndicated;
    }

    /**
     * Returns the percentage of report generation completed, as given
     * at construction.
     */
    public int getPercentComplete ()
    {
        return this.percentComplete;
    }
}
