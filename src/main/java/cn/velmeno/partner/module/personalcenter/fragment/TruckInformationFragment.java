/*
 * Shows a driver's truck details: model, plate number, load weight, volume and up to five
 * certificate photos. On attach it hands its handler to the host DriverDetailsActivity. showData
 * fills the views from a DriverDetails.Data, builds the list of full photo URLs and loads
 * thumbnails with Picasso. Tapping a thumbnail opens ImageGalleryActivity on that list at the
 * tapped index, and the lifecycle overrides only call super and set a logger tag.
 */
package cn.velmeno.partner.module.personalcenter.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.velmeno.partner.R;
import cn.velmeno.partner.base.BaseFragment2;
import cn.velmeno.partner.util.log.ELogger;
import cn.velmeno.partner.model.DriverDetails;
import cn.velmeno.partner.module.imagegallery.ImageGalleryActivity;
import cn.velmeno.partner.module.personalcenter.activity.DriverDetailsActivity;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.widget.RoundedImageView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 车辆信息
 */
public class TruckInformationFragment extends BaseFragment2 implements View.OnClickListener{

    /**
     * Looked up in createView; showData must not run before that, or these are still null.
     */
    private TextView modelView, truckNumView, tonnageView, volumeView;
    /**
     * Five fixed thumbnail slots: a driver with more than five photos shows only the first five
     * here, though all of them go into imageUrls.
     */
    private RoundedImageView photoView1, photoView2, photoView3, photoView4, photoView5;
    DriverDetails.Data data;

    private DriverDetailsActivity activity;
    /**
     * Full photo URLs in the server's order, rebuilt on each showData call and handed whole to the
     * gallery on every tap.
     */
    private List<String> imageUrls = new ArrayList<>();


