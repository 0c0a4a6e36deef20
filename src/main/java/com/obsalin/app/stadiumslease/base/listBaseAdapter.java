/*
 * ListView adapter base that keeps its own list and delegates row creation to an abstract
 * getView(T, View, int). setList and addList copy elements into that list and refresh the widget.
 * getCount notifies an optional AdapterChangeListen each time the widget asks for the size, so the
 * listener can react to length changes.
 */
package com.obsalin.app.stadiumslease.base;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class listBaseAdapter<T> extends BaseAdapter {

	public Activity _context;
    public listBaseAdapter() {

	}

	public listBaseAdapter(Activity context) {
		this._context = context;
	}

	public AdapterChangeListen getAdapterChangeListen() {
		return adapterChangeListen;
	}

	public void setAdapterChangeListen(AdapterChangeListen adapterChangeListen) {
		this.adapterChangeListen = adapterChangeListen;
	}

	/**
	 * Optional callback fired from getCount, which the list widget may call many times per layout
	 * pass.
	 */
	private AdapterChangeListen adapterChangeListen;

	// 数据隐藏
	private List<T> _mlist = new ArrayList<T>();

	@Override
	public int getCount() {
		if (adapterChangeListen != null) {
			adapterChangeListen.lengthChange();
		}
		return _mlist.size();
	}
	/**
	 * 设置数据源
	 *
	 * @param list
	 */
	public void setList(List<T> list) {
		this._mlist.clear();
		_mlist.addAll(list);
		notifyDataSetChanged();
	}

	/**
	 * Same as setList but without notifyDataSetChanged, so the caller must refresh the widget
	 * itself.
	 */
	public void setList2(List<T> list2) {
		this._mlist.clear();
		_mlist.addAll(list2);
	}

	public void addList(List<T> list) {
		_mlist.addAll(list);
		notifyDataSetChanged();
	}

	public void addList(T list) {
		_mlist.add(list);
		notifyDataSetChanged();
	}

	/**
	 * 获取数据源
	 */
	public List<T> getList() {
		return _mlist;
	}

	@Override
	public T getItem(int position) {
		return _mlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so they change whenever items are inserted or removed.
		return position;
	}

	/**
	 * 修改某个条目的数据
	 *
	 * @param possition
	 * @param object
	 */
	public void editListItem(int possition, T object) {
		// List.set throws IndexOutOfBoundsException when possition is outside 0..size-1.
		_mlist.set(possition, object);

		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A null element, or an empty list, reaches the subclass as t == null, so every subclass
		// getView must handle null.
		if ( _mlist.size() != 0 && _mlist.size() + 1 > position && _mlist.get(position) != null) {
			return getView(_mlist.get(position), convertView, position);
		}
		return getView(null, convertView, position);

	}

	abstract protected View getView(T t, View view, int position);

	public interface AdapterChangeListen {
		void lengthChange();
	}

}
