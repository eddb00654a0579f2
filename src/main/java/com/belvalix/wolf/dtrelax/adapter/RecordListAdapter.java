/*
 * Fills a list with numbered rows, one per SubItemBean, each showing the item's km_Name on a
 * background colour picked from nine colours by row position. getCount and getItem read mList, and
 * updateView swaps mList out before asking the list to redraw, so the rows always follow the
 * latest list passed in. Row views are recycled through a ViewHolder kept in each view's tag.
 * Colours are resolved through DTRelaxApplication.mContext.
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

public class RecordListAdapter extends ArrayAdapter<SubItemBean> {
    private List<SubItemBean> mList;
    private int resourceId;
    private Context context;
    public int ysm =0;



    public RecordListAdapter(Context context, int resourceId, List<SubItemBean> objects) {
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

    /**
     * Stores the caller's list itself, not a copy, so later edits to that list show up on the next
     * redraw.
     */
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
        // A new row view is inflated and its three subviews looked up once; recycled views reuse
        // the holder kept in their tag.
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
        // Both branches give position mod 9, so position 4 uses colors[4] and position 11 wraps to
        // colors[2].
        if (position<colors.length) {

            holder.error_bkg.setBackgroundColor(DTRelaxApplication.mContext.getResources().getColor(colors[position]));
        }else {
            holder.error_bkg.setBackgroundColor(DTRelaxApplication.mContext.getResources().getColor(colors[position%colors.length]));
        }
        holder.error_title.setText(mEntity.getKm_Name());
        // Numbers are 1-based, so position 0 shows 1.
        holder.error_nub.setText((position+1)+"");
        return convertView;
    }


    class ViewHolder{
        TextView error_nub,error_title;
        LinearLayout error_bkg;
    }
}
