// Stand-in for the Baidu trace SDK's LocationMode (the SDK is not served by any registry).
package com.baidu.trace;

public enum LocationMode {
    High_Accuracy, Battery_Saving, Device_Sensors
}
