/*
 * Task tree node giving parent, subtasks, name, UI and single-device flag.
 */
package com.cisco.nm.xms.xdi.ags.template;

public abstract interface TaskIf {
    TemplateUIIf getTemplateUI();

    TaskIf getParentTask();

    TaskIf[] getSubTasks();

    String getTaskName();

    boolean isSingleDeviceTask();
}
