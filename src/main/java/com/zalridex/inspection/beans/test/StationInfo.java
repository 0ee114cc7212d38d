/*
 * Empty Serializable type; it holds no data and defines no methods.
 */
package com.zalridex.inspection.beans.test;

import java.io.Serializable;

public class StationInfo implements Serializable
{
}
