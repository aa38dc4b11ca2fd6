/*
 * MBean interface exposing the colon-separated JDBC driver list as one persistable read-write
 * attribute.
 */
package com.cisco.nm.util.config;

/**
 * Management MBean interface for JDBC
 * 
 */

@MgmtDoc(description = "XDE/PAL JDBC")
public interface JDBCMgmtMBean
{
	@MgmtPropertyDoc(description = "Colon-separated list of JDBC driver classes")
    String getDriverClasses();

	void setDriverClasses(String jdbcClasses);
	
}
