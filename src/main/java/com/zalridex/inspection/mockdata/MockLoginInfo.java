package com.zalridex.inspection.mockdata;

public class MockLoginInfo extends MockService {
    @Override
    public String getJsonString() {
        return "";

    }
}
