package ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.data.City
import app.game.entity.ProductEntity
import app.viewmodel.ProductViewModel
import com.valvirex.druglordmafiaempire.R
import com.valvirex.druglordmafiaempire.databinding.ItemCitieslistBinding

class CityListAdapter(
    @JvmField val cities: List<City>,
    @JvmField val listener: (City) -> Unit,
    @JvmField val productViewModel: ProductViewModel
) : RecyclerView.Adapter<CityListAdapter.CityViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityViewHolder {
        val view = ItemCitieslistBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CityViewHolder(view)
    }

    override fun onBindViewHolder(holder: CityViewHolder, position: Int) {
        val current = cities[position]
        holder.binding.apply {
            tvCityName.text = current.cityName

            // Reset on each bind so a recycled holder clicks through to the city now bound.
            btnCityInfo.setOnClickListener { listener(current) }

            // The item view's context must be a LifecycleOwner. The observer lasts as long as that
            // owner, or until the next bind of this row replaces it.
            val owner = holder.itemView.context as LifecycleOwner
            holder.products?.removeObservers(owner)
            holder.products = productViewModel.findProductsByCity(current.cityName)
            holder.products!!.observe(owner, {
                // The icon shows if the city has product 6 or 7.
                if (it.findExistence(productID = 6) ||
                    it.findExistence(productID = 7)) {
                    btnCityInfo.setImageResource(R.drawable.ic_property_1)
                } else {
                    // Clearing the image stops a recycled holder from keeping the previous city's
                    // icon.
                    btnCityInfo.setImageResource(0)
                }
            })
        }
    }

    // The owner outlives the list, so a row set aside stops following its city as well.
    override fun onViewRecycled(holder: CityViewHolder) {
        holder.products?.removeObservers(holder.itemView.context as LifecycleOwner)
        holder.products = null
    }

    override fun getItemCount(): Int = this.cities.size

    inner class CityViewHolder(
         @JvmField val binding: ItemCitieslistBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /** The query that sets this row's icon; the next bind drops it. */
        var products: LiveData<List<ProductEntity>?>? = null
    }
}

// Whether the list holds the product with this id.
fun List<ProductEntity>?.findExistence(productID: Int): Boolean = this?.any { it.id == productID } == true
