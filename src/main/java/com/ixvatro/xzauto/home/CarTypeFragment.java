package com.ixvatro.xzauto.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.bc.base.BaseFragment;
import cn.bc.http.MLHttpRequestMessage;
import cn.bc.http.MLHttpType;

import com.ixvatro.xzauto.adapter.CarTypeAdapter;
import com.ixvatro.xzauto.model.CarTypeData;
import com.ixvatro.xzauto.service.MLBizService;

import java.util.HashMap;
import java.util.Map;

/**
 * 车系: the kind's car groups, each with its cars.
 */
public class CarTypeFragment extends BaseFragment {

    private static final String ARG_PARAM = "param";

    public static CarTypeFragment newInstance(String id) {
        CarTypeFragment fragment = new CarTypeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView rvType = new RecyclerView(getContext());
        rvType.setLayoutManager(new LinearLayoutManager(getContext()));
        CarTypeAdapter adapter = new CarTypeAdapter();
        rvType.setAdapter(adapter);

        Map<String, String> map = new HashMap<>();
        map.put("typeId", getArguments().getString(ARG_PARAM));
        MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.CARTYPE, map, CarTypeData.class, MLBizService.getInstance());
        loadData(getContext(), message, (type, obj) -> adapter.setList(((CarTypeData) obj).carTypes));
        return rvType;
    }
}
