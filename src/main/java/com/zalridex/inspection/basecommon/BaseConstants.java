/*
 * Holds one shared string constant used as a key.
 */
package com.zalridex.inspection.basecommon;

public class BaseConstants
{
    public static final String ACTIVITY_NEED_BACK = "activityneedback";
}
