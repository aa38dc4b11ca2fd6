/*
 * Wraps an array of CertExportTask objects set through the package-private setTasks. Count,
 * indexed access and the name lists come from the whole array. Format, destination, CA-chain flag
 * and the preview header come from element 0, so setTasks must be given at least one task before
 * those are read. The preview is one header line followed by each task's own preview in order.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert;

import com.cisco.nm.dice.pkgs.features.pki.dm.cert.CertFormat;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.Trustpoint;

import java.text.MessageFormat;

/**
 * Batch of certificate export tasks sharing the same destination and format.
 * Batch-wide queries delegate to the first CertExportTask.
 */
public class BulkCertExportTask {
    CertExportTask[] _tasks; // batch of tasks

    private static final String PREVIEW = 
        "Export certificate Trustpoint in {0} format to {1}.<br><br>";
    
    public int getCount() {
        return _tasks.length;
    }

    public CertExportTask getTask(int i) {
        return _tasks[i];
    }

    public CertExportTask[] getTasks() {
        return _tasks;
    }

    public CertFormat getFormat() {
        return _tasks[0].getFormat();
    }

    public DestinationType getDestination() {
        return _tasks[0].getDestination();
    }
    
    public String[] getTrustpointNames() {
        String[] names = new String[_tasks.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = _tasks[i].getTrustpointName();
        }
        return names;
    }

    /**
     * Each name is the subject name of the task's trustpoint, in task order.
     */
    public String[] getCertSubjectNames() {
        Trustpoint tp = null;
        String[] names = new String[_tasks.length];
        for (int i = 0; i < names.length; i++) {
            tp = _tasks[i].getTrustpoint();
            names[i] = tp.getSubjectName();
        }
        return names;
    }
    
    
    public boolean isIncludeCAChain() {
        return _tasks[0].isIncludeCAChain();
    }
    
    public String getPreview() {
        StringBuffer sb = new StringBuffer();        
        DestinationType dest = _tasks[0].getDestination();
        CertFormat format = _tasks[0].getFormat();
        // The header uses the first task's format and destination descriptions, and the per-task
        // previews follow it in array order.
        sb.append(MessageFormat.format(PREVIEW, new String[]{
                format.getDescr(), dest.getDescr()}));                          
        for (int i = 0; i < _tasks.length; i++) {
            sb.append(_tasks[i].getPreview());
        }                
        return sb.toString();
    }
    
    void setTasks(CertExportTask[] tasks) {
        _tasks = tasks;
    }
}
