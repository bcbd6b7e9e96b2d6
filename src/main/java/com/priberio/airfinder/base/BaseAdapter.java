/*
 * Common base for RecyclerView adapters; it adds nothing to the library class.
 */
package com.priberio.airfinder.base;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
