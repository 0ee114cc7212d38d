/*
 * Mock air-quality response: an Aqi bean with fixed values is serialized to JSON and set as the
 * result string of a non-error Response, itself serialized, so readers parse twice.
 */
package com.zalridex.inspection.mockdata.test;

import com.alibaba.fastjson.JSON;
import com.zalridex.inspection.beans.Response;
import com.zalridex.inspection.beans.test.Aqi;
import com.zalridex.inspection.mockdata.MockService;

public class MockAqi extends MockService {
    @Override
    public String getJsonString() {
        Aqi aqi = new Aqi();
        aqi.setAQI("42");
        aqi.setPM25("20");
        aqi.setAqiLevelString("优");
        Response response = new Response();
        response.setError(false);
        response.setResult(JSON.toJSONString(aqi));
        return JSON.toJSONString(response);

    }
}
