/*
 * Builds the image picker from the device media store. loadFolders groups every image into one
 * folder per directory plus an all-images folder, fills the folder list and the grid, and marks
 * the picks held in selectedImages, which the base class and the preview share. The grid, folder
 * popup and buttons pass their taps to small listener classes that call back into this activity.
 * Results leave by three paths: the camera (one new photo), the preview (its own result passed
 * on), or Done through returnSelectedImages; a preview closed without a result only re-syncs the
 * selection.
 */
package cn.velmeno.partner.module.multiimages;

import android.content.Intent;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.velmeno.partner.R;

/**
 * The picker's main screen: the media store's images in a grid, by folder. It hands the selection
 * back as the "result" list of Uris (see returnSelectedImages). Extra "show_camera" (default true)
 * shows the camera cell.
 */
public class ImageMainActivity extends ImagesBaseActivity {
    /**
     * Request codes that onActivityResult uses to tell a preview return from a camera return.
     */
    static final int previewRequestCode = 1, cameraRequestCode = 2;
    /** Grid position of the last tapped cell, read by PreviewActivity. */
    static int previewPosition;

    GridView gridView;
    ImageGridAdapter imageAdapter;
    ImageFolderAdapter folderAdapter;
    FolderPopupWindow folderPopupWindow;
    TextView folderNameText;
    /** Whether the grid shows the camera cell (at first, as the caller asked). */
    boolean showCamera;
    private TextView previewText, doneButton;
    private List<ImageEntity> allImages = new ArrayList<ImageEntity>();
    /**
     * Target file of the current capture, set by openCamera and read when the camera returns
     * RESULT_OK.
     */
    private File cameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_main);
        showCamera = getIntent().getBooleanExtra("show_camera", true);
        gridView = (GridView) findViewById(R.id.grid);
        folderNameText = (TextView) findViewById(R.id.text_folder);
        previewText = (TextView) findViewById(R.id.preview);
        doneButton = (TextView) findViewById(R.id.send);
        View mask = findViewById(R.id.view_mask);

        // The adapter receives the shared selection and the caller's camera choice before any
        // folder is loaded.
        imageAdapter = new ImageGridAdapter(this, gridView, selectedImages, showCamera);
        imageAdapter.setSelectionListener(new ActivityCallback(this));
        // a folder's grid may show the camera cell or not: a tap's position counts it only when shown
        imageAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                // Example: ten images plus the camera cell give a count of 11, so showCamera
                // becomes true; without the cell the count is 10 and it becomes false.
                showCamera = imageAdapter.getCount() > imageAdapter.getImages().size();
            }
        });
        gridView.setAdapter(imageAdapter);
        gridView.setOnItemClickListener(new GridItemClickListener(this));

        folderAdapter = new ImageFolderAdapter(this);
        ListView folderList = new ListView(this);
        folderList.setAdapter(folderAdapter);
        folderAdapter.setListView(folderList);
        folderList.setOnItemClickListener(new FolderItemClickListener(this));
        folderPopupWindow = new FolderPopupWindow(this, folderList);
        // The same mask view is handed to the popup's dismiss listener and to the folder-name
        // click listener.
        folderPopupWindow.setOnDismissListener(new HideViewOnDismissListener(this, mask));

        folderNameText.setOnClickListener(new PopupDelayClickListener(this, mask));
        previewText.setOnClickListener(new PreviewClickListener(this));
        findViewById(R.id.back).setOnClickListener(new FirstActionClickListener(this));
        doneButton.setOnClickListener(new SecondActionClickListener(this));
        loadFolders();
        // After the folders load, the buttons are set from whatever selection the screen opened
        // with.
        onImageSelectionChanged();
    }

    /** Reads the media store, newest first, into the all-images folder and one folder per directory. */
    private void loadFolders() {
        ImageFolder all = new ImageFolder(getString(R.string.all_images));
        all.setName(getString(R.string.all_images));
        // LinkedHashMap keeps folders in the order their first image was met, newest first, until
        // the sort below.
        Map<String, ImageFolder> byDir = new LinkedHashMap<String, ImageFolder>();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                ImageEntity.PROJECTION, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor skips the loop and leaves no images, so the method returns before any
        // folder is shown.
        while (cursor != null && cursor.moveToNext()) {
            ImageEntity image = new ImageEntity();
            image.setId(cursor.getLong(0));
            // the picker reads an image's name as its file path (decoding, result Uris)
            image.setDisplayName(cursor.getString(2));
            image.setData(cursor.getString(2));
            image.setSize(cursor.getLong(3));
            image.setDateAdded(cursor.getLong(4));
            image.setDateModified(cursor.getLong(5));
            image.setDateTaken(cursor.getLong(6));
            all.addImage(image);
            // Folders are keyed by the parent directory's full path, so two directories with the
            // same name stay separate folders.
            File dir = new File(cursor.getString(2)).getParentFile();
            ImageFolder folder = byDir.get(dir.getPath());
            if (folder == null) {
                folder = new ImageFolder();
                folder.setName(dir.getName());
                folder.setPath(dir.getPath());
                byDir.put(dir.getPath(), folder);
            }
            folder.addImage(image);
        }
        if (cursor != null) {
            cursor.close();
        }
        allImages = all.getImages();
        // The selection is synced against all images, not only the folder shown, so a pick stays
        // marked whichever folder is opened.
        syncSelection();
        // With no images the folder list and grid are never filled and the folder name keeps its
        // layout text.
        if (all.getCount() == 0) {
            return;
        }
        List<ImageFolder> folders = new ArrayList<ImageFolder>(byDir.values());
        folders.add(all);
        // The all-images folder joins the list before sorting, so its place follows ImageFolder's
        // own ordering.
        Collections.sort(folders);
        folderAdapter.setFolders(folders);
        // The saved position indexes the sorted list, and one at or past its end falls back to 0.
        // Example: a saved 5 with four folders opens folder 0.
        int last = PrefsHelper.getInt("folder-last-position", 0);
        ImageFolder folder = folders.get(last < folders.size() ? last : 0);
        // The camera cell shows only on the all-images folder and only if the caller allowed it;
        // the adapter's observer then brings showCamera in line.
        imageAdapter.setShowCamera(showCamera && folder == all);
        imageAdapter.setImages(folder.getImages());
        // The highlighted row is the folder actually shown, including after a fallback to 0.
        folderAdapter.setSelectedPosition(folders.indexOf(folder));
        folderNameText.setText(folder.getName());
    }

    /** Position in the shared selection of the image with this one's id, or -1. */
    private static int indexOf(ImageEntity image) {
        for (int i = 0; i < selectedImages.size(); i++) {
            if (selectedImages.get(i).getId() == image.getId()) {
                return i;
            }
        }
        return -1;
    }

    /** Marks the grid's images by the shared selection and puts them in it in place of copies (the preview's). */
    private void syncSelection() {
        for (ImageEntity image : allImages) {
            int i = indexOf(image);
            image.setSelected(i >= 0);
            if (i >= 0) {
                // Selected images missing from the store's list are left in the selection
                // unchanged.
                selectedImages.set(i, image);
            }
        }
    }

    void onImageSelectionChanged() {
        int count = selectedImages.size();
        doneButton.setEnabled(count > 0);
        previewText.setEnabled(count > 0);
        // The done label is formatted with the count and 1; with nothing picked, both buttons are
        // disabled and the plain complete label shows.
        doneButton.setText(count > 0 ? getString(R.string.select_complete, count, 1) : getString(R.string.complete));
    }

    /** Back: leaves without a result. */
    void onFirstActionClick() {
        resetSelection();
    }

    /** Done: hands the selection back. */
    void onSecondActionClick() {
        returnSelectedImages();
    }

    void openCamera() {
        // The file is named by the current time in milliseconds inside the app's external cache
        // directory; the camera writes the photo to that Uri.
        cameraFile = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
        startActivityForResult(intent, cameraRequestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A camera photo is returned on its own as a one-item result list; the current selection
        // is not included.
        if (requestCode == cameraRequestCode && resultCode == RESULT_OK) {
            ArrayList<Uri> result = new ArrayList<Uri>();
            result.add(Uri.fromFile(cameraFile));
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("result", result));
            finish();
        } else if (requestCode == previewRequestCode && data != null && data.hasExtra("result")) {
            // done in the preview
            setResult(resultCode, data);
            // This screen closes with the preview's result code and data passed on unchanged.
            finish();
        } else if (requestCode == previewRequestCode) {
            // A preview closed without a result may have changed the selection, so the grid's
            // images are re-marked, the grid is redrawn, and then the buttons are updated, in that
            // order.
            syncSelection();
            imageAdapter.notifyDataSetChanged();
            onImageSelectionChanged();
        }
    }
}
