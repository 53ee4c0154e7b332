/*
 * Converts Chinese text to toneless pinyin with pinyin4j. getStringPinYin calls getCharPinYin for
 * each char and keeps any char that has no pinyin as it is, so "a中" becomes "azhong".
 */
package lmy.com.utilslib.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinYinUtils {
    private HanyuPinyinOutputFormat format = null;
    private String[] pinyin;

    public PinYinUtils(){
        format = new HanyuPinyinOutputFormat();
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        pinyin = null;
    }

    public String getCharPinYin(char c){
        try {
            // The result goes into the shared pinyin field, so one instance must not be used by
            // several threads at once.
            pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
        } catch (BadHanyuPinyinOutputFormatCombination badHanyuPinyinOutputFormatCombination) {
            badHanyuPinyinOutputFormatCombination.printStackTrace();
        }
        if(pinyin==null)
            return null;
        // A character with several readings yields an array, and only its first entry is returned.
        return pinyin[0];
    }

    public String getStringPinYin(String str){
        StringBuffer sb = new StringBuffer();
        String tempPinyin = null;
        for(int i=0 ; i<str.length() ; ++i){
            tempPinyin = getCharPinYin(str.charAt(i));
            if(tempPinyin==null){
                sb.append(str.charAt(i));
            }else {
                sb.append(tempPinyin);
            }
        }
        return sb.toString();
    }
}
