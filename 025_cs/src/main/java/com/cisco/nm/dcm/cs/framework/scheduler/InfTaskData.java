package com.cisco.nm.dcm.cs.framework.scheduler;

import java.io.Serializable;

/**
 * An interface for transferring scheduler data objects
 * Expected class like:
 * <pre>
 * public class TaskPojo implements InfTaskData {
 *     ...
 * }
 * </pre>
 * Actually, other java files may use the POJO like this:
 * <pre>
 * TaskPojo data = (TaskPojo)taskData;
 * </pre>
 */
public interface InfTaskData extends Serializable {
}
