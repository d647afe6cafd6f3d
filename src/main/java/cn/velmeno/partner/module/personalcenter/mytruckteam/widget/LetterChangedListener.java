/*
 * Receives the letter under the finger, "#" or "A" to "Z".
 */
package cn.velmeno.partner.module.personalcenter.mytruckteam.widget;

/** 侧边字母索引的触摸回调 */
public interface LetterChangedListener {
	void onLetterChanged(String s);
}
