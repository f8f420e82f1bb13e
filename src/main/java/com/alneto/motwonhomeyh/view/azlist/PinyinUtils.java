/*
 * Maps Chinese characters to pinyin initials using pinyin4j, with lowercase output and no tone
 * marks.
 */
package com.alneto.motwonhomeyh.view.azlist;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

/**
 * 汉字转拼音（pinyin4j）
 */
public class PinyinUtils {

    /**
     * 取每个汉字拼音的首字母，其他字符原样保留，如“北京市”得到“bjs”
     */
    public static String converterToFirstSpell(String chines) {
        StringBuilder sb = new StringBuilder();
        // Null input gives an empty string.
        if (chines == null) {
            return "";
        }
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (char c : chines.toCharArray()) {
            String[] pinyins = null;
            // Only chars above 128 are looked up. ASCII letters, digits and symbols are appended
            // unchanged.
            if (c > 128) {
                try {
                    pinyins = PinyinHelper.toHanyuPinyinStringArray(c, format);
                } catch (Exception e) {
                    // A lookup exception is printed and the character is kept as it is.
                    e.printStackTrace();
                }
            }
            if (pinyins != null && pinyins.length > 0 && pinyins[0].length() > 0) {
                // For a character with several readings, only the first returned reading is used.
                sb.append(pinyins[0].charAt(0));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
