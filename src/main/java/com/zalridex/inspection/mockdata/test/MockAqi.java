package com.zalridex.inspection.mockdata.test;

import com.zalridex.inspection.mockdata.MockService;

public class MockAqi extends MockService {
    @Override
    public String getJsonString() {
        return "";

    }
}
