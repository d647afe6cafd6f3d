/*
 * Builds HTML with inline icon images, along with the matching ImageGetter that renders them.
 */
package cn.velmeno.partner.util2;

import android.content.Context;
import android.text.Html;

import cn.velmeno.partner.R;

public class HtmlUtils {

    public static Html.ImageGetter createImageGetter(Context resources) {
        return new DrawableImageGetter(resources);
    }

    /**
     * @desc Html追加图标
     * @param content 内容
     * @param isCertificated 是否认证
     * @param sex 性别
     * @param paid 是否支付
     */
    public static String appendIcons(String content, boolean isCertificated, boolean sex, boolean paid) {
        // Icons are appended in a fixed order (certified, male, paid), each preceded by a
        // non-breaking space. A false flag adds nothing, so sex false adds no icon. Each src is
        // the resource id number that DrawableImageGetter parses back.
        if (isCertificated)
            content += "&nbsp;<img src='" + R.drawable.certificated_ico + "'/>";

        if (sex)
            content += "&nbsp;<img src='" + R.drawable.man_ico + "'/>";

        if (paid)
            content += "&nbsp;<img src='" + R.drawable.paid_ico + "'/>";

        return content;
    }

}
