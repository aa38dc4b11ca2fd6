package com.cisco.nm.dice.pkgs.features.mpc.dm;

/**
 * L3-L4 Inspect feature
 **/

public class Action_L3_L4_inspect extends Action {

    /**
     * Null unless it is given to the constructor or to setMode.
     */
    protected Action_L3_L4_inspect_Mode _mode;
    /**
     * These flags start false.
     */
    protected boolean _isStrict = false;
    protected String _ftpPmapName;
    /**
     * Defaults to 512 until setDnsMaxLength is called; the setter accepts any int, including zero
     * or negative values.
     */
    protected int _dnsMaxLength = 512;
    protected String _httpPmapName;
    protected String _pmapName;
    protected String _paraMapName;
    protected boolean _isUrlLogging = false;
    protected boolean _isError = false;

    /**
     * Leaves _mode null, which printAction shows as "null".
     */
    public Action_L3_L4_inspect() {
        _featureType = FeatureType.L3_L4_Classification;
        _actionType = ActionType.L3_L4_inspect;
    }

    public Action_L3_L4_inspect(Action_L3_L4_inspect_Mode mode) {
        _featureType = FeatureType.L3_L4_Classification;
        _actionType = ActionType.L3_L4_inspect;
        _mode = mode;
    }

    /**
     * Prints only the mode after the base output; the other settings do not appear.
     */
    public void printAction(StringBuffer sb) {
        super.printAction(sb);

        sb.append("*********************************\n");
        sb.append("Action_L3_L4_inspect_Mode: " + _mode + "\n");
        sb.append("*********************************\n");
    }

    /**
     * Sets the mode.
     * 
     * @param mode
     *            mode to set.
     */
    public void setMode(Action_L3_L4_inspect_Mode mode) {
        _mode = mode;
    }

    /**
     * Gets the mode.
     * 
     * @return mode
     */
    public Action_L3_L4_inspect_Mode getMode() {
        return _mode;
    }

    /**
     * Sets the isStrict.
     * 
     * @param isStrict
     *            isStrict to set.
     */
    public void setIsStrict(boolean isStrict) {
        _isStrict = isStrict;
    }

    /**
     * Gets the isStrict.
     * 
     * @return isStrict
     */
    public boolean getIsStrict() {
        return _isStrict;
    }

    /**
     * Sets the ftpPmapName.
     * 
     * @param ftpPmapName
     *            ftpPmapName to set.
     */
    public void setFtpPmapName(String ftpPmapName) {
        _ftpPmapName = ftpPmapName;
    }

    /**
     * Gets the ftpPmapName.
     * 
     * @return ftpPmapName
     */
    public String getFtpPmapName() {
        return _ftpPmapName;
    }

    /**
     * Sets the dnsMaxLength.
     * 
     * @param dnsMaxLength
     *            dnsMaxLength to set.
     */
    public void setDnsMaxLength(int dnsMaxLength) {
        _dnsMaxLength = dnsMaxLength;
    }

    /**
     * Gets the dnsMaxLength.
     * 
     * @return dnsMaxLength
     */
    public int getDnsMaxLength() {
        return _dnsMaxLength;
    }

    /**
     * Sets the httpPmapName.
     * 
     * @param httpPmapName
     *            httpPmapName to set.
     */
    public void setHttpPmapName(String httpPmapName) {
        _httpPmapName = httpPmapName;
    }

    /**
     * Gets the httpPmapName.
     * 
     * @return httpPmapName
     */
    public String getHttpPmapName() {
        return _httpPmapName;
    }

    /**
     * Sets the pmapName.
     * 
     * @param pmapName
     *            pmapName to set.
     */
    public void setPmapName(String pmapName) {
        _pmapName = pmapName;
    }

    /**
     * Gets the pmapName.
     * 
     * @return pmapName
     */
    public String getPmapName() {
        return _pmapName;
    }

    /**
     * Sets the paraMapName.
     * 
     * @param paraMapName
     *            paraMapName to set.
     */
    public void setParaMapName(String paraMapName) {
        _paraMapName = paraMapName;
    }

    /**
     * Gets the paraMapName.
     * 
     * @return paraMapName
     */
    public String getParaMapName() {
        return _paraMapName;
    }

    /**
     * Sets the isUrlLogging.
     * 
     * @param isUrlLogging
     *            isUrlLogging to set.
     */
    public void setIsUrlLogging(boolean isUrlLogging) {
        _isUrlLogging = isUrlLogging;
    }

    /**
     * Gets the isUrlLogging.
     * 
     * @return isUrlLogging
     */
    public boolean getIsUrlLogging() {
        return _isUrlLogging;
    }

    /**
     * Sets the isError.
     * 
     * @param isError
     *            isError to set.
     */
    public void setIsError(boolean isError) {
        _isError = isError;
    }

    /**
     * Gets the isError.
     * 
     * @return isError
     */
    public boolean getIsError() {
        return _isError;
    }
}
