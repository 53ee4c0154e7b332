package com.syvoza.table;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;
import org.greenrobot.greendao.annotation.Unique;

/**
 * 小区历史纪录
 */

@Entity(nameInDb = "CITY_HISTORY_TABLE")
public class CityHistoryTable {
    @Id(autoincrement = true)
    @Property(nameInDb = "_id")
    private Long id;
    @Property(nameInDb = "CITY_HISTORY_NAME")
    @Unique
    private String cityHistoryName;
    @Property(nameInDb = "CITY_HISTORY_ID")
    private Integer cityHistoryId;
    @Generated(hash = 1702047224)
    public CityHistoryTable(Long id, String cityHistoryName,
            Integer cityHistoryId) {
        this.id = id;
        this.cityHistoryName = cityHistoryName;
        this.cityHistoryId = cityHistoryId;
    }
    @Generated(hash = 786501372)
    public CityHistoryTable() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getCityHistoryName() {
        return this.cityHistoryName;
    }
    public void setCityHistoryName(String cityHistoryName) {
        this.cityHistoryName = cityHistoryName;
    }
    public Integer getCityHistoryId() {
        return this.cityHistoryId;
    }
    public void setCityHistoryId(Integer cityHistoryId) {
        this.cityHistoryId = cityHistoryId;
    }

}
