/*
 * Base for mock endpoints: each subclass supplies the whole JSON body as one string.
 */
package com.zalridex.inspection.mockdata;

/**
 * url.xml中MockClass指向的模拟数据，返回beans.Response格式的JSON
 */
public abstract class MockService {
    public abstract String getJsonString();
}
