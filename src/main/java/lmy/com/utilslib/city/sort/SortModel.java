package lmy.com.utilslib.city.sort;

/**
 * Missing from the first commit; written from its callers.
 * <pre>
 *     desc  : 城市列表的一项：城市名、城市id和索引字母
 * </pre>
 * sortLetters is an uppercase letter "A" to "Z", or "#" for names whose pinyin does not start
 * with a letter; PinyinComparator orders by it.
 */
public class SortModel {

    private String name;
    private int cityId;
    private String sortLetters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
