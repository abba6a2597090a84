/*
 * Shows car series as groups. Each row holds a heading and a nested RecyclerView driven by a fresh
 * CarTypeChildAdapter. The height of the nested list is set ahead of time from the number of cars,
 * at four per row.
 */
package com.ixvatro.xzauto.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bc.utils.DensityUtil;

import com.ixvatro.xzauto.R;
import com.ixvatro.xzauto.model.CarTypeData;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc ${车系-适配器}
 */
public class CarTypeAdapter extends RecyclerView.Adapter<CarTypeAdapter.Holder> {

  /**
   * Owned copy; setList replaces its contents rather than keeping the caller's list.
   */
  private List<CarTypeData.Types> list = new ArrayList<>();

  @Override public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new Holder(
        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car_type, parent, false));
  }

  @Override public void onBindViewHolder(Holder holder, int position) {
    CarTypeData.Types data = list.get(position);
    holder.tvIndex.setText(data.name);

    //设置子表高
    int itemCar = data.carList.size();
    // Rows of four, rounded up: 5 cars gives ceil(1.25) = 2 rows, so with 90dp per row the minimum
    // height is 180dp. An empty carList gives 0.
    int v = (int) Math.ceil(itemCar / 4f);
    int dp = DensityUtil.dip2px(holder.itemView.getContext(), 90);
    int height = v * dp;

    holder.rvList.setMinimumHeight(height);
    // A new child adapter is created on every bind, so recycled rows never keep the previous
    // group's cars.
    CarTypeChildAdapter adapter = new CarTypeChildAdapter();
    holder.rvList.setAdapter(adapter);
    adapter.setList(data.carList);
  }

  @Override public int getItemCount() {
    return list.size();
  }

  /**
   * Copies the given elements, then redraws everything; passing null makes addAll throw.
   */
  public void setList(List<CarTypeData.Types> list) {
    this.list.clear();
    this.list.addAll(list);
    notifyDataSetChanged();
  }

  class Holder extends RecyclerView.ViewHolder {
    //首字母
    @BindView(R.id.item_car_type_tv_index) TextView tvIndex;
    //列表
    @BindView(R.id.item_car_type_rv_list) RecyclerView rvList;

    public Holder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
