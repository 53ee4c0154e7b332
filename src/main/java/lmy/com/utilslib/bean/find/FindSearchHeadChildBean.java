package lmy.com.utilslib.bean.find;

/**
 * Missing from the first commit; written from its callers.
 * One option row of the "more" search panel, built from a FindSachaMoreBean option: its id, shown
 * value (the option name), group code, the group's type, and flagPosition, the list index of its
 * group's header row (all options of one group share it).
 */
public class FindSearchHeadChildBean {

    private int id;
    private String value;
    private String groupCode;
    private String type;
    private int flagPosition;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getFlagPosition() {
        return flagPosition;
    }

    public void setFlagPosition(int flagPosition) {
        this.flagPosition = flagPosition;
    }
}
