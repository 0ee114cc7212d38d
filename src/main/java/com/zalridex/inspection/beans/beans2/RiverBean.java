/*
 * River id and name. Nothing here sets them, and the name is read only through toString.
 */
package com.zalridex.inspection.beans.beans2;

/**
 * 河道，toString为下拉框中显示的名称
 */
public class RiverBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    @Override
    public String toString() {
        return name;
    }
}