    /**
     * Created together with the fragment, so it exists when onAttach registers it with the
     * activity, before any view is built.
     */
    public Handler handler = new TruckInformationHandler(this);

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if this fragment is hosted by any other activity
        // type.
        this.activity = (DriverDetailsActivity) activity;
        this.activity.setTruckInfoHandler(handler);
        ELogger.getDefaultInstance().setTag("TruckInformationFragment____onAttach");
    }


    /**
     * This and the following lifecycle overrides do nothing beyond calling super and setting the
     * default logger's tag to the class and callback name.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ELogger.getDefaultInstance().setTag("TruckInformationFragment____onCreate");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ELogger.getDefaultInstance().setTag("TruckInformationFragment____onActivityCreated");
    }

    @Override
    public void onStart() {
        super.onStart();
        ELogger.getDefaultInstance().setTag("TruckInformationFragment____onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        ELogger.getDefaultInstance().setTag("TruckInformationFragment____onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        ELogger.getDefaultInstance().setTag("TruckInformationFragment____onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        ELogger.getDefaultInstance().setTag("TruckInformationFragment____onStop");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ELogger.getDefaultInstance().setTag("TruckInformationFragment____onDestroyView");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ELogger.getDefaultInstance().setTag("TruckInformationFragment____onDestroy");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        ELogger.getDefaultInstance().setTag("TruckInformationFragment____onDetach");
    }


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the inflated view is only returned here and is not added to
        // container by this call.
        View convertView = inflater.inflate(R.layout.fragment_truck_info, container, false);

        // 车辆模式信息
        modelView = (TextView) convertView.findViewById(R.id.truck_model_text);
        // 车牌号
        truckNumView = (TextView) convertView.findViewById(R.id.truck_number_text);
        // 载重量
        tonnageView = (TextView) convertView.findViewById(R.id.tonnage_text);
        // 载运量
        volumeView = (TextView) convertView.findViewById(R.id.volume_text);
        // 照片一
        photoView1 = (RoundedImageView) convertView.findViewById(R.id.certificates_image1);
        // 照片二
        photoView2 = (RoundedImageView) convertView.findViewById(R.id.certificates_image2);
        // 照片三
        photoView3 = (RoundedImageView) convertView.findViewById(R.id.certificates_image3);
        // 照片四
        photoView4 = (RoundedImageView) convertView.findViewById(R.id.certificates_image4);
        // 照片五
        photoView5 = (RoundedImageView) convertView.findViewById(R.id.certificates_image5);

        // All five thumbnails share this fragment as their listener; onClick tells them apart by
        // view id.
        photoView1.setOnClickListener(this);
        photoView2.setOnClickListener(this);
        photoView3.setOnClickListener(this);
        photoView4.setOnClickListener(this);
        photoView5.setOnClickListener(this);

        return convertView;
    }




    /**
     * Requires createView to have run. Weight and volume get unit suffixes, so tonnage "10" reads
     * "10吨" and volume "30" reads "30方".
     */
    void showData(DriverDetails.Data data) {
        modelView.setText(data.model);
        truckNumView.setText(data.truckNum);
        tonnageView.setText(data.tonnage + "吨");
        volumeView.setText(data.volume + "方");

        // 图片URL集合
        imageUrls.clear();
        if (data.photo != null && data.photo.size() > 0) {
            for (int i = 0; i < data.photo.size(); i++) {
                // Each stored path is prefixed with the fixed API host, so the path "/a.jpg"
                // becomes the host followed by "/a.jpg".
                imageUrls.add("http://api.freight.example" + data.photo.get(i));
            }
        }

        // 判断照片数量，以便采用不同的方式显示图片
        if (data.photo != null && data.photo.size() > 0) {
            // 如果图片数量是五张，显示方式不变
            if (data.photo.size() == 5) {
                // Exactly five photos fill all five slots in order. Each is resized to 100 by 100
                // pixels and center-cropped, with a loading placeholder shown until Picasso
                // finishes.
                Picasso.with(context)
                        .load(("http://api.freight.example"+data.photo == null && data.photo.size() > 0) ? "" : ("http://api.freight.example" + data.photo.get(0)))
                        .placeholder(R.drawable.ic_photo_loading)
                        .resize(100, 100).centerCrop()
                        .into(photoView1);
                Picasso.with(context)
                        .load(("http://api.freight.example"+data.photo == null && data.photo.size() > 0) ? "" : ("http://api.freight.example" + data.photo.get(1)))
                        .placeholder(R.drawable.ic_photo_loading)
                        .resize(100, 100).centerCrop()
                        .into(photoView2);
                Picasso.with(context)
                        .load(("http://api.freight.example"+data.photo == null && data.photo.size() > 0) ? "" : ("http://api.freight.example" + data.photo.get(2)))
                        .placeholder(R.drawable.ic_photo_loading)
                        .resize(100, 100).centerCrop()
                        .into(photoView3);
                Picasso.with(context)
                        .load(("http://api.freight.example"+data.photo == null && data.photo.size() > 0) ? "" : ("http://api.freight.example" + data.photo.get(3)))
                        .placeholder(R.drawable.ic_photo_loading)
                        .resize(100, 100).centerCrop()
                        .into(photoView4);
                Picasso.with(context)
                        .load(("http://api.freight.example"+data.photo == null && data.photo.size() > 0) ? "" : ("http://api.freight.example" + data.photo.get(4)))
                        .placeholder(R.drawable.ic_photo_loading)
                        .resize(100, 100).centerCrop()
                        .into(photoView5);
            } else {
                // 逐个设置
                if (data.photo != null && data.photo.size() > 0) {
                    // Other counts fill slots one by one: three photos load slots 1 to 3 and leave
                    // 4 and 5 untouched, while seven photos load only the first five.
                    Picasso.with(context)
                            .load(("http://api.freight.example"+data.photo == null && data.photo.size() > 0) ? "" : ("http://api.freight.example" + data.photo.get(0)))
                            .placeholder(R.drawable.ic_photo_loading)
                            .resize(100, 100).centerCrop()
                            .into(photoView1);
                }
                // Each guard checks that the index exists before calling get, so a short list is
                // never read past its end.
                if (data.photo != null && data.photo.size() > 1) {
                    Picasso.with(context)
                            .load(("http://api.freight.example"+data.photo == null && data.photo.size() > 0) ? "" : ("http://api.freight.example" + data.photo.get(1)))
                            .placeholder(R.drawable.ic_photo_loading)
                            .resize(100, 100).centerCrop()
                            .into(photoView2);
                }
                if (data.photo != null && data.photo.size() > 2) {
                    Picasso.with(context)
                            .load(("http://api.freight.example"+data.photo == null && data.photo.size() > 0) ? "" : ("http://api.freight.example" + data.photo.get(2)))
                            .placeholder(R.drawable.ic_photo_loading)
                            .resize(100, 100).centerCrop()
                            .into(photoView3);
                }
                if (data.photo != null && data.photo.size() > 3) {
                    Picasso.with(context)
                            .load(("http://api.freight.example"+data.photo == null && data.photo.size() > 0) ? "" : ("http://api.freight.example" + data.photo.get(3)))
                            .placeholder(R.drawable.ic_photo_loading)
                            .resize(100, 100).centerCrop()
                            .into(photoView4);
                }
                if (data.photo != null && data.photo.size() > 4) {
                    Picasso.with(context)
                            .load(("http://api.freight.example"+data.photo == null && data.photo.size() > 0) ? "" : ("http://api.freight.example" + data.photo.get(4)))
                            .placeholder(R.drawable.ic_photo_loading)
                            .resize(100, 100).centerCrop()
                            .into(photoView5);
                }
            }
        }
    }

    /**
     * Left empty because the view lookups are done in createView.
     */
    @Override
    protected void initView(View convertView) {

    }

    @Override
    public void onClick(View v) {
        // The intent gets its target only inside a matching case, so a click from a view not
        // listed below starts nothing.
        Intent intent = new Intent();
        if (imageUrls != null) {

            switch (v.getId()) {
                // Each case passes the whole URL list plus the zero-based index of the tapped
                // thumbnail, so the gallery opens on that photo with the title 证件照片.
                case R.id.certificates_image1:
                    intent.setClass(context, ImageGalleryActivity.class);
                    // The cast holds because imageUrls is the ArrayList created at its declaration
                    // and is only cleared and refilled, never reassigned.
                    intent.putStringArrayListExtra("images", (ArrayList<String>)imageUrls);
                    intent.putExtra("position", 0);
                    intent.putExtra("head_title", "证件照片");
                    startActivity(intent);
                    break;
                case R.id.certificates_image2:
                    intent.setClass(context, ImageGalleryActivity.class);
                    intent.putStringArrayListExtra("images", (ArrayList<String>)imageUrls);
                    intent.putExtra("position", 1);
                    intent.putExtra("head_title", "证件照片");
                    startActivity(intent);
                    break;
                case R.id.certificates_image3:
                    intent.setClass(context, ImageGalleryActivity.class);
                    intent.putStringArrayListExtra("images", (ArrayList<String>)imageUrls);
                    intent.putExtra("position", 2);
                    intent.putExtra("head_title", "证件照片");
                    startActivity(intent);
                    break;
                case R.id.certificates_image4:
                    intent.setClass(context, ImageGalleryActivity.class);
                    intent.putStringArrayListExtra("images", (ArrayList<String>)imageUrls);
                    intent.putExtra("position", 3);
                    intent.putExtra("head_title", "证件照片");
                    startActivity(intent);
                    break;
                case R.id.certificates_image5:
                    intent.setClass(context, ImageGalleryActivity.class);
                    intent.putStringArrayListExtra("images", (ArrayList<String>)imageUrls);
                    intent.putExtra("position", 4);
                    intent.putExtra("head_title", "证件照片");
                    startActivity(intent);
                    break;
            }

        } else
            ToastUtil.show(context, "暂无证件照");
    }


}
