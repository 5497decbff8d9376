/*
 * Implements a RecyclerView ListAdapter whose rows are data-binding layouts. Each row is inflated
 * from one layout id, and its item is set on one binding variable id. Subclasses can bind extra
 * per-row state in onBindItem, and submitList diffs the new list against the old one by equals.
 */
package com.kunminx.puremusic.ui.page.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list whose rows are one layout's bindings, each given its item as one variable.
 */
public class BindingListAdapter<M> extends ListAdapter<M, RecyclerView.ViewHolder> {
  /**
   * Layout inflated for every row.
   */
  private final int layoutId;
  /**
   * The BR id of the layout variable that receives the row's item.
   */
  private final int variableId;

  public BindingListAdapter(int layoutId, int variableId) {
    super(new DiffUtil.ItemCallback<M>() {
      @Override
      public boolean areItemsTheSame(@NonNull M oldItem, @NonNull M newItem) {
        // Rows are matched and compared by equals alone, so a row is bound again only when its
        // item is no longer equal to the old one.
        return oldItem.equals(newItem);
      }

      @Override
      public boolean areContentsTheSame(@NonNull M oldItem, @NonNull M newItem) {
        return oldItem.equals(newItem);
      }
    });
    this.layoutId = layoutId;
    this.variableId = variableId;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
        layoutId, parent, false);
    // RecyclerView.ViewHolder is abstract, hence the empty subclass; the binding is found again
    // from the item view, not kept in the holder.
    return new RecyclerView.ViewHolder(binding.getRoot()) {
    };
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    // Works only because every row was inflated through DataBindingUtil in onCreateViewHolder.
    ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
    binding.setVariable(variableId, getItem(position));
    // Runs after the item variable is set, so a subclass's changes are made on top of the layout's
    // own bindings.
    onBindItem(binding, getItem(position));
    // Applies the bindings now rather than on the next frame, so the row is measured and drawn
    // with its new item.
    binding.executePendingBindings();
  }

  /** Binds what the row shows beside its item. */
  protected void onBindItem(ViewDataBinding binding, M item) {
  }
}
