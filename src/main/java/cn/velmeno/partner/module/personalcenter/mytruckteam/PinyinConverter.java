/*
 * Holds one ICU transliterator built when the class loads; Latin-ASCII after Han-Latin drops the
 * tone accents, and removing spaces joins the syllables.
 */
package cn.velmeno.partner.module.personalcenter.mytruckteam;

import android.icu.text.Transliterator;

/** Spells Chinese text in toneless pinyin, run together: "张三" gives "zhangsan". */
class PinyinConverter {
	private static final Transliterator HAN_LATIN = Transliterator.getInstance("Han-Latin; Latin-ASCII");

	static String toPinyin(String text) {
		return HAN_LATIN.transliterate(text).replace(" ", "");
	}
}
