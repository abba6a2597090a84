/*
 * Shows two pages for one business category, switched either by two radio buttons or by swiping
 * the ViewPager. The intent data is split at "-" into an id, passed to both pages, and a type text
 * that picks the first button's label. Checking a button moves the pager, and selecting a page
 * checks the matching button. onPageSelected returns early when that button is already checked,
 * which stops the two listeners from triggering each other.
 */
package com.ixvatro.xzauto.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bc.base.BaseActivity;

import com.ixvatro.xzauto.R;

public class HomeBusinessChildTypeActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.home_business_child_group)
    RadioGroup mGroup;
    @BindView(R.id.home_business_child_rb_type)
    RadioButton rbType;
    @BindView(R.id.home_business_child_rb_index)
    RadioButton rbIndex;
    @BindView(R.id.home_business_child_list_viewPager)
    ViewPager mViewPager;
    private boolean isCarType = false;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_business_child_type);
        ButterKnife.bind(this);
        // Expects data shaped like "12-sometext", giving id "12"; the data must contain a "-", or
        // reading data[1] throws.
        String[] data = getIntentData().toString().split("-");
        id = data[0];
        // The type check is a substring match against a fixed text, so any type text that contains
        // it counts.
        isCarType = data[1].contains("轿车");
        initView();
    }

    private void initView() {
        if (isCarType) {
            // Only the first button's label depends on the type; the pages are the same in both
            // cases.
            rbType.setText("车系查找");
        } else {
            rbType.setText("分类查找");
        }
        // The first button is checked before the listeners are attached, so this first check does
        // not move the pager.
        mGroup.check(rbType.getId());
        rbType.setOnCheckedChangeListener(this);
        rbIndex.setOnCheckedChangeListener(this);
        // Page 0 is CarTypeFragment and page 1 is TypeIndexFragment, both built with the same id;
        // FragmentPagerAdapter calls getItem only when that page's fragment is not already in the
        // fragment manager.
        FragmentPagerAdapter mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? CarTypeFragment.newInstance(id) : TypeIndexFragment.newInstance(id);
            }

            @Override
            public int getCount() {
                return 2;
            }
        };
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(this);
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both buttons report changes, and checking one unchecks the other in the group, so one
        // tap gives two callbacks that agree; tapping rbIndex gives rbType unchecked, then page 1,
        // and rbIndex checked, then page 1.
        switch (buttonView.getId()) {
            case R.id.home_business_child_rb_type:
                if (isChecked) {
                    mViewPager.setCurrentItem(0);
                } else {
                    mViewPager.setCurrentItem(1);
                }
                break;
            case R.id.home_business_child_rb_index:
                if (isChecked) {
                    mViewPager.setCurrentItem(1);
                } else {
                    mViewPager.setCurrentItem(0);
                }
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // When the page change came from a button, that button is already checked, and returning
        // here avoids a check that would call back into onCheckedChanged.
        if ((position == 0 ? rbType : rbIndex).isChecked()) return;
        if (position == 0) {
            mGroup.check(rbType.getId());
        } else {
            mGroup.check(rbIndex.getId());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
