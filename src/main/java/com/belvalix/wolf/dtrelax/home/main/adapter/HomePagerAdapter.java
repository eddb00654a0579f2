/*
 * Gives the home pager three fragments that are built once in the constructor and kept for the
 * adapter's lifetime. getItem returns the stored instance at an index, and getCount is the list
 * size, which is three.
 */
package com.belvalix.wolf.dtrelax.home.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.belvalix.wolf.dtrelax.home.main.fragment.ErrorsFragment;
import com.belvalix.wolf.dtrelax.home.main.fragment.HomeFourFragment;
import com.belvalix.wolf.dtrelax.home.main.fragment.MineFragment;

import java.util.ArrayList;
import java.util.List;

public class HomePagerAdapter extends FragmentPagerAdapter {
		/**
		 * The order in which fragments are added sets the page index.
		 */
		private List<Fragment> mFragmentList;

		private HomeFourFragment mQuesesFragment;

		private ErrorsFragment mErrorsFragment;

		private MineFragment mMineFragment;

    public HomePagerAdapter(FragmentManager fm) {
			super(fm);
			mFragmentList = new ArrayList<Fragment>();
			mQuesesFragment = new HomeFourFragment();
			mErrorsFragment = new ErrorsFragment();
			mMineFragment = new MineFragment();
			// ErrorsFragment is added first, so page 0 is the errors page and HomeFourFragment is page
			// 1, whatever the field names suggest.
			mFragmentList.add(mErrorsFragment);
			mFragmentList.add(mQuesesFragment);
			mFragmentList.add(mMineFragment);
    }

    @Override
    public Fragment getItem(int i) {
			// An index outside 0 to 2 throws, so callers must stay under getCount.
			return mFragmentList.get(i);
    }

    @Override
    public int getCount() {
			return mFragmentList.size();
    }
}
