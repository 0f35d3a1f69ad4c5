/*
 * Feeds ONBOARD_COUNT pages to a pager. Each page shows a title from R.array.Titles, a position
 * counter and an image chosen by the same index.
 */
package com.welrenia.kaprukamobile.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welrenia.kaprukamobile.R
import com.welrenia.kaprukamobile.databinding.ItemOnboardingBinding
import com.welrenia.kaprukamobile.util.Constants

/**
 * The onboarding pages: one title from R.array.Titles and one picture each.
 */
class OnboardAdapter : RecyclerView.Adapter<OnboardAdapter.PageHolder>() {

    /**
     * Indexed by position, so it needs at least ONBOARD_COUNT entries; it holds nine.
     */
    private val images = listOf(
        R.mipmap.select_from_item, R.mipmap.add_to_cart, R.mipmap.compare,
        R.mipmap.order_place, R.mipmap.payment, R.mipmap.delivery,
        R.mipmap.status_tracking, R.mipmap.easy_return, R.mipmap.product_review
    )

    class PageHolder(val binding: ItemOnboardingBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PageHolder(ItemOnboardingBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = Constants.ONBOARD_COUNT

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        // Read again on each bind; the array also needs at least ONBOARD_COUNT entries or indexing
        // throws.
        val titles = holder.itemView.resources.getStringArray(R.array.Titles)
        holder.binding.slidetitle.text = titles[position]
        // With itemCount 9, position 0 shows 1 / 9.
        holder.binding.slidedescription.text = "${position + 1} / $itemCount"
        holder.binding.slideimg.setImageResource(images[position])
    }
}
