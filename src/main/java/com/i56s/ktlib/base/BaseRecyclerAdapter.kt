package com.i56s.ktlib.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * 基于 ViewBinding 的列表适配器
 */
abstract class BaseRecyclerAdapter<T>(val context: Context, val datas: List<T>) :
    RecyclerView.Adapter<BaseRecyclerAdapter.BindingHolder>() {

    class BindingHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    abstract fun onCreate(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewBinding

    abstract fun onBind(holder: RecyclerView.ViewHolder, binding: ViewBinding, position: Int, data: T)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BindingHolder(onCreate(LayoutInflater.from(context), parent, viewType))

    override fun onBindViewHolder(holder: BindingHolder, position: Int) =
        onBind(holder, holder.binding, position, datas[position])

    override fun getItemCount() = datas.size
}
