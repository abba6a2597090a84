/*
 * Shows a business category's child types as a list the user can jump through by initial letter,
 * and shows a type's own children in a right-hand drawer. The view is inflated once and cached;
 * the first response of initChild fills majorList, and each later response fills the drawer
 * adapter. Picking a drawer child, getting a type with no children, or searching from the text box
 * all open HomeBusinessListActivity. The side bar is hidden while the drawer is open.
 */
package com.ixvatro.xzauto.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bc.base.BaseFragment;
import cn.bc.http.MLHttpRequestMessage;
import cn.bc.http.MLHttpType;
import cn.bc.widget.SideBar;

import com.ixvatro.xzauto.R;
import com.ixvatro.xzauto.adapter.HomeBusinessChildTypeAdapter;
import com.ixvatro.xzauto.adapter.MLBizChildAdapter;
import com.ixvatro.xzauto.model.MLBizKindListData;
import com.ixvatro.xzauto.service.MLBizService;
import com.github.promeg.pinyinhelper.Pinyin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TypeIndexFragment extends BaseFragment {

    /**
     * Bundle key under which newInstance stores the parent id and onCreate reads it back.
     */
    private static final String ARG_PARAM = "param";

    @BindView(R.id.home_business_child_type_rv_list)
    RecyclerView rvType;
    @BindView(R.id.side_bar)
    SideBar mSideBar;
    @BindView(R.id.logo_drawer)
    DrawerLayout mDrawer;
    @BindView(R.id.logo_lv_child)
    ListView lvLogoChild;
    @BindView(R.id.home_business_child_list_et_search)
    EditText etSearch;

    private View view;

    /**
     * Stays null when the fragment was created without arguments, and is then sent as-is as the
     * first request's superId.
     */
    private String id;//当前父类ID


    /**
     * Backs mTypeChildAdapter by reference, so it is cleared and refilled in place rather than
     * replaced, and notifyDataSetChanged then shows the new items.
     */
    private List<MLBizKindListData.Major> majorList = new ArrayList<>();

    private HomeBusinessChildTypeAdapter mTypeChildAdapter;
    private MLBizChildAdapter mChildAdapter;

    /**
     * Tells initChild whether a response fills the main list (first call) or the drawer (every
     * later call).
     */
    private boolean isFirst = true;

    public TypeIndexFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            id = getArguments().getString(ARG_PARAM);
        }
    }

    public static TypeIndexFragment newInstance(String id) {
        TypeIndexFragment fragment = new TypeIndexFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM, id);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reusing the cached view keeps the loaded list across view recreation; it is detached
        // from the container first so the returned view can be attached again.
        if (view == null) {
            initView(inflater, container);
        } else {
            container.removeView(view);
        }
        return view;
    }

    private void initView(LayoutInflater inflater,ViewGroup container) {
        view = inflater.inflate(R.layout.fragment_type_index,container, false);
        ButterKnife.bind(this,view);

        // Adapters and listeners must exist before initChild, because its callback writes into
        // mTypeChildAdapter and majorList.
        init();
        initChild(id);
    }

    private void init() {
        mChildAdapter = new MLBizChildAdapter(getContext(), R.layout.item_logo_child);
        lvLogoChild.setAdapter(mChildAdapter);

        // Each drawer entry opens the business list for that child's id.
        lvLogoChild.setOnItemClickListener((parent, view1, position, l) -> {
            MLBizKindListData.Major major = (MLBizKindListData.Major) parent.getAdapter().getItem(position);
            startAct(getFragment(), HomeBusinessListActivity.class, major.id);
        });

        mTypeChildAdapter = new HomeBusinessChildTypeAdapter(getContext(), majorList);
        rvType.setLayoutManager(new LinearLayoutManager(getContext()));
        rvType.setAdapter(mTypeChildAdapter);

        // Every tap after the first load goes down the later-call branch of initChild, since
        // isFirst is already false.
        mTypeChildAdapter.setOnItemClickListener(position -> initChild(majorList.get(position).id));

        mSideBar.setOnTouchingLetterChangedListener(letter -> {
            // 该字母首次出现的位置
            for (int i = 0; i < majorList.size(); i++) {
                // Scrolls so the first entry with this letter is at the top; if no entry matches,
                // the list does not move.
                if (majorList.get(i).index.equalsIgnoreCase(letter)) {
                    ((LinearLayoutManager) rvType.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                    break;
                }
            }

        });

        // Swiping cannot open the drawer; only openDrawer in initChild can open it.
        mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        mDrawer.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                mSideBar.setVisibility(View.GONE);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                mSideBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });

        etSearch.setImeActionLabel("搜索", EditorInfo.IME_ACTION_SEARCH);
        etSearch.setRawInputType(InputType.TYPE_CLASS_TEXT);
        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Returning true consumes the search action even when the key is empty and only a message
        // is shown; other actions return false and are left to the default handling.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            boolean flag = false;
            if(actionId == EditorInfo.IME_ACTION_SEARCH){
                String key = etSearch.getText().toString();
                if(TextUtils.isEmpty(key)){
                    showMessage("请输入搜索内容");
                }else {
                    Intent intent = new Intent();
                    intent.putExtra("Search",key);
                    intent.setClass(getContext(), HomeBusinessListActivity.class);
                    startActivity(intent);
                }
                flag = true;
            }
            return flag;
        });
    }

    public void initChild(String superId) {
        Map<String, String> map = new HashMap<>();
        map.put("superId", superId);
        // superId is the only request parameter, so the same request serves both the top-level
        // list and a tapped type's children.
        MLHttpRequestMessage request = new MLHttpRequestMessage(MLHttpType.RequestType.BIZKINDALLHOT, map, MLBizKindListData.class, MLBizService.getInstance());
        loadData(getContext(), "正在加载，请稍等...", request, (requestType, data) -> {
            MLBizKindListData mlBizKindListData = (MLBizKindListData) data;
            if (isFirst) {
                if (!majorList.isEmpty()) {
                    majorList.clear();
                }
                for (MLBizKindListData.Major major : mlBizKindListData.major) {
                    // index holds the first letter of the pinyin of the name's first character,
                    // e.g. a name starting with 北 gives BEI, then B; the side bar matches against
                    // this letter.
                    majorList.add(new MLBizKindListData().new Major(major.id, major.name, major.image, Pinyin.toPinyin(major.name.charAt(0)).substring(0,1)));
                }
                // Uses Major's own ordering, so the position found by the side bar loop is the
                // first in that order.
                java.util.Collections.sort(majorList);
                mTypeChildAdapter.notifyDataSetChanged();
                isFirst = false;
            } else {
                mChildAdapter.setData(mlBizKindListData.major);
                // A type with no children goes straight to its business list, and the drawer stays
                // closed.
                if (mlBizKindListData.major.size() < 1) {
                    startAct(getFragment(), HomeBusinessListActivity.class, superId);
                } else {
                    mDrawer.openDrawer(Gravity.RIGHT);
                }
            }
        });
    }
}
