/*
 * Declares an empty public class with no fields or methods.
 */
package com.zalridex.inspection.common;

public class FactoryApi2{

}
