/*
 * Shows the user's accumulated wrong answers in a pull-to-refresh list and opens one as a question
 * card with its options and answer. onActivityCreated runs initView, which wires the title action,
 * buttons and list listeners, and then initErrors. initErrors posts the user id and rebuilds mList
 * and the adapter from the JSON reply. mList and pos are shared by the item click, the next button
 * and showTM. The clear action posts to a second endpoint and then reloads through initErrors.
 * Network callbacks check getView, because after onDestroyView the bound fields are null.
 */
package com.belvalix.wolf.dtrelax.home.main.fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.grumoon.pulllistview.PullListView;
import com.belvalix.wolf.dtrelax.R;
import com.belvalix.wolf.dtrelax.adapter.YcntListAdapter;
import com.belvalix.wolf.dtrelax.application.DTRelaxApplication;
import com.belvalix.wolf.dtrelax.bean.ErrorBean;
import com.belvalix.wolf.dtrelax.bean.SubItemBean;
import com.belvalix.wolf.dtrelax.url.MyApi;
import com.belvalix.wolf.dtrelax.views.TitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ErrorsFragment extends Fragment {
	private Unbinder unbinder;
	@BindView(R.id.tm_img)
	ImageView tm_img;
	@BindView(R.id.goods_img)
	LinearLayout goods_img;
	@BindView(R.id.titlebar)
	TitleBar titleBar;
	@BindView(R.id.show_error)
	RelativeLayout show_error;
	@BindView(R.id.listview)
	PullListView listview;
	@BindView(R.id.cancel_btn)
	Button cancel_btn;
	@BindView(R.id.check_jj_btn)
	Button check_jj_btn;
	@BindView(R.id.tm_a)
	LinearLayout tm_a;
	@BindView(R.id.tm_a_text)
	TextView tm_a_text;
	@BindView(R.id.tm_b)
	LinearLayout tm_b;
	@BindView(R.id.tm_b_text)
	TextView tm_b_text;
	@BindView(R.id.tm_c)
	LinearLayout tm_c;
	@BindView(R.id.tm_c_text)
	TextView tm_c_text;
	@BindView(R.id.tm_d)
	LinearLayout tm_d;
	@BindView(R.id.tm_d_text)
	TextView tm_d_text;
	@BindView(R.id.tm_title)
	TextView tm_title;
	@BindView(R.id.tm_da_text)
	TextView tm_da_text;

	/**
	 * Replaced with a new list on every successful load; pos indexes into it.
	 */
	private List<SubItemBean> mList;
	private ErrorBean mBean;

	private YcntListAdapter mAdapter;
	/**
	 * Index in mList of the question shown on the card.
	 */
	private int pos;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
													 @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_errors, container, false);
		unbinder = ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// After this the bound fields are null, which is why the network callbacks test getView
		// before using them.
		unbinder.unbind();
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The views were bound in onCreateView, which runs before this, so the listeners can be
		// set before the first load starts.
		initView();
		initErrors();
	}

	private void initErrors(){
		// The numeric user id goes out as a string parameter; the same call serves the first load,
		// pull refresh, retry and reload after clearing.
		OkHttpUtils.post().url(MyApi.ERRORS)
				.addParams("id",DTRelaxApplication.USERID+"")
				.build().execute(new StringCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {
				Log.e("kevinhomeerroe",call.toString());
				// The toast and refreshComplete touch bound views, so they run only while the view
				// exists.
				if (getView() != null) {
					listview.refreshComplete();
					Toast.makeText(getActivity(), "网络错误", Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onResponse(String response, int id) {
				Log.e("kevinerrors",response);
				// The view is gone when the answer comes after the page or screen was left.
				if (getView() == null) {
					return;
				}
				try {
					// Stops the pull-refresh indicator before parsing, so it ends even when the
					// JSON is bad.
					listview.refreshComplete();
					JSONObject jsonObject = new JSONObject(response);
					// "data" is read as text and parsed again, which accepts either a nested
					// object or a string that holds JSON.
					String dataList = jsonObject.getString("data");
					JSONObject jsonData = new JSONObject(dataList);
					Log.e("kevinerrors","~~~~~~~~~~");
					JSONArray jsonArray = jsonData.getJSONArray("list");
					// The empty state is chosen by count, not by the array length.
					int count = jsonData.getInt("count");
					mList = new ArrayList<>();
					if (count > 0){
						goods_img.setVisibility(View.GONE);
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject datas = jsonArray.getJSONObject(i);
							String t_name = datas.getString("t_name");
							String t_answer = datas.getString("t_answer");
							String t_id = datas.getString("id");
							SubItemBean itemBean = new SubItemBean(t_id + "", t_name + "");
							String t_Choose = datas.getString("t_choose");
							// Each option under t_choose is an object whose "c" key holds its
							// text; an absent or null option stays unset, and showTM treats it as
							// missing.
							JSONObject jsonChoose = new JSONObject(t_Choose);
							if (!jsonChoose.isNull("A")) {
								JSONObject jc = new JSONObject(jsonChoose.getString("A"));
								itemBean.setA_("" + jc.getString("c"));
							}
							if (!jsonChoose.isNull("B")) {
								JSONObject jc = new JSONObject(jsonChoose.getString("B"));
								itemBean.setB_("" + jc.getString("c"));
							}
							if (!jsonChoose.isNull("C")) {
								JSONObject jc = new JSONObject(jsonChoose.getString("C"));
								itemBean.setC_("" + jc.getString("c"));
							}
							if (!jsonChoose.isNull("D")) {
								JSONObject jc = new JSONObject(jsonChoose.getString("D"));
								itemBean.setD_("" + jc.getString("c"));
							}
							// A null image gives an empty string, so showTM hides the image view.
							if (!datas.isNull("t_img")) {
								itemBean.setT_img(MyApi.IMAGEURL + datas.getString("t_img"));
							}else {
								itemBean.setT_img("");
							}
							itemBean.setT_answer(t_answer+"");
							mList.add(itemBean);
						}
						// A new adapter is built for each load instead of refreshing the old one.
						mAdapter = new YcntListAdapter(getActivity(), 0, mList);
						listview.setAdapter(mAdapter);
					}else {
						// The empty state shows goods_img, which reloads when tapped.
						mList.clear();
						mAdapter = new YcntListAdapter(getActivity(), 0, mList);
						listview.setAdapter(mAdapter);
						goods_img.setVisibility(View.VISIBLE);
					}
				} catch (JSONException e) {
					// Any missing key or malformed value stops the parse, and the list view keeps
					// its previous adapter.
					e.printStackTrace();
					Log.e("zoule","!!!");
					Toast.makeText(getActivity(), "服务器请求错误", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
	private void initView(){
		// goods_img doubles as a retry button for the empty state.
		goods_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				initErrors();
			}
		});
		titleBar.setActionTextColor(Color.WHITE);
		titleBar.setTitle("累计错题");
		titleBar.setTitleColor(Color.WHITE);
		// Clearing asks for confirmation first, and the server request is sent only from the
		// positive button.
		titleBar.addAction(new TitleBar.TextAction("清空") {
			@Override
			public void performAction(View view) {
				AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
				builder.setTitle("累计错题:");
				builder.setMessage("确认清空累计错题题库吗");
				builder.setPositiveButton("清空", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Log.e("erros",MyApi.QKLJCT);
						Log.e("erros2",DTRelaxApplication.USERID+"");
						OkHttpUtils.post().url(MyApi.QKLJCT)
								.addParams("id",DTRelaxApplication.USERID+"")
								.build().execute(new StringCallback() {
							@Override
							public void onError(Call call, Exception e, int id) {
								if (getView() != null) {
									Toast.makeText(getActivity(), "网络错误", Toast.LENGTH_SHORT).show();
								}
							}

							@Override
							public void onResponse(String response, int id) {
								// The list is reloaded after a clear response; a failed request
								// leaves the list unchanged and says so.
								initErrors();
							}
						});
					}
				});
				builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				});
				builder.setCancelable(true);
				builder.show();
			}
		});
		cancel_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Hides the card and allows list clicks again, which showTM turned off.
				show_error.setVisibility(View.GONE);
				listview.setClickable(true);
			}
		});
		listview.setOnRefreshListener(new PullListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// The reload is delayed by one second; the Handler posts it to the thread that
				// created it, here the UI thread.
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						initErrors();
					}
				},1000);
			}
		});
		check_jj_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				show_error.setVisibility(View.GONE);
				// pos is advanced before the check; with three questions and pos at 2, it becomes
				// 3, which equals the size, so the toast shows instead of a card.
				pos++;
				if (pos != mList.size()){
					showTM();
				}else {
					Toast.makeText(getActivity(),"已经是最后一题了",Toast.LENGTH_LONG).show();
				}
			}
		});
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// List positions are one ahead of mList indexes, so row position 1 maps to mList
				// index 0.
				pos = position -1;
				Log.e("errs",mList.get(pos).toString());
				showTM();
			}
		});
	}

	/**
	 * Fills the overlay card from mList[pos] and blocks list clicks while it is shown; pos equal
	 * to the list size means there is no next question.
	 */
	public void showTM(){
		if (pos !=  mList.size()){
			listview.setClickable(false);
			show_error.setVisibility(View.VISIBLE);
			tm_title.setText(mList.get(pos).getKm_Name());
			String imgurl = mList.get(pos).getT_img();
			// Null or empty means there is no image, and the view is hidden.
			if (imgurl == null || imgurl.equals("")){
				tm_img.setVisibility(View.GONE);
			}else {
				tm_img.setVisibility(View.VISIBLE);
				Glide.with(getActivity()).load(imgurl).into(tm_img);
			}

			// A and B are only made visible here, while C and D are also hidden and cleared when
			// absent, so a two-option question does not keep the previous card's third or fourth
			// option.
			if (mList.get(pos).getA_() != null && !mList.get(pos).getA_().equals("")){
				tm_a.setVisibility(View.VISIBLE);
				tm_a_text.setText(mList.get(pos).getA_());
			}
			if (mList.get(pos).getB_() != null && !mList.get(pos).getB_().equals("")){
				tm_b.setVisibility(View.VISIBLE);
				tm_b_text.setText(mList.get(pos).getB_());
			}
			if (mList.get(pos).getC_() != null && !mList.get(pos).getC_().equals("")){
				tm_c.setVisibility(View.VISIBLE);
				tm_c_text.setText(mList.get(pos).getC_());
			}else {
				tm_c.setVisibility(View.GONE);
				tm_c_text.setText("");
			}
			if (mList.get(pos).getD_() != null && !mList.get(pos).getD_().equals("")){
				tm_d.setVisibility(View.VISIBLE);
				tm_d_text.setText(mList.get(pos).getD_());
			}else {
				tm_d.setVisibility(View.GONE);
				tm_d_text.setText("");
			}
			// The stored answer is shown as-is on the card.
			tm_da_text.setText(mList.get(pos).getT_answer());
		}else {
			Toast.makeText(getActivity(),"已经是最后一题了",Toast.LENGTH_LONG).show();
		}
	}
}
