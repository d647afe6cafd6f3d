/*
 * Screen that lists team members, with a letter side bar for jumping through the list and a search
 * box for filtering it. initBundle sets the layout and registers for EventBus events, initView
 * wires the side bar, search box and empty view, and initListener starts the first list request.
 * TeamListCallback fills members and creates the adapter on success. Filtering and letter jumps
 * then work on those fields, and a matching refresh event clears them and reloads the list.
 */
package cn.velmeno.partner.module.personalcenter.mytruckteam;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.velmeno.partner.R;
import cn.velmeno.partner.base.BaseActivity;
import cn.velmeno.partner.model.MyTruckTeam;
import cn.velmeno.partner.model.event.EventRefresh;
import cn.velmeno.partner.module.personalcenter.mytruckteam.model.TeamMemberItem;
import cn.velmeno.partner.module.personalcenter.mytruckteam.widget.LetterChangedListener;
import cn.velmeno.partner.module.personalcenter.mytruckteam.widget.SideBar;
import cn.velmeno.partner.util2.PreferenceHelper;
import cn.velmeno.partner.http.callback.NetworkManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MyTruckTeamActivity extends BaseActivity implements TextWatcher,
		LetterChangedListener {

	private View emptyView;

	/**
	 * Full, unfiltered member list built by TeamListCallback. It is null until the first
	 * successful response and becomes null again after a refresh event.
	 */
	ArrayList<TeamMemberItem> members = null;

	ListView teamListView;
	TeamAdapter adapter;
	/**
	 * Parsed response stored by TeamListCallback; it is cleared together with members when a
	 * refresh event arrives.
	 */
	MyTruckTeam teamData = null;

	@Override
	public void onLetterChanged(String s) {
		// With no adapter yet, position stays 0 and the jump goes to the top of the list.
		int position = 0;
		if (adapter != null)
			position = adapter.getPositionForSection(s.charAt(0));
		// -1 means no row has that letter. The "#" entry then falls back to the top, and any other
		// letter, such as "Q" with no Q members, leaves the list where it is.
		if (position != -1) {
			teamListView.setSelection(position);
		} else if (s.contains("#")) {
			teamListView.setSelection(0);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// 列表尚未加载时不做过滤
		if (members == null)
			return;
		// Filtering starts from a copy of all members and removes the rows that don't match, so
		// members itself is never changed. For example, typing "li" keeps every member whose name
		// or pinyin contains "li".
		ArrayList<TeamMemberItem> list = new ArrayList<TeamMemberItem>(members);
		for (TeamMemberItem member : members) {
			if (member.getName().contains(s)
					|| member.getPinyin().contains(s)) {
			} else {
				list.remove(member);
			}
		}
		// Before the adapter exists the filtered list is dropped; the adapter is later created
		// with the full list.
		if (adapter != null)
			adapter.setData(list);
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	/**
	 * Posts a form request for page 1 with a page size of 20, signed with the stored sign and
	 * token preferences. The response goes to TeamListCallback, and the request is tagged
	 * "request_my_truck_team".
	 */
	final void loadTeamList() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("page", "1");
		params.put("page_size", "20");
		params.put("search_all", "2");
		// form_token and time are both taken from the current clock in milliseconds, read
		// separately.
		params.put("form_token", String.valueOf(System.currentTimeMillis()));
		params.put("time", String.valueOf(System.currentTimeMillis()));
		// A missing sign or token preference is sent as an empty string.
		params.put("sign", PreferenceHelper.getInstance().getString("sign", ""));
		params.put("token", PreferenceHelper.getInstance()
				.getString("token", ""));
		NetworkManager.postForm("https://api.example/fleet/getFleetList", params,
				new TeamListCallback(this), "request_my_truck_team",
				getApplication());
	}

	private TextView titleView;
	private Button backButton;
	private Button refreshButton;

	@Override
	protected void initData() {
		titleView = (TextView) findViewById(R.id.base_info);
		backButton = (Button) findViewById(R.id.button_back);
		refreshButton = (Button) findViewById(R.id.button_refresh);
		titleView.setText(R.string.my_truck_team);
		// The shared header's refresh button is hidden here, so reloading goes through the empty
		// view and its button instead.
		refreshButton.setVisibility(View.GONE);
		backButton.setOnClickListener(new BackClickListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Ends the subscription made in initBundle so the finished activity receives no further
		// events.
		EventBus.getDefault().unregister(this);
	}

	/**
	 * 主线程接收通知
	 */
	public void onEventMainThread(EventRefresh event) {
		// Only refresh events whose which value is 106 trigger a reload. Clearing members first
		// makes search input do nothing until the new response arrives.
		if (event != null && event.isRefresh()
				&& event.getWhich() == 106) {
			teamData = null;
			members = null;
			loadTeamList();
		}

	}

	@Override
	protected void initBundle(Bundle savedInstanceState) {
		setContentView(R.layout.activity_my_truck_team);
		// This registration pairs with the unregister in onDestroy; onEventMainThread then
		// receives events on the main thread.
		EventBus.getDefault().register(this);
	}

	@Override
	protected void initView() {
		SideBar sideBar = (SideBar) findViewById(R.id.sidrbar);
		TextView textView = (TextView) findViewById(R.id.dialog);
		EditText searchEdit = (EditText) findViewById(R.id.searchEditText);
		teamListView = (ListView) findViewById(R.id.team_member_list);
		sideBar.setTextView(textView);
		sideBar.setOnTouchingLetterChangedListener(this);
		searchEdit.addTextChangedListener(this);
		// The list shows this view while its adapter is missing or empty. Tapping the view or its
		// reload button calls loadTeamList.
		emptyView = getLayoutInflater().inflate(R.layout.empty_common, null);
		Button button = (Button) emptyView.findViewById(R.id.button_reload_list);
		button.setText("点击刷新");
		emptyView.setOnClickListener(new RefreshClickListener(this));
		button.setOnClickListener(new RefreshButtonClickListener(this));
		TextView emptyMessage = (TextView) emptyView
				.findViewById(R.id.error_text);
		emptyMessage.setText("暂无收藏司机！");
		teamListView.setEmptyView(emptyView);
	}

	@Override
	protected void initListener() {
		// The first load starts here, because loadData is left empty.
		loadTeamList();
	}

	@Override
	protected void loadData() {
	}
}
