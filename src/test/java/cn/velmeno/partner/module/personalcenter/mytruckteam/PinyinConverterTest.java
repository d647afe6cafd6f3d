/*
 * Checks that PinyinConverter.toPinyin spells a two-character name as lowercase syllables joined
 * with no separator.
 */
package cn.velmeno.partner.module.personalcenter.mytruckteam;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PinyinConverterTest {
    @Test
    public void spellsNameRunTogether() {
        assertEquals("zhangsan", PinyinConverter.toPinyin("张三"));
    }
}
