/*
 * Builds step ids from the user.name system property and the current time to the millisecond,
 * adding a numeric suffix when that id is taken.
 */
package com.cisco.nm.workflow.definition;

import com.cisco.nm.workflow.steps.Step;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DefaultStepIdAllocator implements StepIdAllocator
{
    public String getNextStepId(StepContainer stepContainer, Step step)
    {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyMMddHHmmssSS");
        String base = System.getProperty("user.name") + ":" + dateFormat.format(new Date());
        if (stepContainer.getStepById(base) == null)
        {
            return base;
        }
        int nextStepId = 0;
        // find the first free numeric suffix
        while (stepContainer.getStepById(base + ":" + ++nextStepId) != null)
        {

        }
        return base + ":" + nextStepId;
    }

}
