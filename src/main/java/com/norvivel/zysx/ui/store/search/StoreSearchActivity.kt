/*
 * A store search screen: pressing the keyboard's search action checks the typed keyword, attaches
 * the results fragment the first time, and then publishes the keyword on `keywordLiveData`. The
 * activity itself never reads that LiveData.
 */
package com.norvivel.zysx.ui.store.search

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvivel.app.utils.LocationHolder
import com.norvivel.zysx.base.BaseActivity
import com.norvivel.zysx.bean.LocationBean
import com.norvivel.zysx.bean.TitleBean
import com.norvivel.zysx.databinding.ActivityStoreSearchBinding
import com.norvivel.zysx.ui.store.StoreFeedsFragment
import com.point.jkyd.R
import util.ToastUtils
import util.ViewClickBinder

@Route(path = "/app/storeSearch")
class StoreSearchActivity : BaseActivity() {
    lateinit var binding: ActivityStoreSearchBinding
    /**
     * Reuses a fragment already in the container, such as one restored after recreation, or else
     * builds one with the last known location or an empty `LocationBean`.
     */
    private val fragment by lazy {  // 结果列表
        supportFragmentManager.findFragmentById(R.id.container) as? StoreFeedsFragment
            ?: StoreFeedsFragment.newInstance(LocationHolder.location ?: LocationBean())
    }
    val keywordLiveData = MutableLiveData<String>()

    private fun initListener() {
        binding.etName.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                ViewClickBinder.hideKeyboard(this)
                search()
                // Returning true consumes the search action; other actions return false so the
                // default handling still runs.
                return@setOnEditorActionListener true
            }
            false
        }
    }

    private fun search() {
        // Trimming makes input of only spaces count as empty, which shows a toast and stops.
        val keyword = binding.etName.text.toString().trim()
        if (keyword.isEmpty()) {
            ToastUtils.show(R.string.please_input_store_name)
            return
        }
        // 显示结果列表
        if (!fragment.isAdded) {
            // Committing now attaches the fragment before the keyword is sent, and the state-loss
            // variant does not throw if state was already saved.
            supportFragmentManager.beginTransaction()
                .add(R.id.container, fragment)
                .commitNowAllowingStateLoss()
        }
        // 发送数据
        keywordLiveData.value = keyword
    }

    override fun initTitle(): TitleBean {
        return TitleBean(R.string.title_store_search)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStoreSearchBinding.inflate(layoutInflater, decorView, false).also {
            setContentView(it.root)
        }
        initListener()
    }
}
