/*
 * Shows the routes a driver often runs, taken from a DriverDetails.Data passed in the arguments
 * under "data". createView reads it and calls showLines. showLines turns each line's start and end
 * into a CommonLine with spaces removed and sets a fresh UsuallyLinesAdapter on the list. The
 * fragment's handler is handed to the host DriverDetailsActivity in onAttach.
 */
package cn.velmeno.partner.module.personalcenter.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.velmeno.partner.R;
import cn.velmeno.partner.adapter.quickadapter.QuickAdapter;
import cn.velmeno.partner.base.BaseFragment2;
import cn.velmeno.partner.util.log.ELogger;
import cn.velmeno.partner.model.CommonLine;
import cn.velmeno.partner.model.DriverDetails;
import cn.velmeno.partner.module.personalcenter.activity.DriverDetailsActivity;
import cn.velmeno.partner.ui.MyListView;
import cn.velmeno.partner.ui.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 常跑路线
 */
public class UsuallyLinesFragment extends BaseFragment2 {

    private MyListView listView;
    private QuickAdapter<CommonLine> adapter;

    /**
     * Holds the arguments' data once createView has read it.
     */
    DriverDetails.Data details;

    /**
     * Rebuilt from scratch on each showLines call, so routes from an earlier call never carry
     * over.
     */
    private List<CommonLine> lines;  // 常运行路线集合
    private DriverDetailsActivity activity;
    public Handler handler = new UsuallyLinesHandler(this);

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws if the host is not a DriverDetailsActivity; the handler is registered
        // here, before the view exists.
        this.activity = (DriverDetailsActivity) activity;
        this.activity.setLinesHandler(handler);
        ELogger.getDefaultInstance().setTag("UsuallyLinesFragment____onAttach");
    }

    /**
     * This and the other lifecycle overrides only call super and set the logger tag.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ELogger.getDefaultInstance().setTag("UsuallyLinesFragment____onCreate");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ELogger.getDefaultInstance().setTag("UsuallyLinesFragment____onActivityCreated");
    }

    @Override
    public void onStart() {
        super.onStart();
        ELogger.getDefaultInstance().setTag("UsuallyLinesFragment____onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        ELogger.getDefaultInstance().setTag("UsuallyLinesFragment____onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        ELogger.getDefaultInstance().setTag("UsuallyLinesFragment____onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        ELogger.getDefaultInstance().setTag("UsuallyLinesFragment____onStop");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ELogger.getDefaultInstance().setTag("UsuallyLinesFragment____onDestroyView");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ELogger.getDefaultInstance().setTag("UsuallyLinesFragment____onDestroy");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        ELogger.getDefaultInstance().setTag("UsuallyLinesFragment____onDetach");
    }


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View convertView = inflater.inflate(R.layout.fragment_usually_lines, container, false);

        listView = (MyListView) convertView.findViewById(R.id.usuallyLinesListview);
        Bundle args = getArguments();
        // Without arguments the list gets no adapter and no toast is shown.
        if (args != null) {
            details = (DriverDetails.Data) args.getSerializable("data");
            showLines(details);
        }

        return convertView;
    }


    /**
     * Requires the list view from createView, and start and end must be non-null. replace removes
     * only ASCII spaces, so "广州 天河" becomes "广州天河" while tabs or full-width spaces stay.
     */
    void showLines(DriverDetails.Data data) {

        lines = new ArrayList<>();
        // A null or empty line list shows a toast but still goes on to set an adapter over the
        // empty list, which clears any earlier rows.
        if (data.line != null && data.line.size() > 0) {
            for (int i = 0; i < data.line.size(); i++) {

                DriverDetails.Data.Line line = data.line.get(i);
                CommonLine commonLine = new CommonLine();
                commonLine.from = line.start.replace(" ", "");
                commonLine.to = line.end.replace(" ", "");

                lines.add(commonLine);
            }
        } else
            ToastUtil.show(context, "无常运路线数据");

        // A new adapter is made on every call instead of the old one being updated.
        adapter = new UsuallyLinesAdapter(this, context, R.layout.item_usually_route, lines);
        listView.setAdapter(adapter);
    }

    @Override
    protected void initView(View convertView) {

    }

}
