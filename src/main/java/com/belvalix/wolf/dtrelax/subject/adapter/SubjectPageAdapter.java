package com.belvalix.wolf.dtrelax.subject.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.belvalix.wolf.dtrelax.R;

import java.util.ArrayList;

/**
 * One page per question view; each page holds its explanation block hidden until setVisible.
 */
public class SubjectPageAdapter extends PagerAdapter {
    private final ArrayList<View> mViews;

    public SubjectPageAdapter(Context context, ArrayList<View> views) {
        // The list is kept as given, not copied, so the caller and the pages share the same views.
        mViews = views;
    }

    /**
     * Shows the explanation block (the answer, the explanation text and image) of that page.
     */
    public void setVisible(int position) {
        ((View) mViews.get(position).findViewById(R.id.tm_jx_hd).getParent()).setVisibility(View.VISIBLE);
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is its view itself, the one instantiateItem returns.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mViews.get(position);
        // Views come from the list and are not inflated, so each must be removed from the
        // container, as destroyItem does, before it is added again.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
