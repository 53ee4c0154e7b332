/*
 * Converts Chinese text to toneless lowercase pinyin through one shared instance whose output
 * format is fixed once, in the private constructor, and reused for every getSelling call.
 */
package lmy.com.utilslib.city.sort;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Missing from the first commit; written from its callers.
 * <pre>
 *     desc  : 汉字转拼音（城市搜索按拼音前缀过滤）
 * </pre>
 * Conversion uses pinyin4j, lowercase and without tones. A polyphonic character gives its first
 * reading.
 */
public class CharacterParser {

    /**
     * Built eagerly when the class loads; getInstance always hands back this same object, so every
     * caller shares one format.
     */
    private static CharacterParser characterParser = new CharacterParser();

    private final HanyuPinyinOutputFormat format;

    public static CharacterParser getInstance() {
        return characterParser;
    }

    private CharacterParser() {
        format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    /**
     * 整句转拼音，字与字之间不加空格，如 "上海市" -> "shanghaishi"；没有拼音的字符（字母、数字等）原样保留
     */
    public String getSelling(String chs) {
        // Null input gives an empty string instead of throwing.
        if (chs == null) return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < chs.length(); i++) {
            char c = chs.charAt(i);
            String[] pinyin = null;
            try {
                // pinyin4j returns null for characters without a pinyin reading, which sends them
                // to the else branch below.
                pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // A bad format combination is only logged; pinyin stays null, so the character is
                // appended unchanged.
                e.printStackTrace();
            }
            if (pinyin != null && pinyin.length > 0) {
                sb.append(pinyin[0]);
            } else {
                // Non-Chinese characters keep their case, e.g. "A1" stays "A1" and is not
                // lowercased.
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
