/*
 * Read-only page of a list answer with its position. Nothing here assigns the fields, so data
 * stays null and the counts zero unless filled from outside.
 */
package xyz.valtevo.tv.model;

import java.util.List;

/**
 * One page of a list answer.
 */
public class Page<T> {
    private List<T> data;

    private long total;

    private int pageNo;

    private int pageSize;

    public List<T> getData() {
        return data;
    }

    public long getTotal() {
        return total;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }
}
