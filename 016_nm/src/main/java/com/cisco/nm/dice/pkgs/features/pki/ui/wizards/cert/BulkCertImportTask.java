/*
 * Holds the array of certificate import tasks. Format, source and chain flag are read from the
 * first task only, so an unset or empty array makes those getters throw.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert;

import com.cisco.nm.dice.pkgs.features.pki.dm.cert.CertFormat;

public class BulkCertImportTask {
	CertImportTask[] _tasks;
	public int getCount() {return _tasks.length;}
	public CertImportTask getTask(int idx) {return _tasks[idx];}
	public CertImportTask[] getTasks() {return _tasks;}
	public void setTasks(CertImportTask[] tasks) {_tasks = tasks;};
	public CertFormat getFormat() {return _tasks[0].getFormat();}
	public SourceType getSource() {return _tasks[0].getSource();}
	public boolean isIncludeCAChain() {return _tasks[0].isIncludeCAChain();}
}
