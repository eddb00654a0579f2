/*
 * Lists the sub-items of a chosen category. The launch intent supplies cat, pId and pName,
 * initData posts them to MyApi.TMITEM, and each entry of the response's data.list becomes a
 * SubItemBean row in the ListView. Tapping a row opens SubjectOActivity with that row's id as
 * tkid, together with cat, pName and an empty zjxl. pName also titles the bar, whose back arrow
 * finishes the activity.
 */
package com.belvalix.wolf.dtrelax.home.main.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvalix.wolf.dtrelax.R;
import com.belvalix.wolf.dtrelax.adapter.RecordListAdapter;
import com.belvalix.wolf.dtrelax.base.BaseActivity;
import com.belvalix.wolf.dtrelax.bean.SubItemBean;
import com.belvalix.wolf.dtrelax.subject.activity.SubjectOActivity;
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

public class SubItemActivity extends BaseActivity {

    @BindView(R.id.tm_listview)
    ListView tm_listview;
    @BindView(R.id.titlebar)
    TitleBar titleBar;

    private String cat;
    private String pId;
    private RecordListAdapter mAdapter;
    /**
     * Filled only by onResponse, and the adapter is built on this same list, so a row's position
     * indexes it directly.
     */
    private List<SubItemBean> mList;
    private String pName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_item);
        // Must come before initData and initView, both of which use tm_listview or titleBar.
        ButterKnife.bind(this);

        Intent _intent = getIntent();
        if(_intent!=null){
            cat = _intent.getStringExtra("cat");
            pId = _intent.getStringExtra("pId");
            pName = _intent.getStringExtra("pName");

            initData(cat,pId,pName);
            initView();
        }else{
            cat="1";
        }

        // Set whether or not an intent was present.
        initOper();
    }

    private void initOper() {
        tm_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SubItemBean mBean = mList.get(position);

                Intent _intent = new Intent(mActivity, SubjectOActivity.class);
                _intent.putExtra("cat",cat);
                _intent.putExtra("tkid",mBean.getKm_Id());
                _intent.putExtra("pName",pName);
                // An empty zjxl is passed on with every row click.
                _intent.putExtra("zjxl","");
                startActivity(_intent);
            }
        });
    }

    private void initView() {
        titleBar.setActionTextColor(Color.WHITE);
        titleBar.setTitle(pName);
        titleBar.setTitleColor(Color.WHITE);
        titleBar.setLeftImageResource(R.mipmap.back_img);
        titleBar.setLeftTextColor(Color.WHITE);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Posts pId as pid, cat as ppid and pName as pname; the list is shown only when the reply
     * arrives.
     */
    private void initData(String cat, String pId,String pName) {
        OkHttpUtils
                .post()
                .url(MyApi.TMITEM)
                .addParams("pid",pId)
                .addParams("ppid",cat)
                .addParams("pname",pName)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Any network failure only shows a toast, and the list stays as it was.
                        Toast.makeText(mActivity, "网络错误", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("kevin",response);
                        // A new list for each response, so the rows are replaced rather than added
                        // to.
                        mList = new ArrayList<SubItemBean>();

                        try {
                            // "data" is read as a string and parsed again. For example,
                            // {"data":{"list":[{"tk_name":"A","id":"5"}]}} yields one bean with id
                            // "5" and name "A".
                            String dataList = new JSONObject(response).getString("data");

                            JSONArray jsonArray = new JSONObject(dataList).getJSONArray("list");

                            for(int i =0;i<jsonArray.length();i++){
                                JSONObject obj = jsonArray.getJSONObject(i);
                                // These locals shadow the pName and pId fields, so the title and
                                // the extras sent on click keep the values from the launch intent.
                                String pName = obj.getString("tk_name");
                                String pId = obj.getString("id");

                                SubItemBean mBean = new SubItemBean(pId,pName);

                                mList.add(mBean);
                            }

                            mAdapter = new RecordListAdapter(mActivity,0,mList);

                            tm_listview.setAdapter(mAdapter);

                        } catch (JSONException e) {
                            // If the JSON is malformed, no adapter is set, so no new rows appear,
                            // while mList keeps any entries parsed before the failure.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
