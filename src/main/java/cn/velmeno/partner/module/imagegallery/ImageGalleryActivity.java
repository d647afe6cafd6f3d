/*
 * Full-screen, swipeable image gallery. It reads the image URLs, the start position and a header
 * title from its launching intent. It builds a PhotoViewPager over those URLs, and
 * GalleryPageListener rewrites the page counter, and for certificate galleries the title, on each
 * page change. The back button finishes the activity through GalleryCloseListener. The right-hand
 * header button is hidden.
 */
package cn.velmeno.partner.module.imagegallery;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.velmeno.partner.R;
import cn.velmeno.partner.base.BaseActivity;
import cn.velmeno.partner.ui.photoview.PhotoViewAdapter;
import cn.velmeno.partner.ui.photoview.PhotoViewPager;

import java.util.ArrayList;
import java.util.List;

public class ImageGalleryActivity extends BaseActivity {
    List<String> imageList;
    String headTitle;
    private PhotoViewPager viewPager;
    private int currentPosition;
    private Button backButton;
    private Button actionButton;
    TextView titleView;
    TextView pageCounter;

    @Override
    protected void initBundle(Bundle savedInstanceState) {
        setContentView(R.layout.activity_image_gallery);
        Intent intent = getIntent();
        // Without a "position" extra the gallery starts on the first image.
        currentPosition = intent.getIntExtra("position", 0);
        headTitle = intent.getStringExtra("head_title");
        imageList = intent.getStringArrayListExtra("images");
        // A missing "images" extra becomes an empty list, so the counter text and
        // GalleryPageListener's size() calls do not hit a null list.
        if (imageList == null) {
            imageList = new ArrayList<>();
        }

        initView();
        setupViewPager();

    }

    @Override
    protected void initView() {
        pageCounter = (TextView) findViewById(R.id.tv_page);
        // The counter starts as "1/n" and is rewritten by GalleryPageListener once a page is
        // selected.
        pageCounter.setText("1/" + imageList.size());
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        titleView = (TextView) findViewById(R.id.tv_title);
        backButton = (Button) findViewById(R.id.btn_left);
        actionButton = (Button) findViewById(R.id.btn_right);
        // The header shows the title passed by the caller. GalleryPageListener may later replace
        // it page by page for certificate photos.
        titleView.setText(headTitle);
        actionButton.setVisibility(View.GONE);
        backButton.setOnClickListener(new GalleryCloseListener(this));
    }

    @Override
    protected void loadData() {

    }

    private void setupViewPager() {
        // The page listener is attached to the adapter before the adapter goes to the pager. Its
        // constructor reads imageList.size(), so imageList must already be set here.
        final PhotoViewAdapter viewAdapter = new PhotoViewAdapter(this, imageList);
        viewAdapter.setOnPageListener(new GalleryPageListener(this));
        viewPager = (PhotoViewPager) findViewById(R.id.vp_photo_view);
        // Keeps up to three pages on each side of the current one alive, so nearby photos are not
        // rebuilt when swiping back and forth.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(viewAdapter);
        // The adapter is set first, so the pager has pages to move to the position the caller
        // asked for.
        viewPager.setCurrentItem(currentPosition);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
