/*
 * List adapter for the folder popup; each row shows a folder's cover thumbnail, name and image
 * count, with a check mark on the selected position. setFolders fills the folders, getFolder looks
 * them up by index, and setSelectedPosition moves the mark and redraws the list.
 */
package cn.velmeno.partner.module.multiimages;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.velmeno.partner.R;

/**
 * 文件夹适配器
 */
public class ImageFolderAdapter extends BaseAdapter {
	private Context context;
    private List<ImageFolder> folders;
    /**
     * Defaults to 0, so the first folder shows the check mark until another position is set.
     */
    private int selectedPosition;
    /**
     * Passed to ImageLoader.display when covers are drawn; it stays null unless setListView is
     * called before the rows are drawn.
     */
    private ListView listView;

    public ImageFolderAdapter(Context context) {
        this.context = context;
        this.folders = new ArrayList<ImageFolder>();
    }

    @Override public int getCount() {
        return folders.size();
    }

    @Override public Object getItem(int i) {
        return getFolder(i);
    }

    public ImageFolder getFolder(int index) {
        return folders.get(index);
    }

    @Override public long getItemId(int i) {
        // Ids come from the folder name's hash, so two folders with the same name share an id.
        return getFolder(i).getName().hashCode();
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
        ImageFolder imageFolder = getFolder(position);

        // 初始化
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.imageselector_item_folder, null);
        }

        // 初始化视图组件
        FolderViewHolder folderViewHolder = (FolderViewHolder)convertView.getTag();
        // The holder lives in the view's tag, so a recycled row skips the findViewById lookups.
        if (folderViewHolder == null) {
            folderViewHolder = new FolderViewHolder(this);
            folderViewHolder.image = (ImageView)convertView.findViewById(R.id.folder_cover);
            folderViewHolder.name = (TextView)convertView.findViewById(R.id.folder_name);
            folderViewHolder.count = (TextView)convertView.findViewById(R.id.folder_size);
            folderViewHolder.check = (ImageView)convertView.findViewById(R.id.folder_check);
            convertView.setTag(folderViewHolder);
        }

        // 显示文件夹封面、名称和图片数量
        ImageEntity cover = imageFolder.getCover();
        // Name and count are written only when a cover exists; otherwise a recycled row keeps its
        // earlier texts.
        if (cover != null) {
            ImageLoader.display(folderViewHolder.image, cover, R.drawable.user_top_ico, getListView());
            folderViewHolder.name.setText(imageFolder.getName());
            // image_size_title is a format string that takes the folder's image count.
            String imageSize = String.format(context.getString(R.string.image_size_title), imageFolder.getCount());
            folderViewHolder.count.setText(imageSize);
        }

        // 根据选中位置来显示check
        if (selectedPosition == position) {
            folderViewHolder.check.setVisibility(View.VISIBLE);
        } else {
            folderViewHolder.check.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    public void setListView(ListView lv) {
        this.listView = lv;
    }

    public ListView getListView() {
        return listView;
    }

    /**
     * 数据只在列表为空时填充一次；传入空列表时清空。
     */
    public void setFolders(List<ImageFolder> list) {
        if (list != null && list.size() != 0) {
            if (folders.size() == 0 ) {
                folders.addAll(list);
            }
        } else {
            folders.clear();
        }
        this.notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        this.notifyDataSetChanged();
    }
}
