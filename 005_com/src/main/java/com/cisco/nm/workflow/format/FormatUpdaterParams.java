/*
 * Mutable settings for one format update run, filled by the command line parser and main and read
 * by FormatUpdater.
 */
package com.cisco.nm.workflow.format;

import java.util.List;

public class FormatUpdaterParams {

    /**
     * Null until main fills in the configured default.
     */
    private String outputDirectoryPath;
    private boolean previewOnly = false;
    private boolean verbose = false;
    private boolean copyUnknown = false;
    /**
     * Null means no exclusion; when both type lists are null, every matched type is processed.
     */
    private List<String> excludeTypes;
    private List<String> includeTypes;
    /**
     * Defaults to false; when true, only the transformer type names are printed.
     */
    private boolean listTypesOnly;

    public String getOutputDirectoryPath() {
        return outputDirectoryPath;
    }

    public void setOutputDirectoryPath(String outputDirectoryPath) {
        this.outputDirectoryPath = outputDirectoryPath;
    }
    
    public boolean isPreviewOnly() {
        return previewOnly;
    }

    public void setPreviewOnly(boolean previewOnly) {
        this.previewOnly = previewOnly;
    }

    public boolean isVerbose() {
        return verbose;
    }

    public void setVerbose(boolean verbose) {
        this.verbose = verbose;
    }

    public boolean isCopyUnknown() {
        return copyUnknown;
    }

    public void setCopyUnknown(boolean copyUnknown) {
        this.copyUnknown = copyUnknown;
    }

    public List<String> getExcludeTypes() {
        return excludeTypes;
    }

    public void setExcludeTypes(List<String> excludeTypes) {
        this.excludeTypes = excludeTypes;
    }

    public List<String> getIncludeTypes() {
        return includeTypes;
    }

    public void setIncludeTypes(List<String> includeTypes) {
        this.includeTypes = includeTypes;
    }
    
    public boolean isListTypesOnly() {
        return listTypesOnly;
    }

    public void setListTypesOnly(boolean listTypesOnly) {
        this.listTypesOnly = listTypesOnly;
    }

}
