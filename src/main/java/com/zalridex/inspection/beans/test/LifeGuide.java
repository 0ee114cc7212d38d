/*
 * Empty Serializable type with no fields or behaviour.
 */
package com.zalridex.inspection.beans.test;

import java.io.Serializable;

public class LifeGuide implements Serializable
{
}
