/*
 * Describes one calendar day for display: an epoch value, week name and number, date and day text,
 * a today flag and a lunar string.
 */
package lmy.com.utilslib.bean;

public class DateEntity {

    public long million;
    public String weekName;
    public int weekNum;
    public String date;
    public boolean isToday;
    public String day;
    //农历数据
    public String luna;

    @Override
    public String toString() {
        // Prints every field, showing null strings as null.
        return "DateEntity{" +
                "million=" + million +
                ", weekName='" + weekName + '\'' +
                ", weekNum=" + weekNum +
                ", date='" + date + '\'' +
                ", isToday=" + isToday +
                ", day='" + day + '\'' +
                ", luna='" + luna + '\'' +
                '}';
    }
}
