package com.cisco.nfc.collector.ffcrltcache;

/**
 * Customer data for the mapping of an interface to a customer.
 */
public class CustData 
{
	private final String ce;
	private final String site;
	private final String customer;

	/**
	 * Argument order is site, CE, customer, which differs from the field order; the flat-file
	 * loader passes columns 2, 3 and 4 in that order.
	 */
	CustData(final String site, final String ce, final String customer)
	{
		super();
		
		this.ce = ce;
		this.site = site;
		this.customer = customer;
	}
	
	public String getCE()
	{
		return ce;
	}
	
	public String getSite()
	{
		return site;
	}
	
	public String getCustomer()
	{
		return customer;
	}
}
