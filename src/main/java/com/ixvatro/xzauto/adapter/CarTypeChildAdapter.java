/*
 * Lists the cars of one series as image-plus-name cells, filled through setList by CarTypeAdapter.
 * Tapping a cell opens HomeBusinessListActivity for that car's id.
 */
package com.ixvatro.xzauto.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bc.utils.ImageLoader;

import com.ixvatro.xzauto.R;
import com.ixvatro.xzauto.home.HomeBusinessListActivity;
import com.ixvatro.xzauto.model.CarTypeData;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc ${车系子列表-适配器}
 */
public class CarTypeChildAdapter extends RecyclerView.Adapter<CarTypeChildAdapter.Holder> {

  /**
   * Replaced wholesale by setList; positions index straight into it.
   */
  private List<CarTypeData.CarList> list = new ArrayList<>();

  @Override public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new Holder(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_car_type_child, parent, false));
  }

  @Override public void onBindViewHolder(Holder holder, int position) {
    CarTypeData.CarList data = list.get(position);
    ImageLoader.loadImage(holder.ivImage.getContext(),
        data.image,
        holder.ivImage);
    holder.tvName.setText(data.name);

    // The listener is set again on every bind, so a recycled view always opens the car it
    // currently shows.
    holder.itemView.setOnClickListener(v -> {
      Intent intent = new Intent(v.getContext(), HomeBusinessListActivity.class);
      // The id is passed as a string under the key "Data", whatever its numeric type.
      intent.putExtra("Data", String.valueOf(data.id));
      v.getContext().startActivity(intent);
    });
  }

  @Override public int getItemCount() {
    return list.size();
  }

  /**
   * Clears, copies and refreshes all cells; a null list makes addAll throw.
   */
  public void setList(List<CarTypeData.CarList> list) {
    this.list.clear();
    this.list.addAll(list);
    notifyDataSetChanged();
  }

  class Holder extends RecyclerView.ViewHolder {
    //图标
    @BindView(R.id.item_car_type_child_iv_image) ImageView ivImage;
    //名称
    @BindView(R.id.item_car_type_child_tv_name) TextView tvName;

    public Holder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
