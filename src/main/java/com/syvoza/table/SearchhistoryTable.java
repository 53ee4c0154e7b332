/*
 * A greenDAO entity for one search term: the id maps to the _id column and is assigned by
 * autoincrement when left null on insert, and the content column is unique, so each term is stored
 * once.
 */
package com.syvoza.table;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;
import org.greenrobot.greendao.annotation.Unique;

/**
 * 搜索历史纪录
 */

@Entity(nameInDb = "SEARCHHISTORY_TABLE")
public class SearchhistoryTable {
    @Id(autoincrement = true)
    @Property(nameInDb = "_id")
    private Long id;
    @Property(nameInDb = "CONTENT")
    @Unique
    private String content;
    public SearchhistoryTable(Long id, String content) {
        this.id = id;
        this.content = content;
    }
    public SearchhistoryTable() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getContent() {
        return this.content;
    }
    public void setContent(String content) {
        this.content = content;
    }
}
