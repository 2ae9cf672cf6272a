// Stand-in for MultiType 2.x's ItemViewProvider (the served 3.4.4 calls it ItemViewBinder).
package me.drakeet.multitype;

import android.support.v7.widget.RecyclerView;

public abstract class ItemViewProvider<T, VH extends RecyclerView.ViewHolder> extends ItemViewBinder<T, VH> {
}
