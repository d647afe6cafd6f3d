/*
 * Supplies images for Html.fromHtml, where each img src is a drawable resource id written in
 * decimal, as HtmlUtils.appendIcons produces.
 */
package cn.velmeno.partner.util2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;

import cn.velmeno.partner.R;

//用于在Android中Html中显示多张Drawable,不过这样要定义几张图片资源文件
class DrawableImageGetter implements Html.ImageGetter {
    private final Context context;

    DrawableImageGetter(Context context) {
        this.context = context;
    }

    @Override
    public Drawable getDrawable(String source) {
        // 图标高度为字号的1.5倍
        int iconSize = (int) (context.getResources().getDimension(R.dimen.arc1text_size) * 1.5);
        // A src that is not a number throws NumberFormatException.
        int imageId = Integer.parseInt(source);
        Drawable drawable = context.getResources().getDrawable(imageId);

        // 图标宽度
        int imageWidth = (int) (drawable.getIntrinsicWidth() / (float) drawable.getIntrinsicHeight() * iconSize);
        drawable.setBounds(0, 0, (imageWidth == 0) ? drawable.getIntrinsicWidth() : imageWidth, iconSize);
        return drawable;
    }
}
