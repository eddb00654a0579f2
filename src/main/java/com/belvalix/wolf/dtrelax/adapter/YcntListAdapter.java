/*
 * Shows SubItemBean rows like the record list, numbered by position with km_Name as the title.
 * Each background colour comes from a counter that advances on every getView call, not from the
 * position. The counter lives in the public field ysm, and updateView does not reset it. A row's
 * colour therefore depends on how many rows were drawn before it, including redraws while
 * scrolling.
 */
package com.belvalix.wolf.dtrelax.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalix.wolf.dtrelax.R;
import com.belvalix.wolf.dtrelax.application.DTRelaxApplication;
import com.belvalix.wolf.dtrelax.bean.SubItemBean;

import java.util.List;

public class YcntListAdapter extends ArrayAdapter<SubItemBean> {
    private List<SubItemBean> mList;
    private int resourceId;
    private Context context;
    /**
     * Index of the last colour used; getView moves it forward one step per call.
     */
    public int ysm =0;



    public YcntListAdapter(Context context, int resourceId, List<SubItemBean> objects) {
        super(context, resourceId,objects);
        mList =objects ;
        this.resourceId=resourceId;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public SubItemBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void updateView(List<SubItemBean> nowList) {
        mList=nowList;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        int[] colors = {R.color.color_login_default, R.color.color_yellow, R.color.color_blue, R.color.color_bck2,
                R.color.color_bck3, R.color.color_bck4, R.color.color_bck5,R.color.color_bck6,R.color.color_bck7};

        SubItemBean mEntity = getItem(position);
        ViewHolder holder = null;
        if(convertView == null){
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_error, null);
            holder = new ViewHolder();
            holder.error_nub = (TextView)convertView.findViewById(R.id.error_nub);
            holder.error_title = (TextView)convertView.findViewById(R.id.error_title);
            holder.error_bkg = (LinearLayout)convertView.findViewById(R.id.error_bkg);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }
        // Starting from 0, the counter yields 1, 2, and so on up to 8, then wraps to 0, so the
        // first row drawn gets colors[1] and the ninth gets colors[0].
        if (ysm<colors.length-1) {
            ysm=ysm+1;

            // Colours are resolved through the application context, which
            // DTRelaxApplication.onCreate must already have set.
            holder.error_bkg.setBackgroundColor(DTRelaxApplication.mContext.getResources().getColor(colors[ysm]));
        }else {
            ysm=0;
            holder.error_bkg.setBackgroundColor(DTRelaxApplication.mContext.getResources().getColor(colors[ysm]));
        }

        // Prefixing an empty string makes a null km_Name show as the text null.
        holder.error_title.setText(""+mEntity.getKm_Name());
        holder.error_nub.setText((position+1)+"");
        return convertView;
    }


    class ViewHolder{
        TextView error_nub,error_title;
        LinearLayout error_bkg;
    }
}
