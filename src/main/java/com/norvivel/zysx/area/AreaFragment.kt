/*
 * Lists the area code pairs of one region, chosen by the string resource id passed as tabText, and
 * reports a tapped row to the listener. onCreateView inflates the binding and onViewCreated then
 * builds the adapter, so the binding is set before initView reads it.
 */
package com.norvivel.zysx.area

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import areacode.AreaCodeStore
import com.norvivel.zysx.base.BaseFragment
import com.norvivel.zysx.databinding.FragmentAreaBinding
import com.norvivel.zysx.dialog.AreaCodeAdapter
import com.point.jkyd.R

class AreaFragment(
    private val tabText: Int,
    private val areaCodeItemListener: AreaCodeItemListener
) : BaseFragment() {

    interface AreaCodeItemListener {
        fun onAreaCodeSelected(areaCode: Int, countryId: Int)
    }

    lateinit var binding: FragmentAreaBinding

    private fun getData(): MutableList<Pair<Int, Int>> {
        // Any id other than the eight region strings falls back to the full list from
        // AreaCodeStore.all().
        return when (tabText) {
            R.string.north_america -> AreaCodeStore.northAmerica()
            R.string.south_america -> AreaCodeStore.southAmerica()
            R.string.africa -> AreaCodeStore.africa()
            R.string.europe -> AreaCodeStore.europe()
            R.string.asia -> AreaCodeStore.asia()
            R.string.west_asia -> AreaCodeStore.westAsia()
            R.string.middle_east -> AreaCodeStore.middleEast()
            R.string.oceania -> AreaCodeStore.oceania()
            else -> AreaCodeStore.all()
        }
    }

    private fun initView() {
        val adapter = AreaCodeAdapter().apply {
            setNewInstance(getData())
        }
        binding.recyclerView.run {
            this.adapter = adapter
            this.layoutManager = LinearLayoutManager(this@AreaFragment.context)
        }
        // Reads the tapped pair from the adapter's own data list and passes first as the area code
        // and second as the country id.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.data[position].run {
                areaCodeItemListener.onAreaCodeSelected(first, second)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * The return type is narrowed to RecyclerView, which compiles only because the layout's root
     * view is a RecyclerView.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): RecyclerView {
        binding = FragmentAreaBinding.inflate(inflater, container, false)
        return binding.root
    }

}
