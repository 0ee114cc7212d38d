/*
 * Mock login response: a non-error Response whose result holds fixed user name and token JSON,
 * serialized with fastjson.
 */
package com.zalridex.inspection.mockdata;

import com.alibaba.fastjson.JSON;
import com.zalridex.inspection.beans.Response;

public class MockLoginInfo extends MockService {
    @Override
    public String getJsonString() {
        Response response = new Response();
        response.setError(false);
        response.setResult("{\"userName\":\"inspector\",\"token\":\"mock-token\"}");
        return JSON.toJSONString(response);

    }
}
