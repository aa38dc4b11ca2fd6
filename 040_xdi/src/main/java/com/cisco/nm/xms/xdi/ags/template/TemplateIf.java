/*
 * Describes a template: name, template and task type, downloader and UI.
 */
package com.cisco.nm.xms.xdi.ags.template;

public abstract interface TemplateIf {
	public abstract String getName();
	public abstract TemplateType getTemplateType();
	public abstract TaskType getTaskType();
	public abstract TemplateDLIf getTemplateDownloader();
	public abstract TemplateUIIf getTemplateUI();
}
