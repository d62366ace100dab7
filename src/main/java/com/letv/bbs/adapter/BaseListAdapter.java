/*
 * Backs a list adapter with a generic list that is read under the shared read lock and changed
 * under the exclusive write lock of one ReentrantReadWriteLock. The add and insert methods create
 * an ArrayList when no list exists yet, and each change calls notifyDataSetChanged so the attached
 * view refreshes. Subclasses supply only getView, usually building rows with the inflater made
 * from the context.
 */
package com.letv.bbs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected List<T>                           list;

    protected Context                           context;

    protected LayoutInflater                    inflater;

    /**
     * Both are views of the one lock created in the constructor, so a writer holding writeLock
     * keeps out all readers.
     */
    protected ReentrantReadWriteLock.ReadLock   readLock;

    protected ReentrantReadWriteLock.WriteLock  writeLock;

    public List<T> getList() {
        return list;
    }
    
    public BaseListAdapter(Context context, List<T> list) {
        this.context = context;
        // The caller's list is kept by reference, not copied, so changes made through the adapter
        // show up in it.
        this.list = list;
        ReentrantReadWriteLock rl = new ReentrantReadWriteLock();
        this.readLock = rl.readLock();
        this.writeLock = rl.writeLock();
        // With a null context no inflater is created, and inflater stays null for subclasses.
        if (this.context != null) {
            inflater = LayoutInflater.from(this.context);
        }
    }

    public boolean isNotEmpty() {
        try {
            this.readLock.lock();
            if (this.list != null && !this.list.isEmpty()) {
                return true;
            } else {
                return false;
            }
        } finally {
            this.readLock.unlock();
        }
    }

    /**
     * 添加列表
     * @param list
     */
    public void addAll(List<T> list) {
        this.writeLock.lock();
        try {
            // When no list exists yet a new ArrayList is made first, so adding never fails on
            // null; addItem and insertItem follow the same pattern.
            if (this.list != null) {
                this.list.addAll(list);
            } else {
                this.list = new ArrayList<T>();
                this.list.addAll(list);
            }
            notifyDataSetChanged();
        } finally {
            this.writeLock.unlock();
        }
    }

    /**
     * 删除列表中的一个对象
     * @param pos
     */
    public void removeItem(int pos) {
        if (this.list != null) {
            this.list.remove(pos);
            notifyDataSetChanged();
        }
    }

    /**
     * 添加对象
     * @param item
     */
    public void addItem(T item) {
        this.writeLock.lock();
        try {
            if (this.list != null) {
                this.list.add(item);
            } else {
                this.list = new ArrayList<T>();
                this.list.add(item);
            }
            notifyDataSetChanged();
        } finally {
            this.writeLock.unlock();
        }
    }

    /**
     * 添加item
     * @param index
     * @param item
     */
    public void insertItem(int index, T item) {
        this.writeLock.lock();
        try {
            // On a freshly created empty list only index 0 is in range, so insertItem(1, x) with a
            // null list throws IndexOutOfBoundsException from ArrayList.add.
            if (list != null) {
                list.add(index, item);
            } else {
                list = new ArrayList<T>();
                list.add(index, item);
            }
            notifyDataSetChanged();
        } finally {
            this.writeLock.unlock();
        }
    }

    /**
     * 列表set
     * @param items
     */
    public void setList( List<T> items ){
        this.writeLock.lock();
        try{
            // Null is accepted here; afterwards getCount reports 0 and getItem returns null until
            // something is added.
            this.list = items;
            notifyDataSetChanged();
        }finally {
            this.writeLock.unlock();
        }
    }

    @Override
    public int getCount() {
        try {
            this.readLock.lock();
            if (this.list != null) {
                return this.list.size();
            } else {
                return 0;
            }
        } finally {
            this.readLock.unlock();
        }
    }

    @Override
    public T getItem(int position) {
        try {
            this.readLock.lock();
            if (this.list != null) {
                // A position outside 0..size-1 throws from List.get; only a null list gives null.
                return this.list.get(position);
            } else {
                return null;
            }
        } finally {
            this.readLock.unlock();
        }
    }

    @Override
    public long getItemId(int position) {
        try {
            this.readLock.lock();
        } finally {
            this.readLock.unlock();
        }
        // The id is just the position, so an item's id changes when items before it are inserted
        // or removed.
        return position;
    }

    public void clear() {
        this.writeLock.lock();
        try {
            if (this.list != null) {
                this.list.clear();
            }
        } finally {
            this.writeLock.unlock();
        }
        // The change is announced only after the write lock has been released.
        notifyDataSetChanged();
    }

    @Override
    public abstract View getView(int position, View convertView, ViewGroup parent);

}
