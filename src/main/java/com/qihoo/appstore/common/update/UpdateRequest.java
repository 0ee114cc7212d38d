/*
 * Plain holder tying a request's name and id to its callback and its list of update records.
 */
package com.qihoo.appstore.common.update;

import java.util.List;

public class UpdateRequest {
    public String name;
    public int requestId;
    public UpdateCallback callback;
    public List updateInfos;
}
