/*
 * Binds each guide entry to an item row with an optional title, an optional description and an
 * optional image loaded with Glide. Every part is shown or hidden on each bind, so a recycled row
 * never keeps the previous entry's visibility. The description normally goes in the first text
 * view. The last row of the list moves it to a second text view.
 */
package com.selviro.ysframework.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.i56s.ktlib.base.BaseRecyclerAdapter
import com.i56s.ktlib.orders.gone
import com.i56s.ktlib.orders.visible
import com.selviro.ysframework.bean.ProjectBean
import com.selviro.ysframework.databinding.ItemTrainIllustrateBinding

class TrainIllustrateAdapter(context: Context, list: List<ProjectBean.GuideForm>) :
    BaseRecyclerAdapter<ProjectBean.GuideForm>(context, list) {

    override fun onCreate(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int) =
        ItemTrainIllustrateBinding.inflate(layoutInflater)

    override fun onBind(
        holder: RecyclerView.ViewHolder,
        binding: ViewBinding,
        position: Int,
        data: ProjectBean.GuideForm
    ) {
        // onCreate inflates only ItemTrainIllustrateBinding, so this cast matches every row.
        binding as ItemTrainIllustrateBinding

        if (TextUtils.isEmpty(data.title)) binding.illName.gone()
        else {
            binding.illName.visible()
            binding.illName.setText(data.title)
        }

        // description is a list of lines. A single line is shown as-is, and several lines are
        // joined with newlines, so ["Warm up", "Stretch"] becomes "Warm up\nStretch". A null or
        // empty list hides both description views.
        data.description.let {
            if (!it.isNullOrEmpty()) {
                binding.illDescribe.visible()
                binding.illDescribe2.gone()
                binding.illDescribe.setText(if (it.size == 1) it[0] else it.joinToString("\n"))
            } else {
                binding.illDescribe.gone()
                binding.illDescribe2.gone()
            }
        }

        // The last item shows its description in the second (shaped) text view instead
        if (position == datas.size - 1) {
            // Overrides the visibility set just above. The first view is hidden, and the second
            // gets the same text, or is hidden when there is no text.
            binding.illDescribe.gone()
            binding.illDescribe2.visible()
            data.description.let {
                if (!it.isNullOrEmpty()) {
                    binding.illDescribe2.visible()
                    binding.illDescribe2.setText(if (it.size == 1) it[0] else it.joinToString("\n"))
                } else binding.illDescribe2.gone()
            }
        }

        // A null or empty image hides the view. Otherwise Glide loads the image into illImg using
        // the adapter's context.
        if (TextUtils.isEmpty(data.image)) binding.illImg.gone()
        else {
            binding.illImg.visible()
            Glide.with(context).load(data.image).into(binding.illImg)
        }
    }
}
