package cn.velmeno.partner.module.personalcenter.mytruckteam;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PinyinConverterTest {
    @Test
    public void spellsNameInPinyinForSortAndSearch() {
        assertEquals("zhangsanLi", PinyinConverter.toPinyin("张三Li"));
    }
}
