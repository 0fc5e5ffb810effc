/*
 * Generic RecyclerView adapter that keeps its own item list and leaves inflation and binding to
 * subclasses through onCreateBinding and onBindView. Click and long-click listeners are attached
 * when each view holder is created, so they must be set before the RecyclerView creates its
 * holders; holders that already exist do not pick up a listener set later. Clicks look up the item
 * by the holder's current adapter position.
 */
package xyz.valtevo.tv.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T extends ViewDataBinding, E> extends RecyclerView.Adapter<BaseAdapter.ViewHolder<T>> {

    /**
     * Holds the binding so onBindViewHolder can pass it to onBindView without looking up views
     * again.
     */
    public static class ViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
        private final T binding;
        public ViewHolder(@NonNull T binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public T getBinding() {
            return binding;
        }
    }

    private final List<E> mData = new ArrayList<>();

    /**
     * Returns the adapter's own list, not a copy; a direct change needs a matching notify call
     * before the view shows it.
     */
    public List<E> getData() {
        return mData;
    }

    /**
     * Replaces all items with the given ones, copied into the internal list; a null list just
     * clears it. The whole list is redrawn, and the adapter is returned for chaining.
     */
    public BaseAdapter<T, E> submitData(List<E> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
        return this;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, T t, int position);
    }

    public interface OnItemLongClickListener<T> {
        boolean onItemLongClick(View view, T t, int position);
    }

    private OnItemClickListener<E> onItemClickListener;
    private OnItemLongClickListener<E> onItemLongClickListener;

    public BaseAdapter<T, E> setOnItemClickListener(OnItemClickListener<E> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    public BaseAdapter<T, E> setOnItemLongClickListener(OnItemLongClickListener<E> onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
        return this;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to getItemCount() − 1.
     */
    public E getItem(int position) {
        return mData.get(position);
    }

    @NonNull
    @Override
    public ViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder<T> viewHolder = new ViewHolder<T>(onCreateBinding(LayoutInflater.from(parent.getContext()), parent, viewType));
        if (onItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, not bind time, so it reflects items that
                    // have moved since binding. A row being removed or rebound has none: no click.
                    if (viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    E item = mData.get(viewHolder.getAdapterPosition());
                    onItemClickListener.onItemClick(view, item, viewHolder.getAdapterPosition());
                }
            });
        }
        if (onItemLongClickListener != null) {
            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // A row with no position reports the long click as not consumed.
                    if (viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return false;
                    }
                    E item = mData.get(viewHolder.getAdapterPosition());
                    return onItemLongClickListener.onItemLongClick(view, item, viewHolder.getAdapterPosition());
                }
            });
        }
        // Subclass hook that runs once per holder after the listeners are attached, not on every
        // bind.
        onInitViewHolder(viewHolder);
        return viewHolder;
    }

    public void onInitViewHolder(@NonNull ViewHolder<T> viewHolder) {

    }

    public abstract T onCreateBinding(LayoutInflater inflater, ViewGroup parent, int viewType);

    public abstract void onBindView(T binding, E data, int position);

    @Override
    public void onBindViewHolder(@NonNull ViewHolder<T> holder, int position) {
        // The position comes from the RecyclerView and stays within 0 to getItemCount() − 1 as
        // long as every data change is notified.
        E item = mData.get(position);
        onBindView(holder.getBinding(), item, position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
