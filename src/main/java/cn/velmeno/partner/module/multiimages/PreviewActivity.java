/*
 * Lets the user page through images in a ViewPager, tick each into the inherited selectedImages
 * list, toggle useOriginal and finish. onCreate fills images from the intent, wires the listener
 * and adapter helpers, and moves the pager to currentPosition. It then runs the four refresh
 * methods once, so the title, tick, original label and done button match the starting page.
 * images, currentPosition and selectCheckBox are package-private, so those helpers can reach them.
 */
package cn.velmeno.partner.module.multiimages;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.format.Formatter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.velmeno.partner.R;

/**
 * Pages through images to select them, pick originals and finish. Extra "preview" shows the
 * selection; otherwise "action-data" holds a folder's images, opened at the tapped grid cell
 * (ImageMainActivity.previewPosition, less the camera cell when "show_camera").
 */
public class PreviewActivity extends ImagesBaseActivity {
    List<ImageEntity> images;
    int currentPosition;
    CheckBox selectCheckBox;
    private CheckBox originalCheckBox;
    private TextView pageText;
    private Button doneButton;
    private PreviewCheckListener checkListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        Intent intent = getIntent();
        if (intent.getBooleanExtra("preview", false)) {
            // A new list, so removing entries from selectedImages later does not shrink or shift
            // the pages. currentPosition keeps its default of 0 here.
            images = new ArrayList<ImageEntity>(selectedImages);
        } else {
            images = intent.getParcelableArrayListExtra("action-data");
            // Example: tapping grid cell 5 with the camera cell shown opens image index 4.
            currentPosition = ImageMainActivity.previewPosition - (intent.getBooleanExtra("show_camera", false) ? 1 : 0);
            // selected images are the selection's own objects, so unselecting removes them
            for (int i = 0; i < images.size(); i++) {
                for (ImageEntity selected : selectedImages) {
                    // The inner loop does not break, so if several selected entries share an id,
                    // the last one wins.
                    if (selected.getId() == images.get(i).getId()) {
                        images.set(i, selected);
                    }
                }
            }
        }
        pageText = (TextView) findViewById(R.id.tv_title_count);
        doneButton = (Button) findViewById(R.id.btn_ok);
        selectCheckBox = (CheckBox) findViewById(R.id.btn_check);
        originalCheckBox = (CheckBox) findViewById(R.id.select_original1);
        checkListener = new PreviewCheckListener(this);
        findViewById(R.id.btn_backpress).setOnClickListener(new PreviewCloseListener(this));
        doneButton.setOnClickListener(new PreviewDoneListener(this));
        // Set before the listener is attached, so restoring the saved choice fires no change
        // handler.
        originalCheckBox.setChecked(useOriginal);
        originalCheckBox.setOnCheckedChangeListener(new OriginalCheckListener(this));

        ViewPager pager = (ViewPager) findViewById(R.id.viewpager);
        pager.setAdapter(new PreviewPagerAdapter(this, getSupportFragmentManager()));
        pager.setOnPageChangeListener(new PreviewPageListener(this));
        pager.setCurrentItem(currentPosition);
        updatePageInfo();
        refreshCheckState();
        refreshOriginalOption();
        refreshSelection();
    }

    /** "3/10" */
    void updatePageInfo() {
        // currentPosition is zero-based, so index 2 of 10 images shows as the third page.
        pageText.setText((currentPosition + 1) + "/" + images.size());
    }

    /** Ticks the select box for the current image without firing its listener. */
    void refreshCheckState() {
        selectCheckBox.setOnCheckedChangeListener(null);
        // images must be non-empty and currentPosition in range, or get throws
        // IndexOutOfBoundsException.
        selectCheckBox.setChecked(images.get(currentPosition).isSelected());
        selectCheckBox.setOnCheckedChangeListener(checkListener);
    }

    /** With originals on, shows the current image's file size. */
    void refreshOriginalOption() {
        String label = "原图";
        // The size comes from the current image, so the label is only accurate for the page it was
        // last run on.
        originalCheckBox.setText(useOriginal
                ? label + "(" + Formatter.formatFileSize(this, images.get(currentPosition).getSize()) + ")" : label);
    }

    void refreshSelection() {
        int count = selectedImages.size();
        // With nothing selected, the button is disabled and shows the plain complete text instead
        // of a count.
        doneButton.setEnabled(count > 0);
        doneButton.setText(count > 0 ? getString(R.string.select_complete, count, 1) : getString(R.string.complete));
    }
}
