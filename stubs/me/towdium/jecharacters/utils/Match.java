// Stand-in for Just Enough Characters' matcher: the text, its toneless pinyin (first reading of
// each character) or that pinyin's initials contain the query. The pinyin comes from pinyin4j.
package me.towdium.jecharacters.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class Match {

    public static boolean contains(String text, CharSequence query) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder pinyin = new StringBuilder();
        StringBuilder initials = new StringBuilder();
        for (char c : text.toCharArray()) {
            String[] readings;
            try {
                readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                throw new IllegalStateException(e);
            }
            String reading = readings == null || readings.length == 0 ? String.valueOf(c) : readings[0];
            pinyin.append(reading);
            initials.append(reading.charAt(0));
        }
        String q = query.toString();
        // Only the whole pinyin or the whole run of initials is searched, so a mix like "qtong"
        // fails here. Just Enough Characters also accepts mixed full and initial syllables.
        return text.contains(q) || pinyin.toString().contains(q) || initials.toString().contains(q);
    }
}
