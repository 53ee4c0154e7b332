package com.telletra.reporthistory;

/**
 * Missing from the first commit; written from its callers (the report-history list fragments).
 * One entry of a report list's status/side drop-down: the text shown (name) and the value sent
 * with the list request when the entry is picked (id).
 */
public class MyBaoBeanBean {
    public String name;
    public int id;

    public MyBaoBeanBean(String name, int id) {
        this.name = name;
        this.id = id;
    }
}
