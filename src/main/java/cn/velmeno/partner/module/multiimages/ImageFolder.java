/*
 * Groups image entities under a folder name and path, and sorts folders by name with one
 * all-images folder placed first. That folder's name is kept in a static field set by the
 * one-argument constructor, and every comparison reads it.
 */
package cn.velmeno.partner.module.multiimages;

import java.util.ArrayList;
import java.util.List;

public class ImageFolder implements Comparable {

    /**
     * Shared by all instances; compareFolder reads it, so at least one folder must be built with
     * the one-argument constructor before any sort.
     */
    private static String allFolderName;

    private String name;    // 文件夹名称
    private String path;    // 文件夹所在路径
    private List<ImageEntity> images;

    @Override
    public int compareTo(Object another) {
        return compareFolder((ImageFolder)another);
    }

    public ImageFolder() {
        images = new ArrayList<ImageEntity>();
    }

    public ImageFolder(String allImageFolderName) {
        images = new ArrayList<ImageEntity>();
        allFolderName = allImageFolderName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getCount() {
        return images.size();
    }

    public ImageEntity getCover() {
        // Returns the first image, so the cover follows the order in which images were added.
        return images.get(0);
    }

    public List<ImageEntity> getImages() {
        return images;
    }

    public void addImage(ImageEntity image) {
        images.add(image);
    }

    /**
     * Example with allFolderName "All": sorting "b", "All", "a" gives "All", "a", "b". Other names
     * compare case-insensitively, and the result is reduced to -1, 0 or 1.
     */
    public int compareFolder(ImageFolder another) {
        int flag = 0;
        if (allFolderName.equals(name) || allFolderName.equals(another.getName())) {
            if (allFolderName.equals(name) && allFolderName.equals(another.getName())) {
                return flag;
            } else if (allFolderName.equals(name) && !allFolderName.equals(another.getName())) {
                return -1;
            } else if (!allFolderName.equals(name) && allFolderName.equals(another.getName())) {
                return 1;
            }
        }
        int res = name.compareToIgnoreCase(another.getName());
        if (res > 0) {
            flag = 1;
        } else if (res < 0) {
            flag = -1;
        }
        return flag;
    }
}
