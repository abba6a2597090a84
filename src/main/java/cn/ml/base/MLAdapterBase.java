/*
 * A list adapter base class for rows inflated from one layout. It keeps its own copy of the rows:
 * setData replaces them, and getView inflates or reuses a row view and has the subclass fill it
 * through setItemData.
 */
package cn.ml.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter that inflates viewXml for each row and lets the subclass fill it.
 */
public abstract class MLAdapterBase<T> extends BaseAdapter {

    protected Context mContext;
    private final int viewXml;
    private final List<T> list = new ArrayList<>();

    public MLAdapterBase(Context context, int viewXml) {
        this.mContext = context;
        this.viewXml = viewXml;
    }

    public void setData(List<T> data) {
        // The rows are copied in, so changes to the caller's list show only after another setData;
        // null empties the adapter.
        list.clear();
        if (data != null) {
            list.addAll(data);
        }
        notifyDataSetChanged();
    }

    public ArrayList<T> getList() {
        // Returns a copy, so callers can't change the adapter's rows through it.
        return new ArrayList<>(list);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused row keeps its earlier content, so setItemData must set every view it uses.
        View view = convertView == null ? LayoutInflater.from(mContext).inflate(viewXml, parent, false) : convertView;
        setItemData(view, list.get(position), position);
        return view;
    }

    protected abstract void setItemData(View view, T itemData, int position);
}
