package com.cisco.nm.clm.common;

import java.io.Serializable;

/**
 * The <code>GeneralQuery</code> is used to send a general query to the NAM server to get information 
 * on a particular query type, {@link #setQueryType setQueryType()}.
 * To get any information from the CLM server a query string (XPATH compatible string) 
 * needs to be filled in {@link #setCriteria setCriteria()} and the <code>QueryType</code> needs to
 * be set {@link #setQueryType setQueryType()}.
 * It returns query based results which can be obtained through the sendGeneralQueries method in the 
 * {@link com.cisco.nm.clm.service.ClmService#sendGeneralQueries sendGeneralQueries()} API call or 
 * the 
 * {@link com.cisco.nm.clm.service.ClmService#asyncSendGeneralQuery asyncSendGeneralQuery()} API 
 * call and it comes back as a {@link com.cisco.nm.clm.common.GeneralStatus}.
 * 
 * In addition, the offset into the list can be set and the maximum number of items to be retrieved in 
 * each call to the API can also be set. This is used to step through a list of items too large to get
 * retrieved in one API call.
 *
 */
public class GeneralQuery implements Serializable 
{
    /**
     * Contains an enumeration of QueryTypes
     */
    public enum QueryType {
        /**
         * The order of constants fixes their ordinal values; reordering changes any ordinal-based
         * use.
         */
        DEVICE  , 
        LICENSE , 
        LICENSELINE, 
        PAK ,   
        AUDITTRAIL, 
        PERSISTENTIDTATUS, 
        JOB
    }

    /**
     * Defaults mean paging starts at the first item.
     */
    private int m_offset = 0;
    /**
     * -1 is the value for "no maximum set".
     */
    private int m_max = -1;
    /**
     * Null until setQueryType; the query has no type by default.
     */
    private QueryType m_type = null;
    private String m_criteria = null;
    
    /**
     * Creates a GeneralQuery instance
     */
    public GeneralQuery()
    {
    }
    
    /**
     * Sets the offset into the list from which the items will be retrieved.
     * @param offset - offset into the list
     */
    public void setOffset(int offset)
    {
	// Stored without checks; negative values are passed on unchanged.
	m_offset = offset;
    }
    
    /**
     * Sets the maximum number of items that will be retrieved in each api call.
     * @param max - max items to be retrieved 
     */
    public void setMax(int max)
    {
	m_max = max;
    }
    
    /**
     * Sets the enumeration value QueryType to the query.
     * @param type - query type
     */
    public void setQueryType(QueryType type)
    {
	m_type = type;
    }

     /**
     * Sets the XPATH string to the query.
     * The following XPATH format could be used to query 
     * based on the items identified in the list below.
     * 
     *   <UL> 
     *    <LI> Device table parameters: <code>deviceName</code>, <code>deviceType</code>, 
     *    <code>ipAddress</code>, <code>state</code>,<code>pollTimeStamp</code> </LI>
     *    
     *    <LI> License table parameters: <code>id</code>, <code>deviceId</code>, <code>featureName</code>,
     *     <code>featureVersion</code>, <code>version</code>, <code>deviceName</code>,<code>displayName</code>,
     *     <code>state</code>, <code>count</code>, <code>pakList</code></LI>
     *     
     *    <LI> License Line table parameters: <code>id</code>,<code>deviceId</code>, <code>featureName</code>,
     *     <code>featureVersion</code>,<code>type</code><code>expire</code>, <code>deviceName</code>,
     *    <code>pak</code>, <code>state</code>,<code>slot</code>, <code>version</code> </LI> 
     *    
     *    <LI> PAK table parameters: <code>id</code>, <code>deviceId</code>, <code>featureName</code>,
     *    <code>pak</code>, <code>version</code>, <code>type</code>, <code>deviceName</code>,
     *    <code>subscriptionId</code>, <code>compatibledev</code>, <code>sequence</code> </LI> 
     *  
     *    <LI> Auditrail table parameters: <code>auditTrailstamp</code>, <code>level</code>,<code>id</code>,
     *    <code>devAlias</code>, <code>devIP</code>, <code>action</code> </LI> 
     *  </UL>
     *
     *  <P>
     *     Examples of XPATH queries: 
     *  <UL>
     *    <LI>For Device Table: <code>deviceType=='7206',orerBy=='deviceName'</code>, 
     *        or <code>deviceName=='lab-router-01'</code></LI>
     *    <LI><code>deviceType=='7206',orerBy=='-deviceName][offset==0',max==999</code> (desecding)</LI>
     *    <LI>For License Table: <code>featureName=='VoIP',orerBy='deviceName'</code></LI>
     *    <LI>For License Line Table: <code>state=='ACTIVE',deviceType=='6513', orerBy='deviceID,featureName,featureVersion'</code></LI>
     *    <LI>For PAK Table: <code>type=='flexlm', orerBy='pak'</code></LI>
     *    <LI>For For Audittrail table: <code>action=='consumepak', orerBy=='-authTimeStamp'</code></LI>
     *  </UL>
     *  </P>
     *
     * @param criteria - String of XPATH query to filter the information desired.
     */
    public void setCriteria(String criteria)
    {
	// The string is stored as given and is not parsed or checked here.
	m_criteria = criteria;
    }
    
    /**
     * Returns the offset into the list from which the items will be retrieved..
     * @return the offset
     */
    public int getOffset()
    {
	return m_offset;
    }
    
    /**
     * Returns the maximum number of items that will be retrieved in each api call.
     * @return maximum number of records to be retrieved
     */
    public int getMax()
    {
	return m_max;
    }
    
    /**
     * Returns the query type.
     *
     * @return the query type
     */
    public QueryType getQueryType()
    {
	return m_type;
    }
    
    /**
     * Returns the XPATH string to the query.
     * This string is compatible with the XPATH specification.
     * The specification does include a complex model for traversing the XML
     * DOM document, but this implementation only uses the 
     * <TT>predicate</TT> portion of the syntax.
     *
     * Some examples of valid XPATH statements supported:
     *  <UL>
     *    <LI><code>"tag1 = 5 and tag2 = 'Hello World'"</code></LI>
     *    <LI><code>"tag1 = 6 or tag2 = 'Nice Day'"</code></LI>
     *    <LI><code>"tag3 > tag1"</code></LI>
     *    <LI><code>"tag3 between 5 and 9"</code></LI>
     *    <LI><code>"tag2 = 'Hillside', 'South Avenue'"</code></LI>
     *    <LI><code>"@attr1"</code></LI>
     *    <LI><code>"@attr1 > 7"</code></LI>
     *    <LI><code>"tag1/attr > tag2/attr1"</code></LI>
     *    <LI><code>"@@Home > 'Longmont'"</code></LI>
     *    <LI><code>"Location.@@Home > Location.@@Work"</code></LI>
     *    <LI><code>"StartDate.@@date between '2001-01-01' and '2001-06-30'"
     *    <LI><code>"Miles.@@fuel = 'high' or Miles.@@fuel = 'very high'"</code></LI>
     *  </UL>
     *
     *  <P>
     * There are some Apache or DBXML specific extensions that are supported as well
     *    <UL>
     *      <LI><code>"@@x range(1,10,2)"; // performs matching on x=1, x=3, x=5, et al...
     *      <LI><code>"@@x range(0,10,1, true)"; // performs matching on x=0, 10, and 1, 2, 3, and so on. I.e., include the start and end point of the range.</code></LI>
     *    </UL>
     *  </P>
     *
     * @return String in XPATH format
     */
    public String getCriteria()
    {
	return m_criteria;
    }

}
